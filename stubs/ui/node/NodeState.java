/* Stand-in for Compose UI's per-node state (Compose is served only as AARs). */
package ui.node;

public class NodeState {
}
