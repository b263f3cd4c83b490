package continuation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * Passes a coroutine's own completion to a suspend block whose create takes the app's
 * continuation types.
 */
public final class CompletionAdapter implements SuspendContinuation {
    private final Continuation<Object> completion;

    public CompletionAdapter(Continuation<Object> completion) {
        this.completion = completion;
    }

    @Override
    public CoroutineContext getContext() {
        return completion.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        completion.resumeWith(result);
    }
}
