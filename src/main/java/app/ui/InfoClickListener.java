/*
 * Handles BodyFatCalc info taps by mode. Modes 0 and 1 first log a Firebase SCREEN_VIEW event
 * naming a distinct pseudo-screen, then open an HTML dialog. The logging always happens before the
 * dialog, so each dialog is counted as a screen view. Any other mode logs nothing and navigates to
 * the screen id codeEleven taken from owner.screenIds.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.lanvitor.taldano.BodyFatCalc;

/**
 * Click listener for the BodyFatCalc info buttons (modes 0 and 1) and navigation (other modes).
 */
public final class InfoClickListener implements View.OnClickListener
{
    /**
     * Every mode outside 0 and 1 opens the body fat chart instead of a dialog.
     */
    public final int mode; // 0 = measurement tips, 1 = body fat ranges, otherwise navigation
    public final BodyFatCalc owner;
    
    public InfoClickListener(final BodyFatCalc owner, final int mode)
    {
        this.mode = mode;
        this.owner = owner;
    }
    
    @Override
    public final void onClick(View v)
    {
        switch (mode)
        {
            case 0:
                // The screen_class and screen_name keys label this dialog as its own screen in
                // analytics, separate from the mode 1 dialog.
                Bundle bodyFat_bmi_info = new Bundle();
                bodyFat_bmi_info.putString("screen_class", "BodyFatCalc");
                bodyFat_bmi_info.putString("screen_name", "Body Fat Measurement Tips");
                // The activity serves as the context for fetching the shared analytics instance.
                FirebaseAnalytics.getInstance(owner).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bodyFat_bmi_info);
                // The text combines the measuring instructions with the same range table as mode
                // 1, so editing the ranges means changing both strings.
                owner.showHtmlDialog("Measuring Body Fat Percentage",
                        "<p>Your body fat measurements should be taken as follows:</p><p><b>Height:</b> Measured from the floor to the tip of your head while standing straight.</p><p><b>Neck:</b> Tape measure should remain parallel to the floor and should be snug to the skin but not enough to compress the underlying soft tissue.</p><p><b>Waist:</b> Measure horizontally around the waist at the belly button for men and at the level with the smallest width for women. Do not pull your stomach inwards while taking the measurement.</p><p><b>Hips (Women only):</b> Measure the circumference at the hips at the largest horizontal measure.</p><p><b>Essential Fat:</b> Women: 10-13%, Men: 2-5%</p><p><b>Athletes:</b> Women: 14-20%, Men: 6-13%</p><p><b>Fitness:</b> Women: 21-24%, Men: 14-17%</p><p><b>Average:</b> Women: 25-31%, Men: 18-24%</p><p><b>Obese:</b> Women: 32+%, Men: 25+%</p>");
                break;
                
            case 1:
                Bundle bodyFatInfoBtn = new Bundle();
                bodyFatInfoBtn.putString("screen_class", "BodyFatCalc");
                bodyFatInfoBtn.putString("screen_name", "Body Fat Info Icon");
                FirebaseAnalytics.getInstance(owner).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bodyFatInfoBtn);
                // Shows only the range table, without the measuring instructions.
                owner.showHtmlDialog("Body Fat Ranges",
                        "<p><b>Essential Fat:</b> Women: 10-13%, Men: 2-5%</p><p><b>Athletes:</b> Women: 14-20%, Men: 6-13%</p><p><b>Fitness:</b> Women: 21-24%, Men: 14-17%</p><p><b>Average:</b> Women: 25-31%, Men: 18-24%</p><p><b>Obese:</b> Women: 32+%, Men: 25+%</p>");
                break;
                
            default:
                // Navigation goes through the owner activity, and this branch records no analytics
                // event.
                owner.navigateToScreen(owner.screenIds.codeEleven);
                break;
        }
    }
}
