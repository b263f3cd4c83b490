package app.common;

import android.widget.EditText;

/**
 * Parsing, pounds to kilograms and rounding for the BMI calculator; the logic is in
 * util.UnitConverter.
 */
public final class UnitUtils {
    public static double parseDouble(EditText field) {
        return util.UnitConverter.parseInput(field);
    }

    public static double poundsToKg(double pounds) {
        return util.UnitConverter.toKilograms(pounds);
    }

    public static String formatDecimal(double value, int decimals) {
        return util.UnitConverter.formatDecimal(value, decimals);
    }
}
