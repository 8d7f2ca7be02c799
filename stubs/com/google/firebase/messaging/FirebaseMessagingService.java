/*
 * Stand-in for Firebase Cloud Messaging's service (Firebase is not served as a jar; push is a
 * service that is not rebuilt): the platform service the app's listener extends. Nothing delivers
 * messages or tokens here; a caller hands them to onMessageReceived and onNewToken.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
