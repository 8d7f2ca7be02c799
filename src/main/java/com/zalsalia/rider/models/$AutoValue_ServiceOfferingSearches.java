/*
 * Converts ServiceOfferingSearches values to and from a JSON object of ten keys, two of which,
 * origin and destination, are nested TripAddress objects, and one, service_offerings, is a list of
 * ServiceOfferings. $AutoValue_ServiceOfferingSearches passes its components to its superclass.
 * The nested GsonTypeAdapter gets all delegates from a Gson instance once at construction. The
 * nested and list values are encoded by whatever adapters that Gson instance supplies for
 * TripAddress and ServiceOfferings. write leaves out completed_at, message and service_offerings
 * when null, and read fills defaults for anything absent before building an
 * AutoValue_ServiceOfferingSearches.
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

public abstract class $AutoValue_ServiceOfferingSearches extends $$AutoValue_ServiceOfferingSearches {
    public $AutoValue_ServiceOfferingSearches(
            long id,
            String status,
            String self,
            String completed_at,
            int num_pax,
            int mobility_support,
            String message,
            TripAddress origin,
            TripAddress destination,
            List<ServiceOfferings> service_offerings) {
        super(id, status, self, completed_at, num_pax, mobility_support, message, origin, destination, service_offerings);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<ServiceOfferingSearches> {
        public final TypeAdapter<Long> idAdapter;
        public final TypeAdapter<String> statusAdapter;
        public final TypeAdapter<String> selfAdapter;
        public final TypeAdapter<String> completed_atAdapter;
        public final TypeAdapter<Integer> num_paxAdapter;
        public final TypeAdapter<Integer> mobility_supportAdapter;
        public final TypeAdapter<String> messageAdapter;
        public final TypeAdapter<TripAddress> originAdapter;
        public final TypeAdapter<TripAddress> destinationAdapter;
        /**
         * Holds the adapter for the whole list, which encodes each element with the
         * ServiceOfferings adapter from the same Gson instance.
         */
        public final TypeAdapter<List<ServiceOfferings>> service_offeringsAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.idAdapter = gson.getAdapter(Long.class);
            this.statusAdapter = gson.getAdapter(String.class);
            this.selfAdapter = gson.getAdapter(String.class);
            this.completed_atAdapter = gson.getAdapter(String.class);
            this.num_paxAdapter = gson.getAdapter(Integer.class);
            this.mobility_supportAdapter = gson.getAdapter(Integer.class);
            this.messageAdapter = gson.getAdapter(String.class);
            this.originAdapter = gson.getAdapter(TripAddress.class);
            this.destinationAdapter = gson.getAdapter(TripAddress.class);
            // The TypeToken subclass carries the element type, which List.class alone could not,
            // so each element is read as ServiceOfferings rather than a generic map.
            this.service_offeringsAdapter = gson.getAdapter(new TypeToken<List<ServiceOfferings>>() {
            });
        }

        @Override
        public void write(JsonWriter jsonWriter, ServiceOfferingSearches object) throws IOException {
            jsonWriter.beginObject();
            // id, status, self, num_pax, mobility_support, origin and destination are written
            // unconditionally; only the three null checks below can drop a key.
            jsonWriter.name("id");
            this.idAdapter.write(jsonWriter, object.getId());
            jsonWriter.name("status");
            this.statusAdapter.write(jsonWriter, object.getStatus());
            jsonWriter.name("self");
            this.selfAdapter.write(jsonWriter, object.getSelf());
            if (object.getCompletedAt() != null) {
                jsonWriter.name("completed_at");
                this.completed_atAdapter.write(jsonWriter, object.getCompletedAt());
            }
            jsonWriter.name("num_pax");
            this.num_paxAdapter.write(jsonWriter, object.getNumPax());
            jsonWriter.name("mobility_support");
            this.mobility_supportAdapter.write(jsonWriter, object.getMobilitySupport());
            if (object.getMessage() != null) {
                jsonWriter.name("message");
                this.messageAdapter.write(jsonWriter, object.getMessage());
            }
            jsonWriter.name("origin");
            this.originAdapter.write(jsonWriter, object.getOrigin());
            jsonWriter.name("destination");
            this.destinationAdapter.write(jsonWriter, object.getDestination());
            // A null list is omitted, and reading that output yields null again rather than an
            // empty list, so a value survives a write and read with its null intact.
            if(object.getServiceOfferings()!=null) {
                jsonWriter.name("service_offerings");
                this.service_offeringsAdapter.write(jsonWriter, object.getServiceOfferings());
            }
            jsonWriter.endObject();
        }

        @Override
        public ServiceOfferingSearches read(JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            // Missing numeric keys default to 0, so an object without num_pax reads as 0
            // passengers rather than failing.
            long id = 0;
            String status = null;
            String self = null;
            String completed_at = null;
            int num_pax = 0;
            int mobility_support = 0;
            String message = null;
            TripAddress origin = null;
            TripAddress destination = null;
            List<ServiceOfferings> service_offerings = null;
            while (jsonReader.hasNext()) {
                String label = jsonReader.nextName();
                // Skipping JSON null before the switch stops the Long and Integer adapters from
                // returning null into the primitive id, num_pax and mobility_support, where
                // unboxing would throw.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (label) {
                    case "id":
                        id = this.idAdapter.read(jsonReader);
                        break;
                    case "status":
                        status = this.statusAdapter.read(jsonReader);
                        break;
                    case "self":
                        self = this.selfAdapter.read(jsonReader);
                        break;
                    case "completed_at":
                        completed_at = this.completed_atAdapter.read(jsonReader);
                        break;
                    case "num_pax":
                        // Gson's Integer adapter reads the value as an int, so a number with a
                        // fraction or outside the int range makes the read fail instead of being
                        // truncated.
                        num_pax = this.num_paxAdapter.read(jsonReader);
                        break;
                    case "mobility_support":
                        mobility_support = this.mobility_supportAdapter.read(jsonReader);
                        break;
                    case "message":
                        message = this.messageAdapter.read(jsonReader);
                        break;
                    case "origin":
                        // The whole nested origin object is consumed by the TripAddress adapter,
                        // leaving the reader at the next key.
                        origin = this.originAdapter.read(jsonReader);
                        break;
                    case "destination":
                        destination = this.destinationAdapter.read(jsonReader);
                        break;
                    case "service_offerings":
                        service_offerings = this.service_offeringsAdapter.read(jsonReader);
                        break;
                    default:
                        // Unknown keys are skipped with their entire value, nested structures
                        // included.
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();
            // The arguments follow the constructor's parameter order, which differs from the order
            // in which keys arrive.
            return new AutoValue_ServiceOfferingSearches(
                    id,
                    status,
                    self,
                    completed_at,
                    num_pax,
                    mobility_support,
                    message,
                    origin,
                    destination,
                    service_offerings);
        }
    }

}
