package t8;

import kotlinx.coroutines.CoroutineScope;

/**
 * CoroutineScope as the f8.f_2 suspend blocks cast their scope.
 */
public interface x_2 extends CoroutineScope {
}
