/*
 * Handles the info controls of the calorie screen. Mode 0 opens a dialog describing the four
 * activity levels. Any other mode opens a web page through an ACTION_VIEW intent.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.Spanned;
import android.view.View;

import com.lanvitor.taldano.CalorieCalcActivity;

public final class CalorieInfoClickListener implements View.OnClickListener {
    public final int mode;
    public final CalorieCalcActivity activity;

    public CalorieInfoClickListener(CalorieCalcActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch(mode) {
            case 0:
            {
                CalorieCalcActivity activity = this.activity;
                AlertDialog.Builder tipsAlert = new AlertDialog.Builder(activity);
                // Html.fromHtml turns the p and b tags into paragraphs and bold level names in the
                // dialog text.
                Spanned message = Html.fromHtml("<p><b>Sedentary:</b> "
                        + "Rarely include physical activity in your day.</p>"
                        + "<p><b>Low Active:</b> "
                        + "Light to moderate activity 2-3 times per week</p>"
                        + "<p><b>Active:</b> "
                        + "20-30 minutes of moderate or vigorous activity 3 or more days per week.</p>"
                        + "<p><b>Very Active:</b> "
                        + "Large amounts of moderate or vigorous activity every day.</p>");
                tipsAlert.setMessage(message)
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogButtonListener(3));
                AlertDialog alert = tipsAlert.create();
                alert.setTitle("Activity Options");
                alert.show();
                break;
            }
            default:
            {
                CalorieCalcActivity activity = this.activity;
                // If no app can handle the intent, startActivity throws. The catch swallows that,
                // so the click simply does nothing.
                try {
                    Intent intent =
                            new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse("https://fitness-calc.example/calorie-calculator.htm"));
                    activity.startActivity(intent);
                } catch(Exception e) {
                    String tag = e.getMessage();
                }
                break;
            }
        }
    }
}
