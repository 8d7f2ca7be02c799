/*
 * Concrete row type and its Gson adapter. The adapter maps a row to and from a JSON object with a
 * single elements key, and decodes that key with the adapter Gson supplies for a list of
 * DistanceMatrixElement. Nulls and unknown keys are skipped while reading.
 */
package com.zalsalia.rider.distancematrix.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

public final class AutoValue_DistanceMatrixRow extends DistanceMatrixRowValue {

    public AutoValue_DistanceMatrixRow(
            final  List<DistanceMatrixElement> elements) {
        super(elements);
    }

    public static final class GsonTypeAdapter extends TypeAdapter {

        public final TypeAdapter<List<DistanceMatrixElement>> elementsAdapter;


        public GsonTypeAdapter(Gson gson) {
            this.elementsAdapter = gson.getAdapter(new TypeToken<List<DistanceMatrixElement>>() {});
        }

        @Override
        public void write(
                final JsonWriter jsonWriter, final Object value) throws IOException {
            DistanceMatrixRow object = (DistanceMatrixRow) value;
            jsonWriter.beginObject()
                    .name("elements");
            elementsAdapter.write(jsonWriter, object.getElements());
            jsonWriter.endObject();
        }

        @Override
        public Object read(final JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            List<DistanceMatrixElement> elements = null;
            while (jsonReader.hasNext()) {
                final String _name = jsonReader.nextName();
                // An explicit null for elements leaves the local null, just like a missing key.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (_name) {
                    case "elements": {
                        elements = elementsAdapter.read(jsonReader);
                        continue;
                    }
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // If elements was missing or null, the superclass constructor throws "Null elements",
            // so every parsed row has a list.
            return new AutoValue_DistanceMatrixRow(elements);
        }
    }
}
