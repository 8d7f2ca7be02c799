/*
 * Converts ServiceRequests values to and from a JSON object that combines an id and status strings
 * with four TripAddress objects, a ServiceWindow and a Booking. $AutoValue_ServiceRequests
 * forwards its ten components to its superclass. The nested ServiceRequestsTypeAdapter gets one
 * delegate per component from a Gson instance when built. The Java names errorMessage and
 * serviceWindow appear in JSON as error_message and service_window. write omits error_message,
 * state, service_window and booking when null, and read collects keys in any order before building
 * an AutoValue_ServiceRequests.
 */
package com.zalsalia.rider.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public abstract class $AutoValue_ServiceRequests extends $$AutoValue_ServiceRequests {
    public $AutoValue_ServiceRequests(
            long id,
            String self,
            String errorMessage,
            String state,
            TripAddress origin,
            TripAddress destination,
            TripAddress pickup,
            TripAddress dropoff,
            ServiceWindow serviceWindow,
            Booking booking) {
        super(id, self, errorMessage, state, origin, destination, pickup, dropoff, serviceWindow, booking);
    }

    /**
     * The JSON key for each component is a literal repeated in write and in read, so renaming one
     * side alone stops values from surviving a write and read.
     */
    public static final class ServiceRequestsTypeAdapter extends TypeAdapter<ServiceRequests> {
        public final TypeAdapter<Long> idAdapter;
        public final TypeAdapter<String> selfAdapter;
        public final TypeAdapter<String> errorMessageAdapter;
        public final TypeAdapter<String> stateAdapter;
        public final TypeAdapter<TripAddress> originAdapter;
        public final TypeAdapter<TripAddress> destinationAdapter;
        public final TypeAdapter<TripAddress> pickupAdapter;
        public final TypeAdapter<TripAddress> dropoffAdapter;
        public final TypeAdapter<ServiceWindow> serviceWindowAdapter;
        public final TypeAdapter<Booking> bookingAdapter;

        /**
         * The four TripAddress delegates are requested separately but are all for the same type.
         */
        public ServiceRequestsTypeAdapter(Gson gson) {
            this.idAdapter = gson.getAdapter(Long.class);
            this.selfAdapter = gson.getAdapter(String.class);
            this.errorMessageAdapter = gson.getAdapter(String.class);
            this.stateAdapter = gson.getAdapter(String.class);
            this.originAdapter = gson.getAdapter(TripAddress.class);
            this.destinationAdapter = gson.getAdapter(TripAddress.class);
            this.pickupAdapter = gson.getAdapter(TripAddress.class);
            this.dropoffAdapter = gson.getAdapter(TripAddress.class);
            this.serviceWindowAdapter = gson.getAdapter(ServiceWindow.class);
            this.bookingAdapter = gson.getAdapter(Booking.class);
        }

        @Override
        public void write(JsonWriter jsonWriter, ServiceRequests object) throws IOException {
            jsonWriter.beginObject();
            jsonWriter.name("id");
            // id and self are written unconditionally, as are the four address keys further down.
            this.idAdapter.write(jsonWriter, object.getId());
            jsonWriter.name("self");
            this.selfAdapter.write(jsonWriter, object.getSelf());
            // The four conditional keys below are simply absent when null, and read then leaves
            // the matching field null, the same result as an explicit JSON null.
            if (object.getErrorMessage() != null) {
                jsonWriter.name("error_message");
                this.errorMessageAdapter.write(jsonWriter, object.getErrorMessage());
            }
            if (object.getState() != null) {
                jsonWriter.name("state");
                this.stateAdapter.write(jsonWriter, object.getState());
            }
            // origin, destination, pickup and dropoff are always passed to the TripAddress
            // adapter, even when null.
            jsonWriter.name("origin");
            this.originAdapter.write(jsonWriter, object.getOrigin());
            jsonWriter.name("destination");
            this.destinationAdapter.write(jsonWriter, object.getDestination());
            jsonWriter.name("pickup");
            this.pickupAdapter.write(jsonWriter, object.getPickup());
            jsonWriter.name("dropoff");
            this.dropoffAdapter.write(jsonWriter, object.getDropoff());
            if (object.getServiceWindow() != null) {
                jsonWriter.name("service_window");
                this.serviceWindowAdapter.write(jsonWriter, object.getServiceWindow());
            }
            if (object.getBooking() != null) {
                jsonWriter.name("booking");
                this.bookingAdapter.write(jsonWriter, object.getBooking());
            }
            jsonWriter.endObject();
        }

        @Override
        public ServiceRequests read(JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            // A missing id reads as 0; every other component stays null when its key is absent.
            long id = 0;
            String self = null;
            String errorMessage = null;
            String state = null;
            TripAddress origin = null;
            TripAddress destination = null;
            TripAddress pickup = null;
            TripAddress dropoff = null;
            ServiceWindow serviceWindow = null;
            Booking booking = null;
            while (jsonReader.hasNext()) {
                String label = jsonReader.nextName();
                // JSON nulls are skipped before the switch so the Long adapter never returns null
                // into the primitive id.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (label) {
                    case "id":
                        id = this.idAdapter.read(jsonReader);
                        break;
                    case "self":
                        self = this.selfAdapter.read(jsonReader);
                        break;
                    // The key is error_message, matching the name written above; a key spelled
                    // errorMessage would fall into the default branch and be ignored.
                    case "error_message":
                        errorMessage = this.errorMessageAdapter.read(jsonReader);
                        break;
                    case "state":
                        state = this.stateAdapter.read(jsonReader);
                        break;
                    case "origin":
                        origin = this.originAdapter.read(jsonReader);
                        break;
                    case "destination":
                        destination = this.destinationAdapter.read(jsonReader);
                        break;
                    case "pickup":
                        pickup = this.pickupAdapter.read(jsonReader);
                        break;
                    case "dropoff":
                        dropoff = this.dropoffAdapter.read(jsonReader);
                        break;
                    // service_window is decoded as a nested object by the ServiceWindow adapter
                    // from the same Gson instance.
                    case "service_window":
                        serviceWindow = this.serviceWindowAdapter.read(jsonReader);
                        break;
                    case "booking":
                        // booking is likewise read as a whole nested object by the Booking
                        // adapter.
                        booking = this.bookingAdapter.read(jsonReader);
                        break;
                    default:
                        // Unknown keys are skipped along with their entire value.
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();
            // The arguments follow the constructor's parameter order rather than the order in
            // which keys arrived.
            return new AutoValue_ServiceRequests(
                    id,
                    self,
                    errorMessage,
                    state,
                    origin,
                    destination,
                    pickup,
                    dropoff,
                    serviceWindow,
                    booking);
        }
    }

}
