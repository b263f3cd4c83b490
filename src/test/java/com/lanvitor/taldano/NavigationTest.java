/*
 * Walks a table in which each row names a screen, whether to use its bottom bar or its options
 * menu, the item to press, and either the activity that should start or the address an ACTION_VIEW
 * intent should carry. One activity is built per screen class and reused for every row of that
 * class, so rows for the same screen run in table order against the same instance.
 */
package com.lanvitor.taldano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import app.ui.AdState;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lanvitor.taldano.ui.BMIChartActivity;
import com.lanvitor.taldano.ui.BodyFatChartActivity;
import com.lanvitor.taldano.ui.TrainingPacesActivity;
import com.lanvitor.taldano.ui.WeightLossChartActivity;
import java.util.HashMap;
import java.util.Map;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The sub-screens' bottom bars and options menus: each row opens its screen or help page. */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {
    /**
     * BAR and MENU fill the second column: true selects the item on the bottom bar, false clicks
     * it in the options menu.
     */
    private static final boolean BAR = true;
    private static final boolean MENU = false;
    /**
     * Help address expected from the bottom bars of two chart screens.
     */
    private static final String HELP = "https://fitness-app.example/pocket-trainer.htm";

    // screen, bottom bar or options menu, item, expected activity or ACTION_VIEW address
    private static final Object[][] ROWS = {
        {BodyFatCalc.class, BAR, R.id.navigation_bmi_calc, bmi_calc.class},
        {BodyFatCalc.class, MENU, R.id.action_bodyfat_chart, BodyFatChartActivity.class},
        {bmi_calc.class, BAR, R.id.navigation_weight, WeightLossChartActivity.class},
        {bmi_calc.class, MENU, R.id.action_bmi_chart, BMIChartActivity.class},
        {bmi_calc.class, MENU, R.id.action_help, "https://runhelp.example/bmi-calculator.htm"},
        {CalorieCalcActivity.class, BAR, R.id.navigation_home, MainActivity.class},
        {ConverterActivity.class, BAR, R.id.navigation_home, MainActivity.class},
        {MultiSport_Cal_CalcActivity.class, BAR, R.id.navigation_home, MainActivity.class},
        {PaceCalcActivity.class, BAR, R.id.navigation_race_predict, RacePredictorActivity.class},
        {PaceCalcActivity.class, MENU, R.id.action_activity_training, TrainingPacesActivity.class},
        {PaceCalcActivity.class, MENU, R.id.action_help, "https://www.trainerapps.example/pace-calculator.htm"},
        {RacePredictorActivity.class, BAR, R.id.navigation_pace_calc, PaceCalcActivity.class},
        {RacePredictorActivity.class, MENU, R.id.action_converter, ConverterActivity.class},
        {UserInputsActivity.class, BAR, R.id.navigation_bodyfat_calc, BodyFatCalc.class},
        {UserInputsActivity.class, BAR, R.id.navigation_bmi_calc, bmi_calc.class},
        {BMIChartActivity.class, BAR, R.id.navigation_help, HELP},
        {BMIChartActivity.class, MENU, R.id.action_bodyfat_calc, BodyFatCalc.class},
        {BodyFatChartActivity.class, BAR, R.id.navigation_home, MainActivity.class},
        {BodyFatChartActivity.class, MENU, R.id.action_help, "https://trainerapps.example/body-fat-calculator.htm"},
        {TrainingPacesActivity.class, BAR, R.id.navigation_converter, ConverterActivity.class},
        {TrainingPacesActivity.class, BAR, R.id.navigation_training, TrainingPacesActivity.class},
        {TrainingPacesActivity.class, MENU, R.id.action_activity_time_predictor, RacePredictorActivity.class},
        {TrainingPacesActivity.class, MENU, R.id.action_activity_pace_calc, PaceCalcActivity.class},
        {WeightLossChartActivity.class, BAR, R.id.navigation_bmi_calc, bmi_calc.class},
        {WeightLossChartActivity.class, BAR, R.id.navigation_help, HELP},
        {WeightLossChartActivity.class, MENU, R.id.action_converter, ConverterActivity.class},
    };

    /**
     * Static ad state and the database are reset after the run so later test classes do not
     * inherit them.
     */
    @After
    public void reset() throws Exception {
        AdState.isReady = false;
        AdState.adsInitialized.set(false);
        AdState.adView = null;
        BmiCalcTest.resetDatabase();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void bottomBarsAndMenusOpenTheirScreensAndHelpPages() {
        // Keyed by screen class; computeIfAbsent builds and sets up an activity only for the first
        // row of each class.
        Map<Class<?>, Activity> screens = new HashMap<>();
        for (Object[] row : ROWS) {
            Activity screen = screens.computeIfAbsent((Class<?>) row[0],
                    c -> Robolectric.buildActivity((Class<Activity>) c).setup().get());
            // Idling after each build or reuse runs any posted work before the item is pressed.
            shadowOf(Looper.getMainLooper()).idle();
            int item = (Integer) row[2];
            // Failure messages give the screen and the item's resource entry name, so a failing
            // row can be found in the table.
            String what = ((Class<?>) row[0]).getSimpleName() + " " + screen.getResources().getResourceEntryName(item);
            if ((Boolean) row[1]) {
                ((BottomNavigationView) screen.findViewById(R.id.bottom_nav_view)).setSelectedItemId(item);
            } else {
                shadowOf(screen).clickMenuItem(item);
            }
            // getNextStartedActivity removes the intent it returns. An earlier row's intent on the
            // same screen therefore cannot pass as this row's, and null means the item started
            // nothing.
            Intent next = shadowOf(screen).getNextStartedActivity();
            assertNotNull(what, next);
            // A class in the last column is compared by component class name; a string is compared
            // with the data of an ACTION_VIEW intent.
            if (row[3] instanceof Class) {
                assertEquals(what, ((Class<?>) row[3]).getName(), next.getComponent().getClassName());
            } else {
                assertEquals(what, Intent.ACTION_VIEW, next.getAction());
                assertEquals(what, row[3], next.getDataString());
            }
        }
    }
}
