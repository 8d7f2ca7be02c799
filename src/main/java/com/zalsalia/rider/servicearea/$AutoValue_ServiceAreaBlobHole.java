/*
 * Immutable holder for a hole's id and its point list. The constructor throws NullPointerException
 * when either value is null. equals accepts any ServiceAreaBlobHole and compares both values
 * through its getters. hashCode mixes both with the multiply-by-1000003-and-XOR scheme.
 * AutoValue_ServiceAreaBlobHole adds parceling.
 */
package com.zalsalia.rider.servicearea;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

abstract class $AutoValue_ServiceAreaBlobHole extends ServiceAreaBlobHole {

  public final String id;
  public final List<LatLng> points;

  public $AutoValue_ServiceAreaBlobHole(
      String id,
      List<LatLng> points) {
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (points == null) {
      throw new NullPointerException("Null points");
    }
    // The list is stored as passed, not copied.
    this.points = points;
  }

  @Override
  public String getId() {
    return id;
  }

  @Override
  public List<LatLng> getPoints() {
    return points;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ServiceAreaBlobHole) {
      ServiceAreaBlobHole that = (ServiceAreaBlobHole) o;
      return (this.id.equals(that.getId()))
           && (this.points.equals(that.getPoints()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Equal id and points give an equal hash, matching equals.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= id.hashCode();
    h$ *= 1000003;
    h$ ^= points.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "ServiceAreaBlobHole{"
        + "id=" + id + ", "
        + "points=" + points
        + "}";
  }
}
