/*
 * Runs the calorie calculator screen. onCreate inflates the layout, clears focus on scroll, wires
 * the bottom navigation and gives the metric and imperial radio buttons CalorieUnitToggleListener
 * instances tagged 0 and 1, which share the height and weight input views. onStart fills the
 * activity spinner and attaches the info and calculate click listeners, and onResume logs a
 * Firebase Analytics screen-view event. Every listener is handed this activity, so its public
 * fields isMetric and selectedActivity and its showAlert method are the state they are given
 * access to.
 */
package com.lanvitor.taldano;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.Spinner;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import app.util.Bundles;
import com.google.firebase.analytics.FirebaseAnalytics;

import androidx.appcompat.app.AppCompatActivity;

import navigation.BottomNavListener;

import app.util.ValueHolder;

import util.UnitConverter;

import app.ui.CalcClickListener;
import app.ui.CalcHelpers;
import app.ui.CalorieInfoClickListener;
import app.ui.CalorieUnitToggleListener;
import app.ui.DialogButtonListener;
import app.ui.FocusClearListener;
import app.ui.SpinnerSelectionListener;

public final class CalorieCalcActivity extends AppCompatActivity {
    /**
     * This class never assigns it, so it is still false when onCreate sets the first input hints.
     */
    public boolean isMetric;
    public final String defaultActivity = "Select Activity...";
    /**
     * Starts as the placeholder prompt defaultActivity, so while it still equals defaultActivity
     * the value is the prompt and not an activity from the list.
     */
    public String selectedActivity = defaultActivity;
    public final CalcHelpers inputHelper = new CalcHelpers();

    public CalorieCalcActivity() {

    }

    public static final int defaultFlag = 0;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calorie_calc);

        ((ScrollView) findViewById(R.id.calc_calc_scrollviewid)).getViewTreeObserver().addOnScrollChangedListener(new FocusClearListener(1, this));

        setTitle(getResources().getString(R.string.title_calorie_calc));

        final View findViewById = findViewById(R.id.bottom_nav_view);
        ((BottomNavigationView) findViewById).setOnItemSelectedListener(new BottomNavListener(20, this));

        // The height field and both radio buttons are stored in ValueHolder.value before being
        // passed to the toggle listeners, while the inches and weight fields are passed directly.
        ValueHolder heightView = new ValueHolder();
        heightView.value = findViewById(R.id.heightInput);
        EditText heightInchesView = (EditText) findViewById(R.id.heightInchesInput);
        EditText weightInputView = (EditText) findViewById(R.id.weightInput);
        final View valueMetricRB = findViewById(R.id.MetricRB);
        ValueHolder metricValue = new ValueHolder();
        metricValue.value = ((RadioButton) valueMetricRB);

        final View valueImperialRB = findViewById(R.id.ImperialRB);
        ValueHolder imperialValue = new ValueHolder();
        imperialValue.value = ((RadioButton) valueImperialRB);

        // Hints are set once from the current isMetric before any toggle listener is attached, so
        // the first layout shows the hints for the starting unit system.
        CalcHelpers.setHeightHints(((EditText) heightView.value), heightInchesView, isMetric, true);
        CalcHelpers.setWeightHint(weightInputView, isMetric);
        ((RadioButton) metricValue.value).setOnClickListener(new CalorieUnitToggleListener(this, metricValue, heightView, heightInchesView, weightInputView, 0));
        ((RadioButton) imperialValue.value).setOnClickListener(new CalorieUnitToggleListener(this, imperialValue, heightView, heightInchesView, weightInputView, 1));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The screen_class and screen_name pairs go into the bundle that is logged as the
        // screen_view event.
        Bundle screenInfo = Bundles.of("screen_class", "CalorieCalcActivity", "screen_name", "Calorie Calc");
        // Obtain the FirebaseAnalytics instance.
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, screenInfo);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // onStart runs each time the screen returns to the foreground, so the unit converter, spinner
        // adapter and click listeners are rebuilt every time rather than once in onCreate.
        UnitConverter converter = new UnitConverter();
        final View findViewById = findViewById(R.id.activity_spinner);
        Spinner testspinner = (Spinner) findViewById;

        // The string array is placed in activityInfo so the same array backs both the adapter and
        // the selection listener, keeping spinner positions and strings aligned.
        ValueHolder activityInfo = new ValueHolder();
        String[] activities = getResources().getStringArray(R.array.CalorieActivities);
        activityInfo.value = activities;

        testspinner.setAdapter(new ArrayAdapter(this, android.R.layout.simple_spinner_item, (String[]) activityInfo.value));
        testspinner.setOnItemSelectedListener(new SpinnerSelectionListener(activityInfo, this, 0));

        ((ImageView) findViewById(R.id.Spinner_InfoImageView)).setOnClickListener(new CalorieInfoClickListener(this, 0));
        ((ImageView) findViewById(R.id.CalcBut_InfoImageView)).setOnClickListener(new CalorieInfoClickListener(this, 1));

        final View findViewById4 = findViewById(R.id.CalorieCalcBut);
        ((Button) findViewById4).setOnClickListener(new CalcClickListener(this, converter, 0));
    }

    /**
     * s is the dialog title and s2 the message; because the dialog is not cancelable it closes
     * only through its OK button, whose listener is DialogButtonListener(2).
     */
    public final void showAlert(final String s, final String s2) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(s2).setCancelable(false).setPositiveButton("OK", new DialogButtonListener(2));
        final AlertDialog create = builder.create();
        create.setTitle(s);
        create.show();
    }

}
