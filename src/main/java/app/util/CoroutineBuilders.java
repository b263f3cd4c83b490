package app.util;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

/**
 * Starts a suspend block from a click handler. The block runs on the main thread, so what it
 * shows after a save is shown there; the save itself runs on Room's executor.
 */
public final class CoroutineBuilders {
    public static Object launch(Object block) {
        return BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, (Function2) block);
    }
}
