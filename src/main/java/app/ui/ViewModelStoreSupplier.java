/*
 * Supplies the activity's ViewModelStore as a no-argument function. Every kind gives the same
 * store, and invoke simply forwards to getStore.
 */
package app.ui;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import functions.NoArgFunction;
import internal.FunctionBase;

public final class ViewModelStoreSupplier extends FunctionBase implements NoArgFunction {
    public final int kind;
    public final ComponentActivity owner;

    public ViewModelStoreSupplier(ComponentActivity componentActivity, int kind) {
        // Arity 0, since invoke takes no arguments.
        super(0);
        this.kind = kind;
        this.owner = componentActivity;
    }

    /**
     * Each branch makes the same call, so the kind has no effect on which store is returned.
     */
    public final ViewModelStore getStore() {
        switch (this.kind) {
            case 1:
                return owner.getViewModelStore();
            case 2:
                return owner.getViewModelStore();
            default:
                return owner.getViewModelStore();
        }
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 1:
                return getStore();
            case 2:
                return getStore();
            default:
                return getStore();
        }
    }
}
