package scope;

import kotlin.coroutines.CoroutineContext;

/**
 * A scope over a given context (kotlinx's ContextScope), usable as the app's LaunchScope.
 */
public final class ContextScope implements LaunchScope {
    private final CoroutineContext context;

    public ContextScope(CoroutineContext context) {
        this.context = context;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return context;
    }
}
