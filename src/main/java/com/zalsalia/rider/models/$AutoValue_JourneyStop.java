/*
 * Converts a JourneyStop to and from a JSON object. A stop holds coordinates, optional address
 * text, four status flags, an ordinal, timing strings, a status and an arrival window. Latitude,
 * longitude, the four flags, ordinal, status and arrival_window are always written; address, name,
 * description, eta and departed_at are written only when non-null. Reading accepts keys in any
 * order, skips nulls and unknown keys, and builds an AutoValue_JourneyStop from the collected
 * values.
 */
package com.zalsalia.rider.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public abstract class $AutoValue_JourneyStop extends $$AutoValue_JourneyStop {

  public $AutoValue_JourneyStop(
      double latitude,
      double longitude,
      String address,
      String name,
      String description,
      boolean reached,
      boolean departed,
      boolean pickup,
      boolean dropoff,
      String ordinal,
      String eta,
      String departedAt,
      String status,
      ArrivalWindow arrivalWindow) {
    // The fourteen values are forwarded positionally. Two doubles and four booleans sit side by
    // side, so swapping neighbours here or in read compiles silently but mixes up fields.
    super(latitude, longitude, address, name, description, reached, departed, pickup, dropoff, ordinal, eta, departedAt, status, arrivalWindow);
  }

  public static final class JourneyStopTypeAdapter extends TypeAdapter<JourneyStop> {
    public final TypeAdapter<Double> latitudeAdapter;
    public final TypeAdapter<Double> longitudeAdapter;
    public final TypeAdapter<String> addressAdapter;
    public final TypeAdapter<String> nameAdapter;
    public final TypeAdapter<String> descriptionAdapter;
    public final TypeAdapter<Boolean> reachedAdapter;
    public final TypeAdapter<Boolean> departedAdapter;
    public final TypeAdapter<Boolean> pickupAdapter;
    public final TypeAdapter<Boolean> dropoffAdapter;
    public final TypeAdapter<String> ordinalAdapter;
    public final TypeAdapter<String> etaAdapter;
    public final TypeAdapter<String> departedAtAdapter;
    public final TypeAdapter<String> statusAdapter;
    public final TypeAdapter<ArrivalWindow> arrivalWindowAdapter;
    public JourneyStopTypeAdapter(Gson gson) {
      // Double.class is the boxed type, so coordinates are boxed on write and unboxed when
      // assigned to the primitive locals in read.
      this.latitudeAdapter = gson.getAdapter(Double.class);
      this.longitudeAdapter = gson.getAdapter(Double.class);
      this.addressAdapter = gson.getAdapter(String.class);
      this.nameAdapter = gson.getAdapter(String.class);
      this.descriptionAdapter = gson.getAdapter(String.class);
      this.reachedAdapter = gson.getAdapter(Boolean.class);
      this.departedAdapter = gson.getAdapter(Boolean.class);
      this.pickupAdapter = gson.getAdapter(Boolean.class);
      this.dropoffAdapter = gson.getAdapter(Boolean.class);
      this.ordinalAdapter = gson.getAdapter(String.class);
      this.etaAdapter = gson.getAdapter(String.class);
      this.departedAtAdapter = gson.getAdapter(String.class);
      this.statusAdapter = gson.getAdapter(String.class);
      this.arrivalWindowAdapter = gson.getAdapter(ArrivalWindow.class);
    }
    @Override public void write(JsonWriter jsonWriter, JourneyStop object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("latitude");
      latitudeAdapter.write(jsonWriter, object.getLatitude());
      jsonWriter.name("longitude");
      longitudeAdapter.write(jsonWriter, object.getLongitude());
      // address, name and description are written only when non-null, so a stop with no address
      // text carries no "address" key.
      if (object.getAddress() != null) {
        jsonWriter.name("address");
        addressAdapter.write(jsonWriter, object.getAddress());
      }
      if (object.getName() != null) {
        jsonWriter.name("name");
        nameAdapter.write(jsonWriter, object.getName());
      }
      if (object.getDescription() != null) {
        jsonWriter.name("description");
        descriptionAdapter.write(jsonWriter, object.getDescription());
      }
      // The four flags are always written because a primitive has no absent state.
      jsonWriter.name("reached");
      reachedAdapter.write(jsonWriter, object.isReached());
      jsonWriter.name("departed");
      departedAdapter.write(jsonWriter, object.isDeparted());
      jsonWriter.name("pickup");
      pickupAdapter.write(jsonWriter, object.isPickup());
      jsonWriter.name("dropoff");
      dropoffAdapter.write(jsonWriter, object.isDropoff());
      // ordinal, status and arrival_window are handed to their adapters even when null, whereas
      // eta and departed_at are dropped when null.
      jsonWriter.name("ordinal");
      ordinalAdapter.write(jsonWriter, object.getOrdinal());
      if (object.getEta() != null) {
        jsonWriter.name("eta");
        etaAdapter.write(jsonWriter, object.getEta());
      }
      if (object.getDepartedAt() != null) {
        jsonWriter.name("departed_at");
        departedAtAdapter.write(jsonWriter, object.getDepartedAt());
      }
      jsonWriter.name("status");
      statusAdapter.write(jsonWriter, object.getStatus());
      jsonWriter.name("arrival_window");
      arrivalWindowAdapter.write(jsonWriter, object.getArrivalWindow());
      jsonWriter.endObject();
    }

    @Override
    public JourneyStop read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      // A stop missing latitude or longitude reads as 0.0, which cannot be told apart from a real
      // coordinate of zero; for example {"name":"A"} yields the point (0.0, 0.0).
      double latitude = 0;
      double longitude = 0;
      String address = null;
      String name = null;
      String description = null;
      // Each flag defaults to false when its key is absent or null.
      boolean reached = false;
      boolean departed = false;
      boolean pickup = false;
      boolean dropoff = false;
      String ordinal = null;
      String eta = null;
      String departedAt = null;
      String status = null;
      ArrivalWindow arrivalWindow = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null token is consumed and skipped, so the primitive assignments below never unbox a
        // null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "latitude": {
            latitude = latitudeAdapter.read(jsonReader);
            continue;
          }
          case "longitude": {
            longitude = longitudeAdapter.read(jsonReader);
            continue;
          }
          case "address": {
            address = addressAdapter.read(jsonReader);
            continue;
          }
          case "name": {
            name = nameAdapter.read(jsonReader);
            continue;
          }
          case "description": {
            description = descriptionAdapter.read(jsonReader);
            continue;
          }
          case "reached": {
            reached = reachedAdapter.read(jsonReader);
            continue;
          }
          case "departed": {
            departed = departedAdapter.read(jsonReader);
            continue;
          }
          case "pickup": {
            pickup = pickupAdapter.read(jsonReader);
            continue;
          }
          case "dropoff": {
            dropoff = dropoffAdapter.read(jsonReader);
            continue;
          }
          case "ordinal": {
            ordinal = ordinalAdapter.read(jsonReader);
            continue;
          }
          case "eta": {
            eta = etaAdapter.read(jsonReader);
            continue;
          }
          case "departed_at": {
            departedAt = departedAtAdapter.read(jsonReader);
            continue;
          }
          case "status": {
            status = statusAdapter.read(jsonReader);
            continue;
          }
          case "arrival_window": {
            arrivalWindow = arrivalWindowAdapter.read(jsonReader);
            continue;
          }
          // Unknown keys are skipped with their whole value; a repeated known key keeps its last
          // value.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // The arguments must stay in the constructor's declared order.
      return new AutoValue_JourneyStop(
          latitude, longitude, address, name, description, reached, departed, pickup, dropoff, ordinal,
          eta, departedAt, status, arrivalWindow);
    }
  }
}
