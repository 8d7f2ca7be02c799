/*
 * Converts SavedLocation values to and from a JSON object with the keys category, address,
 * latitude and longitude. $AutoValue_SavedLocation passes its four components to its superclass.
 * The nested SavedLocationTypeAdapter does the JSON work with delegate adapters taken once from a
 * Gson instance. write always emits all four keys in that order. read tolerates any key order,
 * unknown keys and nulls, then builds an AutoValue_SavedLocation.
 */
package com.zalsalia.rider.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public abstract class $AutoValue_SavedLocation extends $$AutoValue_SavedLocation {
    public $AutoValue_SavedLocation(
            String category,
            String address,
            double latitude,
            double longitude) {
        super(category, address, latitude, longitude);
    }

    public static final class SavedLocationTypeAdapter extends TypeAdapter<SavedLocation> {
        public final TypeAdapter<String> categoryAdapter;
        public final TypeAdapter<String> addressAdapter;
        public final TypeAdapter<Double> latitudeAdapter;
        public final TypeAdapter<Double> longitudeAdapter;

        /**
         * The delegates are fetched once per adapter instance and shared by every later write and
         * read.
         */
        public SavedLocationTypeAdapter(Gson gson) {
            this.categoryAdapter = gson.getAdapter(String.class);
            this.addressAdapter = gson.getAdapter(String.class);
            this.latitudeAdapter = gson.getAdapter(Double.class);
            this.longitudeAdapter = gson.getAdapter(Double.class);
        }

        @Override
        public void write(JsonWriter jsonWriter, SavedLocation object) throws IOException {
            jsonWriter.beginObject();
            // No key is conditional here, unlike the id and self keys of Price, so category and
            // address are passed to their adapter whatever their value.
            jsonWriter.name("category");
            this.categoryAdapter.write(jsonWriter, object.getCategory());
            jsonWriter.name("address");
            this.addressAdapter.write(jsonWriter, object.getAddress());
            jsonWriter.name("latitude");
            this.latitudeAdapter.write(jsonWriter, object.getLatitude());
            jsonWriter.name("longitude");
            this.longitudeAdapter.write(jsonWriter, object.getLongitude());
            jsonWriter.endObject();
        }

        @Override
        public SavedLocation read(JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            String category = null;
            String address = null;
            // An absent or null coordinate stays 0.0, so {"category":"home","address":"x"} reads
            // back with latitude and longitude both 0.0, which looks the same as coordinates that
            // were sent as 0.
            double latitude = 0.0;
            double longitude = 0.0;
            while (jsonReader.hasNext()) {
                String label = jsonReader.nextName();
                // The null check must come before the switch, because the Double adapters return
                // null for JSON null and assigning that to latitude or longitude would throw on
                // unboxing.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (label) {
                    case "category":
                        category = this.categoryAdapter.read(jsonReader);
                        break;
                    case "address":
                        address = this.addressAdapter.read(jsonReader);
                        break;
                    case "latitude":
                        latitude = this.latitudeAdapter.read(jsonReader);
                        break;
                    case "longitude":
                        longitude = this.longitudeAdapter.read(jsonReader);
                        break;
                    // Unknown keys are skipped together with their whole value, so extra fields do
                    // not stop the other four from being read.
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
            // The reader must leave the object through endObject after the loop so that it is
            // positioned correctly for the caller.
            jsonReader.endObject();
            return new AutoValue_SavedLocation(
                    category,
                    address,
                    latitude,
                    longitude);
        }
    }

}
