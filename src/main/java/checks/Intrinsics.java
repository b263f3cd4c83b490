/*
 * Swaps the argument order and delegates to Kotlin's runtime checks, which throw when the value is
 * null and name the expression or parameter.
 */
package checks;

/**
 * Kotlin's null checks, with the name first.
 */
public final class Intrinsics {
    public static void checkExpressionNotNull(String expression, Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkParameterNotNull(String name, Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }
}
