/* Stand-in for the overlay graph's undirected edge (JTS keeps its graph's fields private). */
package topology;

public class Edge {
    public boolean inResult;
}
