/*
 * Keeps a stack of earlier values behind current. setCurrent pushes the old value and undo pops it
 * back.
 */
package app.core

abstract class UndoHistory<T>( @JvmField val initial: T ) :
    AppDependencies<T>
{
    @JvmField val history = ArrayList<T>( )
    @JvmField var current: T = initial

    abstract fun onChanged( )

    /**
     * Only clear calls onChanged; setCurrent and undo do not.
     */
    final override fun clear() {
        history.clear()
        current = initial
        onChanged()
    }

    override fun getCurrent() = current

    override fun setCurrent( value: T ) {
        history.add( this.current )
        current = value
    }

    override fun undo() {
        // Undo on an empty history throws IllegalStateException.
        check(history.isNotEmpty() )
        current = history.removeAt(history.size - 1)
    }

    override fun onStart() {}

    override fun onStop() {}
}
