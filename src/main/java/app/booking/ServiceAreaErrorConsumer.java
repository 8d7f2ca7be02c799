/*
 * Reports a failed service-area lookup as a warning on the presenter's logger, using tag "w", a
 * fixed prefix plus the throwable's message, and the throwable itself.
 */
package app.booking;


import rx.functions.Action1;
import app.rider.support.ErrorLogger;

public class ServiceAreaErrorConsumer implements Action1 {
    public final PickupPresenter presenter;
    @Override
    public void call (Object o) {
        Throwable it = (Throwable) o;
        ErrorLogger logger = ServiceAreaErrorConsumer.this.presenter.logger;
        // A null message is appended as the text "null".
        String message = new StringBuilder("Failed to service area blob address! ").append(it.getMessage()).toString();
        logger.reportWarning("w", message, it);
    }

    public ServiceAreaErrorConsumer(PickupPresenter pickupPresenter) {
        this.presenter = pickupPresenter;
    }
}
