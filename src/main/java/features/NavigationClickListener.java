package features;

import android.view.View;

import com.lanvitor.taldano.ui.dashboard.DashboardFragment;

import app.ui.CalcHelpers;

/**
 * The Dashboard tiles, three views per calculator in the order button, icon, info image: kinds 0-2
 * the daily calorie calculator, 3-5 the body fat calculator, 6-8 the BMI calculator. The button and
 * the icon open the calculator; the info image shows its help.
 */
public final class NavigationClickListener implements View.OnClickListener {
    public final DashboardFragment fragment;
    public final int kind;
    public final CalcHelpers screenIds = new CalcHelpers();

    public NavigationClickListener(DashboardFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
            case 1:
                fragment.navigateTo(screenIds.codeSix);
                return;
            case 2:
                fragment.logEvent("Daily Calorie Calculator",
                        "<p>Estimates the calories you need each day from your age, gender, height, weight and activity level.<p>Includes an explanation of each activity level.");
                return;
            case 3:
            case 4:
                fragment.navigateTo(screenIds.codeFive);
                return;
            case 5:
                fragment.logEvent("Body Fat Calculator",
                        "<p>This calculator uses your height, neck and waist measurements to estimate your body fat.<p>Includes an explanation of what the results mean.");
                return;
            case 6:
            case 7:
                fragment.navigateTo(screenIds.codeEight);
                return;
            default:
                fragment.logEvent("Body Mass Index (BMI) Calculator",
                        "<p>BMI (Body Mass Index) is a quick and easy way to determine if you are underweight, overweight or at a healthy weight.<p>Includes an explanation of what the results mean.");
        }
    }
}
