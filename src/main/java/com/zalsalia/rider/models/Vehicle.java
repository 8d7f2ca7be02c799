package com.zalsalia.rider.models;

import android.os.Parcelable;

import json.JsonName;

/**
 * Every value, the numbers included, is a string, so bridj_number and license_number keep any
 * leading zeros or letters.
 */
public abstract class Vehicle implements Parcelable {

    @JsonName("bridj_number") public abstract String getBridjNumber();

    @JsonName("color") public abstract String getColor();

    @JsonName("id") public abstract String getId();

    @JsonName("license_number") public abstract String getLicenseNumber();

    @JsonName("make") public abstract String getMake();

    @JsonName("model") public abstract String getModel();

    @JsonName("note") public abstract String getNote();

    @JsonName("wifi_ssid") public abstract String getWifiSsid();

    @JsonName("wifi_password") public abstract String getWifiPassword();

    @JsonName("wifi_security") public abstract String getWifiSecurity();
}
