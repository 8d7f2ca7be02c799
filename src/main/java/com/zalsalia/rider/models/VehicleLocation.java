/*
 * Holds a vehicle's reported position, speed, bearing, accuracy and connection flag. Its Gson
 * TypeAdapter accepts an empty JSON array in place of the object and maps it to the all-zero EMPTY
 * location. Any other input goes to the wrapped delegate adapter, and writing always goes through
 * the delegate.
 */
package com.zalsalia.rider.models;

import android.os.Parcelable;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import com.google.gson.annotations.SerializedName;

import java.io.IOException;

public abstract class VehicleLocation implements Parcelable {

    // Location with all values zeroed, used when an empty JSON array is received
    public static VehicleLocation EMPTY =
            new AutoValue_VehicleLocation(0, 0, 0, 0F, 0F, false);


    @SerializedName("accuracy") public abstract float getAccuracy();

    /**
     * Bearing is a boxed Float, so it can be null, and toBuilder lets a copy be made with only the
     * bearing replaced.
     */
    @SerializedName("bearing") public abstract Float getBearing();

    @SerializedName("connected") public abstract boolean isConnected();

    @SerializedName("latitude") public abstract double getLatitude();

    @SerializedName("longitude") public abstract double getLongitude();

    @SerializedName("speed") public abstract float getSpeed();

    public abstract VehicleLocationBuilder toBuilder();

    public static abstract class VehicleLocationBuilder {
        public abstract VehicleLocationBuilder bearing(Float bearing);

        public abstract VehicleLocation build();
    }

    public static class VehicleLocationAdapter extends TypeAdapter<VehicleLocation> {

        public final TypeAdapter<VehicleLocation> delegate;

        public VehicleLocationAdapter(TypeAdapter<VehicleLocation> delegate) {
            this.delegate = delegate;
        }

        @Override
        public VehicleLocation read(JsonReader reader) throws IOException {
            // Only an empty array is handled here: after beginArray, endArray throws
            // IllegalStateException if elements follow.
            if (reader.hasNext() && reader.peek() == JsonToken.BEGIN_ARRAY) {
                reader.beginArray();
                reader.endArray();
                return VehicleLocation.EMPTY;
            } else {
                return delegate.read(reader);
            }
        }

        @Override
        public void write(JsonWriter out, VehicleLocation value) throws IOException {
            // EMPTY is written as an ordinary object, not as an array.
            delegate.write(out, value);
        }
    }
}
