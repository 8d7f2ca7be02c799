/* Stand-in for the overlay's maximal edge ring: follows next and marks each edge's ring. */
package rings;

import geometry.GeometryFactory;
import topology.DirEdge;
import topology.Ring;

public class MaximalRing extends Ring {
    public MaximalRing(DirEdge start, GeometryFactory factory) {
        super(start, factory);
    }

    @Override
    protected void join(DirEdge edge) {
        edge.ring = this;
    }

    @Override
    protected DirEdge following(DirEdge edge) {
        return edge.next;
    }
}
