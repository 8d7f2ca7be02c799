/*
 * Builds the JSON body of a lockout check; newInstance always sends the platform "android" and the
 * app version as the string "123".
 */
package com.zalsalia.rider.network;

import com.google.gson.annotations.SerializedName;

/**
 * Asks whether this app version may still be used.
 */
public class LockoutPayload
{
    @SerializedName( "platform" )
    public String platform;

    @SerializedName( "app_version" )
    public String appVersion;

    public static LockoutPayload newInstance()
    {
        final LockoutPayload payload = new LockoutPayload();
        payload.platform = "android";
        payload.appVersion = String.valueOf( 123 );
        return payload;
    }
}
