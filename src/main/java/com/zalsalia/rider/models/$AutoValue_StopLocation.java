/*
 * Maps a stop location between a JSON object and AutoValue_StopLocation with a Gson TypeAdapter.
 * Its fields are a numeric id, city, a list of doubles called point, a street address and a uuid.
 * The constructor looks up one delegate adapter per field from the supplied Gson, including a
 * TypeToken-based one for List<Double>. read and write then drive those delegates member by
 * member. write always emits id, point and uuid but skips city and street_address when they are
 * null, and read accepts members in any order.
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
public abstract class $AutoValue_StopLocation extends $$AutoValue_StopLocation {

  public $AutoValue_StopLocation(
      long id,
      String city,
      List<Double> point,
      String streetAddress,
      String uuid) {
    super(id, city, point, streetAddress, uuid);
  }



  public static final class GsonTypeAdapter extends TypeAdapter {
    public final TypeAdapter<Long> idAdapter;
    public final TypeAdapter<String> cityAdapter;
    public final TypeAdapter<List<Double>> pointAdapter;
    public final TypeAdapter<String> streetAddressAdapter;
    public final TypeAdapter<String> uuidAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(Long.class);
      this.cityAdapter = gson.getAdapter(String.class);
      // The anonymous TypeToken subclass keeps the Double element type at runtime, so Gson
      // resolves an adapter for List<Double> rather than for the erased raw List.
      this.pointAdapter = gson.getAdapter(new TypeToken<List<Double>>(){});
      this.streetAddressAdapter = gson.getAdapter(String.class);
      this.uuidAdapter = gson.getAdapter(String.class);
    }

    @Override public void write(JsonWriter jsonWriter, Object o) throws IOException {
      StopLocation object = (StopLocation) o;
      jsonWriter.beginObject();
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.getId());
      if (object.getCity() != null) {
        jsonWriter.name("city");
        cityAdapter.write(jsonWriter, object.getCity());
      }
      jsonWriter.name("point");
      pointAdapter.write(jsonWriter, object.getPoint());
      if (object.getStreetAddress() != null) {
        jsonWriter.name("street_address");
        streetAddressAdapter.write(jsonWriter, object.getStreetAddress());
      }
      jsonWriter.name("uuid");
      uuidAdapter.write(jsonWriter, object.getUuid());
      jsonWriter.endObject();
    }

    @Override public Object read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      // id is a primitive long, so a missing "id" member leaves it at 0L instead of null; the Long
      // returned by idAdapter is unboxed into it.
      long id = 0L;
      String city = null;
      List<Double> point = null;
      String streetAddress = null;
      String uuid = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null members are consumed here before the switch, so a null "id" never reaches the
        // unboxing assignment and leaves id at 0L.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        // A repeated key overwrites the earlier value: {"city":"A","city":"B"} ends with city "B".
        switch (_name) {
          case "id": {
            id = idAdapter.read(jsonReader);
            break;
          }
          case "city": {
            city = cityAdapter.read(jsonReader);
            break;
          }
          case "point": {
            point = pointAdapter.read(jsonReader);
            break;
          }
          case "street_address": {
            streetAddress = streetAddressAdapter.read(jsonReader);
            break;
          }
          case "uuid": {
            uuid = uuidAdapter.read(jsonReader);
            break;
          }
          // An unknown key's value is skipped whole, including any nested object or array, which
          // leaves the reader at the next member name.
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      // Any key that never appeared reaches the constructor as its default: null for the
      // references and 0L for id.
      return new AutoValue_StopLocation(id, city, point, streetAddress, uuid);
    }
  }

}
