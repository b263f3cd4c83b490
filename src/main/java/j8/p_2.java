package j8;

import kotlin.jvm.functions.Function2;

/**
 * Kotlin's Function2, with invoke under its obfuscated name f.
 */
public interface p_2 extends Function2<Object, Object, Object> {
    Object f(Object p1, Object p2);
}
