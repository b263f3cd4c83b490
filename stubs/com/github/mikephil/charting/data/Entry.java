// Stand-in for MPAndroidChart's Entry, a chart point (the app also names it k2.e_2 and
// com.lanvitor.taldano.chart.ChartEntry). The y value lives in the public field s, the name R8 gave it,
// and is also read and written through getY and setY.
package com.github.mikephil.charting.data;

public class Entry {
    private final float x;
    public float s;

    public Entry(float x, float y) {
        this.x = x;
        this.s = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return s;
    }

    public void setY(float y) {
        s = y;
    }
}
