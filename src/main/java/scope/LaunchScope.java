package scope;

import kotlinx.coroutines.CoroutineScope;

/**
 * CoroutineScope as the SuspendBlock suspend blocks cast their scope.
 */
public interface LaunchScope extends CoroutineScope {
}
