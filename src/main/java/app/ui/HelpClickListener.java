/*
 * Dispatches clicks on UserInputsActivity buttons by a mode fixed at construction. Modes 0 and 1
 * show the weight dialog, modes 3 and 4 open the codeFive screen, and modes 6 and 7 open the
 * codeEight screen. Modes 2 and 5, and any mode not listed, show a fixed HTML help text. The
 * paired modes exist so that two views, such as an icon and a label, can trigger the same action.
 */
package app.ui;

import android.view.View;

import com.lanvitor.taldano.UserInputsActivity;

// ------------------------------------------------------------------------------------------
// Click listener for the UserInputsActivity buttons: each mode either opens a screen
// or shows a help dialog.

public final class HelpClickListener implements View.OnClickListener
{
    public final int mode;
    public final UserInputsActivity activity;
    
    public HelpClickListener(final UserInputsActivity activity, final int mode)
    {
        this.mode = mode;
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View v)
    {
        switch (mode)
        {
            case 0:
                activity.showWeightDialog();
                break;
                
            case 1:
                activity.showWeightDialog();
                break;
                
            case 2:
                activity.showHtmlDialog("Enter Weight",
                        "<p>Quickly and easily enter your metric (KGs) or Imperial (Lbs) weight.<p>Can fill in your previous weigh-ins if you've already started your weight loss journey.");
                break;
                
            case 3:
                // Modes 3 and 4 share one target; the screen id comes from activity.screenIds
                // rather than being held here.
                activity.openScreen(activity.screenIds.codeFive);
                break;
                
            case 4:
                activity.openScreen(activity.screenIds.codeFive);
                break;
                
            case 5:
                activity.showHtmlDialog("Body Fat Calculator",
                        "<p>This calculator uses your height, neck and waist measurements to estimate your body fat.<p>Includes an explaination on what the results mean.");
                break;
                
            case 6:
                activity.openScreen(activity.screenIds.codeEight);
                break;
                
            case 7:
                activity.openScreen(activity.screenIds.codeEight);
                break;
                
            // Catches mode 8 as well as any negative or larger value, so an unexpected mode shows
            // the BMI help text instead of failing.
            default:
                activity.showHtmlDialog("Body Mass Index (BMI) Calculator",
                        "<p>BMI (Body Mass Index) is a quick and easy way to determine if you are underweight, overweight or at a healthy weight.<p>Includes an explaination on what the results mean.");
                break;
        }
    }
}
