/* Stand-in for Compose's pointer event (see layout.Coordinates): one input frame of the pointers. */
package app.maps.route;

public final class PointerEvent {
}
