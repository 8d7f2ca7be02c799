/*
 * Converts ArrivalWindow to and from a JSON object with two string keys, lower_bound and
 * upper_bound, using Gson's String adapter for each. Reading walks the object's keys as they come,
 * so either key order is accepted, and the window is then built through AutoValue_ArrivalWindow.
 */
package com.zalsalia.rider.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public abstract class $AutoValue_ArrivalWindow extends $$AutoValue_ArrivalWindow {

  public $AutoValue_ArrivalWindow(String lowerBound, String upperBound) {
    super(upperBound, lowerBound);
  }

  /**
   * Reads and writes ArrivalWindow with the keys lower_bound and upper_bound.
   */
  public static final class ArrivalWindowGsonAdapter extends TypeAdapter<ArrivalWindow> {
    public final TypeAdapter<String> lowerBoundAdapter;
    public final TypeAdapter<String> upperBoundAdapter;

    public ArrivalWindowGsonAdapter(Gson gson) {
      this.lowerBoundAdapter = gson.getAdapter(String.class);
      this.upperBoundAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, ArrivalWindow object) throws IOException {
      jsonWriter.beginObject();
      // Both names are always written, lower_bound first.
      jsonWriter.name("lower_bound");
      lowerBoundAdapter.write(jsonWriter, object.getLowerBound());
      jsonWriter.name("upper_bound");
      upperBoundAdapter.write(jsonWriter, object.getUpperBound());
      jsonWriter.endObject();
    }

    @Override
    public ArrivalWindow read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String lowerBound = null;
      String upperBound = null;
      while (jsonReader.hasNext()) {
        String name = jsonReader.nextName();
        // A JSON null is skipped so the bound keeps its null default; for example,
        // {"lower_bound":null,"upper_bound":"10:05"} yields a null lower bound and an upper bound
        // of "10:05".
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (name) {
          case "lower_bound":
            lowerBound = lowerBoundAdapter.read(jsonReader);
            break;
          case "upper_bound":
            upperBound = upperBoundAdapter.read(jsonReader);
            break;
          // Unknown keys are skipped, so extra fields from the server do not fail the read.
          default:
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      // A bound missing from the JSON reaches the constructor as null.
      return new AutoValue_ArrivalWindow(lowerBound, upperBound);
    }
  }
}
