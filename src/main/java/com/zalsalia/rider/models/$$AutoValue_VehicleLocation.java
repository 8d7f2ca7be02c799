/*
 * Holds one reported vehicle position: coordinates, accuracy, an optional bearing, speed and a
 * connected flag. The getters return the stored values, and equals and hashCode cover all six
 * fields. toBuilder yields a Builder that copies a location while letting only its bearing change,
 * and it produces a new AutoValue_VehicleLocation.
 */
package com.zalsalia.rider.models;

import java.util.Objects;

/**
 * The value layer of VehicleLocation: its fields, their getters, equals, hashCode and toString.
 */
abstract class $$AutoValue_VehicleLocation extends VehicleLocation {

  public final double latitude;
  public final double longitude;
  public final float accuracy;
  /**
   * Boxed, unlike the other numbers, so a location can carry no bearing at all (null).
   */
  public final Float bearing;
  public final float speed;
  public final boolean connected;

  $$AutoValue_VehicleLocation(
      double latitude,
      double longitude,
      float accuracy,
      Float bearing,
      float speed,
      boolean connected) {
    this.latitude = latitude;
    this.longitude = longitude;
    this.accuracy = accuracy;
    this.bearing = bearing;
    this.speed = speed;
    this.connected = connected;
  }

  @Override
  public double getLatitude() {
    return latitude;
  }

  @Override
  public double getLongitude() {
    return longitude;
  }

  @Override
  public float getAccuracy() {
    return accuracy;
  }

  @Override
  public Float getBearing() {
    return bearing;
  }

  @Override
  public float getSpeed() {
    return speed;
  }

  @Override
  public boolean isConnected() {
    return connected;
  }

  @Override
  public String toString() {
    return "VehicleLocation{"
        + "latitude=" + latitude + ", "
        + "longitude=" + longitude + ", "
        + "accuracy=" + accuracy + ", "
        + "bearing=" + bearing + ", "
        + "speed=" + speed + ", "
        + "connected=" + connected
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof VehicleLocation)) {
      return false;
    }
    VehicleLocation that = (VehicleLocation) o;
    // The doubles and floats are boxed for Objects.equals, so comparison follows Double.equals and
    // Float.equals: NaN equals NaN, while 0.0 and -0.0 differ.
    return Objects.equals(latitude, that.getLatitude())
        && Objects.equals(longitude, that.getLongitude())
        && Objects.equals(accuracy, that.getAccuracy())
        && Objects.equals(bearing, that.getBearing())
        && Objects.equals(speed, that.getSpeed())
        && Objects.equals(connected, that.isConnected());
  }

  @Override
  public int hashCode() {
    return Objects.hash(latitude, longitude, accuracy, bearing, speed, connected);
  }

  @Override
  public VehicleLocation.VehicleLocationBuilder toBuilder() {
    return new Builder(this);
  }

  /** A copy of a VehicleLocation whose bearing can be replaced. */
  static final class Builder extends VehicleLocation.VehicleLocationBuilder {
    private final VehicleLocation source;
    private Float bearing;

    /**
     * Starts from the source's bearing, so calling build() without bearing() gives a location
     * equal to the source.
     */
    Builder(VehicleLocation source) {
      this.source = source;
      this.bearing = source.getBearing();
    }

    public Builder bearing(Float bearing) {
      this.bearing = bearing;
      return this;
    }

    public VehicleLocation build() {
      // Every field but bearing is read from the source at build time; for example, a source at
      // speed 4.5 with bearing 90, after bearing(null), builds a copy at speed 4.5 with no
      // bearing.
      return new AutoValue_VehicleLocation(source.getLatitude(), source.getLongitude(),
          source.getAccuracy(), bearing, source.getSpeed(), source.isConnected());
    }
  }
}
