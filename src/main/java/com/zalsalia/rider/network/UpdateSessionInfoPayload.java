/*
 * Builds the JSON body for a session-info update from the running device: fixed app version
 * values, a push token from AppPreferences, whether touch exploration is on, and the device
 * position when one is known.
 */
package com.zalsalia.rider.network;

import android.content.Context;
import android.view.accessibility.AccessibilityManager;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

import app.rider.support.AppPreferences;

public class UpdateSessionInfoPayload {

    @SerializedName("app_version")
    public String     app_version;

    @SerializedName("app_version_name")
    public String     app_version_name;

    @SerializedName("push_token")
    public String     push_token;

    @SerializedName("screen_reader_accessibility_enabled")
    public boolean    screen_reader_accessibility_enabled;

    /**
     * For latitude -33.9 and longitude 151.2 this holds [151.2, -33.9], boxed Doubles in an Object
     * array.
     */
    @SerializedName("device_location_point")
    public Object[] device_location_point;

    public static UpdateSessionInfoPayload newInstance(Context context, LatLng deviceLatLng){

        UpdateSessionInfoPayload request = new UpdateSessionInfoPayload();

        // Version code and name are literal constants here rather than read from the installed
        // package.
        request.app_version = String.valueOf(123);
        request.app_version_name = "11.2.0";
        request.push_token = AppPreferences.getInstance(context).getOrCreateGcmToken();
        AccessibilityManager accessibilityMgr = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        // Touch exploration is turned on by screen readers, so this flag reports whether one is
        // active.
        request.screen_reader_accessibility_enabled = accessibilityMgr.isTouchExplorationEnabled();

        // Without a location the array stays null; with one it holds two values, longitude first and
        // latitude second.
        if(deviceLatLng != null)
            request.device_location_point = Arrays.asList(deviceLatLng.longitude, deviceLatLng.latitude).toArray();

        return request;
    }
}
