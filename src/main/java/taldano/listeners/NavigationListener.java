/*
 * Routes bottom navigation taps for two screens chosen by kind: 0 for TrainingPacesActivity, and
 * anything else for WeightLossChartActivity. Each maps the tapped item id to one of the screen
 * code fields held in the activity's CalcHelpers instance and passes that code to the activity's
 * navigation method. The weight screen also opens a help page in a browser.
 */
package taldano.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import com.lanvitor.taldano.R;
import app.ui.CalcHelpers;
import com.lanvitor.taldano.ui.TrainingPacesActivity;
import com.lanvitor.taldano.ui.WeightLossChartActivity;

public final class NavigationListener implements com.google.android.material.navigation.NavigationBarView.OnItemSelectedListener {
    public final int kind;
    public final androidx.appcompat.app.AppCompatActivity owner;

    /**
     * kind must match the activity's concrete type, since onNavigationItemSelected casts owner to
     * TrainingPacesActivity for 0 and to WeightLossChartActivity otherwise.
     */
    public NavigationListener(androidx.appcompat.app.AppCompatActivity appCompatActivity, int i) {
        this.kind = i;
        this.owner = appCompatActivity;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        int code;
        // Returning false tells the navigation bar the item was not handled, so it does not show
        // an unknown item as selected.
        boolean b = false;

        switch (this.kind) {
            case 0: {
                TrainingPacesActivity activity = (TrainingPacesActivity) this.owner;
                int itemId = item.getItemId();
                CalcHelpers menuIds = activity.menuIds;
                if (itemId == R.id.navigation_home) {
                    code = menuIds.codeTwo;
                } else if (itemId == R.id.navigation_pace_calc) {
                    code = menuIds.codeSeven;
                } else if (itemId == R.id.navigation_race_predict) {
                    code = menuIds.codeFour;
                } else if (itemId == R.id.navigation_converter) {
                    code = menuIds.codeThree;
                } else {
                    // navigation_training is tested last and by negation, so any id outside the
                    // five known ones returns false before code is used.
                    if (itemId != R.id.navigation_training) {
                        return b;
                    }
                    code = menuIds.codeThirteen;
                }
                activity.navigateToScreen(code);
                return true;
            }
            default: {
                WeightLossChartActivity activity = (WeightLossChartActivity) this.owner;
                int itemId = item.getItemId();
                CalcHelpers menuIds = activity.calcHelpers;
                if (itemId == R.id.navigation_home) {
                    code = menuIds.codeTwo;
                } else if (itemId == R.id.navigation_bodyfat_calc) {
                    code = menuIds.codeFive;
                } else if (itemId == R.id.navigation_bmi_calc) {
                    code = menuIds.codeEight;
                } else {
                    if (itemId != R.id.navigation_weight) {
                        if (itemId == R.id.navigation_help) {
                            // A failure to start the viewer, for example when no app can open the
                            // link, is caught and the tap still counts as handled.
                            try {
                                Intent intent = new Intent("android.intent.action.VIEW");
                                intent.setData(Uri.parse("https://fitness-app.example/pocket-trainer.htm"));
                                activity.startActivity(intent);
                                return true;
                            } catch (Exception e1) {
                                e1.getMessage();
                                return true;
                            }
                        }
                        return b;
                    }
                    code = menuIds.codeTwelve;
                }
                activity.navigateTo(code);
                return true;
            }
        }
    }
}
