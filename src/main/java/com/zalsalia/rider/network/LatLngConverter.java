/*
 * Converts Google Maps LatLng values to and from two-element JSON arrays for Gson, swapping the
 * order both ways so that the array leads with longitude.
 */
package com.zalsalia.rider.network;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * A map point in the API's JSON: [longitude, latitude], the order of its "point" fields.
 */
public class LatLngConverter implements JsonSerializer< LatLng >, JsonDeserializer< LatLng >
{
    @Override
    public JsonElement serialize( LatLng src, Type typeOfSrc, JsonSerializationContext context )
    {
        final JsonArray point = new JsonArray();
        // Longitude goes first, the reverse of the LatLng constructor's order.
        point.add( src.longitude );
        point.add( src.latitude );
        return point;
    }

    @Override
    public LatLng deserialize( JsonElement json, Type typeOfT, JsonDeserializationContext context )
            throws JsonParseException
    {
        // Anything but an array of exactly two elements fails with JsonParseException, for example
        // an object or a three-element array.
        if ( !json.isJsonArray() || json.getAsJsonArray().size() != 2 )
        {
            throw new JsonParseException( "A point is [longitude, latitude]: " + json );
        }
        final JsonArray point = json.getAsJsonArray();
        // Index 1 is the latitude: [151.2, -33.8] becomes LatLng(-33.8, 151.2).
        return new LatLng( point.get( 1 ).getAsDouble(), point.get( 0 ).getAsDouble() );
    }
}
