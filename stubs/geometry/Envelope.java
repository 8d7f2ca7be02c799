/* The overlay's envelope under the name the polygon builder uses: JTS's Envelope. */
package geometry;

public class Envelope extends org.locationtech.jts.geom.Envelope {
    public Envelope() {
    }

    public Envelope(org.locationtech.jts.geom.Envelope envelope) {
        super(envelope);
    }
}
