/*
 * Handles spinner selections for four screens, chosen by caseIndex: 0 the calorie calculator, 1
 * the multi-sport calculator, 2 the weight-loss chart, and any other value the home fragment.
 * options holds the label array, and position indexes into it. On the two chart screens a label
 * becomes a day count and the chart data observer is replaced. onNothingSelected shows a warning
 * and, except in case 1, also resets the selection or day range.
 */
package app.ui

import android.view.View
import android.widget.AdapterView
import app.util.ValueHolder
import com.lanvitor.taldano.CalorieCalcActivity
import com.lanvitor.taldano.MainActivity
import com.lanvitor.taldano.MultiSport_Cal_CalcActivity
import com.lanvitor.taldano.ui.WeightLossChartActivity
import com.lanvitor.taldano.ui.home.HomeFragment
import taldano.listeners.MeasureDataCallback
import viewmodels.WeightLossViewModel

/**
 * target must be of the class that caseIndex selects, because each branch casts it to that class.
 */
class SpinnerSelectionListener(
    private val options: ValueHolder,
    private val target: Any,
    private val caseIndex: Int
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        when (caseIndex) {
            // A negative position is ignored. A position past the end of the array throws inside
            // the try, and the message is shown as an alert.
            0 -> if (position < 0) return
            else {
                try {
                    (target as CalorieCalcActivity).selectedActivity =
                        (options.value as Array<String>)[position]

                } catch (e: Exception) {
                    (target as CalorieCalcActivity).showAlert(
                        "Exception",
                        e.message
                    )
                }
                return
            }
            1 -> {
                if (position < 0) return
                try {
                    val activity = (options.value as Array<String>)[position]
                    val localMultiSport_Cal_CalcActivity = target as MultiSport_Cal_CalcActivity
                    // The title changes only when the choice differs from the current one.
                    // populateSubactivities runs either way.
                    if (!activity.equals(localMultiSport_Cal_CalcActivity.selectedActivity))
                        (target as MultiSport_Cal_CalcActivity).setTitle("Cal Calc: $activity")
                    // populateSubactivities runs before selectedActivity is assigned, so at that
                    // point the field still holds the previous choice.
                    target.populateSubactivities(activity)
                    target.selectedActivity = activity
                } catch (e: Exception) {
                    (target as MultiSport_Cal_CalcActivity).showAlert(
                        "Exception",
                        e.message
                    )
                }
                return
            }
            2 -> {
                if (position < 0) return
                try {
                    val range = (options.value as Array<String>)[position]
                    val localWeightLossChartActivity = target as WeightLossChartActivity
                    // Example: "3 Months" gives chartDays 90, and any label that matches none of
                    // the branches gives -1.
                    if (range.equals("1 Week")) {
                        localWeightLossChartActivity.chartDays = 7
                    } else if (range.equals("1 Month")) {
                        localWeightLossChartActivity.chartDays = 30
                    } else if (range.equals("3 Months")) {
                        localWeightLossChartActivity.chartDays = 90
                    } else if (range.equals("6 Months")) {
                        localWeightLossChartActivity.chartDays = 180
                    } else if (range.equals("1 Year")) {
                        localWeightLossChartActivity.chartDays = 365
                    } else {
                        localWeightLossChartActivity.chartDays = -1
                    }
                    // The screen view is tracked only after chartDays holds the new range.
                    localWeightLossChartActivity.trackScreenView()
                    // viewModel.value must be a WeightLossViewModel for this cast to succeed.
                    var localLiveData =
                        (localWeightLossChartActivity.viewModel.value as WeightLossViewModel).chartData
                    var localLifecycleOwner = localWeightLossChartActivity
                    // Each selection replaces the observers this screen had on chartData.
                    localLiveData.removeObservers(localLifecycleOwner)
                    // With LiveData, a new observer on an active owner receives the current
                    // chartData value, so the fresh callback (tag 2) sees the data once chartDays
                    // is set.
                    localLiveData.observe(
                        localLifecycleOwner,
                        MeasureDataCallback(2, localWeightLossChartActivity)
                    )
                    return
                } catch (localException1: Exception) {
                    (target as WeightLossChartActivity).showDialog(
                        "Exception",
                        localException1.message
                    )
                }
            }
            else -> {
                if (position < 0) return
                try {
                    val value = (options.value as Array<String>)[position]

                    val localHomeFragment = target as HomeFragment
                    // Same label-to-days mapping as case 2, but written to dayRange: "1 Year"
                    // gives 365 and unknown labels give -1.
                    if (value.equals("1 Week")) {
                        localHomeFragment.dayRange = 7
                    } else if (value.equals("1 Month")) {
                        localHomeFragment.dayRange = 30
                    } else if (value.equals("3 Months")) {
                        localHomeFragment.dayRange = 90
                    } else if (value.equals("6 Months")) {
                        localHomeFragment.dayRange = 180
                    } else if (value.equals("1 Year")) {
                        localHomeFragment.dayRange = 365
                    } else {
                        localHomeFragment.dayRange = -1
                    }
                    localHomeFragment.logChartAnalytics()
                    // Observers are tied to viewLifecycleOwner rather than the fragment itself, so
                    // they follow the lifetime of the fragment's view.
                    localHomeFragment.viewModel.chartData.removeObservers(localHomeFragment.viewLifecycleOwner)
                    // The new callback is tagged 3, while the chart screen uses 2.
                    localHomeFragment.viewModel.chartData
                        .observe(
                            localHomeFragment.viewLifecycleOwner,
                            MeasureDataCallback(3, localHomeFragment)
                        )
                    return
                } catch (localException2: Exception) {
                    // Here the error is both shown and passed to MainActivity.
                    val localHomeFragment = target as HomeFragment
                    localHomeFragment.reportError(
                        "Exception",
                        localException2.message
                    )
                    MainActivity.reportException(localException2)
                    return
                }
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>) {
        when (caseIndex) {
            0 -> {
                val activity = target as CalorieCalcActivity
                // Selection falls back to defaultActivity before the warning is shown.
                activity.selectedActivity = activity.defaultActivity
                activity.showAlert(
                    "Warning",
                    "Please select an activity"
                )
                return
            }
            // Unlike case 0, selectedActivity is left unchanged here, and only the warning
            // appears.
            1 -> {
                (target as MultiSport_Cal_CalcActivity).showAlert(
                    "Warning",
                    "Please select an activity"
                )
                return
            }
            2 -> {
                val localWeightLossChartActivity = target as WeightLossChartActivity
                // With nothing selected, the range falls back to 7 days, the same as "1 Week".
                // Unlike onItemSelected, the chartData observer is not replaced.
                localWeightLossChartActivity.chartDays = 7
                localWeightLossChartActivity.showDialog(
                    "Warning",
                    "Please select units"
                )
                return
            }
            else -> {
                val localHomeFragment = target as HomeFragment
                // Same 7-day fallback as case 2, applied to dayRange, with the warning sent
                // through reportError.
                localHomeFragment.dayRange = 7
                localHomeFragment.reportError("Warning", "Please select units")
                return
            }
        }
    }

}
