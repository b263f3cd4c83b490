package format;

/**
 * Number formatting for the pace screen; the logic is in util.UnitConverter.
 */
public final class DecimalFormatter {
    public static String format(double value, int decimals) {
        return util.UnitConverter.formatDecimal(value, decimals);
    }
}
