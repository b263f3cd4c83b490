package app.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import com.lanvitor.taldano.bmi_calc;

/**
 * One class serves both BMI unit radio buttons. Mode 0 reads the metric button, and any other mode
 * reads the imperial button and negates it.
 */
public final class BmiUnitToggleListener implements View.OnClickListener {
    public final k8.l_2 isMetricFlag;
    public final k8.n_2 weightInput;
    public final EditText heightInput;
    public final EditText heightInchesInput;
    public final bmi_calc bmiCalc;
    public final k8.n_2 radio;
    public final int mode;

    public BmiUnitToggleListener(
            k8.l_2 isMetricFlag,
            k8.n_2 metricRadio,
            bmi_calc activity,
            k8.n_2 weightInputView,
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
                k8.l_2 isMetricFlag = this.isMetricFlag;
                k8.n_2 metricRadio = this.radio;
                k8.n_2 weightInputView = this.weightInput;
                EditText heightInputView = this.heightInput;
                EditText heightInchesInputView = this.heightInchesInput;
                // The flag is written into the passed-in k8.l_2, so any holder of the same
                // instance sees the new unit choice.
                isMetricFlag.s = ((RadioButton)metricRadio.s).isChecked();
                EditText weightInput = (EditText)weightInputView.s;
                CalcHelpers.setWeightHint(weightInput, isMetricFlag.s);
                // Passing false selects the meters hint rather than cm in metric mode.
                CalcHelpers.setHeightHints(
                        heightInputView,
                        heightInchesInputView,
                        isMetricFlag.s, false
                );
                break;
            }
            default:
            {
                k8.l_2 isMetricFlag = this.isMetricFlag;
                k8.n_2 imperialRadio = this.radio;
                k8.n_2 weightInputView = this.weightInput;
                EditText heightInputView = this.heightInput;
                EditText heightInchesInputView = this.heightInchesInput;

                // The held radio is the imperial one here, so the stored flag is its negation.
                isMetricFlag.s = !((RadioButton)imperialRadio.s).isChecked();
                EditText weightInput = (EditText)weightInputView.s;
                CalcHelpers.setWeightHint(weightInput, isMetricFlag.s);
                CalcHelpers.setHeightHints(
                        heightInputView,
                        heightInchesInputView,
                        isMetricFlag.s,
                        false
                );
                break;
            }
        }
    }
}
