package app.splash;

/**
 * The splash screen as the holder of the dialog helper SplashPresenter uses;
 * SplashActivity is the one implementation.
 */
public interface AppDependencies {
}
