package core;

/**
 * Any Kotlin function value.
 */
public interface FunctionType extends kotlin.Function {
}
