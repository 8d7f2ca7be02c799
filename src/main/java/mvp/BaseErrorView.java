package mvp;

import app.rider.support.DialogHelper;
import app.rider.support.ErrorLogger;
import rx.Scheduler;

/**
 * A screen's view as its presenter sees it: the logger, the dialogs and the schedulers it works on.
 */
public interface BaseErrorView {
    ErrorLogger getLogger();

    DialogHelper createDialogHelper();

    Scheduler getComputationScheduler();

    Scheduler getViewScheduler();
}
