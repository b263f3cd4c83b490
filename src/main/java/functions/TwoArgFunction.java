/*
 * A two-argument Kotlin function that is also the app's FunctionType.
 */
package functions;

import core.FunctionType;

public interface TwoArgFunction extends kotlin.jvm.functions.Function2, FunctionType {
}
