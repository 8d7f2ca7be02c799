package app.splash;

import errorview.BaseErrorView;

/**
 * This only re-exposes the BaseErrorView contract under a splash-specific type.
 */
public interface SplashView extends BaseErrorView {




}
