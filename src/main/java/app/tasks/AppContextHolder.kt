/*
 * Holds the application context, or the given context when that is null.
 */
package app.tasks

import android.content.Context

class AppContextHolder(appContext: Context) : TaskRegistry() {
    val appContext: Context

    init {
        this.appContext = appContext.applicationContext ?: appContext
    }
}
