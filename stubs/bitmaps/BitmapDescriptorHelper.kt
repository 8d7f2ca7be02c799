/* Stand-in for Kotlin's internal result check, under the name the code uses (see continuations.ContinuationImpl). */
package bitmaps

import continuations.Failure

object BitmapDescriptorHelper {
    /** Throws the exception a failed resume carries; any other result passes. */
    @JvmStatic
    fun checkResult(result: Any?) {
        if (result is Failure) throw result.exception
    }
}
