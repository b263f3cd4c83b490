/*
 * Runs the race-time prediction screen: it sets the layout, a scroll listener, bottom navigation,
 * the top menu and two distance spinners, and logs a Firebase screen_view on every resume. onStart
 * attaches click listeners to the info icon and the predict button. It also fills both spinners
 * from the same RaceDistances_Array resource. Menu choices become CalcHelpers codes, and
 * openScreen maps those codes to activity intents. Failures in openScreen or setTextById are shown
 * through showErrorDialog. convertToKm is a static helper that needs no instance.
 */
package com.lanvitor.taldano;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import app.util.Bundles;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lanvitor.taldano.ui.TrainingPacesActivity;

import androidx.appcompat.app.AppCompatActivity;

import nav.NavSelectionListener;

import app.ui.FocusClearListener;
import app.ui.RacePredictorClickListener;
import app.ui.UnitSpinnerListener;
import app.ui.CalcHelpers;
import app.ui.DialogButtonListener;

public final class RacePredictorActivity extends AppCompatActivity {
    public static final int NO_SELECTION = 0;
    /**
     * Supplies the integer screen codes compared in onOptionsItemSelected and openScreen; only
     * matching against its fields matters, not their values.
     */
    public final CalcHelpers screenIds = new CalcHelpers();
    /**
     * Both selection strings start equal to placeholderText, set in the constructor, until
     * something else assigns them.
     */
    public String selectedDistance;
    public String predictDistanceText;
    public final String placeholderText;

    public RacePredictorActivity() {
        // placeholderText is assigned first because the two fields below copy its value.
        placeholderText = "Select Distance...";
        selectedDistance = placeholderText;
        predictDistanceText = placeholderText;
    }

    // Converts a distance given in the named unit or race to kilometers; unknown units give 0.
    public static double convertToKm(String distanceUnit, double distance) {
        // Race names measured in kilometres, and plain Kilometers, return distance unchanged; it
        // is not replaced by the race length, so 1 with "10 KM" stays 1. A null distanceUnit
        // throws NullPointerException on the first equals.
        if (distanceUnit.equals("5 KM") || distanceUnit.equals("10 KM") || distanceUnit.equals("15 KM") || distanceUnit.equals("Kilometers")) {
            return distance;
        }
        if (distanceUnit.equals("5 Miles") || distanceUnit.equals("10 Miles") || distanceUnit.equals("1/2 Marathon") || distanceUnit.equals("Marathon") || distanceUnit.equals("Miles")) {
            // Miles and mile-based races scale by 1.609344 km per mile, e.g. 3 Miles becomes
            // 4.828032.
            distance *= 1.609344;
        } else if (distanceUnit.equals("Meters")) {
            distance /= (double) 1000;
        } else if (distanceUnit.equals("Yards")) {
            // Yards go to miles first, at 1760 per mile, then to kilometres: 1760 yards gives 1,
            // then 1.609344.
            distance /= (double) 1760;
            distance *= 1.609344;
        } else {
            distance = 0.0;
        }
        return distance;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_race_predictor);
        ((ScrollView) findViewById(R.id.race_predict_scrollviewid)).getViewTreeObserver().addOnScrollChangedListener(new FocusClearListener(5, this));
        setTitle(getResources().getString(R.string.title_time_predictor));
        View findViewById = findViewById(R.id.bottom_nav_view);
        ((BottomNavigationView) findViewById).setOnItemSelectedListener(new NavSelectionListener(25, this));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.top_runner_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Help and training return true directly; the other handled items open their screen and
        // then still return the superclass result.
        int itemId = menuItem.getItemId();
        if (itemId == R.id.action_help) {
            // Any failure to open the help link, such as no app able to view a URL, is caught and
            // dropped, so the tap does nothing visible.
            try {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("https://www.runhelp.example/pace-calculator.htm"));
                startActivity(intent);
            } catch (Exception e1) {
                e1.getMessage();
            }
            return true;
        } else if (itemId == R.id.action_activity_training) {
            openScreen(this.screenIds.codeThirteen);
            return true;
        } else {
            int i;
            if (itemId == R.id.action_activity_time_predictor) {
                i = this.screenIds.codeFour;
            } else if (itemId == R.id.action_activity_pace_calc) {
                i = this.screenIds.codeSeven;
            } else if (itemId == R.id.action_converter) {
                i = this.screenIds.codeThree;
            } else {
                return super.onOptionsItemSelected(menuItem);
            }
            openScreen(i);
            return super.onOptionsItemSelected(menuItem);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Logged on every resume, so coming back to this screen from another one records a new
        // screen_view.
        Bundle bundle = Bundles.of("screen_class", "RacePredictorActivity", "screen_name", "Race Predictor");
        FirebaseAnalytics.getInstance(this).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
    }

    @Override
    public final void onStart() {
        super.onStart();
        View findViewById = findViewById(R.id.predict_InfoImageView);
        ((ImageView) findViewById).setOnClickListener(new RacePredictorClickListener(this, 0));
        View findViewById2 = findViewById(R.id.PredictTimeButton);
        ((Button) findViewById2).setOnClickListener(new RacePredictorClickListener(this, 1));
        String[] stringArray = getResources().getStringArray(R.array.RaceDistances_Array);
        View findViewById3 = findViewById(R.id.distance_spinner);
        Spinner spinner = (Spinner) findViewById3;
        // Each spinner gets its own adapter over the same string array; each listener also
        // receives that array, with 0 for the distance spinner and 1 for the predict-distance
        // spinner.
        spinner.setAdapter(new ArrayAdapter(this, android.R.layout.simple_spinner_item, stringArray));
        spinner.setOnItemSelectedListener(new UnitSpinnerListener(stringArray, this, 0));
        View findViewById4 = findViewById(R.id.predict_distance_spinner);
        Spinner spinner2 = (Spinner) findViewById4;
        spinner2.setAdapter(new ArrayAdapter(this, android.R.layout.simple_spinner_item, stringArray));
        spinner2.setOnItemSelectedListener(new UnitSpinnerListener(stringArray, this, 1));
    }

    public final void openScreen(int i) {
        // Maps a screen code to an activity. A code with no branch returns without starting
        // anything, and a launch failure is shown in an error dialog.
        try {
            Intent intent;
            CalcHelpers calcHelpers = this.screenIds;
            if (i == calcHelpers.codeTwo) {
                intent = new Intent(this, MainActivity.class);
            } else if (i == calcHelpers.codeSeven) {
                intent = new Intent(this, PaceCalcActivity.class);
            } else if (i == calcHelpers.codeThirteen) {
                intent = new Intent(this, TrainingPacesActivity.class);
            } else if (i != calcHelpers.codeThree) {
                return;
            } else {
                intent = new Intent(this, ConverterActivity.class);
            }
            startActivity(intent);
        } catch (Exception e1) {
            showErrorDialog("Exception", e1.getMessage());
        }
    }

    public final void setTextById(String text, int id) {
        // A missing id makes findViewById return null, so setText throws NullPointerException; a
        // view that is not a TextView throws ClassCastException. Either one ends in the error
        // dialog with the exception message.
        try {
            View findViewById = findViewById(id);
            ((TextView) findViewById).setText(text);
        } catch (Exception e1) {
            showErrorDialog("Exception", e1.getMessage());
        }
    }

    public final void showErrorDialog(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Not cancelable, so back or an outside tap does not dismiss it; only the OK button does.
        builder.setMessage(message).setCancelable(false).setPositiveButton("OK", new DialogButtonListener(9));
        AlertDialog create = builder.create();
        create.setTitle(title);
        create.show();
    }
}
