/*
 * Runs the main screen's home tab against three stored weights, 90 kg 100 days back, 80 kg 5 days
 * back and 78 kg 2 days back. It checks the weight chart, its status line, the unit toggle, the
 * day range spinner and the add button. Setup saves the rows through the app's own save task,
 * builds the activity and waits until the chart has points. waitFor drives every asynchronous step
 * by draining the main looper between polls.
 */
package com.lanvitor.taldano.ui.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.lifecycle.ViewModelProvider;
import app.ui.SaveMeasurementsTask;
import app.util.CoroutineBuilders;
import app.util.ValueHolder;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.lanvitor.taldano.BmiCalcTest;
import com.lanvitor.taldano.MainActivity;
import com.lanvitor.taldano.R;
import com.lanvitor.taldano.UserInputsActivity;
import com.lanvitor.taldano.data.Measurement;
import com.lanvitor.taldano.db.PocketTrainerApplication;
import java.lang.reflect.Field;
import java.sql.Date;
import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;
import kotlinx.coroutines.Job;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private MainActivity activity;

    @Before
    public void storeWeightsAndStart() throws Exception {
        // The view model factory keeps the first test's Application; one app per process on a device.
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("_instance");
        factory.setAccessible(true);
        // Clearing the cached factory makes the next view model lookup build a new one for this
        // test's Application.
        factory.set(null, null);
        saveWeight(90, 100);
        saveWeight(80, 5);
        saveWeight(78, 2);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> !chartEntries().isEmpty());
    }

    @After
    public void closeDatabase() throws Exception {
        BmiCalcTest.resetDatabase();
    }

    private static void saveWeight(double kg, int daysAgo) {
        PocketTrainerApplication app = (PocketTrainerApplication) RuntimeEnvironment.getApplication();
        ValueHolder dao = new ValueHolder();
        dao.value = app.getAppComponent().dao;
        ValueHolder entry = new ValueHolder();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -daysAgo);
        entry.value = new Measurement("Weight", kg, new Date(day.getTimeInMillis()));
        // The job is polled until it completes, so each row is saved before the next one starts
        // and before the activity is built.
        Job job = (Job) CoroutineBuilders.launch(new SaveMeasurementsTask(dao, entry, null));
        waitFor(job::isCompleted);
    }

    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            // Draining the main looper on each pass delivers database results and UI updates
            // posted there.
            shadowOf(Looper.getMainLooper()).idle();
            // On timeout it returns without failing and leaves the assertions that follow to
            // report the problem.
            if (condition.getAsBoolean() || System.currentTimeMillis() > end) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    private LineChart chart() {
        return activity.findViewById(R.id.weightLineChart);
    }

    private List<Entry> chartEntries() {
        LineChart chart = chart();
        // Before the first data arrives the chart has none, so an empty list is returned.
        return chart.getData() == null ? List.of() : chart.getData().getDataSetByIndex(0).getEntries();
    }

    private String status() {
        return ((TextView) activity.findViewById(R.id.text_status)).getText().toString();
    }

    @Test
    public void chartsTheLastWeeksStoredWeightsWithStatus() {
        List<Entry> entries = chartEntries();
        // The 90 kg row is outside the week; the three points are the window-start point carrying
        // 80, then 80 and 78, with 2.00 kg lost over the 5 days from the window start to the row 2
        // days back.
        assertEquals(3, entries.size());
        assertEquals(80f, entries.get(0).getY(), 0.01f);
        assertEquals(78f, entries.get(2).getY(), 0.01f);
        assertEquals("Weight (KG)", chart().getData().getDataSetByIndex(0).getLabel());
        assertEquals("Current Weight: 78.00 kg. You have lost 2.00 kg in 5 day(s)", status());
    }

    @Test
    public void imperialToggleConvertsChartAndStatusToPounds() {
        activity.findViewById(R.id.ImperialRB).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("lbs", ((TextView) activity.findViewById(R.id.text_home)).getText().toString());
        assertEquals("Weight (LB)", chart().getData().getDataSetByIndex(0).getLabel());
        // 78 kg × 2.20462 ≈ 171.96 lb and 2 kg ≈ 4.41 lb; switching back to metric restores the
        // kilogram status.
        assertEquals(171.96f, chartEntries().get(2).getY(), 0.01f);
        assertEquals("Current Weight: 171.96 lb. You have lost 4.41 lb in 5 day(s)", status());
        activity.findViewById(R.id.MetricRB).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Current Weight: 78.00 kg. You have lost 2.00 kg in 5 day(s)", status());
    }

    @Test
    public void dayRangeAllChartsTheWholeHistory() {
        Spinner spinner = activity.findViewById(R.id.distance_spinner);
        // Position 5 selects the whole history; the reload is asynchronous, so the wait looks for
        // the 90 kg row at the front.
        spinner.setSelection(5);
        waitFor(() -> chartEntries().size() == 3 && chartEntries().get(0).getY() == 90f);
        assertEquals(90f, chartEntries().get(0).getY(), 0.01f);
        // 90 minus 78 is 12 kg, and the 98 days between the first and last rows divided by 30 give
        // 3.27 months.
        assertEquals("Current Weight: 78.00 kg. You have lost 12.00 kg in 3.27 month(s)", status());
    }

    @Test
    public void addButtonOpensUserInputs() {
        activity.findViewById(R.id.user_inputs_fab).performClick();
        assertEquals(UserInputsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
