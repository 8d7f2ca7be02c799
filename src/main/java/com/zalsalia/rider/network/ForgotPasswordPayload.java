package com.zalsalia.rider.network;

import com.google.gson.annotations.SerializedName;

/**
 * Asks the server to send a password reset to the email address.
 */
public class ForgotPasswordPayload
{
    @SerializedName( "email" )
    public String email;

    public static ForgotPasswordPayload newInstance( String email )
    {
        final ForgotPasswordPayload payload = new ForgotPasswordPayload();
        payload.email = email;
        return payload;
    }
}
