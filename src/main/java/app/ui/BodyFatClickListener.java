package app.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lanvitor.taldano.BodyFatCalc;
import com.lanvitor.taldano.R;
import com.lanvitor.taldano.db.MeasurementsRoomDatabase;
import com.lanvitor.taldano.db.PocketTrainerApplication;

import com.lanvitor.taldano.data.BodyFatEntry;
import util.AdManager;

/**
 * Click handler for the body-fat calculate button. It reads four measurements, computes the US
 * Navy estimate, shows it with a category label and starts a save of the value.
 */
public final class BodyFatClickListener implements View.OnClickListener {
    public final BodyFatCalc activity;
    public final k8.n_2 heightInput;
    public final k8.n_2 neckInput;
    public final k8.n_2 waistInput;
    public final k8.n_2 hipInput;
    public final EditText heightInchesInput;
    public final EditText hipInchesInput;
    public final EditText waistInchesInput;
    public final EditText neckInchesInput;

    public BodyFatClickListener(
            BodyFatCalc activity,
            k8.n_2 heightInput,
            k8.n_2 neckInput,
            k8.n_2 waistInput,
            k8.n_2 hipInput,
            EditText heightInchesInput,
            EditText neckInchesInput,
            EditText waistInchesInput,
            EditText hipInchesInput
    ) {
        this.activity = activity;
        this.heightInput = heightInput;
        this.heightInchesInput = heightInchesInput;
        this.neckInput = neckInput;
        this.neckInchesInput = neckInchesInput;
        this.waistInput = waistInput;
        this.waistInchesInput = waistInchesInput;
        this.hipInput = hipInput;
        this.hipInchesInput = hipInchesInput;
    }

    @Override
    public void onClick(View v) {
        BodyFatCalc activity = this.activity;
        CalcHelpers screenIds = activity.screenIds;
        k8.n_2 heightInputView = this.heightInput;
        k8.n_2 neckInputView = this.neckInput;
        k8.n_2 waistInputView = this.waistInput;
        k8.n_2 hipInputView = this.hipInput;
        EditText heightInchesInputView = this.heightInchesInput;
        EditText neckInchesInputView = this.neckInchesInput;
        EditText waistInchesInputView = this.waistInchesInput;
        EditText hipInchesInputView = this.hipInchesInput;

        // Zero stands for "not entered". The checks below treat any field left at 0 as missing.
        double heightInInches = 0.0;
        double neckInInches = 0.0;
        double waistInInches = 0.0;
        double hipInInches = 0.0;

        String title = "Error";
        String message;
        try {
            heightInInches = AdManager.parseInput((EditText) heightInputView.value);
            neckInInches = AdManager.parseInput((EditText) neckInputView.value);
            waistInInches = AdManager.parseInput((EditText) waistInputView.value);
            hipInInches = AdManager.parseInput((EditText) hipInputView.value);
            // In imperial mode each main field is combined with its separate inches field through
            // addInches. Metric mode uses the main fields alone.
            if(activity.useImperial) {
                heightInInches = AdManager.addInches(heightInInches, AdManager.parseInput(heightInchesInputView));
                neckInInches = AdManager.addInches(neckInInches, AdManager.parseInput(neckInchesInputView));
                waistInInches = AdManager.addInches(waistInInches, AdManager.parseInput(waistInchesInputView));
                hipInInches = AdManager.addInches(hipInInches, AdManager.parseInput(hipInchesInputView));
            }
            // Only the first missing value is reported, in the order height, neck, waist, then hip
            // for female.
            if(heightInInches == 0) {
                message = "Please enter your height";
            }
            else if(neckInInches == 0) {
                message = "Please enter your neck measurements";
            }
            else if(waistInInches == 0) {
                message = "Please enter your waist measurements";
            }
            else if(hipInInches == 0 && !((RadioButton)activity.findViewById(R.id.MaleRB)).isChecked()) {
                message = "Please enter your hip measurements";
            }
            else {
                boolean isMale = ((RadioButton)activity.findViewById(R.id.MaleRB)).isChecked();
                double bodyFatValue;
                String bodyFatResult;
                if(isMale) {
                    // If waist equals neck, log10 gives -Infinity and the result becomes -450. If
                    // waist is below neck, the result is NaN.
                    bodyFatValue = 495 / (
                            1.0324
                            - (0.19077 * Math.log10(waistInInches - neckInInches))
                            + (0.15456 * Math.log10(heightInInches))
                    ) - 450;
                    bodyFatResult = AdManager.formatDecimal(bodyFatValue, 2);
                    // Values below 2 reach the final else. That branch replaces the two-decimal
                    // text with the unrounded value and no label.
                    if(bodyFatValue >= 2 && bodyFatValue < 6) {
                        bodyFatResult += " (Essential fat)";
                    }
                    else if(bodyFatValue >= 6 && bodyFatValue < 14) {
                        bodyFatResult += " (Athletes)";
                    }
                    else if(bodyFatValue >= 14 && bodyFatValue < 18) {
                        bodyFatResult += " (Fitness)";
                    }
                    else if(bodyFatValue >= 18 && bodyFatValue < 25) {
                        bodyFatResult += " (Average)";
                    }
                    else if(bodyFatValue >= 25) {
                        bodyFatResult += " (Obese)";
                    }
                    else {
                        bodyFatResult = String.valueOf(bodyFatValue);
                    }
                }
                else {
                    // The female formula adds hip to waist before subtracting neck, so hip affects
                    // only this branch.
                    bodyFatValue = 495 / (
                            1.29579
                            - (0.35004 * Math.log10(waistInInches + hipInInches - neckInInches))
                            + (0.22100 * Math.log10(heightInInches))
                    ) - 450;
                    bodyFatResult = AdManager.formatDecimal(bodyFatValue, 2);
                    // Female values below 10 keep the two-decimal text with no label, unlike the
                    // male branch.
                    if(bodyFatValue >= 10 && bodyFatValue < 14) {
                        bodyFatResult += " (Essential fat)";
                    }
                    else if(bodyFatValue >= 14 && bodyFatValue < 21) {
                        bodyFatResult += " (Athletes)";
                    }
                    else if(bodyFatValue >= 21 && bodyFatValue < 25) {
                        bodyFatResult += " (Fitness)";
                    }
                    else if(bodyFatValue >= 25 && bodyFatValue < 32) {
                        bodyFatResult += " (Average)";
                    }
                    else if(bodyFatValue >= 32) {
                        bodyFatResult += " (Obese)";
                    }
                }

                TextView output = activity.findViewById(R.id.OutputTextView);
                output.setText("Body Fat (US Navy): " + bodyFatResult);

                // The DAO and the new entry reach SaveBodyFatTask through the value field of separate
                // k8.n_2 instances.
                PocketTrainerApplication pt = (PocketTrainerApplication) activity.getApplication();
                k8.n_2 dao = new k8.n_2();
                dao.value = ((MeasurementsRoomDatabase) pt.primaryLazy.getValue()).measurementsDao();
                // The entry is stamped with the click time, held as a java.sql.Date.
                java.util.Date now = new java.util.Date(System.currentTimeMillis());
                java.sql.Date nowSQL = new java.sql.Date(now.getTime());
                k8.n_2 data = new k8.n_2();
                data.value = new BodyFatEntry(screenIds.bodyFatLabel, bodyFatValue, nowSQL);

                // Returning after starting the save skips the error dialog below.
                s6.e0_2.C(new SaveBodyFatTask(dao, data, activity, null));
                return;
            }
        }
        catch (Exception e) {
            title = "Exception";
            message = e.getMessage();
        }
        // Reached only when a required measurement is missing or an exception was caught.
        activity.showErrorDialog(title, message);
    }
}
