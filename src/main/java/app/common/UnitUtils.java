package app.common;

import android.widget.EditText;

/**
 * Parsing, pounds to kilograms and rounding for the BMI calculator; the logic is in
 * util.AdManager.
 */
public final class UnitUtils {
    public static double parseDouble(EditText field) {
        return util.AdManager.parseInput(field);
    }

    public static double poundsToKg(double pounds) {
        return util.AdManager.toKilograms(pounds);
    }

    public static String formatDecimal(double value, int decimals) {
        return util.AdManager.formatDecimal(value, decimals);
    }
}
