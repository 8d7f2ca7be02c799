package com.zalsalia.rider.models;

import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import rj.s_2;

/**
 * Holds the resource's "self" link as returned in JSON.
 */
public abstract class Links implements Parcelable {

    @SerializedName("self")
    public abstract String getSelf();

    /**
     * Rebuilds the 'self' link from selected parts of the parsed URL.
     */
    public String getNormalizedSelf() {
        final String self = getSelf();
        s_2 httpUrl = s_2.h(self);

        s_2.a_2 builder = new s_2.a_2();
        builder.j(httpUrl.b);
        builder.k(httpUrl.c);
        builder.g(httpUrl.d);
        builder.e(httpUrl.e);
        builder.h(httpUrl.f);
        return builder.b().j;
    }
}
