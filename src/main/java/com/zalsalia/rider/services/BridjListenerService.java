/*
 * Receives Firebase Cloud Messaging data messages and token refreshes, and turns data messages
 * into app notifications. onMessageReceived copies the message data into a Bundle and drops it
 * when the Bundle is empty or no user is logged in. It then looks up a Notification subclass by
 * the "bridj_message_type" key in NotificationRegistry and builds that class by reflection from
 * the Bundle. A notification that cannot be built or is invalid is reported as a warning, and one
 * whose origin is "helpshift" is passed to the SessionHolder push handler. A valid notification
 * posts its event if it carries one and, unless it is silent, is shown with a tap action from
 * createContentIntent.
 */
package com.zalsalia.rider.services;

import alerts.BookingNotification;
import alerts.EventNotification;
import alerts.SilentNotification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.widget.l_2;

import com.zalsalia.rider.network.SessionManager;
import com.zalsalia.rider.notifications.Notification;
import com.zalsalia.rider.splashscreen.SplashScreenActivity;
import com.zalsalia.torrens.R;
import com.google.common.collect.ImmutableMap;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import compat.BigTextStyle;
import compat.NotificationBuilder;
import compat.NotificationManagerWrapper;

import crash.CrashReporter;

import errors.FragmentStateException;

import helpshift.SessionHolder;

import app.splash.Logger2;

import push.HelpshiftPushHandler;
import push.PushHandler;

import storage.UserManager;

import app.rider.support.Analytics;
import app.rider.support.AppPreferences;
import app.rider.support.ErrorLogger;
import app.rider.support.HomeNavigation;
import app.rider.support.ListenerRegistry;
import app.rider.support.NotificationRegistry;
import app.rider.support.PushTokenRegistrar;
import app.rider.support.WarningReport;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

public class BridjListenerService extends FirebaseMessagingService {

  private static final String TAG = "BridjListenerService";

  @Override
  public void onMessageReceived(RemoteMessage message) {
    ErrorLogger errorLogger = ErrorLogger.INSTANCE;
    errorLogger.leaveBreadcrumb(TAG, "Handling GCM Push Notification");
    Bundle bundle = new Bundle();
    Map<String, String> data = message.getData();
    // Every data entry is copied as a string, so the checks below and the reflective constructors
    // all read from one Bundle.
    for (Map.Entry<String, String> entry : data.entrySet()) {
      bundle.putString(entry.getKey().toString(), entry.getValue().toString());
    }
    Notification notification;
    if (bundle.isEmpty()) {
      errorLogger.logWarning(TAG, "Ignoring push notification because received intent is invalid");
      notification = null;
    } else if (!SessionManager.isLoggedIn()) {
      errorLogger.leaveBreadcrumb(TAG, "Ignoring push notification because user is not logged in");
      notification = null;
    } else {
      // The "" default makes a missing origin count as not "helpshift" instead of comparing
      // against null.
      boolean isHelpshiftNotification = bundle.getString("origin", "").equals("helpshift");
      if (isHelpshiftNotification) {
        errorLogger.leaveBreadcrumb(TAG, "Helpshift Push Notification Detected");
        // Rewriting the type sends these messages to whatever class is registered under
        // "helpshift_notification". Stamping the current user id means the traveler check below
        // accepts them.
        bundle.putString("bridj_message_type", "helpshift_notification");
        bundle.putString("traveler_id", SessionManager.getUserId());
      }
      NotificationRegistry registry = NotificationRegistry.getInstance();
      // A message without a type falls back to the registry's "notification" entry.
      String type = bundle.getString("bridj_message_type", "notification");
      // The registry must be initialised before any lookup; otherwise the push fails with an
      // IllegalStateException instead of being dropped quietly.
      if (!registry.initialized) {
        throw new IllegalStateException(String.format("You must call %s.init before any other methods", "x"));
      }
      // Look up the notification class registered for this message type
      Class notificationClass = registry.notificationTypes.get(type);
      l_2.b("newInstance(): messageType = [", type, "];", errorLogger, "x");
      if (notificationClass == null) {
        errorLogger.leaveBreadcrumb("x", "newInstance(): No such Notification class found for type: " + type);
        notification = null;
      } else {
        try {
          // Each registered class needs a public constructor that takes the Bundle. Every
          // reflective failure below is logged and leaves notification null, which leads into the
          // invalid-notification branch.
          Constructor constructor = notificationClass.getConstructor(Bundle.class);
          if (constructor != null) {
            notification = (Notification) constructor.newInstance(bundle);
            notification.setMessageType(type);
            // A payload without a title gets the registry's default title.
            if (!notification.hasTitle()) {
              notification.setTitle(registry.defaultTitle);
            }
          } else {
            Log.e("x", "newInstance(): No such constructor found for type: " + type);
            notification = null;
          }
        } catch (NoSuchMethodException e) {
          Log.e("x", "newInstance(): NoSuchMethodException Encountered! " + e.getLocalizedMessage(), e);
          notification = null;
        } catch (InvocationTargetException e) {
          Log.e("x", "newInstance(): InvocationTargetException Encountered! " + e.getLocalizedMessage(), e);
          notification = null;
        } catch (InstantiationException e) {
          Log.e("x", "newInstance(): InstantiationException Encountered! " + e.getLocalizedMessage(), e);
          notification = null;
        } catch (IllegalAccessException e) {
          Log.e("x", "newInstance(): IllegalAccessException Encountered! " + e.getLocalizedMessage(), e);
          notification = null;
        }
      }
      if (notification != null && notification.isValid()) {
        // Only a notification that names a traveler is compared with the session user. One without
        // a traveler id is accepted for whoever is logged in.
        if (notification.hasTravelerId() && !notification.getTravelerId().equals(SessionManager.getUserId())) {
          errorLogger.leaveBreadcrumb(TAG, "Ignoring push notification because userId does not match active userId");
          notification = null;
        }
      } else {
        // Null and invalid notifications both end up here and are reported as a non-fatal warning.
        // The warning records whether the message had the "helpshift" origin.
        FragmentStateException error = new FragmentStateException("Invalid Push Notification Received");
        String helpshiftFlag = String.valueOf(isHelpshiftNotification);
        ImmutableMap<String, String> details = ImmutableMap.of("isHelpshiftNotification", helpshiftFlag);
        Log.w(TAG, "Ignoring push notification because no valid notification was found in intent", error);
        CrashReporter.report(error,
          new WarningReport(errorLogger, TAG,
            "Ignoring push notification because no valid notification was found in intent", details));
        if (isHelpshiftNotification) {
          errorLogger.leaveBreadcrumb(TAG, "Passing push notification to Helpshift SDK");
          HashMap<String, String> pushData = new HashMap<>();
          for (String key : bundle.keySet()) {
            pushData.put(key, bundle.getString(key));
          }
          // The whole Bundle is forwarded only when the SDK is installed and there is data. While
          // no conversation is open, the stored "push_unread_count" goes up by one, for example
          // from 2 to 3.
          if (SessionHolder.isInstalled() && pushData.size() != 0) {
            Logger2.debug("Helpshift", "handlePush() is called.", null);
            if (!SessionHolder.conversationOpen) {
              UserManager userManager = SessionHolder.getInstance().userManager;
              userManager.putInt("push_unread_count", userManager.getInt("push_unread_count", 0).intValue() + 1);
            }
            PushHandler pushHandler = SessionHolder.getInstance().pushHandler;
            String alert = pushData.get("alert");
            ((HelpshiftPushHandler) pushHandler).handlePush(alert);
          }
        }
        // Messages handled here, including those forwarded to the SDK, stop at the null check
        // below and never reach the event bus or the system notification code.
        notification = null;
      }
    }
    if (notification == null) return;
    // A notification can both post an event and be displayed. Only SilentNotification instances
    // skip display, and they still reach the analytics properties at the end.
    if (notification instanceof EventNotification) {
      ListenerRegistry.INSTANCE.bus.post(((EventNotification) notification).notificationEvent());
    }
    if (!(notification instanceof SilentNotification)) {
      String messageType = notification.getMessageType();
      int id = notification.getNotificationId();

      // Releases before O need no channel, so the compat wrapper is used. From O onward a channel
      // has to exist before notify is called.
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
        NotificationManagerWrapper notificationManagerCompat = new NotificationManagerWrapper(this);
        // Cancelling the same tag and id first means a new push of this type and id replaces the
        // earlier one instead of stacking beside it.
        notificationManagerCompat.systemManager.cancel(messageType, id);

        String message2 = notification.getDescription();
        NotificationBuilder mBuilder = new NotificationBuilder(this, null);
        mBuilder.notification.icon = R.mipmap.ic_launcher;
        mBuilder.setContentTitle(getString(R.string.app_name));
        mBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        mBuilder.setAutoCancel(true);
        mBuilder.contentIntent = createContentIntent(notification);
        BigTextStyle style = new BigTextStyle();
        style.bigText(message2);
        mBuilder.setStyle(style);
        mBuilder.setContentText(message2);
        mBuilder.setTicker(message2);
        mBuilder.priority = notification.getPriority();

        android.app.Notification notif = mBuilder.build();

        // The support library's "android.support.useSideChannel" extra decides whether the
        // notification goes to the side-channel queue or directly to the system manager.
        boolean useSideChannel = false;
        Bundle extras = notif.extras;
        if (extras != null) {
          useSideChannel = extras.getBoolean("android.support.useSideChannel");
        }
        if (useSideChannel) {
          notificationManagerCompat.pushSideChannelTask(
            new NotificationManagerWrapper.NotifyTask(getPackageName(), id, messageType, notif));
          notificationManagerCompat.systemManager.cancel(messageType, id);
        } else {
          notificationManagerCompat.systemManager.notify(messageType, id, notif);
        }

      } else {
        NotificationManager notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager == null) {
          errorLogger.logWarning(TAG, "Ignoring push notification because notificationManager is NULL");
        } else {
          notificationManager.cancel(messageType, id);
          String channelDescription = getString(R.string.notification_desc);
          // createNotificationChannel with an id that already exists updates that channel instead
          // of adding another, so repeating this on each push only refreshes its name and
          // description.
          NotificationChannel mChannel = new NotificationChannel("4569", getResources().getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT);
          mChannel.enableVibration(true);
          mChannel.setDescription(channelDescription);
          notificationManager.createNotificationChannel(mChannel);

          String message2 = notification.getDescription();
          NotificationBuilder mBuilder = new NotificationBuilder(this, null);
          mBuilder.notification.icon = R.mipmap.ic_launcher;
          mBuilder.setContentTitle(getString(R.string.app_name));
          mBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
          mBuilder.setAutoCancel(true);
          mBuilder.contentIntent = createContentIntent(notification);
          BigTextStyle style = new BigTextStyle();
          style.bigText(message2);
          mBuilder.setStyle(style);
          mBuilder.setContentText(message2);
          mBuilder.setTicker(message2);
          mBuilder.priority = notification.getPriority();
          // This id must match the channel created above, or Android O and later will not post the
          // notification.
          mBuilder.channelId = "4569";

          notificationManager.notify(messageType, id, mBuilder.build());
        }
      }

      errorLogger.leaveBreadcrumb(TAG, "Notification Sent");
    }

    // Each analytics property is added only when its value is non-empty, so a notification without
    // a booking id adds no "booking_id" key.
    HashMap<String, String> properties = new HashMap<>();
    String messageType = notification.getMessageType();
    if (!TextUtils.isEmpty(messageType)) properties.put("notification-type", messageType);
    String userId = notification.getTravelerId();
    if (!TextUtils.isEmpty(userId)) properties.put("traveller-id", userId);
    if (notification instanceof BookingNotification) {
      String bookingId = ((BookingNotification) notification).getBookingId();
      if (!TextUtils.isEmpty(bookingId)) properties.put("booking_id", bookingId);
    }
    Analytics analytics = Analytics.INSTANCE;
  }

  /**
   * Builds the tap action that reopens the app at the splash screen, with the notification and the
   * current user id as extras. The notification id is also the PendingIntent request code, so each
   * id gets its own intent. FLAG_CANCEL_CURRENT replaces an older intent with the same id so its
   * extras are current. Android 12 (S) and later require a mutability flag, which is why
   * FLAG_IMMUTABLE is added there.
   */
  public final PendingIntent createContentIntent(Notification notification) {
    Bundle bundle = new Bundle();
    int flags = PendingIntent.FLAG_CANCEL_CURRENT;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) flags |= PendingIntent.FLAG_IMMUTABLE;
    PendingIntent contentIntent;
    int id = notification.getNotificationId();
    Intent nfc_intent = new Intent(this, SplashScreenActivity.class);
    // An invalid notification is not attached, and the activity then receives only the traveler
    // id.
    if (notification.isValid()) nfc_intent.putExtra(HomeNavigation.NOTIFICATION_KEY, notification);
    nfc_intent.putExtra(HomeNavigation.TRAVELER_ID_KEY, SessionManager.getUserId());
    nfc_intent.putExtras(bundle);
    // NEW_TASK lets the activity start from outside an existing task, and CLEAR_TASK discards any
    // existing task so the app starts again from the splash screen.
    nfc_intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
    contentIntent = PendingIntent.getActivity(this, id, nfc_intent, flags);
    return contentIntent;
  }

  @Override
  public void onNewToken(String token) {
    // Firebase calls this when the token changes. The token is saved under "gcm_token" first, and
    // then PushTokenRegistrar is asked to register it.
    AppPreferences.getInstance(this).edit().putString("gcm_token", token).apply();
    PushTokenRegistrar.registerPushToken(getApplicationContext());
  }
}
