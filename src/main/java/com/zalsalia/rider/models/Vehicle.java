/*
 * Describes a vehicle as read from JSON: a bridj number, color, id, make, model, license number,
 * note, and Wi-Fi SSID, password and security, all as strings, parcelable between Android
 * components.
 */
package com.zalsalia.rider.models;

import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public abstract class Vehicle implements Parcelable {

    @SerializedName("bridj_number") public abstract String getBridjNumber();

    @SerializedName("color") public abstract String getColor();

    @SerializedName("id") public abstract String getId();

    @SerializedName("license_number") public abstract String getLicenseNumber();

    @SerializedName("make") public abstract String getMake();

    @SerializedName("model") public abstract String getModel();

    @SerializedName("note") public abstract String getNote();

    @SerializedName("wifi_ssid") public abstract String getWifiSsid();

    @SerializedName("wifi_password") public abstract String getWifiPassword();

    @SerializedName("wifi_security") public abstract String getWifiSecurity();
}
