package refs;

/**
 * Kotlin class literal of a view model class.
 */
public final class ViewModelRegistry {
    public static kotlin.reflect.KClass forClass(Class javaClass) {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(javaClass);
    }
}
