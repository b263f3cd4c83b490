/*
 * Drives the BMI screen under Robolectric through unit switching, input checks, calculation,
 * saving, the chart screen and the newsletter offer. The database and the view model factory are
 * static, so they are reset around every test. Work that finishes off the main thread is awaited
 * with waitUntil, which idles the main looper while it polls. BodyFatCalcTest reuses both static
 * helpers.
 */
package com.lanvitor.taldano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import com.github.mikephil.charting.data.Entry;
import com.lanvitor.taldano.db.MeasurementsRoomDatabase;
import com.lanvitor.taldano.ui.BMIChartActivity;
import java.lang.reflect.Field;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BmiCalcTest {

    @Before
    @After
    public void resetDatabaseAroundEachTest() throws Exception {
        resetDatabase();
    }

    /** Closes the app's database and drops the view model factory that keeps an earlier test's Application. */
    public static void resetDatabase() throws Exception {
        if (MeasurementsRoomDatabase.instance != null) {
            MeasurementsRoomDatabase.instance.close();
            MeasurementsRoomDatabase.instance = null;
        }
        // _instance is private and static, so it is cleared by reflection; set takes no receiver.
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("_instance");
        factory.setAccessible(true);
        factory.set(null, null);
    }

    /**
     * Polls for up to 10 seconds and fails the test on timeout. Each pass idles the main looper so
     * callbacks posted back to it are delivered, then sleeps 20 ms so other threads can progress.
     */
    public static void waitUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static void type(bmi_calc activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Clicks calculate and returns the message of the most recent alert, which is where input
     * errors appear.
     */
    private static String warning(bmi_calc activity) {
        activity.findViewById(R.id.CalcBMIButton).performClick();
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void metricBmiIsShownSavedAndDrawnOnTheBmiChart() throws Exception {
        bmi_calc activity = Robolectric.buildActivity(bmi_calc.class).setup().get();
        EditText height = activity.findViewById(R.id.heightInput);
        EditText weight = activity.findViewById(R.id.weightInput);
        View inches = activity.findViewById(R.id.heightInchesInput);
        // The screen starts in imperial mode: hints of feet and pounds, with the inches field
        // visible.
        assertEquals("ft", height.getHint().toString());
        assertEquals("lbs", weight.getHint().toString());
        assertEquals(View.VISIBLE, inches.getVisibility());

        // Metric changes the hints to metres and kilograms and hides the inches field with
        // INVISIBLE, which keeps its layout space.
        activity.findViewById(R.id.MetricRB).performClick();
        assertEquals("m", height.getHint().toString());
        assertEquals("kg", weight.getHint().toString());
        assertEquals(View.INVISIBLE, inches.getVisibility());

        height.setText("1.75");
        weight.setText("70");
        activity.findViewById(R.id.CalcBMIButton).performClick();
        // 70 / 1.75² = 70 / 3.0625 = 22.857, shown to two decimals as 22.86.
        assertEquals("22.86", ((TextView) activity.findViewById(R.id.CalcOutputtextView)).getText().toString());

        activity.findViewById(R.id.BMIChartButton).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(BMIChartActivity.class.getName(), intent.getComponent().getClassName());
        BMIChartActivity chart = Robolectric.buildActivity(BMIChartActivity.class, intent).setup().get();
        // The chart's data arrives asynchronously, so the test waits for it before reading
        // entries.
        waitUntil(() -> chart.bmiLineChart.getData() != null);
        List<Entry> entries = chart.bmiLineChart.getData().getDataSetByIndex(0).getEntries();
        // The database was reset before the test, so this calculation is the only saved point. Its
        // value, 22.857, is checked within 0.001, which a rounded 22.86 would miss.
        assertEquals(1, entries.size());
        assertEquals(22.857f, entries.get(0).getY(), 0.001f);
    }

    @Test
    public void imperialBmiAndWarningsForEmptyOrZeroInput() throws Exception {
        bmi_calc activity = Robolectric.buildActivity(bmi_calc.class).setup().get();
        // With nothing typed, height is checked before weight.
        assertEquals("Please enter a valid height", warning(activity));

        type(activity, R.id.heightInput, "5");
        type(activity, R.id.heightInchesInput, "10");
        // A weight of zero is rejected just as an empty one would be.
        type(activity, R.id.weightInput, "0");
        assertEquals("Please enter a valid weight", warning(activity));

        type(activity, R.id.weightInput, "160");
        activity.findViewById(R.id.CalcBMIButton).performClick();
        // 5 ft 10 in is 70 in, and 703 × 160 / 70² ≈ 22.955, which shows as 22.96.
        assertEquals("22.96", ((TextView) activity.findViewById(R.id.CalcOutputtextView)).getText().toString());
        // The confirmation toast is polled for rather than read at once.
        waitUntil(() -> "Results saved".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void newsletterOfferOpensSignUpAndIsNotMadeAgainOnceAccepted() {
        bmi_calc activity = Robolectric.buildActivity(bmi_calc.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The offer is a dialog fragment tagged "FilterLocations" that appears once the looper has
        // idled.
        DialogFragment offer = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("FilterLocations");
        assertNotNull(offer);
        ((AlertDialog) offer.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(activity.preferences.signupUrl, intent.getDataString());
        // Accepting opens the sign-up URL and stores "Y" under IsRegistered in the default
        // preferences.
        assertEquals("Y", PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString("IsRegistered", null));

        bmi_calc again = Robolectric.buildActivity(bmi_calc.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Within this test the stored "Y" is still present, so a fresh activity adds no offer.
        assertNull(again.getSupportFragmentManager().findFragmentByTag("FilterLocations"));
    }
}
