/*
 * Moves a stream onto the view scheduler and lifts it with an AuthRetryOperator whose handler is
 * an ExpiredTokenHandler that reads this object's fields when it runs.
 */
package app.trip.rx;

import app.rider.support.ErrorLogger;
import mvp.BaseDialogView;
import mvp.BaseErrorView;
import mvp.BaseView;

public class ExpiredTokenRetry<T> implements rx.Observable.Transformer {
    public static final int DEFAULT_RETRIES = 0;
    public final BaseDialogView tokenProvider;

    public final BaseView authenticator;

    public final ErrorLogger logger;

    public final rx.Scheduler viewScheduler;

    public ExpiredTokenRetry(BaseDialogView tokenProvider, BaseView authenticator, BaseErrorView errorView) {
        // Takes the logger and view scheduler from the error view, reading each of them once,
        // here.
        this(tokenProvider, authenticator, errorView.getLogger(), errorView.getViewScheduler());
    }

    public ExpiredTokenRetry(BaseDialogView tokenProvider, BaseView authenticator, ErrorLogger logger, rx.Scheduler viewScheduler) {
        this.tokenProvider = tokenProvider;
        this.authenticator = authenticator;
        this.logger = logger;
        this.viewScheduler = viewScheduler;
    }

    @Override
    public Object call(Object o) {
        // observeOn comes before the lift, so the expired-token handling and its dialog run on
        // viewScheduler.
        rx.Observable z = ((rx.Observable) o).observeOn(viewScheduler);
        return z.lift(new AuthRetryOperator<>(new ExpiredTokenHandler(this)));
    }
}
