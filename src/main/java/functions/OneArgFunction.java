package functions;

import com.lanvitor.taldano.util.BooleanCallback;
import core.FunctionType;

/**
 * A one-argument Kotlin function. Given to a dialog as its answer callback, it receives the answer.
 */
public interface OneArgFunction extends kotlin.jvm.functions.Function1, FunctionType, BooleanCallback {
    @Override
    default void onResult(Boolean value) {
        invoke(value);
    }
}
