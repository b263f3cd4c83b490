/*
 * Shows a person's weight history as a line chart, with a status line that reports the current
 * weight and how much was lost or gained over a span of days. onCreate builds the layout, hooks up
 * scrolling and bottom navigation, and finds the chart. onStart wires the add button, the two unit
 * radio buttons and the duration spinner to listeners. onResume logs a screen view and refreshes
 * the status. The unit flag, start weight, current weight, day count, data flag and entry list are
 * fields shared by addEntry, updateUnits, updateStatus and showChart, and both the options menu
 * and screen switching go through navigateTo's integer codes.
 */
package com.lanvitor.taldano.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelLazy;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import app.util.Bundles;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lanvitor.taldano.BodyFatCalc;
import com.lanvitor.taldano.ConverterActivity;
import com.lanvitor.taldano.MainActivity;
import com.lanvitor.taldano.R;
import com.lanvitor.taldano.UserInputsActivity;
import com.lanvitor.taldano.bmi_calc;

import androidx.appcompat.app.AppCompatActivity;

import java.sql.Date;
import java.util.ArrayList;

import app.util.ValueHolder;
import kotlin.jvm.internal.Reflection;

import factories.ViewModelFactorySupplier;

import helpers.WeightUnits;

import app.ui.CalcHelpers;
import app.ui.CreationExtrasSupplier;
import app.ui.DialogButtonListener;
import app.ui.FocusClearListener;
import app.ui.SpinnerSelectionListener;
import app.ui.ViewModelStoreSupplier;

import app.ui.listeners.ClickHandler;

import viewmodels.WeightLossViewModel;

import taldano.listeners.NavigationListener;
import taldano.listeners.UnitToggleListener;

public final class WeightLossChartActivity extends AppCompatActivity {

    /**
     * Supplies the integer codes that navigateTo and onOptionsItemSelected compare against;
     * showChart also uses its static drawLineChart.
     */
    public final CalcHelpers calcHelpers = new CalcHelpers();
    public final WeightUnits unitConverter = new WeightUnits();

    /**
     * Set to this in onCreate and null before then.
     */
    public WeightLossChartActivity instance;

    /**
     * Null until onCreate assigns it; showChart draws into it.
     */
    public LineChart weightChart;

    /**
     * ViewModelLazy resolves the WeightLossViewModel only when its value is first read, so
     * creating it in the constructor does not touch the view-model store before the activity is
     * attached.
     */
    public final ViewModelLazy viewModel;

    /**
     * Starts true, so the status line and chart label use kilograms until it changes; updateUnits
     * picks its conversion direction from it.
     */
    public boolean isMetric = true;
    /**
     * Default of 7 days; trackScreenView puts this number into the logged screen name.
     */
    public int chartDays = 7;
    /**
     * Holds the same unit as the entries once updateUnits has run; updateStatus subtracts it from
     * currentWeight.
     */
    public double startWeight;
    /**
     * Holds the last value written by addEntry or by the updateUnits loop, not necessarily the
     * newest entry by date.
     */
    public double currentWeight;
    /**
     * Chooses whether updateStatus reports days, months or years.
     */
    public long daysElapsed;
    /**
     * showChart draws only when this is true and entries is non-empty.
     */
    public boolean hasChartData;
    /**
     * x is epoch seconds and y is weight; the final list is changed in place by addEntry and
     * updateUnits.
     */
    public final ArrayList<Entry> entries = new ArrayList<>();

    public WeightLossChartActivity() {
        final ViewModelFactorySupplier factorySupplier =
                new ViewModelFactorySupplier(11, this);
        // ViewModelLazy takes a Kotlin class object, so the Java class is wrapped through
        // Reflection; each supplier gets this activity so it can reach its store, factory and
        // extras.
        viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(WeightLossViewModel.class),
                new ViewModelStoreSupplier(this, 3), factorySupplier,
                new CreationExtrasSupplier(this, 3));
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before any findViewById call, which returns null when no layout has been set.
        setContentView(R.layout.activity_weight_loss_chart);
        instance = this;

        final ScrollView scrollView =
                findViewById(R.id.weightlosschart_scrollviewid);
        // Listens to the scroll view's tree observer, so FocusClearListener runs on every scroll
        // change.
        scrollView.getViewTreeObserver()
                  .addOnScrollChangedListener(new FocusClearListener(11, this));
        setTitle(getResources().getString(R.string.title_weight_loss_chart));

        final View navView = findViewById(R.id.bottom_nav_view);
        ((BottomNavigationView) navView)
                .setOnItemSelectedListener(new NavigationListener(this, 1));

        final View findViewById3 = findViewById(R.id.weightLineChart);
        // The layout view with this id must be a LineChart, or this cast throws
        // ClassCastException.
        weightChart = (LineChart) findViewById3;
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.top_weightloss_menu, menu);
        // Returns the superclass result rather than forcing true.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        final int itemId = item.getItemId();

        // Each matched item returns true to mark the tap as consumed; the first six forward a code
        // to navigateTo.
        if (itemId == R.id.action_weight) {
            navigateTo(calcHelpers.codeTwelve);
            return true;
        }
        if (itemId == R.id.action_bodyfat_calc) {
            navigateTo(calcHelpers.codeFive);
            return true;
        }
        if (itemId == R.id.action_bodyfat_chart) {
            navigateTo(calcHelpers.codeEleven);
            return true;
        }
        if (itemId == R.id.action_converter) {
            navigateTo(calcHelpers.codeThree);
            return true;
        }
        if (itemId == R.id.action_bmi_calc) {
            navigateTo(calcHelpers.codeEight);
            return true;
        }
        if (itemId == R.id.action_bmi_chart) {
            navigateTo(calcHelpers.codeTen);
            return true;
        }
        if (itemId == R.id.action_help) {
            // startActivity throws when no app can handle a VIEW intent for the web page; the
            // exception is caught here and the item is still reported as handled.
            try {
                final Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(
                        "https://trainer-help.example/pocket-trainer.htm"));
                startActivity(intent);
            } catch (final Exception exception) {
                exception.getMessage();
            }
            return true;
        }
        // Items not matched above fall through to the default handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs each time the screen returns to the foreground, so a screen view is logged and the
        // status text is rebuilt on every resume.
        final Bundle bundle = Bundles
                .of("screen_class", "WeightLossChartActivity", "screen_name",
                        "Weight Loss Activity Chart");
        FirebaseAnalytics.getInstance(this).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
        updateStatus();
    }

    @Override
    public void onStart() {
        super.onStart();
        final View findViewById =
                findViewById(R.id.user_inputs_fab);
        // Listeners are set again on every start, replacing the ones set on the previous start.
        findViewById.setOnClickListener(new ClickHandler(6, this));
        ValueHolder imperialRB = new ValueHolder();
        View findViewById2 = findViewById(R.id.ImperialRB);
        // The view is stored in imperialRB.value, and that same object goes to the listener with 0.
        // The metric button uses 1.
        imperialRB.value = findViewById2;
        ((RadioButton) imperialRB.value)
                .setOnClickListener(
                        new UnitToggleListener(imperialRB, this, 0));
        final ValueHolder metricRB = new ValueHolder();
        final View findViewById3 = findViewById(R.id.MetricRB);
        metricRB.value = findViewById3;
        ((RadioButton) metricRB.value)
                .setOnClickListener(new UnitToggleListener(metricRB, this, 1));
        final View findViewById4 =
                findViewById(R.id.distance_spinner);
        final Spinner spinner = (Spinner) findViewById4;
        final ValueHolder holder = new ValueHolder();
        // The ValueHolder carries the string array to SpinnerSelectionListener, so the listener
        // reads the same entries the adapter shows.
        String[] stringArray = getResources()
                .getStringArray(R.array.Duration_Spinner);
        holder.value = stringArray;
        spinner.setAdapter(
                new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                        (Object[]) holder.value));
        spinner.setOnItemSelectedListener(
                new SpinnerSelectionListener(holder, this, 2));
    }

    public void addEntry(Date aDate, double aWeight, RadioButton radioButton) {
        // Epoch seconds from the date's milliseconds.
        long epochSecond = Math.floorDiv(aDate.getTime(), 1000L);
        // A checked radioButton means the given weight is run through WeightUnits.toPounds before it
        // is stored. Otherwise it is stored as given.
        if (radioButton.isChecked()) this.currentWeight = WeightUnits
                .toPounds(aWeight);
        else this.currentWeight = aWeight;

        // The long seconds value becomes a float: between 2^30 and 2^31 seconds the float spacing
        // is 128, so x is rounded to the nearest 128 seconds.
        Entry bodyFatEntry = new Entry(epochSecond,
                (float) currentWeight);
        // Entries are appended in call order, and the chart receives them in that order.
        entries.add(bodyFatEntry);
    }

    /**
     * Compares req against each code in turn; the first match starts its activity and returns, and
     * a code that matches nothing does nothing.
     */
    public void navigateTo(int req) {
        try {
            Intent intent;
            if (req == calcHelpers.codeTwo) {
                intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                return;
            }

            if (req == calcHelpers.codeNine) {
                intent = new Intent(this, UserInputsActivity.class);
                startActivity(intent);
                return;
            }

            if (req == calcHelpers.codeEight) {
                intent = new Intent(this, bmi_calc.class);
                startActivity(intent);
                return;
            }

            if (req == calcHelpers.codeTen) {
                intent = new Intent(this, BMIChartActivity.class);
                startActivity(intent);
                return;
            }

            if (req == calcHelpers.codeTen) {
                intent = new Intent(this, BMIChartActivity.class);
                startActivity(intent);
                return;
            }

            if (req == calcHelpers.codeFive) {
                intent = new Intent(this, BodyFatCalc.class);
                startActivity(intent);
                return;
            }

            if (req == calcHelpers.codeEleven) {
                intent = new Intent(this, BodyFatChartActivity.class);
                startActivity(intent);
                return;
            }

            if (req == calcHelpers.codeTwelve) {
                // codeTwelve targets this activity's own class.
                intent = new Intent(this, WeightLossChartActivity.class);
                startActivity(intent);
                return;
            }

            if (req == calcHelpers.codeThree) {
                intent = new Intent(this, ConverterActivity.class);
                startActivity(intent);
                return;
            }
            return;

        } catch (Exception e) {
            String message = e.getMessage();
            // getMessage can be null, and that null is passed as the dialog message.
            showDialog("Exception", message);
        }
    }

    // Converts the start weight and all chart entries to the selected units.
    public void updateUnits() {
        // The unit label is updated before the values are converted.
        View findViewById = findViewById(R.id.text_units);
        TextView textUnits = (TextView) findViewById;
        if (isMetric) {
            textUnits.setText(
                    getString(R.string.hint_metric_weight));
            // Each call converts again from whatever is stored, so it must run exactly once per
            // real unit change; calling it twice with isMetric true would convert kilograms as if
            // they were pounds.
            double start = startWeight;
            startWeight = WeightUnits.toKilograms(start);
            int size = entries.size();
            // With an empty list, startWeight is still converted but currentWeight keeps its old
            // value; otherwise currentWeight ends equal to the last entry's converted y.
            for (int i = 0; i < size; i++) {
                currentWeight = WeightUnits
                        .valueToKilograms(entries.get(i).y);
                // y is a float, so each round trip between units keeps only float precision.
                entries.get(i).y = (float) currentWeight;
            }
        } else {
            textUnits
                    .setText(getString(R.string.hint_imperial_weight));
            double start = startWeight;
            startWeight = WeightUnits.toPounds(start);
            int size2 = entries.size();
            for (int j = 0; j < size2; j++) {
                currentWeight = WeightUnits.toPounds(entries.get(j).y);
                entries.get(j).y = (float) currentWeight;
            }
        }
    }

    public void trackScreenView() {
        final Bundle bundle = new Bundle();
        bundle.putString("screen_class", "WeightLossChartActivity");
        // For chartDays 30 the name is "WLCA: 30 Weight Chart Days " with a trailing space.
        bundle.putString("screen_name",
                "WLCA: " + chartDays + " Weight Chart Days ");
        FirebaseAnalytics.getInstance(this).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
    }

    /**
     * Builds the text from current weight, difference and elapsed time, e.g. current 180, start
     * 185, imperial, 90 days gives lost 5 lb over 90/30 = 3 months.
     */
    public void updateStatus() {
        View findViewById =
                findViewById(R.id.text_status);
        final TextView textStatus = (TextView) findViewById;
        String curWgtMsg;

        // A weight of zero or less shows N/A, but the difference below still uses it, so with
        // start 185 it reports a loss of 185.
        if (currentWeight > 0) {
            if (isMetric) {
                curWgtMsg = "Current Weight: " + WeightUnits
                        .roundTo(currentWeight, 2) + " kg.";
            } else {
                curWgtMsg = "Current Weight: " + WeightUnits
                        .roundTo(currentWeight, 2) + " lb.";
            }
        } else curWgtMsg = "Current Weight: N/A";

        String lostGainedMsg;
        final double wgtDiff = this.currentWeight - this.startWeight;
        // A zero difference takes this branch and is reported as a loss of 0.
        if (wgtDiff <= 0) lostGainedMsg = " You have lost " + WeightUnits
                .roundTo(Math.abs(wgtDiff), 2);
        else lostGainedMsg =
                " You have gained " + WeightUnits.roundTo(wgtDiff, 2);

        String unitsAndTimeMsg;
        if (isMetric) {
            unitsAndTimeMsg = lostGainedMsg + " kg in ";
        } else {
            unitsAndTimeMsg = lostGainedMsg + " lb in ";
        }

        String status;
        // Under 60 days the count is shown as days; 60 to 364 days are divided by 30 for months;
        // 365 or more are divided by 365, e.g. 400 days gives about 1.1 years.
        if (this.daysElapsed < 60) {
            status = unitsAndTimeMsg + this.daysElapsed + " day(s)";

        } else if (this.daysElapsed < 365) {
            final double months = this.daysElapsed / 30.0;
            status =
                    unitsAndTimeMsg + WeightUnits.roundTo(months, 2) + " month(s)";

        } else {
            final double years = this.daysElapsed / 365.0;
            status = unitsAndTimeMsg + WeightUnits.roundTo(years, 2) + " year(s)";
        }

        textStatus.setText(curWgtMsg + status);
    }

    public void showDialog(String Title, String Message) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Not cancelable, so back presses and outside taps do not close it; only the OK button,
        // handled by DialogButtonListener, does.
        builder.setMessage(Message).setCancelable(false).setPositiveButton("OK",
                new DialogButtonListener(18));
        final AlertDialog alertDialog = builder.create();
        alertDialog.setTitle(Title);
        alertDialog.show();
    }

    public void showChart() {
        // Both conditions must hold; an empty list or a false hasChartData shows the toast
        // instead.
        if (entries.size() != 0 && hasChartData) {
            final String label;
            if (isMetric) {
                label = "Weight (KG)";
            } else {
                label = "Weight (LB)";
            }
            final LineChart lineChart = this.weightChart;
            CalcHelpers.drawLineChart(lineChart, entries, label,
                    "Weight History");
            return;
        }
        // A duration of 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this,
                        "No data to show on chart. Click  the + button to " +
                                "add your weight.",
                        0)
                .show();
    }

    /**
     * A public compile-time constant, so other classes that read it get the value inlined and must
     * be recompiled if it changes.
     */
    public static final int defaultIndex = 0;

}
