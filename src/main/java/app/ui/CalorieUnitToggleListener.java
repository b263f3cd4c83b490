/*
 * Handles a click on either unit radio button of the calorie screen. Mode 0 reads the metric
 * button and any other mode reads the imperial one. It writes the choice straight to the
 * activity's isMetric field, then updates the height and weight hints. Here the height field is
 * wrapped in a ValueHolder and the weight field is a plain EditText, the reverse of the BMI
 * listener.
 */
package app.ui;

import app.util.ValueHolder;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import com.lanvitor.taldano.CalorieCalcActivity;

public final class CalorieUnitToggleListener implements View.OnClickListener {
    public final CalorieCalcActivity activity;
    public final ValueHolder metricRadio;
    public final ValueHolder heightInput;
    public final EditText heightInchesInput;
    public final EditText weightInput;
    /**
     * Mode 0 means metricRadio holds the metric button. Other values mean it holds the imperial
     * button, and its checked state is inverted.
     */
    public final int mode;

    public CalorieUnitToggleListener(
        CalorieCalcActivity activity,
        ValueHolder data,
        ValueHolder heightInputView,
        EditText heightInchesInputView,
        EditText weightInputView,
        int mode
    ) {
        this.mode = mode;
        this.activity = activity;
        this.metricRadio = data;
        this.heightInput = heightInputView;
        this.heightInchesInput = heightInchesInputView;
        this.weightInput = weightInputView;
    }

    @Override
    public void onClick(View v) {
        switch(mode) {
        case 0:
            {
                CalorieCalcActivity activity = this.activity;
                ValueHolder metricRB = this.metricRadio;
                ValueHolder heightInputView = this.heightInput;
                EditText heightInchesInputView = this.heightInchesInput;
                EditText weightInputView = this.weightInput;

                activity.isMetric = ((RadioButton)metricRB.value).isChecked();
                EditText heightInput = (EditText)heightInputView.value;
                // Passing true selects the centimetres hint for metric height on this screen.
                CalcHelpers.setHeightHints(heightInput, heightInchesInputView, activity.isMetric,
                        true);
                CalcHelpers.setWeightHint(weightInputView, activity.isMetric);
                break;
            }
        default:
            {
                CalorieCalcActivity activity = this.activity;
                ValueHolder imperialRB = this.metricRadio;
                ValueHolder heightInputView = this.heightInput;
                EditText heightInchesInputView = this.heightInchesInput;
                EditText weightInputView = this.weightInput;

                // Example: a checked imperial button gives useMetric false, which shows the feet
                // and inches hints.
                boolean useMetric = !((RadioButton)imperialRB.value).isChecked();
                activity.isMetric = useMetric;
                EditText heightInput = (EditText)heightInputView.value;
                CalcHelpers.setHeightHints(heightInput, heightInchesInputView, useMetric, true);
                CalcHelpers.setWeightHint(weightInputView, activity.isMetric);
                break;
            }
        }
    }
}
