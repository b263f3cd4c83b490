// Stand-in for MPAndroidChart's Description (a = enabled, f = text).
package com.github.mikephil.charting.components;

public class Description {
    public boolean a;
    public String f;
}
