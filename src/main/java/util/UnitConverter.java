package util;

import android.widget.EditText;
import android.widget.TextView;

import java.util.Locale;

/**
 * The app's unit conversions and number formatting; the other unit helpers delegate here.
 * Java callers use the static methods, Kotlin callers an instance (the instance methods).
 */
public final class UnitConverter {
    private static final double KG_PER_POUND = 0.45359237;
    private static final double CM_PER_INCH = 2.54;
    private static final double KM_PER_MILE = 1.609344;
    private static final double KM_PER_NAUTICAL_MILE = 1.852;
    private static final double YARDS_PER_MILE = 1760;
    private static final double FEET_PER_YARD = 3;
    private static final double METERS_PER_LAP = 400;

    /** The field's number; an empty field gives 0.0, so callers show their "valid value" warnings. */
    public static double parseInput(EditText field) {
        return parseText(field);
    }

    public static double parseField(EditText field) {
        return parseInput(field);
    }

    /** Rounds half up to the given number of decimals and always shows them, e.g. "22.86", "0.00". */
    public static String formatDecimal(double value, int decimals) {
        return String.format(Locale.US, "%." + decimals + "f", value);
    }

    public static String formatDecimals(double value, int decimals) {
        return formatDecimal(value, decimals);
    }

    /** Feet plus inches, in centimetres (the unit of the metric fields). */
    public static double addInches(double feet, double inches) {
        return (feet * 12 + inches) * CM_PER_INCH;
    }

    public static double toPounds(double kilograms) {
        return kilograms / KG_PER_POUND;
    }

    public static double toKilograms(double pounds) {
        return pounds * KG_PER_POUND;
    }

    /**
     * For Kotlin callers, which cannot reach a Java static through an instance. It takes TextView
     * so that it does not clash with the static parseInput(EditText) that Java callers use.
     */
    public double parseInput(TextView field) {
        return parseText(field);
    }

    private static double parseText(TextView field) {
        String text = field.getText().toString().trim();
        return text.isEmpty() ? 0.0 : Double.parseDouble(text);
    }

    public String format(double value, int decimals) {
        return formatDecimal(value, decimals);
    }

    public String roundToDecimals(double value, int decimals) {
        return formatDecimal(value, decimals);
    }

    public double kgToPounds(double kilograms) {
        return toPounds(kilograms);
    }

    public double poundsToKg(double pounds) {
        return toKilograms(pounds);
    }

    public double metersToKm(double meters) {
        return meters / 1000;
    }

    public double kmToMeters(double kilometers) {
        return kilometers * 1000;
    }

    public double kmToMiles(double kilometers) {
        return kilometers / KM_PER_MILE;
    }

    public double milesToKm(double miles) {
        return miles * KM_PER_MILE;
    }

    public double milesToYards(double miles) {
        return miles * YARDS_PER_MILE;
    }

    public double yardsToMiles(double yards) {
        return yards / YARDS_PER_MILE;
    }

    public double yardsToFeet(double yards) {
        return yards * FEET_PER_YARD;
    }

    public double feetToYards(double feet) {
        return feet / FEET_PER_YARD;
    }

    public double metersToLaps(double meters) {
        return meters / METERS_PER_LAP;
    }

    public double lapsToMeters(double laps) {
        return laps * METERS_PER_LAP;
    }

    public double nauticalMilesToKm(double nauticalMiles) {
        return nauticalMiles * KM_PER_NAUTICAL_MILE;
    }
}
