/*
 * Converts Journey values to and from JSON objects through Gson's streaming API, handing nested
 * parts to other adapters. GsonTypeAdapter asks a Gson instance for adapters for the text and flag
 * fields, the two JourneyAddress ends, the JourneyStage list, Links, Price and PaymentMethod. Each
 * nested object is therefore written and read by whatever Gson has registered for its type. write
 * emits every key in a fixed order, leaving out message only when null, and read collects keys in
 * any order before building an AutoValue_Journey.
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

public abstract class $AutoValue_Journey extends $$AutoValue_Journey {

  public $AutoValue_Journey(String bookingId, boolean expired, JourneyAddress origin, JourneyAddress destination, List<JourneyStage> stages, Links links, Price price, PaymentMethod paymentMethod, String state, String message) {
    super(bookingId, expired, origin, destination, stages, links, price, paymentMethod, state, message);
  }

  public static final class GsonTypeAdapter extends TypeAdapter {

    public final TypeAdapter<String> bookingIdAdapter;
    public final TypeAdapter<Boolean> expiredAdapter;
    public final TypeAdapter<JourneyAddress> originAdapter;
    public final TypeAdapter<JourneyAddress> destinationAdapter;
    public final TypeAdapter<List<JourneyStage>> stagesAdapter;
    public final TypeAdapter<Links> linksAdapter;
    public final TypeAdapter<Price> priceAdapter;
    public final TypeAdapter<PaymentMethod> paymentMethodAdapter;
    public final TypeAdapter<String> stateAdapter;
    public final TypeAdapter<String> messageAdapter;

    /**
     * Origin and destination both use a JourneyAddress delegate, so they share one JSON shape, and
     * the stage list uses an anonymous TypeToken to keep JourneyStage as its element type.
     */
    public GsonTypeAdapter(Gson gson) {
      this.bookingIdAdapter = gson.getAdapter(String.class);
      this.expiredAdapter = gson.getAdapter(Boolean.class);
      this.originAdapter = gson.getAdapter(JourneyAddress.class);
      this.destinationAdapter = gson.getAdapter(JourneyAddress.class);
      this.stagesAdapter = gson.getAdapter(new TypeToken<List<JourneyStage>>() {});
      this.linksAdapter = gson.getAdapter(Links.class);
      this.priceAdapter = gson.getAdapter(Price.class);
      this.paymentMethodAdapter = gson.getAdapter(PaymentMethod.class);
      this.stateAdapter = gson.getAdapter(String.class);
      this.messageAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter writer, Object value) throws IOException {
      // value must be a non-null Journey; the cast and getter calls assume it.
      Journey object = (Journey) value;
      writer.beginObject();
      writer.name("booking_id");
      bookingIdAdapter.write(writer, object.getBookingId());
      writer.name("expired");
      // isExpired() is boxed into a Boolean here, so expired is always written.
      expiredAdapter.write(writer, object.isExpired());
      writer.name("origin");
      originAdapter.write(writer, object.getOrigin());
      writer.name("destination");
      destinationAdapter.write(writer, object.getDestination());
      writer.name("stages");
      stagesAdapter.write(writer, object.getStages());
      writer.name("links");
      linksAdapter.write(writer, object.getLinks());
      writer.name("price");
      priceAdapter.write(writer, object.getPrice());
      writer.name("payment_method");
      paymentMethodAdapter.write(writer, object.getPaymentMethod());
      writer.name("state");
      stateAdapter.write(writer, object.getState());
      // message is the only optional key on output; when it is left out, read keeps messageS null.
      if (object.getMessage() != null) {
        writer.name("message");
        messageAdapter.write(writer, object.getMessage());
      }
      writer.endObject();
    }

    @Override
    public Object read(JsonReader reader) throws IOException {
      reader.beginObject();
      String bookingIdS = null;
      // A missing or null key leaves expired false and every other field null.
      boolean expiredB = false;
      JourneyAddress originL = null;
      JourneyAddress destinationL = null;
      List<JourneyStage> stagesL = null;
      Links linksL = null;
      Price priceL = null;
      PaymentMethod paymentMethodL = null;
      String stateS = null;
      String messageS = null;
      while (reader.hasNext()) {
        String _name = reader.nextName();
        // Skipping nulls here keeps expiredAdapter.read from returning a null that the assignment
        // to the primitive expiredB would unbox.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          continue;
        }
        switch (_name) {
          case "booking_id": {
            bookingIdS = bookingIdAdapter.read(reader);
            break;
          }
          case "expired": {
            expiredB = expiredAdapter.read(reader);
            break;
          }
          case "origin": {
            originL = originAdapter.read(reader);
            break;
          }
          case "destination": {
            destinationL = destinationAdapter.read(reader);
            break;
          }
          case "stages": {
            stagesL = stagesAdapter.read(reader);
            break;
          }
          case "links": {
            linksL = linksAdapter.read(reader);
            break;
          }
          case "price": {
            priceL = priceAdapter.read(reader);
            break;
          }
          case "payment_method": {
            paymentMethodL = paymentMethodAdapter.read(reader);
            break;
          }
          case "state": {
            stateS = stateAdapter.read(reader);
            break;
          }
          case "message": {
            messageS = messageAdapter.read(reader);
            break;
          }
          // An unrecognized key's value is skipped whole, nested objects included, so the loop
          // resumes at the next name.
          default: {
            reader.skipValue();
          }
        }
      }
      reader.endObject();
      return new AutoValue_Journey(bookingIdS, expiredB, originL, destinationL, stagesL, linksL, priceL, paymentMethodL, stateS, messageS);
    }
  }
}
