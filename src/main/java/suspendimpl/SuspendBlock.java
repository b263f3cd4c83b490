package suspendimpl;

import continuation.CompletionAdapter;
import continuation.SuspendContinuation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.CoroutineScope;
import scope.ContextScope;

/**
 * Kotlin's SuspendLambda for blocks whose create takes the app's SuspendContinuation. The
 * coroutine's scope and completion reach that create as the app's own scope and continuation types.
 * It extends ContinuationImpl, SuspendLambda's own base, because its subclasses implement the raw
 * Function2, which SuspendLambda's Function<Object> would clash with; the arity is not kept.
 */
public abstract class SuspendBlock extends ContinuationImpl implements SuspendContinuation {
    public SuspendBlock(int arity, SuspendContinuation completion) {
        super(completion);
    }

    public abstract SuspendContinuation create(Object value, SuspendContinuation completion);

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return create(new ContextScope(((CoroutineScope) value).getCoroutineContext()), (SuspendContinuation) new CompletionAdapter(completion));
    }
}
