// Stand-in for MPAndroidChart's Entry under the app-like name MeasureDataCallback uses; it is the
// Entry stand-in itself.
package com.lanvitor.taldano.chart;

import com.github.mikephil.charting.data.Entry;

public class ChartEntry extends Entry {
    public ChartEntry(float x, float y) {
        super(x, y);
    }
}
