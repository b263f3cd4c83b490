/*
 * Computes a US Navy body fat percentage from height, neck, waist and, for non-male users, hip
 * measurements. It shows the result with a category label and saves it as a Measurement. Input is
 * parsed from the form fields, and in imperial mode each main field is combined with its inches
 * field. A missing value or any exception opens an error dialog instead. On success the save is
 * handed to SaveBodyFatTask on a coroutine, and no dialog is shown.
 */
package app.ui;

import app.util.CoroutineBuilders;
import app.util.ValueHolder;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lanvitor.taldano.BodyFatCalc;
import com.lanvitor.taldano.R;
import com.lanvitor.taldano.db.MeasurementsRoomDatabase;
import com.lanvitor.taldano.db.PocketTrainerApplication;

import com.lanvitor.taldano.data.Measurement;
import util.UnitConverter;

public final class BodyFatClickListener implements View.OnClickListener {
    public final BodyFatCalc activity;
    public final ValueHolder heightInput;
    public final ValueHolder neckInput;
    public final ValueHolder waistInput;
    public final ValueHolder hipInput;
    public final EditText heightInchesInput;
    public final EditText hipInchesInput;
    public final EditText waistInchesInput;
    public final EditText neckInchesInput;

    public BodyFatClickListener(
            BodyFatCalc activity,
            ValueHolder heightInput,
            ValueHolder neckInput,
            ValueHolder waistInput,
            ValueHolder hipInput,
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
        ValueHolder heightInputView = this.heightInput;
        ValueHolder neckInputView = this.neckInput;
        ValueHolder waistInputView = this.waistInput;
        ValueHolder hipInputView = this.hipInput;
        EditText heightInchesInputView = this.heightInchesInput;
        EditText neckInchesInputView = this.neckInchesInput;
        EditText waistInchesInputView = this.waistInchesInput;
        EditText hipInchesInputView = this.hipInchesInput;

        // Each measurement starts at 0, and a value still 0 after parsing counts as missing.
        double heightInInches = 0.0;
        double neckInInches = 0.0;
        double waistInInches = 0.0;
        double hipInInches = 0.0;

        String title = "Error";
        String message;
        try {
            // In metric mode these parsed values go into the formula as entered. Only the imperial
            // path merges each main field with its inches field through addInches.
            heightInInches = UnitConverter.parseInput((EditText) heightInputView.value);
            neckInInches = UnitConverter.parseInput((EditText) neckInputView.value);
            waistInInches = UnitConverter.parseInput((EditText) waistInputView.value);
            hipInInches = UnitConverter.parseInput((EditText) hipInputView.value);
            if(activity.useImperial) {
                heightInInches = UnitConverter.addInches(heightInInches, UnitConverter.parseInput(heightInchesInputView));
                neckInInches = UnitConverter.addInches(neckInInches, UnitConverter.parseInput(neckInchesInputView));
                waistInInches = UnitConverter.addInches(waistInInches, UnitConverter.parseInput(waistInchesInputView));
                hipInInches = UnitConverter.addInches(hipInInches, UnitConverter.parseInput(hipInchesInputView));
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
                    // Example with waist 85, neck 38, height 178: the denominator is 1.0324 -
                    // 0.31898 + 0.34783 = 1.06125, and 495 / 1.06125 - 450 gives about 16.43,
                    // shown as "16.43 (Fitness)". A waist equal to the neck makes log10 return
                    // -Infinity, and the result becomes -450.
                    bodyFatValue = 495 / (
                            1.0324
                            - (0.19077 * Math.log10(waistInInches - neckInInches))
                            + (0.15456 * Math.log10(heightInInches))
                    ) - 450;
                    bodyFatResult = UnitConverter.formatDecimal(bodyFatValue, 2);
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
                    // Example with waist 70, hip 95, neck 33, height 165: log10(132) and
                    // log10(165) give a denominator of about 1.04356. 495 / 1.04356 - 450 comes to
                    // about 24.34, shown as "24.34 (Fitness)".
                    bodyFatValue = 495 / (
                            1.29579
                            - (0.35004 * Math.log10(waistInInches + hipInInches - neckInInches))
                            + (0.22100 * Math.log10(heightInInches))
                    ) - 450;
                    bodyFatResult = UnitConverter.formatDecimal(bodyFatValue, 2);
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
                // The unlabelled or labelled text is shown before the save starts, so the result
                // appears even if saving later fails.
                output.setText("Body Fat (US Navy): " + bodyFatResult);

                // The DAO and the new entry reach SaveBodyFatTask through the value field of separate
                // ValueHolder instances.
                PocketTrainerApplication pt = (PocketTrainerApplication) activity.getApplication();
                // The DAO comes from the database that the application's primaryLazy supplies,
                // cast to MeasurementsRoomDatabase.
                ValueHolder dao = new ValueHolder();
                dao.value = ((MeasurementsRoomDatabase) pt.primaryLazy.getValue()).measurementsDao();
                java.util.Date now = new java.util.Date(System.currentTimeMillis());
                // The entry is stamped with the current time as a java.sql.Date.
                java.sql.Date nowSQL = new java.sql.Date(now.getTime());
                ValueHolder data = new ValueHolder();
                // The entry is named with screenIds.bodyFatLabel and stores the raw bodyFatValue,
                // not the formatted text.
                data.value = new Measurement(screenIds.bodyFatLabel, bodyFatValue, nowSQL);

                // The save runs on a coroutine, so onClick returns before the write finishes.
                CoroutineBuilders.launch(new SaveBodyFatTask(dao, data, activity, null));
                // Returning here skips the error dialog at the end, which only the missing-value
                // and exception paths reach.
                return;
            }
        }
        catch (Exception e) {
            // Any exception in the block, such as a failed cast or a parse failure, replaces the
            // title with "Exception" and uses its message.
            title = "Exception";
            message = e.getMessage();
        }
        activity.showErrorDialog(title, message);
    }
}
