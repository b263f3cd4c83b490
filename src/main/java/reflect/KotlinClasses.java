package reflect;

/**
 * Kotlin class literals for Java callers.
 */
public final class KotlinClasses {
    public static kotlin.reflect.KClass of(Class javaClass) {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(javaClass);
    }
}
