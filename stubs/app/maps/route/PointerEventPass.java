/* Stand-in for Compose's pointer event passes (see layout.Coordinates): the order a node sees an event in. */
package app.maps.route;

public enum PointerEventPass {
    Initial,
    Main,
    Final
}
