package app.background

import java.util.concurrent.Future

/** Runs tasks of a given type in the background; the future ends when the task has run. */
interface BackgroundTaskService {
    fun submit(taskType: Int, task: Runnable): Future<*>
}
