/*
 * Gathers one journey for Journey: its booking id, expiry flag, origin and destination addresses,
 * stage list, links, price, payment method, state string and optional message. Every reference
 * field except message must be non-null, which lets equals and hashCode call into nested objects
 * directly. Equality goes only as deep as the nested types' own equals methods: JourneyAddress,
 * JourneyStage, Links, Price and PaymentMethod each decide what counts as equal.
 */
package com.zalsalia.rider.models;

import java.util.List;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_Journey extends Journey {

  /**
   * Nulls are rejected in declaration order from bookingId through state, so the exception names
   * the first missing field. message is the only optional field, and expired needs no check as a
   * primitive. stages is kept by reference.
   */
  public $$AutoValue_Journey(
      final String bookingId,
      final boolean expired,
      final JourneyAddress origin,
      final JourneyAddress destination,
      final List<JourneyStage> stages,
      final Links links,
      final Price price,
      final PaymentMethod paymentMethod,
      final String state,
      String message) {
    if (bookingId == null) {
      throw new NullPointerException("Null bookingId");
    }
    this.bookingId = bookingId;
    this.expired = expired;
    if (origin == null) {
      throw new NullPointerException("Null origin");
    }
    this.origin = origin;
    if (destination == null) {
      throw new NullPointerException("Null destination");
    }
    this.destination = destination;
    if (stages == null) {
      throw new NullPointerException("Null stages");
    }
    this.stages = stages;
    if (links == null) {
      throw new NullPointerException("Null links");
    }
    this.links = links;
    if (price == null) {
      throw new NullPointerException("Null price");
    }
    this.price = price;
    if (paymentMethod == null) {
      throw new NullPointerException("Null paymentMethod");
    }
    this.paymentMethod = paymentMethod;
    if (state == null) {
      throw new NullPointerException("Null state");
    }
    this.state = state;
    this.message = message;
  }

  public final String bookingId;
  public final boolean expired;
  public final JourneyAddress origin;
  public final JourneyAddress destination;
  public final List<JourneyStage> stages;
  public final Links links;
  public final Price price;
  public final PaymentMethod paymentMethod;
  public final String state;
  public final String message;

  @SerializedName("booking_id")
  @Override
  public String getBookingId() {
    return bookingId;
  }

  @SerializedName("expired")
  @Override
  public boolean isExpired() {
    return expired;
  }

  @SerializedName("origin")
  @Override
  public JourneyAddress getOrigin() {
    return origin;
  }

  @SerializedName("destination")
  @Override
  public JourneyAddress getDestination() {
    return destination;
  }

  @SerializedName("stages")
  @Override
  public List<JourneyStage> getStages() {
    return stages;
  }

  @SerializedName("links")
  @Override
  public Links getLinks() {
    return links;
  }

  @SerializedName("price")
  @Override
  public Price getPrice() {
    return price;
  }

  /**
   * paymentMethod here is a PaymentMethod object, unlike the String of the same name in Booking.
   */
  @SerializedName("payment_method")
  @Override
  public PaymentMethod getPaymentMethod() {
    return paymentMethod;
  }

  /**
   * state is kept as a raw string, and this class enforces no set of allowed values.
   */
  @SerializedName("state")
  @Override
  public String getState() {
    return state;
  }

  @SerializedName("message")
  @Override
  public String getMessage() {
    return message;
  }

  @Override
  public String toString() {
    return "Journey{"
        + "bookingId=" + bookingId + ", "
        + "expired=" + expired + ", "
        + "origin=" + origin + ", "
        + "destination=" + destination + ", "
        + "stages=" + stages + ", "
        + "links=" + links + ", "
        + "price=" + price + ", "
        + "paymentMethod=" + paymentMethod + ", "
        + "state=" + state + ", "
        + "message=" + message
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Journey) {
      Journey that = (Journey) o;
      // Compares fields in declaration order and stops at the first mismatch. message is the only
      // comparison that accepts null on both sides.
      return (this.bookingId.equals(that.getBookingId()))
           && (this.expired == that.isExpired())
           && (this.origin.equals(that.getOrigin()))
           && (this.destination.equals(that.getDestination()))
           && (this.stages.equals(that.getStages()))
           && (this.links.equals(that.getLinks()))
           && (this.price.equals(that.getPrice()))
           && (this.paymentMethod.equals(that.getPaymentMethod()))
           && (this.state.equals(that.getState()))
           && ((this.message == null) ? (that.getMessage() == null) : this.message.equals(that.getMessage()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= bookingId.hashCode();
    h$ *= 1000003;
    // expired contributes 1231 when true and 1237 when false, as Boolean.hashCode does.
    h$ ^= this.expired ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= origin.hashCode();
    h$ *= 1000003;
    h$ ^= destination.hashCode();
    h$ *= 1000003;
    h$ ^= stages.hashCode();
    h$ *= 1000003;
    h$ ^= links.hashCode();
    h$ *= 1000003;
    h$ ^= price.hashCode();
    h$ *= 1000003;
    h$ ^= paymentMethod.hashCode();
    h$ *= 1000003;
    h$ ^= state.hashCode();
    h$ *= 1000003;
    // A null message contributes 0, in step with equals treating two null messages as equal.
    h$ ^= (message == null) ? 0 : this.message.hashCode();
    return h$;
  }

}
