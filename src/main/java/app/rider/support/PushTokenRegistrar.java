package app.rider.support;

import android.content.Context;
import android.content.Intent;

import com.zalsalia.rider.services.RegistrationIntentService;

/**
 * Starts the registration work for the app's push token: it stores a new token, sends it in the
 * session update when the rider is logged in, and hands it to the support chat.
 */
public final class PushTokenRegistrar {
    private PushTokenRegistrar() {
    }

    public static void registerPushToken(Context context) {
        Intent intent = new Intent()
                .putExtra("push_token_key", AppPreferences.getInstance(context).getOrCreateGcmToken());
        RegistrationIntentService.enqueueRegistration(context, intent);
    }
}
