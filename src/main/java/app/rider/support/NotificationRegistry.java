/*
 * Maps notification type strings to the Notification classes for them, in one lazily created
 * registry. The constructor fills the map with nine fixed entries. getInstance builds the registry
 * on its first call under the class lock and returns that same object afterwards.
 */
package app.rider.support;

import com.zalsalia.rider.notifications.AtDropoffNotification;
import com.zalsalia.rider.notifications.AtPickupNotification;
import com.zalsalia.rider.notifications.DepartedPickupNotification;
import com.zalsalia.rider.notifications.ETANotification;
import com.zalsalia.rider.notifications.FeedbackRequestNotification;
import com.zalsalia.rider.notifications.HelpshiftNotification;
import com.zalsalia.rider.notifications.Notification;
import com.zalsalia.rider.notifications.StopNextNotification;
import com.zalsalia.rider.notifications.TripAlertNotification;

import java.util.HashMap;
import java.util.Map;

/**
 * Register all available notification types
 */
public class NotificationRegistry {

    public static NotificationRegistry instance;

    /**
     * Keys are type strings such as "eta_alert" and values are classes, not instances; looking up
     * an unregistered type in the HashMap returns null.
     */
    public final Map<String, Class<? extends Notification>> notificationTypes = new HashMap<>();

    public boolean initialized = false;
    public String defaultTitle;

    public NotificationRegistry() {
        notificationTypes.remove("notification");
        // The generic "notification" type maps to the base Notification class; the other eight
        // types map to their own subclasses.
        notificationTypes.put("notification", Notification.class);
        notificationTypes.remove("feedback_request");
        notificationTypes.put("feedback_request", FeedbackRequestNotification.class);
        notificationTypes.remove("trip_alert");
        notificationTypes.put("trip_alert", TripAlertNotification.class);
        notificationTypes.remove("helpshift_notification");
        notificationTypes.put("helpshift_notification", HelpshiftNotification.class);
        notificationTypes.remove("eta_alert");
        notificationTypes.put("eta_alert", ETANotification.class);
        notificationTypes.remove("stop_next");
        notificationTypes.put("stop_next", StopNextNotification.class);
        notificationTypes.remove("at_pickup");
        notificationTypes.put("at_pickup", AtPickupNotification.class);
        notificationTypes.remove("at_dropoff");
        notificationTypes.put("at_dropoff", AtDropoffNotification.class);
        notificationTypes.remove("departed_pickup");
        notificationTypes.put("departed_pickup", DepartedPickupNotification.class);
    }

    /**
     * Synchronized, so concurrent first calls still create only one registry.
     */
    public static synchronized NotificationRegistry getInstance() {
        if (instance == null) instance = new NotificationRegistry();
        return instance;
    }
}
