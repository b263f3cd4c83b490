/*
 * Builds a Handler whose messages are asynchronous where the platform allows, and wraps one for
 * the main looper in a LooperDispatcher.
 */
package app.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor

@Volatile
private var choreographer: Choreographer? = null

fun createHandler(looper: Looper): Handler {
    if (Build.VERSION.SDK_INT >= 28) {
        // Asynchronous handler through the reflectively looked-up Handler.createAsync
        val handler = Handler::class.java
            .getDeclaredMethod("createAsync", Looper::class.java)
            .invoke(null, looper)
        return handler as Handler
    }
    // Below API 28 the (Looper, Callback, Boolean) constructor is tried with true for async; if it
    // is absent, a plain Handler is returned.
    val declaredConstructor: Constructor<Handler>
    try {
        declaredConstructor = Handler::class.java.getDeclaredConstructor(
            Looper::class.java,
            Handler.Callback::class.java,
            Boolean::class.javaPrimitiveType
        )
    } catch (e: NoSuchMethodException) {
        return Handler(looper)
    }
    return declaredConstructor.newInstance(looper, null, true)
}

/**
 * Null when building the handler or the dispatcher throws, because runCatching swallows the
 * failure.
 */
private val mainThreadHandler: LooperDispatcher? = runCatching {
    LooperDispatcher(createHandler(Looper.getMainLooper()))
}.getOrNull()
