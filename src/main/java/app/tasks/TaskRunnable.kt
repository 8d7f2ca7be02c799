package app.tasks

import app.background.BackgroundTaskService

class TaskRunnable(
    val registry: TaskRegistry,
    service: BackgroundTaskService,
    taskType: Int,
) : Runnable {
    /**
     * Runs initializers in registration order; one that throws stops the rest.
     */
    override fun run() {
        // Reading each value forces its initializer to run
        for (task in registry.tasks) {
            task.value
        }
    }
}
