package d8;

import kotlin.coroutines.Continuation;

/**
 * Kotlin's Continuation as the app's f8.f_2 suspend blocks declare it.
 */
public interface d_2 extends Continuation<Object> {
}
