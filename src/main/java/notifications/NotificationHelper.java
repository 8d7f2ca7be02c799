package notifications;

import android.app.NotificationManager;
import android.content.Context;

/**
 * Reaches the system's notification manager for a context.
 */
public class NotificationHelper {
    public final NotificationManager notificationManager;

    public NotificationHelper(Context context) {
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
