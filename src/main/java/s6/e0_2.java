package s6;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

/**
 * kotlinx's coroutine builders under their obfuscated names.
 */
public final class e0_2 {
    /** launch(block) in scope, with the default context and start. */
    public static Object A(t8.x_2 scope, Object context, Object block, int defaults) {
        return BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) block);
    }

    /**
     * Starts a suspend block from a click handler. The block runs on the main thread, so what it
     * shows after a save is shown there; the save itself runs on Room's executor.
     */
    public static Object C(Object block) {
        return BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, (Function2) block);
    }
}
