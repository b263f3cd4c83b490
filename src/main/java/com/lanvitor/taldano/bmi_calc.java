/*
 * Runs the BMI calculator screen, which takes height, with a second inches field, and weight.
 * Metric and imperial radio buttons switch the input units, and a CalcButtonListener runs the
 * calculation. onStart builds one BooleanRef and several ValueHolders and passes the same objects
 * to both unit radio listeners and the calculate listener, so they share one unit flag and one
 * weight field. The top menu maps items to CalcHelpers codes, which openScreen turns into chart,
 * calculator and converter launches. onResume logs a screen_view and, once per instance, may offer
 * a newsletter dialog depending on a stored preference.
 */
package com.lanvitor.taldano;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.ScrollView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import app.util.Bundles;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lanvitor.taldano.ui.BMIChartActivity;
import com.lanvitor.taldano.ui.BodyFatChartActivity;
import com.lanvitor.taldano.ui.WeightLossChartActivity;

import androidx.appcompat.app.AppCompatActivity;

import nav.NavSelectionListener;

import app.util.BooleanRef;
import app.util.ValueHolder;

import handlers.DialogResultHandler;

import ads.AdManager;

import app.ui.FocusClearListener;
import app.ui.BmiUnitToggleListener;
import app.ui.CalcButtonListener;
import app.ui.CalcHelpers;
import app.ui.DialogButtonListener;
import app.ui.PreferenceStore;

import taldano.listeners.NewsletterDialog;

import app.ui.listeners.ClickHandler;

public final class bmi_calc extends AppCompatActivity {
    public static final int NO_SELECTION = 0;
    public final AdManager userInputs = new AdManager();
    /**
     * Built during field initialisation with this activity, before onCreate runs; onResume reads
     * the registration flag through it.
     */
    public final PreferenceStore preferences = new PreferenceStore(this);
    public final CalcHelpers screenIds = new CalcHelpers();
    /**
     * Starts false for every new instance and is not stored, so a recreated activity can offer the
     * newsletter again.
     */
    public boolean newsletterShown;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_bmi_calc);
        ((ScrollView) findViewById(R.id.bmicalc_scrollviewid)).getViewTreeObserver().addOnScrollChangedListener(new FocusClearListener(7, this));
        setTitle(getResources().getString(R.string.title_bmi_Calculator));
        View findViewById = findViewById(R.id.bottom_nav_view);
        ((BottomNavigationView) findViewById).setOnItemSelectedListener(new NavSelectionListener(27, this));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.top_weightloss_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        if (itemId == R.id.action_help) {
            // Help opens the page through openUrl, which drops any launch failure.
            openUrl("https://runhelp.example/bmi-calculator.htm");
            return true;
        } else {
            int i;
            if (itemId == R.id.action_weight) {
                i = this.screenIds.codeTwelve;
            } else if (itemId == R.id.action_bodyfat_calc) {
                i = this.screenIds.codeFive;
            } else if (itemId == R.id.action_bodyfat_chart) {
                i = this.screenIds.codeEleven;
            } else if (itemId == R.id.action_bmi_calc) {
                i = this.screenIds.codeEight;
            } else if (itemId == R.id.action_bmi_chart) {
                i = this.screenIds.codeTen;
            } else if (itemId == R.id.action_converter) {
                i = this.screenIds.codeThree;
            } else {
                return super.onOptionsItemSelected(menuItem);
            }
            // Unlike the race predictor screen, handled items return true here instead of the
            // superclass result. action_bmi_calc maps to codeEight, whose branch starts this same
            // class.
            openScreen(i);
            return true;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        Bundle bundle = Bundles.of("screen_class", "BMICalcActivity", "screen_name", "BMI Calc");
        FirebaseAnalytics.getInstance(this).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
        // Offer the newsletter once per activity instance unless the stored flag says "Y".
        if (!this.newsletterShown) {
            // Set before the preference check, so the preference is not read again in this
            // instance whatever it holds.
            this.newsletterShown = true;
            PreferenceStore preferenceStore = this.preferences;
            String preference = preferenceStore.getPreference(preferenceStore.registeredKey);
            // A null preference shows nothing; any non-null value that is not exactly "Y" shows
            // the dialog.
            if (preference != null && (preference.length() == 0 || !preference.equals("Y"))) {
                NewsletterDialog newsletterDialog = new NewsletterDialog();
                Bundle bundle2 = new Bundle();
                bundle2.putString("dlgTitle", getString(R.string.Register));
                bundle2.putString("dlgMsg", "Would you like to register for our free Newsletter for tips, product annoucements and more?");
                newsletterDialog.setArguments(bundle2);
                // The title and message travel as fragment arguments under dlgTitle and dlgMsg;
                // the result goes to a DialogResultHandler holding this activity.
                newsletterDialog.callback = new DialogResultHandler(5, this);
                newsletterDialog.show(getSupportFragmentManager(), "FilterLocations");
            }
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // One BooleanRef holds the unit choice for this start; its starting value sets the first
        // weight and height hints before any radio button is tapped.
        BooleanRef booleanRef = new BooleanRef();
        View findViewById = findViewById(R.id.heightInput);
        EditText editText = (EditText) findViewById;
        View findViewById2 = findViewById(R.id.heightInchesInput);
        EditText editText2 = (EditText) findViewById2;
        // The weight field is wrapped in a ValueHolder rather than passed directly, and the same
        // holder goes to both radio listeners and to the calculate listener.
        ValueHolder valueHolder = new ValueHolder();
        View findViewById3 = findViewById(R.id.weightInput);
        valueHolder.value = (EditText) findViewById3;
        boolean isMetric = booleanRef.value;
        CalcHelpers.setWeightHint((EditText) valueHolder.value, isMetric);
        CalcHelpers.setHeightHints(editText, editText2, booleanRef.value, false);
        ValueHolder valueHolder2 = new ValueHolder();
        View findViewById4 = findViewById(R.id.MetricRB);
        valueHolder2.value = (RadioButton) findViewById4;
        ((RadioButton) valueHolder2.value).setOnClickListener(new BmiUnitToggleListener(booleanRef, valueHolder2, this, valueHolder, editText, editText2, 0));
        ValueHolder valueHolder3 = new ValueHolder();
        View findViewById5 = findViewById(R.id.ImperialRB);
        valueHolder3.value = (RadioButton) findViewById5;
        ((RadioButton) valueHolder3.value).setOnClickListener(new BmiUnitToggleListener(booleanRef, valueHolder3, this, valueHolder, editText, editText2, 1));
        View findViewById6 = findViewById(R.id.BMIChartButton);
        ((Button) findViewById6).setOnClickListener(new ClickHandler(5, this));
        View findViewById7 = findViewById(R.id.CalcBMIButton);
        ((Button) findViewById7).setOnClickListener(new CalcButtonListener(this, editText, booleanRef, editText2, valueHolder));
    }

    public final void openScreen(int i) {
        // Codes are checked in order and the first match is started; a code with no branch returns
        // without starting anything, and launch failures go to showErrorDialog.
        try {
            Intent intent;
            CalcHelpers calcHelpers = this.screenIds;
            if (i == calcHelpers.codeTwo) {
                intent = new Intent(this, MainActivity.class);
            } else if (i == calcHelpers.codeTwelve) {
                intent = new Intent(this, WeightLossChartActivity.class);
            } else if (i == calcHelpers.codeEight) {
                intent = new Intent(this, bmi_calc.class);
            } else if (i == calcHelpers.codeTen) {
                intent = new Intent(this, BMIChartActivity.class);
            } else if (i == calcHelpers.codeThree) {
                intent = new Intent(this, ConverterActivity.class);
            } else if (i == calcHelpers.codeFive) {
                intent = new Intent(this, BodyFatCalc.class);
            } else if (i == calcHelpers.codeEleven) {
                intent = new Intent(this, BodyFatChartActivity.class);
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

    public final void showErrorDialog(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Not cancelable, so only OK closes it.
        builder.setMessage(message).setCancelable(false).setPositiveButton("OK", new DialogButtonListener(13));
        AlertDialog create = builder.create();
        create.setTitle(title);
        create.show();
    }

    public final void openUrl(String str) {
        try {
            // Failures such as no app able to view the URL are caught and ignored, so the user
            // sees nothing.
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(str));
            startActivity(intent);
        } catch (Exception e1) {
            e1.getMessage();
        }
    }
}
