package com.zalsalia.rider.models;

import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import serialization.SerializedName;

import mapgeometry.GeometryUtils;

import geom.EnvelopeIndex;
import geom.GeometryFactory;
import geom.IntersectionMatrix;
import geom.ParameterizedNode;
import geom.TypeContext;
import geom.TypeNode;

import geomgraph.GraphEdge;

import graphindex.Intersection;

import algorithm.OverlayContext;

import edges.ImageFormatType;

import app.passes.TaggedValue;

import relate.RelateOperation;

import operation.PickupScreen;

import java.util.List;

public abstract class DynamicServiceAreaBoundary implements Parcelable {

  @SerializedName("id") public abstract String getId();

  @SerializedName("travel_rule") public abstract List<TravelRule> getTravelRules();

  @SerializedName("coordinates") public abstract List<LatLng> getCoordinates();

  @SerializedName("zone_ids") public abstract List<Integer> getZoneIds();

  /**
   * True when the point lies inside the boundary polygon. An empty coordinate list always gives
   * false.
   */
  public boolean containsPoint(LatLng point) {
    List<LatLng> polygonCoordinates = getCoordinates();
    if (polygonCoordinates.isEmpty()) {
      return false;
    }

    ParameterizedNode polygon = GeometryUtils.toPolygon(polygonCoordinates);
    TypeNode pointNode =
        new GeometryFactory().createPoint(new TypeContext(point.latitude, point.longitude));
    boolean contains;
    // Quick reject: a point outside the polygon's envelope cannot be inside it, so the full test
    // is skipped.
    if (polygon.getEnvelope().covers(pointNode.getEnvelope())) {
      // Single-ring polygons use the shorter locator test instead of building the relate graphs.
      if (polygon.isSingleRing()) {
        TaggedValue locator = new TaggedValue(polygon);
        contains =
            ((EnvelopeIndex) locator.value).covers(pointNode.getEnvelope())
                && !locator.isAllowedGeometry(pointNode);
      } else {
        polygon.register(polygon);
        polygon.register(pointNode);
        RelateOperation computer = new PickupScreen(polygon, pointNode).computer;
        IntersectionMatrix matrix = new IntersectionMatrix();
        // Pre-fills the exterior-exterior cell before relate runs.
        matrix.set(2, 2, 2);
        // When the two envelopes do not meet, computeDisjoint fills the matrix without building
        // intersection graphs.
        if (!((GraphEdge[]) computer.graphs)[0].parentGeometry.getEnvelope()
            .intersects(((GraphEdge[]) computer.graphs)[1].parentGeometry.getEnvelope())) {
          computer.computeDisjoint(matrix);
        } else {
          ((GraphEdge[]) computer.graphs)[0].computeSelfNodes((OverlayContext) computer.intersector, false);
          ((GraphEdge[]) computer.graphs)[1].computeSelfNodes((OverlayContext) computer.intersector, false);
          GraphEdge[] graphs = (GraphEdge[]) computer.graphs;
          Intersection intersection =
              graphs[0].computeEdgeIntersections(graphs[1], (OverlayContext) computer.intersector, false);
          // These steps run as a chain ending in updateMatrix, which writes the cells read below.
          // Keep them in this order.
          computer.computeNodes(0);
          computer.computeNodes(1);
          computer.copyNodes(0);
          computer.copyNodes(1);
          computer.labelIsolatedNodes();
          computer.computeProperIntersections(intersection, matrix);
          ImageFormatType edgeEndBuilder = new ImageFormatType();
          computer.insertEdgeEnds(
              edgeEndBuilder.computeEdgeEnds(((GraphEdge[]) computer.graphs)[0].edgeIterator()));
          computer.insertEdgeEnds(
              edgeEndBuilder.computeEdgeEnds(((GraphEdge[]) computer.graphs)[1].edgeIterator()));
          computer.labelNodeEdges();
          computer.labelIsolatedEdges(0, 1);
          computer.labelIsolatedEdges(1, 0);
          computer.updateMatrix(matrix);
        }
        // Contained when the interiors meet and the point has nothing in the polygon's exterior
        int[][] cells = matrix.cells;
        int interior = cells[0][0];
        contains = (interior >= 0 || interior == -2) && cells[2][0] == -1 && cells[2][1] == -1;
      }
    } else {
      contains = false;
    }

    return contains;
  }
}
