/*
 * Keeps EnterWeightDialog's metric flag and the weight field's hint in step with the unit radio
 * buttons. kind 0 is attached to the metric button and sets metric to that button's checked state,
 * while any other kind is attached to the imperial button and sets metric to the opposite of its
 * state. Both then call CalcHelpers.setWeightHint on the shared weight field.
 */
package taldano.listeners;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import app.ui.CalcHelpers;
import app.util.ValueHolder;

public final class MetricToggleListener implements View.OnClickListener {
    public final int kind;
    public final EnterWeightDialog owner;
    public final ValueHolder radioHolder;
    public final ValueHolder weightInput;

    public MetricToggleListener(EnterWeightDialog enterWeightDialog, ValueHolder radioHolder, ValueHolder weightInput, int i) {
        this.kind = i;
        this.owner = enterWeightDialog;
        this.radioHolder = radioHolder;
        this.weightInput = weightInput;
    }

    @Override
    public final void onClick(View view) {
        // Starts true and is cleared only when the clicked button's state means imperial.
        boolean isMetric = true;
        switch (this.kind) {
            case 0:
                // metric radio button
                if (!((RadioButton) this.radioHolder.value).isChecked()) {
                    isMetric = false;
                }
                this.owner.metric = isMetric;
                CalcHelpers.setWeightHint((EditText) this.weightInput.value, isMetric);
                return;
            default:
                // imperial radio button
                if (((RadioButton) this.radioHolder.value).isChecked()) {
                    isMetric = false;
                }
                this.owner.metric = isMetric;
                CalcHelpers.setWeightHint((EditText) this.weightInput.value, isMetric);
        }
    }
}
