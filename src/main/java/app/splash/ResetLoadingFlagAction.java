package app.splash;

/**
 * A {@link Runnable} which clears the presenter's loading flag and checks permissions again.
 */
public class ResetLoadingFlagAction implements Runnable {

    public final SplashPresenter presenter;

    public ResetLoadingFlagAction(final SplashPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The loading flag is cleared before the permission check runs again, so that check sees
     * loading as false.
     */
    @Override
    public void run() {
        presenter.state.permissionRequested = false;
        presenter.validatePermissions(false);
    }
}
