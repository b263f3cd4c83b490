// Stand-in for MPAndroidChart's LineData, holding one data set.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class LineData {
    private final List<LineDataSet> dataSets = new ArrayList<>();

    public LineData(LineDataSet dataSet) {
        dataSets.add(dataSet);
    }

    public LineDataSet getDataSetByIndex(int index) {
        return dataSets.get(index);
    }
}
