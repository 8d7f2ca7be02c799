/* The overlay's coordinate under the name the polygon builder uses: JTS's Coordinate. */
package geometry;

public class Coordinate extends org.locationtech.jts.geom.Coordinate {
    public Coordinate(double x, double y) {
        super(x, y);
    }
}
