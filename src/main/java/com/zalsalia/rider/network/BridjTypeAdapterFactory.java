package com.zalsalia.rider.network;

import com.google.gson.TypeAdapterFactory;

/**
 * Hands Gson the JSON adapters of the app's models.
 */
public abstract class BridjTypeAdapterFactory implements TypeAdapterFactory
{
    public static TypeAdapterFactory create()
    {
        return new AutoValueGson_BridjTypeAdapterFactory();
    }
}
