/*
 * A non-cancelable dialog that tells the user their token is invalid; pressing OK clears stored
 * user data and hands control to RedirectToSplashAction. The fragment acts as contract and router
 * for an InvalidTokenPresenter created in onCreate, and supplies its logger, dialog helper and
 * schedulers. It forwards lifecycle events to the presenter: start in onResume, stop in onPause,
 * onStop and onDestroy, and saveState in onSaveInstanceState. View bindings are made in
 * onCreateView and released in onDestroyView.
 */
package com.zalsalia.rider.invalidtoken;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalsalia.rider.network.SessionManager;
import com.zalsalia.torrens.R;
import com.google.android.play.core.assetpacks.f0_2;

import app.invalidtoken.InvalidTokenContract;
import app.invalidtoken.InvalidTokenRouter;
import app.invalidtoken.InvalidTokenPresenter;
import app.invalidtoken.RedirectToSplashAction;

import rx.android.schedulers.AndroidSchedulers;

import rx.Completable;
import rx.Scheduler;

import app.rider.support.DialogHelper;
import app.rider.support.ErrorLogger;
import app.scheduler.SchedulerHolder;

public class InvalidTokenFragment extends DialogFragment implements InvalidTokenContract, InvalidTokenRouter {
  public InvalidTokenPresenter presenter;
  public Unbinder unbinder;

  /**
   * Only one dialog lives under the tag: any existing one is dismissed before a fresh instance
   * with an empty arguments bundle is shown. setCancelable(false) leaves the OK button as the way
   * out.
   */
  public static void showDialog(FragmentManager manager) {
    DialogFragment prevFragment = (InvalidTokenFragment) manager.findFragmentByTag("invalid_token_fragment");
    ErrorLogger.INSTANCE.leaveBreadcrumb("InvalidTokenFragment",
        new StringBuilder("show(): prevFragment.isNull = ").append(prevFragment == null).toString());
    // Dismiss the previous, if there is one.
    if (prevFragment != null) {
      prevFragment.dismiss();
    }
    // Show the new dialog
    InvalidTokenFragment newFragment = new InvalidTokenFragment();
    newFragment.setArguments(new Bundle());
    newFragment.setCancelable(false);
    newFragment.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogTheme_InvalidToken);
    newFragment.show(manager, "invalid_token_fragment");
  }

  @Override
  public ErrorLogger getLogger() {
    return ErrorLogger.INSTANCE;
  }

  @Override
  public DialogHelper createDialogHelper() {
    return new DialogHelper(getContext());
  }

  @Override
  public Scheduler getViewScheduler() {
    return AndroidSchedulers.mainThread();
  }

  @Override
  public Scheduler getComputationScheduler() {
    return SchedulerHolder.getComputationScheduler();
  }

  /**
   * Works directly on the presenter's fields. It records the event name, shows the sign-out
   * progress message, and subscribes to the clear-data Completable, observing on the main thread
   * so the redirect runs there. The context comes from presenter.backHandler cast back to this
   * fragment type, so that field must hold an InvalidTokenFragment.
   */
  @OnClick(R.id.ok_button)
  public void okButtonPressed() {
    presenter.logger.leaveBreadcrumb("InvalidTokenPresenter", "okButtonPressed()");
    presenter.createEvent().name = "mobile:ux:invalid-token:user:ok-btn-pressed";
    f0_2.S(presenter.subscription);
    presenter.preferences.showLoadingRes(R.string.sign_out_progress_dialog_msg);
    Completable clearUserData = SessionManager.clearUserData(((InvalidTokenFragment) presenter.backHandler).getContext());
    presenter.subscription =
        clearUserData.observeOn(AndroidSchedulers.mainThread()).subscribe(new RedirectToSplashAction(presenter));
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    ErrorLogger.INSTANCE.leaveBreadcrumb("InvalidTokenFragment",
        new StringBuilder("onCreate(): savedInstanceState.isNull = ").append(savedInstanceState == null).toString());
    super.onCreate(savedInstanceState);
    // The same fragment fills all three presenter roles, so every new fragment instance builds its
    // own presenter.
    presenter = new InvalidTokenPresenter(this, this, this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_invalid_token, container, false);
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onDestroy() {
    ErrorLogger.INSTANCE.leaveBreadcrumb("InvalidTokenFragment", "onDestroy()");
    // stop is reached from onPause, onStop and here, so a full teardown calls it more than once.
    presenter.stop();
    super.onDestroy();
  }

  @Override
  public void onDestroyView() {
    ErrorLogger.INSTANCE.leaveBreadcrumb("InvalidTokenFragment", "onDestroyView()");
    // Releasing the bindings before super removes the OK button's click listener while the view is
    // being torn down.
    unbinder.unbind();
    super.onDestroyView();
  }

  @Override
  public void onPause() {
    ErrorLogger.INSTANCE.leaveBreadcrumb("InvalidTokenFragment", "onPause()");
    presenter.stop();
    super.onPause();
  }

  @Override
  public void onResume() {
    ErrorLogger.INSTANCE.leaveBreadcrumb("InvalidTokenFragment", "onResume()");
    // super runs first, so the fragment is already resumed when the presenter starts.
    super.onResume();
    presenter.start();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    ErrorLogger.INSTANCE.leaveBreadcrumb("InvalidTokenFragment", "onSaveInstanceState()");
    // Presenter state is written before super runs, so it is part of the bundle the framework
    // saves.
    presenter.saveState(outState);
    super.onSaveInstanceState(outState);
  }

  @Override
  public void onStop() {
    ErrorLogger.INSTANCE.leaveBreadcrumb("InvalidTokenFragment", "onStop()");
    presenter.stop();
    super.onStop();
  }
}
