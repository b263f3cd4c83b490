// Stand-in for MPAndroidChart's YAxis (r = draw grid lines).
package com.github.mikephil.charting.components;

public class YAxis {
    public boolean r;
}
