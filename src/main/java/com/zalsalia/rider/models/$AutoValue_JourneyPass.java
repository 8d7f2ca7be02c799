/*
 * Converts a JourneyPass to and from a JSON object with a single "id" key, using Gson's streaming
 * reader and writer. The nested adapter writes the id through a String adapter taken from the Gson
 * it is built with. It reads that key back and wraps it in a new AutoValue_JourneyPass.
 */
package com.zalsalia.rider.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public abstract class $AutoValue_JourneyPass extends $$AutoValue_JourneyPass {

  public $AutoValue_JourneyPass(
      String id) {
    // The id is passed to the superclass constructor unchanged.
    super(id);
  }

  public static final class JourneyPassTypeAdapter extends TypeAdapter<JourneyPass> {
    public final TypeAdapter<String> idAdapter;
    public JourneyPassTypeAdapter(Gson gson) {
      // The String adapter is looked up once here and reused by every later read and write.
      this.idAdapter = gson.getAdapter(String.class);
    }
    @Override public void write(JsonWriter jsonWriter, JourneyPass object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.getId());
      jsonWriter.endObject();
    }

    @Override
    public JourneyPass read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String id = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is consumed and ignored, so "id": null leaves id null, the same as a missing
        // key.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "id": {
            id = idAdapter.read(jsonReader);
            continue;
          }
          // Unknown keys are skipped, so {"id":"a","extra":1} reads as id "a" without error.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_JourneyPass(id);
    }
  }
}
