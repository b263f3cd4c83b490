/*
 * Checks the three chart screens against rows written straight into the app database. store saves
 * a labelled value a given number of days back, each screen is built, and drawn waits for its
 * chart data before the entries are compared. Entry x values are seconds since the epoch, compared
 * with a stored timestamp divided by 1000 within 200 seconds.
 */
package com.lanvitor.taldano.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.lanvitor.taldano.BmiCalcTest;
import com.lanvitor.taldano.R;
import com.lanvitor.taldano.UserInputsActivity;
import com.lanvitor.taldano.data.Measurement;
import com.lanvitor.taldano.db.PocketTrainerApplication;
import data.MeasurementsDao;
import java.sql.Date;
import java.util.Calendar;
import java.util.List;
import java.util.function.Function;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChartsTest {

    @Before
    @After
    public void resetDatabaseAroundEachTest() throws Exception {
        BmiCalcTest.resetDatabase();
    }

    /** Noon of the day daysAgo days before today. */
    public static Date daysAgo(int daysAgo) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, -daysAgo);
        // Fixing the hour at noon keeps the timestamp well inside the intended day; minutes and
        // seconds keep the current time.
        day.set(Calendar.HOUR_OF_DAY, 12);
        return new Date(day.getTimeInMillis());
    }

    public static void store(String label, double value, int daysAgo) throws Exception {
        MeasurementsDao dao = ((PocketTrainerApplication) RuntimeEnvironment.getApplication()).getAppComponent().dao;
        // From Java the suspending save takes runBlocking's continuation as its last argument, and
        // runBlocking returns only after the save finishes, so the row exists before any screen is
        // built.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> dao.save(new Measurement(label, value, daysAgo(daysAgo)), done));
    }

    public static List<Entry> drawn(LineChart chart) throws Exception {
        BmiCalcTest.waitUntil(() -> chart.getData() != null);
        // The returned list is the data set's own list, so later edits the screen makes to these
        // entries show through it.
        return chart.getData().getDataSetByIndex(0).getEntries();
    }

    static String status(WeightLossChartActivity chart) {
        return ((TextView) chart.findViewById(R.id.text_status)).getText().toString();
    }

    @Test
    public void bmiAndBodyFatChartsDrawTheirOwnEntriesOldestFirst() throws Exception {
        // Rows under other labels are stored too, so the counts show that each screen reads only
        // its own label.
        store("BMI", 23.5, 2);
        store("BMI", 24.0, 10);
        store("Body Fat", 20.0, 5);
        store("Weight", 80.0, 1);

        BMIChartActivity bmi = Robolectric.buildActivity(BMIChartActivity.class).setup().get();
        List<Entry> bmiEntries = drawn(bmi.bmiLineChart);
        assertEquals(2, bmiEntries.size());
        // The BMI from 10 days back comes first, so points are ordered by date, not by insertion.
        assertEquals(24.0f, bmiEntries.get(0).getY(), 0f);
        assertEquals(23.5f, bmiEntries.get(1).getY(), 0f);
        assertEquals(daysAgo(10).getTime() / 1000f, bmiEntries.get(0).getX(), 200f);
        assertEquals("BMI History", bmi.bmiLineChart.getDescription().text);

        BodyFatChartActivity bodyFat = Robolectric.buildActivity(BodyFatChartActivity.class).setup().get();
        List<Entry> bodyFatEntries = drawn(bodyFat.bodyFatLineChart);
        assertEquals(1, bodyFatEntries.size());
        assertEquals(20.0f, bodyFatEntries.get(0).getY(), 0f);
    }

    /** Opens a chart screen, stops it, stores value under label, brings the screen back and counts its points. */
    private static <A extends Activity> int pointsOnReturnAfterSaving(Class<A> screen, Function<A, LineChart> chart, String label, float value) throws Exception {
        ActivityController<A> controller = Robolectric.buildActivity(screen).setup();
        List<Entry> entries = drawn(chart.apply(controller.get()));
        // Stopping the screen before the save makes the new row arrive while it is in the
        // background; on return the chart must add it without repeating rows it already shows.
        controller.pause().stop();
        store(label, value, 0);
        controller.restart().start().resume();
        // value goes from float to double and back to float, which is exact, so == can match.
        BmiCalcTest.waitUntil(() -> entries.stream().anyMatch(entry -> entry.getY() == value));
        controller.pause().stop();
        return entries.size();
    }

    @Test
    public void bmiAndBodyFatChartsShowEachEntryOnceWhenTheyComeBackAfterASave() throws Exception {
        store("BMI", 23.5, 2);
        store("Body Fat", 20.0, 5);
        // One earlier row plus the new one gives 2; a repeated earlier row would give 3.
        assertEquals(2, pointsOnReturnAfterSaving(BMIChartActivity.class, screen -> screen.bmiLineChart, "BMI", 22.22f));
        assertEquals(2, pointsOnReturnAfterSaving(BodyFatChartActivity.class, screen -> screen.bodyFatLineChart, "Body Fat", 18f));
    }

    @Test
    public void weightChartShowsTheLastWeekAndSwitchesUnits() throws Exception {
        store("Weight", 90.0, 20);
        store("Weight", 84.0, 5);
        store("Weight", 82.0, 3);

        WeightLossChartActivity chart = Robolectric.buildActivity(WeightLossChartActivity.class).setup().get();
        List<Entry> entries = drawn(chart.weightChart);
        // Only the rows from 5 and 3 days back fall in the week, yet three points are drawn: a
        // point at the window start carries the first in-window weight, 84, as
        // MeasureDataCallbackTest checks for a month.
        assertEquals(3, entries.size());
        assertEquals(84.0f, entries.get(0).getY(), 0f);
        assertEquals(82.0f, entries.get(2).getY(), 0f);
        // 84 minus 82 is 2 kg, and 4 days runs from the window start 7 days back to the row 3 days
        // back.
        assertEquals("Current Weight: 82.00 kg. You have lost 2.00 kg in 4 day(s)", status(chart));

        chart.findViewById(R.id.ImperialRB).performClick();
        assertEquals("lbs", ((TextView) chart.findViewById(R.id.text_units)).getText().toString());
        // The list read before the switch now holds pounds, so the existing entries are rewritten
        // in place: 82 kg × 2.20462 ≈ 180.78 lb, and 2 kg ≈ 4.41 lb.
        assertEquals(180.78f, entries.get(2).getY(), 0.01f);
        assertEquals("Current Weight: 180.78 lb. You have lost 4.41 lb in 4 day(s)", status(chart));

        chart.findViewById(R.id.user_inputs_fab).performClick();
        assertEquals(UserInputsActivity.class.getName(), shadowOf(chart).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyChartsSayThereIsNoDataYet() throws Exception {
        Robolectric.buildActivity(BMIChartActivity.class).setup();
        BmiCalcTest.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("No Data to show yet. Use the BMI Calculator to add entries to show on this chart",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        // Clearing the recorded dialogs makes the next wait stop only for the body fat screen's
        // own dialog.
        ShadowAlertDialog.reset();
        Robolectric.buildActivity(BodyFatChartActivity.class).setup();
        BmiCalcTest.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("No Data to show yet. Use the Body Fat Calculator to add entries to show on this chart",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        WeightLossChartActivity weight = Robolectric.buildActivity(WeightLossChartActivity.class).setup().get();
        BmiCalcTest.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("No data to show on chart. Click  the + button to add your weight.", ShadowToast.getTextOfLatestToast());
        // Only the first 19 characters, up to N/A, are compared.
        assertEquals("Current Weight: N/A", status(weight).substring(0, 19));
    }
}
