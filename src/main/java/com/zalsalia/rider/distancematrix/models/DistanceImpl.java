/*
 * Concrete distance type with a Gson adapter that maps the JSON object keys text and value to the
 * human-readable string and the long meter count. Reading skips nulls and unknown keys, then
 * builds the object, so a missing text fails in the superclass constructor.
 */
package com.zalsalia.rider.distancematrix.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class DistanceImpl extends DistanceValue {

    public DistanceImpl(
            final  String humanReadable,
            final long inMeters) {
        super(humanReadable, inMeters);
    }

    public static final class DistanceGsonTypeAdapter extends TypeAdapter {

        public final TypeAdapter<String> textAdapter;
        public final TypeAdapter<Long> valueAdapter;


        public DistanceGsonTypeAdapter(Gson gson) {
            this.textAdapter = gson.getAdapter(String.class);
            this.valueAdapter = gson.getAdapter(Long.class);
        }

        @Override
        public void write(
                final JsonWriter jsonWriter, final Object value) throws IOException {
            Distance object = (Distance) value;
            jsonWriter.beginObject()
                    .name("text");
            textAdapter.write(jsonWriter, object.getText());
            jsonWriter.name("value");
            valueAdapter.write(jsonWriter, object.getValue());
            jsonWriter.endObject();
        }

        @Override
        public Object read(final JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            String humanReadable = null;
            // Unlike text, a missing or null value does not fail: the count stays at 0.
            long inMeters = 0L;
            while (jsonReader.hasNext()) {
                final String _name = jsonReader.nextName();
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (_name) {
                    case "text": {
                        humanReadable = textAdapter.read(jsonReader);
                        continue;
                    }
                    case "value": {
                        // The boxed Long from the adapter is unboxed here. A non-numeric token
                        // makes the adapter throw instead.
                        inMeters = valueAdapter.read(jsonReader).longValue();
                        continue;
                    }
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // For example, the object {"value": 1200} has no text, so humanReadable is null here
            // and the constructor throws "Null humanReadable".
            return new DistanceImpl(humanReadable, inMeters);
        }
    }
}
