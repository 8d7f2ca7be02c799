/*
 * Turns a trip stop into JSON and back with a Gson TypeAdapter. A stop has a numeric id and trip
 * id, a uuid, a status string and a nested StopLocation. The location member goes to whatever
 * adapter Gson resolves for StopLocation, which reads and writes the nested object while this
 * adapter handles only the outer one. write always emits all five members. read fills in whatever
 * it finds and passes defaults for the rest to AutoValue_TripStops.
 */
package com.zalsalia.rider.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@SuppressWarnings("ALL")
public abstract class $AutoValue_TripStops extends $$AutoValue_TripStops {

  public $AutoValue_TripStops(
      long id,
      String uuid,
      String status,
      long tripId,
      StopLocation location) {
    super(id, uuid, status, tripId, location);
  }

  /**
   * Extends the raw TypeAdapter; write casts its Object argument to TripStops and throws
   * ClassCastException for anything else.
   */
  public static final class TripStopsTypeAdapter extends TypeAdapter {
    public final TypeAdapter<Long> idAdapter;
    public final TypeAdapter<String> uuidAdapter;
    public final TypeAdapter<String> statusAdapter;
    public final TypeAdapter<Long> tripIdAdapter;
    public final TypeAdapter<StopLocation> locationAdapter;

    public TripStopsTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(Long.class);
      this.uuidAdapter = gson.getAdapter(String.class);
      this.statusAdapter = gson.getAdapter(String.class);
      this.tripIdAdapter = gson.getAdapter(Long.class);
      // The nested location's format is decided entirely by the adapter this Gson instance returns
      // for StopLocation, not by code in this class.
      this.locationAdapter = gson.getAdapter(StopLocation.class);
    }

    @Override public void write(JsonWriter jsonWriter, Object o) throws IOException {
      TripStops object = (TripStops) o;
      jsonWriter.beginObject();
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.getId());
      jsonWriter.name("uuid");
      uuidAdapter.write(jsonWriter, object.getUuid());
      jsonWriter.name("status");
      statusAdapter.write(jsonWriter, object.getStatus());
      jsonWriter.name("trip_id");
      tripIdAdapter.write(jsonWriter, object.getTripId());
      jsonWriter.name("location");
      locationAdapter.write(jsonWriter, object.getLocation());
      jsonWriter.endObject();
    }

    @Override public Object read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      // id and tripId are primitives, so a missing or null member becomes 0L: {"uuid":"u"} gives
      // id 0 and tripId 0.
      long id = 0L;
      String uuid = null;
      String status = null;
      long tripId = 0L;
      StopLocation location = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Skipping nulls before the switch means a null "trip_id" never reaches the unboxing into
        // the primitive tripId.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "id": {
            id = idAdapter.read(jsonReader);
            break;
          }
          case "uuid": {
            uuid = uuidAdapter.read(jsonReader);
            break;
          }
          case "status": {
            status = statusAdapter.read(jsonReader);
            break;
          }
          case "trip_id": {
            tripId = tripIdAdapter.read(jsonReader);
            break;
          }
          // The delegate consumes the entire nested location object, leaving the reader at the
          // next name of the outer object.
          case "location": {
            location = locationAdapter.read(jsonReader);
            break;
          }
          // Unknown keys have their values skipped, nested content included, so the loop stays in
          // step with the outer object.
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      // Missing references arrive as null and missing numbers as 0L; the argument order must match
      // the constructor's parameter order.
      return new AutoValue_TripStops(id, uuid, status, tripId, location);
    }
  }

}
