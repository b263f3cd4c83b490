package kotlinx.coroutines.internal;

import kotlin.coroutines.CoroutineContext;

import scope.LaunchScope;

/**
 * A scope over a given context (kotlinx's ContextScope), usable as either of the app's scope
 * types.
 */
public final class c_2 implements t8.x_2, LaunchScope {
    private final CoroutineContext context;

    public c_2(CoroutineContext context) {
        this.context = context;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return context;
    }
}
