/*
 * Converts ServiceWindow values to and from a JSON object with an id and the two bounds
 * lower_bound and upper_bound. $AutoValue_ServiceWindow forwards its three components to its
 * superclass. The nested ServiceWindowTypeAdapter writes all three keys every time and reads them
 * in any order, skipping nulls and unknown keys, before building an AutoValue_ServiceWindow.
 */
package com.zalsalia.rider.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public abstract class $AutoValue_ServiceWindow extends $$AutoValue_ServiceWindow {
    public $AutoValue_ServiceWindow(
            long id,
            String lowerBound,
            String upperBound) {
        super(id, lowerBound, upperBound);
    }

    public static final class ServiceWindowTypeAdapter extends TypeAdapter<ServiceWindow> {
        public final TypeAdapter<Long> idAdapter;
        public final TypeAdapter<String> lowerBoundAdapter;
        public final TypeAdapter<String> upperBoundAdapter;

        /**
         * Delegates are fetched once here and reused by every write and read on this adapter.
         */
        public ServiceWindowTypeAdapter(Gson gson) {
            this.idAdapter = gson.getAdapter(Long.class);
            this.lowerBoundAdapter = gson.getAdapter(String.class);
            this.upperBoundAdapter = gson.getAdapter(String.class);
        }

        @Override
        public void write(JsonWriter jsonWriter, ServiceWindow object) throws IOException {
            jsonWriter.beginObject();
            // None of the keys is conditional, so a null bound is still passed to the String
            // adapter.
            jsonWriter.name("id");
            this.idAdapter.write(jsonWriter, object.getId());
            jsonWriter.name("lower_bound");
            this.lowerBoundAdapter.write(jsonWriter, object.getLowerBound());
            jsonWriter.name("upper_bound");
            this.upperBoundAdapter.write(jsonWriter, object.getUpperBound());
            jsonWriter.endObject();
        }

        @Override
        public ServiceWindow read(JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            // The bounds are kept as strings exactly as read; no parsing is done and no ordering
            // between lower and upper is checked.
            long id = 0;
            String lowerBound = null;
            String upperBound = null;
            while (jsonReader.hasNext()) {
                String label = jsonReader.nextName();
                // Skipping JSON nulls keeps the defaults and prevents unboxing a null into the
                // primitive id.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (label) {
                    case "id":
                        id = this.idAdapter.read(jsonReader);
                        break;
                    case "lower_bound":
                        lowerBound = this.lowerBoundAdapter.read(jsonReader);
                        break;
                    case "upper_bound":
                        upperBound = this.upperBoundAdapter.read(jsonReader);
                        break;
                    default:
                        // Unknown keys are skipped with their whole value.
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();
            return new AutoValue_ServiceWindow(
                    id,
                    lowerBound,
                    upperBound);
        }
    }

}
