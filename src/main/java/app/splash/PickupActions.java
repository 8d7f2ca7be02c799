package app.splash;

/**
 * The splash screen as the context SplashPresenter reads system services and permissions through;
 * SplashActivity is the one implementation.
 */
public interface PickupActions {
}
