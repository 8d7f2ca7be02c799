package app.view.iter

import android.view.View
import android.view.ViewGroup

/**
 * Tracks the position of the next child to return and indexes the group's live child list.
 */
class ViewGroupIterator(val viewGroup: ViewGroup) : MutableIterator<View> {
    private var index = 0

    /**
     * Returns `true` if the iteration has more elements.
     */
    override fun hasNext(): Boolean {
        return index < viewGroup.childCount
    }

    /**
     * Returns the next element in the iteration.
     */
    override fun next(): View {
        return viewGroup.getChildAt(index++) ?: throw IndexOutOfBoundsException()
    }

    override fun remove() {
        // Moves back one, so the child that shifts into the freed slot comes next.
        viewGroup.removeViewAt(--index)
    }
}
