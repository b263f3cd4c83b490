/*
 * Lets the app bar use a no-argument supplier as its navigate-up fallback. The supplier is always
 * FalseSupplier, so the fallback reports that up navigation was not handled. Equality and hashing
 * go by the supplier.
 */
package app.ui;

import androidx.navigation.ui.AppBarConfiguration;

import core.FunctionType;
import functions.NoArgFunction;
import internal.LazySource;
import runtime.Checks;

public final class LazyFlag implements LazySource, AppBarConfiguration.OnNavigateUpListener {
    public final NoArgFunction flagSupplier;

    public LazyFlag() {
        // Every instance holds the same shared supplier.
        flagSupplier = FalseSupplier.INSTANCE;
    }

    @Override
    public final FunctionType getFunction() {
        return flagSupplier;
    }

    // The app bar's fallback when navigateUp finds no destination above: the supplier's answer.
    @Override
    public final boolean onNavigateUp() {
        return (Boolean) flagSupplier.invoke();
    }

    @Override
    public final boolean equals(Object other) {
        boolean same = false;
        // Instances are equal when their suppliers are equal; since all share one supplier, any
        // two LazyFlag objects compare equal.
        if (other instanceof LazyFlag && other instanceof LazySource) {
            FunctionType otherFunction = ((LazySource) other).getFunction();
            same = Checks.areEqual(flagSupplier, otherFunction);
        }
        return same;
    }

    @Override
    public final int hashCode() {
        // Hashing the supplier keeps hashCode consistent with equals.
        return flagSupplier.hashCode();
    }
}
