/* The overlay's topology error under the name the polygon builder uses: JTS's TopologyException. */
package geometry;

public class TopologyException extends org.locationtech.jts.geom.TopologyException {
    public TopologyException(String message, org.locationtech.jts.geom.Coordinate at) {
        super(message, at);
    }
}
