/*
 * Consumes the unrated-trip request. S shows a feedback request for the emitted Journey unless its
 * booking id is in the stored set of ignored requests; in that case it logs a breadcrumb and
 * builds a trip-already-rated event carrying that id. c handles the request's errors.
 */
package home;

import com.zalsalia.rider.home.HomeActivity;
import com.zalsalia.rider.models.Journey;

import errors.ExpectedError;
import app.rider.support.Analytics;
import app.rider.support.AppPreferences;

import java.util.Collections;
import java.util.concurrent.TimeoutException;

public class UnratedTripsSubscriber extends android.support.v4.media.e_2 {

    public final HomePresenter presenter;

    public UnratedTripsSubscriber(HomePresenter p) {
        presenter = p;
    }

    @Override
    public void S(Object o) {
        // Any emitted value that is not a Journey throws ClassCastException here.
        Journey journey = (Journey) o;
        // A missing ignored_feedback_requests key reads as an empty set, so every trip is then
        // shown.
        String bookingId = journey.getBookingId();
        // Skip trips whose feedback request was already handled.
        if (AppPreferences.getInstance(((HomeActivity) presenter.activity).getApplicationContext()).preferences
                .getStringSet("ignored_feedback_requests", Collections.emptySet()).contains(bookingId)) {
            presenter.logger.leaveBreadcrumb("e", "Ignoring Feedback Request for Booking ID [" + bookingId
                    + "] since it has already been handled.");
            Analytics.AnalyticsEvent event = Analytics.AnalyticsEvent.create();
            event.name = "mobile:warn:feedback:trip-already-rated";
            event.addProperty("booking_id", bookingId);
        } else {
            presenter.view.showFeedbackRequest(journey);
        }
    }

    @Override
    public void c(Throwable e) {
        // Expected and timeout errors end silently. Any other error is reported as a warning with
        // its message.
        if (!(e instanceof ExpectedError || e instanceof TimeoutException)) {
            // A null message is concatenated as the text null.
            presenter.logger.reportWarning("e", "Failed to fetch unrated trips! "
                    + e.getMessage(), e);
        }
    }
}
