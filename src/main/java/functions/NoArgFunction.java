/*
 * A zero-argument Kotlin function that is also the app's FunctionType.
 */
package functions;

import core.FunctionType;

public interface NoArgFunction extends kotlin.jvm.functions.Function0, FunctionType {
}
