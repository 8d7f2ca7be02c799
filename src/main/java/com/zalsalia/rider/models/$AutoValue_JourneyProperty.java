/*
 * Serializes a JourneyProperty, a text string paired with a long value, as a JSON object with
 * "text" and "value" keys, and rebuilds it from such an object. Both field adapters come from the
 * Gson passed to the nested adapter's constructor and are reused across calls. Reading accepts the
 * keys in any order and skips unknown keys.
 */
package com.zalsalia.rider.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public abstract class $AutoValue_JourneyProperty extends $$AutoValue_JourneyProperty {

  public $AutoValue_JourneyProperty(
      String text,
      long value) {
    super(text, value);
  }

  public static final class JourneyPropertyTypeAdapter extends TypeAdapter<JourneyProperty> {
    public final TypeAdapter<String> textAdapter;
    public final TypeAdapter<Long> valueAdapter;
    public JourneyPropertyTypeAdapter(Gson gson) {
      this.textAdapter = gson.getAdapter(String.class);
      // Long.class is the boxed type, so writes box the value and reads unbox what the adapter
      // returns.
      this.valueAdapter = gson.getAdapter(Long.class);
    }
    @Override public void write(JsonWriter jsonWriter, JourneyProperty object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("text");
      textAdapter.write(jsonWriter, object.getText());
      jsonWriter.name("value");
      valueAdapter.write(jsonWriter, object.getValue());
      jsonWriter.endObject();
    }

    @Override
    public JourneyProperty read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String text = null;
      // value is a primitive, so a missing or null "value" key yields 0; for example {"text":"5
      // km"} reads as text "5 km", value 0.
      long value = 0L;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null token is skipped here, so the adapters below are only called on non-null values.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "text": {
            text = textAdapter.read(jsonReader);
            continue;
          }
          case "value": {
            // If the key repeats, the last occurrence wins because each match overwrites the
            // local.
            value = valueAdapter.read(jsonReader);
            continue;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_JourneyProperty(text, value);
    }
  }
}
