/*
 * Stand-in for AndroidX Core's NotificationCompat.Builder (served only as an AAR): collects a
 * notification's parts and builds it with the platform's Notification.Builder.
 */
package compat;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;

/**
 * Collects only the title, text, ticker, sound, auto-cancel flag, content intent, priority and a
 * big-text style, and build copies just these onto a platform Notification.Builder; the small icon
 * is read from notification.icon, so callers set it there.
 */
public class NotificationBuilder {
    public final Context context;
    /** Holds the small icon the caller sets. */
    public final Notification notification = new Notification();
    public PendingIntent contentIntent;
    public int priority;
    public String channelId;
    public CharSequence contentTitle;
    public CharSequence contentText;
    public CharSequence ticker;
    public Uri sound;
    public boolean autoCancel;
    public BigTextStyle style;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    public NotificationBuilder setContentTitle(CharSequence title) {
        contentTitle = title;
        return this;
    }

    public NotificationBuilder setContentText(CharSequence text) {
        contentText = text;
        return this;
    }

    public NotificationBuilder setTicker(CharSequence text) {
        ticker = text;
        return this;
    }

    public NotificationBuilder setSound(Uri uri) {
        sound = uri;
        return this;
    }

    public NotificationBuilder setAutoCancel(boolean autoCancel) {
        this.autoCancel = autoCancel;
        return this;
    }

    public NotificationBuilder setStyle(BigTextStyle style) {
        this.style = style;
        return this;
    }

    @SuppressWarnings("deprecation")
    public Notification build() {
        Notification.Builder builder = channelId == null
                ? new Notification.Builder(context)
                : new Notification.Builder(context, channelId);
        builder.setSmallIcon(notification.icon)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setTicker(ticker)
                .setAutoCancel(autoCancel)
                .setContentIntent(contentIntent)
                .setPriority(priority);
        if (sound != null) {
            builder.setSound(sound);
        }
        if (style != null) {
            builder.setStyle(new Notification.BigTextStyle().bigText(style.bigText));
        }
        return builder.build();
    }
}
