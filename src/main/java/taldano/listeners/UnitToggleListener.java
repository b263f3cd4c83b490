/*
 * Sets WeightLossChartActivity's isMetric flag from a unit radio button, then refreshes the screen
 * in a fixed order: units, then chart, then status text. kind 0 is for the imperial button, so
 * isMetric becomes the opposite of its state; any other kind is for the metric button.
 */
package taldano.listeners;

import android.view.View;
import android.widget.RadioButton;

import com.lanvitor.taldano.ui.WeightLossChartActivity;
import app.util.ValueHolder;

public final class UnitToggleListener implements View.OnClickListener {
    public final int kind;
    public final ValueHolder radioHolder;
    public final WeightLossChartActivity activity;

    public UnitToggleListener(ValueHolder valueHolder, WeightLossChartActivity weightLossChartActivity, int i) {
        this.kind = i;
        this.radioHolder = valueHolder;
        this.activity = weightLossChartActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // imperial radio button
                this.activity.isMetric = !((RadioButton) this.radioHolder.value).isChecked();
                this.activity.updateUnits();
                this.activity.showChart();
                this.activity.updateStatus();
                return;
            default:
                // metric radio button
                this.activity.isMetric = ((RadioButton) this.radioHolder.value).isChecked();
                this.activity.updateUnits();
                this.activity.showChart();
                this.activity.updateStatus();
        }
    }
}
