package helpers;

/**
 * Weight conversions and rounding for the weight chart; the logic is in util.AdManager.
 */
public final class AdManager {
    public static double toPounds(double kilograms) {
        return util.AdManager.toPounds(kilograms);
    }

    public static double toKilograms(double pounds) {
        return util.AdManager.toKilograms(pounds);
    }

    public static double valueToKilograms(float pounds) {
        return util.AdManager.toKilograms(pounds);
    }

    public static String roundTo(double value, int decimals) {
        return util.AdManager.formatDecimal(value, decimals);
    }
}
