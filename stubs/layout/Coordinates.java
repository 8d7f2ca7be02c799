/* Stand-in for Compose's layout coordinates (Compose is served here only for the desktop): whether a node is in the layout. */
package layout;

public interface Coordinates {
    boolean isAttached();
}
