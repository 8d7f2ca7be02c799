/*
 * Builds the intent that opens the home screen, carrying an optional notification, journey, extras
 * and the current user's ID under keys defined here. HomeIntentBuilder collects settings in public
 * fields and through addFlags, then build assembles the intent in one pass. ExtrasBundle is a
 * plain pair of a notification and a bundle.
 */
package app.rider.support;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalsalia.rider.home.HomeActivity;
import com.zalsalia.rider.models.Journey;
import com.zalsalia.rider.network.SessionManager;
import com.zalsalia.rider.notifications.Notification;

import app.util.KeyBuilder;

public class HomeNavigation {
    /**
     * Each key joins the lowercased simple class name with its own suffix.
     */
    public static final String NOTIFICATION_KEY = KeyBuilder.join(HomeNavigation.class.getSimpleName().toLowerCase(), ".notification");
    public static final String TRAVELER_ID_KEY = KeyBuilder.join(HomeNavigation.class.getSimpleName().toLowerCase(), ".traveler_id");
    public static final String JOURNEY_KEY = KeyBuilder.join(HomeNavigation.class.getSimpleName().toLowerCase(), ".journey");

    public static class HomeIntentBuilder {

        public final android.content.Context context;

        public final android.os.Bundle extras = new Bundle();

        public Intent extraIntent;

        public int flags;

        public Notification notification;

        public Journey journey;

        /**
         * Defaults to HomeActivity; callers may point it at another activity before build.
         */
        public Class<?> targetActivity = HomeActivity.class;

        public HomeIntentBuilder(android.content.Context context) {
            this.context = context;
        }

        public HomeIntentBuilder addFlags(int addFlags) {
            // Flags accumulate by bitwise OR and are applied only in build, e.g. adding 0x1 then
            // 0x4 gives 0x5.
            flags |= addFlags;
            return this;
        }

        public Intent build() {
            Intent intent = new Intent(context, targetActivity);
            if (extraIntent != null) {
                // Extras of extraIntent are copied first, so every later put can override them.
                if (extraIntent.getExtras() != null) {
                    intent.putExtras(extraIntent);
                }
            }
            if (notification != null) {
                // An invalid notification is left out of the intent.
                if (notification.isValid()) {
                    intent.putExtra(NOTIFICATION_KEY, notification);
                }
            }
            if (journey != null) {
                intent.putExtra(JOURNEY_KEY, journey);
            }
            intent.putExtra(TRAVELER_ID_KEY, SessionManager.getUserId());
            // extras is added last, so its entries replace any same-named values set above,
            // including the traveler ID.
            intent.putExtras(extras);
            intent.addFlags(flags);
            return intent;
        }
    }

    public static class ExtrasBundle {
        public Notification notification;
        public Bundle extras;
    }

}
