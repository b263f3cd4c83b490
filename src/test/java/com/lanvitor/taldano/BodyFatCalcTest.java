/*
 * Drives the body fat screen under Robolectric through its sex and unit switches, the order of its
 * input warnings, both result texts, saving, the chart screen, the help dialog and an interstitial
 * that fails to load. It reuses the database reset and polling helper from BmiCalcTest. A static
 * ad flag is cleared around every test so that only the last test opts into ad requests.
 */
package com.lanvitor.taldano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import app.ui.AdState;
import com.github.mikephil.charting.data.Entry;
import com.lanvitor.taldano.ui.BodyFatChartActivity;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BodyFatCalcTest {

    @Before
    @After
    public void reset() throws Exception {
        // AdState.isReady is static and outlives a test, so it must be cleared after the test that
        // sets it to true.
        AdState.isReady = false;
        BmiCalcTest.resetDatabase();
    }

    private static void type(BodyFatCalc activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Reads the result line, which carries both the percentage and its category.
     */
    private static String output(BodyFatCalc activity) {
        return ((TextView) activity.findViewById(R.id.OutputTextView)).getText().toString();
    }

    /**
     * Clicks calculate and returns the latest alert's message, where missing measurements are
     * reported.
     */
    private static String warning(BodyFatCalc activity) {
        activity.findViewById(R.id.BodyFatCalcBut).performClick();
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void femaleMetricResultIsShownSavedAndDrawnOnTheBodyFatChart() throws Exception {
        BodyFatCalc activity = Robolectric.buildActivity(BodyFatCalc.class).setup().get();
        EditText height = activity.findViewById(R.id.heightInput);
        View hip = activity.findViewById(R.id.HipInput);
        View hipInches = activity.findViewById(R.id.HipInchesInput);
        assertEquals("ft", height.getHint().toString());
        // Male is the initial choice, so the hip field starts hidden.
        assertEquals(View.INVISIBLE, hip.getVisibility());

        // Female shows the hip field and, in imperial mode, its inches field as well.
        activity.findViewById(R.id.FemaleRB).performClick();
        assertEquals(View.VISIBLE, hip.getVisibility());
        assertEquals(View.VISIBLE, hipInches.getVisibility());
        // Metric switches every hint to centimetres and hides each inches field, hip and height
        // alike.
        activity.findViewById(R.id.MetricRB).performClick();
        assertEquals("cm", height.getHint().toString());
        assertEquals("cm", ((EditText) hip).getHint().toString());
        assertEquals(View.INVISIBLE, hipInches.getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.heightInchesInput).getVisibility());

        type(activity, R.id.heightInput, "165");
        type(activity, R.id.NeckInput, "34");
        type(activity, R.id.WaistInput, "75");
        // For a female, a missing hip measurement is reported only after height, neck and waist
        // pass.
        assertEquals("Please enter your hip measurements", warning(activity));
        type(activity, R.id.HipInput, "100");
        activity.findViewById(R.id.BodyFatCalcBut).performClick();
        // Inputs of 165 cm height, 34 cm neck, 75 cm waist and 100 cm hip give 28.94, labelled
        // Average.
        assertEquals("Body Fat (US Navy): 28.94 (Average)", output(activity));
        BmiCalcTest.waitUntil(() -> "Results saved".equals(ShadowToast.getTextOfLatestToast()));

        activity.findViewById(R.id.BodyFatChartButton).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(BodyFatChartActivity.class.getName(), intent.getComponent().getClassName());
        BodyFatChartActivity chart = Robolectric.buildActivity(BodyFatChartActivity.class, intent).setup().get();
        // The chart screen loads its data asynchronously, so the test polls until the data is set.
        BmiCalcTest.waitUntil(() -> chart.bodyFatLineChart.getData() != null);
        List<Entry> entries = chart.bodyFatLineChart.getData().getDataSetByIndex(0).getEntries();
        assertEquals(1, entries.size());
        // The only point is the saved value, 28.936; its precision is finer than the two decimals
        // on screen.
        assertEquals(28.936f, entries.get(0).getY(), 0.001f);
    }

    @Test
    public void maleImperialResultAndWarningsForMissingMeasurements() throws Exception {
        BodyFatCalc activity = Robolectric.buildActivity(BodyFatCalc.class).setup().get();
        // With nothing entered, height is the first thing reported.
        assertEquals("Please enter your height", warning(activity));
        type(activity, R.id.heightInput, "5");
        type(activity, R.id.heightInchesInput, "10");
        type(activity, R.id.NeckInput, "0");
        // 0 ft with no inches counts as a missing neck measurement.
        assertEquals("Please enter your neck measurements", warning(activity));
        type(activity, R.id.NeckInput, "1");
        type(activity, R.id.NeckInchesInput, "3");
        // A neck of 1 ft 3 in is accepted, so the check moves on to the empty waist; these alerts
        // carry the title "Error".
        assertEquals("Please enter your waist measurements", warning(activity));
        assertEquals("Error", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

        type(activity, R.id.WaistInput, "2");
        type(activity, R.id.WaistInchesInput, "10");
        activity.findViewById(R.id.BodyFatCalcBut).performClick();
        // The height is 5 ft 10 in, the neck 1 ft 3 in and the waist 2 ft 10 in, giving 17.43,
        // labelled Fitness.
        assertEquals("Body Fat (US Navy): 17.43 (Fitness)", output(activity));
        BmiCalcTest.waitUntil(() -> "Results saved".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void howToMeasureButtonShowsTheHelpDialog() {
        BodyFatCalc activity = Robolectric.buildActivity(BodyFatCalc.class).setup().get();
        activity.findViewById(R.id.HowToMeasureBut).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Measuring Body Fat Percentage", shadowOf(dialog).getTitle().toString());
        // The help dialog's message is checked only for its opening sentence.
        assertTrue(shadowOf(dialog).getMessage().toString().startsWith("Your body fat measurements should be taken as follows:"));
    }

    @Test
    public void interstitialThatFailsToLoadLeavesNothingToShow() {
        AdState.isReady = true;
        // Only create runs at first, so the request state can be checked before start and resume.
        ActivityController<BodyFatCalc> controller = Robolectric.buildActivity(BodyFatCalc.class).create();
        BodyFatCalc activity = controller.get();
        // With AdState.isReady set, the interstitial is requested during onCreate.
        assertTrue(activity.interstitialRequested);
        // Idling delivers the failed load, which clears the request flag and leaves no ad stored.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.interstitialRequested);
        assertNull(activity.interstitialAd);
        controller.start().resume();
        // With no ad loaded, resuming shows nothing.
        assertFalse(activity.adShown);
    }
}
