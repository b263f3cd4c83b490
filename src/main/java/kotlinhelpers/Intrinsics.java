/*
 * Each method swaps its two arguments into the Kotlin runtime's order, so Java callers pass the
 * name before the value.
 */
package kotlinhelpers;

/**
 * Kotlin's null checks, with the name first.
 */
public final class Intrinsics {
    public static void checkNotNullExpressionValue(String expression, Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNullParameter(String name, Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }

    /**
     * Always throws, for a lateinit property read before it is set.
     */
    public static void throwUninitializedPropertyAccessException(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
