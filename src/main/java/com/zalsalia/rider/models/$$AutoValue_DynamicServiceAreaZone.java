/*
 * Describes a zone for DynamicServiceAreaZone by its boxed Integer id, name, trip type and two
 * LatLng corners, south-west and north-east. All five fields are required, so equals and hashCode
 * use them directly without null branches. Corner equality is whatever LatLng.equals decides.
 */
package com.zalsalia.rider.models;

import com.google.android.gms.maps.model.LatLng;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_DynamicServiceAreaZone extends DynamicServiceAreaZone {

  /**
   * Checks run in the order id, name, southwest, northeast, tripType, and the first null found
   * throws NullPointerException naming it. The corners are stored as given, in any relative
   * position.
   */
  public $$AutoValue_DynamicServiceAreaZone(
      final Integer id,
      final String name,
      final LatLng southwest,
      final LatLng northeast,
      final String tripType) {
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (southwest == null) {
      throw new NullPointerException("Null southwest");
    }
    this.southwest = southwest;
    if (northeast == null) {
      throw new NullPointerException("Null northeast");
    }
    this.northeast = northeast;
    if (tripType == null) {
      throw new NullPointerException("Null tripType");
    }
    this.tripType = tripType;
  }

  public final Integer id;
  public final String name;
  public final LatLng southwest;
  public final LatLng northeast;
  public final String tripType;

  @SerializedName("id")
  @Override
  public Integer getId() {
    return id;
  }

  @SerializedName("name")
  @Override
  public String getName() {
    return name;
  }

  /**
   * The JSON keys for the corners are the short sw and ne, while the getters spell them out.
   */
  @SerializedName("sw")
  @Override
  public LatLng getSouthWest() {
    return southwest;
  }

  @SerializedName("ne")
  @Override
  public LatLng getNorthEast() {
    return northeast;
  }

  @SerializedName("trip_type")
  @Override
  public String getTripType() {
    return tripType;
  }

  @Override
  public String toString() {
    return "DynamicServiceAreaZone{"
        + "id=" + id + ", "
        + "name=" + name + ", "
        + "southwest=" + southwest + ", "
        + "northeast=" + northeast + ", "
        + "tripType=" + tripType
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DynamicServiceAreaZone) {
      DynamicServiceAreaZone that = (DynamicServiceAreaZone) o;
      // id is a boxed Integer and is compared with equals, which compares values. Using == would
      // compare object identity and can fail for equal ids outside the small range Integer caches.
      return (this.id.equals(that.getId()))
           && (this.name.equals(that.getName()))
           && (this.southwest.equals(that.getSouthWest()))
           && (this.northeast.equals(that.getNorthEast()))
           && (this.tripType.equals(that.getTripType()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // Integer.hashCode is the int value itself, so id 7 is XORed in as 7 after the first multiply.
    h$ ^= id.hashCode();
    h$ *= 1000003;
    h$ ^= name.hashCode();
    h$ *= 1000003;
    h$ ^= southwest.hashCode();
    h$ *= 1000003;
    h$ ^= northeast.hashCode();
    h$ *= 1000003;
    h$ ^= tripType.hashCode();
    return h$;
  }

}
