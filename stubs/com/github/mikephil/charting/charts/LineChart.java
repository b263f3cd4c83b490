// Stand-in for MPAndroidChart's LineChart: a plain view that keeps the data it is given (getData) and
// draws no chart, only its no-data text while it has no data. Fields under their R8 names: t the data,
// P offsets calculated, Q the highlighted values, E the touch listener.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.listener.ChartTouchListener;

import k2.f_2;
import r2.h_2;

public class LineChart extends View {
    public f_2 t;
    public boolean P;
    public Object Q;
    public final ChartTouchListener E = new ChartTouchListener();
    private final j2.g_2 xAxis = new j2.g_2();
    private final YAxis axisLeft = new YAxis();
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String noDataText = "No chart data available.";

    public LineChart(Context context) {
        super(context);
        init();
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(h_2.c(12f));
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    /** The stand-in handles no touches. */
    public void setTouchEnabled(boolean enabled) {
    }

    /** The stand-in handles no touches. */
    public void setPinchZoom(boolean enabled) {
    }

    public j2.g_2 getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public void setData(f_2 data) {
        t = data;
        invalidate();
    }

    public f_2 getData() {
        return t;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (t == null) {
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, textPaint);
        }
    }
}
