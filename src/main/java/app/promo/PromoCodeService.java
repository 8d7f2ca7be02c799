/*
 * Supplies the presenter's editor action and offering URL streams, the validation request
 * returning ServiceOfferings, and an availability check made before validating.
 */
package app.promo;

import com.zalsalia.rider.models.ServiceOfferings;

import com.jakewharton.rxbinding.widget.TextViewEditorActionEvent;
import rx.Observable;

public interface PromoCodeService {
    Observable<TextViewEditorActionEvent> observeOfferingStatus();

    Observable<String> observeOfferingUrls();

    Observable<ServiceOfferings> validatePromoCode(String offeringUrl, String promoCode, int numPaxs);

    boolean isAvailable();
}
