package runtime;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import scope.LaunchScope;

/**
 * kotlinx's launch, as the SuspendBlock suspend blocks call it: launch(block) in scope, with the
 * default context and start.
 */
public final class Coroutines {
    public static Object launch(LaunchScope scope, Object context, Object block, int defaults) {
        return BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) block);
    }
}
