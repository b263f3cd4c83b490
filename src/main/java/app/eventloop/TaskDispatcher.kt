package app.eventloop

/**
 * Base of the dispatchers that run [DispatchTask]s.
 */
abstract class TaskDispatcher
