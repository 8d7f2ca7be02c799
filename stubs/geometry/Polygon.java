/* The overlay's polygon under the name the polygon builder uses: JTS's Polygon. */
package geometry;

public class Polygon extends org.locationtech.jts.geom.Polygon {
    public Polygon(LinearRing shell, LinearRing[] holes, org.locationtech.jts.geom.GeometryFactory factory) {
        super(shell, holes, factory);
    }
}
