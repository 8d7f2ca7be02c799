/*
 * Converts ServiceWindows values to and from a JSON object with an id, lower_bound and upper_bound
 * strings, and an optional list of ServiceOfferings under offerings. $AutoValue_ServiceWindows
 * forwards its four components to its superclass. The nested GsonTypeAdapter takes its delegates
 * from a Gson instance at construction. Each offering in the list is encoded by the
 * ServiceOfferings adapter from that same instance. write omits offerings only when null, and read
 * fills defaults for absent keys before building an AutoValue_ServiceWindows.
 */
package com.zalsalia.rider.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

public abstract class $AutoValue_ServiceWindows extends $$AutoValue_ServiceWindows {
    public $AutoValue_ServiceWindows(
            long id,
            String lower_bound,
            String upper_bound,
            List<ServiceOfferings> offerings) {
        super(id, lower_bound, upper_bound, offerings);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<ServiceWindows> {
        public final TypeAdapter<Long> idAdapter;
        public final TypeAdapter<String> lower_boundAdapter;
        public final TypeAdapter<String> upper_boundAdapter;
        /**
         * Holds the list adapter, which handles the surrounding JSON array and delegates each
         * element to the ServiceOfferings adapter.
         */
        public final TypeAdapter<List<ServiceOfferings>> offeringsAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.idAdapter = gson.getAdapter(Long.class);
            this.lower_boundAdapter = gson.getAdapter(String.class);
            this.upper_boundAdapter = gson.getAdapter(String.class);
            // The TypeToken subclass preserves List<ServiceOfferings>, which a class literal
            // cannot express, so elements are read as ServiceOfferings.
            this.offeringsAdapter = gson.getAdapter(new TypeToken<List<ServiceOfferings>>() {
            });
        }

        @Override
        public void write(JsonWriter jsonWriter, ServiceWindows object) throws IOException {
            jsonWriter.beginObject();
            // id and both bounds are written unconditionally; offerings is the only optional key.
            jsonWriter.name("id");
            this.idAdapter.write(jsonWriter, object.getId());
            jsonWriter.name("lower_bound");
            this.lower_boundAdapter.write(jsonWriter, object.getLowerBound());
            jsonWriter.name("upper_bound");
            this.upper_boundAdapter.write(jsonWriter, object.getUpperBound());
            // A null list is left out, while an empty list is still written as an empty array, so
            // null and empty stay distinct after a write and read.
            if (object.getOfferings() != null) {
                jsonWriter.name("offerings");
                this.offeringsAdapter.write(jsonWriter, object.getOfferings());
            }
            jsonWriter.endObject();
        }

        @Override
        public ServiceWindows read(JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            // A missing id reads as 0, and a missing offerings key leaves the list null rather
            // than empty.
            long id = 0;
            String lower_bound = null;
            String upper_bound = null;
            List<ServiceOfferings> offerings = null;
            while (jsonReader.hasNext()) {
                String label = jsonReader.nextName();
                // JSON nulls are skipped before dispatch so the Long adapter never returns null
                // into the primitive id.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (label) {
                    case "id":
                        id = this.idAdapter.read(jsonReader);
                        break;
                    case "lower_bound":
                        lower_bound = this.lower_boundAdapter.read(jsonReader);
                        break;
                    case "upper_bound":
                        upper_bound = this.upper_boundAdapter.read(jsonReader);
                        break;
                    case "offerings":
                        // Reads the entire array, one ServiceOfferings object per element, before
                        // the loop moves to the next key.
                        offerings = this.offeringsAdapter.read(jsonReader);
                        break;
                    default:
                        // Unknown keys are skipped whole, nested content included.
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();
            // The collected values are passed in constructor order: id, lower_bound, upper_bound,
            // offerings.
            return new AutoValue_ServiceWindows(
                    id,
                    lower_bound,
                    upper_bound,
                    offerings);
        }
    }

}
