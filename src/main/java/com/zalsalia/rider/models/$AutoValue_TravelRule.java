/*
 * Reads and writes a travel rule as a JSON object through a Gson TypeAdapter. The rule holds an
 * optional Integer zone id and an optional list of location id strings. Delegate adapters for
 * Integer and List<String> come from the Gson instance at construction and are reused by read and
 * write. Both members are nullable all the way through: read leaves absent or null members as
 * null, and write omits whichever one is null.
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
public abstract class $AutoValue_TravelRule extends $$AutoValue_TravelRule {

  public $AutoValue_TravelRule(
      Integer zoneId,
      List<String> connectedLocationIds) {
    super(zoneId, connectedLocationIds);
  }



  public static final class GsonTypeAdapter extends TypeAdapter {
    public final TypeAdapter<Integer> zoneIdAdapter;
    public final TypeAdapter<List<String>> connectedLocationIdsAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.zoneIdAdapter = gson.getAdapter(Integer.class);
      // The TypeToken carries the String element type, so the list delegate is resolved for
      // List<String> and not for the raw List.
      this.connectedLocationIdsAdapter = gson.getAdapter(new TypeToken<List<String>>(){});
    }

    @Override public void write(JsonWriter jsonWriter, Object o) throws IOException {
      TravelRule object = (TravelRule) o;
      jsonWriter.beginObject();
      // The zone id is written only when present, so a rule without a zone serializes as an object
      // with no "zone_id" key at all.
      if (object.getZoneId() != null) {
        jsonWriter.name("zone_id");
        zoneIdAdapter.write(jsonWriter, object.getZoneId());
      }
      if (object.getConnectedLocationIds() != null) {
        jsonWriter.name("connected_location_ids");
        connectedLocationIdsAdapter.write(jsonWriter, object.getConnectedLocationIds());
      }
      jsonWriter.endObject();
    }

    @Override public Object read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      // zoneId is a boxed Integer, so a missing "zone_id" stays null and can be told apart from
      // zone 0.
      Integer zoneId = null;
      List<String> connectedLocationIds = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Skipping nulls here makes {"zone_id": null} parse the same as {}: both fields remain
        // null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "zone_id": {
            zoneId = zoneIdAdapter.read(jsonReader);
            break;
          }
          case "connected_location_ids": {
            connectedLocationIds = connectedLocationIdsAdapter.read(jsonReader);
            break;
          }
          // Unrecognised keys have their values skipped, keeping the reader aligned on the next
          // name for the following loop pass.
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      // An empty object {} yields a rule whose zone id and location list are both null.
      return new AutoValue_TravelRule(zoneId, connectedLocationIds);
    }
  }

}
