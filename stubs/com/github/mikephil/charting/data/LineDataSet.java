// Stand-in for MPAndroidChart's LineDataSet: the entries and label, and the style fields the app sets.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet {
    private final String label;
    private final List<Entry> entries;
    public boolean drawValues;
    public boolean drawFilled;
    public List<Integer> colors = new ArrayList<>();
    public float lineWidth;
    public int fillColor;
    public int circleColor;

    public LineDataSet(String label, List<Entry> entries) {
        this.label = label;
        this.entries = entries;
    }

    public List<Entry> getEntries() {
        return entries;
    }

    public String getLabel() {
        return label;
    }
}
