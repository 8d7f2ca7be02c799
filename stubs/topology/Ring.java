/*
 * Stand-in for the overlay graph's edge ring (JTS keeps its graph's fields private): the points of
 * the edges from start round to start again, as a closed ring. A clockwise ring is a shell, an
 * anticlockwise one a hole.
 */
package topology;

import geometry.GeometryFactory;
import geometry.LinearRing;
import java.util.ArrayList;
import java.util.List;
import org.locationtech.jts.algorithm.Orientation;
import org.locationtech.jts.geom.Coordinate;

public abstract class Ring {
    public final DirEdge start;
    public final GeometryFactory factory;
    public final List<Coordinate> points = new ArrayList<>();
    public final List<Ring> holes = new ArrayList<>();
    public final LinearRing linearRing;
    public final boolean isHole;
    public Ring shell;
    public int maxDegree = -1;

    protected Ring(DirEdge start, GeometryFactory factory) {
        this.start = start;
        this.factory = factory;
        DirEdge edge = start;
        do {
            points.add(edge.node.coordinate);
            join(edge);
            edge = following(edge);
        } while (edge != start);
        points.add(start.node.coordinate);
        Coordinate[] closed = points.toArray(new Coordinate[0]);
        linearRing = new LinearRing(closed, factory != null ? factory : new GeometryFactory());
        isHole = Orientation.isCCW(closed);
    }

    protected abstract void join(DirEdge edge);

    protected abstract DirEdge following(DirEdge edge);
}
