/*
 * Handles the race predictor's two distance spinners. Mode 0 drives the distance spinner, and any
 * other mode drives the predicted distance spinner. On selection, the label at the chosen position
 * in rg is stored in the matching activity field. For known race labels, a numeric distance is
 * also written into the matching input. Any other label only updates the field and leaves the
 * input text as it was.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

import com.lanvitor.taldano.R;
import com.lanvitor.taldano.RacePredictorActivity;

public final class UnitSpinnerListener implements AdapterView.OnItemSelectedListener
{
    public final int mode; // 0 = distance spinner, otherwise predicted distance spinner
    /**
     * Indexed directly by the spinner position, so it must list labels in the same order as the
     * spinner's items.
     */
    public final String[] rg;
    public final RacePredictorActivity activity;

    public UnitSpinnerListener(String[] s, final RacePredictorActivity activity, final int mode)
    {
        this.mode = mode;
        this.rg = s;
        this.activity = activity;
    }
    
    @Override
    public final void onItemSelected(android.widget.AdapterView<?> arg0, View arg1, int pos, long id)
    {
        // Negative positions are ignored. A position past the end of rg throws an index exception,
        // which the catch below shows as an error dialog.
        if (pos < 0)
            return;

        String sel_string;
        
        switch (mode)
        {
            case 0:
                try
                {
                    sel_string = rg[pos];
                    activity.selectedDistance = sel_string;
                    // Labels are matched exactly, including case and spacing. The number written
                    // is in the label's own unit: "5 KM" and "5 Miles" both write "5", and the
                    // marathon labels write 13.1 and 26.2, which are mile figures. The unit itself
                    // is not set here.
                    if (activity.selectedDistance.equals("5 KM") || activity.selectedDistance.equals("5 Miles"))
                    {
                        activity.setTextById("5", R.id.distanceInput);
                    }
                    else if (activity.selectedDistance.equals("10 KM"))
                    {
                        activity.setTextById("10", R.id.distanceInput);
                    }
                    else if (activity.selectedDistance.equals("15 KM"))
                    {
                        activity.setTextById("15", R.id.distanceInput);
                    }
                    else if (activity.selectedDistance.equals("10 Miles"))
                    {
                        activity.setTextById("10", R.id.distanceInput);
                    }
                    else if (activity.selectedDistance.equals("1/2 Marathon"))
                    {
                        activity.setTextById("13.1", R.id.distanceInput);
                    }
                    else if (activity.selectedDistance.equals("Marathon"))
                    {
                        activity.setTextById("26.2", R.id.distanceInput);
                    }
                }
                catch (Exception ee)
                {
                    activity.showErrorDialog("Exception", ee.getMessage());
                }
                break;
                
            // Mirrors case 0, but writes predictDistanceText and the predict_distanceInput field,
            // so a change to one label list must be made in both branches.
            default:
                try
                {
                    sel_string = rg[pos];
                    activity.predictDistanceText = sel_string;
                    if (activity.predictDistanceText.equals("5 KM") || activity.predictDistanceText.equals("5 Miles"))
                    {
                        activity.setTextById("5", R.id.predict_distanceInput);
                    }
                    else if (activity.predictDistanceText.equals("10 KM"))
                    {
                        activity.setTextById("10", R.id.predict_distanceInput);
                    }
                    else if (activity.predictDistanceText.equals("15 KM"))
                    {
                        activity.setTextById("15", R.id.predict_distanceInput);
                    }
                    else if (activity.predictDistanceText.equals("10 Miles"))
                    {
                        activity.setTextById("10", R.id.predict_distanceInput);
                    }
                    else if (activity.predictDistanceText.equals("1/2 Marathon"))
                    {
                        activity.setTextById("13.1", R.id.predict_distanceInput);
                    }
                    else if (activity.predictDistanceText.equals("Marathon"))
                    {
                        activity.setTextById("26.2", R.id.predict_distanceInput);
                    }
                }
                catch (Exception ee)
                {
                    activity.showErrorDialog("Exception", ee.getMessage());
                }
                break;
        }
    }

    @Override
    public final void onNothingSelected(android.widget.AdapterView<?> arg0)
    {
        // Treats an empty selection as an error and shows a warning dialog.
        activity.showErrorDialog("Warning", "Please select a unit");
    }
}
