/*
 * Converts Booking values to and from JSON objects with snake_case keys through Gson's streaming
 * API. GsonTypeAdapter gets one delegate adapter per field from a Gson instance when it is built.
 * write then emits every field in a fixed order, and read collects fields into locals before
 * building an AutoValue_Booking. Keys may arrive in any order, and unknown keys and JSON nulls are
 * skipped, so absent fields keep Java defaults.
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

public abstract class $AutoValue_Booking extends $$AutoValue_Booking {

  public $AutoValue_Booking(boolean charged, boolean refunded, double amount, String currency, String paymentMethod, int numPax, int fullPricePax, int discountedPax, List<Passenger> passengers, String discountCode) {
    super(charged, refunded, amount, currency, paymentMethod, numPax, fullPricePax, discountedPax, passengers, discountCode);
  }

  /**
   * Its state is set only in the constructor, so one instance can serve repeated calls; being a
   * raw TypeAdapter, write takes any Object and read returns Object, leaving the cast to the
   * caller.
   */
  public static final class GsonTypeAdapter extends TypeAdapter {

    public final TypeAdapter<Boolean> chargedAdapter;
    public final TypeAdapter<Boolean> refundedAdapter;
    public final TypeAdapter<Double> amountAdapter;
    public final TypeAdapter<String> currencyAdapter;
    public final TypeAdapter<String> paymentMethodAdapter;
    public final TypeAdapter<Integer> numPaxAdapter;
    public final TypeAdapter<Integer> fullPricePaxAdapter;
    public final TypeAdapter<Integer> discountedPaxAdapter;
    public final TypeAdapter<List<Passenger>> passengersAdapter;
    public final TypeAdapter<String> discountCodeAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.chargedAdapter = gson.getAdapter(Boolean.class);
      this.refundedAdapter = gson.getAdapter(Boolean.class);
      this.amountAdapter = gson.getAdapter(Double.class);
      this.currencyAdapter = gson.getAdapter(String.class);
      this.paymentMethodAdapter = gson.getAdapter(String.class);
      this.numPaxAdapter = gson.getAdapter(Integer.class);
      this.fullPricePaxAdapter = gson.getAdapter(Integer.class);
      this.discountedPaxAdapter = gson.getAdapter(Integer.class);
      // The anonymous TypeToken keeps Passenger as the list's element type, so Gson builds
      // Passenger elements instead of erasing the generic type.
      this.passengersAdapter = gson.getAdapter(new TypeToken<List<Passenger>>() {});
      this.discountCodeAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter writer, Object value) throws IOException {
      // value must be a non-null Booking: the cast fails for other types and the getter calls fail
      // on null.
      Booking object = (Booking) value;
      writer.beginObject();
      writer.name("charged");
      // Primitive getters are boxed for the Boolean, Double and Integer delegates, so these keys
      // are always written; only discount_code below is left out when null.
      chargedAdapter.write(writer, object.isCharged());
      writer.name("refunded");
      refundedAdapter.write(writer, object.isRefunded());
      writer.name("amount");
      amountAdapter.write(writer, object.getAmount());
      writer.name("currency");
      currencyAdapter.write(writer, object.getCurrency());
      writer.name("payment_method");
      paymentMethodAdapter.write(writer, object.getPaymentMethod());
      writer.name("num_pax");
      numPaxAdapter.write(writer, object.getNumPax());
      writer.name("full_price_pax");
      fullPricePaxAdapter.write(writer, object.getFullPricePax());
      writer.name("discounted_pax");
      discountedPaxAdapter.write(writer, object.getDiscountedPax());
      writer.name("passengers");
      passengersAdapter.write(writer, object.getPassengers());
      // Leaving the key out when the code is null keeps round trips consistent, since read leaves
      // discountCodeS null when the key is absent.
      if (object.getDiscountCode() != null) {
        writer.name("discount_code");
        discountCodeAdapter.write(writer, object.getDiscountCode());
      }
      writer.endObject();
    }

    @Override
    public Object read(JsonReader reader) throws IOException {
      reader.beginObject();
      // Defaults for a missing or null key are false for the flags, 0.0 for amount, 0 for the
      // passenger counts, and null for the strings and the list.
      boolean chargedB = false;
      boolean refundedB = false;
      double amountD = 0.0d;
      String currencyS = null;
      String paymentMethodS = null;
      int numPaxI = 0;
      int fullPricePaxI = 0;
      int discountedPaxI = 0;
      List<Passenger> passengersL = null;
      String discountCodeS = null;
      while (reader.hasNext()) {
        String _name = reader.nextName();
        // Nulls are skipped before dispatch so doubleValue() and intValue() never unbox a null;
        // {"amount": null} leaves amountD at 0.0.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          continue;
        }
        switch (_name) {
          case "charged": {
            chargedB = chargedAdapter.read(reader);
            break;
          }
          case "refunded": {
            refundedB = refundedAdapter.read(reader);
            break;
          }
          case "amount": {
            amountD = amountAdapter.read(reader).doubleValue();
            break;
          }
          case "currency": {
            currencyS = currencyAdapter.read(reader);
            break;
          }
          case "payment_method": {
            paymentMethodS = paymentMethodAdapter.read(reader);
            break;
          }
          case "num_pax": {
            numPaxI = numPaxAdapter.read(reader).intValue();
            break;
          }
          case "full_price_pax": {
            fullPricePaxI = fullPricePaxAdapter.read(reader).intValue();
            break;
          }
          case "discounted_pax": {
            discountedPaxI = discountedPaxAdapter.read(reader).intValue();
            break;
          }
          case "passengers": {
            passengersL = passengersAdapter.read(reader);
            break;
          }
          case "discount_code": {
            discountCodeS = discountCodeAdapter.read(reader);
            break;
          }
          // Unknown values are skipped so the reader stays on the next name;
          // {"charged":true,"num_pax":2,"extra":[1]} yields charged true, numPax 2 and all else at
          // defaults.
          default: {
            reader.skipValue();
          }
        }
      }
      reader.endObject();
      return new AutoValue_Booking(chargedB, refundedB, amountD, currencyS, paymentMethodS, numPaxI, fullPricePaxI, discountedPaxI, passengersL, discountCodeS);
    }
  }
}
