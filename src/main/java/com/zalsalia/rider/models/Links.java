/*
 * Parcelable wrapper around a JSON "self" link, with a helper that reduces that link to its
 * origin.
 */
package com.zalsalia.rider.models;

import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import okhttp3.HttpUrl;

public abstract class Links implements Parcelable {

    @SerializedName("self")
    public abstract String getSelf();

    /**
     * Rebuilds the 'self' link from selected parts of the parsed URL.
     */
    public String getNormalizedSelf() {
        // HttpUrl.get throws IllegalArgumentException unless self is an http or https URL. Because
        // only scheme, credentials, host and port are copied, the path, query and fragment are
        // dropped, and the result ends in the root path "/".
        final String self = getSelf();
        HttpUrl httpUrl = HttpUrl.get(self);

        HttpUrl.Builder builder = new HttpUrl.Builder();
        builder.scheme(httpUrl.scheme());
        builder.username(httpUrl.username());
        builder.password(httpUrl.password());
        builder.host(httpUrl.host());
        builder.port(httpUrl.port());
        return builder.build().toString();
    }
}
