/*
 * Switches the BodyFatCalc length inputs between metric and imperial. On a radio click it clears
 * the output, stores the imperial flag in owner.useImperial, and calls CalcHelpers.setLengthHints
 * on the height, neck and waist field pairs. The hip pair is updated as well, but only while the
 * female radio is checked. Mode 0 treats a checked button as metric, and any other mode treats a
 * checked button as imperial. Each listener must therefore be built with the button that matches
 * its mode.
 */
package app.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import app.util.ValueHolder;

import com.lanvitor.taldano.BodyFatCalc;

// ------------------------------------------------------------------------------------------

/**
 * Switches the BodyFatCalc inputs between metric and imperial units.
 * Mode 0 reacts to the metric radio button, any other mode to the imperial one.
 */
public final class UnitToggleListener implements View.OnClickListener
{
    public final int mode; // 0 = metric radio button, otherwise imperial radio button
    public final BodyFatCalc owner;
    public final ValueHolder unitRadio; // metricRBHolder or imperialRBHolder
    public final ValueHolder heightInput; // heightInputViewHolder
    public final EditText heightInchesInput; // heightInchesInputView
    public final ValueHolder neckInput; // neckInputViewHolder
    public final EditText neckInchesInput; // neckInchesInputView
    public final ValueHolder waistInput; // waistInputViewHolder
    public final EditText waistInchesInput; // waistInchesInputView
    /**
     * When this button is unchecked, the hip fields keep whatever hints they had before the
     * toggle.
     */
    public final ValueHolder femaleRadio; // femaleRBHolder
    public final ValueHolder hipInput; // hipInputViewHolder
    public final EditText hipInchesInput; // hipInchesInputView
    
    public UnitToggleListener(final BodyFatCalc owner,
                              final ValueHolder unitRadio, final ValueHolder heightInput,
                              final EditText heightInchesInput, final ValueHolder neckInput,
                              final EditText neckInchesInput, final ValueHolder waistInput,
                              final EditText waistInchesInput, final ValueHolder femaleRadio,
                              final ValueHolder hipInput, final EditText hipInchesInput,
                              final int mode)
    {
        this.mode = mode;
        this.owner = owner;
        this.unitRadio = unitRadio;
        this.heightInput = heightInput;
        this.heightInchesInput = heightInchesInput;
        this.neckInput = neckInput;
        this.neckInchesInput = neckInchesInput;
        this.waistInput = waistInput;
        this.waistInchesInput = waistInchesInput;
        this.femaleRadio = femaleRadio;
        this.hipInput = hipInput;
        this.hipInchesInput = hipInchesInput;
    }
    
    @Override
    public final void onClick(View v)
    {
        switch (mode)
        {
            case 0:
            {
                // Clears any shown result first, because it was computed in the previous units.
                owner.resetOutput();
                boolean metric = ((RadioButton) unitRadio.value).isChecked();
                // Must be set before the calls below, because neck, waist and hip read
                // owner.useImperial rather than the local value.
                owner.useImperial = !metric;
                // Height uses the local flag; the later calls use !owner.useImperial, which holds
                // the same value once the field is set.
                CalcHelpers.setLengthHints((EditText) heightInput.value, heightInchesInput, metric);
                CalcHelpers.setLengthHints((EditText) neckInput.value, neckInchesInput, !owner.useImperial);
                CalcHelpers.setLengthHints((EditText) waistInput.value, waistInchesInput, !owner.useImperial);
                // Hip inputs apply only to the female calculation, so they are re-hinted only
                // while female is selected.
                if (((RadioButton) femaleRadio.value).isChecked())
                {
                    CalcHelpers.setLengthHints((EditText) hipInput.value, hipInchesInput, !owner.useImperial);
                }
                break;
            }
                
            default:
            {
                // Clears the output before the unit change, as in case 0.
                owner.resetOutput();
                // The chained assignment stores the imperial state in owner.useImperial and its
                // inverse in the local.
                boolean metric = !(owner.useImperial = ((RadioButton) unitRadio.value).isChecked());
                // Passes the metric flag, the inverse of the imperial button's checked state; for
                // example, a checked imperial button gives false here.
                CalcHelpers.setLengthHints((EditText) heightInput.value, heightInchesInput, metric);
                CalcHelpers.setLengthHints((EditText) neckInput.value, neckInchesInput, !owner.useImperial);
                CalcHelpers.setLengthHints((EditText) waistInput.value, waistInchesInput, !owner.useImperial);
                // As in case 0, the hip pair changes only when female is selected.
                if (((RadioButton) femaleRadio.value).isChecked())
                {
                    CalcHelpers.setLengthHints((EditText) hipInput.value, hipInchesInput, !owner.useImperial);
                }
                break;
            }
        }
    }
}
