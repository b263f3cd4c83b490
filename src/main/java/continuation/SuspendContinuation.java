package continuation;

import kotlin.coroutines.Continuation;

/**
 * Kotlin's Continuation as the app's SuspendBlock suspend blocks declare it.
 */
public interface SuspendContinuation extends Continuation<Object> {
}
