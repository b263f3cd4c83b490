/*
 * Drives the daily calorie screen under Robolectric. It checks unit hints, the need to choose an
 * activity level, the result for every level and sex with metric input, the same person entered in
 * imperial units, and the warnings for missing or out-of-range input. Each spinner change is
 * followed by a looper idle, so the activity sees the selection before calculate is clicked.
 */
package com.lanvitor.taldano;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class CalorieCalcActivityTest {

    /**
     * Fills only age, height and weight; in imperial mode the inches field is left unchanged.
     */
    private static void type(CalorieCalcActivity activity, String age, String height, String weight) {
        ((EditText) activity.findViewById(R.id.ageInput)).setText(age);
        ((EditText) activity.findViewById(R.id.heightInput)).setText(height);
        ((EditText) activity.findViewById(R.id.weightInput)).setText(weight);
    }

    private static void choose(CalorieCalcActivity activity, int position) {
        ((Spinner) activity.findViewById(R.id.activity_spinner)).setSelection(position);
        // Spinner selection callbacks are delivered through the main looper, so the looper is
        // idled before the selection is used.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks calculate and returns the result text; this is only meaningful when the input passes
     * every check.
     */
    private static String calculate(CalorieCalcActivity activity) {
        activity.findViewById(R.id.CalorieCalcBut).performClick();
        return ((TextView) activity.findViewById(R.id.OutputTextView)).getText().toString();
    }

    /**
     * Clicks calculate and returns the latest alert's message, where invalid input is reported.
     */
    private static String warning(CalorieCalcActivity activity) {
        activity.findViewById(R.id.CalorieCalcBut).performClick();
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void dailyNeedsForTheChosenActivityLevel() {
        CalorieCalcActivity activity = Robolectric.buildActivity(CalorieCalcActivity.class).setup().get();
        EditText height = activity.findViewById(R.id.heightInput);
        EditText weight = activity.findViewById(R.id.weightInput);
        assertEquals("ft", height.getHint().toString());
        assertEquals("lbs", weight.getHint().toString());
        activity.findViewById(R.id.MetricRB).performClick();
        assertEquals("cm", height.getHint().toString());
        assertEquals("kg", weight.getHint().toString());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.heightInchesInput).getVisibility());

        type(activity, "30", "180", "80");
        // Position 0 counts as no choice, so the calculation is refused until a level is picked.
        assertEquals("Please select an activity", warning(activity));
        choose(activity, 3);
        // Position 3 for a 30-year-old man, 180 cm and 80 kg gives 2227.00, the same value as the
        // third column of the table below.
        assertEquals("To maintain your current weight, you'll need 2227.00 calories per day", calculate(activity));
    }

    @Test
    public void mifflinStJeorFactorsPerLevelAndSexAndImperialInput() {
        CalorieCalcActivity activity = Robolectric.buildActivity(CalorieCalcActivity.class).setup().get();
        activity.findViewById(R.id.MetricRB).performClick();
        type(activity, "30", "180", "80");
        // Rows are male then female; the columns are spinner positions 1 to 4, so position n is
        // checked against column n - 1.
        String[][] expected = {{"1781.60", "1977.58", "2227.00", "2636.77"}, {"1615.60", "1809.47", "2051.81", "2342.62"}};
        for (int sex = 0; sex < 2; sex++) {
            activity.findViewById(sex == 0 ? R.id.MaleRB : R.id.FemaleRB).performClick();
            for (int level = 1; level <= 4; level++) {
                choose(activity, level);
                assertEquals("To maintain your current weight, you'll need " + expected[sex][level - 1] + " calories per day", calculate(activity));
            }
        }

        activity.findViewById(R.id.MaleRB).performClick();
        activity.findViewById(R.id.ImperialRB).performClick();
        choose(activity, 1);
        // 5 ft 11 in is about 180.3 cm and 176 lb is about 79.8 kg. At position 1 this gives
        // 1782.05, close to the metric 1781.60 for 180 cm and 80 kg.
        type(activity, "30", "5", "176");
        ((EditText) activity.findViewById(R.id.heightInchesInput)).setText("11");
        assertEquals("To maintain your current weight, you'll need 1782.05 calories per day", calculate(activity));
    }

    @Test
    public void warningsForMissingOrOutOfRangeInput() {
        CalorieCalcActivity activity = Robolectric.buildActivity(CalorieCalcActivity.class).setup().get();
        choose(activity, 1);
        // Positions 1 and "5" in imperial mode keep height and weight valid, so the age checks are
        // reached first.
        type(activity, "", "5", "150");
        assertEquals("Please enter a valid age", warning(activity));
        type(activity, "18", "5", "150");
        // An age of 18 is refused with its own message; 19 is the lowest accepted age.
        assertEquals("This calculation works best for people who are 19 or older", warning(activity));
        // A height of 0 is refused; the checks run age first, then height, then weight.
        type(activity, "30", "0", "150");
        assertEquals("Please enter a valid height", warning(activity));
        type(activity, "30", "5", "");
        assertEquals("Please enter a valid weight", warning(activity));
    }
}
