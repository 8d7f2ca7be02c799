/*
 * Holds a location for JourneyAddress as a latitude and longitude, with optional name, address and
 * description strings. Nothing is checked at construction: the coordinates can be any double,
 * including NaN, and each string may be null, so equals and hashCode guard every string.
 * Coordinates compare by bit pattern, so two addresses match only when both doubles are
 * bit-identical.
 */
package com.zalsalia.rider.models;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_JourneyAddress extends JourneyAddress {

  /**
   * Takes latitude before longitude. Swapping them raises no error but stores a different point.
   */
  public $$AutoValue_JourneyAddress(
      double latitude,
      double longitude,
      final String name,
      final String address,
      final String description) {
    this.latitude = latitude;
    this.longitude = longitude;
    this.name = name;
    this.address = address;
    this.description = description;
  }

  public final double latitude;
  public final double longitude;
  public final String name;
  public final String address;
  public final String description;

  @SerializedName("latitude")
  @Override
  public double getLatitude() {
    return latitude;
  }

  @SerializedName("longitude")
  @Override
  public double getLongitude() {
    return longitude;
  }

  @SerializedName("name")
  @Override
  public String getName() {
    return name;
  }

  @SerializedName("address")
  @Override
  public String getAddress() {
    return address;
  }

  @SerializedName("description")
  @Override
  public String getDescription() {
    return description;
  }

  @Override
  public String toString() {
    return "JourneyAddress{"
        + "latitude=" + latitude + ", "
        + "longitude=" + longitude + ", "
        + "name=" + name + ", "
        + "address=" + address + ", "
        + "description=" + description
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof JourneyAddress) {
      JourneyAddress that = (JourneyAddress) o;
      // doubleToLongBits makes NaN equal NaN and separates 0.0 from -0.0, so an address at
      // latitude 0.0 does not equal one at -0.0. This keeps equals in step with hashCode.
      return (Double.doubleToLongBits(this.latitude) == Double.doubleToLongBits(that.getLatitude()))
           && (Double.doubleToLongBits(this.longitude) == Double.doubleToLongBits(that.getLongitude()))
           && ((this.name == null) ? (that.getName() == null) : this.name.equals(that.getName()))
           && ((this.address == null) ? (that.getAddress() == null) : this.address.equals(that.getAddress()))
           && ((this.description == null) ? (that.getDescription() == null) : this.description.equals(that.getDescription()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // XORs the high and low 32 bits of the coordinate's bit pattern, as Double.hashCode does. For
    // example, latitude 2.0 has bits 0x4000000000000000 and contributes 0x40000000.
    h$ ^= (int) ((Double.doubleToLongBits(this.latitude) >>> 32) ^ Double.doubleToLongBits(this.latitude));
    h$ *= 1000003;
    h$ ^= (int) ((Double.doubleToLongBits(this.longitude) >>> 32) ^ Double.doubleToLongBits(this.longitude));
    h$ *= 1000003;
    h$ ^= (name == null) ? 0 : this.name.hashCode();
    h$ *= 1000003;
    h$ ^= (address == null) ? 0 : this.address.hashCode();
    h$ *= 1000003;
    h$ ^= (description == null) ? 0 : this.description.hashCode();
    return h$;
  }

}
