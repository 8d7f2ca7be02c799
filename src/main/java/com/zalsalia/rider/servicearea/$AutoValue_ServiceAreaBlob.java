/*
 * Immutable holder for a ServiceAreaBlob's id, visible polygons, holes and visibility bounds. The
 * constructor rejects a null id, visibleAreas or holes with NullPointerException and accepts null
 * bounds. The getters return the stored references. equals, hashCode and toString cover all four
 * values. AutoValue_ServiceAreaBlob extends this with parceling.
 */
package com.zalsalia.rider.servicearea;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.List;

abstract class $AutoValue_ServiceAreaBlob extends ServiceAreaBlob {

  public final String id;
  public final List<List<LatLng>> visibleAreas;
  public final List<ServiceAreaBlobHole> holes;
  public final LatLngBounds visibilityBounds;

  public $AutoValue_ServiceAreaBlob(
      String id,
      List<List<LatLng>> visibleAreas,
      List<ServiceAreaBlobHole> holes,
      LatLngBounds visibilityBounds) {
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (visibleAreas == null) {
      throw new NullPointerException("Null visibleAreas");
    }
    // The list is stored as passed, so changes made later through the caller's reference show up
    // here.
    this.visibleAreas = visibleAreas;
    if (holes == null) {
      throw new NullPointerException("Null holes");
    }
    this.holes = holes;
    // Bounds alone may be null; equals and hashCode both check for that.
    this.visibilityBounds = visibilityBounds;
  }

  @Override
  public List<ServiceAreaBlobHole> getHoles() {
    return holes;
  }

  @Override
  public String getId() {
    return id;
  }

  @Override
  public LatLngBounds getVisibilityBounds() {
    return visibilityBounds;
  }

  @Override
  public List<List<LatLng>> getVisibleAreas() {
    return visibleAreas;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any ServiceAreaBlob is compared through its getters, not only instances of this class.
    if (o instanceof ServiceAreaBlob) {
      ServiceAreaBlob that = (ServiceAreaBlob) o;
      return (this.id.equals(that.getId()))
           && (this.visibleAreas.equals(that.getVisibleAreas()))
           && (this.holes.equals(that.getHoles()))
           && ((this.visibilityBounds == null) ? (that.getVisibilityBounds() == null) : this.visibilityBounds.equals(that.getVisibilityBounds()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starting from 1, each field multiplies the running value by 1000003 and XORs in the field's
    // hash. A null bounds adds 0. After the id step the value is 1000003 ^ id.hashCode().
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= id.hashCode();
    h$ *= 1000003;
    h$ ^= visibleAreas.hashCode();
    h$ *= 1000003;
    h$ ^= holes.hashCode();
    h$ *= 1000003;
    h$ ^= (visibilityBounds == null) ? 0 : visibilityBounds.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    // The lists print through their own toString, so a large polygon set gives a long string.
    return "ServiceAreaBlob{"
        + "id=" + id + ", "
        + "visibleAreas=" + visibleAreas + ", "
        + "holes=" + holes + ", "
        + "visibilityBounds=" + visibilityBounds
        + "}";
  }
}
