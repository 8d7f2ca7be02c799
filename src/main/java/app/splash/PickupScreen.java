package app.splash;

/**
 * The splash screen as the view SplashPresenter routes and shows dialogs on;
 * SplashActivity is the one implementation.
 */
public interface PickupScreen {
}
