/*
 * Immutable pair of strings sent as stripe_token and country. The constructor requires both to be
 * non-null, and equals and hashCode are based on the two values, taken in declaration order.
 */
package com.zalsalia.rider.network;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_PaymentMethodPayload extends PaymentMethodPayload {

  private final String stripeToken;
  private final String country;

  public $AutoValue_PaymentMethodPayload(
      String stripeToken,
      String country) {
    // Checks run in parameter order, so if both are null the exception names stripeToken.
    if (stripeToken == null) {
      throw new NullPointerException("Null stripeToken");
    }
    this.stripeToken = stripeToken;
    if (country == null) {
      throw new NullPointerException("Null country");
    }
    this.country = country;
  }

  @SerializedName("stripe_token")
  @Override
  public String stripeToken() {
    return stripeToken;
  }

  @SerializedName("country")
  @Override
  public String country() {
    return country;
  }

  @Override
  public String toString() {
    return "PaymentMethodPayload{"
        + "stripeToken=" + stripeToken + ", "
        + "country=" + country
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any PaymentMethodPayload and compares it through its accessors. No null guards are
    // needed because the constructor guarantees both fields.
    if (o instanceof PaymentMethodPayload) {
      PaymentMethodPayload that = (PaymentMethodPayload) o;
      return (this.stripeToken.equals(that.stripeToken()))
           && (this.country.equals(that.country()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field folds in as h = (h * 1000003) XOR field hash, with int overflow wrapping.
    // Reordering the fields would change the result, though equal values still hash alike.
    int h = 1;
    h *= 1000003;
    h ^= this.stripeToken.hashCode();
    h *= 1000003;
    h ^= this.country.hashCode();
    return h;
  }

}
