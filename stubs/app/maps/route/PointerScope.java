/* Stand-in for Compose's pointer scope (see layout.Coordinates): where a gesture awaits its next event. */
package app.maps.route;

public interface PointerScope {
}
