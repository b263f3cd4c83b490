package app.ui;

import android.view.View;
import android.widget.EditText;

import com.github.mikephil.charting.charts.LineChart;
import com.lanvitor.taldano.R;

import java.sql.Date;
import java.time.Duration;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Holds the entry labels used when saving, plus static helpers for hints, charts and date
 * arithmetic.
 */
public final class CalcHelpers {
    public final String bodyFatLabel;
    public final String weightLabel;
    public final String bmiLabel;

    public CalcHelpers() {
        new Date(72,1,1);
        this.bodyFatLabel = "Body Fat";
        this.weightLabel = "Weight";
        this.bmiLabel = "BMI";
    }

    /**
     * Both values are parsed from toString() plus midnight, which works only for the yyyy-MM-dd
     * form that java.sql.Date prints. Any failure is swallowed and 0 is returned. Dates ten days
     * apart give 10, and a first date after last gives a negative count.
     */
    public static long daysBetween(Date first, java.util.Date last) {
        long elapsedTime = 0;
        try {
            LocalDateTime startTime = LocalDateTime.parse(first.toString()+"T00:00:00.0000");
            LocalDateTime endTime = LocalDateTime.parse((last.toString() + "T00:00:00.0000").toString());
            Duration duration = Duration.between(startTime,endTime);
            elapsedTime = duration.toDays();
        }
        catch(Exception e) {
            String tag = e.getMessage();
        }

        return elapsedTime;
    }

    /**
     * Imperial mode shows the feet hint and the inches field. Metric mode hides the inches field
     * but keeps its layout space, and uses the cm hint when lengthToMeters is true, otherwise the
     * meters hint.
     */
    public static void setHeightHints(EditText heightInputView,
                               EditText heightInchesInputView,
                               boolean isMetric,
                               boolean lengthToMeters
    ) {
        try {
            if (!isMetric) {
                heightInputView.setHint(R.string.hint_imperial_height_feet);
                heightInchesInputView.setVisibility(View.VISIBLE);
                heightInchesInputView.setHint(R.string.hint_imperial_inches);
            } else {
                if(lengthToMeters) {
                    heightInputView.setHint(R.string.hint_metric_height_cm);
                }
                else {
                    heightInputView.setHint(R.string.hint_metric_height_meters);
                }
                heightInchesInputView.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            String tag = e.getMessage();
        }
    }

    /**
     * Like setHeightHints, but metric mode always uses the cm hint.
     */
    public static void setLengthHints(EditText lengthInputView,
                               EditText lengthInchesInputView,
                               boolean isMetric
    ) {
        try {
            if (!isMetric) {
                lengthInputView.setHint(R.string.hint_imperial_feet);
                lengthInchesInputView.setVisibility(View.VISIBLE);
                lengthInchesInputView.setHint(R.string.hint_imperial_inches);
            } else {
                lengthInputView.setHint(R.string.hint_metric_cm);
                lengthInchesInputView.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            String tag = e.getMessage();
        }
    }

    public static void setWeightHint(EditText weightInputView, boolean isMetric) {
        try {
            if (!isMetric) {
                weightInputView.setHint(R.string.hint_imperial_weight);
            } else {
                weightInputView.setHint(R.string.hint_metric_weight);
            }
        } catch (Exception e) {
            String tag = e.getMessage();
        }
    }

    public static void drawLineChart(LineChart aLineChart,
                                     ArrayList lineChartEntries,
                                     String chartName,
                                     String description) {
        k2.g_2 set1 = new k2.g_2(
                    chartName,
                    lineChartEntries
        );
        int lineColor = aLineChart.getContext().getColor(R.color.black);
        set1.j = false;
        set1.A = true;
        if(set1.a == null) {
            set1.a = new ArrayList();
        }
        set1.a.clear();
        int[] drawGradient = new int[]{
                lineColor
        };
        set1.a.add(Integer.valueOf(lineColor));
        int[] gradientColors = drawGradient;
        int i = r2.a_2.a;
        ArrayList gradientList = new ArrayList();
        for(int color : gradientColors) {
            gradientList.add(color);
        }
        set1.a = gradientList;
        // These resets and the no-data text run even for an empty list. Only the configuration
        // after the size check is skipped.
        aLineChart.t = null;
        aLineChart.P = false;
        aLineChart.Q = null;
        aLineChart.E.t = null;
        aLineChart.invalidate();
        aLineChart.invalidate();
        aLineChart.setNoDataText("No data yet.");
        if(lineChartEntries.size() == 0) {
            return;
        }
        aLineChart.setTouchEnabled(true);
        aLineChart.setPinchZoom(true);
        aLineChart.getXAxis().A = true;
        set1.z = r2.h_2.c(3f);
        set1.x = aLineChart.getContext().getColor(R.color.teal_200);
        set1.y = aLineChart.getContext().getColor(R.color.purple_200);
        k2.f_2 data = new k2.f_2(set1);
        aLineChart.getAxisLeft().r = false;
        j2.g_2 xaxis = aLineChart.getXAxis();
        xaxis.r = false;
        xaxis.s = false;
        xaxis.n = 3;
        xaxis.q = true;
        xaxis.B = 2;
        xaxis.o = 1f;
        xaxis.p = true;
        aLineChart.getLegend().a = true;
        aLineChart.getDescription().a = true;
        aLineChart.getDescription().f = description;
        // Entry x values are therefore read as epoch seconds by DateAxisFormatter.
        aLineChart.getXAxis().f = new DateAxisFormatter();
        aLineChart.setData(data);
        aLineChart.invalidate();
    }


    /**
     * Field 5 is Calendar.DATE, so month and year boundaries roll over and the time of day is
     * kept. A negative numDays moves the date forward. The result is a new Date.
     */
    public static final Date subtractDays(Date date, int numDays) {
        Date calDate;
        calDate = date;
        int daysToSubtract = numDays;
        Calendar cal = Calendar.getInstance();
        cal.setTime(calDate);
        cal.add(5, -daysToSubtract);
        return new Date(cal.getTimeInMillis());
    }

    public final int codeOne = 111;
    public final int codeTwo = 112;
    public final int codeThree = 113;
    public final int codeFour = 114;
    public final int codeFive = 115;
    public final int codeSix = 116;
    public final int codeSeven = 117;
    public final int codeEight = 118;
    public final int codeNine = 119;
    public final int codeTen = 120;
    public final int codeEleven = 121;
    public final int codeTwelve = 122;
    public final int codeThirteen = 133;
}
