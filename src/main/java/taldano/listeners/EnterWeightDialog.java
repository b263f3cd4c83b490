/*
 * Builds the weigh-in dialog by inflating a layout with a weight field, metric and imperial radio
 * buttons and a date picker, then wiring each to a small listener that writes back into this
 * fragment's public fields. The radio listeners update metric and the field's hint, and the picker
 * listener updates selectedDate. The OK listener copies the typed text into weightText before
 * notifying callback, while Cancel only shows a toast and dismisses.
 */
package taldano.listeners;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.lanvitor.taldano.R;
import app.ui.CalcHelpers;
import com.lanvitor.taldano.util.BooleanCallback;
import app.util.ValueHolder;

import java.sql.Date;
import java.util.Calendar;

public final class EnterWeightDialog extends DialogFragment {
    public static final int DEFAULT_FLAG = 0;

    /**
     * Read once in onCreateDialog to pick the initial weight hint, so it must be set before the
     * dialog is created; the radio listeners then keep it in step with the user's choice.
     */
    public boolean metric;
    public Date selectedDate;
    public BooleanCallback callback;
    public final CalcHelpers converter = new CalcHelpers();
    /**
     * Filled only when OK is pressed; on Cancel it keeps its previous value, which starts as an
     * empty string.
     */
    public String weightText = "";

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog dialog = null;
        FragmentActivity activity = getActivity();
        if (activity != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            LayoutInflater layoutInflater = getLayoutInflater();
            // The fragment's own inflater, made on first use.
            View inflate = layoutInflater
                    .inflate(R.layout.dialog_enter_weight, null);
            builder.setView(inflate);
            ValueHolder valueHolder = new ValueHolder();
            View findViewById = inflate.findViewById(R.id.WeightEditText);
            valueHolder.value = findViewById;
            boolean isMetric = this.metric;
            CalcHelpers.setWeightHint((EditText) findViewById, isMetric);
            ValueHolder valueHolder2 = new ValueHolder();
            View findViewById2 = inflate.findViewById(R.id.MetricRB);
            valueHolder2.value = findViewById2;
            ((RadioButton) findViewById2).setOnClickListener(new MetricToggleListener(this, valueHolder2, valueHolder, 0));
            ValueHolder valueHolder3 = new ValueHolder();
            View findViewById3 = inflate.findViewById(R.id.ImperialRB);
            valueHolder3.value = findViewById3;
            ((RadioButton) findViewById3).setOnClickListener(new MetricToggleListener(this, valueHolder3, valueHolder, 1));
            // Starts at the current time, so if the user never touches the picker the weigh-in is
            // dated today.
            this.selectedDate = new Date(System.currentTimeMillis());
            DatePicker datePicker = (DatePicker) inflate.findViewById(R.id.date_Picker);
            Calendar instance = Calendar.getInstance();
            // MONTH is zero-based, as the picker takes it, so the picker opens on today.
            datePicker.init(instance.get(Calendar.YEAR), instance.get(Calendar.MONTH), instance.get(Calendar.DAY_OF_MONTH), new DatePickerListener(this));
            builder.setTitle(R.string.Log_Weigh_In).setMessage("Enter Your Weight").setPositiveButton(R.string.ok, new WeightConfirmListener(inflate, this)).setNegativeButton(R.string.cancel, new DialogButtonListener(this, 2));
            dialog = builder.create();
        }
        // Without an activity no builder is made, so dialog stays null and this throws instead of
        // returning null.
        if (dialog == null) {
            throw new IllegalStateException("Activity cannot be null");
        }
        return dialog;
    }
}
