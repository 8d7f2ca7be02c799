/*
 * Converts DynamicServiceAreaBoundary values to and from JSON objects through Gson's streaming
 * API. GsonTypeAdapter asks Gson for a String adapter and three list adapters, for LatLng
 * coordinates, Integer zone ids and TravelRule entries. write and read use these adapters for the
 * id, coordinates, zone_ids and travel_rule keys. Reading accepts any key order, skips nulls and
 * unknown keys, and passes the collected values to AutoValue_DynamicServiceAreaBoundary.
 */
package com.zalsalia.rider.models;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

public abstract class $AutoValue_DynamicServiceAreaBoundary extends $$AutoValue_DynamicServiceAreaBoundary {

  public $AutoValue_DynamicServiceAreaBoundary(String id, List<LatLng> coordinates, List<Integer> zoneIds, List<TravelRule> travelRule) {
    super(id, coordinates, zoneIds, travelRule);
  }

  public static final class GsonTypeAdapter extends TypeAdapter {

    public final TypeAdapter<String> idAdapter;
    public final TypeAdapter<List<LatLng>> coordinatesAdapter;
    public final TypeAdapter<List<Integer>> zoneIdsAdapter;
    public final TypeAdapter<List<TravelRule>> travelRuleAdapter;

    /**
     * The anonymous TypeToken subclasses keep each list's element type, so Gson builds LatLng,
     * Integer and TravelRule elements instead of erased generic values.
     */
    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(String.class);
      this.coordinatesAdapter = gson.getAdapter(new TypeToken<List<LatLng>>() {});
      this.zoneIdsAdapter = gson.getAdapter(new TypeToken<List<Integer>>() {});
      this.travelRuleAdapter = gson.getAdapter(new TypeToken<List<TravelRule>>() {});
    }

    @Override
    public void write(JsonWriter writer, Object value) throws IOException {
      // value must be a non-null DynamicServiceAreaBoundary; the cast and getter calls assume it.
      DynamicServiceAreaBoundary object = (DynamicServiceAreaBoundary) value;
      writer.beginObject();
      writer.name("id");
      idAdapter.write(writer, object.getId());
      writer.name("coordinates");
      coordinatesAdapter.write(writer, object.getCoordinates());
      writer.name("zone_ids");
      zoneIdsAdapter.write(writer, object.getZoneIds());
      // The key is the singular travel_rule while the getter is getTravelRules, and read matches
      // the same singular key; the key is left out when the list is null.
      if (object.getTravelRules() != null) {
        writer.name("travel_rule");
        travelRuleAdapter.write(writer, object.getTravelRules());
      }
      writer.endObject();
    }

    @Override
    public Object read(JsonReader reader) throws IOException {
      reader.beginObject();
      // Every field is a reference, so a key that is missing or null reaches the constructor as
      // null.
      String idS = null;
      List<LatLng> coordinatesL = null;
      List<Integer> zoneIdsL = null;
      List<TravelRule> travelRuleL = null;
      while (reader.hasNext()) {
        String _name = reader.nextName();
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          continue;
        }
        switch (_name) {
          case "id": {
            idS = idAdapter.read(reader);
            break;
          }
          case "coordinates": {
            coordinatesL = coordinatesAdapter.read(reader);
            break;
          }
          case "zone_ids": {
            zoneIdsL = zoneIdsAdapter.read(reader);
            break;
          }
          case "travel_rule": {
            travelRuleL = travelRuleAdapter.read(reader);
            break;
          }
          default: {
            reader.skipValue();
          }
        }
      }
      reader.endObject();
      return new AutoValue_DynamicServiceAreaBoundary(idS, coordinatesL, zoneIdsL, travelRuleL);
    }
  }
}
