/*
 * Checks the pace screen's navigation. Each feature has a button and an icon that must do the same
 * thing, so both ids of a pair are clicked in turn and the started intent or the shown dialog is
 * checked. The options menu items are clicked through the shadow activity.
 */
package com.lanvitor.taldano.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import com.lanvitor.taldano.R;
import com.lanvitor.taldano.RacePredictorActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class TrainingPacesActivityTest {

    @Test
    public void buttonsAndIconsOpenPredictorPlansPageAndInfo() {
        TrainingPacesActivity activity = Robolectric.buildActivity(TrainingPacesActivity.class).setup().get();
        // Runs any work still posted from setup before the first click.
        shadowOf(Looper.getMainLooper()).idle();
        for (int id : new int[] {R.id.RaceTempoPaceButton, R.id.RacePredictor_Icon}) {
            activity.findViewById(id).performClick();
            // Each getNextStartedActivity call removes the intent it returns, so every click is
            // matched against its own intent.
            assertEquals(RacePredictorActivity.class.getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        for (int id : new int[] {R.id.TrainingPlansButton, R.id.TrainingPlans_Icon}) {
            activity.findViewById(id).performClick();
            Intent link = shadowOf(activity).getNextStartedActivity();
            // Training plans open as a web page through a view intent, not as a screen of the app.
            assertEquals(Intent.ACTION_VIEW, link.getAction());
            assertEquals("https://www.fitness-app.example/training-plans.htm", link.getDataString());
        }
        for (int id : new int[] {R.id.TrainingPaceButton, R.id.TrainingPace_Icon}) {
            // Resetting before each click makes the dialog checked the one this click opened.
            ShadowAlertDialog.reset();
            activity.findViewById(id).performClick();
            ShadowAlertDialog info = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
            assertEquals("Training Paces", info.getTitle().toString());
            assertTrue(info.getMessage().toString().startsWith("Easy Pace:"));
        }
    }

    @Test
    public void optionsMenuOpensHelpAndTrailExplorerPages() {
        TrainingPacesActivity activity = Robolectric.buildActivity(TrainingPacesActivity.class).setup().get();
        shadowOf(activity).clickMenuItem(R.id.action_help);
        assertEquals("https://www.trainerapps.example/pace-calculator.htm",
                shadowOf(activity).getNextStartedActivity().getDataString());
        shadowOf(activity).clickMenuItem(R.id.action_trail_explorer);
        assertEquals("https://trainerapps.example/trail_explorer.htm",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
