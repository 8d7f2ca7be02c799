/* The overlay's linear ring under the name the polygon builder uses: JTS's LinearRing. */
package geometry;

import org.locationtech.jts.geom.Coordinate;

public class LinearRing extends org.locationtech.jts.geom.LinearRing {
    public LinearRing(Coordinate[] points, org.locationtech.jts.geom.GeometryFactory factory) {
        super(factory.getCoordinateSequenceFactory().create(points), factory);
    }

    public Envelope envelope() {
        return new Envelope(getEnvelopeInternal());
    }

    public Coordinate coordinateAt(int index) {
        return getCoordinateN(index);
    }

    public Coordinate[] coordinates() {
        return getCoordinates();
    }
}
