/*
 * Stand-in for AndroidX Core's NotificationManagerCompat (served only as an AAR): posts through the
 * platform NotificationManager. There is no side channel here, so a side-channel task is posted
 * directly.
 */
package compat;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

public class NotificationManagerWrapper {
    public final NotificationManager systemManager;

    public NotificationManagerWrapper(Context context) {
        systemManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void pushSideChannelTask(NotifyTask task) {
        systemManager.notify(task.tag, task.id, task.notification);
    }

    /** One notification to post. */
    public static class NotifyTask {
        public final String packageName;
        public final int id;
        public final String tag;
        public final Notification notification;

        public NotifyTask(String packageName, int id, String tag, Notification notification) {
            this.packageName = packageName;
            this.id = id;
            this.tag = tag;
            this.notification = notification;
        }
    }
}
