/*
 * Stand-in for Firebase Cloud Messaging's RemoteMessage (Firebase is not served as a jar; push is a
 * service that is not rebuilt): a data message's key-value payload.
 */
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {
    private final Map<String, String> data;

    public RemoteMessage(Map<String, String> data) {
        this.data = Collections.unmodifiableMap(new HashMap<>(data));
    }

    public Map<String, String> getData() {
        return data;
    }
}
