package com.google.android.material.datepicker;

import android.os.Bundle;

/**
 * Small helpers that the build moved into this package: an analytics bundle of two pairs and a
 * three-part string.
 */
public final class g_2 {
    public static Bundle e(String key1, String value1, String key2, String value2) {
        Bundle bundle = new Bundle();
        bundle.putString(key1, value1);
        bundle.putString(key2, value2);
        return bundle;
    }

    public static String h(String first, String second, String third) {
        return first + second + third;
    }
}
