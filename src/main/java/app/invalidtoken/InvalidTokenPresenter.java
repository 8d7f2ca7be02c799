/*
 * Presenter for the invalid-token dialog. It logs breadcrumbs on start and stop and builds
 * analytics events tagged with the dialog screen. On stop it dismisses every dialog shown through
 * the fragment's DialogHelper. RedirectToSplashAction reads its logger, preferences and view.
 */
package app.invalidtoken;

import android.os.Bundle;

import com.zalsalia.rider.invalidtoken.InvalidTokenFragment;
import com.google.android.play.core.assetpacks.f0_2;

import mvp.BaseDialogView;
import app.rider.support.Analytics;
import app.rider.support.DialogHelper;
import app.rider.support.ErrorLogger;
import rx.Subscription;

public class InvalidTokenPresenter implements BaseDialogView {

  public final InvalidTokenContract view;
  public final InvalidTokenContract fragment;
  public final InvalidTokenRouter backHandler;
  public final ErrorLogger logger;
  public final DialogHelper preferences;
  public Subscription subscription;

  public InvalidTokenPresenter(
      InvalidTokenContract view,
      InvalidTokenRouter backHandler,
      InvalidTokenContract fragment) {
    this.view = view;
    this.fragment = fragment;
    this.backHandler = backHandler;
    this.logger = ErrorLogger.INSTANCE;
    // The fragment must be an InvalidTokenFragment, or this cast throws ClassCastException.
    this.preferences = ((InvalidTokenFragment) fragment).createDialogHelper();
  }

  public final Analytics.AnalyticsEvent createEvent() {
    Analytics.AnalyticsEvent invalidToken = Analytics.AnalyticsEvent.create();
    invalidToken.properties.put("screen", "invalid_token_dialog");
    // A name already set by create is kept; start and RedirectToSplashAction then assign their
    // own.
    if (invalidToken.name == null) {
      invalidToken.name = "invalid_token_dialog";
    }
    return invalidToken;
  }

  @Override
  public void start() {
    logger.leaveBreadcrumb("InvalidTokenPresenter", "start()");
    Analytics.AnalyticsEvent event = createEvent();
    event.name = "mobile:ux:invalid-token:view:appear";
  }

  @Override
  public void stop() {
    logger.leaveBreadcrumb("InvalidTokenPresenter", "stop()");
    f0_2.S(subscription);
    preferences.dismissAll();
  }

  /**
   * Nothing is written to the bundle, so no presenter state is saved.
   */
  @Override
  public void saveState(Bundle resumed) {

  }
}
