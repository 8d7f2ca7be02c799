/* Stand-in for the overlay graph's node (JTS keeps its graph's fields private): a point and its edges. */
package topology;

import org.locationtech.jts.geom.Coordinate;

public class Node {
    public final Coordinate coordinate;
    public final IncidenceGraph edges;

    public Node(Coordinate coordinate) {
        this.coordinate = coordinate;
        this.edges = new IncidenceGraph(coordinate);
    }
}
