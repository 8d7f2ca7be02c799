/*
 * Holds one stop of a journey: a position as two doubles, optional text fields, four boolean
 * flags, and a required ordinal, status and arrival window. The constructor assigns in parameter
 * order and throws NullPointerException naming the first required value it finds null. equals,
 * hashCode and toString cover all fourteen fields, with the coordinates compared by their bit
 * patterns.
 */
package com.zalsalia.rider.models;

abstract class $$AutoValue_JourneyStop extends JourneyStop {

  public final double latitude;

  public final double longitude;

  public final String address;

  public final String name;

  public final String description;

  public final boolean reached;

  public final boolean departed;

  public final boolean pickup;

  public final boolean dropoff;

  /**
   * Held as a String, so equals compares it as text, and "2" and "02" count as different ordinals.
   */
  public final String ordinal;

  public final String eta;

  public final String departedAt;

  public final String status;

  public final ArrivalWindow arrivalWindow;

  public $$AutoValue_JourneyStop(
      double latitude,
      double longitude,
      String address,
      String name,
      String description,
      boolean reached,
      boolean departed,
      boolean pickup,
      boolean dropoff,
      String ordinal,
      String eta,
      String departedAt,
      String status,
      ArrivalWindow arrivalWindow) {
    this.latitude = latitude;
    this.longitude = longitude;
    this.address = address;
    this.name = name;
    this.description = description;
    this.reached = reached;
    this.departed = departed;
    this.pickup = pickup;
    this.dropoff = dropoff;
    // Only ordinal, status and arrivalWindow are checked; address, name, description, eta and
    // departedAt may be null.
    if (ordinal == null) {
      throw new NullPointerException("Null ordinal");
    }
    this.ordinal = ordinal;
    this.eta = eta;
    this.departedAt = departedAt;
    if (status == null) {
      throw new NullPointerException("Null status");
    }
    this.status = status;
    if (arrivalWindow == null) {
      throw new NullPointerException("Null arrivalWindow");
    }
    this.arrivalWindow = arrivalWindow;
  }

  @com.google.gson.annotations.SerializedName("latitude")
  @Override
  public double getLatitude() {
    return latitude;
  }

  @com.google.gson.annotations.SerializedName("longitude")
  @Override
  public double getLongitude() {
    return longitude;
  }

  @com.google.gson.annotations.SerializedName("address")
  @Override
  public String getAddress() {
    return address;
  }

  @com.google.gson.annotations.SerializedName("name")
  @Override
  public String getName() {
    return name;
  }

  @com.google.gson.annotations.SerializedName("description")
  @Override
  public String getDescription() {
    return description;
  }

  @com.google.gson.annotations.SerializedName("reached")
  @Override
  public boolean isReached() {
    return reached;
  }

  @com.google.gson.annotations.SerializedName("departed")
  @Override
  public boolean isDeparted() {
    return departed;
  }

  @com.google.gson.annotations.SerializedName("pickup")
  @Override
  public boolean isPickup() {
    return pickup;
  }

  @com.google.gson.annotations.SerializedName("dropoff")
  @Override
  public boolean isDropoff() {
    return dropoff;
  }

  @com.google.gson.annotations.SerializedName("ordinal")
  @Override
  public String getOrdinal() {
    return ordinal;
  }

  @com.google.gson.annotations.SerializedName("eta")
  @Override
  public String getEta() {
    return eta;
  }

  @com.google.gson.annotations.SerializedName("departed_at")
  @Override
  public String getDepartedAt() {
    return departedAt;
  }

  @com.google.gson.annotations.SerializedName("status")
  @Override
  public String getStatus() {
    return status;
  }

  @com.google.gson.annotations.SerializedName("arrival_window")
  @Override
  public ArrivalWindow getArrivalWindow() {
    return arrivalWindow;
  }

  @Override
  public String toString() {
    // Doubles print through their default string conversion, so a latitude of 0 shows as 0.0.
    return "JourneyStop{"
        + "latitude=" + latitude + ", "
        + "longitude=" + longitude + ", "
        + "address=" + address + ", "
        + "name=" + name + ", "
        + "description=" + description + ", "
        + "reached=" + reached + ", "
        + "departed=" + departed + ", "
        + "pickup=" + pickup + ", "
        + "dropoff=" + dropoff + ", "
        + "ordinal=" + ordinal + ", "
        + "eta=" + eta + ", "
        + "departedAt=" + departedAt + ", "
        + "status=" + status + ", "
        + "arrivalWindow=" + arrivalWindow
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof JourneyStop) {
      JourneyStop that = (JourneyStop) o;
      // Coordinates compare via Double.doubleToLongBits, so NaN equals NaN and 0.0 differs from
      // -0.0, unlike the == operator, keeping equals consistent with hashCode.
      return Double.doubleToLongBits(this.latitude) == Double.doubleToLongBits(that.getLatitude())
          && Double.doubleToLongBits(this.longitude) == Double.doubleToLongBits(that.getLongitude())
          && (this.address == null ? that.getAddress() == null : this.address.equals(that.getAddress()))
          && (this.name == null ? that.getName() == null : this.name.equals(that.getName()))
          && (this.description == null ? that.getDescription() == null : this.description.equals(that.getDescription()))
          && this.reached == that.isReached()
          && this.departed == that.isDeparted()
          && this.pickup == that.isPickup()
          && this.dropoff == that.isDropoff()
          && this.ordinal.equals(that.getOrdinal())
          && (this.eta == null ? that.getEta() == null : this.eta.equals(that.getEta()))
          && (this.departedAt == null ? that.getDepartedAt() == null : this.departedAt.equals(that.getDepartedAt()))
          && this.status.equals(that.getStatus())
          && this.arrivalWindow.equals(that.getArrivalWindow());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // The long bit pattern is folded by XOR of its high and low halves, and the compound ^=
    // narrows the result to int. For example, bits 0x0000000100000002 give 0x0000000100000003, and
    // narrowing keeps 0x00000003.
    h ^= (Double.doubleToLongBits(latitude) >>> 32) ^ Double.doubleToLongBits(latitude);
    h *= 1000003;
    h ^= (Double.doubleToLongBits(longitude) >>> 32) ^ Double.doubleToLongBits(longitude);
    h *= 1000003;
    h ^= (address == null) ? 0 : this.address.hashCode();
    h *= 1000003;
    h ^= (name == null) ? 0 : this.name.hashCode();
    h *= 1000003;
    h ^= (description == null) ? 0 : this.description.hashCode();
    h *= 1000003;
    h ^= this.reached ? 1231 : 1237;
    h *= 1000003;
    h ^= this.departed ? 1231 : 1237;
    h *= 1000003;
    h ^= this.pickup ? 1231 : 1237;
    h *= 1000003;
    h ^= this.dropoff ? 1231 : 1237;
    h *= 1000003;
    // ordinal, status and arrivalWindow are hashed with no null guard, because the constructor
    // rejects null for all three.
    h ^= this.ordinal.hashCode();
    h *= 1000003;
    h ^= (eta == null) ? 0 : this.eta.hashCode();
    h *= 1000003;
    h ^= (departedAt == null) ? 0 : this.departedAt.hashCode();
    h *= 1000003;
    h ^= this.status.hashCode();
    h *= 1000003;
    h ^= this.arrivalWindow.hashCode();
    return h;
  }

}
