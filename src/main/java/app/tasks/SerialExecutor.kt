/*
 * Queues commands wrapped in TaskRunnable and hands them to the wrapped executor one at a time.
 */
package app.tasks

import java.util.ArrayDeque
import java.util.concurrent.Executor

// Runs the tasks on the given executor one after another.
class SerialExecutor(private val executor: Executor) : Executor {
    private val tasks = ArrayDeque<Runnable>()
    private var active: Runnable? = null

    @Synchronized
    override fun execute(command: Runnable) {
        tasks.offer(TaskRunnable(this, command))
        // While a task is active, the new one waits in the queue for a later scheduleNext.
        if (active == null) {
            scheduleNext()
        }
    }

    @Synchronized
    fun scheduleNext() {
        active = tasks.poll()
        active?.let { executor.execute(it) }
    }
}
