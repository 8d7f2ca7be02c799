/*
 * Checks the suspend-block wrappers by resuming them by hand and recording what reaches a fake
 * caller continuation. Each block lambda takes a receiver and a continuation. Returning a value
 * completes the caller at once, while returning COROUTINE_SUSPENDED leaves the caller waiting for
 * a later resume on the wrapper.
 */
package app.coroutine.impl

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class SuspendBlockTest {
    private val outcomes = mutableListOf<Result<Any?>>()
    /**
     * Stands in for the calling coroutine; every result the wrapper passes up is appended to
     * outcomes.
     */
    private val caller = object : Continuation<Any?> {
        override val context: CoroutineContext = EmptyCoroutineContext
        override fun resumeWith(result: Result<Any?>) {
            outcomes.add(result)
        }
    }

    @Test
    fun aBlockThatReturnsCompletesTheCallerAtOnce() {
        // "go" is the receiver. The lambda returns "go!", which the caller gets as a success on
        // the first resume.
        val block = NoContextSuspendBlock(caller, { receiver: Any?, _: Any? -> "$receiver!" }, "go")
        block.resumeWith(Result.success(Unit))
        assertEquals(listOf(Result.success<Any?>("go!")), outcomes)
    }

    @Test
    fun aSuspendedBlockCompletesWithItsResumeUnderItsContextAndOnlyOnce() {
        val context = CoroutineName("trip")
        var resumedWith: Any? = null
        val block = ContextSuspendBlock(caller, context, { _: Any?, continuation: Any? ->
            resumedWith = continuation
            // The wrapper itself was passed in as the continuation, so a later resume on it
            // carries the block's result.
            COROUTINE_SUSPENDED
        }, null)
        block.resumeWith(Result.success(Unit))
        // Nothing reaches the caller while the block is suspended.
        assertTrue(outcomes.isEmpty())
        assertSame(block, resumedWith)
        // The wrapper reports the very context it was given.
        assertSame(context, block.context)

        block.resumeWith(Result.success("later"))
        block.resumeWith(Result.success("again"))
        assertEquals(Result.success<Any?>("later"), outcomes[0])
        // The first later resume passes "later" through. A second resume gives the caller an
        // IllegalStateException failure instead.
        assertTrue(outcomes[1].exceptionOrNull() is IllegalStateException)
    }

    @Test
    fun aFailedStartFailsTheCallerWithoutRunningTheBlock() {
        val failure = RuntimeException("cancelled")
        val block = NoContextSuspendBlock(caller, { _: Any?, _: Any? -> throw AssertionError() }, null)
        // A failure as the starting result goes straight to the caller. The block, which would
        // throw AssertionError, never runs.
        block.resumeWith(Result.failure(failure))
        assertSame(failure, outcomes.single().exceptionOrNull())
    }

    /**
     * A minimal context element, so the context can be checked by identity.
     */
    private class CoroutineName(val name: String) : CoroutineContext.Element {
        override val key: CoroutineContext.Key<*> get() = Key
        companion object Key : CoroutineContext.Key<CoroutineName>
    }
}
