/*
 * Stand-in for the overlay graph's directed edge (JTS keeps its graph's fields private): it leaves
 * node, sym runs the other way, and next and nextMin link it into a maximal and a minimal ring.
 */
package topology;

public class DirEdge {
    public final Node node;
    public final Edge edge;
    public final Label label;
    public DirEdge sym;
    public boolean inResult;
    public DirEdge next;
    public DirEdge nextMin;
    public Ring ring;
    public Ring minRing;

    public DirEdge(Node node, Edge edge, Label label) {
        this.node = node;
        this.edge = edge;
        this.label = label;
        node.edges.edges.add(this);
    }
}
