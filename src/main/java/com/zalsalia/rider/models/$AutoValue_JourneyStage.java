/*
 * Maps a JourneyStage to and from a JSON object with snake_case keys: its mode, endpoints, legs,
 * trip details, vehicle, driver, alerts, pass and stops. The nested GsonTypeAdapter fetches one
 * adapter per field from the Gson it is built with, so nested types such as JourneyAddress,
 * JourneyPass and JourneyStop are handled by whatever adapters that Gson supplies. Writing always
 * emits mode, origin, destination and the two booleans, and omits every other key whose value is
 * null. Reading fills locals from whichever keys appear, in any order, and passes them all to the
 * AutoValue_JourneyStage constructor.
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

public abstract class $AutoValue_JourneyStage extends $$AutoValue_JourneyStage {

  public $AutoValue_JourneyStage(
      String mode,
      JourneyAddress origin,
      JourneyAddress destination,
      List<JourneyLeg> travelLegs,
      JourneyProperty distance,
      JourneyProperty duration,
      String tripId,
      String tripStatus,
      String tripName,
      String departureTime,
      String arrivalTime,
      String pickupScheduledTime,
      JourneyTimeZone timeZone,
      Vehicle vehicle,
      Driver driver,
      List<TripAlert> alerts,
      JourneyPass pass,
      boolean dropoffKnown,
      boolean prepareToAlight,
      List<JourneyStop> stops,
      Integer numPax) {
    // All 21 values are forwarded positionally in the same order the constructor declares them.
    // Many neighbours share a type, such as the run of Strings from tripId to pickupScheduledTime.
    // Swapping two of them here or in read would still compile but would store values in the wrong
    // fields.
    super(mode, origin, destination, travelLegs, distance, duration, tripId, tripStatus, tripName, departureTime, arrivalTime, pickupScheduledTime, timeZone, vehicle, driver, alerts, pass, dropoffKnown, prepareToAlight, stops, numPax);
  }

  /**
   * Holds one adapter per property, all resolved in the constructor, so an instance is tied to the
   * Gson it was built with and to the adapters registered on it.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<JourneyStage> {
    public final TypeAdapter<String> modeAdapter;
    public final TypeAdapter<JourneyAddress> originAdapter;
    public final TypeAdapter<JourneyAddress> destinationAdapter;
    public final TypeAdapter<List<JourneyLeg>> travelLegsAdapter;
    public final TypeAdapter<JourneyProperty> distanceAdapter;
    public final TypeAdapter<JourneyProperty> durationAdapter;
    public final TypeAdapter<String> tripIdAdapter;
    public final TypeAdapter<String> tripStatusAdapter;
    public final TypeAdapter<String> tripNameAdapter;
    public final TypeAdapter<String> departureTimeAdapter;
    public final TypeAdapter<String> arrivalTimeAdapter;
    public final TypeAdapter<String> pickupScheduledTimeAdapter;
    public final TypeAdapter<JourneyTimeZone> timeZoneAdapter;
    public final TypeAdapter<Vehicle> vehicleAdapter;
    public final TypeAdapter<Driver> driverAdapter;
    public final TypeAdapter<List<TripAlert>> alertsAdapter;
    public final TypeAdapter<JourneyPass> passAdapter;
    public final TypeAdapter<Boolean> dropoffKnownAdapter;
    public final TypeAdapter<Boolean> prepareToAlightAdapter;
    public final TypeAdapter<List<JourneyStop>> stopsAdapter;
    public final TypeAdapter<Integer> numPaxAdapter;
    /**
     * Adapters are resolved eagerly, so a failure to obtain an adapter for a nested type surfaces
     * when this adapter is constructed rather than on first read or write.
     */
    public GsonTypeAdapter(Gson gson) {
      this.modeAdapter = gson.getAdapter(String.class);
      this.originAdapter = gson.getAdapter(JourneyAddress.class);
      // destinationAdapter is requested with the same type as originAdapter, so both endpoints are
      // encoded the same way.
      this.destinationAdapter = gson.getAdapter(JourneyAddress.class);
      // Generic element types are erased at runtime, so an anonymous TypeToken subclass carries
      // the full List<JourneyLeg> type to Gson. A lookup with List.class alone would not tell Gson
      // to build JourneyLeg elements; alerts and stops below use the same technique.
      this.travelLegsAdapter = gson.getAdapter(new TypeToken<List<JourneyLeg>>() {});
      this.distanceAdapter = gson.getAdapter(JourneyProperty.class);
      this.durationAdapter = gson.getAdapter(JourneyProperty.class);
      this.tripIdAdapter = gson.getAdapter(String.class);
      this.tripStatusAdapter = gson.getAdapter(String.class);
      this.tripNameAdapter = gson.getAdapter(String.class);
      this.departureTimeAdapter = gson.getAdapter(String.class);
      this.arrivalTimeAdapter = gson.getAdapter(String.class);
      this.pickupScheduledTimeAdapter = gson.getAdapter(String.class);
      this.timeZoneAdapter = gson.getAdapter(JourneyTimeZone.class);
      this.vehicleAdapter = gson.getAdapter(Vehicle.class);
      this.driverAdapter = gson.getAdapter(Driver.class);
      this.alertsAdapter = gson.getAdapter(new TypeToken<List<TripAlert>>() {});
      this.passAdapter = gson.getAdapter(JourneyPass.class);
      this.dropoffKnownAdapter = gson.getAdapter(Boolean.class);
      this.prepareToAlightAdapter = gson.getAdapter(Boolean.class);
      this.stopsAdapter = gson.getAdapter(new TypeToken<List<JourneyStop>>() {});
      this.numPaxAdapter = gson.getAdapter(Integer.class);
    }
    @Override public void write(JsonWriter jsonWriter, JourneyStage object) throws IOException {
      jsonWriter.beginObject();
      // mode, origin and destination are handed to their adapters even when null, unlike the keys
      // after them, which are written only when present.
      jsonWriter.name("mode");
      modeAdapter.write(jsonWriter, object.getMode());
      jsonWriter.name("origin");
      originAdapter.write(jsonWriter, object.getOrigin());
      jsonWriter.name("destination");
      destinationAdapter.write(jsonWriter, object.getDestination());
      // Each optional value is checked before its name is written, so the name and value are
      // emitted together or not at all. A stage with no trip yet therefore serializes without a
      // trip_id key rather than with trip_id null.
      if (object.getTravelLegs() != null) {
        jsonWriter.name("travel_legs");
        travelLegsAdapter.write(jsonWriter, object.getTravelLegs());
      }
      if (object.getDistance() != null) {
        jsonWriter.name("distance");
        distanceAdapter.write(jsonWriter, object.getDistance());
      }
      if (object.getDuration() != null) {
        jsonWriter.name("duration");
        durationAdapter.write(jsonWriter, object.getDuration());
      }
      if (object.getTripId() != null) {
        jsonWriter.name("trip_id");
        tripIdAdapter.write(jsonWriter, object.getTripId());
      }
      if (object.getTripStatus() != null) {
        jsonWriter.name("trip_status");
        tripStatusAdapter.write(jsonWriter, object.getTripStatus());
      }
      if (object.getTripName() != null) {
        jsonWriter.name("trip_name");
        tripNameAdapter.write(jsonWriter, object.getTripName());
      }
      if (object.getDepartureTime() != null) {
        jsonWriter.name("departure_time");
        departureTimeAdapter.write(jsonWriter, object.getDepartureTime());
      }
      if (object.getArrivalTime() != null) {
        jsonWriter.name("arrival_time");
        arrivalTimeAdapter.write(jsonWriter, object.getArrivalTime());
      }
      if (object.getPickupScheduledTime() != null) {
        jsonWriter.name("pickup_scheduled_time");
        pickupScheduledTimeAdapter.write(jsonWriter, object.getPickupScheduledTime());
      }
      if (object.getTimeZone() != null) {
        jsonWriter.name("time_zone");
        timeZoneAdapter.write(jsonWriter, object.getTimeZone());
      }
      if (object.getVehicle() != null) {
        jsonWriter.name("vehicle");
        vehicleAdapter.write(jsonWriter, object.getVehicle());
      }
      if (object.getDriver() != null) {
        jsonWriter.name("driver");
        driverAdapter.write(jsonWriter, object.getDriver());
      }
      if (object.getAlerts() != null) {
        jsonWriter.name("alerts");
        alertsAdapter.write(jsonWriter, object.getAlerts());
      }
      if (object.getPass() != null) {
        jsonWriter.name("pass");
        passAdapter.write(jsonWriter, object.getPass());
      }
      // The two flags are primitives with no null state, so they are always written; a stage where
      // neither was set produces "dropoff_known": false and "prepare_to_alight": false.
      jsonWriter.name("dropoff_known");
      dropoffKnownAdapter.write(jsonWriter, object.isDropoffKnown());
      jsonWriter.name("prepare_to_alight");
      prepareToAlightAdapter.write(jsonWriter, object.isPrepareToAlight());
      if (object.getStops() != null) {
        jsonWriter.name("stops");
        stopsAdapter.write(jsonWriter, object.getStops());
      }
      // numPax is an Integer rather than an int, so unlike the booleans it can be absent and is
      // omitted when null.
      if (object.getNumPax() != null) {
        jsonWriter.name("num_pax");
        numPaxAdapter.write(jsonWriter, object.getNumPax());
      }
      jsonWriter.endObject();
    }

    @Override
    public JourneyStage read(JsonReader jsonReader) throws IOException {
      // beginObject throws if the next token is not the start of an object, so the caller must
      // position the reader at a stage object.
      jsonReader.beginObject();
      String mode = null;
      JourneyAddress origin = null;
      JourneyAddress destination = null;
      List<JourneyLeg> travelLegs = null;
      JourneyProperty distance = null;
      JourneyProperty duration = null;
      String tripId = null;
      String tripStatus = null;
      String tripName = null;
      String departureTime = null;
      String arrivalTime = null;
      String pickupScheduledTime = null;
      JourneyTimeZone timeZone = null;
      Vehicle vehicle = null;
      Driver driver = null;
      List<TripAlert> alerts = null;
      JourneyPass pass = null;
      // The flags default to false when their key is absent or null; all reference fields default
      // to null.
      boolean dropoffKnown = false;
      boolean prepareToAlight = false;
      List<JourneyStop> stops = null;
      Integer numPax = null;
      // Keys may arrive in any order; each case stores its value and continues with the next name.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is consumed and the key ignored, so "vehicle": null and a missing vehicle
        // both leave vehicle null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "mode": {
            mode = modeAdapter.read(jsonReader);
            continue;
          }
          case "origin": {
            origin = originAdapter.read(jsonReader);
            continue;
          }
          case "destination": {
            destination = destinationAdapter.read(jsonReader);
            continue;
          }
          case "travel_legs": {
            travelLegs = travelLegsAdapter.read(jsonReader);
            continue;
          }
          case "distance": {
            distance = distanceAdapter.read(jsonReader);
            continue;
          }
          case "duration": {
            duration = durationAdapter.read(jsonReader);
            continue;
          }
          case "trip_id": {
            tripId = tripIdAdapter.read(jsonReader);
            continue;
          }
          case "trip_status": {
            tripStatus = tripStatusAdapter.read(jsonReader);
            continue;
          }
          case "trip_name": {
            tripName = tripNameAdapter.read(jsonReader);
            continue;
          }
          case "departure_time": {
            departureTime = departureTimeAdapter.read(jsonReader);
            continue;
          }
          case "arrival_time": {
            arrivalTime = arrivalTimeAdapter.read(jsonReader);
            continue;
          }
          case "pickup_scheduled_time": {
            pickupScheduledTime = pickupScheduledTimeAdapter.read(jsonReader);
            continue;
          }
          case "time_zone": {
            timeZone = timeZoneAdapter.read(jsonReader);
            continue;
          }
          case "vehicle": {
            vehicle = vehicleAdapter.read(jsonReader);
            continue;
          }
          case "driver": {
            driver = driverAdapter.read(jsonReader);
            continue;
          }
          case "alerts": {
            alerts = alertsAdapter.read(jsonReader);
            continue;
          }
          case "pass": {
            pass = passAdapter.read(jsonReader);
            continue;
          }
          case "dropoff_known": {
            // The Boolean returned here is unboxed into a primitive; the null check above keeps a
            // null token from ever reaching this adapter.
            dropoffKnown = dropoffKnownAdapter.read(jsonReader);
            continue;
          }
          case "prepare_to_alight": {
            prepareToAlight = prepareToAlightAdapter.read(jsonReader);
            continue;
          }
          case "stops": {
            stops = stopsAdapter.read(jsonReader);
            continue;
          }
          case "num_pax": {
            numPax = numPaxAdapter.read(jsonReader);
            continue;
          }
          // Unrecognised keys are skipped along with any nested object or array they hold, so
          // extra fields in the input do not stop parsing. If a known key repeats, its last value
          // wins.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // endObject consumes the closing brace, leaving the reader just after this stage so an
      // enclosing list adapter can continue with the next element.
      jsonReader.endObject();
      // The argument order must match the constructor and the superclass call above exactly.
      return new AutoValue_JourneyStage(
          mode, origin, destination, travelLegs, distance, duration, tripId, tripStatus,
          tripName, departureTime, arrivalTime, pickupScheduledTime, timeZone, vehicle, driver,
          alerts, pass, dropoffKnown, prepareToAlight, stops, numPax);
    }
  }
}
