/*
 * Click handler for two calculator screens, chosen by kind. Kind 0 validates age, height, weight
 * and activity level on the calorie screen and writes daily maintenance calories. Any other kind
 * reads weight, completion time and the selected MET value on the multi-sport screen and writes
 * calories burned, then lets the screen check its review prompt. Invalid input or exceptions are
 * reported through the activity's showAlert.
 */
package app.ui;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.lanvitor.taldano.CalorieCalcActivity;
import com.lanvitor.taldano.MultiSport_Cal_CalcActivity;
import com.lanvitor.taldano.R;

import app.util.ValueHolder;
import units.MetricConverter;

public final class CalcClickListener implements View.OnClickListener {
    /**
     * 0 selects the calorie screen; any other value selects the multi-sport screen, and host must
     * then be that screen type.
     */
    public final int kind;
    public final AppCompatActivity host;
    /**
     * Used only by the multi-sport case, as a holder whose value is the weight EditText.
     */
    public final Object payload;

    public CalcClickListener(AppCompatActivity host, Object payload, int kind) {
        this.kind = kind;
        this.host = host;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        // If the selected activity matches none of the four names, factor stays 0 and the result
        // is 0 calories.
        double factor = 0.0;
        switch (this.kind) {
            case 0:
                {
                    CalorieCalcActivity activity = (CalorieCalcActivity) this.host;
                    try {
                        String warning;
                        // The selection must differ from the screen's default placeholder and be
                        // non-empty before any field is read.
                        if (!activity.selectedActivity.equals(activity.defaultActivity)
                                && activity.selectedActivity.length() != 0) {
                            double age = MetricConverter.readNumber((EditText) activity.findViewById(R.id.ageInput));
                            // Age is checked first: a value of 0 or below and a value under 19
                            // each stop with their own warning.
                            if (age <= 0.0) {
                                warning = "Please enter a valid age";
                            } else if (age < 19.0) {
                                warning = "This calculation works best for people who are 19 or older";
                            } else {
                                double height = MetricConverter.readNumber((EditText) activity.findViewById(R.id.heightInput));
                                if (height <= 0.0) {
                                    warning = "Please enter a valid height";
                                } else {
                                    // In imperial mode the height field holds feet and a separate
                                    // field holds inches; both are combined into centimetres.
                                    if (!activity.isMetric) {
                                        double inches = MetricConverter.readNumber((EditText) activity.findViewById(R.id.heightInchesInput));
                                        height = MetricConverter.feetInchesToCm(height, inches);
                                    }
                                    double weight = MetricConverter.readNumber((EditText) activity.findViewById(R.id.weightInput));
                                    // Only a weight above 0 reaches the calculation; otherwise
                                    // control falls through to the weight warning.
                                    if (!(weight <= 0.0)) {
                                        double weightKg = !activity.isMetric ? MetricConverter.poundsToKg(weight) : weight;
                                        CompoundButton maleButton = (RadioButton) activity.findViewById(R.id.MaleRB);
                                        boolean isMale = maleButton.isChecked();
                                        // Mifflin-St Jeor resting energy expenditure
                                        double base = height * 6.25 + weightKg * 9.99 - age * 4.92;
                                        double restingCalories = isMale ? base + 5 : base - 161;
                                        if (activity.selectedActivity.equals("Sedentary")) {
                                            factor = 1.0;
                                        } else if (activity.selectedActivity.equals("Low Active")) {
                                            // Each level's factor depends on sex, read again from
                                            // the male radio button; for the male example above,
                                            // Active gives 1781.6 * 1.25 = 2227.0.
                                            factor = maleButton.isChecked() ? 1.11 : 1.12;
                                        } else if (activity.selectedActivity.equals("Active")) {
                                            factor = maleButton.isChecked() ? 1.25 : 1.27;
                                        } else if (activity.selectedActivity.equals("Very Active")) {
                                            factor = maleButton.isChecked() ? 1.48 : 1.45;
                                        }
                                        String result = "To maintain your current weight, you'll need "
                                                + MetricConverter.roundToString(restingCalories * factor, 2) + " calories per day";
                                        try {
                                            ((TextView) activity.findViewById(R.id.OutputTextView)).setText(result);
                                            // Returning here skips the warning alert below, which
                                            // only runs for a failed validation.
                                            return;
                                        } catch (Exception e) {
                                            activity.showAlert("Exception", e.getMessage());
                                            return;
                                        }
                                    }
                                    warning = "Please enter a valid weight";
                                }
                            }
                        } else {
                            warning = "Please select an activity";
                        }
                        // Every validation failure on this screen ends in this one alert with the
                        // chosen warning text.
                        activity.showAlert("Warning", warning);
                    } catch (Exception e) {
                        // Exceptions raised while reading or converting input are reported with
                        // their message instead of crashing the click.
                        activity.showAlert("Exception", e.getMessage());
                    }
                    return;
                }
            default:
                {
                    MultiSport_Cal_CalcActivity activity = (MultiSport_Cal_CalcActivity) this.host;
                    ValueHolder weightInputView = (ValueHolder) this.payload;
                    try {
                        double weight = MetricConverter.readNumber((EditText) weightInputView.value);
                        String error;
                        // Only an exact zero is rejected here.
                        if (weight == 0.0) {
                            error = "Please enter your weight";
                        } else {
                            // Weight is entered in pounds in imperial mode and converted to
                            // kilograms before use.
                            if (!activity.isMetric) {
                                weight = MetricConverter.poundsToKg(weight);
                            }
                            double hours = MetricConverter.readNumber((EditText) activity.findViewById(R.id.Time_HoursInput));
                            double minutes = MetricConverter.readNumber((EditText) activity.findViewById(R.id.Time_MinsInput));
                            double seconds = MetricConverter.readNumber((EditText) activity.findViewById(R.id.Time_SecsInput));
                            // A time is required: all three fields at 0 stop with an error, while
                            // any single non-zero field is enough.
                            if (hours == 0.0 && minutes == 0.0 && seconds == 0.0) {
                                error = "Please enter a completion time for the activity";
                            } else {
                                double met = activity.selectedMets;
                                // A MET value of 0 means no specific activity has been selected.
                                if (met != 0.0) {
                                    double sixty = 60;
                                    // MET * 3.5 * kg / 200 gives kcal per minute; divided further for seconds
                                    double calories = (minutes * sixty + hours * sixty * sixty + seconds) * met * 3.5 * weight / 12000;
                                    String text;
                                    // If rounding fails, a blank result is still written and
                                    // checkReviewPrompt still runs.
                                    try {
                                        text = MetricConverter.roundToString(calories, 2);
                                    } catch (Exception e) {
                                        activity.showAlert("Exception", e.getMessage());
                                        text = " ";
                                    }
                                    ((TextView) activity.findViewById(R.id.Result1_textview)).setText(text);
                                    // The review check runs only after a result has been written.
                                    activity.checkReviewPrompt();
                                    return;
                                }
                                error = "Please select values for high level and specific activity 1";
                            }
                        }
                        activity.showAlert("Error", error);
                    } catch (Exception e) {
                        activity.showAlert("Exception", e.getMessage());
                    }
                    return;
                }
        }
    }
}
