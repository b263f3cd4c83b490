/*
 * Turns each date the picker reports into a java.sql.Date and stores it in the owning
 * EnterWeightDialog's selectedDate field, so the dialog always holds the last day chosen.
 */
package taldano.listeners;

import android.widget.DatePicker;

import java.sql.Date;

public final class DatePickerListener implements DatePicker.OnDateChangedListener {
    public final EnterWeightDialog owner;

    public DatePickerListener(EnterWeightDialog enterWeightDialog) {
        this.owner = enterWeightDialog;
    }

    @Override
    public final void onDateChanged(DatePicker datePicker, int year, int month, int day) {
        // month from the picker is zero-based
        Date valueOf = Date.valueOf(year + "-" + (month + 1) + "-" + day);
        this.owner.selectedDate = valueOf;
    }
}
