/*
 * Drives the unit converter screen under Robolectric. Each of its four families has an input
 * field, a from spinner and a to spinner, a button and a result view. convert fills one family,
 * picks the two spinner positions, clicks and reads the result back after idling the looper. The
 * tests check results and their decimal places, same-unit conversion and zero degrees, and that
 * empty input, zero input or an unknown unit pair brings up an alert.
 */
package com.lanvitor.taldano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
public class ConverterActivityTest {
    private ConverterActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(ConverterActivity.class).setup().get();
        // Idling after setup delivers the spinners' first selection callbacks before any test
        // changes them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    // input field, from and to spinners, button, result view of one family
    private static final int[] DISTANCE = {R.id.DistanceInput, R.id.input_distance_Spinner,
            R.id.output_distance_Spinner, R.id.CalcDistanceButton, R.id.convertedDistance};
    private static final int[] VOLUME = {R.id.VolumeInput, R.id.input_volume_Spinner,
            R.id.output_volume_Spinner, R.id.CalcVolumeButton, R.id.convertedVolume};
    private static final int[] WEIGHT = {R.id.WeightInput, R.id.input_weight_Spinner,
            R.id.output_weight_Spinner, R.id.CalcWeightButton, R.id.convertedWeight};
    private static final int[] TEMP = {R.id.TempInput, R.id.input_Temp_Spinner,
            R.id.output_temp_Spinner, R.id.CalcTempButton, R.id.convertedTemp};

    // from and to are positions in the family's converter_*_units array
    private String convert(int[] family, String value, int from, int to) {
        ((EditText) activity.findViewById(family[0])).setText(value);
        ((Spinner) activity.findViewById(family[1])).setSelection(from);
        ((Spinner) activity.findViewById(family[2])).setSelection(to);
        // The click runs only after all three fields are set, and the idle lets any posted work
        // finish before the result is read.
        activity.findViewById(family[3]).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) activity.findViewById(family[4])).getText().toString();
    }

    private String lastMessage() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void eachFamilyConverts() {
        // Distance, weight and temperature show two decimals; volume shows three, as in "3.000".
        assertEquals("42.16", convert(DISTANCE, "26.2", 5, 1));
        assertEquals("3.000", convert(VOLUME, "1", 2, 3));
        assertEquals("68.04", convert(WEIGHT, "150", 2, 0));
        assertEquals("37.00", convert(TEMP, "98.6", 1, 0));
        // None of the four valid conversions may raise an alert.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void nauticalMilesLapsUsGallonsAndZeroDegrees() {
        assertEquals("1.00", convert(DISTANCE, "1852", 0, 2));
        // Converting between the same position returns the input unchanged, shown as "1.00".
        assertEquals("1.00", convert(DISTANCE, "1", 2, 2));
        assertEquals("4.00", convert(DISTANCE, "10", 6, 1));
        assertEquals("0.264", convert(VOLUME, "1", 0, 10));
        assertEquals("3.785", convert(VOLUME, "1", 10, 0));
        assertEquals("32.00", convert(TEMP, "0", 0, 1));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void emptyZeroAndUnknownUnitShowErrors() {
        // Empty input leaves the result view blank and raises an alert instead.
        assertEquals("", convert(TEMP, "", 0, 1));
        assertEquals("please enter a valid value to convert from", lastMessage());
        // Clearing the last dialog means the next message check must come from a new alert.
        ShadowAlertDialog.reset();
        // Zero is refused the same way as empty input.
        assertEquals("", convert(WEIGHT, "0", 0, 2));
        assertEquals("please enter a valid value to convert from", lastMessage());
        // the spinners offer only known units, so the unknown one is passed to the volume rule directly
        assertEquals(0.0, activity.convertToUnits(1, "Liter", "Barrel"), 0);
        assertTrue(lastMessage().startsWith("Oops - invalid conversion combination"));
    }
}
