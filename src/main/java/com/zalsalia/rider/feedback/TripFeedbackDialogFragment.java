/*
 * Shows a non-cancelable dialog that asks the rider to rate a trip and forwards button presses to
 * a TripFeedbackPresenter. show builds a FeedbackInfo from a Journey and passes it in the fragment
 * arguments; onCreate reads it back and builds the presenter. The presenter is started on resume
 * and stopped on pause, stop and destroy. The fragment serves as the presenter's view, host and
 * screen, supplying schedulers, the logger, a progress dialog helper and the invalid-token dialog.
 * ButterKnife binds the views between onCreateView and onDestroyView.
 */
package com.zalsalia.rider.feedback;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalsalia.rider.invalidtoken.InvalidTokenFragment;
import com.zalsalia.rider.models.Journey;
import com.zalsalia.rider.models.TimeZone;
import com.zalsalia.torrens.R;

import rx.Scheduler;

import java.util.HashSet;
import java.util.Set;

import app.rider.support.AppPreferences;
import app.rider.support.DialogHelper;
import app.rider.support.ErrorLogger;

public class TripFeedbackDialogFragment extends DialogFragment implements TripFeedbackView, TripFeedbackHost, TripFeedbackScreen {
  /**
   * Evaluates to "tripfeedbackdialog.feedback_info"; show writes the info under this key and
   * onCreate reads it back.
   */
  public static final String  FEEDBACK_INFO_KEY  = "TripFeedbackDialog".toLowerCase() + ".feedback_info";
  private static final String TRIP_FEEDBACK_FRAG = "trip_feedback_dialog";
  @BindView(R.id.close_button)
  public AppCompatImageButton m_closeButton;
  @BindView(R.id.trip_feedback_submit_button)
  public Button m_rateTripButton;
  @BindView(R.id.trip_feedback_comments_edit_text)
  public EditText m_tripCommentsInput;
  @BindView(R.id.trip_feedback_date_label)
  public TextView m_tripDateLabel;
  @BindView(R.id.trip_feedback_rating_bar)
  public AppCompatRatingBar m_tripRatingBar;
  @BindView(R.id.trip_feedback_route_label)
  public TextView m_tripRouteLabel;
  public Unbinder          unbinder;
  public DialogHelper      m_progressDialog;
  public TripFeedbackListener m_tripFeedbackListener;
  public TripFeedbackPresenter presenter;

  public static void show(FragmentManager p_fragmentManager, Journey journey) {
    final TimeZone timeZone = new TimeZone();
    timeZone.name = journey.getTimeZoneId();
    // Any null value here, such as a journey without a booking id, makes the constructor throw
    // before any dialog work starts. The feedback URL is the journey's self link with every
    // "/journey" replaced by "/feedback", so ".../journey/42" becomes ".../feedback/42".
    FeedbackInfo feedbackInfo = new AutoValue_FeedbackInfo(
        journey.getBookingId(), //bookingId
        journey.getStageName(), //tripId
        journey.getPickupAddress().getName(), //startStopName
        journey.getCurrentStage().getDestination().getName(), //endStopName
        journey.getCurrentStage().getDepartureTime(), //startStopTime
        timeZone, //timeZone
        journey.getLinks().getNormalizedSelf(), //host
        journey.getLinks().getSelf().replace("/journey", "/feedback")); //feedbackUrl

    String m_fragTag = TRIP_FEEDBACK_FRAG;
    // A dialog already registered under the same tag is dismissed first so that only the new one
    // stays; a different fragment class under that tag would fail the cast.
    DialogFragment tripFeedbackDialog = (TripFeedbackDialogFragment) p_fragmentManager.findFragmentByTag(m_fragTag);
    ErrorLogger.INSTANCE.leaveBreadcrumb("TripFeedbackDialog","show(): prevFragment.isNull = "+(tripFeedbackDialog == null));
    if (tripFeedbackDialog != null) {
      tripFeedbackDialog.dismiss();
    }

    TripFeedbackDialogFragment fragment = new TripFeedbackDialogFragment();
    Bundle args = new Bundle();
    args.putParcelable(FEEDBACK_INFO_KEY, feedbackInfo);
    fragment.setArguments(args);
    // Back presses and outside taps do not dismiss it, so it closes only through code.
    fragment.setCancelable(false);
    fragment.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogTheme_Feedback);
    fragment.show(p_fragmentManager, m_fragTag);
  }

  /**
   * Kept public and empty so that the framework can recreate the fragment; all of its data comes
   * from the arguments set in show.
   */
  public TripFeedbackDialogFragment() {
  }

  @Override
  public void showInvalidTokenErrorDialog() {
    InvalidTokenFragment.showDialog(getFragmentManager());
  }

  @Override
  public ErrorLogger getLogger() {
    return ErrorLogger.INSTANCE;
  }

  @Override
  public DialogHelper createDialogHelper() {
    // Returns the helper made in onCreate rather than a new one, so it is null before onCreate
    // runs.
    return m_progressDialog;
  }

  public void markTripRated(String bookingId, Integer rating) {
    ErrorLogger.INSTANCE.leaveBreadcrumb("TripFeedbackDialog","markTripRated(): bookingId ["+bookingId+"];");
    AppPreferences sharedPreferences = AppPreferences.getInstance(getContext());
    // The stored set is copied before adding, because the set returned by getStringSet must not be
    // changed in place; adding an id that is already present leaves the set as it was.
    Set<String> ignoredBookingIds = new HashSet<String>(sharedPreferences.preferences.getStringSet("ignored_feedback_requests", new HashSet<String>()));
    ignoredBookingIds.add(bookingId);
    sharedPreferences.edit().putStringSet("ignored_feedback_requests", ignoredBookingIds).apply();
    // The Integer is unboxed here, so a null rating throws; only a rating of exactly 5 sets the
    // review-prompt flag.
    if (rating == 5) {
      AppPreferences.getInstance(getContext()).edit().putBoolean("should_prompt_user_for_playstore_review", true).apply();
    }
  }

  @Override
  public Scheduler getComputationScheduler() {
    return rx.schedulers.Schedulers.computation();
  }

  @Override
  public Scheduler getViewScheduler() {
    return rx.android.schedulers.AndroidSchedulers.mainThread();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The host activity wins over a parent fragment; when neither implements TripFeedbackListener,
    // the field stays null.
    if (context instanceof TripFeedbackListener) {
      this.m_tripFeedbackListener = (TripFeedbackListener) context;
    } else if (getParentFragment() instanceof TripFeedbackListener) {
      this.m_tripFeedbackListener = (TripFeedbackListener) getParentFragment();
    }
  }

  @OnClick(R.id.close_button)
  public void onClickCloseRateButton() {
    ErrorLogger.INSTANCE.leaveBreadcrumb("TripFeedbackDialog","onClickCloseRateButton()");
    presenter.cancelRateTripButton();
  }

  @OnClick(R.id.trip_feedback_submit_button)
  public void onClickRateTripButton() {
    ErrorLogger.INSTANCE.leaveBreadcrumb("TripFeedbackDialog","onClickRateTripButton()");
    presenter.rateTripButtonPressed();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ErrorLogger.INSTANCE.leaveBreadcrumb("TripFeedbackDialog","onCreate(): savedInstanceState.isNull = "+(savedInstanceState == null));
    this.m_progressDialog = new DialogHelper(getActivity());
    final Bundle arguments = getArguments();
    // Arguments must come from show: a missing bundle fails on this call, and a missing key fails
    // the check below.
    FeedbackInfo feedbackInfo = arguments.getParcelable(FEEDBACK_INFO_KEY);
    if (feedbackInfo == null)
      throw new IllegalStateException("FeedbackInfo Required!");
    // The saved state goes to the presenter so that it can restore what saveState wrote.
    presenter = new TripFeedbackPresenter(feedbackInfo, this, this, this, savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View fragmentView = inflater.inflate(R.layout.fragment_trip_feedback, container, false);
    this.unbinder = ButterKnife.bind(this, fragmentView);
    return fragmentView;
  }

  @Override
  public void onDestroy() {
    ErrorLogger.INSTANCE.leaveBreadcrumb("TripFeedbackDialog","onDestroy()");
    super.onDestroy();
    // stop is also called from onPause and onStop, so one start can be followed by several stop
    // calls.
    presenter.stop();
  }

  @Override
  public void onDestroyView() {
    ErrorLogger.INSTANCE.leaveBreadcrumb("TripFeedbackDialog","onDestroyView()");
    // Releases the view references bound in onCreateView; the fragment itself can outlive its
    // view.
    this.unbinder.unbind();
    super.onDestroyView();
  }

  @Override
  public void onDetach() {
    super.onDetach();
    this.m_tripFeedbackListener = null;
  }

  @Override
  public void onPause() {
    ErrorLogger.INSTANCE.leaveBreadcrumb("TripFeedbackDialog","onPause()");
    super.onPause();
    presenter.stop();
  }

  @Override
  public void onResume() {
    ErrorLogger.INSTANCE.leaveBreadcrumb("TripFeedbackDialog","onResume()");
    super.onResume();
    presenter.start();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    ErrorLogger.INSTANCE.leaveBreadcrumb("TripFeedbackDialog","onSaveInstanceState()");
    // The presenter writes its state before the superclass saves the rest.
    presenter.saveState(outState);
    super.onSaveInstanceState(outState);
  }

  @Override
  public void onStop() {
    ErrorLogger.INSTANCE.leaveBreadcrumb("TripFeedbackDialog","onStop()");
    super.onStop();
    presenter.stop();
  }
}
