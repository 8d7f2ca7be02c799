package app.splash;

import com.zalsalia.torrens.R;

/**
 * Shows a loading dialog to the user and performs the work of validating the user's session.
 */
public class ShowLoadingAction implements Runnable {

    public final SplashPresenter presenter;

    public ShowLoadingAction(final SplashPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The loading dialog appears before validation, and the null argument means validation runs
     * without a location.
     */
    @Override
    public void run() {
        presenter.dialogs.showLoadingRes(R.string.loading_dialog_msg, null);
        presenter.validateSession(null);
    }
}
