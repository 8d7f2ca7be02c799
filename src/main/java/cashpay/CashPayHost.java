package cashpay;

import app.rider.support.ErrorLogger;
import rx.Scheduler;

/** What the cash payment page's presenter takes from its screen: the log and the UI thread. */
public interface CashPayHost {
    ErrorLogger getLogger();

    Scheduler getViewScheduler();
}
