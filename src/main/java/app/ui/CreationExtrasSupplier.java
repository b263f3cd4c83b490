/*
 * Supplies the activity's default ViewModel creation extras as a no-argument function. Every kind
 * gives the same result, and invoke simply forwards to getExtras.
 */
package app.ui;

import androidx.activity.ComponentActivity;

import functions.NoArgFunction;
import internal.FunctionBase;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class CreationExtrasSupplier extends FunctionBase implements NoArgFunction {
    public final int kind;
    public final ComponentActivity owner;

    public CreationExtrasSupplier(ComponentActivity componentActivity, int kind) {
        // Arity 0, since invoke takes no arguments.
        super(0);
        this.kind = kind;
        this.owner = componentActivity;
    }

    /**
     * Each branch makes the same call, so the kind has no effect on the result.
     */
    public final CreationExtras getExtras() {
        switch (this.kind) {
            case 1:
                return owner.getDefaultViewModelCreationExtras();
            case 2:
                return owner.getDefaultViewModelCreationExtras();
            default:
                return owner.getDefaultViewModelCreationExtras();
        }
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 1:
                return getExtras();
            case 2:
                return getExtras();
            default:
                return getExtras();
        }
    }
}
