package format;

/**
 * Number formatting for the pace screen; the logic is in util.AdManager.
 */
public final class AdManager {
    public static String format(double value, int decimals) {
        return util.AdManager.formatDecimal(value, decimals);
    }
}
