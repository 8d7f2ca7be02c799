/*
 * Pairs a required text string with a long value for JourneyProperty. Both must match for
 * equality.
 */
package com.zalsalia.rider.models;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_JourneyProperty extends JourneyProperty {

  /**
   * Only text is checked for null. value is a primitive long, and any value, including a negative
   * one, is kept.
   */
  public $$AutoValue_JourneyProperty(
      final String text,
      long value) {
    if (text == null) {
      throw new NullPointerException("Null text");
    }
    this.text = text;
    this.value = value;
  }

  public final String text;
  public final long value;

  @SerializedName("text")
  @Override
  public String getText() {
    return text;
  }

  @SerializedName("value")
  @Override
  public long getValue() {
    return value;
  }

  @Override
  public String toString() {
    return "JourneyProperty{"
        + "text=" + text + ", "
        + "value=" + value
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof JourneyProperty) {
      JourneyProperty that = (JourneyProperty) o;
      return (this.text.equals(that.getText()))
           && (this.value == that.getValue());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= text.hashCode();
    h$ *= 1000003;
    // Folds the long by XORing its high and low halves, as Long.hashCode does, and the compound
    // assignment then narrows the result to int. For value 5 the high half is 0, so 5 is XORed in.
    h$ ^= (this.value >>> 32) ^ this.value;
    return h$;
  }

}
