/*
 * Holds a text-and-number pair built on DurationValue and converts it with a nested Gson
 * TypeAdapter. read turns a {"text", "value"} object into a TextValue, skipping null and unknown
 * keys. write accepts any Duration and emits the same two keys in order.
 */
package com.zalsalia.rider.distancematrix.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class TextValue extends DurationValue {

    public TextValue(String text, long value) {
        super(text, value);
    }

    public static final class TextValueTypeAdapter extends TypeAdapter {
        public final TypeAdapter<String> textAdapter;
        public final TypeAdapter<Long> valueAdapter;

        public TextValueTypeAdapter(Gson gson) {
            this.textAdapter = gson.getAdapter(String.class);
            this.valueAdapter = gson.getAdapter(Long.class);
        }

        @Override
        public Object read(JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            String tempText = null;
            // The value starts at 0, so a missing or null "value" key gives 0, e.g. {"text":"5
            // mins"} reads as value 0 and cannot be told apart from a real 0.
            long tempValue = 0L;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (_name) {
                    case "text": {
                        tempText = textAdapter.read(jsonReader);
                        continue;
                    }
                    case "value": {
                        // The Long from the sub-adapter is unboxed into the primitive; a JSON null
                        // never reaches this line because of the check above.
                        tempValue = valueAdapter.read(jsonReader);
                        continue;
                    }
                    default: {
                        jsonReader.skipValue();
                        continue;
                    }
                }
            }
            jsonReader.endObject();
            return new TextValue(tempText, tempValue);
        }

        @Override
        public void write(JsonWriter jsonWriter, Object object) throws IOException {
            // The argument must be a Duration; passing a Distance throws ClassCastException
            // because Distance does not extend Duration.
            Duration duration = (Duration) object;
            jsonWriter.beginObject();
            jsonWriter.name("text");
            textAdapter.write(jsonWriter, duration.getText());
            jsonWriter.name("value");
            // getValue's long is boxed to Long for the sub-adapter.
            valueAdapter.write(jsonWriter, duration.getValue());
            jsonWriter.endObject();
        }
    }
}
