/*
 * Holds a price with numeric amounts, unlike the string-based offering price: id and self are
 * optional, currency is required, and the three amounts are doubles. The constructor rejects only
 * a null currency. equals compares the amounts by bit pattern and the optional strings
 * null-safely, and hashCode folds the same six values in the same order, so equal prices hash
 * alike.
 */
package com.zalsalia.rider.models;

abstract class $$AutoValue_Price extends Price {

  public final String id;

  public final String currency;

  /**
   * Amounts are binary doubles, so a value computed as 0.1 + 0.2 is not equal to one stored as 0.3
   * under equals.
   */
  public final double unitPrice;

  public final double scaledPrice;

  public final double totalPrice;

  public final String self;

  public $$AutoValue_Price(
      String id,
      String currency,
      double unitPrice,
      double scaledPrice,
      double totalPrice,
      String self) {
    // id is stored unchecked and may be null; currency must be present or construction fails.
    this.id = id;
    if (currency == null) {
      throw new NullPointerException("Null currency");
    }
    this.currency = currency;
    this.unitPrice = unitPrice;
    this.scaledPrice = scaledPrice;
    this.totalPrice = totalPrice;
    this.self = self;
  }

  @com.google.gson.annotations.SerializedName("id")
  @Override
  public String getId() {
    return id;
  }

  @com.google.gson.annotations.SerializedName("currency")
  @Override
  public String getCurrency() {
    return currency;
  }

  @com.google.gson.annotations.SerializedName("unit_price")
  @Override
  public double getUnitPrice() {
    return unitPrice;
  }

  @com.google.gson.annotations.SerializedName("scaled_price")
  @Override
  public double getScaledPrice() {
    return scaledPrice;
  }

  @com.google.gson.annotations.SerializedName("total_price")
  @Override
  public double getTotalPrice() {
    return totalPrice;
  }

  @com.google.gson.annotations.SerializedName("self")
  @Override
  public String getSelf() {
    return self;
  }

  @Override
  public String toString() {
    return "Price{"
        + "id=" + id + ", "
        + "currency=" + currency + ", "
        + "unitPrice=" + unitPrice + ", "
        + "scaledPrice=" + scaledPrice + ", "
        + "totalPrice=" + totalPrice + ", "
        + "self=" + self
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Price) {
      Price that = (Price) o;
      // id and self use the null-safe form, so two nulls match. The amounts must match bit for
      // bit, so two values that print the same can still be unequal.
      return (this.id == null ? that.getId() == null : this.id.equals(that.getId()))
          && this.currency.equals(that.getCurrency())
          && Double.doubleToLongBits(this.unitPrice) == Double.doubleToLongBits(that.getUnitPrice())
          && Double.doubleToLongBits(this.scaledPrice) == Double.doubleToLongBits(that.getScaledPrice())
          && Double.doubleToLongBits(this.totalPrice) == Double.doubleToLongBits(that.getTotalPrice())
          && (this.self == null ? that.getSelf() == null : this.self.equals(that.getSelf()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (id == null) ? 0 : this.id.hashCode();
    h *= 1000003;
    h ^= this.currency.hashCode();
    h *= 1000003;
    // Each amount is folded like the coordinates in JourneyStop: high 32 bits XOR low bits,
    // narrowed to int by the compound assignment.
    h ^= (Double.doubleToLongBits(unitPrice) >>> 32) ^ Double.doubleToLongBits(unitPrice);
    h *= 1000003;
    h ^= (Double.doubleToLongBits(scaledPrice) >>> 32) ^ Double.doubleToLongBits(scaledPrice);
    h *= 1000003;
    h ^= (Double.doubleToLongBits(totalPrice) >>> 32) ^ Double.doubleToLongBits(totalPrice);
    h *= 1000003;
    h ^= (self == null) ? 0 : this.self.hashCode();
    return h;
  }

}
