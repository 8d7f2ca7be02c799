/*
 * Parses a JSON payload of SDK settings and passes six of its fields to the generic data manager.
 * Three are read as strings (anon user id, polling route, push token sync route). Three are read
 * as JSON (network headers, notification content, user data key mapping).
 */
package webchat;

import app.splash.Logger2;
import sdkdata.GenericDataManager;
import app.permissions.StringUtils;

import org.json.JSONObject;

public class GenericDataParser implements Runnable {

    public final WebChatDependencies deps;
    public final String payload;

    public GenericDataParser(WebChatDependencies dependencies, String values) {
        this.deps = dependencies;
        this.payload = values;
    }

    @Override
    public void run() {
        GenericDataManager genericData = deps.genericData;
        String values = this.payload;
        // Empty or non-JSON payloads are dropped here without logging, before any setter runs.
        if (!StringUtils.isEmpty(values) && StringUtils.isValidJson(values)) {
            try {
                JSONObject data = new JSONObject(values);
                genericData.setAnonUserId(genericData.readString("anon_user_id", data));
                genericData.setPollingRoute(genericData.readString("polling_route", data));
                genericData.setPushTokenSyncRoute(genericData.readString("push_token_sync_route", data));
                genericData.setNetworkHeaders(genericData.readJson("network_headers", data));
                genericData.setNotificationContent(genericData.readJson("notification_content", data));
                genericData.setUserDataKeyMapping(genericData.readJson("user_data_key_mapping", data));
            } catch (Exception e) {
                Logger2.error("genricDataMngr", "Unable to parse the generic sdk data", e);
            }
        }
    }
}
