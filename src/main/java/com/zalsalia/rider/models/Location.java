/*
 * Mutable Parcelable place with a name and coordinates held as strings, plus a Gson deserializer
 * that unwraps a Location from the "data" member of an API response. The deserializer tells apart
 * a missing "data" key, an explicit JSON null and an object, so an explicit null gives an empty
 * Location instead of null.
 */
package com.zalsalia.rider.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalsalia.rider.network.ApiResponse;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.google.gson.JsonNull;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public final class Location implements Parcelable {
    @SerializedName("name")
    public String name;

    @SerializedName("latitude")
    public String latitude;

    @SerializedName("longitude")
    public String longitude;

    public Location() {/* NOP */}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.latitude);
        dest.writeString(this.longitude);
    }

    public Location(Parcel in) {
        this.name = in.readString();
        this.latitude = in.readString();
        this.longitude = in.readString();
    }

    public static final Parcelable.Creator<Location> CREATOR = new Parcelable.Creator<Location>() {
        @Override
        public Location createFromParcel(Parcel source) {
            return new Location(source);
        }

        @Override
        public Location[] newArray(int size) {
            return new Location[size];
        }
    };

    public static class Deserializer extends ApiResponse.WrappedApiResponseDeserializer {

        /**
         * Generic response type, captured through an anonymous TypeToken subclass because generic
         * arguments are erased at runtime.
         */
        public static final Type responseType = new TypeToken<ApiResponse<Location>>() {}.getType();

        public Deserializer() {
            // Hands the superclass Location.class as the target type.
            super(Location.class);
        }

        /**
         * There are four outcomes. Object data is parsed with Gson, JSON null gives an empty
         * Location, any other data gives null, and a missing "data" key defers to the superclass.
         */
        @Override
        public Object parseData(JsonObject json) {
            // A missing key gives Java null here, but an explicit "data": null arrives as a
            // JsonNull element, which is why the two cases are tested separately below.
            final JsonElement data = json.has("data") ? json.get("data") : null;
            Location location = null;

            // Arrays and primitive values match neither inner branch, so location stays null for
            // them.
            if (data != null) {
                if (data instanceof JsonObject) {
                    // Parses with the superclass's Gson instance rather than a new one.
                    location = getGson().fromJson(data, Location.class);
                } else if (data instanceof JsonNull) {
                    location = new Location();
                }
            } else {
                // The cast requires the superclass to return a Location or null; any other type
                // throws ClassCastException.
                location = (Location) super.parseData(json);
            }

            return location;
        }
    }
}
