/*
 * Represents a service-area polygon with its travel rules and zone ids, and tests whether a map
 * point lies inside it. containsPoint turns the coordinate list into a JTS polygon and rejects
 * points outside its bounding box. It then runs an interior test, using the indexed locator when
 * the polygon has no holes and a full relate when it does.
 */
package com.zalsalia.rider.models;

import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import com.google.gson.annotations.SerializedName;

import mapgeometry.GeometryUtils;

import org.locationtech.jts.algorithm.locate.IndexedPointInAreaLocator;
import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.GeometryFactory;
import org.locationtech.jts.geom.Location;
import org.locationtech.jts.geom.Point;
import org.locationtech.jts.geom.Polygon;

import java.util.List;

public abstract class DynamicServiceAreaBoundary implements Parcelable {

  @SerializedName("id") public abstract String getId();

  @SerializedName("travel_rule") public abstract List<TravelRule> getTravelRules();

  @SerializedName("coordinates") public abstract List<LatLng> getCoordinates();

  @SerializedName("zone_ids") public abstract List<Integer> getZoneIds();

  public boolean containsPoint(LatLng point) {
    List<LatLng> polygonCoordinates = getCoordinates();
    // An empty coordinate list contains nothing, so the method returns false before any polygon is
    // built.
    if (polygonCoordinates.isEmpty()) {
      return false;
    }

    Polygon polygon = GeometryUtils.toPolygon(polygonCoordinates);
    // The JTS coordinate takes latitude as x and longitude as y. The test is only meaningful if
    // GeometryUtils builds the polygon in the same axis order.
    Point pointNode =
        new GeometryFactory().createPoint(new Coordinate(point.latitude, point.longitude));
    boolean contains;
    // Bounding-box coverage is a cheap first check: a point outside the box cannot be inside the
    // polygon.
    if (polygon.getEnvelopeInternal().covers(pointNode.getEnvelopeInternal())) {
      // Polygons without holes use the shorter locator test instead of a full relate.
      if (polygon.getNumInteriorRing() == 0) {
        // Only INTERIOR counts, so a point lying exactly on the boundary is reported as not
        // contained.
        contains = new IndexedPointInAreaLocator(polygon).locate(pointNode.getCoordinate())
            == Location.INTERIOR;
      } else {
        // Contained when the interiors meet and the point has nothing in the polygon's exterior
        contains = polygon.relate(pointNode).isContains();
      }
    } else {
      contains = false;
    }

    return contains;
  }
}
