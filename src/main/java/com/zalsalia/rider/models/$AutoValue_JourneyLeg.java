/*
 * Converts JourneyLeg values to and from JSON objects with the keys origin, destination and
 * instructions through Gson's streaming API. GsonTypeAdapter obtains a JourneyAddress delegate for
 * each end and a List<String> delegate for the instructions from a Gson instance. write always
 * emits all three keys. read accepts them in any order, skips nulls and unknown keys, and builds
 * an AutoValue_JourneyLeg.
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

public abstract class $AutoValue_JourneyLeg extends $$AutoValue_JourneyLeg {

  public $AutoValue_JourneyLeg(JourneyAddress origin, JourneyAddress destination, List<String> instructions) {
    super(origin, destination, instructions);
  }

  public static final class GsonTypeAdapter extends TypeAdapter {

    public final TypeAdapter<JourneyAddress> originAdapter;
    public final TypeAdapter<JourneyAddress> destinationAdapter;
    public final TypeAdapter<List<String>> instructionsAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.originAdapter = gson.getAdapter(JourneyAddress.class);
      this.destinationAdapter = gson.getAdapter(JourneyAddress.class);
      // The anonymous TypeToken keeps String as the element type, so instructions come back as a
      // list of strings.
      this.instructionsAdapter = gson.getAdapter(new TypeToken<List<String>>() {});
    }

    @Override
    public void write(JsonWriter writer, Object value) throws IOException {
      // value must be a non-null JourneyLeg; the cast and getter calls assume it.
      JourneyLeg object = (JourneyLeg) value;
      writer.beginObject();
      writer.name("origin");
      originAdapter.write(writer, object.getOrigin());
      writer.name("destination");
      destinationAdapter.write(writer, object.getDestination());
      writer.name("instructions");
      instructionsAdapter.write(writer, object.getInstructions());
      writer.endObject();
    }

    @Override
    public Object read(JsonReader reader) throws IOException {
      reader.beginObject();
      // All three fields are references, so a missing or null key reaches AutoValue_JourneyLeg as
      // null; {"instructions":[]} gives null ends and an empty instruction list.
      JourneyAddress originL = null;
      JourneyAddress destinationL = null;
      List<String> instructionsL = null;
      while (reader.hasNext()) {
        String _name = reader.nextName();
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          continue;
        }
        switch (_name) {
          case "origin": {
            originL = originAdapter.read(reader);
            break;
          }
          case "destination": {
            destinationL = destinationAdapter.read(reader);
            break;
          }
          case "instructions": {
            instructionsL = instructionsAdapter.read(reader);
            break;
          }
          default: {
            reader.skipValue();
          }
        }
      }
      reader.endObject();
      return new AutoValue_JourneyLeg(originL, destinationL, instructionsL);
    }
  }
}
