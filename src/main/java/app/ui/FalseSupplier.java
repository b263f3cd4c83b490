/*
 * A no-argument function that always returns boxed false; its shared INSTANCE is the supplier
 * every LazyFlag uses.
 */
package app.ui;

import functions.NoArgFunction;
import internal.FunctionBase;

public final class FalseSupplier extends FunctionBase implements NoArgFunction {
    public static final FalseSupplier INSTANCE = new FalseSupplier();

    public FalseSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Boolean.FALSE;
    }
}
