package utils;

/**
 * Weight conversions and rounding for the home screen (called on an instance from Kotlin); the
 * logic is in util.AdManager.
 */
public final class Utils {
    public double toImperial(double kilograms) {
        return util.AdManager.toPounds(kilograms);
    }

    public double toMetric(double pounds) {
        return util.AdManager.toKilograms(pounds);
    }

    public double toMetric(float pounds) {
        return util.AdManager.toKilograms(pounds);
    }

    public String formatDecimal(double value, int decimals) {
        return util.AdManager.formatDecimal(value, decimals);
    }
}
