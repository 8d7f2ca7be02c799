/*
 * Holds the eight trip-feedback values as an immutable object that refuses nulls, and gives it
 * value-based equality, hashing and a readable string. The constructor checks each argument in
 * order and throws NullPointerException naming the first null one. That check is what lets equals
 * and hashCode call methods on every field without null checks. The concrete subclass adds parcel
 * support on top of this.
 */
package com.zalsalia.rider.feedback;

import com.zalsalia.rider.models.TimeZone;

abstract class $AutoValue_FeedbackInfo extends FeedbackInfo {

  public final String bookingId;

  public final String tripId;

  public final String startStopName;

  public final String endStopName;

  public final String startStopTime;

  public final TimeZone timeZone;

  public final String host;

  public final String feedbackUrl;

  public $AutoValue_FeedbackInfo(
      String bookingId,
      String tripId,
      String startStopName,
      String endStopName,
      String startStopTime,
      TimeZone timeZone,
      String host,
      String feedbackUrl) {
    // Checks run field by field in parameter order, so when both tripId and host are null the
    // message is "Null tripId".
    if (bookingId == null) {
      throw new NullPointerException("Null bookingId");
    }
    this.bookingId = bookingId;
    if (tripId == null) {
      throw new NullPointerException("Null tripId");
    }
    this.tripId = tripId;
    if (startStopName == null) {
      throw new NullPointerException("Null startStopName");
    }
    this.startStopName = startStopName;
    if (endStopName == null) {
      throw new NullPointerException("Null endStopName");
    }
    this.endStopName = endStopName;
    if (startStopTime == null) {
      throw new NullPointerException("Null startStopTime");
    }
    this.startStopTime = startStopTime;
    if (timeZone == null) {
      throw new NullPointerException("Null timeZone");
    }
    this.timeZone = timeZone;
    if (host == null) {
      throw new NullPointerException("Null host");
    }
    this.host = host;
    if (feedbackUrl == null) {
      throw new NullPointerException("Null feedbackUrl");
    }
    this.feedbackUrl = feedbackUrl;
  }

  @Override
  public String getBookingId() {
    return bookingId;
  }

  @Override
  public String getTripId() {
    return tripId;
  }

  @Override
  public String getStartStopName() {
    return startStopName;
  }

  @Override
  public String getEndStopName() {
    return endStopName;
  }

  @Override
  public String getStartStopTime() {
    return startStopTime;
  }

  @Override
  public TimeZone getTimeZone() {
    return timeZone;
  }

  @Override
  public String getHost() {
    return host;
  }

  @Override
  public String getFeedbackUrl() {
    return feedbackUrl;
  }

  @Override
  public String toString() {
    return "FeedbackInfo{"
        + "bookingId=" + bookingId + ", "
        + "tripId=" + tripId + ", "
        + "startStopName=" + startStopName + ", "
        + "endStopName=" + endStopName + ", "
        + "startStopTime=" + startStopTime + ", "
        + "timeZone=" + timeZone + ", "
        + "host=" + host + ", "
        + "feedbackUrl=" + feedbackUrl
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any FeedbackInfo, not only this class, is equal when all eight getters return equal values;
    // fields are compared in declaration order and the first mismatch ends the check.
    if (o instanceof FeedbackInfo) {
      FeedbackInfo that = (FeedbackInfo) o;
      return (this.bookingId.equals(that.getBookingId()))
           && (this.tripId.equals(that.getTripId()))
           && (this.startStopName.equals(that.getStartStopName()))
           && (this.endStopName.equals(that.getEndStopName()))
           && (this.startStopTime.equals(that.getStartStopTime()))
           && (this.timeZone.equals(that.getTimeZone()))
           && (this.host.equals(that.getHost()))
           && (this.feedbackUrl.equals(that.getFeedbackUrl()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts from 1 and, for each field in declaration order, multiplies by 1000003 and XORs in
    // the field's hash, letting int overflow wrap. With bookingId "a" (hash 97), the first step
    // gives 1000003 ^ 97 = 999970. Because the order is fixed, swapping startStopName and
    // endStopName usually changes the result.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= bookingId.hashCode();
    h$ *= 1000003;
    h$ ^= tripId.hashCode();
    h$ *= 1000003;
    h$ ^= startStopName.hashCode();
    h$ *= 1000003;
    h$ ^= endStopName.hashCode();
    h$ *= 1000003;
    h$ ^= startStopTime.hashCode();
    h$ *= 1000003;
    h$ ^= timeZone.hashCode();
    h$ *= 1000003;
    h$ ^= host.hashCode();
    h$ *= 1000003;
    h$ ^= feedbackUrl.hashCode();
    return h$;
  }

}
