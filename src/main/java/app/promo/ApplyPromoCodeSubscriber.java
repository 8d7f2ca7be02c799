/*
 * Handles the outcome of the validation request started in PromoCodePresenter.applyPromoCode and
 * updates that presenter's view, dialogs and analytics event. S takes the ServiceOfferings result:
 * it leaves a breadcrumb, names a success event, closes the progress dialog, shows the success
 * message and dismisses the screen. c takes a Throwable: an ApiException also shows the
 * invalid-code error, and every failure gets an error event and a generic error message.
 */
package app.promo;

import errors.ApiException;

import app.rider.support.Analytics.AnalyticsEvent;
import app.rider.support.ErrorLogger;

import com.zalsalia.rider.models.ServiceOfferings;
import com.zalsalia.torrens.R;

import java.util.Objects;

public class ApplyPromoCodeSubscriber extends android.support.v4.media.e_2 {
    public final String promoCode;
    public final PromoCodePresenter presenter;

    public ApplyPromoCodeSubscriber(PromoCodePresenter presenter, String promoCode) {
        this.presenter = presenter;
        this.promoCode = promoCode;
    }

    @Override
    public void S(Object value) {
        ServiceOfferings offerings = (ServiceOfferings) value;
        PromoCodePresenter presenter = this.presenter;
        presenter.logger.leaveBreadcrumb("PromoCodePresenter", "Promo code applied");
        presenter = this.presenter;
        String promoCode = this.promoCode;
        AnalyticsEvent event = presenter.buildAnalyticsEvent();
        event.name = "mobile:ux:promo:view:success";
        event.addProperty("context", promoCode);
        this.presenter.messages.dismissProgressDialog();
        // The success text comes from the response's meta message, paired with the trimmed code
        // this subscriber was built with.
        this.presenter.view.showSuccess(this.promoCode, offerings.getMeta().getMessage());
        this.presenter.view.dismiss();
    }

    @Override
    public void c(Throwable error) {
        ErrorLogger logger = this.presenter.logger;
        error.getMessage();
        Objects.requireNonNull(logger);
        // Only API errors mark the code itself as invalid; other throwable types skip this and get
        // only the generic message below.
        if (error instanceof ApiException) {
            this.presenter.view.showInvalidCodeError();
        }

        PromoCodePresenter presenter = this.presenter;
        AnalyticsEvent event = presenter.buildAnalyticsEvent();
        event.name = "mobile:ux:promo:view:error";
        event.addProperty("context", error.getClass().getSimpleName());
        event.addProperty("error", error.getMessage());
        this.presenter.messages.dismissProgressDialog();
        // This runs for every error, so an ApiException shows both the invalid-code error and this
        // generic message.
        this.presenter.messages.showThrowableError(error, R.string.oops_something_went_wrong, null);
    }
}
