package com.lanvitor.taldano.ads;

/**
 * Kilograms to pounds for the chart data callback; the logic is in util.AdManager.
 */
public final class AdManager {
    public static double toPounds(double kilograms) {
        return util.AdManager.toPounds(kilograms);
    }
}
