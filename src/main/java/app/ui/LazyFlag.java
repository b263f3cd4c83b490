package app.ui;

import core.FunctionType;
import functions.NoArgFunction;
import internal.LazySource;
import runtime.Checks;

/**
 * Equality and hash come from the supplier alone. Every instance uses FalseSupplier.INSTANCE, so
 * all LazyFlag instances are equal and hash alike.
 */
public final class LazyFlag implements LazySource {
    public final NoArgFunction flagSupplier;

    public LazyFlag() {
        flagSupplier = FalseSupplier.INSTANCE;
    }

    @Override
    public final FunctionType getFunction() {
        return flagSupplier;
    }

    @Override
    public final boolean equals(Object other) {
        boolean same = false;
        if (other instanceof LazyFlag && other instanceof LazySource) {
            FunctionType otherFunction = ((LazySource) other).getFunction();
            same = Checks.areEqual(flagSupplier, otherFunction);
        }
        return same;
    }

    @Override
    public final int hashCode() {
        return flagSupplier.hashCode();
    }
}
