/*
 * Checks the multi-sport calorie calculator. The user picks an activity from two linked spinners
 * and types weight and time, and the calculate button then either writes the calories to the
 * result view or shows a warning dialog. The helpers find spinner entries by their text, type into
 * fields and press the button, idling the main looper so selection and click listeners run. The
 * last test lowers the review interval and sets the start count to show when the review prompt
 * appears and what its positive button does.
 */
package com.lanvitor.taldano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import app.ui.AppCounters;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MultiSportCalcTest {

    /**
     * Runs both before and after each test because reviewCount and rated are static. The review
     * test lowers the interval to 5, and left that way it would make prompts appear in other
     * tests.
     */
    @Before
    @After
    public void resetCounters() {
        AppCounters.rated = false;
        AppCounters.reviewCount = 20L;
    }

    /**
     * Selects the entry whose text equals item and idles so the selection listener runs; for the
     * first spinner, that listener is what fills the second. An unlisted entry fails the test with
     * an AssertionError instead of leaving the spinner on its default.
     */
    private static void choose(MultiSport_Cal_CalcActivity activity, int spinnerId, String item) {
        Spinner spinner = activity.findViewById(spinnerId);
        Adapter adapter = spinner.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i).equals(item)) {
                spinner.setSelection(i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError(item + " not listed");
    }

    private static void type(MultiSport_Cal_CalcActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String calculate(MultiSport_Cal_CalcActivity activity) {
        activity.findViewById(R.id.CalcCaloriesButton1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) activity.findViewById(R.id.Result1_textview)).getText().toString();
    }

    /**
     * Unlike calculate, this does not idle: the warning dialog is already the latest one once the
     * click returns.
     */
    private static String warning(MultiSport_Cal_CalcActivity activity) {
        activity.findViewById(R.id.CalcCaloriesButton1).performClick();
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void caloriesBurnedForAnActivityChosenFromTheMetTable() {
        MultiSport_Cal_CalcActivity activity = Robolectric.buildActivity(MultiSport_Cal_CalcActivity.class).setup().get();
        Spinner activities = activity.findViewById(R.id.hilvl_activity_spinner1);
        // Position 0 holds a prompt, so real activities start at position 1.
        assertEquals("Select an activity...", activities.getAdapter().getItem(0));
        assertEquals("Badminton", activities.getAdapter().getItem(1));
        EditText weight = activity.findViewById(R.id.weightInput);
        assertEquals("lbs", weight.getHint().toString());
        // The Metric radio button switches the weight hint from lbs to kg.
        activity.findViewById(R.id.MetricRB).performClick();
        assertEquals("kg", weight.getHint().toString());

        choose(activity, R.id.hilvl_activity_spinner1, "Running");
        // Choosing a high-level activity puts its name in the title and fills the second spinner
        // with 15 entries, with jogging, general at position 1.
        assertEquals("Cal Calc: Running", activity.getTitle().toString());
        Spinner subActivities = activity.findViewById(R.id.sublvl_activity_spinner1);
        assertEquals(15, subActivities.getAdapter().getCount());
        assertEquals("jogging, general", subActivities.getAdapter().getItem(1));
        choose(activity, R.id.sublvl_activity_spinner1, "running, 6 mph (10 min/mile)");

        type(activity, R.id.weightInput, "70");
        type(activity, R.id.Time_HoursInput, "1");
        // In kilograms: 720.30 over 70 kg and 1 hour comes to 10.29 calories per kilogram per hour
        // for this activity.
        assertEquals("720.30", calculate(activity));
    }

    @Test
    public void metBurnFromPoundsAndMinutesAndWarningsForMissingInput() {
        MultiSport_Cal_CalcActivity activity = Robolectric.buildActivity(MultiSport_Cal_CalcActivity.class).setup().get();
        // Warnings come in order: weight first, then time, then the two activity spinners. Each
        // one appears only once the inputs before it are filled.
        assertEquals("Please enter your weight", warning(activity));
        type(activity, R.id.weightInput, "154");
        assertEquals("Please enter a completion time for the activity", warning(activity));
        type(activity, R.id.Time_MinsInput, "30");
        type(activity, R.id.Time_SecsInput, "30");
        assertEquals("Please select values for high level and specific activity 1", warning(activity));

        choose(activity, R.id.hilvl_activity_spinner1, "Badminton");
        choose(activity, R.id.sublvl_activity_spinner1, "badminton, competitive");
        // Weight stays in pounds here, and 30 min 30 s is 0.5083 hours.
        assertEquals("260.99", calculate(activity));
    }

    @Test
    public void reviewPromptOnTheIntervalOpensTheStorePage() {
        AppCounters.reviewCount = 5L;
        MultiSport_Cal_CalcActivity activity = Robolectric.buildActivity(MultiSport_Cal_CalcActivity.class).setup().get();
        choose(activity, R.id.hilvl_activity_spinner1, "Yoga");
        choose(activity, R.id.sublvl_activity_spinner1, "yoga, Power");
        type(activity, R.id.weightInput, "150");
        type(activity, R.id.Time_HoursInput, "1");

        // With an interval of 5, a start count of 11 is not a multiple and shows no prompt. A
        // count of 10 is a multiple, so the next calculation shows the prompt under the tag
        // FilterLocations and sets rated.
        activity.prefs.setPreference(activity.prefs.startCountKey, "11");
        calculate(activity);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("FilterLocations"));

        activity.prefs.setPreference(activity.prefs.startCountKey, "10");
        calculate(activity);
        DialogFragment prompt = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("FilterLocations");
        assertNotNull(prompt);
        assertTrue(AppCounters.rated);
        ((AlertDialog) prompt.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The positive button opens the store page through an ACTION_VIEW intent and records Y
        // under isReviewed in the default shared preferences.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertTrue(intent.getDataString().startsWith("https://play.google.com/store/apps/details"));
        assertEquals("Y", PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString("isReviewed", null));
    }
}
