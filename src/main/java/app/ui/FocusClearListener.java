/*
 * Clears focus from whichever view holds it on one screen each time the view tree this listener is
 * registered on reports a scroll change. The screen is fixed at construction by a numeric
 * screenType paired with the screen object itself. onScrollChanged switches on that number, casts
 * the stored object to the matching activity or fragment class, and then finds the focused view.
 * Activities ask their window with getCurrentFocus, while fragments search under their root view
 * with findFocus, because a fragment reaches its views only through getView. When no view holds
 * focus, nothing happens.
 */
package app.ui;

import android.view.View;
import android.view.ViewTreeObserver;

import com.lanvitor.taldano.BodyFatCalc;
import com.lanvitor.taldano.CalorieCalcActivity;
import com.lanvitor.taldano.ConverterActivity;
import com.lanvitor.taldano.MultiSport_Cal_CalcActivity;
import com.lanvitor.taldano.PaceCalcActivity;
import com.lanvitor.taldano.RacePredictorActivity;
import com.lanvitor.taldano.UserInputsActivity;
import com.lanvitor.taldano.bmi_calc;
import com.lanvitor.taldano.ui.BMIChartActivity;
import com.lanvitor.taldano.ui.BodyFatChartActivity;
import com.lanvitor.taldano.ui.TrainingPacesActivity;
import com.lanvitor.taldano.ui.WeightLossChartActivity;
import com.lanvitor.taldano.ui.dashboard.DashboardFragment;
import com.lanvitor.taldano.ui.home.HomeFragment;
import com.lanvitor.taldano.ui.notifications.NotificationsFragment;

// Clears the focused view of a screen when it is scrolled
public final class FocusClearListener implements ViewTreeObserver.OnScrollChangedListener {

    /**
     * Selects the branch in onScrollChanged: 0 to 11 map to activities, 12 and 13 to fragments,
     * and any other value, negative ones included, to NotificationsFragment.
     */
    public final int screenType;
    /**
     * Screen whose focus is cleared. Its class must match screenType, or the cast in
     * onScrollChanged throws a ClassCastException on the first scroll; for example, screenType 4
     * needs a PaceCalcActivity.
     */
    public final Object target;

    public FocusClearListener(final int screenType, final Object target) {
        super();
        this.screenType = screenType;
        this.target = target;
    }

    @Override
    public final void onScrollChanged() {
        // Each scroll event takes exactly one branch and returns, so one listener only ever
        // touches the single screen it was built for.
        switch (this.screenType) {
            case 0: {
                int value = BodyFatCalc.DEFAULT_INDEX;
                // getCurrentFocus returns null when nothing in the activity's window has focus,
                // and the check below turns that into a no-op; cases 1 to 11 repeat the same
                // pattern for their own activity class.
                View focused = ((BodyFatCalc) this.target).getCurrentFocus();
                if (focused != null) {
                    focused.clearFocus();
                }
                return;
            }
            case 1: {
                int value = CalorieCalcActivity.defaultFlag;
                View focused = ((CalorieCalcActivity) this.target).getCurrentFocus();
                if (focused != null) {
                    focused.clearFocus();
                }

                return;
            }
            case 2: {
                int value = ConverterActivity.defaultFlag;
                View focused = ((ConverterActivity) this.target).getCurrentFocus();
                if (focused != null) {
                    focused.clearFocus();
                }
                return;
            }
            case 3: {
                int value = MultiSport_Cal_CalcActivity.ZERO_INDEX;
                View focused = ((MultiSport_Cal_CalcActivity) this.target).getCurrentFocus();
                if (focused != null) {
                    focused.clearFocus();
                }

                return;
            }
            case 4: {
                int value = PaceCalcActivity.DEFAULT_INDEX;
                View focused = ((PaceCalcActivity) this.target).getCurrentFocus();
                if (focused != null) {
                    focused.clearFocus();
                }

                return;
            }
            case 5: {
                int value = RacePredictorActivity.NO_SELECTION;
                View focused = ((RacePredictorActivity) this.target).getCurrentFocus();
                if (focused != null) {
                    focused.clearFocus();
                }
                return;
            }
            case 6: {
                int value = UserInputsActivity.NO_SELECTION;
                View focused = ((UserInputsActivity) this.target).getCurrentFocus();
                if (focused != null) {
                    focused.clearFocus();
                }

                return;
            }
            case 7: {
                int value = bmi_calc.NO_SELECTION;
                View focused = ((bmi_calc) this.target).getCurrentFocus();
                if (focused != null) {
                    focused.clearFocus();
                }

                return;
            }
            case 8: {
                int value = BMIChartActivity.NO_VALUE;
                View focused = ((BMIChartActivity) this.target).getCurrentFocus();
                if (focused != null) {
                    focused.clearFocus();
                }

                return;
            }
            case 9: {
                int value = BodyFatChartActivity.NO_VALUE;
                View focused = ((BodyFatChartActivity) this.target).getCurrentFocus();
                if (focused != null) {
                    focused.clearFocus();
                }

                return;
            }
            case 10: {
                int value = TrainingPacesActivity.NO_VALUE;
                View focused = ((TrainingPacesActivity) this.target).getCurrentFocus();
                if (focused != null) {
                    focused.clearFocus();
                }

                return;
            }
            case 11: {
                int value = WeightLossChartActivity.defaultIndex;
                View focused = ((WeightLossChartActivity) this.target).getCurrentFocus();
                if (focused != null) {
                    focused.clearFocus();
                }

                return;
            }
            // From here on the target is a fragment, which has no getCurrentFocus of its own, so
            // focus is looked up under its root view instead.
            case 12: {
                int value = DashboardFragment.INITIAL_STATE;
                // getView is null while the fragment has no view, for instance before onCreateView
                // or after its view is destroyed, so a scroll reported at that time does nothing.
                View root = ((DashboardFragment) this.target).getView();
                if (root != null) {
                    // findFocus searches the root and its descendants and returns null when none
                    // of them holds focus.
                    View focused = root.findFocus();
                    if (focused != null) {
                        focused.clearFocus();
                    }
                }

                return;
            }
            case 13: {
                int value = HomeFragment.NO_VALUE;
                View root = ((HomeFragment) this.target).getView();
                if (root != null) {
                    View focused = root.findFocus();
                    if (focused != null) {
                        focused.clearFocus();
                    }
                }

                return;
            }
            // Catches every screenType not listed above, so a value such as 14 or -1 is treated as
            // a NotificationsFragment and its target must be one.
            default: {
                int value = NotificationsFragment.defaultValue;
                View root = ((NotificationsFragment) this.target).getView();
                if (root != null) {
                    View focused = root.findFocus();
                    if (focused != null) {
                        // This is the last branch, so the method ends here without an explicit
                        // return, after the same root-then-focus lookup used in cases 12 and 13.
                        focused.clearFocus();
                    }
                }
            }
        }

    }
}
