package app.rider.support

import android.util.Log
import java.util.ArrayDeque

/**
 * The app's log: messages go to Logcat, and the latest breadcrumbs are kept so that a reported
 * error carries the steps that led to it.
 */
object ErrorLogger {
    const val MAX_BREADCRUMBS = 50

    private val breadcrumbs = ArrayDeque<String>()

    @JvmStatic
    fun leaveBreadcrumb(tag: String, message: String) {
        synchronized(breadcrumbs) {
            if (breadcrumbs.size == MAX_BREADCRUMBS) {
                breadcrumbs.removeFirst()
            }
            breadcrumbs.addLast("$tag: $message")
        }
        Log.v(tag, message)
    }

    /** A breadcrumb for an error on its way to being handled. */
    fun leaveBreadcrumb(tag: String, message: String, error: Throwable?) {
        leaveBreadcrumb(tag, if (error == null) message else "$message (${error.javaClass.simpleName})")
    }

    /** The breadcrumbs kept, oldest first. */
    fun breadcrumbs(): List<String> = synchronized(breadcrumbs) { breadcrumbs.toList() }

    fun log(tag: String, message: String) {
        leaveBreadcrumb(tag, message)
    }

    fun logWarning(tag: String, message: String) {
        Log.w(tag, message)
    }

    @JvmStatic
    fun logError(tag: String, message: String) {
        Log.e(tag, message)
    }

    fun reportWarning(tag: String, message: String, throwable: Throwable?) {
        Log.w(tag, message + breadcrumbTrail(), throwable)
    }

    fun reportError(tag: String, message: String, throwable: Throwable?) {
        Log.e(tag, message + breadcrumbTrail(), throwable)
    }

    private fun breadcrumbTrail(): String = breadcrumbs().joinToString("\n  ", "\n  ")
}
