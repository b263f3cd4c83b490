package s6;

import java.util.List;

/**
 * Kotlin standard-library functions under their obfuscated names.
 */
public final class i0_2 {
    /** listOf(vararg elements) */
    public static List w(Object[] elements) {
        return kotlin.collections.ArraysKt.asList(elements);
    }

    /** listOf(element) */
    public static List v(Object element) {
        return java.util.Collections.singletonList(element);
    }

    /** Throws the failure that a coroutine step resumed with, if any. */
    public static void F(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** A value that a provider must not return as null. */
    public static void O(Object value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }
}
