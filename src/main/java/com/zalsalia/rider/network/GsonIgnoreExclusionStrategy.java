package com.zalsalia.rider.network;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

/**
 * Keeps Android's parcel creators and framework objects out of the JSON the models read and
 * write.
 */
public class GsonIgnoreExclusionStrategy implements ExclusionStrategy
{
    @Override
    public boolean shouldSkipField( FieldAttributes f )
    {
        return shouldSkipClass( f.getDeclaredClass() );
    }

    @Override
    public boolean shouldSkipClass( Class< ? > clazz )
    {
        return android.os.Parcelable.Creator.class.isAssignableFrom( clazz )
                || android.content.Context.class.isAssignableFrom( clazz );
    }
}
