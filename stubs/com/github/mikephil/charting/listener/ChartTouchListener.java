// Stand-in for MPAndroidChart's ChartTouchListener (lastHighlighted = the last highlighted value). The
// stand-in chart handles no touches.
package com.github.mikephil.charting.listener;

public class ChartTouchListener {
    public Object lastHighlighted;
}
