// Stand-in for MPAndroidChart's ColorTemplate.
package com.github.mikephil.charting.utils;

public final class ColorTemplate {
    public static final int COLOR_NONE = 0x00112233;
}
