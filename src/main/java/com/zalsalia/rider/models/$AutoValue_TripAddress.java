/*
 * Converts a trip address between a JSON object and AutoValue_TripAddress through a Gson
 * TypeAdapter. Its fields are name, note, a point list, and lower and upper bound strings. One
 * delegate adapter per field is resolved from Gson in the constructor. read fills locals from
 * whichever known keys appear and passes them to the AutoValue_TripAddress constructor. write
 * emits them back, skipping each null String member but always emitting "point" with whatever
 * getPoint returns.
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

@SuppressWarnings("ALL")
public abstract class $AutoValue_TripAddress extends $$AutoValue_TripAddress {

  /**
   * The bounds are taken as plain Strings; nothing here parses them or checks lowerBound against
   * upperBound.
   */
  public $AutoValue_TripAddress(
      String name,
      String note,
      List<Double> point,
      String lowerBound,
      String upperBound) {
    super(name, note, point, lowerBound, upperBound);
  }

  public static final class GsonTypeAdapter extends TypeAdapter {
    public final TypeAdapter<String> nameAdapter;
    public final TypeAdapter<String> noteAdapter;
    public final TypeAdapter<List<Double>> pointAdapter;
    public final TypeAdapter<String> lowerBoundAdapter;
    public final TypeAdapter<String> upperBoundAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.nameAdapter = gson.getAdapter(String.class);
      this.noteAdapter = gson.getAdapter(String.class);
      // As with the other list members, the TypeToken keeps the Double element type so Gson can
      // look up a List<Double> adapter.
      this.pointAdapter = gson.getAdapter(new TypeToken<List<Double>>(){});
      this.lowerBoundAdapter = gson.getAdapter(String.class);
      this.upperBoundAdapter = gson.getAdapter(String.class);
    }

    @Override public void write(JsonWriter jsonWriter, Object o) throws IOException {
      TripAddress object = (TripAddress) o;
      jsonWriter.beginObject();
      // Each String member below is guarded, so a null name, note or bound produces no key in the
      // output object.
      if (object.getName() != null) {
        jsonWriter.name("name");
        nameAdapter.write(jsonWriter, object.getName());
      }
      if (object.getNote() != null) {
        jsonWriter.name("note");
        noteAdapter.write(jsonWriter, object.getNote());
      }
      // "point" has no null guard, so a null list is handed to the list delegate, and how it
      // appears in the output depends on that adapter and the writer's settings.
      jsonWriter.name("point");
      pointAdapter.write(jsonWriter, object.getPoint());
      if (object.getLowerBound() != null) {
        jsonWriter.name("lower_bound");
        lowerBoundAdapter.write(jsonWriter, object.getLowerBound());
      }
      if (object.getUpperBound() != null) {
        jsonWriter.name("upper_bound");
        upperBoundAdapter.write(jsonWriter, object.getUpperBound());
      }
      jsonWriter.endObject();
    }

    @Override public Object read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String name = null;
      String note = null;
      List<Double> point = null;
      String lowerBound = null;
      String upperBound = null;
      // Members may arrive in any order. Each recognised key assigns its local, and a repeated key
      // keeps its last value: "note":"x" followed by "note":"y" leaves note as "y".
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is consumed and skipped, so it has the same effect as leaving the key out.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "name": {
            name = nameAdapter.read(jsonReader);
            break;
          }
          case "note": {
            note = noteAdapter.read(jsonReader);
            break;
          }
          case "point": {
            point = pointAdapter.read(jsonReader);
            break;
          }
          case "lower_bound": {
            lowerBound = lowerBoundAdapter.read(jsonReader);
            break;
          }
          case "upper_bound": {
            upperBound = upperBoundAdapter.read(jsonReader);
            break;
          }
          // Unknown members are skipped whole, so extra fields in the input do not stop parsing.
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      // Absent keys reach the constructor as null, so {} yields an address whose five fields are
      // all null.
      return new AutoValue_TripAddress(name, note, point, lowerBound, upperBound);
    }
  }

}
