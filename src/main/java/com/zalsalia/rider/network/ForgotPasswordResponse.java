/*
 * Holds the message the server returns for a password reset request. Its Deserializer passes this
 * class to WrappedApiResponseDeserializer, and TYPE_TOKEN gives the full
 * ApiResponse<ForgotPasswordResponse> type, which a raw class could not express.
 */
package com.zalsalia.rider.network;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * The server's answer to a password reset request.
 */
public class ForgotPasswordResponse
{
    @SerializedName( "message" )
    public String message;

    public static class Deserializer extends ApiResponse.WrappedApiResponseDeserializer< ForgotPasswordResponse >
    {
        public static final Type TYPE_TOKEN = new TypeToken< ApiResponse< ForgotPasswordResponse > >() {}.getType();

        public Deserializer()
        {
            super( ForgotPasswordResponse.class );
        }
    }
}
