package app.eventloop

/**
 * A task queued on a [TaskLoop].
 */
fun interface DispatchTask {
    fun run()
}
