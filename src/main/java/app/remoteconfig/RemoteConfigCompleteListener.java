package app.remoteconfig;

import android.app.Activity;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.zalsalia.rider.models.UpdateConfig;

import java.util.Map;

/**
 * Reads the app-update settings from a finished remote-config fetch, each value under its
 * UpdateConfig JSON name, and hands them to the callback on the activity's main thread.
 */
public class RemoteConfigCompleteListener implements FirebaseRemoteConfig.OnCompleteListener {
    public final FirebaseRemoteConfig remoteConfig;
    public final UpdateConfigCallback callback;
    public final Activity activity;

    public RemoteConfigCompleteListener(FirebaseRemoteConfig remoteConfig, UpdateConfigCallback callback, Activity activity) {
        this.remoteConfig = remoteConfig;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void onComplete(boolean successful) {
        if (!successful) {
            activity.runOnUiThread(callback::onConfigFetchFailed);
            return;
        }
        JsonObject json = new JsonObject();
        for (Map.Entry<String, String> value : remoteConfig.getAll().entrySet()) {
            json.add(value.getKey(), toJson(value.getValue()));
        }
        UpdateConfig updateConfig = new Gson().fromJson(json, UpdateConfig.class);
        activity.runOnUiThread(() -> callback.onConfigFetched(updateConfig));
    }

    /** A value that reads as JSON (a number, a list) is kept as such; anything else is text. */
    private static JsonElement toJson(String value) {
        try {
            return JsonParser.parseString(value);
        } catch (JsonParseException e) {
            return new JsonPrimitive(value);
        }
    }
}
