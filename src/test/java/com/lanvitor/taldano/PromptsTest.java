/*
 * Checks the prompts MainActivity can show: a newsletter offer, a review request and an update
 * dialog driven by remote config values, each a DialogFragment under the tag FilterLocations.
 * startAt stores a start count before launch, and the launch moves it to the next value and
 * decides which prompt is due. The static flags subscribed, rated and interstitialShown are
 * cleared first so each test gets its one evaluation per process.
 */
package com.lanvitor.taldano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import androidx.fragment.app.DialogFragment;
import app.ui.AppCounters;
import app.ui.PreferenceStore;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PromptsTest {
    private PreferenceStore prefs;

    @Before
    public void freshProcess() {
        prefs = new PreferenceStore(RuntimeEnvironment.getApplication());
        AppCounters.interstitialShown = false;
        AppCounters.subscribed = false;
        AppCounters.rated = false;
    }

    @After
    public void closeDatabase() throws Exception {
        BmiCalcTest.resetDatabase();
    }

    /**
     * A stored count of n makes this launch start n+1. For example, 14 gives start 15, which meets
     * the newsletter interval of 15 that start-up sets.
     */
    private MainActivity startAt(String storedCount) {
        prefs.setPreference(prefs.startCountKey, storedCount);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Idles first so any pending fragment transaction is committed before the lookup; returns null
     * when no prompt is showing.
     */
    private static DialogFragment prompt(MainActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("FilterLocations");
    }

    private static void clickOk(DialogFragment prompt) {
        ((AlertDialog) prompt.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void newsletterOfferOnTheIntervalOpensSignUpAndStoresY() {
        MainActivity activity = startAt("14");
        DialogFragment offer = prompt(activity);
        assertEquals("Register", shadowOf(offer.getDialog()).getTitle().toString());
        clickOk(offer);
        // OK opens the sign-up page and records Y under the registered key.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://newsletter.example/signup", intent.getDataString());
        assertEquals("Y", prefs.getPreference(prefs.registeredKey));
    }

    @Test
    public void updateDialogWhenConfigNamesAnotherVersion() {
        MainActivity activity = startAt("0");
        // Start 1 is on neither interval, so nothing shows until a config value names a different
        // version.
        assertNull(prompt(activity));
        activity.applyConfigValues(Map.of("PT_CURRENT_VERSION", "Calorie Calculator 2.31"));
        DialogFragment update = prompt(activity);
        assertEquals("New Pocket Trainer Version", shadowOf(update.getDialog()).getTitle().toString());
        clickOk(update);
        assertEquals("https://play.google.com/store/apps/details?id=com.example.trainingapp",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void reviewPromptOnTheIntervalRequestsTheReviewFlow() {
        // Without a Play Store the flow fails at once; its listener runs in startAt's idle.
        MainActivity activity = startAt("19");
        // Start 20 meets the review interval of 20, so rated is set even though the flow fails.
        assertTrue(AppCounters.rated);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void newsletterRulesIntervalRegistrationAndNoAnswer() {
        // Start 16 is off the interval of 15 and still uses up this process's one evaluation.
        MainActivity activity = startAt("15");
        assertNull(prompt(activity));
        // The single evaluation still sets subscribed. It is cleared by hand so
        // showNewsletterDialog can run again in the same process.
        assertTrue(AppCounters.subscribed);
        AppCounters.subscribed = false;
        AppCounters.newsletterCount = 0;
        // With the interval at 0, start 30 shows nothing and leaves subscribed false.
        prefs.setPreference(prefs.startCountKey, "30");
        activity.showNewsletterDialog();
        assertFalse(AppCounters.subscribed);
        AppCounters.newsletterCount = 15;
        // Back on the interval of 15 at start 30, a stored registration of Y suppresses the offer.
        prefs.setPreference(prefs.registeredKey, "Y");
        activity.showNewsletterDialog();
        assertNull(prompt(activity));
        AppCounters.subscribed = false;
        prefs.setPreference(prefs.registeredKey, "N");
        // With N the offer shows; its negative button starts nothing and leaves N stored.
        activity.showNewsletterDialog();
        ((AlertDialog) prompt(activity).getDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("N", prefs.getPreference(prefs.registeredKey));
    }

    @Test
    public void reviewAndUpdateRules() {
        MainActivity activity = startAt("15");
        // Start 16 is off the review interval of 20, so rated stays false.
        assertFalse(AppCounters.rated);
        // A zero interval disables the review prompt even on a start that would hit it.
        AppCounters.reviewCount = 0;
        prefs.setPreference(prefs.startCountKey, "40");
        activity.requestReview();
        assertFalse(AppCounters.rated);
        // Neither of these two config values brings up a prompt.
        activity.applyConfigValues(Map.of("PT_CURRENT_VERSION", "Calorie Calculator 2.30"));
        activity.applyConfigValues(Map.of("PT_CURRENT_VERSION", ""));
        assertNull(prompt(activity));
    }
}
