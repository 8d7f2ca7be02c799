package app.support.contact;

import android.os.Bundle;

import app.rider.support.ErrorLogger;

import mvp.BaseDialogView;

/**
 * Records start, stop and the buttons as breadcrumbs, and restoreState keeps no state. The logger
 * is always the shared ErrorLogger instance.
 */
public class SupportContactPresenter implements BaseDialogView {

    public final SupportContactParams params;
    public final SupportContactView view;
    public final ErrorLogger logger;

    public SupportContactPresenter(
                    SupportContactParams params,
                    SupportContactView view) {
        this.params = params;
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

    /** The page's button closes it, as its close button does. */
    public void actionButtonPressed() {
        logger.leaveBreadcrumb("SupportContactPresenter", "actionButtonPressed()");
        params.dismiss();
    }

    public void cancelButtonPressed() {
        logger.leaveBreadcrumb("SupportContactPresenter", "cancelButtonPressed()");
        params.dismiss();
    }

    @Override
    public void saveState(Bundle savedInstanceState) { /* do nothing */ }

}
