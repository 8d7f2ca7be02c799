/*
 * Converts Price values to and from JSON objects through Gson. $AutoValue_Price passes its six
 * components straight to its superclass constructor. The nested PriceTypeAdapter takes one
 * delegate adapter per component from a Gson instance when it is built and reuses them on every
 * call. write emits the keys in a fixed order and leaves out id and self when they are null. read
 * accepts keys in any order, ignores unknown keys and JSON nulls, and hands the collected values
 * to AutoValue_Price.
 */
package com.zalsalia.rider.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public abstract class $AutoValue_Price extends $$AutoValue_Price {
    public $AutoValue_Price(
            String id,
            String currency,
            double unitPrice,
            double scaledPrice,
            double totalPrice,
            String self) {
        super(id, currency, unitPrice, scaledPrice, totalPrice, self);
    }

    /**
     * Maps a Price to an object with the keys id, currency, unit_price, scaled_price, total_price
     * and self, where the three prices are JSON numbers and the other three are strings.
     */
    public static final class PriceTypeAdapter extends TypeAdapter<Price> {
        public final TypeAdapter<String> idAdapter;
        public final TypeAdapter<String> currencyAdapter;
        public final TypeAdapter<Double> unitPriceAdapter;
        public final TypeAdapter<Double> scaledPriceAdapter;
        public final TypeAdapter<Double> totalPriceAdapter;
        public final TypeAdapter<String> selfAdapter;

        /**
         * Every delegate is looked up once here, so write and read do no lookups; the String and
         * Double adapters are requested once per field even though the types repeat.
         */
        public PriceTypeAdapter(Gson gson) {
            this.idAdapter = gson.getAdapter(String.class);
            this.currencyAdapter = gson.getAdapter(String.class);
            this.unitPriceAdapter = gson.getAdapter(Double.class);
            this.scaledPriceAdapter = gson.getAdapter(Double.class);
            this.totalPriceAdapter = gson.getAdapter(Double.class);
            this.selfAdapter = gson.getAdapter(String.class);
        }

        @Override
        public void write(JsonWriter jsonWriter, Price object) throws IOException {
            jsonWriter.beginObject();
            // Only id and self are optional on output, so a Price without them yields just
            // currency, unit_price, scaled_price and total_price; currency is handed to its
            // adapter even when null.
            if (object.getId() != null) {
                jsonWriter.name("id");
                this.idAdapter.write(jsonWriter, object.getId());
            }
            jsonWriter.name("currency");
            this.currencyAdapter.write(jsonWriter, object.getCurrency());
            jsonWriter.name("unit_price");
            this.unitPriceAdapter.write(jsonWriter, object.getUnitPrice());
            jsonWriter.name("scaled_price");
            this.scaledPriceAdapter.write(jsonWriter, object.getScaledPrice());
            jsonWriter.name("total_price");
            this.totalPriceAdapter.write(jsonWriter, object.getTotalPrice());
            if (object.getSelf() != null) {
                jsonWriter.name("self");
                this.selfAdapter.write(jsonWriter, object.getSelf());
            }
            jsonWriter.endObject();
        }

        @Override
        public Price read(JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            String idd = null;
            String currency = null;
            // A price key that is missing leaves 0.0, so an object without total_price reads back
            // with totalprice 0.0 rather than failing.
            double unitPrice = 0.0;
            double scaledPrice = 0.0;
            double totalprice = 0.0;
            String self = null;
            while (jsonReader.hasNext()) {
                String label = jsonReader.nextName();
                // A JSON null is consumed and skipped, which keeps the field at its default; this
                // check must stay before the switch, because the Double adapters return null for
                // JSON null and unboxing that into a primitive double throws NullPointerException.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                // A key that appears twice is assigned twice, so the later value wins.
                switch (label) {
                    case "id":
                        idd = idAdapter.read(jsonReader);
                        break;
                    case "currency":
                        currency = currencyAdapter.read(jsonReader);
                        break;
                    case "unit_price":
                        unitPrice = unitPriceAdapter.read(jsonReader);
                        break;
                    case "scaled_price":
                        scaledPrice = scaledPriceAdapter.read(jsonReader);
                        break;
                    case "total_price":
                        totalprice = totalPriceAdapter.read(jsonReader);
                        break;
                    case "self":
                        self = selfAdapter.read(jsonReader);
                        break;
                    default:
                        // An unknown key has its whole value skipped, including any nested object
                        // or array, so extra fields do not break parsing.
                        jsonReader.skipValue();
                        break;
                }
            }
            // hasNext turns false only at the closing brace, so endObject must follow the loop to
            // leave the reader positioned after this object for whatever reads next.
            jsonReader.endObject();
            return new AutoValue_Price(
                    idd,
                    currency,
                    unitPrice,
                    scaledPrice,
                    totalprice,
                    self);
        }
    }

}
