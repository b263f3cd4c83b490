/*
 * Shared helpers for the measurement screens. An instance holds the labels used to name saved
 * entries. Static methods switch input hints and the inches field between metric and imperial,
 * draw a line chart of entries, and do day arithmetic on dates. Each hint setter catches every
 * exception, so a failure leaves the views partly or wholly unchanged without an error.
 */
package app.ui;

import android.view.View;
import android.widget.EditText;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.Utils;
import com.lanvitor.taldano.R;

import java.sql.Date;
import java.time.Duration;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Calendar;

public final class CalcHelpers {
    /**
     * BodyFatClickListener uses this label as the name of each saved body fat Measurement.
     */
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
     * Converts both dates to midnight LocalDateTime values by appending a time to toString() and
     * returns the whole days between them. This parses only when toString() yields the yyyy-mm-dd
     * form that java.sql.Date produces. Any parse failure leaves the result 0. A first date one
     * day before the last gives 1, and the reverse order gives -1.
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
     * Imperial mode shows the feet hint and makes the inches field visible with its own hint.
     * Metric mode hides the inches field with INVISIBLE, so it keeps its layout space. It also
     * picks the centimetres hint when lengthToMeters is true and the meters hint otherwise.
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
     * Same switch as setHeightHints, except that metric mode always uses the centimetres hint.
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

    /**
     * Builds one filled line data set from the entries and clears the chart's previous data,
     * offsets and highlights. With no entries it stops there, leaving the "No data yet." text.
     * Otherwise it styles the axes, legend and description, then sets the new data. The clearing
     * runs before the empty check, so an empty list still wipes an earlier chart.
     */
    public static void drawLineChart(LineChart aLineChart,
                                     ArrayList lineChartEntries,
                                     String chartName,
                                     String description) {
        LineDataSet set1 = new LineDataSet(
                    chartName,
                    lineChartEntries
        );
        int lineColor = aLineChart.getContext().getColor(R.color.black);
        set1.drawValues = false;
        set1.drawFilled = true;
        if(set1.colors == null) {
            set1.colors = new ArrayList();
        }
        set1.colors.clear();
        int[] drawGradient = new int[]{
                lineColor
        };
        set1.colors.add(Integer.valueOf(lineColor));
        int[] gradientColors = drawGradient;
        int i = ColorTemplate.COLOR_NONE;
        ArrayList gradientList = new ArrayList();
        for(int color : gradientColors) {
            gradientList.add(color);
        }
        // After this the set's colour list holds exactly one entry, the black line colour.
        set1.colors = gradientList;
        aLineChart.data = null;
        aLineChart.offsetsCalculated = false;
        aLineChart.indicesToHighlight = null;
        aLineChart.chartTouchListener.lastHighlighted = null;
        aLineChart.invalidate();
        aLineChart.invalidate();
        aLineChart.setNoDataText("No data yet.");
        // Touch, zoom and styling are applied only when there is something to draw.
        if(lineChartEntries.size() == 0) {
            return;
        }
        aLineChart.setTouchEnabled(true);
        aLineChart.setPinchZoom(true);
        aLineChart.getXAxis().avoidFirstLastClipping = true;
        set1.lineWidth = Utils.convertDpToPixel(3f);
        set1.fillColor = aLineChart.getContext().getColor(R.color.teal_200);
        set1.circleColor = aLineChart.getContext().getColor(R.color.purple_200);
        LineData data = new LineData(set1);
        aLineChart.getAxisLeft().drawGridLines = false;
        XAxis xaxis = aLineChart.getXAxis();
        xaxis.drawGridLines = false;
        xaxis.drawAxisLine = false;
        // With forceLabels on, the x axis draws exactly three labels whatever the data range.
        xaxis.labelCount = 3;
        xaxis.forceLabels = true;
        xaxis.position = 2;
        // A granularity of 1 keeps adjacent x labels at least one unit apart when zoomed in.
        xaxis.granularity = 1f;
        xaxis.granularityEnabled = true;
        aLineChart.getLegend().enabled = true;
        aLineChart.getDescription().enabled = true;
        aLineChart.getDescription().text = description;
        // The x values are turned into date labels by DateAxisFormatter, which treats them as
        // seconds since the epoch.
        aLineChart.getXAxis().valueFormatter = new DateAxisFormatter();
        aLineChart.setData(data);
        aLineChart.invalidate();
    }


    /**
     * Month and year boundaries roll over and the time of day is kept. A negative numDays moves
     * the date forward. The result is a new Date.
     */
    public static final Date subtractDays(Date date, int numDays) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(Calendar.DATE, -numDays);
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
