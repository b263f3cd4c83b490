/*
 * Checks the race time predictor, which takes a finished race's distance and time and predicts the
 * time for a second distance. setUp builds one activity per test. select moves both distance
 * spinners and idles so their listeners fill both distance fields, and predict presses the button,
 * idles and returns the latest warning or null. predicted joins hours, minutes and seconds with
 * colons and no zero padding, so 52 min 7 s reads 0:52:7.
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
public class RacePredictorActivityTest {
    private RacePredictorActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(RacePredictorActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // positions in RaceDistances_Array
    private void select(int run, int predict) {
        ((Spinner) activity.findViewById(R.id.distance_spinner)).setSelection(run);
        ((Spinner) activity.findViewById(R.id.predict_distance_spinner)).setSelection(predict);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private String predicted() {
        return ((TextView) activity.findViewById(R.id.predict_hrs)).getText() + ":"
                + ((TextView) activity.findViewById(R.id.predict_min)).getText() + ":"
                + ((TextView) activity.findViewById(R.id.predict_sec)).getText();
    }

    private String predict() {
        activity.findViewById(R.id.PredictTimeButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog == null ? null : shadowOf(dialog).getMessage().toString();
    }

    @Test
    public void knownRaceAndTimePredictTheOtherRace() {
        // Positions 5 and 7 fill 5 and 10. 25 min over twice the distance predicts 52:07, a little
        // more than double the time.
        select(5, 7);
        assertEquals("5", ((TextView) activity.findViewById(R.id.distanceInput)).getText().toString());
        assertEquals("10", ((TextView) activity.findViewById(R.id.predict_distanceInput)).getText().toString());
        type(R.id.Time_MinsInput, "25");
        assertNull(predict());
        assertEquals("0:52:7", predicted());
    }

    @Test
    public void distancesInOtherUnitsAreTakenToKilometres() {
        // Positions 3 and 4 use other units, so 5000 and 17600 are taken to kilometres before
        // predicting 1:09:03 from 20 minutes.
        select(3, 4);
        type(R.id.distanceInput, "5000");
        type(R.id.predict_distanceInput, "17600");
        type(R.id.Time_MinsInput, "20");
        predict();
        assertEquals("1:9:3", predicted());
        // Selecting new positions refills both distance fields, replacing the typed 5000 and
        // 17600. 1:45 at position 10 predicts 3:38:55 at position 11.
        select(10, 11);
        type(R.id.Time_HoursInput, "1");
        type(R.id.Time_MinsInput, "45");
        predict();
        assertEquals("3:38:55", predicted());
    }

    @Test
    public void missingInputsShowTheirWarningsAndInfoOpens() {
        // Checks run in order: distance run, then distance to predict, then finish time.
        assertEquals("Please enter a distance run.", predict());
        select(1, 0);
        type(R.id.distanceInput, "5");
        assertEquals("Please enter a distance to predict.", predict());
        select(1, 1);
        type(R.id.predict_distanceInput, "10");
        assertEquals("Please enter a finish time.", predict());
        // The info icon's dialog becomes the latest one, so it is checked by its title rather than
        // by a message.
        activity.findViewById(R.id.predict_InfoImageView).performClick();
        assertEquals("Race Time Predictor",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }
}
