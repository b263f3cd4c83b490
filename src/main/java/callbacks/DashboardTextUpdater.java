/*
 * invoke switches on kind. Kind 3 takes the dialog out of the owner holder and saves its weight,
 * and every other kind sets the argument as the target TextView's text. Both paths return Unit.
 * The save first rejects a weight that is not positive or not a number, converts pounds when the
 * dialog is not metric, and then launches the insert without waiting for it.
 */
package callbacks;

import android.widget.TextView;

import com.lanvitor.taldano.UserInputsActivity;
import com.lanvitor.taldano.data.Measurement;
import com.lanvitor.taldano.db.PocketTrainerApplication;

import app.ui.SaveMeasurementsTask;
import app.util.CoroutineBuilders;
import app.util.ValueHolder;
import core.UnitValue;
import functions.OneArgFunction;
import internal.FunctionBase;
import taldano.listeners.EnterWeightDialog;

/**
 * Kind 3 answers UserInputsActivity's weight dialog (owner holds the dialog, target is the
 * activity): the typed weight is saved in kilograms with the picked date. Kinds 4 and 6 show a
 * view model's text in the TextView given as target.
 */
public final class DashboardTextUpdater extends FunctionBase implements OneArgFunction {
    public final Object owner;
    public final int kind;
    public final Object target;

    /**
     * super(1) gives FunctionBase an arity of one, matching OneArgFunction.
     */
    public DashboardTextUpdater(Object owner, int kind, Object target) {
        super(1);
        this.owner = owner;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 3:
                // Kind 3 expects owner to be a ValueHolder holding the dialog and target to be the
                // activity. Other types throw ClassCastException.
                saveWeight((EnterWeightDialog) ((ValueHolder) owner).value, (UserInputsActivity) target);
                break;
            default:
                ((TextView) target).setText((CharSequence) value);
        }
        return UnitValue.INSTANCE;
    }

    private static void saveWeight(EnterWeightDialog dialog, UserInputsActivity activity) {
        double weight;
        try {
            // Text that is not a number, such as "abc", throws here and becomes 0.0, which the
            // next check turns into the warning.
            weight = Double.parseDouble(dialog.weightText);
        } catch (NumberFormatException e) {
            weight = 0.0;
        }
        if (weight <= 0.0) {
            activity.showErrorDialog("Warning", "Please enter a valid weight");
            return;
        }
        if (!dialog.metric) {
            // pounds to kilograms
            weight = weight * 0.45359237;
        }
        // SaveMeasurementsTask receives the DAO and the new entry through ValueHolders.
        ValueHolder dao = new ValueHolder();
        dao.value = ((PocketTrainerApplication) activity.getApplication()).getAppComponent().dao;
        ValueHolder entry = new ValueHolder();
        entry.value = new Measurement(dialog.converter.weightLabel, weight, dialog.selectedDate);
        // The launch only starts the save, so saveWeight returns before the row is written.
        CoroutineBuilders.launch(new SaveMeasurementsTask(dao, entry, null));
    }
}
