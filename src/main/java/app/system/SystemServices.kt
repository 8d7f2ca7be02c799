package app.system

import android.app.ActivityManager
import android.content.Context

/** The platform's activity manager for the context. */
fun getActivityManager(context: Context): ActivityManager =
    context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
