/*
 * Converts ServiceOfferings values to and from a JSON object with an id, two TripAddress objects
 * (pickup and dropoff), pricing strings, a time zone, a list of payment methods and a nested meta
 * object. $AutoValue_ServiceOfferings forwards its nine components to its superclass. The nested
 * GsonTypeAdapter takes one delegate per component from a Gson instance when built. It writes the
 * keys in a fixed order, leaving out self and dropoff when they are null. It reads the keys in any
 * order before building an AutoValue_ServiceOfferings.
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

public abstract class $AutoValue_ServiceOfferings extends $$AutoValue_ServiceOfferings {
    public $AutoValue_ServiceOfferings(
            long id,
            String self,
            TripAddress pickup,
            TripAddress dropoff,
            String unit_price,
            String currency,
            String time_zone,
            List<PaymentMethod> payment_methods,
            OfferingPrice meta) {
        super(id, self, pickup, dropoff, unit_price, currency, time_zone, payment_methods, meta);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<ServiceOfferings> {
        public final TypeAdapter<Long> idAdapter;
        public final TypeAdapter<String> selfAdapter;
        public final TypeAdapter<TripAddress> pickupAdapter;
        public final TypeAdapter<TripAddress> dropoffAdapter;
        public final TypeAdapter<String> unit_priceAdapter;
        public final TypeAdapter<String> currencyAdapter;
        public final TypeAdapter<String> time_zoneAdapter;
        /**
         * Encodes the payment method list with whatever PaymentMethod adapter the Gson instance
         * supplies for each element.
         */
        public final TypeAdapter<List<PaymentMethod>> payment_methodsAdapter;
        public final TypeAdapter<OfferingPrice> metaAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.idAdapter = gson.getAdapter(Long.class);
            this.selfAdapter = gson.getAdapter(String.class);
            this.pickupAdapter = gson.getAdapter(TripAddress.class);
            this.dropoffAdapter = gson.getAdapter(TripAddress.class);
            this.unit_priceAdapter = gson.getAdapter(String.class);
            this.currencyAdapter = gson.getAdapter(String.class);
            this.time_zoneAdapter = gson.getAdapter(String.class);
            // The TypeToken subclass is needed because a class literal cannot express
            // List<PaymentMethod>; without it the element type would be lost to erasure.
            this.payment_methodsAdapter = gson.getAdapter(new TypeToken<List<PaymentMethod>>() {
            });
            this.metaAdapter = gson.getAdapter(OfferingPrice.class);
        }

        @Override
        public void write(JsonWriter jsonWriter, ServiceOfferings object) throws IOException {
            jsonWriter.beginObject();
            // id is always written; of the remaining keys only self and dropoff are conditional,
            // so pickup, payment_methods and meta go to their adapters even when null.
            jsonWriter.name("id");
            this.idAdapter.write(jsonWriter, object.getId());
            if (object.getSelf() != null) {
                jsonWriter.name("self");
                this.selfAdapter.write(jsonWriter, object.getSelf());
            }
            jsonWriter.name("pickup");
            this.pickupAdapter.write(jsonWriter, object.getPickup());
            if (object.getDropoff() != null) {
                jsonWriter.name("dropoff");
                this.dropoffAdapter.write(jsonWriter, object.getDropoff());
            }
            // unit_price is carried as a String here, unlike the double unit_price of Price, so
            // the key is written as JSON text.
            jsonWriter.name("unit_price");
            this.unit_priceAdapter.write(jsonWriter, object.getUnitPrice());
            jsonWriter.name("currency");
            this.currencyAdapter.write(jsonWriter, object.getCurrency());
            jsonWriter.name("time_zone");
            this.time_zoneAdapter.write(jsonWriter, object.getTimeZone());
            jsonWriter.name("payment_methods");
            this.payment_methodsAdapter.write(jsonWriter, object.getPaymentMethods());
            jsonWriter.name("meta");
            this.metaAdapter.write(jsonWriter, object.getMeta());
            jsonWriter.endObject();
        }

        @Override
        public ServiceOfferings read(JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            // An absent id reads as 0, and every reference component stays null when its key is
            // missing.
            long id = 0;
            String self = null;
            TripAddress pickup = null;
            TripAddress dropoff = null;
            String unit_price = null;
            String currency = null;
            String time_zone = null;
            List<PaymentMethod> payment_methods = null;
            OfferingPrice meta = null;
            while (jsonReader.hasNext()) {
                String label = jsonReader.nextName();
                // Null values are skipped before dispatch, which protects the unboxing of id and
                // leaves the other fields at null.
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
                    case "pickup":
                        pickup = this.pickupAdapter.read(jsonReader);
                        break;
                    case "dropoff":
                        dropoff = this.dropoffAdapter.read(jsonReader);
                        break;
                    case "unit_price":
                        // Gson's String adapter also accepts a JSON number, so "unit_price":12.5
                        // reads back as the text 12.5.
                        unit_price = this.unit_priceAdapter.read(jsonReader);
                        break;
                    case "currency":
                        currency = this.currencyAdapter.read(jsonReader);
                        break;
                    case "time_zone":
                        time_zone = this.time_zoneAdapter.read(jsonReader);
                        break;
                    case "payment_methods":
                        // Reads the full array, each element through the PaymentMethod adapter.
                        payment_methods = this.payment_methodsAdapter.read(jsonReader);
                        break;
                    case "meta":
                        // meta is decoded as a nested object by the OfferingPrice adapter, which
                        // consumes it entirely before the loop continues.
                        meta = this.metaAdapter.read(jsonReader);
                        break;
                    default:
                        // Unknown keys are skipped whole so extra fields are ignored.
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();
            return new AutoValue_ServiceOfferings(
                    id,
                    self,
                    pickup,
                    dropoff,
                    unit_price,
                    currency,
                    time_zone,
                    payment_methods,
                    meta);
        }
    }

}
