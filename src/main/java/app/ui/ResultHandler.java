/*
 * Handles a yes/no answer from a dialog, chosen by kind, and acts only on false. Kind 0 opens the
 * stored signup address and records the registration flag as "Y". Any other kind opens the app's
 * store page. invoke unboxes the answer and returns the unit value.
 */
package app.ui;

import com.lanvitor.taldano.MainActivity;

import core.UnitValue;
import functions.OneArgFunction;
import internal.FunctionBase;

public final class ResultHandler extends FunctionBase implements OneArgFunction {
    public final int kind;
    public final MainActivity activity;

    public ResultHandler(MainActivity activity, int kind) {
        super(1);
        this.kind = kind;
        this.activity = activity;
    }

    public final void onResult(boolean value) {
        switch (this.kind) {
            case 0:
                // A true answer does nothing in either case.
                if (!value) {
                    activity.openUrl(activity.preferenceStore.signupUrl);
                    PreferenceStore settings = activity.preferenceStore;
                    // The flag is recorded right after the page is opened.
                    settings.setPreference(settings.registeredKey, "Y");
                }
                return;
            default:
                if (!value) {
                    activity.openUrl("https://play.google.com/store/apps/details?id=com.example.trainingapp");
                }
                return;
        }
    }

    // A dialog's answer arrives boxed; it is handled as the primitive above.
    @Override
    public final void onResult(Boolean value) {
        // Unboxing a null answer would throw NullPointerException.
        onResult(value.booleanValue());
    }

    @Override
    public final Object invoke(Object value) {
        // The unit value is returned for every kind, since invoke must return an Object.
        Object unit = UnitValue.INSTANCE;
        switch (this.kind) {
            case 0:
                onResult((Boolean) value);
                return unit;
            default:
                onResult((Boolean) value);
                return unit;
        }
    }
}
