package app.ui;

import android.view.View;
import android.widget.AdapterView;

import com.lanvitor.taldano.MultiSport_Cal_CalcActivity;

import app.util.ValueHolder;

public final class SubActivitySpinnerListener implements AdapterView.OnItemSelectedListener { //user selects sub sport activity

    public final ValueHolder optionsHolder;
    public final String activityName; // Store main activity
    public final MultiSport_Cal_CalcActivity activity;

    public SubActivitySpinnerListener(ValueHolder optionsHolder, MultiSport_Cal_CalcActivity activity, String activityName) {
        super();
        this.optionsHolder = optionsHolder;
        this.activity = activity;
        this.activityName = activityName;
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        // AdapterView reports -1 when there is no valid position, and indexing the options with it
        // would throw.
        if (position < 0) {
            return; // Guard against invalid selection
        }

        try {
            // optionsHolder.value must be a String[] matching the spinner's items. A wrong type or
            // a short array ends up in the alert and leaves selectedMets unchanged.
            String selectedItem = ((String[]) this.optionsHolder.value)[position];
            // Look up the MET value for the main activity and the selected sub-activity
            this.activity.selectedMets = this.activity.lookupMets(activityName, selectedItem);
        } catch (Exception e) {
            this.activity.showAlert("Exception", e.getMessage());
        }
    }

    @Override
    public final void onNothingSelected(AdapterView parent) {
        this.activity.showAlert("Warning", "Please select a sub-activity");
    }
}
