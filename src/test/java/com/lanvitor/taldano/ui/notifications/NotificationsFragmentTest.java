/*
 * Opens the notifications tab of the main screen and checks that each tool tile and its icon start
 * the same tool, and that each info image opens a help web page through a view intent. The
 * database is reset after the test.
 */
package com.lanvitor.taldano.ui.notifications;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import com.lanvitor.taldano.BmiCalcTest;
import com.lanvitor.taldano.ConverterActivity;
import com.lanvitor.taldano.MainActivity;
import com.lanvitor.taldano.MultiSport_Cal_CalcActivity;
import com.lanvitor.taldano.PaceCalcActivity;
import com.lanvitor.taldano.R;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NotificationsFragmentTest {

    @After
    public void closeDatabase() throws Exception {
        BmiCalcTest.resetDatabase();
    }

    @Test
    public void tilesOpenToolsAndInfoImagesOpenHelpPages() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.navigation_notifications).performClick();
        // Runs the posted tab change so the tool views exist before they are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        int[] tiles = {R.id.mssportCalcButton, R.id.mssportCalcIcon, R.id.runnersCalcButton, R.id.runnersCalcIcon,
                R.id.unitsConvButton, R.id.unitsConvIcon};
        Class<?>[] screens = {MultiSport_Cal_CalcActivity.class, PaceCalcActivity.class, ConverterActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            activity.findViewById(tiles[i]).performClick();
            // Paired ids share a screen through i / 2: i = 4, the units converter button, gives
            // ConverterActivity.
            assertEquals(screens[i / 2].getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        int[] infos = {R.id.mssportInfoImage, R.id.runnersInfoImage, R.id.unitsInfoImage};
        String[] urls = {"https://fitness-app.example/calories-burned-calculator.htm",
                "https://www.trainerapps.example/pace-calculator.htm", "https://www.trainerapps.example/faq.htm"};
        for (int i = 0; i < infos.length; i++) {
            activity.findViewById(infos[i]).performClick();
            // Each call removes the intent it returns, so every info image is matched against its
            // own click.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(urls[i], intent.getDataString());
        }
    }
}
