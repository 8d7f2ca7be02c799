/*
 * Looks up the storage and activity managers once, from the shared application context.
 */
package app.tasks

import android.app.ActivityManager
import android.content.Context
import android.os.storage.StorageManager
import app.system.getActivityManager

class SystemServiceHolder(holder: AppContextHolder) : TaskRegistry() {
    val storageManager: StorageManager?
    val activityManager: ActivityManager

    init {
        val context = holder.appContext
        // If the lookup fails or returns another type, the storage manager is null instead of an
        // exception.
        storageManager = try {
            context.getSystemService(Context.STORAGE_SERVICE) as? StorageManager
        } catch (e: RuntimeException) {
            null
        }

        activityManager = getActivityManager(holder.appContext)
    }
}
