/* The overlay's geometry factory under the name the polygon builder uses: JTS's GeometryFactory. */
package geometry;

public class GeometryFactory extends org.locationtech.jts.geom.GeometryFactory {
}
