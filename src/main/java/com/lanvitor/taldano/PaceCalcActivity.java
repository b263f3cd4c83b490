/*
 * Pace calculator screen: onCreate sets the layout, a scroll listener and the bottom navigation,
 * and onStart wires the calculate button and fills the units and distance spinners from string
 * arrays. Spinner choices and the calculation are handled by PaceSpinnerListener and ClickHandler,
 * both of which are given this activity. setDistance, setTime, setPace and showPace write into the
 * form fields and result views, and the public fields hold the selected units and distance between
 * calls. The menu and launchActivity open related calculators or web pages.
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
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.listeners.ClickHandler;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import app.util.Bundles;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lanvitor.taldano.ui.TrainingPacesActivity;

import format.DecimalFormatter;

import app.ui.CalcHelpers;
import app.ui.DialogButtonListener;
import app.ui.FocusClearListener;
import app.ui.PaceSpinnerListener;

import kotlinhelpers.Intrinsics;

import listeners.DelegateListener;

import app.util.ValueHolder;

public final class PaceCalcActivity extends AppCompatActivity {
    public static final int DEFAULT_INDEX = 0;
    public boolean scrollReady;
    public boolean distanceSelected;
    public final CalcHelpers calcHelpers = new CalcHelpers();
    public final String placeholderText = "Select Distance...";
    /**
     * Starts as the same prompt text as placeholderText; unlike that field it is not final and can
     * be replaced with the chosen distance.
     */
    public String selectedDistance = "Select Distance...";
    public final DecimalFormatter formatter = new DecimalFormatter();
    /** Pace unit from the units spinner: true per kilometre, false per mile. */
    public boolean unitsKm;
    /** Unit of the chosen distance: true kilometres (or metres), false miles (or yards). */
    public boolean distanceInKm;
    /** Parses the fields and converts between kilometres and miles for ClickHandler. */
    public final util.UnitConverter converter = new util.UnitConverter();
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pace_calc);
        ((ScrollView) findViewById(R.id.pace_calc_scrollviewid)).getViewTreeObserver().addOnScrollChangedListener(new FocusClearListener(4, this));
        setTitle(getResources().getString(R.string.title_pace_calc));
        View navView = this.findViewById(R.id.bottom_nav_view);
        Intrinsics.checkNotNullExpressionValue("findViewById<BottomNavig…ew>(R.id.bottom_nav_view)", navView);
        ((BottomNavigationView) navView).setOnItemSelectedListener(new DelegateListener(24, this));
    }
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.top_runner_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter("item", item);
        String url;
        // Calculator items go through launchActivity with a calcHelpers code; analytics are logged
        // only for the trail item.
        switch (item.getItemId()) {
            case R.id.action_help:
                url = "https://www.trainerapps.example/pace-calculator.htm";
                openUrl(url);
                return true;
            case R.id.action_converter:
                launchActivity(this.calcHelpers.codeThree);
                return true;
            case R.id.action_activity_time_predictor:
                launchActivity(this.calcHelpers.codeFour);
                return true;
            case R.id.action_activity_pace_calc:
                // codeSeven is not among the codes launchActivity tests, so this item opens
                // nothing unless its value equals one of those codes.
                launchActivity(this.calcHelpers.codeSeven);
                return true;
            case R.id.action_activity_training:
                launchActivity(this.calcHelpers.codeThirteen);
                return true;
            case R.id.action_trail_explorer:
                Bundle bundle = Bundles.of("screen_class", "PaceCalcActivity", "screen_name", "Trail Explorer");
                FirebaseAnalytics.getInstance(this).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
                url = "https://trainerapps.example/trail_explorer.htm";
                openUrl(url);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
    @Override
    public final void onResume() {
        super.onResume();
        // A SCREEN_VIEW event is logged each time the screen comes back to the foreground, not
        // only on first display.
        Bundle bundle = Bundles.of("screen_class", "PaceCalcActivity", "screen_name", "Pace Calc");
        FirebaseAnalytics.getInstance(this).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
    }
    @Override
    public final void onStart() {
        super.onStart();
        // Everything here runs in onStart, so each return from the background builds new adapters
        // and listeners for the button and both spinners.
        View button = findViewById(R.id.CalcPaceButton);
        Intrinsics.checkNotNullExpressionValue("findViewById(R.id.CalcPaceButton)", button);
        ((Button) button).setOnClickListener(new ClickHandler(4, this));

        View spinner = findViewById(R.id.units_spinner);
        Intrinsics.checkNotNullExpressionValue("findViewById(R.id.units_spinner)", spinner);
        Spinner unitsSpinner = (Spinner) spinner;

        // The holder wraps the array so the same object reaches both the adapter and
        // PaceSpinnerListener; the listener's last argument is 0 for the units spinner and 1 for
        // the distance spinner.
        ValueHolder units = new ValueHolder();
        String[] unitsArray = getResources().getStringArray(R.array.Units_Spinner);
        Intrinsics.checkNotNullExpressionValue("resources.getStringArray(R.array.Units_Spinner)", unitsArray);
        units.value = unitsArray;

        ArrayAdapter<Object> unitsAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, (Object[]) units.value);
        unitsSpinner.setAdapter(unitsAdapter);
        unitsSpinner.setOnItemSelectedListener(new PaceSpinnerListener(units, this, 0));

        View distView = findViewById(R.id.distance_spinner);
        Intrinsics.checkNotNullExpressionValue("findViewById(R.id.distance_spinner)", distView);
        Spinner distanceSpinner = (Spinner) distView;

        ValueHolder distances = new ValueHolder();
        String[] distArray = getResources().getStringArray(R.array.RaceDistances_Array);
        Intrinsics.checkNotNullExpressionValue("resources.getStringArray…rray.RaceDistances_Array)", distArray);
        distances.value = distArray;

        ArrayAdapter<Object> distanceAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, (Object[]) distances.value);
        distanceSpinner.setAdapter(distanceAdapter);
        distanceSpinner.setOnItemSelectedListener(new PaceSpinnerListener(distances, this, 1));
    }
    /**
     * Only four codes open a screen; any other code returns without doing anything, and a failure
     * to start is shown in an alert.
     */
    public final void launchActivity(int calcType) {
        try {
            Intent intent;
            if (calcType == this.calcHelpers.codeTwo) {
                intent = new Intent(this, MainActivity.class);
            } else if (calcType == this.calcHelpers.codeThirteen) {
                intent = new Intent(this, TrainingPacesActivity.class);
            } else if (calcType == this.calcHelpers.codeFour) {
                intent = new Intent(this, RacePredictorActivity.class);
            } else if (calcType == this.calcHelpers.codeThree) {
                intent = new Intent(this, ConverterActivity.class);
            } else {
                return;
            }
            startActivity(intent);
        } catch (Exception e) {
            showAlert("Exception", e.getMessage());
        }
    }
    /**
     * Writes the text into the distance field; any failure is shown through showAlert.
     */
    public final void setDistance(String distance) {
        try {
            View distanceField = findViewById(R.id.distanceInput);
            Intrinsics.checkNotNullExpressionValue("findViewById(R.id.distanceInput)", distanceField);
            ((TextView) distanceField).setText(distance);
        } catch (Exception ex) {
            showAlert("Exception", ex.getMessage());
        }
    }
    /**
     * Unlike the other setters there is no try here. Values are written as plain numbers, so 5
     * minutes shows as "5", not "05".
     */
    public final void setTime(long hours, long mins, long secs) {
        View hoursField = findViewById(R.id.Time_HoursInput);
        Intrinsics.checkNotNullExpressionValue("findViewById(R.id.Time_HoursInput)", hoursField);
        ((EditText) hoursField).setText(String.valueOf(hours));
        View minsField = findViewById(R.id.Time_MinsInput);
        Intrinsics.checkNotNullExpressionValue("findViewById(R.id.Time_MinsInput)", minsField);
        ((EditText) minsField).setText(String.valueOf(mins));
        View secsField = findViewById(R.id.Time_SecsInput);
        Intrinsics.checkNotNullExpressionValue("findViewById(R.id.Time_SecsInput)", secsField);
        ((EditText) secsField).setText(String.valueOf(secs));
    }
    /**
     * Zero or negative time skips the update and leaves earlier speeds on screen. Example: 1800 s
     * with 5 km and 3.1 miles is 0.5 h, giving 10 KPH and 6.2 MPH before DecimalFormatter.format
     * with 2 and the unit suffix.
     */
    public final void showPace(double tot_time, double kilometers, double miles) {
        // Total time is in seconds; speeds are per hour
        if (tot_time / 3600 > 0) {
            try {
                View mphField = findViewById(R.id.Pace_MPH);
                Intrinsics.checkNotNullExpressionValue("findViewById(R.id.Pace_MPH)", mphField);
                TextView mphText = (TextView) mphField;
                double mph = miles / (tot_time / 3600);
                mphText.setText(DecimalFormatter.format(mph, 2).concat(" MPH"));
                View kphField = findViewById(R.id.Pace_KPH);
                Intrinsics.checkNotNullExpressionValue("findViewById(R.id.Pace_KPH)", kphField);
                TextView kphText = (TextView) kphField;
                double kph = kilometers / (tot_time / 3600);
                kphText.setText(DecimalFormatter.format(kph, 2).concat(" KPH"));
            } catch (Exception ex) {
                showAlert("Exception", ex.getMessage());
            }
        }
    }
    /**
     * pace_min is checked for null, while pace_sec is passed to setText without a check.
     */
    public final void setPace(String pace_min, String pace_sec) {
        Intrinsics.checkNotNullParameter("pace_min", pace_min);
        try {
            View minsField = findViewById(R.id.Pace_MinsInput);
            Intrinsics.checkNotNullExpressionValue("findViewById(R.id.Pace_MinsInput)", minsField);
            ((TextView) minsField).setText(pace_min);
            View secsField = findViewById(R.id.Pace_SecsInput);
            Intrinsics.checkNotNullExpressionValue("findViewById(R.id.Pace_SecsInput)", secsField);
            ((TextView) secsField).setText(pace_sec);
        } catch (Exception e) {
            showAlert("Exception", e.getMessage());
        }
    }
    /**
     * Cannot be cancelled, so only OK closes it. Callers use it from their catch blocks, and it
     * has no try of its own.
     */
    public final void showAlert(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message)
                .setCancelable(false)
                .setPositiveButton("OK", new DialogButtonListener(8));
        AlertDialog alert = builder.create();
        alert.setTitle(title);
        alert.show();
    }
    /**
     * Unlike MainActivity.openUrl there is no null check on url. A failure to open it is shown in
     * an alert.
     */
    public final void openUrl(String url) {
        try {
            // The URL is parsed as given; a string no app can open makes startActivity throw, and
            // that message appears in the alert.
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(url));
            startActivity(intent);
        } catch (Exception e) {
            showAlert("Exception", e.getMessage());
        }
    }
}
