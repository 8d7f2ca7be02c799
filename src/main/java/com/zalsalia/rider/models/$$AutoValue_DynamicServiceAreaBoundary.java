/*
 * Describes a service area boundary for DynamicServiceAreaBoundary as an id, a list of LatLng
 * coordinates, a list of integer zone ids and an optional list of TravelRule values. Equality and
 * hashing defer to each list's own equals and hashCode. Under the List contract these compare
 * element by element in order, so the same points in another order make a different boundary.
 */
package com.zalsalia.rider.models;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_DynamicServiceAreaBoundary extends DynamicServiceAreaBoundary {

  /**
   * id, coordinates and zoneIds must be non-null and are checked in that order. travelRules may be
   * null. All three lists are kept by reference, not copied, and an empty list passes every check.
   */
  public $$AutoValue_DynamicServiceAreaBoundary(
      final String id,
      List<LatLng> coordinates,
      List<Integer> zoneIds,
      final List<TravelRule> travelRules) {
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (coordinates == null) {
      throw new NullPointerException("Null coordinates");
    }
    this.coordinates = coordinates;
    if (zoneIds == null) {
      throw new NullPointerException("Null zoneIds");
    }
    this.zoneIds = zoneIds;
    this.travelRules = travelRules;
  }

  public final String id;
  public final List<LatLng> coordinates;
  public final List<Integer> zoneIds;
  public final List<TravelRule> travelRules;

  @SerializedName("id")
  @Override
  public String getId() {
    return id;
  }

  @SerializedName("coordinates")
  @Override
  public List<LatLng> getCoordinates() {
    return coordinates;
  }

  @SerializedName("zone_ids")
  @Override
  public List<Integer> getZoneIds() {
    return zoneIds;
  }

  /**
   * The JSON key is the singular travel_rule, while the property holds a list.
   */
  @SerializedName("travel_rule")
  @Override
  public List<TravelRule> getTravelRules() {
    return travelRules;
  }

  @Override
  public String toString() {
    return "DynamicServiceAreaBoundary{"
        + "id=" + id + ", "
        + "coordinates=" + coordinates + ", "
        + "zoneIds=" + zoneIds + ", "
        + "travelRules=" + travelRules
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DynamicServiceAreaBoundary) {
      DynamicServiceAreaBoundary that = (DynamicServiceAreaBoundary) o;
      // travelRules compares null-safely, so a boundary with no rule list equals only another with
      // none; an empty list is not the same as null here.
      return (this.id.equals(that.getId()))
           && (this.coordinates.equals(that.getCoordinates()))
           && (this.zoneIds.equals(that.getZoneIds()))
           && ((this.travelRules == null) ? (that.getTravelRules() == null) : this.travelRules.equals(that.getTravelRules()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= id.hashCode();
    h$ *= 1000003;
    h$ ^= coordinates.hashCode();
    h$ *= 1000003;
    h$ ^= zoneIds.hashCode();
    h$ *= 1000003;
    // A null travelRules contributes 0.
    h$ ^= (travelRules == null) ? 0 : this.travelRules.hashCode();
    return h$;
  }

}
