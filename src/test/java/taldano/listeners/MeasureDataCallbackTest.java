/*
 * Checks how the weight chart redraws when its day range spinner changes. select sets a spinner
 * position, drains the main looper so the reload runs, and returns the first data set's entries.
 * Rows are stored 100, 20 and 3 days back.
 */
package taldano.listeners;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;
import com.github.mikephil.charting.data.Entry;
import com.lanvitor.taldano.BmiCalcTest;
import com.lanvitor.taldano.R;
import com.lanvitor.taldano.ui.ChartsTest;
import com.lanvitor.taldano.ui.WeightLossChartActivity;
import java.util.Calendar;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MeasureDataCallbackTest {

    @Before
    @After
    public void resetDatabaseAroundEachTest() throws Exception {
        BmiCalcTest.resetDatabase();
    }

    private static List<Entry> select(WeightLossChartActivity chart, int position) {
        ((Spinner) chart.findViewById(R.id.distance_spinner)).setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
        return chart.weightChart.getData().getDataSetByIndex(0).getEntries();
    }

    @Test
    public void wholeHistoryStartsAtTheFirstEntryAndADayRangeIsPaddedToItsStartInTheChosenUnits() throws Exception {
        ChartsTest.store("Weight", 90.0, 100);
        ChartsTest.store("Weight", 85.0, 20);
        ChartsTest.store("Weight", 82.0, 3);
        WeightLossChartActivity chart = Robolectric.buildActivity(WeightLossChartActivity.class).setup().get();
        ChartsTest.drawn(chart.weightChart);
        TextView status = chart.findViewById(R.id.text_status);

        // Whole history adds no padding: the first point is the 90 kg row at its own timestamp,
        // and 97 days divided by 30 give 3.23 months.
        List<Entry> all = select(chart, 5);
        assertEquals(3, all.size());
        assertEquals(90.0f, all.get(0).getY(), 0f);
        assertEquals(ChartsTest.daysAgo(100).getTime() / 1000f, all.get(0).getX(), 200f);
        assertEquals("Current Weight: 82.00 kg. You have lost 8.00 kg in 3.23 month(s)", status.getText().toString());

        // The unit is switched before the range changes, so the month's points are built in
        // pounds.
        chart.findViewById(R.id.ImperialRB).performClick();
        List<Entry> month = select(chart, 1);
        Calendar windowStart = Calendar.getInstance();
        windowStart.add(Calendar.DATE, -30);
        assertEquals(3, month.size());
        // The first point sits at the window start 30 days back and repeats the first in-window
        // weight: 85 kg × 2.20462 ≈ 187.39 lb, the same as the row after it.
        assertEquals(windowStart.getTimeInMillis() / 1000f, month.get(0).getX(), 200f);
        assertEquals(187.39f, month.get(0).getY(), 0.01f);
        assertEquals(187.39f, month.get(1).getY(), 0.01f);
        // 85 minus 82 is 3 kg ≈ 6.61 lb, over the 27 days from the window start to the row 3 days
        // back.
        assertEquals("Current Weight: 180.78 lb. You have lost 6.61 lb in 27 day(s)", status.getText().toString());
    }
}
