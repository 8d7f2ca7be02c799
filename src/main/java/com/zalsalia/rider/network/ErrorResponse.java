/*
 * Builds an ErrorResponse by hand from a refused request's JSON body, so callers get the same list
 * of messages whichever of the two shapes the server sends.
 */
package com.zalsalia.rider.network;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * The error messages of a refused request. The server sends them as an array of strings, or as a
 * single string.
 */
public class ErrorResponse
{
    public List< String > errors;

    public static class Deserializer implements JsonDeserializer< ErrorResponse >
    {
        public static final Type TYPE_TOKEN = ErrorResponse.class;

        @Override
        public ErrorResponse deserialize( JsonElement json, Type typeOfT, JsonDeserializationContext context )
                throws JsonParseException
        {
            final ErrorResponse response = new ErrorResponse();
            // The list is created before the shape check, so a JSON null or an empty array still
            // gives an empty list rather than null.
            response.errors = new ArrayList<>();
            if ( json.isJsonArray() )
            {
                for ( JsonElement error : json.getAsJsonArray() )
                {
                    // Each element is read with getAsString, so ["a", 2] gives the messages "a"
                    // and "2".
                    response.errors.add( error.getAsString() );
                }
            }
            else if ( !json.isJsonNull() )
            {
                response.errors.add( json.getAsString() );
            }
            return response;
        }
    }
}
