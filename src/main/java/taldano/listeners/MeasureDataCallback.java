/*
 * Observes a list of Measurement records and redraws one of four screens from it, picked by kind:
 * 0 the BMI chart, 1 the body fat chart, 2 the weight loss chart, and anything else the home
 * fragment. The two simple cases rebuild the screen's chartEntries from every record, using epoch
 * seconds as x, then draw the line chart or show a warning when the list is empty. The two weight
 * cases keep records dated on or after a start day counted back from now, store the first kept
 * weight as startWeight and add points through the screen's addEntry. They then redraw and set the
 * elapsed days and status.
 */
package taldano.listeners;

import android.view.View;
import android.widget.RadioButton;

import androidx.lifecycle.Observer;

import com.github.mikephil.charting.charts.LineChart;
import com.lanvitor.taldano.R;
import helpers.WeightUnits;
import app.ui.CalcHelpers;
import com.lanvitor.taldano.chart.ChartEntry;
import com.lanvitor.taldano.data.Measurement;
import com.lanvitor.taldano.databinding.FragmentHomeBinding;
import com.lanvitor.taldano.ui.BMIChartActivity;
import com.lanvitor.taldano.ui.BodyFatChartActivity;
import com.lanvitor.taldano.ui.WeightLossChartActivity;
import com.lanvitor.taldano.ui.home.HomeFragment;

import java.sql.Date;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MeasureDataCallback implements Observer {
    public final int kind;
    public final Object target;

    /**
     * target must be the screen matching kind: BMIChartActivity for 0, BodyFatChartActivity for 1,
     * WeightLossChartActivity for 2 and HomeFragment otherwise, because every case casts it
     * without checking.
     */
    public MeasureDataCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object o) {
        // Unchecked cast: the observed value must be a List of Measurement.
        List<Measurement> value = (List<Measurement>) o;
        Date startDate;
        java.util.Date temp_end;
        // Used by both weight cases so that only the first record passing the date filter sets the
        // starting weight and the optional edge point.
        boolean isFirstEntry = true;
        List<Measurement> allMeasureData;
        // kind selects the screen this observer was registered for
        switch (this.kind) {
            case 0:
                ((BMIChartActivity) this.target).chartEntries.clear();
                // chartEntries is cleared first so each change replaces the chart's points instead
                // of appending to the previous ones.
                Iterator<Measurement> iterator = value.iterator();
                while (true) {
                    if (iterator.hasNext()) {
                        Measurement temp_measure = iterator.next();
                        double temp_amount = temp_measure.measurement;
                        ArrayList arrayList;
                        arrayList = ((BMIChartActivity) this.target).chartEntries;
                        Date temp_date = temp_measure.date;
                        // floorDiv rounds toward negative infinity, so a date before 1970, for
                        // example -1500 ms, becomes -2 seconds rather than -1.
                        long epochSecond = Math.floorDiv(temp_date.getTime(), 1000L);
                        arrayList.add(new ChartEntry(epochSecond, (float) temp_amount));
                    } else {
                        BMIChartActivity bMIChartActivity = (BMIChartActivity) this.target;
                        // An empty list shows a warning and returns without drawing.
                        if (bMIChartActivity.chartEntries.size() == 0) {
                            bMIChartActivity.showAlert("Warning",
                                    "No Data to show yet. Use the BMI Calculator to add entries to show on this chart");
                            return;
                        } else {
                            LineChart lineChart = bMIChartActivity.bmiLineChart;
                            ArrayList arrayList2;
                            arrayList2 = bMIChartActivity.chartEntries;
                            CalcHelpers.drawLineChart(lineChart, arrayList2, "BMI", "BMI History");
                            return;
                        }
                    }
                }
            case 1:
                ((BodyFatChartActivity) this.target).chartEntries.clear();
                Iterator<Measurement> iterator2 = value.iterator();
                while (true) {
                    BodyFatChartActivity bodyFatChartActivity;
                    if (iterator2.hasNext()) {
                        Measurement temp_measure2 = iterator2.next();
                        double temp_amount2 = temp_measure2.measurement;
                        ArrayList arrayList3;
                        arrayList3 = ((BodyFatChartActivity) this.target).chartEntries;
                        Date temp_date2 = temp_measure2.date;
                        long epochSecond2 = Math.floorDiv(temp_date2.getTime(), 1000L);
                        arrayList3.add(new ChartEntry(epochSecond2, (float) temp_amount2));
                    } else {
                        bodyFatChartActivity = (BodyFatChartActivity) this.target;
                        if (bodyFatChartActivity.chartEntries.size() == 0) {
                            bodyFatChartActivity.showAlert("Warning",
                                    "No Data to show yet. Use the Body Fat Calculator to add entries to show on this chart");
                            return;
                        } else {
                            LineChart bodyfatLineChart = bodyFatChartActivity.bodyFatLineChart;
                            ArrayList arrayList4;
                            arrayList4 = bodyFatChartActivity.chartEntries;
                            CalcHelpers.drawLineChart(bodyfatLineChart, arrayList4, "Body Fat percent", "History");
                            return;
                        }
                    }
                }
            case 2:
                Date currentDate = new Date(System.currentTimeMillis());
                // The window starts chartDays before now, as computed by CalcHelpers.subtractDays;
                // for -1 this first value is replaced just below.
                startDate = CalcHelpers.subtractDays(currentDate, ((WeightLossChartActivity) this.target).chartDays);
                // -1 means the whole history: look back 30 years
                if (((WeightLossChartActivity) this.target).chartDays == -1) {
                    startDate = CalcHelpers.subtractDays(currentDate, 10950);
                }

                ((WeightLossChartActivity) this.target).entries.clear();
                new java.util.Date();
                // temp_end defaults to now and moves to each kept record's date, so it ends as the
                // last kept date, or stays now when no record is kept.
                temp_end = new java.util.Date();
                ((WeightLossChartActivity) this.target).hasChartData = false;

                // The unit is read from the activity's ImperialRB button. When it is checked, the
                // start weight goes through WeightUnits.toPounds; otherwise the raw value is kept.
                View findViewById = ((WeightLossChartActivity) this.target).findViewById(R.id.ImperialRB);
                RadioButton imperialButton = (RadioButton) findViewById;

                for (Measurement updated_measures2 : value) {
                    double temp_amount3 = updated_measures2.measurement;
                    Date temp_date3 = updated_measures2.date;
                    // A record is kept when chartDays is zero or negative, which covers the -1
                    // whole-history case, or when its date is on or after startDate; records are
                    // taken in list order, so the first kept one is the earliest only if the list
                    // is sorted by date.
                    if (((WeightLossChartActivity) this.target).chartDays <= 0 || temp_date3.compareTo(startDate) >= 0) {
                        ((WeightLossChartActivity) this.target).hasChartData = true;
                        // the first entry in range sets the starting weight
                        if (isFirstEntry) {
                            if (imperialButton.isChecked()) {
                                ((WeightLossChartActivity) this.target).startWeight = WeightUnits.toPounds(temp_amount3);
                            } else {
                                ((WeightLossChartActivity) this.target).startWeight = temp_amount3;
                            }
                            // In the whole-history case the start is pinned to the first kept
                            // record's date, so the later daysBetween measures from that record
                            // rather than from 30 years back.
                            if (((WeightLossChartActivity) this.target).chartDays == -1) {
                                startDate = temp_date3;
                            }
                            // When the window starts before the first kept record, an extra point
                            // is added at startDate with that first weight so the line begins at
                            // the window's edge; in the -1 case startDate equals the record's date
                            // and no extra point is added.
                            if (temp_date3.compareTo(startDate) > 0) {
                                ((WeightLossChartActivity) this.target).addEntry(startDate, temp_amount3, imperialButton);
                            }
                            isFirstEntry = false;
                        }
                        ((WeightLossChartActivity) this.target).addEntry(temp_date3, temp_amount3, imperialButton);
                        // After the loop, daysElapsed is computed by CalcHelpers.daysBetween from
                        // startDate to this last kept date.
                        temp_end = temp_date3;
                    }
                }

                ((WeightLossChartActivity) this.target).showChart();
                ((WeightLossChartActivity) this.target).daysElapsed = CalcHelpers.daysBetween(startDate, temp_end);
                ((WeightLossChartActivity) this.target).updateStatus();
                return;
            default:
                // Mirrors the weight-loss case for HomeFragment, using dayRange for the window,
                // chartEnabled as the has-data flag, the binding's ImperialRB for units, and
                // drawChart and elapsedDays in place of their counterparts.
                allMeasureData = value;
                Date currentDate2 = new Date(System.currentTimeMillis());
                startDate = CalcHelpers.subtractDays(currentDate2, ((HomeFragment) this.target).dayRange);
                // -1 means the whole history: look back 30 years
                if (((HomeFragment) this.target).dayRange == -1) {
                    startDate = CalcHelpers.subtractDays(currentDate2, 10950);
                }

                ((HomeFragment) this.target).entries.clear();
                new java.util.Date();
                temp_end = new java.util.Date();
                ((HomeFragment) this.target).chartEnabled = false;

                FragmentHomeBinding dialogBinding = ((HomeFragment) this.target).binding;
                // Unlike the weight-loss case, the unit button comes from the fragment's view
                // binding, so binding must be non-null whenever data arrives or this line throws.
                RadioButton imperialButton2 = dialogBinding.ImperialRB;

                for (Measurement updated_measures : allMeasureData) {
                    double temp_amount4 = updated_measures.measurement;
                    Date temp_date4 = updated_measures.date;
                    if (((HomeFragment) this.target).dayRange <= 0 || temp_date4.compareTo(startDate) >= 0) {
                        ((HomeFragment) this.target).chartEnabled = true;
                        // the first entry in range sets the starting weight
                        if (isFirstEntry) {
                            if (imperialButton2.isChecked()) {
                                ((HomeFragment) this.target).startWeight = WeightUnits.toPounds(temp_amount4);
                            } else {
                                ((HomeFragment) this.target).startWeight = temp_amount4;
                            }
                            if (((HomeFragment) this.target).dayRange == -1) {
                                startDate = temp_date4;
                            }
                            if (temp_date4.compareTo(startDate) > 0) {
                                ((HomeFragment) this.target).addEntry(startDate, temp_amount4, imperialButton2);
                            }
                            isFirstEntry = false;
                        }
                        ((HomeFragment) this.target).addEntry(temp_date4, temp_amount4, imperialButton2);
                        temp_end = temp_date4;
                    }
                }

                ((HomeFragment) this.target).drawChart();
                ((HomeFragment) this.target).elapsedDays = CalcHelpers.daysBetween(startDate, temp_end);
                ((HomeFragment) this.target).updateStatus();
        }
    }
}
