/*
 * Runs the user-input hub screen, with buttons for weight entry, a body-fat calculator and a BMI
 * calculator. onCreate sets the layout, a scroll listener and bottom navigation. onStart gives
 * each of nine buttons and icons a HelpClickListener carrying its own index from 0 to 8, three per
 * feature. openScreen turns a CalcHelpers code into an activity launch, showWeightDialog opens an
 * EnterWeightDialog fragment, and showErrorDialog and showHtmlDialog show OK-only alerts. Each
 * resume and each opening of the weight dialog logs a Firebase screen_view.
 */
package com.lanvitor.taldano;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;

import callbacks.DashboardTextUpdater;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import app.util.Bundles;
import com.google.firebase.analytics.FirebaseAnalytics;

import androidx.appcompat.app.AppCompatActivity;

import nav.NavSelectionListener;

import app.util.ValueHolder;

import ads.AdManager;

import app.ui.FocusClearListener;
import app.ui.HelpClickListener;
import app.ui.CalcHelpers;
import app.ui.DialogButtonListener;

import taldano.listeners.EnterWeightDialog;

public final class UserInputsActivity extends AppCompatActivity {
    public static final int NO_SELECTION = 0;
    public final AdManager userInputs = new AdManager();
    public final CalcHelpers screenIds = new CalcHelpers();

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_user_inputs);
        ((ScrollView) findViewById(R.id.user_input_scrollviewid)).getViewTreeObserver().addOnScrollChangedListener(new FocusClearListener(6, this));
        setTitle(getResources().getString(R.string.title_user_input));
        View findViewById = findViewById(R.id.bottom_nav_view);
        ((BottomNavigationView) findViewById).setOnItemSelectedListener(new NavSelectionListener(26, this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The same screen_class value is reused by showWeightDialog, so both events share one
        // class value with different screen names.
        Bundle bundle = Bundles.of("screen_class", "UserInputActivity", "screen_name", "User Input");
        FirebaseAnalytics.getInstance(this).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Listeners are rebuilt on every start; the index passed with this is the only thing that
        // tells the nine HelpClickListener instances apart.
        View findViewById = findViewById(R.id.WeightBut);
        ((Button) findViewById).setOnClickListener(new HelpClickListener(this, 0));
        View findViewById2 = findViewById(R.id.Weight_Icon);
        ((ImageView) findViewById2).setOnClickListener(new HelpClickListener(this, 1));
        View findViewById3 = findViewById(R.id.Weight_InfoImageView);
        ((ImageView) findViewById3).setOnClickListener(new HelpClickListener(this, 2));
        View findViewById4 = findViewById(R.id.BodyFatCalcBut);
        ((Button) findViewById4).setOnClickListener(new HelpClickListener(this, 3));
        View findViewById5 = findViewById(R.id.BodyFatCalc_Icon);
        ((ImageView) findViewById5).setOnClickListener(new HelpClickListener(this, 4));
        View findViewById6 = findViewById(R.id.BodyFatCalcBut_InfoImageView);
        ((ImageView) findViewById6).setOnClickListener(new HelpClickListener(this, 5));
        View findViewById7 = findViewById(R.id.BMICalcBut);
        ((Button) findViewById7).setOnClickListener(new HelpClickListener(this, 6));
        View findViewById8 = findViewById(R.id.BMICalc_Icon);
        ((ImageView) findViewById8).setOnClickListener(new HelpClickListener(this, 7));
        View findViewById9 = findViewById(R.id.BMICalc_InfoImageView);
        ((ImageView) findViewById9).setOnClickListener(new HelpClickListener(this, 8));
    }

    public final void openScreen(int i) {
        // Only codeTwo, codeEight and codeFive lead to an activity; any other code returns without
        // starting anything, and a launch failure is reported through showErrorDialog.
        try {
            Intent intent;
            CalcHelpers calcHelpers = this.screenIds;
            if (i == calcHelpers.codeTwo) {
                intent = new Intent(this, MainActivity.class);
            } else if (i == calcHelpers.codeEight) {
                intent = new Intent(this, bmi_calc.class);
            } else if (i != calcHelpers.codeFive) {
                return;
            } else {
                intent = new Intent(this, BodyFatCalc.class);
            }
            startActivity(intent);
        } catch (Exception e1) {
            showErrorDialog("Exception", e1.getMessage());
        }
    }

    public final void showErrorDialog(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Not cancelable, so the OK button is the only way to dismiss it.
        builder.setMessage(message).setCancelable(false).setPositiveButton("OK", new DialogButtonListener(11));
        AlertDialog create = builder.create();
        create.setTitle(title);
        create.show();
    }

    public final void showWeightDialog() {
        // Logged under its own screen name, so opening the weight dialog counts as a view separate
        // from the activity's resume event.
        Bundle bundle = Bundles.of("screen_class", "UserInputActivity", "screen_name", "Enter Weight");
        FirebaseAnalytics.getInstance(this).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
        ValueHolder valueHolder = new ValueHolder();
        EnterWeightDialog enterWeightDialog = new EnterWeightDialog();
        // The holder gets the dialog before the callback is built, so the DashboardTextUpdater
        // receives a holder that already points at this dialog.
        valueHolder.value = enterWeightDialog;
        enterWeightDialog.callback = new DashboardTextUpdater(valueHolder, 3, this);
        // Shown through the support fragment manager under the tag "FilterLocations", the same tag
        // the BMI screen uses for its newsletter dialog.
        enterWeightDialog.show(getSupportFragmentManager(), "FilterLocations");
    }

    /**
     * The message is parsed as HTML, so markup in message is rendered rather than shown as text.
     */
    public final void showHtmlDialog(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Dismissal works like showErrorDialog: the dialog is not cancelable and has only an OK
        // button, with its own DialogButtonListener index.
        builder.setMessage(Html.fromHtml(message)).setCancelable(false).setPositiveButton("OK", new DialogButtonListener(12));
        AlertDialog create = builder.create();
        create.setTitle(title);
        create.show();
    }
}
