/*
 * Checks the pace calculator, which takes any two of finish time, distance and pace, fills in the
 * third and shows speed in miles and kilometres per hour. Each test works on one activity built in
 * setUp. select sets the units and distance spinners and idles so their listeners fill the
 * distance field, and calc presses the button and idles. warning reads the latest alert dialog, or
 * returns null when none was shown.
 */
package com.lanvitor.taldano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PaceCalcActivityTest {
    private PaceCalcActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(PaceCalcActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // units: 0 Mile, 1 KM; distance: position in RaceDistances_Array
    private void select(int units, int distance) {
        ((Spinner) activity.findViewById(R.id.units_spinner)).setSelection(units);
        ((Spinner) activity.findViewById(R.id.distance_spinner)).setSelection(distance);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void calc() {
        activity.findViewById(R.id.CalcPaceButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String warning() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog == null ? null : shadowOf(dialog).getMessage().toString();
    }

    @Test
    public void timeAndDistanceGivePaceInTheChosenUnit() {
        // Kilometres at position 7 fills 10 km. 52:30 over 10 km is 5.25 min per km, shown as
        // 5:15, and 10 km is 6.21 miles in 0.875 h, giving 7.10 MPH and 11.43 KPH.
        select(1, 7);
        assertEquals("10", text(R.id.distanceInput));
        type(R.id.Time_MinsInput, "52");
        type(R.id.Time_SecsInput, "30");
        calc();
        assertEquals("5", text(R.id.Pace_MinsInput));
        assertEquals("15", text(R.id.Pace_SecsInput));
        assertEquals("7.10 MPH", text(R.id.Pace_MPH));
        assertEquals("11.43 KPH", text(R.id.Pace_KPH));
        // Switching to miles and clearing the pace makes it computed again: 52.5 min over 6.214
        // miles is 8.45 min, shown as 8:27.
        select(0, 7);
        type(R.id.Pace_MinsInput, "");
        type(R.id.Pace_SecsInput, "");
        calc();
        assertEquals("8", text(R.id.Pace_MinsInput));
        assertEquals("27", text(R.id.Pace_SecsInput));
        assertNull(warning());
    }

    @Test
    public void timeAndPaceGiveDistanceInTheDistanceUnit() {
        // A pace of 6 min per km over 1 hour covers 10 km. Position 2 shows that as 6.21, so it
        // measures in miles, while position 1 shows 10.00 in kilometres.
        select(1, 2);
        type(R.id.Time_HoursInput, "1");
        type(R.id.Pace_MinsInput, "6");
        calc();
        assertEquals("6.21", text(R.id.distanceInput));
        assertEquals("6.21 MPH", text(R.id.Pace_MPH));
        assertEquals("10.00 KPH", text(R.id.Pace_KPH));
        select(1, 1);
        calc();
        assertEquals("10.00", text(R.id.distanceInput));
        assertEquals("10.00 KPH", text(R.id.Pace_KPH));
    }

    @Test
    public void paceAndDistanceGiveFinishTime() {
        // Miles at position 11 fills 26.2. At 8 min per mile that is 209.6 min, or 3:29:36, with
        // 7.50 MPH and 12.07 KPH.
        select(0, 11);
        assertEquals("26.2", text(R.id.distanceInput));
        type(R.id.Pace_MinsInput, "8");
        calc();
        assertEquals("3", text(R.id.Time_HoursInput));
        assertEquals("29", text(R.id.Time_MinsInput));
        assertEquals("36", text(R.id.Time_SecsInput));
        assertEquals("7.50 MPH", text(R.id.Pace_MPH));
        assertEquals("12.07 KPH", text(R.id.Pace_KPH));
    }

    @Test
    public void missingInputsShowTheirWarnings() {
        // Every calc here shows a new dialog and warning reads only the latest, so each assertion
        // checks the warning from the press just before it.
        calc();
        assertEquals("Please enter any two of Finish Time, Distance and Pace.", warning());
        type(R.id.Time_MinsInput, "30");
        calc();
        assertEquals("Please enter a pace or distance.", warning());
        type(R.id.distanceInput, "5");
        calc();
        assertEquals("Please enter a valid distance in Miles", warning());
        type(R.id.Time_MinsInput, "");
        type(R.id.Pace_MinsInput, "5");
        type(R.id.distanceInput, "");
        calc();
        assertEquals("Please enter a finish time or distance.", warning());
    }
}
