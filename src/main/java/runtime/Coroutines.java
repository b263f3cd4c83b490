package runtime;

import scope.LaunchScope;

/**
 * kotlinx's launch, as the SuspendBlock suspend blocks call it.
 */
public final class Coroutines {
    public static Object launch(LaunchScope scope, Object context, Object block, int defaults) {
        return s6.e0_2.A((t8.x_2) scope, context, block, defaults);
    }
}
