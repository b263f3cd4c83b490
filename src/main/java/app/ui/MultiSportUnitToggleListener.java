/*
 * Click handler for the multi-sport screen's unit radio buttons. It sets the activity's isMetric
 * flag from the clicked button's state and updates the weight field's hint to match. The calculate
 * handler later reads isMetric to decide whether to convert pounds to kilograms.
 */
package app.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import com.lanvitor.taldano.MultiSport_Cal_CalcActivity;

import app.util.ValueHolder;

public final class MultiSportUnitToggleListener implements View.OnClickListener {
    public final int kind;
    public final MultiSport_Cal_CalcActivity activity;
    /**
     * Holds the metric radio button when kind is 0 and the imperial one otherwise.
     */
    public final ValueHolder metricRB;
    /**
     * Holder whose value is the weight EditText whose hint changes with the unit.
     */
    public final ValueHolder weightInputView;

    public MultiSportUnitToggleListener(MultiSport_Cal_CalcActivity multiSport_Cal_CalcActivity, ValueHolder radioButtonRef, ValueHolder holder, int kind) {
        this.kind = kind;
        this.activity = multiSport_Cal_CalcActivity;
        this.metricRB = radioButtonRef;
        this.weightInputView = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                {
                    // Metric stays true only while the metric button is checked.
                    boolean metric = true;
                    if (!((RadioButton) metricRB.value).isChecked()) {
                        metric = false;
                    }
                    activity.isMetric = metric;
                    // The hint is updated with the same value just stored, so the label and the
                    // later conversion always agree.
                    CalcHelpers.setWeightHint((EditText) weightInputView.value, metric);
                    return;
                }
            default:
                {
                    // the radio button here is the imperial one, so metric is its negation
                    boolean metric = activity.isMetric = !((RadioButton) metricRB.value).isChecked();
                    CalcHelpers.setWeightHint((EditText) weightInputView.value, metric);
                    return;
                }
        }
    }
}
