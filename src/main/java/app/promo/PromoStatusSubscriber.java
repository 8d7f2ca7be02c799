package app.promo;

import offering.OfferingStatus;

/**
 * Receives offering status updates on the view scheduler, already filtered to times when no code
 * is applied.
 */
public class PromoStatusSubscriber extends android.support.v4.media.e_2 {
    public final PromoCodePresenter presenter;

    public PromoStatusSubscriber(PromoCodePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void S(Object value) {
        // Status 6 triggers applying the entered promo code
        if (((OfferingStatus) value).status == 6) {
            this.presenter.applyPromoCode();
        }

    }
}
