package home;

import rx.functions.Action0;

/**
 * Sign-out completion steps. The progress dialog is dismissed before the splash screen replaces
 * home.
 */
public class SignOutRedirectAction implements Action0 {
    public final HomePresenter presenter;

    public SignOutRedirectAction(HomePresenter p) {
        presenter = p;
    }

    @Override
    public void call() {
        presenter.logger.leaveBreadcrumb("e", "Redirecting to splash screen...");
        presenter.sendSignOutFinishedAnalytics();
        presenter.drawerHelper.dismissProgressDialog();
        // Immediately navigate to splash screen.
        presenter.view.showSplashScreen();
    }
}
