/*
 * Base for holders that register values to be created lazily and later created together in one
 * background task.
 */
package app.tasks

import app.background.BackgroundTaskService

abstract class TaskRegistry {
    val tasks: MutableList<Lazy<*>> = ArrayList()

    fun <T> registerLazy(initializer: () -> T): Lazy<T> {
        val lazy = lazy(initializer)
        // The lazy is recorded here so TaskRunnable can force it later.
        tasks.add(lazy)
        return lazy
    }

    // Resolves every registered lazy on the background service and waits; failures are ignored
    fun runTask(bgTaskService: BackgroundTaskService, taskType: Int) {
        runCatching {
            val task = TaskRunnable(
                registry = this,
                service = bgTaskService,
                taskType = taskType,
            )
            val handle = bgTaskService.submit(taskType, task)
            // Blocks the calling thread until the submitted task has finished.
            handle.get()
        }
    }
}
