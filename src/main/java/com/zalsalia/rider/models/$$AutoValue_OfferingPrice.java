/*
 * Holds a price quote as text: unit, scaled and total price, currency, and requestUrl, exposed
 * under the JSON key create_service_request. The constructor requires all five values non-null and
 * checks them in parameter order. equals, hashCode and toString use those five values and compare
 * the amounts as strings, so "10.0" and "10.00" are unequal.
 */
package com.zalsalia.rider.models;

abstract class $$AutoValue_OfferingPrice extends OfferingPrice {

  public final String unitPrice;

  public final String scaledPrice;

  public final String totalPrice;

  public final String currency;

  public final String requestUrl;

  public String message;

  public $$AutoValue_OfferingPrice(
      String unitPrice,
      String scaledPrice,
      String totalPrice,
      String currency,
      String requestUrl) {
    if (unitPrice == null) {
      throw new NullPointerException("Null unitPrice");
    }
    this.unitPrice = unitPrice;
    if (scaledPrice == null) {
      throw new NullPointerException("Null scaledPrice");
    }
    this.scaledPrice = scaledPrice;
    if (totalPrice == null) {
      throw new NullPointerException("Null totalPrice");
    }
    this.totalPrice = totalPrice;
    if (currency == null) {
      throw new NullPointerException("Null currency");
    }
    this.currency = currency;
    if (requestUrl == null) {
      throw new NullPointerException("Null requestUrl");
    }
    this.requestUrl = requestUrl;
  }

  @com.google.gson.annotations.SerializedName("unit_price")
  @Override
  public String getUnitPrice() {
    return unitPrice;
  }

  @com.google.gson.annotations.SerializedName("scaled_price")
  @Override
  public String getScaledPrice() {
    return scaledPrice;
  }

  @com.google.gson.annotations.SerializedName("total_price")
  @Override
  public String getTotalPrice() {
    return totalPrice;
  }

  @com.google.gson.annotations.SerializedName("currency")
  @Override
  public String getCurrency() {
    return currency;
  }

  /**
   * Accessor name and JSON key both differ from the field requestUrl; equals reads the other
   * side's value through this accessor.
   */
  @com.google.gson.annotations.SerializedName("create_service_request")
  @Override
  public String getCreateServiceRequest() {
    return requestUrl;
  }

  @com.google.gson.annotations.SerializedName("message")
  @Override
  public String getMessage() {
    return message;
  }

  @Override
  public String toString() {
    return "OfferingPrice{"
        + "unitPrice=" + unitPrice + ", "
        + "scaledPrice=" + scaledPrice + ", "
        + "totalPrice=" + totalPrice + ", "
        + "currency=" + currency + ", "
        + "requestUrl=" + requestUrl
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof OfferingPrice) {
      OfferingPrice that = (OfferingPrice) o;
      // All five comparisons call equals directly, because the constructor rejects null for each
      // of them.
      return this.unitPrice.equals(that.getUnitPrice())
          && this.scaledPrice.equals(that.getScaledPrice())
          && this.totalPrice.equals(that.getTotalPrice())
          && this.currency.equals(that.getCurrency())
          && this.requestUrl.equals(that.getCreateServiceRequest());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds the five strings in equals order with no null guards, since none can be null after
    // construction.
    int h = 1;
    h *= 1000003;
    h ^= this.unitPrice.hashCode();
    h *= 1000003;
    h ^= this.scaledPrice.hashCode();
    h *= 1000003;
    h ^= this.totalPrice.hashCode();
    h *= 1000003;
    h ^= this.currency.hashCode();
    h *= 1000003;
    h ^= this.requestUrl.hashCode();
    return h;
  }

}
