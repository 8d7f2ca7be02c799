/*
 * Converts an OfferingPrice to and from a JSON object: five price-related strings plus a message.
 * Write emits all six keys unconditionally. Read gathers them in any order, builds
 * AutoValue_OfferingPrice from the five constructor values, then stores message directly on the
 * new object because it is not a constructor parameter. Every field is read through Gson's String
 * adapter, which also accepts a JSON number, so "unit_price": 12.5 is read as the text "12.5".
 */
package com.zalsalia.rider.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public abstract class $AutoValue_OfferingPrice extends $$AutoValue_OfferingPrice {

  public $AutoValue_OfferingPrice(
      String unitPrice,
      String scaledPrice,
      String totalPrice,
      String currency,
      String createServiceRequest) {
    // Only five values go to the superclass; message is handled separately in read.
    super(unitPrice, scaledPrice, totalPrice, currency, createServiceRequest);
  }

  public static final class OfferingPriceTypeAdapter extends TypeAdapter<OfferingPrice> {
    public final TypeAdapter<String> unitPriceAdapter;
    public final TypeAdapter<String> scaledPriceAdapter;
    public final TypeAdapter<String> totalPriceAdapter;
    public final TypeAdapter<String> currencyAdapter;
    public final TypeAdapter<String> createServiceRequestAdapter;
    /**
     * Every field is a String, so all five adapters are requested with the same type.
     */
    public OfferingPriceTypeAdapter(Gson gson) {
      this.unitPriceAdapter = gson.getAdapter(String.class);
      this.scaledPriceAdapter = gson.getAdapter(String.class);
      this.totalPriceAdapter = gson.getAdapter(String.class);
      this.currencyAdapter = gson.getAdapter(String.class);
      this.createServiceRequestAdapter = gson.getAdapter(String.class);
    }
    @Override public void write(JsonWriter jsonWriter, OfferingPrice object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("unit_price");
      unitPriceAdapter.write(jsonWriter, object.getUnitPrice());
      jsonWriter.name("scaled_price");
      scaledPriceAdapter.write(jsonWriter, object.getScaledPrice());
      jsonWriter.name("total_price");
      totalPriceAdapter.write(jsonWriter, object.getTotalPrice());
      jsonWriter.name("currency");
      currencyAdapter.write(jsonWriter, object.getCurrency());
      jsonWriter.name("create_service_request");
      createServiceRequestAdapter.write(jsonWriter, object.getCreateServiceRequest());
      // message has no adapter field of its own and is written with createServiceRequestAdapter,
      // which works because both values are Strings.
      jsonWriter.name("message");
      createServiceRequestAdapter.write(jsonWriter, object.getMessage());
      jsonWriter.endObject();
    }

    @Override
    public OfferingPrice read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String unitPrice = null;
      String scaledPrice = null;
      String totalPrice = null;
      String currency = null;
      String createServiceRequest = null;
      // message is collected like the other keys but is not passed to the constructor below.
      String message = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null token is skipped, so any key given as null keeps its null default.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "unit_price": {
            unitPrice = unitPriceAdapter.read(jsonReader);
            continue;
          }
          case "scaled_price": {
            scaledPrice = scaledPriceAdapter.read(jsonReader);
            continue;
          }
          case "total_price": {
            totalPrice = totalPriceAdapter.read(jsonReader);
            continue;
          }
          case "currency": {
            currency = currencyAdapter.read(jsonReader);
            continue;
          }
          case "create_service_request": {
            createServiceRequest = createServiceRequestAdapter.read(jsonReader);
            continue;
          }
          case "message": {
            // The message value is read through the same String adapter used for
            // create_service_request.
            message = createServiceRequestAdapter.read(jsonReader);
            continue;
          }
          // Unknown keys are skipped, and a repeated key keeps its last value.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // The result is held as the concrete AutoValue_OfferingPrice rather than OfferingPrice so
      // that its message field can be assigned on the next line.
      AutoValue_OfferingPrice price = new AutoValue_OfferingPrice(unitPrice, scaledPrice, totalPrice, currency, createServiceRequest);
      // The assignment happens even when message is null, for example when the key was missing or
      // given as null.
      price.message = message;
      return price;
    }
  }
}
