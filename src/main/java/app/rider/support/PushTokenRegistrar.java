package app.rider.support;

import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessaging;
import com.zalsalia.rider.services.RegistrationIntentService;

/**
 * Starts the registration work for the device's push token: a token other than the stored one is
 * stored, sent in the session update when the rider is logged in, and handed to the support chat.
 */
public final class PushTokenRegistrar {
    private PushTokenRegistrar() {
    }

    public static void registerPushToken(Context context) {
        FirebaseMessaging.getInstance().getToken().addOnSuccessListener(token -> {
            Intent intent = new Intent().putExtra("push_token_key", token);
            RegistrationIntentService.enqueueRegistration(context, intent);
        });
    }
}
