package units;

import android.widget.EditText;

/**
 * Parsing, conversions and rounding for the calorie calculators; the logic is in util.UnitConverter.
 */
public final class MetricConverter {
    public static double readNumber(EditText field) {
        return util.UnitConverter.parseInput(field);
    }

    public static double feetInchesToCm(double feet, double inches) {
        return util.UnitConverter.addInches(feet, inches);
    }

    public static double poundsToKg(double pounds) {
        return util.UnitConverter.toKilograms(pounds);
    }

    public static String roundToString(double value, int decimals) {
        return util.UnitConverter.formatDecimal(value, decimals);
    }
}
