// Stand-in for MPAndroidChart's XAxis: the fields the app sets.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class XAxis {
    public boolean avoidFirstLastClipping;
    /**
     * MPAndroidChart's axes start with grid and axis lines on; these booleans start false.
     */
    public boolean drawGridLines;
    public boolean drawAxisLine;
    public int labelCount;
    public boolean forceLabels;
    public int position;
    public float granularity;
    public boolean granularityEnabled;
    public ValueFormatter valueFormatter;
}
