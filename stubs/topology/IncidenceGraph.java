/*
 * Stand-in for the overlay graph's star of directed edges leaving one node (JTS keeps its graph's
 * fields private). resultEdges is filled by the polygon builder.
 */
package topology;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import org.locationtech.jts.geom.Coordinate;

public class IncidenceGraph {
    public final Coordinate coordinate;
    public final List<DirEdge> edges = new ArrayList<>();
    public List<Object> resultEdges;

    public IncidenceGraph(Coordinate coordinate) {
        this.coordinate = coordinate;
    }

    public Iterator<DirEdge> edgeIterator() {
        return edges.iterator();
    }

    public Coordinate coordinate() {
        return coordinate;
    }
}
