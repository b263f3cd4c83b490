/*
 * Reacts to a click on either unit radio button of the BMI screen. Mode 0 reads the metric button
 * and any other mode reads the imperial one. It stores whether metric is now selected in a shared
 * BooleanRef, then sets the weight hint and the height hints to match. The radio button and the
 * weight field sit in ValueHolder wrappers and are cast only when the click arrives.
 */
package app.ui;

import app.util.ValueHolder;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import com.lanvitor.taldano.bmi_calc;

public final class BmiUnitToggleListener implements View.OnClickListener {
    public final app.util.BooleanRef isMetricFlag;
    public final ValueHolder weightInput;
    public final EditText heightInput;
    public final EditText heightInchesInput;
    public final bmi_calc bmiCalc;
    public final ValueHolder radio;
    /**
     * Mode 0 means radio holds the metric RadioButton. Any other value means it holds the imperial
     * one, whose checked state is inverted.
     */
    public final int mode;

    public BmiUnitToggleListener(
            app.util.BooleanRef isMetricFlag,
            ValueHolder metricRadio,
            bmi_calc activity,
            ValueHolder weightInputView,
            EditText heightInputView,
            EditText heightInchesInputView,
            int mode
    ) {
        this.mode = mode;
        this.isMetricFlag = isMetricFlag;
        this.radio = metricRadio;
        this.bmiCalc = activity;
        this.weightInput = weightInputView;
        this.heightInput = heightInputView;
        this.heightInchesInput = heightInchesInputView;
    }

    @Override
    public void onClick(View v) {
        switch(this.mode) {
            case 0:
            {
                app.util.BooleanRef isMetricFlag = this.isMetricFlag;
                ValueHolder metricRadio = this.radio;
                ValueHolder weightInputView = this.weightInput;
                EditText heightInputView = this.heightInput;
                EditText heightInchesInputView = this.heightInchesInput;
                // The flag is written into the passed-in BooleanRef, so any holder of the same
                // instance sees the new unit choice.
                isMetricFlag.value = ((RadioButton)metricRadio.value).isChecked();
                // The weight field is unwrapped at click time, so the holder must already contain
                // an EditText by then or the cast throws.
                EditText weightInput = (EditText)weightInputView.value;
                CalcHelpers.setWeightHint(weightInput, isMetricFlag.value);
                // Passing false picks the meters hint rather than the centimetres hint when metric
                // is on. In imperial mode the inches field is shown instead.
                CalcHelpers.setHeightHints(
                        heightInputView,
                        heightInchesInputView,
                        isMetricFlag.value, false
                );
                break;
            }
            default:
            {
                app.util.BooleanRef isMetricFlag = this.isMetricFlag;
                ValueHolder imperialRadio = this.radio;
                ValueHolder weightInputView = this.weightInput;
                EditText heightInputView = this.heightInput;
                EditText heightInchesInputView = this.heightInchesInput;

                // Example: imperial checked gives isMetric false, so the feet and inches hints
                // appear. Imperial unchecked gives isMetric true.
                isMetricFlag.value = !((RadioButton)imperialRadio.value).isChecked();
                EditText weightInput = (EditText)weightInputView.value;
                CalcHelpers.setWeightHint(weightInput, isMetricFlag.value);
                CalcHelpers.setHeightHints(
                        heightInputView,
                        heightInchesInputView,
                        isMetricFlag.value,
                        false
                );
                break;
            }
        }
    }
}
