/*
 * Turns a chart x value, read as seconds since the epoch, into a medium-style date in the default
 * locale. The cast happens before the multiply, so any fractional seconds are dropped.
 */
package app.ui;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateAxisFormatter extends ValueFormatter {
    @Override
    public String getFormattedValue(float value) {
        java.util.Date timeMilliseconds = new java.util.Date((long) value * 1000);
        DateFormat dateTimeFormat = DateFormat.getDateInstance(
            DateFormat.MEDIUM,
            Locale.getDefault());
        return dateTimeFormat.format(timeMilliseconds);
    }
}
