/*
 * Drives the trip feedback dialog around a parcelable view model of rating and comments. start
 * fills the dialog's date, route, comments, rating and button from the model, then subscribes to
 * the rating bar and comments field so later edits flow back into the model on the main thread.
 * Submitting marks the trip rated, disables the button and posts a Feedback through RestClient,
 * and TripSubmitSubscriber routes the result to showSubmittedAndDismiss. saveState and the
 * constructor carry the model across recreation under one bundle key. The view, host and screen
 * arguments are all cast to TripFeedbackDialogFragment, so each must be one.
 */
package com.zalsalia.rider.feedback;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.fragment.app.DialogFragment;

import com.zalsalia.rider.models.Feedback;
import com.zalsalia.rider.models.TimeZone;
import com.zalsalia.rider.network.RestClient;
import com.zalsalia.torrens.R;
import com.google.android.play.core.assetpacks.f0_2;
import com.jakewharton.rxbinding.widget.RatingBarRatingChangeOnSubscribe;
import com.jakewharton.rxbinding.widget.RxTextView;

import app.rider.support.Analytics.AnalyticsEvent;
import app.rider.support.DateRangeUtils;
import app.rider.support.DialogHelper;
import app.rider.support.ErrorLogger;
import app.rider.support.TripTimeFormatter;

import rx.Observable;
import rx.Scheduler;
import rx.Subscription;

import java.util.Objects;

import mappers.TextToStringMapper;
import mvp.BaseDialogView;
import org.joda.time.Chronology;
import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.joda.time.DateTimeZone;
import rx.android.schedulers.AndroidSchedulers;
import app.util.KeyBuilder;

public class TripFeedbackPresenter implements BaseDialogView {
    /**
     * Shared by saveState and the constructor; the model is written and read back under this same
     * key.
     */
    public static final String VIEW_MODEL_KEY =
            KeyBuilder.build("TripFeedbackPresenter".toLowerCase(), ".view_model");

    public final TripFeedbackView view;
    public final TripFeedbackHost host;
    public final TripFeedbackScreen screen;
    public final ErrorLogger logger;
    /**
     * Holds the fragment's DialogHelper; TripSubmitSubscriber closes the progress dialog through
     * it, and stop dismisses all of its dialogs.
     */
    public final DialogHelper analytics;
    /**
     * Built on the fragment's context; it caches the date-at-time formatter that start creates on
     * first use.
     */
    public final TripTimeFormatter dialogs;

    public Subscription ratingSubscription;
    public Subscription commentsSubscription;
    /**
     * Holds the pending feedback submission started by rateTripButtonPressed.
     */
    public Subscription extraSubscription;

    /**
     * Written by TripRatingUpdater and TripCommentsSubscriber as the user edits, and read when
     * building events and the Feedback.
     */
    public final TripFeedbackViewModel model;

    public TripFeedbackPresenter(FeedbackInfo info, TripFeedbackView view, TripFeedbackHost host,
                                 TripFeedbackScreen screen, Bundle savedInstanceState) {
        this.view = view;
        this.host = host;
        this.screen = screen;
        logger = ErrorLogger.INSTANCE;
        TripFeedbackDialogFragment screenFragment = (TripFeedbackDialogFragment) screen;
        analytics = screenFragment.m_progressDialog;
        dialogs = new TripTimeFormatter(screenFragment.getContext());
        // A model restored from saved state wins over the passed info; on first creation
        // savedInstanceState is null, so a fresh model starts with empty comments and a zero
        // rating.
        TripFeedbackViewModel restoredModel = savedInstanceState == null
                ? null
                : savedInstanceState.getParcelable(VIEW_MODEL_KEY);
        model = restoredModel != null
                ? restoredModel
                : new TripFeedbackViewModel(info);
    }

    @Override
    public void start() {
        logger.leaveBreadcrumb("TripFeedbackPresenter", "start()");
        // The name is set after building, replacing the default screen name that
        // buildAnalyticsEvent assigns.
        buildAnalyticsEvent().name = "mobile:ux:feedback:view:appear";

        FeedbackInfo feedbackInfo = model.info;
        TimeZone timeZone = feedbackInfo.getTimeZone();
        String timestamp = feedbackInfo.getStartStopTime();
        DateTime tripStartTime = DateRangeUtils.parseDateTime(timestamp, timeZone.name).dateTime;
        // move the parsed time into the trip's own time zone before formatting it
        DateTimeZone tripZone = DateTimeUtils.getZone(DateTimeZone.forID(timeZone.name));
        // The rebuilt DateTime keeps the same millis, so the instant is unchanged and only the
        // printed fields shift: an instant reading 14:00 in UTC prints as 09:00 in a zone five
        // hours behind.
        if (tripStartTime.getZone() != tripZone) {
            Chronology chronology = DateTimeUtils.getChronology(tripStartTime.getChronology()).withZone(tripZone);
            tripStartTime = new DateTime(tripStartTime.getMillis(), chronology);
        }
        // Created once and cached, so later start calls reuse the same formatter.
        if (dialogs.dateAtTimeFormat == null) {
            dialogs.dateAtTimeFormat = dialogs.createFormatter(R.string.date_at_time_format);
        }
        ((TripFeedbackDialogFragment) view).m_tripDateLabel.setText(tripStartTime.toString(dialogs.dateAtTimeFormat));
        TripFeedbackDialogFragment viewFragment = (TripFeedbackDialogFragment) view;
        viewFragment.m_tripRouteLabel.setText(viewFragment.getString(R.string.trip_feedback_route_label_text,
                model.info.getStartStopName(), model.info.getEndStopName()));
        ((TripFeedbackDialogFragment) view).m_tripCommentsInput.setText(model.comments);
        ((TripFeedbackDialogFragment) view).m_tripRatingBar.setRating(model.rating);
        ((TripFeedbackDialogFragment) view).m_rateTripButton.setEnabled(true);

        // The widgets are filled from the model before subscribing because RxBinding's textChanges
        // emits the current text on subscribe; subscribing first would echo empty text back into
        // the model. Enabling the button undoes the disable done by rateTripButtonPressed.
        f0_2.S(ratingSubscription);
        // The rating bar is taken from host while the widgets above came from view; both casts
        // expect the same fragment type.
        AppCompatRatingBar ratingBar = ((TripFeedbackDialogFragment) host).m_tripRatingBar;
        Objects.requireNonNull(ratingBar, "view == null");
        Observable ratingChanges = Observable.unsafeCreate(new RatingBarRatingChangeOnSubscribe(ratingBar));
        // Changes are observed on the main thread, so the model is only written there.
        Scheduler viewScheduler = AndroidSchedulers.mainThread();
        ratingSubscription = ratingChanges
                .observeOn(viewScheduler)
                .subscribe(new TripRatingUpdater(this));
        f0_2.S(commentsSubscription);
        TripFeedbackDialogFragment hostFragment = (TripFeedbackDialogFragment) host;
        // Text is mapped to a String here and trimmed later in TripCommentsSubscriber before
        // reaching the model.
        commentsSubscription = RxTextView.textChanges(hostFragment.m_tripCommentsInput)
                .map(new TextToStringMapper(hostFragment))
                .observeOn(viewScheduler)
                .subscribe(new TripCommentsSubscriber(this));
    }

    @Override
    public void stop() {
        logger.leaveBreadcrumb("TripFeedbackPresenter", "stop()");
        f0_2.S(ratingSubscription);
        f0_2.S(commentsSubscription);
        f0_2.S(extraSubscription);
        // Dismisses every dialog of the fragment's DialogHelper so none stays open once the
        // presenter stops.
        analytics.dismissAll();
    }

    @Override
    public void saveState(Bundle outState) {
        logger.leaveBreadcrumb("TripFeedbackPresenter", "saveState()");
        outState.putParcelable(VIEW_MODEL_KEY, model);
    }

    /**
     * Builds a fresh event tagged with the screen and trip details, which callers then rename. For
     * example, comments typed as three spaces are trimmed to "" before they reach the model, so
     * has-comments is "false", and a rating of 4.5f is sent as "4.5".
     */
    public final AnalyticsEvent buildAnalyticsEvent() {
        final AnalyticsEvent event = AnalyticsEvent.create();
        final String eventScreenName = "trip_feedback_screen";
        event.properties.put("screen", eventScreenName);
        // The screen name is only a default; it is used when the created event has no name yet.
        if (event.name == null) {
            event.name = eventScreenName;
        }
        event.addProperty("booking_id", model.getBookingId());
        event.addProperty("offering-id", model.info.getTripId());
        event.addProperty("pickup_location", model.info.getStartStopName());
        event.addProperty("dropoff_location", model.info.getEndStopName());
        event.addProperty("has-comments", String.valueOf(!TextUtils.isEmpty(model.comments)));
        event.addProperty("trip_rating", String.valueOf(model.rating));
        return event;
    }

    /** Sends the rating and comments to the trip's feedback address; the trip is not asked about again. */
    public void rateTripButtonPressed() {
        // markTripRated receives the rating rounded by Math.round, so 3.5f gives 4 and 2.4f gives
        // 2, while the Feedback below carries the unrounded float.
        buildAnalyticsEvent().name = "mobile:ux:feedback:view:rate-trip-pressed";
        ((TripFeedbackDialogFragment) host).markTripRated(model.getBookingId(), Math.round(model.rating));
        Feedback feedback = new Feedback();
        feedback.bookingId = model.getBookingId();
        feedback.rating = model.rating;
        feedback.comments = model.comments;
        ((TripFeedbackDialogFragment) view).m_rateTripButton.setEnabled(false);
        // The button was disabled before the request so repeated presses cannot start another one;
        // only start enables it again.
        f0_2.S(extraSubscription);
        // Success and error are both handled by TripSubmitSubscriber.
        extraSubscription = RestClient.INSTANCE.submitFeedback(model.info.getFeedbackUrl(), feedback)
                .subscribe(new TripSubmitSubscriber(this));
    }

    /** Closes the dialog unrated; the trip is not asked about again. */
    public void cancelRateTripButton() {
        // A rating of 0 is what marks the trip as closed without a rating.
        buildAnalyticsEvent().name = "mobile:ux:feedback:view:cancel-pressed";
        ((TripFeedbackDialogFragment) host).markTripRated(model.getBookingId(), 0);
        ((DialogFragment) view).dismiss();
    }

    /**
     * Reached from both the success and the error path of TripSubmitSubscriber.
     */
    public static void showSubmittedAndDismiss(TripFeedbackPresenter presenter) {
        presenter.logger.leaveBreadcrumb("TripFeedbackPresenter", "Showing feedback submitted message...");
        Toast.makeText(((TripFeedbackDialogFragment) presenter.view).getContext(),
                R.string.trip_feedback_submitted, Toast.LENGTH_SHORT)
                .show();
        // The view's listener is told of submission before the host's listener is asked about
        // dismissal.
        TripFeedbackListener viewListener = ((TripFeedbackDialogFragment) presenter.view).m_tripFeedbackListener;
        if (viewListener != null) {
            viewListener.onFeedbackSubmitted();
        }
        TripFeedbackListener hostListener = ((TripFeedbackDialogFragment) presenter.host).m_tripFeedbackListener;
        // With no host listener the dialog always closes; otherwise canDismiss returning false
        // keeps it open.
        if (hostListener == null || hostListener.canDismiss()) {
            ((DialogFragment) presenter.view).dismiss();
        }
    }
}
