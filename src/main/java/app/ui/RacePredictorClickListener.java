/*
 * Handles the two buttons of the race time predictor screen, chosen by the action number given at
 * construction. Action 0 opens a non-cancelable info dialog, and any other value predicts a finish
 * time. The prediction reads the distance run, the distance to predict and a finish time split
 * into hours, minutes and seconds from the activity's input fields and its selected-distance
 * fields. It converts both distances with RacePredictorActivity.convertToKm, scales the time by
 * the distance ratio raised to 1.06, and writes hours, minutes and seconds into three result
 * views. The checks run in a fixed order, and the first one that fails shows its warning instead.
 */
package app.ui;

import android.app.AlertDialog;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lanvitor.taldano.R;
import com.lanvitor.taldano.RacePredictorActivity;

import util.UnitConverter;

public final class RacePredictorClickListener implements View.OnClickListener {

    // 0 = info dialog, otherwise the predict button
    public final int action;
    public final RacePredictorActivity activity;

    public RacePredictorClickListener(RacePredictorActivity activity, int action) {
        super();
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                int value = RacePredictorActivity.NO_SELECTION;
                AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
                // setCancelable(false) stops back presses and outside touches from dismissing the
                // dialog, so only OK closes it; that button's listener is a DialogButtonListener
                // with type 10.
                builder.setMessage(Html.fromHtml("<p>This calculator is based on the work done by Pete Riegel and published in the 1977 edition of Runners World Magazine, so is often referred to as Riegels Time Predictor. It allows you to estimate race finishing times based on other, shorter distance races / speed workouts.</p><p>It works best for distances between 5K and a full Marathon.</p><p>Note - in order for you to get the best results, you need to follow a proper training regime for the distance you are using this tool to estimate. A training plan for a full marathon is different than that of a half marathon. This tool can provide an estimated marathon finishing time based on a half marathon - but you need the put the time and effort into a proper marathon training plan in order to see results similar to the estimates this tool provides.</p>")).setCancelable(false).setPositiveButton("OK", new DialogButtonListener(10));
               AlertDialog dialog = builder.create();
                dialog.setTitle("Race Time Predictor");
                dialog.show();
                return;
            }
            default: {
                int value = RacePredictorActivity.NO_SELECTION;
                // Read once, so both label checks below compare against the same placeholder text.
                String placeholder = this.activity.placeholderText;
                try {
                    View dista = this.activity.findViewById(R.id.distanceInput);
                    double cdist = UnitConverter.parseField((EditText) dista);
                    // The distance run is converted before its label is checked; if convertToKm
                    // throws, the catch at the end reports it.
                    double distKm = RacePredictorActivity.convertToKm(this.activity.selectedDistance, cdist);
                    String predictMsg;
                    //makes sure dist field is not empty and not equal to placeholder
                    if (this.activity.selectedDistance.length() != 0 && !this.activity.selectedDistance.equals(placeholder)) {
                        double minutes = 0.0;
                        // A zero distance run would be a divisor in the ratio below, so it is
                        // turned away with the same message as an unchosen distance.
                        if (distKm != 0.0) {
                            View predictView = this.activity.findViewById(R.id.predict_distanceInput);
                            double preddist = UnitConverter.parseField((EditText) predictView);
                            double predKm = RacePredictorActivity.convertToKm(this.activity.predictDistanceText, preddist);
                            //predict dist field is not empty, not equal to placeholder and not zero
                            if (this.activity.predictDistanceText.length() != 0 && !this.activity.predictDistanceText.equals(placeholder) && predKm != 0.0) {
                                // The three time fields are parsed separately and summed into
                                // seconds below; for example, 1 h 2 min 3 s gives 3723 s.
                                View id1 = this.activity.findViewById(R.id.Time_HoursInput);
                                EditText hrs = (EditText) id1;
                                id1 = this.activity.findViewById(R.id.Time_MinsInput);
                                EditText min = (EditText) id1;
                                id1 = this.activity.findViewById(R.id.Time_SecsInput);
                                EditText sec = (EditText) id1;
                                double hours = UnitConverter.parseField(hrs);
                                double mins = UnitConverter.parseField(min);
                                double secs = UnitConverter.parseField(sec);
                                //at least one of hrs, min and sec is not zero
                                if (hours != 0.0 || mins != 0.0 || secs != 0.0) {
                                    double secondsPerMinute = 60;
                                    // Finish time in seconds, scaled by the distance ratio and
                                    // then by its power 0.06 (Riegel: ratio^1.06). Example: 5 km
                                    // in 25:00 is 1500 s, and 10 km gives 2^1.06 × 1500 ≈ 3127 s.
                                    double predictedSecs = Math.pow(predKm / distKm, 1.06) * (mins * secondsPerMinute + hours * secondsPerMinute * secondsPerMinute + secs);
                                    //dividing estimated seconds by 3600 seconds (1 hour) to get hours
                                    int predHours = (int) (predictedSecs / 3600);
                                    // Total predicted minutes minus the whole hours already taken
                                    // out; with the 3127 s example, predHours is 0 and remaining
                                    // is about 52.12.
                                    double remaining = predictedSecs / secondsPerMinute - predHours * 60;
                                    // A negative remainder leaves minutes at its starting value of
                                    // 0.0.
                                    if (!(remaining < 0.0)) {
                                        minutes = remaining;
                                    }
                                    // Whole minutes come from truncation, and the leftover
                                    // fraction becomes seconds: 0.12 minutes times 0.6 times 100,
                                    // that is times 60, is about 7, so the example shows 0 h 52
                                    // min 7 s.
                                    int predMins = (int) minutes;
                                    //fractional minutes to seconds, no decimal places
                                    String predSecs = UnitConverter.formatDecimal((minutes - predMins) * 0.6 * 100, 0);

                                    // Hours and minutes are shown as integers, and seconds as the
                                    // string formatted above.
                                    View result = this.activity.findViewById(R.id.predict_hrs);
                                    ((TextView) result).setText(String.valueOf(predHours));

                                    result = this.activity.findViewById(R.id.predict_min);
                                    ((TextView) result).setText(String.valueOf(predMins));

                                    result = this.activity.findViewById(R.id.predict_sec);
                                    ((TextView) result).setText(predSecs);

                                    return;
                                }
                                // Reached only when hours, minutes and seconds all parse to zero.
                                predictMsg = "Please enter a finish time.";
                            } else {
                                // Covers an empty or placeholder prediction label and a prediction
                                // distance that converts to zero.
                                predictMsg = "Please enter a distance to predict.";
                            }
                        } else {
                            predictMsg = "Please enter a distance run.";
                        }
                    } else {
                        // An empty or placeholder label for the distance run gets the same message
                        // as a zero distance run.
                        predictMsg = "Please enter a distance run.";
                    }

                    // Every failed check falls through to this single warning, since a successful
                    // prediction has already returned.
                    this.activity.showErrorDialog("Warning", predictMsg);
                } catch (Exception e) {
                    // Parsing, casting and conversion errors all end here and show the exception's
                    // message.
                    this.activity.showErrorDialog("Exception", e.getMessage());
                }
                return;
            }
        }
    }
}
