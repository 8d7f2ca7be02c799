/*
 * Converts ServiceLocation values to and from a JSON object holding a name, an optional note and a
 * point given as a JSON array of numbers. $AutoValue_ServiceLocation forwards its three components
 * to its superclass. The nested GsonTypeAdapter reads and writes those keys through delegates
 * obtained from a Gson instance at construction, then builds an AutoValue_ServiceLocation.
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

public abstract class $AutoValue_ServiceLocation extends $$AutoValue_ServiceLocation {
    public $AutoValue_ServiceLocation(
            String name,
            String note,
            List<Double> point) {
        super(name, note, point);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<ServiceLocation> {
        public final TypeAdapter<String> nameAdapter;
        public final TypeAdapter<String> noteAdapter;
        public final TypeAdapter<List<Double>> pointAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.nameAdapter = gson.getAdapter(String.class);
            this.noteAdapter = gson.getAdapter(String.class);
            // The anonymous TypeToken subclass keeps the generic List<Double> type, which a class
            // literal would lose to erasure, so Gson returns an adapter that reads each element as
            // a Double.
            this.pointAdapter = gson.getAdapter(new TypeToken<List<Double>>() {
            });
        }

        @Override
        public void write(JsonWriter jsonWriter, ServiceLocation object) throws IOException {
            jsonWriter.beginObject();
            jsonWriter.name("name");
            this.nameAdapter.write(jsonWriter, object.getName());
            // Only note is dropped when null; name and point are always passed to their adapters.
            if (object.getNote() != null) {
                jsonWriter.name("note");
                this.noteAdapter.write(jsonWriter, object.getNote());
            }
            jsonWriter.name("point");
            this.pointAdapter.write(jsonWriter, object.getPoint());
            jsonWriter.endObject();
        }

        @Override
        public ServiceLocation read(JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            String name = null;
            String note = null;
            // A missing or null point leaves this null rather than an empty list, so callers of
            // the built value must allow for null.
            List<Double> point = null;
            while (jsonReader.hasNext()) {
                String label = jsonReader.nextName();
                // Skipping JSON nulls here keeps every field at its default and never hands a null
                // token to a delegate adapter.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (label) {
                    case "name":
                        name = this.nameAdapter.read(jsonReader);
                        break;
                    case "note":
                        note = this.noteAdapter.read(jsonReader);
                        break;
                    case "point":
                        point = this.pointAdapter.read(jsonReader);
                        break;
                    default:
                        // Unknown keys are skipped whole, including nested arrays or objects.
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();
            return new AutoValue_ServiceLocation(
                    name,
                    note,
                    point);
        }
    }

}
