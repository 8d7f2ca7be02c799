/* Stand-in for the overlay's minimal edge ring: follows nextMin and marks each edge's minRing. */
package rings;

import geometry.GeometryFactory;
import topology.DirEdge;
import topology.Ring;

public class MinimalRing extends Ring {
    public MinimalRing(DirEdge start, GeometryFactory factory) {
        super(start, factory);
    }

    @Override
    protected void join(DirEdge edge) {
        edge.minRing = this;
    }

    @Override
    protected DirEdge following(DirEdge edge) {
        return edge.nextMin;
    }
}
