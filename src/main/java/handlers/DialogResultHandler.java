package handlers;

import com.lanvitor.taldano.bmi_calc;

import app.ui.PreferenceStore;
import core.UnitValue;
import functions.OneArgFunction;
import internal.FunctionBase;

/**
 * Kind 5 answers the BMI screen's newsletter offer. OK (false) opens the sign-up page and stores
 * "Y", so the offer is not made again.
 */
public final class DialogResultHandler extends FunctionBase implements OneArgFunction {
    public final int kind;
    public final bmi_calc activity;

    public DialogResultHandler(int kind, bmi_calc activity) {
        super(1);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        if (!(Boolean) value) {
            PreferenceStore preferences = activity.preferences;
            activity.openUrl(preferences.signupUrl);
            preferences.setPreference(preferences.registeredKey, "Y");
        }
        return UnitValue.INSTANCE;
    }
}
