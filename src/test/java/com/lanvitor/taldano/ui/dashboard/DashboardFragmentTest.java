/*
 * Opens the dashboard tab of the main screen and checks that each calculator tile and its icon
 * start the same calculator, and that each info image shows a help dialog titled with that
 * calculator's name.
 */
package com.lanvitor.taldano.ui.dashboard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.lanvitor.taldano.BmiCalcTest;
import com.lanvitor.taldano.BodyFatCalc;
import com.lanvitor.taldano.CalorieCalcActivity;
import com.lanvitor.taldano.MainActivity;
import com.lanvitor.taldano.R;
import com.lanvitor.taldano.bmi_calc;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class DashboardFragmentTest {

    @After
    public void closeDatabase() throws Exception {
        BmiCalcTest.resetDatabase();
    }

    @Test
    public void tilesOpenCalculatorsAndInfoImagesShowHelp() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.navigation_dashboard).performClick();
        // Runs the posted tab change so the dashboard views exist before they are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        int[] tiles = {R.id.CalcCalcBut, R.id.CalCalc_Icon, R.id.BodyFatCalc, R.id.BodyFatCalc_Icon,
                R.id.BMICalcBut, R.id.BMICalc_Icon};
        Class<?>[] screens = {CalorieCalcActivity.class, BodyFatCalc.class, bmi_calc.class};
        for (int i = 0; i < tiles.length; i++) {
            activity.findViewById(tiles[i]).performClick();
            // Tiles come in pairs, so i / 2 picks the screen: i = 3, the body fat icon, gives
            // index 1, BodyFatCalc.
            assertEquals(screens[i / 2].getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        int[] infos = {R.id.CalCalc_InfoImageView, R.id.BodyFatCalcBut_InfoImageView, R.id.BMICalc_InfoImageView};
        String[] titles = {"Daily Calorie Calculator", "Body Fat Calculator", "Body Mass Index (BMI) Calculator"};
        for (int i = 0; i < infos.length; i++) {
            activity.findViewById(infos[i]).performClick();
            // With no reset between clicks, each check reads the most recent dialog, which is the
            // one just opened.
            assertEquals(titles[i], shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        }
    }
}
