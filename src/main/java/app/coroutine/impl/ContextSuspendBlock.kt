package app.coroutine.impl

import bitmaps.BitmapDescriptorHelper
import continuations.ContinuationImpl
import coroutines.Continuation
import coroutines.CoroutineContext
import functions.Function2

/**
 * Runs [block] with [receiver] for a completion that carries its own context.
 */
internal class ContextSuspendBlock(
    completion: Continuation<Any?>,
    context: CoroutineContext,
    private val block: Function2<Any?, Any?, Any?>,
    private val receiver: Any?
) : ContinuationImpl(completion, context) {
    /**
     * State machine: 0 runs the block, 1 returns the resumed result, 2 means finished.
     */
    private var label = 0
    override fun invokeSuspend(result: Any?): Any? {
        when (label) {
            0 -> {
                label = 1
                BitmapDescriptorHelper.checkResult(result)
                // Passing this as the continuation makes a suspended block resume here, under the
                // context given above.
                return block.invoke(receiver, this) // run the block, may return or suspend
            }
            1 -> {
                label = 2
                BitmapDescriptorHelper.checkResult(result)
                return result // we are done with the block
            }
            else -> {
                // Any resume after completion is rejected, so each instance completes once.
                throw IllegalStateException("This coroutine had already completed")
            }
        }
    }
}
