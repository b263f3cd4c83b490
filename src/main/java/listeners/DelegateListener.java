package listeners;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import androidx.navigation.NavController;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.navigation.NavigationBarView;
import com.lanvitor.taldano.BodyFatCalc;
import com.lanvitor.taldano.MainActivity;
import com.lanvitor.taldano.PaceCalcActivity;
import com.lanvitor.taldano.R;
import com.lanvitor.taldano.RacePredictorActivity;
import com.lanvitor.taldano.UserInputsActivity;
import com.lanvitor.taldano.bmi_calc;
import com.lanvitor.taldano.ui.BMIChartActivity;
import com.lanvitor.taldano.ui.BodyFatChartActivity;

import app.ui.AdsInitializer;
import app.ui.CalcHelpers;

import consent.OnConsentInfoUpdateSuccessListener;

/**
 * One listener class for the bottom bars and the consent update. kind picks what target is and
 * what happens: 2 hands MainActivity's bottom bar to the NavController; 22 is MainActivity's
 * consent-info success callback; 19 to 29 are the sub-screens' bottom bars, each item opening its
 * screen through that screen's own navigate method. The target must match the kind or the cast
 * throws.
 */
public class DelegateListener implements NavigationBarView.OnItemSelectedListener, OnConsentInfoUpdateSuccessListener {
    public final int kind;
    public final Object target;

    public DelegateListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Returns true for a handled item and false for any id the screen's bottom bar does not map.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        int code;
        switch (this.kind) {
            case 2:
                return NavigationUI.onNavDestinationSelected(item, (NavController) this.target);
            case 19: {
                BodyFatCalc activity = (BodyFatCalc) this.target;
                code = weightLossCode(itemId, activity.screenIds);
                if (code == 0) {
                    return openHelp(activity, itemId);
                }
                activity.navigateToScreen(code);
                return true;
            }
            case 24: {
                PaceCalcActivity activity = (PaceCalcActivity) this.target;
                code = runnerCode(itemId, activity.calcHelpers);
                if (code == 0) {
                    return false;
                }
                activity.launchActivity(code);
                return true;
            }
            case 25: {
                RacePredictorActivity activity = (RacePredictorActivity) this.target;
                code = runnerCode(itemId, activity.screenIds);
                if (code == 0) {
                    return false;
                }
                activity.openScreen(code);
                return true;
            }
            case 26: {
                UserInputsActivity activity = (UserInputsActivity) this.target;
                code = weightLossCode(itemId, activity.screenIds);
                if (code == 0) {
                    return false;
                }
                activity.openScreen(code);
                return true;
            }
            case 27: {
                bmi_calc activity = (bmi_calc) this.target;
                code = weightLossCode(itemId, activity.screenIds);
                if (code == 0) {
                    return openHelp(activity, itemId);
                }
                activity.openScreen(code);
                return true;
            }
            case 28: {
                BMIChartActivity activity = (BMIChartActivity) this.target;
                code = weightLossCode(itemId, activity.menuIds);
                if (code == 0) {
                    return openHelp(activity, itemId);
                }
                activity.navigateToScreen(code);
                return true;
            }
            case 29: {
                BodyFatChartActivity activity = (BodyFatChartActivity) this.target;
                code = weightLossCode(itemId, activity.menuIds);
                if (code == 0) {
                    return openHelp(activity, itemId);
                }
                activity.navigateToScreen(code);
                return true;
            }
            default: {
                // 20 CalorieCalcActivity, 21 ConverterActivity and 23 MultiSport_Cal_CalcActivity
                // have only Home on their bar and no navigate method of their own.
                Activity activity = (Activity) this.target;
                if (itemId != R.id.navigation_home) {
                    return false;
                }
                activity.startActivity(new Intent(activity, MainActivity.class));
                return true;
            }
        }
    }

    /**
     * Kind 22: once the consent information is up to date, MainActivity's ads start if consent
     * allows them (the consent stand-in has no form to show first).
     */
    @Override
    public void onConsentInfoUpdateSuccess() {
        new AdsInitializer((MainActivity) this.target).initAds();
    }

    // Items of the weight-loss screens' bar; 0 for any other id.
    private static int weightLossCode(int itemId, CalcHelpers ids) {
        if (itemId == R.id.navigation_home) {
            return ids.codeTwo;
        } else if (itemId == R.id.navigation_bodyfat_calc) {
            return ids.codeFive;
        } else if (itemId == R.id.navigation_bmi_calc) {
            return ids.codeEight;
        } else if (itemId == R.id.navigation_weight) {
            return ids.codeTwelve;
        }
        return 0;
    }

    // Items of the runners' screens' bar; 0 for any other id.
    private static int runnerCode(int itemId, CalcHelpers ids) {
        if (itemId == R.id.navigation_home) {
            return ids.codeTwo;
        } else if (itemId == R.id.navigation_pace_calc) {
            return ids.codeSeven;
        } else if (itemId == R.id.navigation_race_predict) {
            return ids.codeFour;
        } else if (itemId == R.id.navigation_converter) {
            return ids.codeThree;
        } else if (itemId == R.id.navigation_training) {
            return ids.codeThirteen;
        }
        return 0;
    }

    // The help item opens the same page as WeightLossChartActivity's; a failure to open it is
    // dropped and the item still counts as handled.
    private static boolean openHelp(Activity activity, int itemId) {
        if (itemId != R.id.navigation_help) {
            return false;
        }
        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse("https://fitness-app.example/pocket-trainer.htm"));
            activity.startActivity(intent);
        } catch (Exception e) {
            e.getMessage();
        }
        return true;
    }
}
