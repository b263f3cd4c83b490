/*
 * FunctionBase is given arity 0 to match NoArgFunction.
 */
package factories;

import androidx.activity.ComponentActivity;

import functions.NoArgFunction;
import internal.FunctionBase;

/**
 * Supplies the owner's default ViewModel factory. Every kind returns the same factory.
 */
public final class ViewModelFactorySupplier extends FunctionBase implements NoArgFunction {
    public final int kind;
    public final ComponentActivity owner;

    public ViewModelFactorySupplier(int kind, ComponentActivity componentActivity) {
        super(0);
        this.kind = kind;
        this.owner = componentActivity;
    }

    @Override
    public final Object invoke() {
        // Asks the activity for its factory each time it is invoked, instead of caching one.
        return owner.getDefaultViewModelProviderFactory();
    }
}
