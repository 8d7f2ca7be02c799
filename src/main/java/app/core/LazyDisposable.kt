/*
 * Holds at most one Disposable, built by the factory on acquire with Source.DEFAULT and disposed
 * on release; release clears the field, so calling it twice disposes only once.
 */
package app.core

import effects.Source
import functional.SerialBuilderAction

class LazyDisposable(
    @JvmField val factory: SerialBuilderAction<in Input, out Disposable>
) : ResettableHolder {

    @JvmField
    var current: Disposable? = null

    override fun release() {
        val current = this.current
        if (current != null) {
            current.dispose()
            this.current = null
        }
    }

    override fun acquire() {
        current = factory.invoke(Source.DEFAULT)
    }

    override fun abandon() {
        /* Nothing */
    }
}
