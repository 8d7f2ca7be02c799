package app.maps.route

import modifier.UiModifier

/** Provides a [PointerInputNode]. */
interface PointerNodeProvider : UiModifier.Element {
    /** Returns the node that receives pointer events. */
    fun getPointerNode(): PointerInputNode
}
