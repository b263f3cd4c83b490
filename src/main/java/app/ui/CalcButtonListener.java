/*
 * Serves two screens from one listener class, with the branch chosen by a mode fixed at
 * construction. Modes 0 and 1 clear the body fat output, then pass the hip fields and the
 * click-time states of two radio buttons to setHipFieldsVisible. Any other mode computes BMI from
 * the height and weight fields, shows it to two decimals, and hands a Measurement to a coroutine
 * for storage in the measurements database. The holder fields are loosely typed so each
 * constructor can store different kinds of object. onClick casts them back by mode, so each
 * listener's mode must match the constructor that built it.
 */
package app.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import app.common.UnitUtils;
import androidx.appcompat.app.AppCompatActivity;
import com.lanvitor.taldano.data.Measurement;
import app.util.BooleanRef;
import app.util.CoroutineBuilders;
import app.util.ValueHolder;

import com.lanvitor.taldano.BodyFatCalc;
import com.lanvitor.taldano.R;
import com.lanvitor.taldano.bmi_calc;
import com.lanvitor.taldano.db.MeasurementsRoomDatabase;
import com.lanvitor.taldano.db.PocketTrainerApplication;

import java.io.Serializable;
import java.sql.Date;

// ------------------------------------------------------------------------------------------
// Button listeners for BodyFatCalc and bmi_calc

public final class CalcButtonListener implements View.OnClickListener
{
    public final int mode; // 0 and 1 = BodyFatCalc hip inputs, 2 = bmi_calc calculation
    public final AppCompatActivity owner; // BodyFatCalc (modes 0,1) or bmi_calc (mode 2)
    public final ValueHolder primaryInput; // hipInputViewHolder or weightInputViewHolder
    public final EditText secondaryInput; // hipInchesInputView or heightInputView
    /**
     * Holds a ValueHolder wrapping a RadioButton in modes 0 and 1, and a BooleanRef in mode 2;
     * onClick casts it by mode.
     */
    public final Serializable firstHolder; // maleRBHolder / is_metric_flag (BooleanRef)
    public final Object secondHolder; // imperialRBHolder / heightInchesInputView
    
    // Constructor for the BodyFatCalc listeners (modes 0 and 1)
    public CalcButtonListener(final BodyFatCalc owner,
                              final ValueHolder hipInputViewHolder,
                              final EditText hipInchesInputView,
                              final ValueHolder maleRBHolder,
                              final ValueHolder imperialRBHolder,
                              final int mode)
    {
        this.mode = mode;
        this.owner = owner;
        this.primaryInput = hipInputViewHolder;
        this.secondaryInput = hipInchesInputView;
        this.firstHolder = maleRBHolder;
        this.secondHolder = imperialRBHolder;
    }
    
    // Constructor for the bmi_calc listener (mode 2)
    public CalcButtonListener(final bmi_calc owner,
                              final EditText heightInputView,
                              final BooleanRef is_metric_flag,
                              final EditText heightInchesInputView,
                              final ValueHolder weightInputViewHolder)
    {
        // Fixing the mode at 2 routes every click from this listener to the default branch of
        // onClick.
        this.mode = 2;
        this.owner = owner;
        this.secondaryInput = heightInputView;
        this.firstHolder = is_metric_flag;
        this.secondHolder = heightInchesInputView;
        this.primaryInput = weightInputViewHolder;
    }
    
    @Override
    public final void onClick(View v)
    {
        switch (mode)
        {
            case 0:
            {
                BodyFatCalc calc = (BodyFatCalc) owner;
                calc.resetOutput();
                // The radio states are read on each click, so the visibility follows the selection
                // in effect after the click, not the one at construction.
                calc.setHipFieldsVisible(
                        (EditText) primaryInput.value,
                        secondaryInput,
                        ((RadioButton) ((ValueHolder) firstHolder).value).isChecked(),
                        ((RadioButton) ((ValueHolder) secondHolder).value).isChecked());
                break;
            }
                
            // Does the same work as case 0, so two buttons can share one refresh.
            case 1:
            {
                BodyFatCalc calc = (BodyFatCalc) owner;
                calc.resetOutput();
                calc.setHipFieldsVisible(
                        (EditText) primaryInput.value,
                        secondaryInput,
                        ((RadioButton) ((ValueHolder) firstHolder).value).isChecked(),
                        ((RadioButton) ((ValueHolder) secondHolder).value).isChecked());
                break;
            }
                
            default:
            {
                bmi_calc calc = (bmi_calc) owner;
                BooleanRef isMetric = (BooleanRef) firstHolder;
                EditText heightInchesInput = (EditText) secondHolder;
                // Only bmiLabel is taken from this, to tag the stored Measurement.
                CalcHelpers appHelper = calc.screenIds;
                try
                {
                    // Height is validated before weight is parsed; any parse failure is thrown to
                    // the catch block below.
                    double height = UnitUtils.parseDouble(secondaryInput);
                    String message;
                    if (height <= 0.0)
                    {
                        message = "Please enter a valid height";
                    }
                    else
                    {
                        if (!isMetric.value)
                        {
                            // feet and inches to metres
                            height = (UnitUtils.parseDouble(heightInchesInput) / 12.0 + height) / 3.2808;
                        }
                        double weight = UnitUtils.parseDouble((EditText) primaryInput.value);
                        // Only a weight above zero reaches the calculation; otherwise control
                        // falls through to the weight warning.
                        if (!(weight <= 0.0))
                        {
                            // BMI is kg divided by metres squared. For example, 70 kg at 1.75 m
                            // gives 70 / 3.0625 ≈ 22.86. Imperial weight is converted from pounds
                            // first.
                            double bmi = (!isMetric.value ? UnitUtils.poundsToKg(weight) : weight) / (height * height);
                            View outputView = calc.findViewById(R.id.CalcOutputtextView);
                            ((TextView) outputView).setText(UnitUtils.formatDecimal(bmi, 2));
                            
                            // store the result in the measurements database
                            PocketTrainerApplication application = (PocketTrainerApplication) calc.getApplication();
                            // The DAO and the entry are wrapped in holders so the coroutine
                            // receives them as objects it can read later.
                            ValueHolder daoHolder = new ValueHolder();
                            // The database instance comes from a lazy value on the application, so
                            // the first BMI save may trigger its creation.
                            daoHolder.value = ((MeasurementsRoomDatabase) application.primaryLazy.getValue()).measurementsDao();
                            // Timestamps the entry with the current time as a java.sql.Date.
                            Date date = new Date(System.currentTimeMillis());
                            ValueHolder entryHolder = new ValueHolder();
                            entryHolder.value = new Measurement(appHelper.bmiLabel, bmi, date);
                            // Returning here skips the warning dialog that both validation
                            // failures share below.
                            CoroutineBuilders.launch(new BmiCalcCoroutine(daoHolder, entryHolder, calc, null));
                            return;
                        }
                        message = "Please enter a valid weight";
                    }
                    calc.showErrorDialog("Warning", message);
                }
                catch (Exception ee)
                {
                    // Catches parse, conversion and database lookup failures alike, and shows the
                    // exception message, which may be null.
                    calc.showErrorDialog("Exception", ee.getMessage());
                }
                break;
            }
        }
    }
}
