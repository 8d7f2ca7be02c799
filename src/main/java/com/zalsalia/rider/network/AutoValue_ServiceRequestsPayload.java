/*
 * Turns a booking request into JSON for the service-requests call and reads it back.
 * GsonTypeAdapter gets one Gson adapter per field type from the Gson it is given and writes the
 * fields under the server's snake_case keys. On reading, it collects the fields into locals and
 * then builds an AutoValue_ServiceRequestsPayload, whose constructor passes them on to
 * $AutoValue_ServiceRequestsPayload.
 */
package com.zalsalia.rider.network;

import com.zalsalia.rider.models.Passenger;
import com.zalsalia.rider.models.TripAddress;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_ServiceRequestsPayload extends $AutoValue_ServiceRequestsPayload {

  AutoValue_ServiceRequestsPayload(long id, List<Passenger> passengers, int numberOfWheelchairSpace,
      String paymentMethod, TripAddress origin, TripAddress destination, String promoCode) {
    super(id, passengers, numberOfWheelchairSpace, promoCode, origin, destination, paymentMethod);
  }

  /**
   * Reads and writes the booking request under the keys of ServiceRequestsPayload's getters; a
   * null promo code is left out.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<ServiceRequestsPayload> {
    private final TypeAdapter<Long> idAdapter;
    private final TypeAdapter<List<Passenger>> passengersAdapter;
    private final TypeAdapter<Integer> wheelchairAdapter;
    /**
     * Shared by promo_code and payment_method, which are both plain strings.
     */
    private final TypeAdapter<String> stringAdapter;
    /**
     * Shared by origin and destination.
     */
    private final TypeAdapter<TripAddress> addressAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(Long.class);
      // The anonymous TypeToken subclass keeps the List<Passenger> element type, which List.class
      // alone would lose, so each passenger goes through Gson's Passenger adapter.
      this.passengersAdapter = gson.getAdapter(new TypeToken<List<Passenger>>() {});
      this.wheelchairAdapter = gson.getAdapter(Integer.class);
      this.stringAdapter = gson.getAdapter(String.class);
      this.addressAdapter = gson.getAdapter(TripAddress.class);
    }

    @Override
    public void write(JsonWriter writer, ServiceRequestsPayload object) throws IOException {
      writer.beginObject();
      writer.name("service_offering_id");
      // object.id() is boxed to a Long here, and numberOfWheelchairSpace is boxed to an Integer
      // below.
      idAdapter.write(writer, object.id());
      writer.name("passengers");
      passengersAdapter.write(writer, object.passengers());
      writer.name("mobility_support");
      wheelchairAdapter.write(writer, object.numberOfWheelchairSpace());
      if (object.promoCode() != null) {
        writer.name("promo_code");
        stringAdapter.write(writer, object.promoCode());
      }
      writer.name("origin");
      addressAdapter.write(writer, object.origin());
      writer.name("destination");
      addressAdapter.write(writer, object.destination());
      writer.name("payment_method");
      stringAdapter.write(writer, object.paymentMethod());
      writer.endObject();
    }

    @Override
    public ServiceRequestsPayload read(JsonReader reader) throws IOException {
      reader.beginObject();
      // Defaults for keys absent from the JSON: 0 for the id and the wheelchair count, null for
      // the rest.
      long id = 0L;
      List<Passenger> passengers = null;
      int numberOfWheelchairSpace = 0;
      String promoCode = null;
      TripAddress origin = null;
      TripAddress destination = null;
      String paymentMethod = null;
      while (reader.hasNext()) {
        String name = reader.nextName();
        // A JSON null is skipped so the default stays. This also keeps the Long and Integer
        // adapters from returning null into the primitive locals, which would throw on unboxing.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          continue;
        }
        switch (name) {
          case "service_offering_id": id = idAdapter.read(reader); break;
          case "passengers": passengers = passengersAdapter.read(reader); break;
          case "mobility_support": numberOfWheelchairSpace = wheelchairAdapter.read(reader); break;
          case "promo_code": promoCode = stringAdapter.read(reader); break;
          case "origin": origin = addressAdapter.read(reader); break;
          case "destination": destination = addressAdapter.read(reader); break;
          case "payment_method": paymentMethod = stringAdapter.read(reader); break;
          // Unknown keys are skipped rather than failing the read.
          default: reader.skipValue();
        }
      }
      reader.endObject();
      // The arguments go in this constructor's own order, with paymentMethod fourth and promoCode
      // last.
      return new AutoValue_ServiceRequestsPayload(id, passengers, numberOfWheelchairSpace,
          paymentMethod, origin, destination, promoCode);
    }
  }
}
