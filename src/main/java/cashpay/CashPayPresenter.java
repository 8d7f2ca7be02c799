package cashpay;

import app.rider.support.ErrorLogger;

/**
 * The cash payment page's presenter. The page's apply and cancel buttons report through it (its
 * view and log); it holds no work of its own between start and stop.
 */
public class CashPayPresenter {
    public final CashPayHost host;
    public final CashPayView view;
    public final CashPayErrorView errorView;
    public final ErrorLogger logger;

    public CashPayPresenter(CashPayHost host, CashPayView view, CashPayErrorView errorView) {
        this.host = host;
        this.view = view;
        this.errorView = errorView;
        this.logger = host.getLogger();
    }

    public void start() {
        logger.leaveBreadcrumb("CashPayPresenter", "start()");
    }

    public void stop() {
        logger.leaveBreadcrumb("CashPayPresenter", "stop()");
    }
}
