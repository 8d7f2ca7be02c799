package app.core

/**
 * A value that can be changed and changed back, and that follows its owner's start and stop.
 */
interface AppDependencies<T> {
    fun clear()

    fun getCurrent(): T

    fun setCurrent(value: T)

    fun undo()

    fun onStart()

    fun onStop()
}
