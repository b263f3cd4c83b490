/*
 * Drives the weight-entry screen: a click opens the weight dialog, the test fills it in and
 * confirms, and the saved rows are read back as observed live data from the app's data access
 * object. The database is wiped before and after each test, so each test starts with no weights.
 * The helpers drain the main looper after each click because showing the dialog and the work that
 * follows a confirm are posted there rather than run inline.
 */
package com.lanvitor.taldano;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.DatePicker;
import android.widget.EditText;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import com.lanvitor.taldano.data.Measurement;
import com.lanvitor.taldano.db.PocketTrainerApplication;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import taldano.listeners.EnterWeightDialog;

@RunWith(RobolectricTestRunner.class)
public class UserInputsActivityTest {

    @Before
    @After
    public void resetDatabaseAroundEachTest() throws Exception {
        BmiCalcTest.resetDatabase();
    }

    private static AlertDialog openWeightDialog(UserInputsActivity activity) {
        activity.findViewById(R.id.WeightBut).performClick();
        // Showing a dialog fragment commits a transaction that only runs once the main looper is
        // drained.
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog fragment is found by the tag it was shown under; a different tag makes this
        // lookup return null, and the getDialog call on the next line then fails.
        EnterWeightDialog dialog = (EnterWeightDialog) activity.getSupportFragmentManager().findFragmentByTag("FilterLocations");
        return (AlertDialog) dialog.getDialog();
    }

    private static void confirm(AlertDialog dialog, String weight) {
        ((EditText) dialog.findViewById(R.id.WeightEditText)).setText(weight);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the stored weights come back from the database and returns them. */
    private static List<Measurement> storedWeights(UserInputsActivity activity, int count) throws Exception {
        LiveData<List<Measurement>> weights = ((PocketTrainerApplication) activity.getApplication()).getAppComponent().dao.entries("Weight");
        List<Measurement> seen = new ArrayList<>();
        // Each delivery replaces the contents, so seen holds the latest list rather than every
        // emission added together.
        Observer<List<Measurement>> observer = list -> { seen.clear(); seen.addAll(list); };
        weights.observeForever(observer);
        BmiCalcTest.waitUntil(() -> seen.size() == count);
        // Removing the observer stops further deliveries into a list the caller is about to read.
        weights.removeObserver(observer);
        return seen;
    }

    @Test
    public void enterWeightDialogSavesTheMetricWeightOnThePickedDate() throws Exception {
        UserInputsActivity activity = Robolectric.buildActivity(UserInputsActivity.class).setup().get();
        AlertDialog dialog = openWeightDialog(activity);
        EditText weight = dialog.findViewById(R.id.WeightEditText);
        // Pounds are the dialog's starting unit, and the metric radio button switches the hint to
        // kilograms.
        assertEquals("lbs", weight.getHint().toString());
        dialog.findViewById(R.id.MetricRB).performClick();
        assertEquals("kg", weight.getHint().toString());
        ((DatePicker) dialog.findViewById(R.id.date_Picker)).updateDate(2024, 0, 15);
        confirm(dialog, "80");

        List<Measurement> stored = storedWeights(activity, 1);
        assertEquals(80.0, stored.get(0).measurement, 1e-9);
        assertEquals("2024-01-15", stored.get(0).date.toString());
    }

    @Test
    public void poundsAreStoredAsKilogramsAndAnEmptyWeightIsRefused() throws Exception {
        UserInputsActivity activity = Robolectric.buildActivity(UserInputsActivity.class).setup().get();
        // An empty weight is refused with an alert instead of a save.
        confirm(openWeightDialog(activity), "");
        assertEquals("Please enter a valid weight", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        confirm(openWeightDialog(activity), "176");
        // 176 lb at about 0.4536 kg per lb is about 79.83 kg, and only one row is expected because
        // the empty entry was not saved.
        assertEquals(79.832, storedWeights(activity, 1).get(0).measurement, 0.001);
    }

    @Test
    public void buttonsOpenTheBmiAndBodyFatCalculators() {
        UserInputsActivity activity = Robolectric.buildActivity(UserInputsActivity.class).setup().get();
        activity.findViewById(R.id.BMICalcBut).performClick();
        // getNextStartedActivity removes each intent it returns, oldest first, so the second check
        // sees the body fat screen's intent.
        assertEquals(bmi_calc.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.BodyFatCalcBut).performClick();
        assertEquals(BodyFatCalc.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
