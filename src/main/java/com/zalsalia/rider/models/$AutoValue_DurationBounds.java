/*
 * Converts DurationBounds values to and from a JSON object with the integer keys minimum_seconds
 * and maximum_seconds through Gson's streaming API. write always emits both keys from the boxed
 * getter results, and read accepts them in any order before building an AutoValue_DurationBounds.
 */
package com.zalsalia.rider.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public abstract class $AutoValue_DurationBounds extends $$AutoValue_DurationBounds {

  public $AutoValue_DurationBounds(int minimumSeconds, int maximumSeconds) {
    super(minimumSeconds, maximumSeconds);
  }

  public static final class GsonTypeAdapter extends TypeAdapter {

    public final TypeAdapter<Integer> minimumSecondsAdapter;
    public final TypeAdapter<Integer> maximumSecondsAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.minimumSecondsAdapter = gson.getAdapter(Integer.class);
      this.maximumSecondsAdapter = gson.getAdapter(Integer.class);
    }

    @Override
    public void write(JsonWriter writer, Object value) throws IOException {
      // value must be a non-null DurationBounds for the cast and getters to succeed.
      DurationBounds object = (DurationBounds) value;
      writer.beginObject();
      writer.name("minimum_seconds");
      minimumSecondsAdapter.write(writer, object.getMinimumSeconds());
      writer.name("maximum_seconds");
      maximumSecondsAdapter.write(writer, object.getMaximumSeconds());
      writer.endObject();
    }

    @Override
    public Object read(JsonReader reader) throws IOException {
      reader.beginObject();
      // Both bounds start at 0, so a missing or null key yields 0, and the values are passed on as
      // read with no ordering between them enforced here.
      int minimumSecondsI = 0;
      int maximumSecondsI = 0;
      while (reader.hasNext()) {
        String _name = reader.nextName();
        // The null check comes before intValue() so a JSON null is never unboxed;
        // {"minimum_seconds":null,"maximum_seconds":600} gives bounds 0 and 600.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          continue;
        }
        switch (_name) {
          case "minimum_seconds": {
            minimumSecondsI = minimumSecondsAdapter.read(reader).intValue();
            break;
          }
          case "maximum_seconds": {
            maximumSecondsI = maximumSecondsAdapter.read(reader).intValue();
            break;
          }
          default: {
            reader.skipValue();
          }
        }
      }
      reader.endObject();
      return new AutoValue_DurationBounds(minimumSecondsI, maximumSecondsI);
    }
  }
}
