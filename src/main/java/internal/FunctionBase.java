package internal;

/**
 * Base of the app's Kotlin lambda classes, with their arity.
 */
public abstract class FunctionBase extends kotlin.jvm.internal.Lambda {
    public FunctionBase(int arity) {
        super(arity);
    }
}
