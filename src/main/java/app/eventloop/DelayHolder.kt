/*
 * Each call starts its own coroutine on the Default pool, waits timeMillis and then runs the task
 * there.
 */
package app.eventloop

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Runs delayed tasks on a background thread.
 */
object DelayHolder {
    fun scheduleResumeAfterDelay(timeMillis: Long, task: ScheduledTask) {
        // A new scope with no parent, and the Job is dropped, so the caller cannot cancel the
        // wait.
        CoroutineScope(Dispatchers.Default).launch {
            delay(timeMillis)
            task.run()
        }
    }
}
