/*
 * Carries a payment token and a country string for a payment method request. Its nested Gson
 * adapter writes them as an object with two snake_case string keys and reads that object back.
 */
package com.zalsalia.rider.network;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

 final class AutoValue_PaymentMethodPayload extends $AutoValue_PaymentMethodPayload {

  public AutoValue_PaymentMethodPayload(
      String stripeToken,
      String country) {
    super(stripeToken, country);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<PaymentMethodPayload> {
    private final TypeAdapter<String> stripeTokenAdapter;

    private final TypeAdapter<String> countryAdapter;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public GsonTypeAdapter(Gson gson) {
      this.stripeTokenAdapter = gson.getAdapter(String.class);
      // Both lookups ask Gson for the String adapter, which Gson caches, so the two fields
      // normally hold the same adapter instance.
      this.countryAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter writer, PaymentMethodPayload object) throws IOException {
      writer.beginObject();
      // The JSON keys are snake_case and do not match the Java accessor names. read must switch on
      // exactly the strings written here, so renaming one means changing both places.
      writer.name("stripe_token");
      stripeTokenAdapter.write(writer, object.stripeToken());
      writer.name("country");
      countryAdapter.write(writer, object.country());
      writer.endObject();
    }

    @Override
    public PaymentMethodPayload read(JsonReader reader) throws IOException {
      reader.beginObject();
      String stripeToken = null;
      String country = null;
      while (reader.hasNext()) {
        String _name = reader.nextName();
        // A JSON null is consumed and skipped, leaving the field null, which is the same result as
        // an absent key. If a key appears twice, the later value overwrites the earlier one.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          continue;
        }
        switch (_name) {
          case "stripe_token": {
            stripeToken = stripeTokenAdapter.read(reader);
            break;
          }
          case "country": {
            country = countryAdapter.read(reader);
            break;
          }
          default: {
            reader.skipValue();
            break;
          }
        }
      }
      reader.endObject();
      // Arguments must follow the constructor's order, token first and then country; swapping them
      // would silently exchange the two strings.
      return new AutoValue_PaymentMethodPayload(stripeToken, country);
    }
  }
}
