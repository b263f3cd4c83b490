/*
 * Drives the main screen through Robolectric: each test builds MainActivity, runs the main looper
 * until idle, then checks the bottom navigation, the start-up work on consent, ads, remote config
 * values and analytics, and the options menu. The app keeps its per-process state in static
 * fields, so the @Before method puts those fields back to their start values. The @After method
 * resets the database, so each test behaves like a fresh launch.
 */
package com.lanvitor.taldano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import app.ui.AdState;
import app.ui.AppCounters;
import app.ui.PreferenceStore;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import consent.ConsentComponents;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Static flags and the ad banner outlive a test in the same JVM. Without clearing them, a
     * start-up step marked done in an earlier test would be skipped here. Consent is marked not
     * updated and the recorded analytics events are emptied, so each test sees only its own.
     */
    @Before
    public void freshProcess() {
        AppCounters.interstitialShown = false;
        AppCounters.subscribed = false;
        AppCounters.rated = false;
        AdState.isReady = false;
        AdState.adsInitialized.set(false);
        AdState.adView = null;
        ConsentComponents.getInstance(RuntimeEnvironment.getApplication()).consentHolder.get().updated = false;
        FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).events.clear();
    }

    @After
    public void closeDatabase() throws Exception {
        BmiCalcTest.resetDatabase();
    }

    /**
     * setup() takes the activity through create, start and resume. Idling the main looper then
     * runs the tasks that start-up posted, so the tests can check their effects.
     */
    private static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void startShowsBottomNavigationOnTheHomeTab() {
        MainActivity activity = start();
        BottomNavigationView nav = activity.findViewById(R.id.nav_view);
        // Three tabs, with Home selected both in the bar and in the NavController.
        assertEquals(3, nav.getMenu().size());
        assertEquals(R.id.navigation_home, nav.getSelectedItemId());
        NavController controller = Navigation.findNavController(activity, R.id.nav_host_fragment_activity_main);
        assertEquals(R.id.navigation_home, controller.getCurrentDestination().getId());
        assertNotNull(activity.findViewById(R.id.homescrollviewid));
    }

    @Test
    public void startCountsOncePerProcessRunsConsentAdsRemoteConfigAndAnalytics() {
        // The stored start count is 4, so this launch should store 5. The newsletter interval is
        // zeroed first so that reading 15 afterwards proves start-up assigned it.
        PreferenceStore prefs = new PreferenceStore(RuntimeEnvironment.getApplication());
        prefs.setPreference(prefs.startCountKey, "4");
        AppCounters.newsletterCount = 0;
        start();
        assertEquals("5", prefs.getPreference(prefs.startCountKey));
        assertTrue(ConsentComponents.getInstance(RuntimeEnvironment.getApplication()).consentHolder.get().canRequestAds());
        assertTrue(AdState.adsInitialized.get());
        assertTrue(AdState.isReady);
        // The banner must sit directly inside the view with id advertisement.
        assertEquals(R.id.advertisement, ((View) AdState.adView.getParent()).getId());
        assertEquals(20, AppCounters.reviewCount);
        assertEquals(15, AppCounters.newsletterCount);
        assertTrue(FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).events.stream()
                .anyMatch(e -> e.first.equals("screen_view") && "MA: Weight Loss Chart".equals(e.second.getString("screen_name"))));
        // A second launch in the same test keeps the static state of the first, so it counts as
        // the same process and the stored count stays at 5.
        start();
        assertEquals("5", prefs.getPreference(prefs.startCountKey));
    }

    @Test
    public void bottomBarSwitchesDestinationAndTitle() {
        MainActivity activity = start();
        NavController controller = Navigation.findNavController(activity, R.id.nav_host_fragment_activity_main);
        activity.findViewById(R.id.navigation_dashboard).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.navigation_dashboard, controller.getCurrentDestination().getId());
        // Each tab also replaces the action bar title.
        assertEquals("Dashboard", activity.getSupportActionBar().getTitle().toString());
        activity.findViewById(R.id.navigation_notifications).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.navigation_notifications, controller.getCurrentDestination().getId());
        assertEquals("Notifications", activity.getSupportActionBar().getTitle().toString());
        assertNotNull(activity.findViewById(R.id.notifications_scrollviewid));
        // Home's view is made again on the way back, and the banner goes back into it
        activity.findViewById(R.id.navigation_home).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(activity.findViewById(R.id.advertisement), AdState.adView.getParent());
    }

    @Test
    public void mainMenuShowsAboutAndOpensLinks() {
        MainActivity activity = start();
        // clickMenuItem calls the menu handler directly, so the About dialog is then the latest
        // alert dialog.
        shadowOf(activity).clickMenuItem(R.id.action_about);
        AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("About", shadowOf(about).getTitle().toString());
        assertTrue(shadowOf(about).getMessage().toString().startsWith("Pocket Trainer"));
        int[] items = {R.id.action_social_media, R.id.action_help, R.id.action_newsletter};
        String[] urls = {"https://trainerapps.example/contactus.htm", "https://www.trainerapps.example/faq.htm",
                "https://newsletter.example/signup"};
        // getNextStartedActivity removes the intent it returns, so each pass sees only the intent
        // its own item started. The items and urls arrays must stay paired by index.
        for (int i = 0; i < items.length; i++) {
            shadowOf(activity).clickMenuItem(items[i]);
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(urls[i], intent.getDataString());
        }
    }
}
