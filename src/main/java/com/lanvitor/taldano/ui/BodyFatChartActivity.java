/*
 * Screen that holds a body-fat line chart fed from the view model's bodyFatData. onCreate sets up
 * the layout, the scroll and bottom-navigation listeners and the chart view, then starts
 * observing. The top menu turns each item into a CalcHelpers screen code, and navigateToScreen
 * picks the activity for that code. onResume logs an analytics screen view, and showAlert reports
 * any failure to start a screen.
 */
package com.lanvitor.taldano.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ScrollView;

import androidx.lifecycle.ViewModelLazy;

import checks.Intrinsics;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import app.util.Bundles;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lanvitor.taldano.BodyFatCalc;
import com.lanvitor.taldano.ConverterActivity;
import com.lanvitor.taldano.MainActivity;
import com.lanvitor.taldano.R;
import com.lanvitor.taldano.bmi_calc;

import androidx.appcompat.app.AppCompatActivity;

import viewmodels.WeightLossViewModel;

import factories.ViewModelFactorySupplier;

import app.ui.CalcHelpers;
import app.ui.CreationExtrasSupplier;
import app.ui.DialogButtonListener;
import app.ui.FocusClearListener;
import app.ui.ViewModelStoreSupplier;

import java.util.ArrayList;

import taldano.listeners.MeasureDataCallback;

import navigation.BottomNavListener;

import reflect.KotlinClasses;

public final class BodyFatChartActivity extends AppCompatActivity {
    public static final int NO_VALUE = 0;
    public LineChart bodyFatLineChart;
    /**
     * Screen codes shared by the menu mapping and navigateToScreen; both must compare against this
     * one instance.
     */
    public final CalcHelpers menuIds = new CalcHelpers();
    public final ArrayList chartEntries = new ArrayList();
    /**
     * Obtains the WeightLossViewModel lazily, on the first getValue, from the store, factory and
     * creation-extras suppliers given here.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(KotlinClasses.of(WeightLossViewModel.class), new ViewModelStoreSupplier(this, 2), new ViewModelFactorySupplier(10, this), new CreationExtrasSupplier(this, 2));

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must run before the findViewById calls below, which search this layout.
        setContentView(R.layout.activity_body_fat_chart);
        ((ScrollView) findViewById(R.id.bodyfatchart_scrollviewid)).getViewTreeObserver().addOnScrollChangedListener(new FocusClearListener(9, this));
        setTitle(getResources().getString(R.string.title_body_fat_chart));
        View findViewById = findViewById(R.id.bottom_nav_view);
        Intrinsics.checkExpressionNotNull("findViewById<BottomNavig\u2026ew>(R.id.bottom_nav_view)", findViewById);
        ((BottomNavigationView) findViewById).setOnItemSelectedListener(new BottomNavListener(29, this));
        View findViewById2 = findViewById(R.id.BodyFatLineChart);
        Intrinsics.checkExpressionNotNull("findViewById(R.id.BodyFatLineChart)", findViewById2);
        // The chart field is set before the observer is registered below, so the callback, which
        // receives this activity, sees it assigned.
        this.bodyFatLineChart = (LineChart) findViewById2;
        ((WeightLossViewModel) this.viewModel.getValue()).bodyFatData.observe(this, new MeasureDataCallback(1, this));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.top_weightloss_menu, menu);
        // The same weight-loss menu as the BMI chart screen; the superclass result decides whether
        // the menu shows.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkParameterNotNull("item", item);
        int itemId = item.getItemId();
        // Help opens the body-fat page through a VIEW intent. If nothing can handle it, the
        // exception is ignored and the item is still reported as handled.
        if (itemId == R.id.action_help) {
            try {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("https://trainerapps.example/body-fat-calculator.htm"));
                startActivity(intent);
            } catch (Exception e) {
                e.getMessage();
            }
            return true;
        }
        // Map the menu item to the code of the screen to open
        CalcHelpers calcHelpers = this.menuIds;
        // Assigned only in the matching branches; an unknown item goes to the superclass and never
        // reaches navigateToScreen.
        int screen;
        if (itemId == R.id.action_weight) {
            screen = calcHelpers.codeTwelve;
        } else if (itemId == R.id.action_bodyfat_calc) {
            screen = calcHelpers.codeFive;
        } else if (itemId == R.id.action_bodyfat_chart) {
            // Selecting the body-fat chart item asks to open this same activity again.
            screen = calcHelpers.codeEleven;
        } else if (itemId == R.id.action_bmi_calc) {
            screen = calcHelpers.codeEight;
        } else if (itemId == R.id.action_bmi_chart) {
            screen = calcHelpers.codeTen;
        } else if (itemId == R.id.action_converter) {
            screen = calcHelpers.codeThree;
        } else {
            return super.onOptionsItemSelected(item);
        }
        // Example: the BMI calculator item gives codeEight, which navigateToScreen maps to
        // bmi_calc.
        navigateToScreen(screen);
        return true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, so each return to this screen is logged as a fresh view.
        Bundle bundle = Bundles.of("screen_class", "BodyFatChart", "screen_name", "Body Fat Chart");
        FirebaseAnalytics.getInstance(this).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
    }

    /**
     * Compares the code with the CalcHelpers fields in order, and the first equal field decides
     * the target; an unmatched code starts nothing.
     */
    public final void navigateToScreen(int i) {
        try {
            CalcHelpers calcHelpers = this.menuIds;
            Intent intent = null;
            if (i == calcHelpers.codeTwo) {
                intent = new Intent(this, MainActivity.class);
            } else if (i == calcHelpers.codeEight) {
                intent = new Intent(this, bmi_calc.class);
            } else if (i == calcHelpers.codeTwelve) {
                intent = new Intent(this, WeightLossChartActivity.class);
            } else if (i == calcHelpers.codeTen) {
                intent = new Intent(this, BMIChartActivity.class);
            } else if (i == calcHelpers.codeTen) {
                intent = new Intent(this, BMIChartActivity.class);
            } else if (i == calcHelpers.codeFive) {
                intent = new Intent(this, BodyFatCalc.class);
            } else if (i == calcHelpers.codeEleven) {
                intent = new Intent(this, BodyFatChartActivity.class);
            } else if (i == calcHelpers.codeThree) {
                intent = new Intent(this, ConverterActivity.class);
            }
            if (intent != null) {
                startActivity(intent);
            }
        } catch (Exception e) {
            // Errors from building or starting the intent are shown in an alert titled Exception,
            // with the exception's message.
            showAlert("Exception", e.getMessage());
        }
    }

    /**
     * Non-cancelable, so neither back nor an outside tap dismisses the dialog; the OK button does.
     */
    public final void showAlert(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message).setCancelable(false).setPositiveButton("OK", new DialogButtonListener(15));
        AlertDialog create = builder.create();
        create.setTitle(title);
        create.show();
    }
}
