/*
 * Base for nodes that receive pointer events by pass; attachment is read from the owner
 * coordinates.
 */
package app.maps.route

import layout.Coordinates

abstract class PointerInputNode {

    @JvmField
    var owner: Coordinates? = null

    abstract fun onPointerEvent(pointerEvent: PointerEvent, pass: PointerEventPass, bounds: Long)

    abstract fun onDetach()

    val isAttached: Boolean
        get() = owner?.isAttached() == true
}
