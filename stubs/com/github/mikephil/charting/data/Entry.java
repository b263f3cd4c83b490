// Stand-in for MPAndroidChart's Entry, a chart point (the app also names it
// com.lanvitor.taldano.chart.ChartEntry). The y value is a public field, also read and written through
// getY and setY.
package com.github.mikephil.charting.data;

public class Entry {
    private final float x;
    public float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }
}
