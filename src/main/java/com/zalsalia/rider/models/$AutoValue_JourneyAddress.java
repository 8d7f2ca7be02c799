/*
 * Converts JourneyAddress values to and from JSON objects through Gson's streaming API.
 * JourneyAddressGsonTypeAdapter holds Double delegates for the coordinates and String delegates
 * for three text fields. write always emits latitude and longitude and adds name, address and
 * description only when each is non-null. read gathers keys in any order into locals and builds an
 * AutoValue_JourneyAddress, and because null or unknown keys are skipped, text fields left out by
 * write come back as null.
 */
package com.zalsalia.rider.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public abstract class $AutoValue_JourneyAddress extends $$AutoValue_JourneyAddress {

  public $AutoValue_JourneyAddress(double latitude, double longitude, String name, String address, String description) {
    super(latitude, longitude, name, address, description);
  }

  public static final class JourneyAddressGsonTypeAdapter extends TypeAdapter {

    public final TypeAdapter<Double> latitudeAdapter;
    public final TypeAdapter<Double> longitudeAdapter;
    public final TypeAdapter<String> nameAdapter;
    public final TypeAdapter<String> addressAdapter;
    public final TypeAdapter<String> descriptionAdapter;

    public JourneyAddressGsonTypeAdapter(Gson gson) {
      this.latitudeAdapter = gson.getAdapter(Double.class);
      this.longitudeAdapter = gson.getAdapter(Double.class);
      this.nameAdapter = gson.getAdapter(String.class);
      this.addressAdapter = gson.getAdapter(String.class);
      this.descriptionAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter writer, Object value) throws IOException {
      // value must be a non-null JourneyAddress for the cast and getters to succeed.
      JourneyAddress object = (JourneyAddress) value;
      writer.beginObject();
      writer.name("latitude");
      // The primitive coordinates are boxed for the Double delegates, so both keys are written for
      // every address.
      latitudeAdapter.write(writer, object.getLatitude());
      writer.name("longitude");
      longitudeAdapter.write(writer, object.getLongitude());
      if (object.getName() != null) {
        writer.name("name");
        nameAdapter.write(writer, object.getName());
      }
      if (object.getAddress() != null) {
        writer.name("address");
        addressAdapter.write(writer, object.getAddress());
      }
      if (object.getDescription() != null) {
        writer.name("description");
        descriptionAdapter.write(writer, object.getDescription());
      }
      writer.endObject();
    }

    @Override
    public Object read(JsonReader reader) throws IOException {
      reader.beginObject();
      // A missing or null coordinate reads as 0.0, so an address without latitude cannot be told
      // apart from one at latitude 0.0.
      double latitudeD = 0.0d;
      double longitudeD = 0.0d;
      String nameS = null;
      String addressS = null;
      String descriptionS = null;
      while (reader.hasNext()) {
        String _name = reader.nextName();
        // Nulls are skipped before doubleValue() runs, so {"latitude":null,"longitude":2.5} gives
        // 0.0 and 2.5 instead of failing on unboxing.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          continue;
        }
        switch (_name) {
          case "latitude": {
            latitudeD = latitudeAdapter.read(reader).doubleValue();
            break;
          }
          case "longitude": {
            longitudeD = longitudeAdapter.read(reader).doubleValue();
            break;
          }
          case "name": {
            nameS = nameAdapter.read(reader);
            break;
          }
          case "address": {
            addressS = addressAdapter.read(reader);
            break;
          }
          case "description": {
            descriptionS = descriptionAdapter.read(reader);
            break;
          }
          default: {
            reader.skipValue();
          }
        }
      }
      reader.endObject();
      return new AutoValue_JourneyAddress(latitudeD, longitudeD, nameS, addressS, descriptionS);
    }
  }
}
