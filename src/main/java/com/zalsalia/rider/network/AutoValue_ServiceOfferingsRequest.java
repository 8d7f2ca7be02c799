/*
 * Wraps a promo code and a passenger list for a service offerings request. Its nested Gson adapter
 * converts an instance to and from a JSON object with promo_code and passengers keys.
 */
package com.zalsalia.rider.network;

import com.zalsalia.rider.models.Passenger;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

 final class AutoValue_ServiceOfferingsRequest extends $AutoValue_ServiceOfferingsRequest {

  public AutoValue_ServiceOfferingsRequest(
      String promoCode,
      List<Passenger> passengers) {
    super(promoCode, passengers);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ServiceOfferingsRequest> {
    private final TypeAdapter<String> promoCodeAdapter;

    private final TypeAdapter<List<Passenger>> passengersAdapter;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public GsonTypeAdapter(Gson gson) {
      this.promoCodeAdapter = gson.getAdapter(String.class);
      // The anonymous TypeToken subclass preserves List<Passenger>, so each element is handled by
      // the adapter Gson resolves for Passenger. When the factory in this package is registered,
      // that is its Passenger branch.
      this.passengersAdapter = gson.getAdapter(new TypeToken<List<Passenger>>() {});
    }

    @Override
    public void write(JsonWriter writer, ServiceOfferingsRequest object) throws IOException {
      writer.beginObject();
      // Keys are always written in the fixed order promo_code then passengers, but read accepts
      // them in any order because it switches on each name as it arrives.
      writer.name("promo_code");
      promoCodeAdapter.write(writer, object.promoCode());
      writer.name("passengers");
      passengersAdapter.write(writer, object.passengers());
      writer.endObject();
    }

    @Override
    public ServiceOfferingsRequest read(JsonReader reader) throws IOException {
      reader.beginObject();
      String promoCode = null;
      List<Passenger> passengers = null;
      while (reader.hasNext()) {
        String _name = reader.nextName();
        // A null value or an unknown key is skipped, so either field can come back null when its
        // key is missing or null. If passengers appears twice, the later array replaces the
        // earlier one.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          continue;
        }
        switch (_name) {
          case "promo_code": {
            promoCode = promoCodeAdapter.read(reader);
            break;
          }
          case "passengers": {
            passengers = passengersAdapter.read(reader);
            break;
          }
          default: {
            reader.skipValue();
            break;
          }
        }
      }
      reader.endObject();
      // The constructor takes the promo code first and the passenger list second, matching the
      // superclass constructor call above.
      return new AutoValue_ServiceOfferingsRequest(promoCode, passengers);
    }
  }
}
