/* Kotlin's own coroutine types, under the names the code uses. */
package coroutines

typealias Continuation<T> = kotlin.coroutines.Continuation<T>

typealias CoroutineContext = kotlin.coroutines.CoroutineContext
