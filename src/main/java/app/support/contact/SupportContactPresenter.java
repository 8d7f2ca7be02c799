package app.support.contact;

import android.os.Bundle;

import app.rider.support.ErrorLogger;

import mvp.BaseDialogView;

/**
 * Only records start and stop as breadcrumbs, and restoreState keeps no state. The logger is
 * always the shared ErrorLogger instance.
 */
public class SupportContactPresenter implements BaseDialogView {

    public final SupportContactView view;
    public final ErrorLogger logger;

    public SupportContactPresenter(
                    SupportContactParams params,
                    SupportContactView view) {
        this.view = view;
        logger = ErrorLogger.INSTANCE;
    }

    @Override
    public void start() {
        logger.leaveBreadcrumb("SupportContactPresenter", "start()");
    }

    @Override
    public void stop() {
        logger.leaveBreadcrumb("SupportContactPresenter", "stop()");
    }

    @Override
    public void saveState(Bundle savedInstanceState) { /* do nothing */ }

}
