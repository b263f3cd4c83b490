package app.ui;

import android.content.DialogInterface;

import com.lanvitor.taldano.BodyFatCalc;
import com.lanvitor.taldano.CalorieCalcActivity;
import com.lanvitor.taldano.ConverterActivity;
import com.lanvitor.taldano.MainActivity;
import com.lanvitor.taldano.MultiSport_Cal_CalcActivity;
import com.lanvitor.taldano.PaceCalcActivity;
import com.lanvitor.taldano.RacePredictorActivity;
import com.lanvitor.taldano.UserInputsActivity;
import com.lanvitor.taldano.bmi_calc;
import com.lanvitor.taldano.ui.BMIChartActivity;
import com.lanvitor.taldano.ui.BodyFatChartActivity;
import com.lanvitor.taldano.ui.TrainingPacesActivity;
import com.lanvitor.taldano.ui.WeightLossChartActivity;

// Handles dialog button clicks
// Implements OnClickListener interface from Android
public final class DialogButtonListener implements DialogInterface.OnClickListener {
    // Stores which type of dialog this listener is for
    public final int dialogType;

    /**
     * dialogType selects a case below, and the race predictor's info dialog passes 10. Any value
     * with no case of its own, negatives included, runs the default branch.
     */
    public DialogButtonListener(final int dialogType) {
        super();
        this.dialogType = dialogType;
    }

    /**
     * The outcome depends only on dialogType, not on which button was pressed. Nothing here
     * dismisses the dialog.
     */
    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        // Runs when a dialog button is clicked; each case only reads a static
        // field of the screen that showed the dialog
        switch (this.dialogType) {
            // Handles body fat calculator dialogs
            case 0, 1: {
                // Paired types share one branch, so 0 and 1 behave identically, as do 2 and 3, 5
                // and 6, 9 and 10, 11 and 12, and 16 and 17.
                int value = BodyFatCalc.DEFAULT_INDEX;
                return;
            }
            // Handles CalorieCalcActivity (calorie calculator) screen dialogs
            case 2, 3: {
                int value = CalorieCalcActivity.defaultFlag;
                return;
            }
            // Handles ConverterActivity dialogs
            case 4: {
                int value = ConverterActivity.defaultFlag;
                return;
            }
            // Handles MainActivity dialogs
            case 5, 6: {
                int value = MainActivity.DEFAULT_INDEX;
                return;
            }
            // Handles MultiSport_Cal_CalcActivity dialogs
            case 7: {
                int value = MultiSport_Cal_CalcActivity.ZERO_INDEX;
                return;
            }
            // Handles PaceCalcActivity dialogs
            case 8: {
                int value = PaceCalcActivity.DEFAULT_INDEX;
                return;
            }
            // Handles RacePredictorActivity dialogs
            case 9, 10: {
                int value = RacePredictorActivity.NO_SELECTION;
                return;
            }
            // Handles UserInputsActivity dialogs
            case 11, 12: {
                int value = UserInputsActivity.NO_SELECTION;
                return;
            }
            // Handles bmi_calc dialogs
            case 13: {
                int value = bmi_calc.NO_SELECTION;
                return;
            }
            // Handles BMIChartActivity dialogs
            case 14: {
                int value = BMIChartActivity.NO_VALUE;
                return;
            }
            // Handles BodyFatChartActivity dialogs
            case 15: {
                int value = BodyFatChartActivity.NO_VALUE;
                return;
            }
            // Handles TrainingPacesActivity dialogs
            case 16, 17: {
                int value = TrainingPacesActivity.NO_VALUE;
                return;
            }
            // Handles WeightLossChartActivity dialogs
            default: {
                // Reached for 18 and above, for negatives and for any skipped number, so all of
                // those behave like a WeightLossChartActivity dialog.
                int value = WeightLossChartActivity.defaultIndex;
                return;
            }
        }

    }
}
