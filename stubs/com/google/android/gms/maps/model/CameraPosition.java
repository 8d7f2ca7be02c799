/*
 * Stand-in for Google Maps' CameraPosition (Play services maps is not served as a jar): where the
 * map looks, how near, and at what tilt and bearing.
 */
package com.google.android.gms.maps.model;

public final class CameraPosition {
    public final LatLng target;
    public final float zoom;
    public final float tilt;
    public final float bearing;

    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CameraPosition)) {
            return false;
        }
        CameraPosition that = (CameraPosition) o;
        return target.equals(that.target) && zoom == that.zoom && tilt == that.tilt && bearing == that.bearing;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(target, zoom, tilt, bearing);
    }
}
