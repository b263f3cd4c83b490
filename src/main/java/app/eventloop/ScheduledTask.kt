package app.eventloop

/**
 * A task run after a delay by [DelayHolder].
 */
fun interface ScheduledTask {
    fun run()
}
