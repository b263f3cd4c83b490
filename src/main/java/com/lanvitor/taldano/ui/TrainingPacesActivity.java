/*
 * Training-paces screen with buttons and icons that get their click listeners in onStart, a top
 * runner menu and a bottom navigation bar. Menu items either open a web page through openUrl or
 * pass a CalcHelpers screen code to navigateToScreen, which starts the matching activity and
 * reports start failures in an alert. showTrainingPacesInfo logs an analytics view and shows a
 * fixed HTML explanation of pace types, and onResume logs a screen view each time the screen comes
 * back.
 */
package com.lanvitor.taldano.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;

import checks.Intrinsics;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import app.util.Bundles;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lanvitor.taldano.ConverterActivity;
import com.lanvitor.taldano.MainActivity;
import com.lanvitor.taldano.PaceCalcActivity;
import com.lanvitor.taldano.R;
import com.lanvitor.taldano.RacePredictorActivity;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.CalcHelpers;
import app.ui.DialogButtonListener;
import app.ui.FocusClearListener;

import taldano.listeners.NavigationListener;
import taldano.listeners.TrainingPacesClickListener;

public final class TrainingPacesActivity extends AppCompatActivity {
    public static final int NO_VALUE = 0;
    /**
     * Holds the screen codes that the menu handler passes to navigateToScreen; both read this one
     * instance.
     */
    public final CalcHelpers menuIds = new CalcHelpers();

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must come before the view lookups here and in onStart, which search this layout.
        setContentView(R.layout.activity_training_paces);
        ((ScrollView) findViewById(R.id.training_scrollviewid)).getViewTreeObserver().addOnScrollChangedListener(new FocusClearListener(10, this));
        setTitle(getResources().getString(R.string.title_training));
        // The bottom bar gets a NavigationListener bound to this activity, separate from the
        // button listeners set in onStart.
        View findViewById = findViewById(R.id.bottom_nav_view);
        Intrinsics.checkExpressionNotNull("findViewById<BottomNavig\u2026ew>(R.id.bottom_nav_view)", findViewById);
        ((BottomNavigationView) findViewById).setOnItemSelectedListener(new NavigationListener(this, 0));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.top_runner_menu, menu);
        // Inflates the runner menu; the item ids handled in onOptionsItemSelected are expected to
        // come from it.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkParameterNotNull("item", item);
        int itemId = item.getItemId();
        // Only the help and trail explorer branches set this; every other handled item returns
        // before openUrl is reached.
        String str;
        if (itemId == R.id.action_help) {
            str = "https://www.trainerapps.example/pace-calculator.htm";
        } else {
            CalcHelpers calcHelpers = this.menuIds;
            if (itemId == R.id.action_activity_time_predictor) {
                // Example: the time predictor item passes codeFour, which navigateToScreen turns
                // into RacePredictorActivity.
                navigateToScreen(calcHelpers.codeFour);
                return true;
            }
            if (itemId == R.id.action_activity_pace_calc) {
                navigateToScreen(calcHelpers.codeSeven);
                return true;
            }
            if (itemId == R.id.action_converter) {
                navigateToScreen(calcHelpers.codeThree);
                return true;
            }
            // Any item other than these and trail explorer is passed to the superclass.
            if (itemId != R.id.action_trail_explorer) {
                return super.onOptionsItemSelected(item);
            }
            // Trail explorer is the only menu item that logs its own analytics event before its
            // page opens.
            Bundle bundle = Bundles.of("screen_class", "PaceCalcActivity", "screen_name", "Trail Explorer");
            FirebaseAnalytics.getInstance(this).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
            str = "https://trainerapps.example/trail_explorer.htm";
        }
        openUrl(str);
        return true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, so each return to this screen is logged again.
        Bundle bundle = Bundles.of("screen_class", "TrainingActivity", "screen_name", "Training");
        FirebaseAnalytics.getInstance(this).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
    }

    @Override
    public final void onStart() {
        // The listeners are set in onStart, so they are attached again each time the screen
        // becomes visible; setOnClickListener replaces the previous listener, so they don't pile
        // up.
        super.onStart();
        View findViewById = findViewById(R.id.RaceTempoPaceButton);
        Intrinsics.checkExpressionNotNull("findViewById(R.id.RaceTempoPaceButton)", findViewById);
        ((Button) findViewById).setOnClickListener(new TrainingPacesClickListener(this, 0));
        View findViewById2 = findViewById(R.id.RacePredictor_Icon);
        Intrinsics.checkExpressionNotNull("findViewById(R.id.RacePredictor_Icon)", findViewById2);
        ((ImageView) findViewById2).setOnClickListener(new TrainingPacesClickListener(this, 1));
        View findViewById3 = findViewById(R.id.TrainingPlansButton);
        Intrinsics.checkExpressionNotNull("findViewById(R.id.TrainingPlansButton)", findViewById3);
        ((Button) findViewById3).setOnClickListener(new TrainingPacesClickListener(this, 2));
        View findViewById4 = findViewById(R.id.TrainingPlans_Icon);
        Intrinsics.checkExpressionNotNull("findViewById(R.id.TrainingPlans_Icon)", findViewById4);
        ((ImageView) findViewById4).setOnClickListener(new TrainingPacesClickListener(this, 3));
        View findViewById5 = findViewById(R.id.TrainingPaceButton);
        Intrinsics.checkExpressionNotNull("findViewById(R.id.TrainingPaceButton)", findViewById5);
        ((Button) findViewById5).setOnClickListener(new TrainingPacesClickListener(this, 4));
        View findViewById6 = findViewById(R.id.TrainingPace_Icon);
        Intrinsics.checkExpressionNotNull("findViewById(R.id.TrainingPace_Icon)", findViewById6);
        ((ImageView) findViewById6).setOnClickListener(new TrainingPacesClickListener(this, 5));
    }

    /**
     * Translates a screen code into an activity. A code that matches none of these five starts
     * nothing and raises no error.
     */
    public final void navigateToScreen(int i) {
        try {
            CalcHelpers calcHelpers = this.menuIds;
            Intent intent = null;
            // The branches are tested in order, so if two CalcHelpers fields held the same value,
            // the earlier target would win.
            if (i == calcHelpers.codeTwo) {
                intent = new Intent(this, MainActivity.class);
            } else if (i == calcHelpers.codeFour) {
                intent = new Intent(this, RacePredictorActivity.class);
            } else if (i == calcHelpers.codeThree) {
                intent = new Intent(this, ConverterActivity.class);
            } else if (i == calcHelpers.codeThirteen) {
                intent = new Intent(this, TrainingPacesActivity.class);
            } else if (i == calcHelpers.codeSeven) {
                intent = new Intent(this, PaceCalcActivity.class);
            }
            if (intent != null) {
                startActivity(intent);
            }
        } catch (Exception e) {
            // The failure is reported in a non-cancelable alert titled Exception, with the
            // exception's message, which may be null.
            String message = e.getMessage();
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(message).setCancelable(false).setPositiveButton("OK", new DialogButtonListener(16));
            AlertDialog create = builder.create();
            create.setTitle("Exception");
            create.show();
        }
    }

    public final void showTrainingPacesInfo() {
        // Logged under the same screen class as onResume but with the name Training Paces, which
        // sets the dialog view apart from the screen view.
        Bundle bundle = Bundles.of("screen_class", "TrainingActivity", "screen_name", "Training Paces");
        FirebaseAnalytics.getInstance(this).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Html.fromHtml turns the markup into styled text, so the bold, underlined headings show
        // as formatting instead of tags.
        builder.setMessage(Html.fromHtml("<p><b><u>Easy Pace:</u></b> Easy paced runs should be at a pace where you can carry on a conversation while running. </p> <p><b><u>Tempo Run:</u></b>This type of run is designed to help you run faster for longer periods and is especially useful training for long-distance races. Your tempo pace should be for 20-60 minutes at 80-90% of a recent 10k race pace or 25 - 30 seconds slower than your 5K pace.<p>Note - if you have not run a recent race, use the <b><u>Race Time Predictor</b></u> to estimate your time. </p><p><b><u>Speed Workouts:</u></b> Speed workouts are typically done in sets as a flat out sprint over short distances, usually on a track with a 2-3 minute break before you repeat. If you can do these with someone who is faster than you, they can help push you to maintain a fast pace.</p><p><b><u>Long Training Run Pace:</u></b> Long training runs are the foundation when training for distance races and should be run at a pace where you can carry on a conversation.</p><p><b><u>Long Training Races:</u></b> Long training races are an important element of training for your goal race. Unlike long training runs, long training races should be at race pace run at a steady, even pace for the entire race. Use the <b><u>Race Time Predictor</b></u> to estimate your time and pace.</p> ")).setCancelable(false).setPositiveButton("OK", new DialogButtonListener(17));
        AlertDialog create = builder.create();
        create.setTitle("Training Paces");
        create.show();
    }

    /**
     * Opens the address in whatever app handles VIEW. If none can, the exception is caught and
     * ignored, and the user sees nothing happen.
     */
    public final void openUrl(String str) {
        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(str));
            startActivity(intent);
        } catch (Exception e) {
            e.getMessage();
        }
    }
}
