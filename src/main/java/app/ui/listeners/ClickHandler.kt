/*
 * Routes each click by kind, casting target to the type that kind expects, so a mismatched pairing
 * throws ClassCastException. Kinds 0 and 2 act on a text field, 1 asks an updater to update, 3
 * opens a web page, and 5, 6 and any other value navigate. Kind 4 runs the pace calculator: it
 * reads distance, finish time and pace fields, works out whichever of the three is missing, writes
 * it back and passes both distance units to showPace. Any other outcome of the calculator ends in
 * a warning or exception alert.
 */
package app.ui.listeners

import android.content.Intent
import android.net.Uri
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import com.lanvitor.taldano.MainActivity
import com.lanvitor.taldano.MultiSport_Cal_CalcActivity
import com.lanvitor.taldano.PaceCalcActivity
import com.lanvitor.taldano.R
import com.lanvitor.taldano.bmi_calc
import com.lanvitor.taldano.ui.WeightLossChartActivity
import com.lanvitor.taldano.ui.home.HomeFragment

class ClickHandler(
    val kind: Int,
    val target: Any
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                (target as InputHolder).apply {
                    // The apply block is left early only when no field is attached, and in that
                    // case the state is not refreshed.
                    val input = editText ?: return@apply
                    input.text?.clear()
                    refreshState()
                }
            }

            1 -> (target as Updater).update()
            2 -> (target as PasswordToggle).apply {
                val editText = passwordField ?: return@apply
                // The cursor position is read before the transformation method is swapped and
                // restored afterwards, so toggling visibility keeps the cursor in place; a
                // negative value means no selection and is skipped.
                val selectionEnd = editText.selectionEnd
                val current =
                    editText.transformationMethod
                val wasPassword =
                    current is PasswordTransformationMethod
                editText.transformationMethod = if (wasPassword) null else
                    PasswordTransformationMethod.getInstance()
                if (selectionEnd >= 0) editText.setSelection(selectionEnd)
                refreshToggleState()
            }

            3 -> (target as MultiSport_Cal_CalcActivity).apply {
                logScreen("Actvty Cal Calc Info Icon")
                // If starting the view intent throws, for example when no app can handle it, the
                // exception is caught and the click does nothing.
                try {
                    val intent =
                        Intent(Intent.ACTION_VIEW).apply { data = Uri.parse("https://fitness-app.example/calories-burned-calculator.htm") }
                    startActivity(intent)
                } catch (e: Exception) {
                    e.message
                }
            }

            4 -> (target as PaceCalcActivity).apply {
                val helper = converter
                try {
                    // A parse failure here or in the later fields goes to the catch below and
                    // shows an Exception alert.
                    val dist = helper.parseInput(findViewById<EditText>(R.id.distanceInput))
                    val msg = run {
                        var distanceKm: Double
                        var distanceMiles: Double
                        // The selected distance choice fixes the unit of the typed distance and
                        // sets distanceInKm; with the placeholder chosen, both distances stay 0.
                        if (selectedDistance.length >= 0 && selectedDistance != placeholderText) {
                            when (selectedDistance) {
                                "5 KM", "10 KM", "15 KM", "Kilometers" -> {
                                    distanceMiles = helper.kmToMiles(dist)
                                    distanceInKm = true
                                    distanceKm = dist
                                }
                                "5 Miles", "10 Miles", "1/2 Marathon", "Marathon", "Miles" -> {
                                    distanceKm = helper.milesToKm(dist)
                                    distanceInKm = false
                                    distanceMiles = dist
                                }
                                "Meters" -> {
                                    // Meters and yards are first converted to km or miles, so 1760
                                    // yards gives 1 mile.
                                    distanceKm = dist / 1000
                                    distanceMiles = helper.kmToMiles(distanceKm)
                                    distanceInKm = true
                                }
                                "Yards" -> {
                                    distanceMiles = dist / 1760
                                    distanceKm = helper.milesToKm(distanceMiles)
                                    distanceInKm = false
                                }

                                else -> return@run "Please enter a valid distance ."
                            }
                        } else {
                            distanceKm = 0.0
                            distanceMiles = 0.0
                        }

                        val hours = helper.parseInput(findViewById<EditText>(R.id.Time_HoursInput))
                        val minutes = helper.parseInput(findViewById<EditText>(R.id.Time_MinsInput))
                        val seconds = helper.parseInput(findViewById<EditText>(R.id.Time_SecsInput))
                        val paceMinutes = helper.parseInput(findViewById<EditText>(R.id.Pace_MinsInput))
                        val paceSeconds = helper.parseInput(findViewById<EditText>(R.id.Pace_SecsInput))

                        val validHours = hours > 0
                        val validMinutes = minutes > 0
                        val validSeconds = seconds > 0
                        val validPaceMin = paceMinutes > 0
                        val validPaceSec = paceSeconds > 0

                        // The set of positive inputs picks the branch; time is tested first, so
                        // when all three are given, the distance is recomputed from time and pace.
                        if (validHours || validMinutes || validSeconds) {

                            // Finish time and pace given: calculate the distance
                            if (validPaceMin || validPaceSec) {
                                val totalSeconds =
                                    minutes * 60 + hours * 60 * 60 + seconds
                                // The result is in the pace's unit: 50 min is 3000 s, and at a
                                // 5:00 pace (300 s) that gives 10.
                                var distance = totalSeconds / (paceMinutes * 60 + paceSeconds)

                                // Both speeds need the distance in both units, whichever unit
                                // the pace gives it in.
                                distanceKm = if (unitsKm) distance else helper.milesToKm(distance)
                                distanceMiles = if (unitsKm) helper.kmToMiles(distance) else distance

                                // The shown distance is converted to the unit of the selected
                                // distance choice; with pace per km and a miles choice, the 10 km
                                // becomes miles.
                                if (unitsKm) {
                                    if (!distanceInKm) {
                                        distanceKm = distance
                                        distance = helper.kmToMiles(distance)
                                        distanceMiles = distance
                                    }
                                } else if (distanceInKm) {
                                    distanceMiles = distance
                                    distance = helper.milesToKm(distance)
                                    distanceKm = distance
                                }

                                setDistance(helper.roundToDecimals(distance, 2))
                                showPace(totalSeconds, distanceKm, distanceMiles)
                                // Because run is inline, this return leaves onClick itself, so no
                                // alert follows a computed result.
                                return
                            }

                            // Finish time and distance given: calculate the pace
                            if (dist > 0) {
                                val totalSeconds =
                                    minutes * 60 + hours * 60 * 60 + seconds

                                val pace =
                                    when (unitsKm) {
                                        true -> {
                                            // A zero distance, as with the placeholder chosen,
                                            // shows an error but still continues with a pace of 0.
                                            if (!(distanceKm <= 0)) (totalSeconds / distanceKm) else {
                                                showAlert("Error", "Please enter a valid distance in KM")
                                                0.0
                                            }
                                        }

                                        else -> {
                                            if (!(distanceMiles <= 0)) (totalSeconds / distanceMiles) else {
                                                showAlert("Error", "Please enter a valid distance in Miles")
                                                0.0
                                            }
                                        }
                                    }

                                val paceInMinutes = pace / 60.0
                                val wholeMinutes = paceInMinutes.toInt()
                                // The fractional minutes times 60 give the seconds, so 5.5 min
                                // shows as 5 and 30.
                                val paceSecs =
                                    helper.roundToDecimals((paceInMinutes - wholeMinutes) * 0.6 * 100, 0)

                                setPace(
                                    wholeMinutes.toString(),
                                    paceSecs
                                )

                                showPace(totalSeconds, distanceKm, distanceMiles)
                                return
                            }

                            "Please enter a pace or distance."
                        } else if (!validPaceMin && !validPaceSec) {
                            "Please enter any two of Finish Time, Distance and Pace."
                        } else if (dist > 0) {
                            // Pace and distance given: calculate the finish time
                            val finishTimeSecs =
                                (paceMinutes * 60 + paceSeconds) * (if (unitsKm) distanceKm else distanceMiles)
                            val finishTime = finishTimeSecs.toLong()
                            // Pace times distance in the pace unit gives seconds: 300 s × 10 =
                            // 3000, which is set as 0 h, 50 min, 0 s.
                            setTime(finishTime / 3600, finishTime % 3600 / 60, finishTime % 60)
                            showPace(finishTimeSecs, distanceKm, distanceMiles)
                            return
                        } else {
                            "Please enter a finish time or distance."
                        }
                    }
                    // Reached only with a message string, since every branch that produces a
                    // result returns from onClick.
                    showAlert("Warning", msg)
                } catch (e: Exception) {
                    showAlert("Exception", e.message)
                }
            }

            // Kinds 5, 6 and any other value navigate using a code held by the target.
            5 -> (target as bmi_calc).apply { openScreen(screenIds.codeTen) }
            6 -> (target as WeightLossChartActivity).apply { navigateTo(calcHelpers.codeNine) }
            else -> (target as HomeFragment).apply {
                val screenId = chartHelper.codeNine
                (activity as MainActivity).launchActivity(screenId)
            }
        }
    }
}
