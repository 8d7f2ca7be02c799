/*
 * Splash screen view contract; adds no members to BaseErrorView.
 */
package app.splash;

import mvp.BaseErrorView;

public interface SplashView extends BaseErrorView {




}
