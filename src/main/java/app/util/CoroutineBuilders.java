package app.util;

/**
 * Starts a suspend block from a click handler, as s6.e0_2.C does.
 */
public final class CoroutineBuilders {
    public static Object launch(Object block) {
        return s6.e0_2.C(block);
    }
}
