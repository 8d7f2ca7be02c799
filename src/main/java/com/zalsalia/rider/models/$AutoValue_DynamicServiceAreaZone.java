/*
 * Converts DynamicServiceAreaZone values to and from JSON objects through Gson's streaming API.
 * DynamicServiceAreaZoneGsonTypeAdapter obtains Integer, String and LatLng delegates from a Gson
 * instance. write emits id, name, sw, ne and trip_type in that order, and read gathers them in any
 * order before building an AutoValue_DynamicServiceAreaZone. The two corners use the short keys sw
 * and ne but come from getSouthWest and getNorthEast.
 */
package com.zalsalia.rider.models;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public abstract class $AutoValue_DynamicServiceAreaZone extends $$AutoValue_DynamicServiceAreaZone {

  public $AutoValue_DynamicServiceAreaZone(Integer id, String name, LatLng sw, LatLng ne, String tripType) {
    super(id, name, sw, ne, tripType);
  }

  public static final class DynamicServiceAreaZoneGsonTypeAdapter extends TypeAdapter {

    public final TypeAdapter<Integer> idAdapter;
    public final TypeAdapter<String> nameAdapter;
    public final TypeAdapter<LatLng> swAdapter;
    public final TypeAdapter<LatLng> neAdapter;
    public final TypeAdapter<String> tripTypeAdapter;

    public DynamicServiceAreaZoneGsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(Integer.class);
      this.nameAdapter = gson.getAdapter(String.class);
      // The JSON shape of sw and ne is whatever the given Gson's LatLng adapter produces and
      // accepts.
      this.swAdapter = gson.getAdapter(LatLng.class);
      this.neAdapter = gson.getAdapter(LatLng.class);
      this.tripTypeAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter writer, Object value) throws IOException {
      // value must be a non-null DynamicServiceAreaZone for the cast and getters to succeed.
      DynamicServiceAreaZone object = (DynamicServiceAreaZone) value;
      writer.beginObject();
      writer.name("id");
      // No key in this writer is conditional, so every key is written even when its getter returns
      // null.
      idAdapter.write(writer, object.getId());
      writer.name("name");
      nameAdapter.write(writer, object.getName());
      writer.name("sw");
      swAdapter.write(writer, object.getSouthWest());
      writer.name("ne");
      neAdapter.write(writer, object.getNorthEast());
      writer.name("trip_type");
      tripTypeAdapter.write(writer, object.getTripType());
      writer.endObject();
    }

    @Override
    public Object read(JsonReader reader) throws IOException {
      reader.beginObject();
      // The id is a boxed Integer read without unboxing, so a missing or null id stays null rather
      // than becoming 0.
      Integer idI = null;
      String nameS = null;
      LatLng swL = null;
      LatLng neL = null;
      String tripTypeS = null;
      while (reader.hasNext()) {
        String _name = reader.nextName();
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          continue;
        }
        switch (_name) {
          case "id": {
            idI = idAdapter.read(reader);
            break;
          }
          case "name": {
            nameS = nameAdapter.read(reader);
            break;
          }
          case "sw": {
            swL = swAdapter.read(reader);
            break;
          }
          case "ne": {
            neL = neAdapter.read(reader);
            break;
          }
          case "trip_type": {
            tripTypeS = tripTypeAdapter.read(reader);
            break;
          }
          default: {
            reader.skipValue();
          }
        }
      }
      reader.endObject();
      return new AutoValue_DynamicServiceAreaZone(idI, nameS, swL, neL, tripTypeS);
    }
  }
}
