/*
 * Stand-in for the support-chat SDK's generic data (see prefs.StoreEditor): the anonymous user,
 * routes, headers, notification texts and key mapping its web chat hands the app, each as text.
 */
package sdkdata;

import org.json.JSONObject;

public class GenericDataManager {
    public volatile String anonUserId;
    public volatile String pollingRoute;
    public volatile String pushTokenSyncRoute;
    public volatile String networkHeaders;
    public volatile String notificationContent;
    public volatile String userDataKeyMapping;

    /** The key's text, or an empty text when the data has none. */
    public String readString(String key, JSONObject data) {
        return data.optString(key, "");
    }

    /** The key's object as JSON text, or "{}" when the data has none. */
    public String readJson(String key, JSONObject data) {
        JSONObject value = data.optJSONObject(key);
        return value == null ? "{}" : value.toString();
    }

    public void setAnonUserId(String anonUserId) {
        this.anonUserId = anonUserId;
    }

    public void setPollingRoute(String pollingRoute) {
        this.pollingRoute = pollingRoute;
    }

    public void setPushTokenSyncRoute(String pushTokenSyncRoute) {
        this.pushTokenSyncRoute = pushTokenSyncRoute;
    }

    public void setNetworkHeaders(String networkHeaders) {
        this.networkHeaders = networkHeaders;
    }

    public void setNotificationContent(String notificationContent) {
        this.notificationContent = notificationContent;
    }

    public void setUserDataKeyMapping(String userDataKeyMapping) {
        this.userDataKeyMapping = userDataKeyMapping;
    }
}
