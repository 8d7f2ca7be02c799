package app.coroutine.impl

import bitmaps.BitmapDescriptorHelper
import continuations.RestrictedContinuationImpl
import coroutines.Continuation
import functions.Function2

/**
 * Runs [block] with [receiver] for a completion whose context is empty.
 */
internal class NoContextSuspendBlock(
    completion: Continuation<Any?>?,
    private val block: Function2<Any?, Any?, Any?>,
    private val receiver: Any?
) : RestrictedContinuationImpl(completion) {
    /**
     * State machine: 0 runs the block, 1 returns the resumed result, 2 means finished.
     */
    private var label = 0
    override fun invokeSuspend(result: Any?): Any? {
        when (label) {
            0 -> {
                label = 1
                BitmapDescriptorHelper.checkResult(result)
                // Passing this as the continuation means a suspending block later resumes here
                // with label 1.
                return block.invoke(receiver, this) // run the block, may return or suspend
            }
            1 -> {
                label = 2
                BitmapDescriptorHelper.checkResult(result)
                return result // we are done with the block
            }
            else -> {
                // A third resume is rejected, so each instance completes once.
                throw IllegalStateException("This coroutine had already completed")
            }
        }
    }
}
