package app.maps.route

import androidx.compose.ui.platform.ViewConfiguration
import metrics.DensityScope

/**
 * runPointerScope suspends, so it must be called from a coroutine.
 */
interface ComposeViewScope : DensityScope {
    /**
     * An instance of [ViewConfiguration] used by this scope.
     */
    val viewConfiguration: ViewConfiguration

    /**
     * Runs [block] with a [PointerScope] receiver and returns its result.
     */
    suspend fun <R> runPointerScope(
        block: suspend PointerScope.() -> R
    ): R
}
