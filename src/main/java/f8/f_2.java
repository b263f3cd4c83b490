package f8;

import continuation.CompletionAdapter;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.internal.c_2;

/**
 * Kotlin's SuspendLambda with create, invoke and invokeSuspend under their obfuscated names c, f
 * and i. The coroutine's scope and completion reach c as the app's own scope and continuation
 * types.
 */
public abstract class f_2 extends SuspendLambda implements j8.p_2, d8.d_2 {
    public f_2(int arity, d8.d_2 completion) {
        super(arity, completion);
    }

    public abstract d8.d_2 c(Object value, d8.d_2 completion);

    public abstract Object i(Object result);

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return c(new c_2(((CoroutineScope) value).getCoroutineContext()), new CompletionAdapter(completion));
    }

    @Override
    public final Object invokeSuspend(Object result) {
        return i(result);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return f(new c_2(((CoroutineScope) value).getCoroutineContext()), new CompletionAdapter((Continuation) completion));
    }
}
