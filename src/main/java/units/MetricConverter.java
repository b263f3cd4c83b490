package units;

import android.widget.EditText;

/**
 * Parsing, conversions and rounding for the calorie calculators; the logic is in util.AdManager.
 */
public final class MetricConverter {
    public static double readNumber(EditText field) {
        return util.AdManager.parseInput(field);
    }

    public static double feetInchesToCm(double feet, double inches) {
        return util.AdManager.addInches(feet, inches);
    }

    public static double poundsToKg(double pounds) {
        return util.AdManager.toKilograms(pounds);
    }

    public static String roundToString(double value, int decimals) {
        return util.AdManager.formatDecimal(value, decimals);
    }
}
