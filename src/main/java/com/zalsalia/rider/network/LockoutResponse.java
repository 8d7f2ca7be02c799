package com.zalsalia.rider.network;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * Whether the server has locked this app version out. A default response is not locked out.
 */
public class LockoutResponse
{
    @SerializedName( "locked_out" )
    public boolean lockedOut;

    public boolean isLockedOut()
    {
        return lockedOut;
    }

    public static class Deserializer extends ApiResponse.WrappedApiResponseDeserializer< LockoutResponse >
    {
        public static final Type TYPE_TOKEN = new TypeToken< ApiResponse< LockoutResponse > >() {}.getType();

        public Deserializer()
        {
            super( LockoutResponse.class );
        }
    }
}
