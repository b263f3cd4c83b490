/*
 * Reacts to choices in the pace calculator's two spinners, units and race distance, and writes the
 * result straight into public fields of the PaceCalcActivity. spinnerType, fixed at construction,
 * picks which spinner is handled. Both branches read the chosen label from the String array in
 * optionsHolder at the selected position, so that array must list the same items in the same order
 * as the spinner. A failure such as a wrong array type or an out-of-range position is caught and
 * shown as an alert titled Exception. When the selection is cleared, the field is reset and a
 * warning is shown.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

import com.lanvitor.taldano.PaceCalcActivity;

import app.util.ValueHolder;

public final class PaceSpinnerListener implements AdapterView.OnItemSelectedListener {

    // 0 = units spinner, otherwise the distance spinner
    public final int spinnerType;
    /**
     * Its value is cast to String[] and indexed on every selection, not once at construction.
     */
    public final ValueHolder optionsHolder;
    public final PaceCalcActivity activity;

    public PaceSpinnerListener(ValueHolder optionsHolder, PaceCalcActivity activity, int spinnerType) {
        super();
        this.spinnerType = spinnerType;
        this.optionsHolder = optionsHolder;
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(final AdapterView parent, final View view, final int position, final long id) {
        String[] options;
        switch (this.spinnerType) {
            case 0: {
                // A negative position is ignored and leaves the activity unchanged.
                if (position >= 0) {
                    try {
                        options = (String[])this.optionsHolder.value;
                        // Only the exact label Mile selects miles; every other label, including
                        // any kilometre label, sets unitsKm to true.
                        this.activity.unitsKm = !options[position].equals("Mile");
                    } catch (Exception e) {
                        this.activity.showAlert("Exception", e.getMessage());
                    }
                }

                return;
            }
            default: {
                if (position >= 0) {
                    try {
                        options = (String[])this.optionsHolder.value;
                        // selectedDistance is stored before the match, so a label with no preset
                        // below still becomes the selection while the distance field and
                        // distanceInKm keep their previous values.
                        this.activity.selectedDistance = options[position];
                        if (this.activity.selectedDistance.equals("5 KM")) {
                            this.activity.setDistance("5");
                            this.activity.distanceInKm = true;
                        } else {
                            if (this.activity.selectedDistance.equals("5 Miles")) {
                                this.activity.setDistance("5");
                                this.activity.distanceInKm = false;
                                return;
                            }

                            if (this.activity.selectedDistance.equals("10 KM")) {
                                this.activity.setDistance("10");
                                this.activity.distanceInKm = true;
                                return;
                            }

                            if (this.activity.selectedDistance.equals("15 KM")) {
                                this.activity.setDistance("15");
                                this.activity.distanceInKm = true;
                                return;
                            }

                            if (this.activity.selectedDistance.equals("10 Miles")) {
                                this.activity.setDistance("10");
                                this.activity.distanceInKm = false;
                                return;
                            }

                            // Mile presets pass the mile count as text with distanceInKm false, so
                            // the half marathon gives 13.1 and the marathon below gives 26.2.
                            if (this.activity.selectedDistance.equals("1/2 Marathon")) {
                                this.activity.setDistance("13.1");
                                this.activity.distanceInKm = false;
                                return;
                            }

                            if (this.activity.selectedDistance.equals("Marathon")) {
                                this.activity.setDistance("26.2");
                                this.activity.distanceInKm = false;
                                return;
                            }
                        }
                    } catch (Exception e) {
                        this.activity.showAlert("Exception", e.getMessage());
                    }
                }

                return;
            }
        }

    }

    @Override
    public final void onNothingSelected(final AdapterView parent) {
        switch (this.spinnerType) {
            case 0: {
                // With no units chosen, the screen falls back to miles, the same result as picking
                // Mile.
                this.activity.unitsKm = false;
                this.activity.showAlert("Warning", "Please select units");
                return;
            }
            default: {
                // Only the selection label is reset here; the distance field and distanceInKm keep
                // whatever the last preset set.
                this.activity.selectedDistance = this.activity.placeholderText;
                this.activity.showAlert("Warning", "Please select a distance");
                return;
            }
        }

    }
}
