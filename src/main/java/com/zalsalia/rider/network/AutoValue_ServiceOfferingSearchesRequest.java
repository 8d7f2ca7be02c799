/*
 * Represents a search for service offerings between an origin and a destination TripAddress for a
 * list of passengers. It also carries a wheelchair space count, a travel time string, a departing
 * flag and a test flag. The nested adapter writes all seven fields under fixed snake_case keys and
 * reads them back by the same keys. The address and passenger values are delegated to adapters
 * obtained from the shared Gson.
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

 final class AutoValue_ServiceOfferingSearchesRequest extends $AutoValue_ServiceOfferingSearchesRequest {

  /**
   * The int and both booleans are primitives, so they can never be null. read supplies their
   * defaults when the JSON lacks them.
   */
  public AutoValue_ServiceOfferingSearchesRequest(
      TripAddress origin,
      TripAddress destination,
      List<Passenger> passengers,
      int numberOfWheelchairSpace,
      String travellingAt,
      boolean isDeparting,
      boolean testTrip) {
    super(origin, destination, passengers, numberOfWheelchairSpace, travellingAt, isDeparting, testTrip);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ServiceOfferingSearchesRequest> {
    private final TypeAdapter<TripAddress> originAdapter;

    private final TypeAdapter<TripAddress> destinationAdapter;

    private final TypeAdapter<List<Passenger>> passengersAdapter;

    private final TypeAdapter<Integer> numberOfWheelchairSpaceAdapter;

    private final TypeAdapter<String> travellingAtAdapter;

    private final TypeAdapter<Boolean> isDepartingAdapter;

    private final TypeAdapter<Boolean> testTripAdapter;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public GsonTypeAdapter(Gson gson) {
      // Origin and destination each hold whatever adapter Gson resolves for TripAddress. When the
      // factory in this package is registered, that is the TripAddress branch's adapter.
      this.originAdapter = gson.getAdapter(TripAddress.class);
      this.destinationAdapter = gson.getAdapter(TripAddress.class);
      this.passengersAdapter = gson.getAdapter(new TypeToken<List<Passenger>>() {});
      // The primitive fields use boxed adapters. write autoboxes the int and booleans, and read
      // unboxes the results into the local primitives.
      this.numberOfWheelchairSpaceAdapter = gson.getAdapter(Integer.class);
      this.travellingAtAdapter = gson.getAdapter(String.class);
      this.isDepartingAdapter = gson.getAdapter(Boolean.class);
      this.testTripAdapter = gson.getAdapter(Boolean.class);
    }

    @Override
    public void write(JsonWriter writer, ServiceOfferingSearchesRequest object) throws IOException {
      writer.beginObject();
      writer.name("origin");
      originAdapter.write(writer, object.origin());
      writer.name("destination");
      destinationAdapter.write(writer, object.destination());
      writer.name("passengers");
      passengersAdapter.write(writer, object.passengers());
      // Several wire keys differ from the Java names. numberOfWheelchairSpace is sent as
      // mobility_support, travellingAt as traveling_at with a single l, isDeparting as departing,
      // and testTrip as test. The same strings appear in read's switch and must be changed
      // together.
      writer.name("mobility_support");
      numberOfWheelchairSpaceAdapter.write(writer, object.numberOfWheelchairSpace());
      writer.name("traveling_at");
      travellingAtAdapter.write(writer, object.travellingAt());
      writer.name("departing");
      isDepartingAdapter.write(writer, object.isDeparting());
      writer.name("test");
      testTripAdapter.write(writer, object.testTrip());
      writer.endObject();
    }

    @Override
    public ServiceOfferingSearchesRequest read(JsonReader reader) throws IOException {
      reader.beginObject();
      TripAddress origin = null;
      TripAddress destination = null;
      List<Passenger> passengers = null;
      // When a key is absent or explicitly null, the count stays 0 and both flags stay false. For
      // example, a body holding only origin and destination reads back with 0 wheelchair spaces,
      // not departing, and not a test trip.
      int numberOfWheelchairSpace = 0;
      String travellingAt = null;
      boolean isDeparting = false;
      boolean testTrip = false;
      while (reader.hasNext()) {
        String _name = reader.nextName();
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          continue;
        }
        switch (_name) {
          case "origin": {
            origin = originAdapter.read(reader);
            break;
          }
          case "destination": {
            destination = destinationAdapter.read(reader);
            break;
          }
          case "passengers": {
            passengers = passengersAdapter.read(reader);
            break;
          }
          case "mobility_support": {
            // The null check before the switch means a JSON null never reaches this unboxing. A
            // non-numeric value instead makes the Integer adapter throw, which aborts the whole
            // read.
            numberOfWheelchairSpace = numberOfWheelchairSpaceAdapter.read(reader);
            break;
          }
          case "traveling_at": {
            travellingAt = travellingAtAdapter.read(reader);
            break;
          }
          case "departing": {
            isDeparting = isDepartingAdapter.read(reader);
            break;
          }
          case "test": {
            testTrip = testTripAdapter.read(reader);
            break;
          }
          default: {
            reader.skipValue();
            break;
          }
        }
      }
      reader.endObject();
      // The argument order mirrors the constructor: origin, destination, passengers, count, time,
      // departing flag, then test flag. The two TripAddress arguments and the two booleans could
      // be swapped without a compile error.
      return new AutoValue_ServiceOfferingSearchesRequest(origin, destination, passengers, numberOfWheelchairSpace, travellingAt, isDeparting, testTrip);
    }
  }
}
