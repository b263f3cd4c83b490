package helpers;

/**
 * Weight conversions and rounding for the weight chart and its data callback; the logic is in
 * util.UnitConverter.
 */
public final class WeightUnits {
    public static double toPounds(double kilograms) {
        return util.UnitConverter.toPounds(kilograms);
    }

    public static double toKilograms(double pounds) {
        return util.UnitConverter.toKilograms(pounds);
    }

    public static double valueToKilograms(float pounds) {
        return util.UnitConverter.toKilograms(pounds);
    }

    public static String roundTo(double value, int decimals) {
        return util.UnitConverter.formatDecimal(value, decimals);
    }
}
