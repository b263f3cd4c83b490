/*
 * Runs the units converter screen and its liter-based volume conversion. onCreate inflates the
 * layout, clears focus on scroll, wires the bottom navigation and gives four image buttons
 * ConverterClickListener instances tagged 0 to 3, matching the distance, volume, weight and
 * temperature button ids. convertToUnits maps an amount in liters to a named output unit, rounds
 * it to three decimals through UnitConverter.formatDecimals and parses the text back to a double.
 * An unknown output unit or any exception during the conversion is reported through showAlert, and
 * the method then returns 0.0. onResume reports a screen view through logScreenView.
 */
package com.lanvitor.taldano;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ScrollView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import app.util.Bundles;
import com.google.firebase.analytics.FirebaseAnalytics;

import androidx.appcompat.app.AppCompatActivity;

import navigation.BottomNavListener;

import util.UnitConverter;

import app.ui.CalcHelpers;
import app.ui.ConverterClickListener;
import app.ui.DialogButtonListener;
import app.ui.FocusClearListener;

public final class ConverterActivity extends AppCompatActivity {
    public final CalcHelpers inputHelper = new CalcHelpers();
    public final UnitConverter converter = new UnitConverter();


    public static final int defaultFlag=0;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_converter);

        ((ScrollView) findViewById(R.id.metric_convert_scrollviewid)).getViewTreeObserver().addOnScrollChangedListener(new FocusClearListener(2, this));

        setTitle(getResources().getString(R.string.title_converter));

        final View findViewById2 = findViewById(R.id.bottom_nav_view);
        ((BottomNavigationView) findViewById2).setOnItemSelectedListener(new BottomNavListener(21, this));

        ImageButton mapButton = (ImageButton) findViewById(R.id.CalcDistanceButton);
        mapButton.setOnClickListener(new ConverterClickListener(this, 0));
        ImageButton volumeButton = (ImageButton) findViewById(R.id.CalcVolumeButton);
        volumeButton.setOnClickListener(new ConverterClickListener(this, 1));
        ImageButton weightButton = (ImageButton) findViewById(R.id.CalcWeightButton);
        weightButton.setOnClickListener(new ConverterClickListener(this, 2));
        ImageButton tempButton = (ImageButton) findViewById(R.id.CalcTempButton);
        tempButton.setOnClickListener(new ConverterClickListener(this, 3));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // This name is the screen_name value; logScreenView adds the fixed screen_class.
        String screenName = "Units Converter";
        logScreenView(screenName);
    }

    public final void showAlert(final String s, final String s2) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(s2).setCancelable(false).setPositiveButton("OK", new DialogButtonListener(4));
        final AlertDialog create = builder.create();
        create.setTitle(s);
        create.show();
    }

    /**
     * The error message includes both unit names, so the failing pair can be seen in the dialog
     * titled Error.
     */
    public final void showConversionError(String input_units, String output_units) {
        String error = "Oops - invalid conversion combination. Please contact support@company.example (" + input_units + "," + output_units + ")";
        showAlert("Error", error);
    }

    // Converts an amount in liters to the given output unit, rounded to three decimals.
    public final double convertToUnits(final double input_amount, String input_units, String output_units) {
        // Starting from the input means a Liter output skips every branch and only the rounding is
        // applied, so 1.23456 L returns 1.235.
        double resultValue = input_amount;
        try {
            if (!output_units.equals("Liter")) {
                if (output_units.equals("MilliLiter")) {
                    // Tablespoon and teaspoon first convert to milliliters and then divide by
                    // milliliters per spoon, so 1 L gives about 67.628 tablespoons and 202.884
                    // teaspoons.
                    resultValue = input_amount * 1000;
                } else if (output_units.equals("Tablespoon")) {
                    resultValue =  (input_amount * 1000)/14.786765;
                } else if (output_units.equals("Teaspoon")) {
                    resultValue =  (input_amount * 1000)/4.928922;
                } else if (output_units.equals("UK Cup")) {
                    // The UK units use fixed factors per liter, so 1 L gives 3.521 UK cups, about
                    // 1.76 pints, 0.88 quarts and 0.22 gallons.
                    resultValue = input_amount * 3.521;
                } else if (output_units.equals("UK Pint")) {
                    resultValue = input_amount * 1.759754;
                } else if (output_units.equals("UK Fluid Ounce")) {
                    // Milliliters times 0.0351951, so 1 L gives about 35.195 UK fluid ounces.
                    resultValue = (input_amount * 1000) * .0351951;
                } else if (output_units.equals("UK Quart")) {
                    resultValue = input_amount * .879877;
                } else if (output_units.equals("UK Gallon")) {
                    resultValue = input_amount * .22;
                } else if (output_units.equals("Fifth")) {
                    resultValue = input_amount * 1.321;
                } else if (output_units.equals("US Gallon")) {
                    // All US units derive from 3.785411784 L per gallon, then 4 quarts, 2 pints,
                    // 2 cups and 8 fluid ounces at each step down. For example, 1 L gives about
                    // 0.264 gal, 1.057 qt, 2.113 pt, 4.227 cups and 33.814 fl oz.
                    resultValue = input_amount/3.785411784;
                } else if (output_units.equals("US Quart")) {
                    resultValue = (input_amount/3.785411784) * 4;
                } else if (output_units.equals("US Pint")) {
                    resultValue = (input_amount/3.785411784) * 4 * 2;
                } else if (output_units.equals("US Cup")) {
                    resultValue = (input_amount/3.785411784) * 4 * 2 * 2;
                } else if (output_units.equals("US Fluid Ounce")) {
                    resultValue = ((input_amount/3.785411784) * 4 * 2 * 2) * 8;
                } else {
                    // Any name not matched above shows the error alert and returns 0.0 right away,
                    // before the rounding step runs.
                    showConversionError(input_units, output_units);
                    return 0.0;
                }
            }

            // The value is rounded by formatting it to three decimals and parsing the string back;
            // any exception from this parse or from the branches above goes to the catch block.
            String sResult = UnitConverter.formatDecimals(resultValue, 3);
            return Double.parseDouble(sResult);
        } catch (Exception ex) {
            // After the alert the method falls through and returns 0.0.
            showAlert("Exception", ex.getMessage());
        }

        return 0.0;
    }

    /**
     * Logs a screen_view event with the fixed screen_class UnitsConverterActivity and the given
     * screen name.
     */
    public final void logScreenView(String screenName) {
        Bundle screenInfo = Bundles.of("screen_class", "UnitsConverterActivity", "screen_name", screenName);
        // Obtain the FirebaseAnalytics instance.
        FirebaseAnalytics f = FirebaseAnalytics.getInstance(this);
        f.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, screenInfo);
    }

}
