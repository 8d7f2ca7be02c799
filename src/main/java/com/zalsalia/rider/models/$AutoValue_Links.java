/*
 * Serializes Links, which holds a single "self" string, as a JSON object and reads it back.
 * Reading ignores any other keys and treats a JSON null the same as a missing key.
 */
package com.zalsalia.rider.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public abstract class $AutoValue_Links extends $$AutoValue_Links {

  public $AutoValue_Links(
      String self) {
    // The self value is passed to the superclass unchanged.
    super(self);
  }

  public static final class LinksTypeAdapter extends TypeAdapter<Links> {
    public final TypeAdapter<String> selfAdapter;
    public LinksTypeAdapter(Gson gson) {
      // The String adapter is resolved once here and reused for every call.
      this.selfAdapter = gson.getAdapter(String.class);
    }
    @Override public void write(JsonWriter jsonWriter, Links object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("self");
      // The value is always handed to the adapter, null or not.
      selfAdapter.write(jsonWriter, object.getSelf());
      jsonWriter.endObject();
    }

    @Override
    public Links read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String self = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null "self" is skipped, leaving self null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "self": {
            self = selfAdapter.read(jsonReader);
            continue;
          }
          // Unknown keys are skipped whole, including nested objects.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_Links(self);
    }
  }
}
