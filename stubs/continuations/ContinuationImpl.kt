/*
 * Stand-in for Kotlin's coroutine frames (kotlin.coroutines.jvm.internal, internal to the
 * standard library): a suspend function's state machine, run by invokeSuspend each time its
 * continuation is resumed; what it returns, or throws, resumes the caller's continuation, unless
 * it suspended. A failed resume reaches invokeSuspend as a Failure.
 */
package continuations

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class Failure(@JvmField val exception: Throwable)

abstract class RestrictedContinuationImpl(private val completion: Continuation<Any?>?) : Continuation<Any?> {
    override val context: CoroutineContext
        get() = EmptyCoroutineContext

    abstract fun invokeSuspend(result: Any?): Any?

    override fun resumeWith(result: Result<Any?>) {
        val outcome = try {
            val value = invokeSuspend(result.exceptionOrNull()?.let { Failure(it) } ?: result.getOrNull())
            if (value === COROUTINE_SUSPENDED) return
            Result.success(value)
        } catch (exception: Throwable) {
            Result.failure(exception)
        }
        completion!!.resumeWith(outcome)
    }
}

abstract class ContinuationImpl(
    completion: Continuation<Any?>?,
    override val context: CoroutineContext
) : RestrictedContinuationImpl(completion)
