package execution

import kotlin.coroutines.CoroutineContext

/**
 * The context (dispatcher) background work runs on.
 */
typealias ExecutionContext = CoroutineContext
