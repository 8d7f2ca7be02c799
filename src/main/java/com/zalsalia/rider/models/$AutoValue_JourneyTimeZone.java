/*
 * Turns a JourneyTimeZone, which holds only a name string, into a {"name": ...} object. It parses
 * such an object back into an AutoValue_JourneyTimeZone, using the String adapter from the Gson
 * passed to the nested adapter.
 */
package com.zalsalia.rider.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public abstract class $AutoValue_JourneyTimeZone extends $$AutoValue_JourneyTimeZone {

  public $AutoValue_JourneyTimeZone(
      String name) {
    // The name is passed to the superclass constructor unchanged.
    super(name);
  }

  public static final class JourneyTimeZoneTypeAdapter extends TypeAdapter<JourneyTimeZone> {
    public final TypeAdapter<String> nameAdapter;
    public JourneyTimeZoneTypeAdapter(Gson gson) {
      this.nameAdapter = gson.getAdapter(String.class);
    }
    @Override public void write(JsonWriter jsonWriter, JourneyTimeZone object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("name");
      // The name is handed to the String adapter whether or not it is null.
      nameAdapter.write(jsonWriter, object.getName());
      jsonWriter.endObject();
    }

    @Override
    public JourneyTimeZone read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String name = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null or missing "name" leaves name null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "name": {
            name = nameAdapter.read(jsonReader);
            continue;
          }
          // Other keys are skipped, so {"name":"UTC","offset":0} reads as name "UTC".
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_JourneyTimeZone(name);
    }
  }
}
