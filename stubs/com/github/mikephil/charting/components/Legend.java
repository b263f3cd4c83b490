// Stand-in for MPAndroidChart's Legend (a = enabled).
package com.github.mikephil.charting.components;

public class Legend {
    public boolean a;
}
