package utils;

/**
 * Weight conversions and rounding for the home screen (called on an instance from Kotlin); the
 * logic is in util.UnitConverter.
 */
public final class WeightConverter {
    public double toImperial(double kilograms) {
        return util.UnitConverter.toPounds(kilograms);
    }

    public double toMetric(double pounds) {
        return util.UnitConverter.toKilograms(pounds);
    }

    public double toMetric(float pounds) {
        return util.UnitConverter.toKilograms(pounds);
    }

    public String formatDecimal(double value, int decimals) {
        return util.UnitConverter.formatDecimal(value, decimals);
    }
}
