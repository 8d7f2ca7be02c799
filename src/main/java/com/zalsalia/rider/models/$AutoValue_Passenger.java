/*
 * Serializes a Passenger, which carries only a fare type string, as a {"fare_type": ...} object.
 * It reads that object back into an AutoValue_Passenger through the String adapter taken from the
 * supplied Gson.
 */
package com.zalsalia.rider.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public abstract class $AutoValue_Passenger extends $$AutoValue_Passenger {

  public $AutoValue_Passenger(
      String fareType) {
    // The fare type is passed to the superclass unchanged.
    super(fareType);
  }

  public static final class PassengerTypeAdapter extends TypeAdapter<Passenger> {
    public final TypeAdapter<String> fareTypeAdapter;
    public PassengerTypeAdapter(Gson gson) {
      // Resolved once and reused for every read and write.
      this.fareTypeAdapter = gson.getAdapter(String.class);
    }
    @Override public void write(JsonWriter jsonWriter, Passenger object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("fare_type");
      // The value goes under the snake_case key fare_type, which read matches in its switch;
      // renaming only one side would stop values from surviving a write followed by a read.
      fareTypeAdapter.write(jsonWriter, object.getFareType());
      jsonWriter.endObject();
    }

    @Override
    public Passenger read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String fareType = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null fare type is skipped and stays null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "fare_type": {
            fareType = fareTypeAdapter.read(jsonReader);
            continue;
          }
          // Unknown keys are ignored, so extra passenger attributes in the input do not fail
          // parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_Passenger(fareType);
    }
  }
}
