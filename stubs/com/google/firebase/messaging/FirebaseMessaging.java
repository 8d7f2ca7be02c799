/*
 * Stand-in for Firebase Cloud Messaging's token source (Firebase is not served as a jar; push is a
 * service that is not rebuilt): the device's registration token, a random id made when first asked
 * for. deleteToken drops it, so the next getToken makes a new one, as the push service does when
 * it rotates a token before handing it to onNewToken.
 */
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private String token;

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public synchronized Task<String> getToken() {
        if (token == null) {
            token = UUID.randomUUID().toString();
        }
        return Tasks.forResult(token);
    }

    public synchronized void deleteToken() {
        token = null;
    }
}
