package a8;

/**
 * Kotlin's Unit value under its obfuscated name.
 */
public final class j_2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;
}
