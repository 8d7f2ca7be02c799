/*
 * Mutable state for one splash launch: the incoming extras bundle with its notification, flags the
 * presenter sets as permission, session and journey loading progress, and the two journeys it
 * found, from which getLaunchReason derives an analytics label.
 */
package app.splash;

import android.text.TextUtils;
import com.zalsalia.rider.models.Journey;
import com.zalsalia.rider.notifications.Notification;
import com.google.android.play.core.assetpacks.f0_2;

import app.rider.support.HomeNavigation;

import push.AnalyticsNotification;

public class SplashState {

    public final HomeNavigation.ExtrasBundle host;

    public Journey unratedBooking;
    public Journey upcomingJourney;
    /**
     * Set before the first permission request, so a later validation shows a dialog instead of
     * asking again.
     */
    public boolean permissionRequested;
    public boolean loggedIn;
    public boolean timedOut;

    public SplashState(HomeNavigation.ExtrasBundle host) {
        this.host = host;
    }

    /**
     * Order matters here. A timeout wins over everything, then the notification's analytics
     * identifier (subject to the TextUtils.isEmpty check), then an upcoming journey, then an unrated booking.
     */
    public String getLaunchReason() {
        if (timedOut) {
            return "timed-out-waiting";
        } else {
            Notification notification = host.notification;
            String analyticsId = null;
            if (notification instanceof AnalyticsNotification) {
                analyticsId = ((AnalyticsNotification) notification).getAnalyticIdentifier();
            }

            // instanceof is false for a null notification, so analyticsId stays null and, like an
            // empty string, falls through to the journey checks.
            if (!TextUtils.isEmpty(analyticsId)) {
                return analyticsId;
            } else if (upcomingJourney != null) {
                return "upcoming-journey";
            } else if (unratedBooking != null) {
                return "unrated-booking";
            } else {
                return "no-upcoming-journey";
            }
        }
    }
}
