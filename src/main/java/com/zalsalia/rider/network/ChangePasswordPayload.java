/*
 * Carries a password change to the server as JSON, with Gson taking the keys from the
 * @SerializedName annotations; newInstance fills the three fields in argument order.
 */
package com.zalsalia.rider.network;

import com.google.gson.annotations.SerializedName;

/**
 * A password change: the current password, the new one and its confirmation.
 */
public class ChangePasswordPayload
{
    @SerializedName( "current_password" )
    public String currentPassword;

    @SerializedName( "password" )
    public String password;

    @SerializedName( "password_confirmation" )
    public String passwordConfirmation;

    /**
     * Copies the arguments as given; nothing here checks that the new password and its
     * confirmation match.
     */
    public static ChangePasswordPayload newInstance( String current, String password, String confirm )
    {
        final ChangePasswordPayload payload = new ChangePasswordPayload();
        payload.currentPassword = current;
        payload.password = password;
        payload.passwordConfirmation = confirm;
        return payload;
    }
}
