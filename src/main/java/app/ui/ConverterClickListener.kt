/*
 * Handles a convert-button click for one of four unit categories: distance, volume, weight or
 * temperature. Each handler reads the source and target unit labels from two spinners and parses
 * the number in an EditText through the activity's converter. It then converts the number and
 * writes the text into a result TextView. The listener is bound to one category when it is built,
 * and onClick only dispatches on it. Each handler logs a screen view, rejects missing input, then
 * picks a branch by exact string match on the spinner labels, so the spinner entries must match
 * these literals. Unsupported pairs go to the activity's showConversionError, and any exception
 * raised inside a handler becomes an alert showing its message.
 */
package app.ui

import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import com.lanvitor.taldano.ConverterActivity
import com.lanvitor.taldano.R

/**
 * Every view lookup goes through activity.findViewById, so the chosen handler only works while the
 * activity's current layout holds all of that handler's view IDs. The converter is also taken from
 * the activity on each click.
 */
class ConverterClickListener(
    val activity: ConverterActivity,
    val category: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Category 0 is distance, 1 is volume and 2 is weight; any other value, including
        // negatives, falls through to the temperature handler.
        when (category) {
            0 -> handleDistanceConversion()
            1 -> handleVolumeConversion()
            2 -> handleWeightConversion()
            else -> handleTempConversion()
        }
    }

    /**
     * Distance conversion builds one result String in a nested when on the source and target
     * labels and writes it only at the end. Most routes chain the converter's methods through
     * kilometres or miles as a pivot instead of using a direct factor for each pair.
     */
    private fun handleDistanceConversion() {
        // Logging happens before validation, so clicks that are later rejected for empty input or
        // an unsupported pair are still logged.
        activity.logScreenView("Convert Distance")
        val converter = activity.converter

        // The view lookups sit inside the try as well, so a failed lookup is reported through the
        // same Exception alert as a failed conversion.
        try {
            val inputDistanceSpinnerSelectedValue = activity.findViewById<Spinner>(R.id.input_distance_Spinner).selectedItem.toString()
            val outputDistanceSpinnerSelectedValue = activity.findViewById<Spinner>(R.id.output_distance_Spinner).selectedItem.toString()
            val convertedDistance = activity.findViewById<TextView>(R.id.convertedDistance)
            val distanceInput = activity.findViewById<EditText>(R.id.DistanceInput)

            // adjustedInput is a var because most branches overwrite it step by step as it passes
            // through each intermediate unit.
            var adjustedInput = converter.parseInput(distanceInput)

            // A parsed value of exactly 0.0 counts as no input, so converting a real zero is
            // refused with this alert; negative values are not rejected here.
            if (adjustedInput == 0.0) {
                activity.showAlert("Error", "please enter a valid value to convert from")
                return
            }

            // Logic for handling conversions; a null result means the unit pair is not supported
            val result: String? = when {
                // From metres, imperial targets are reached by going to kilometres, then miles,
                // then yards and feet. For example, Feet takes four steps: metres to km to miles
                // to yards to feet.
                inputDistanceSpinnerSelectedValue.equals("Meters") -> {
                    when {
                        outputDistanceSpinnerSelectedValue.equals("Yards") -> {
                            adjustedInput = converter.metersToKm(adjustedInput)
                            adjustedInput = converter.kmToMiles(adjustedInput)
                            adjustedInput = converter.milesToYards(adjustedInput)
                            converter.format(adjustedInput, 2)
                        }
                        outputDistanceSpinnerSelectedValue.equals("Feet") -> {
                            adjustedInput = converter.metersToKm(adjustedInput)
                            adjustedInput = converter.kmToMiles(adjustedInput)
                            adjustedInput = converter.milesToYards(adjustedInput)
                            adjustedInput = converter.yardsToFeet(adjustedInput)
                            converter.format(adjustedInput, 2)
                        }
                        outputDistanceSpinnerSelectedValue.equals("Miles") -> {
                            adjustedInput = converter.metersToKm(adjustedInput)
                            adjustedInput = converter.kmToMiles(adjustedInput)
                            converter.format(adjustedInput, 2)
                        }
                        outputDistanceSpinnerSelectedValue.equals("Nautical Miles") -> {
                            adjustedInput = converter.metersToKm(adjustedInput)
                            // Kilometres divided by 1.852, the kilometres in one nautical mile,
                            // give nautical miles. For example, 1852 m becomes 1.852 km and then
                            // 1.00.
                            adjustedInput /= 1.852
                            converter.format(adjustedInput, 2)
                        }
                        outputDistanceSpinnerSelectedValue.equals("KM") -> {
                            adjustedInput = converter.metersToKm(adjustedInput)
                            converter.format(adjustedInput, 2)
                        }
                        // Same-unit selections still pass through format, so the echoed value is
                        // shown with two decimals.
                        outputDistanceSpinnerSelectedValue.equals("Meters") -> converter.format(adjustedInput, 2)
                        outputDistanceSpinnerSelectedValue.equals("Athletic Track Laps") -> {
                            // The lap count is formatted first and " Lap(s)" is appended after it,
                            // so this output is not a bare number like the other targets.
                            converter.format(converter.metersToLaps(adjustedInput), 2) + " Lap(s)"
                        }
                        else -> null
                    }
                }
                // The input is already in kilometres, so each route here is the Meters route
                // without its first metersToKm step.
                inputDistanceSpinnerSelectedValue.equals("KM") -> {
                    when {
                        outputDistanceSpinnerSelectedValue.equals("Yards") -> {
                            adjustedInput = converter.kmToMiles(adjustedInput)
                            adjustedInput = converter.milesToYards(adjustedInput)
                            converter.format(adjustedInput, 2)
                        }
                        outputDistanceSpinnerSelectedValue.equals("Feet") -> {
                            adjustedInput = converter.kmToMiles(adjustedInput)
                            adjustedInput = converter.milesToYards(adjustedInput)
                            adjustedInput = converter.yardsToFeet(adjustedInput)
                            converter.format(adjustedInput, 2)
                        }
                        outputDistanceSpinnerSelectedValue.equals("Miles") -> {
                            adjustedInput = converter.kmToMiles(adjustedInput)
                            converter.format(adjustedInput, 2)
                        }
                        outputDistanceSpinnerSelectedValue.equals("Nautical Miles") -> {
                            // For example, 3.704 km / 1.852 gives 2.00.
                            adjustedInput /= 1.852
                            converter.format(adjustedInput, 2)
                        }
                        outputDistanceSpinnerSelectedValue.equals("KM") -> converter.format(adjustedInput, 2)
                        outputDistanceSpinnerSelectedValue.equals("Meters") -> {
                            adjustedInput = converter.kmToMeters(adjustedInput)
                            converter.format(adjustedInput, 2)
                        }
                        outputDistanceSpinnerSelectedValue.equals("Athletic Track Laps") -> {
                            adjustedInput = converter.kmToMeters(adjustedInput)
                            converter.format(converter.metersToLaps(adjustedInput), 2) + " Lap(s)"
                        }
                        else -> null
                    }
                }
                inputDistanceSpinnerSelectedValue.equals("Nautical Miles") -> {
                    // Nautical miles are turned into kilometres once, before the inner when, so
                    // every target branch below works on kilometres and matches the KM source
                    // branches step for step.
                    adjustedInput = converter.nauticalMilesToKm(adjustedInput)
                    when {
                        outputDistanceSpinnerSelectedValue.equals("Yards") -> {
                            adjustedInput = converter.kmToMiles(adjustedInput)
                            adjustedInput = converter.milesToYards(adjustedInput)
                            converter.format(adjustedInput, 2)
                        }
                        outputDistanceSpinnerSelectedValue.equals("Feet") -> {
                            adjustedInput = converter.kmToMiles(adjustedInput)
                            adjustedInput = converter.milesToYards(adjustedInput)
                            adjustedInput = converter.yardsToFeet(adjustedInput)
                            converter.format(adjustedInput, 2)
                        }
                        outputDistanceSpinnerSelectedValue.equals("Miles") -> {
                            adjustedInput = converter.kmToMiles(adjustedInput)
                            converter.format(adjustedInput, 2)
                        }
                        outputDistanceSpinnerSelectedValue.equals("Nautical Miles") -> {
                            adjustedInput /= 1.852
                            converter.format(adjustedInput, 2)
                        }
                        outputDistanceSpinnerSelectedValue.equals("KM") -> converter.format(adjustedInput, 2)
                        outputDistanceSpinnerSelectedValue.equals("Meters") -> {
                            adjustedInput = converter.kmToMeters(adjustedInput)
                            converter.format(adjustedInput, 2)
                        }
                        outputDistanceSpinnerSelectedValue.equals("Athletic Track Laps") -> {
                            adjustedInput = converter.kmToMeters(adjustedInput)
                            converter.format(converter.metersToLaps(adjustedInput), 2) + " Lap(s)"
                        }
                        else -> null
                    }
                }
                // From feet, routes climb the chain feet to yards to miles to km to metres,
                // stopping at the requested unit.
                inputDistanceSpinnerSelectedValue.equals("Feet") -> {
                    when {
                        // Same-unit here echoes adjustedInput.toString() instead of format, so the
                        // output shows Double notation such as 5.0 with no two-decimal rounding.
                        outputDistanceSpinnerSelectedValue.equals("Feet") -> adjustedInput.toString()
                        outputDistanceSpinnerSelectedValue.equals("Yards") -> {
                            adjustedInput = converter.feetToYards(adjustedInput)
                            converter.format(adjustedInput, 2)
                        }
                        outputDistanceSpinnerSelectedValue.equals("Miles") -> {
                            adjustedInput = converter.feetToYards(adjustedInput)
                            adjustedInput = converter.yardsToMiles(adjustedInput)
                            converter.format(adjustedInput, 2)
                        }
                        outputDistanceSpinnerSelectedValue.equals("KM") -> {
                            // The nested call reads inside out: feet become yards, then miles,
                            // before milesToKm.
                            adjustedInput = converter.yardsToMiles(converter.feetToYards(adjustedInput))
                            adjustedInput = converter.milesToKm(adjustedInput)
                            converter.format(adjustedInput, 2)
                        }
                        outputDistanceSpinnerSelectedValue.equals("Nautical Miles") -> {
                            adjustedInput = converter.yardsToMiles(converter.feetToYards(adjustedInput))
                            adjustedInput = converter.milesToKm(adjustedInput)
                            adjustedInput /= 1.852
                            converter.format(adjustedInput, 2)
                        }
                        outputDistanceSpinnerSelectedValue.equals("Meters") -> {
                            adjustedInput = converter.yardsToMiles(converter.feetToYards(adjustedInput))
                            adjustedInput = converter.milesToKm(adjustedInput)
                            adjustedInput = converter.kmToMeters(adjustedInput)
                            converter.format(adjustedInput, 2)
                        }
                        outputDistanceSpinnerSelectedValue.equals("Athletic Track Laps") -> {
                            // Feet are turned into metres by dividing by 3.2808 feet per metre
                            // rather than by the chain used in the other branches. For example,
                            // 1312.32 ft / 3.2808 gives 400 m before metersToLaps.
                            adjustedInput = (0.0 + adjustedInput) / 3.2808
                            converter.format(converter.metersToLaps(adjustedInput), 2) + " Lap(s)"
                        }
                        else -> null
                    }
                }
                // From yards, the routes reuse the same chain as Feet but start one step later, at
                // yards.
                inputDistanceSpinnerSelectedValue.equals("Yards") -> {
                    when {
                        // As with Feet, the same-unit case uses toString rather than format.
                        outputDistanceSpinnerSelectedValue.equals("Yards") -> adjustedInput.toString()
                        outputDistanceSpinnerSelectedValue.equals("Miles") -> {
                            adjustedInput = converter.yardsToMiles(adjustedInput)
                            converter.format(adjustedInput, 2)
                        }
                        outputDistanceSpinnerSelectedValue.equals("Feet") -> {
                            adjustedInput = converter.yardsToFeet(adjustedInput)
                            converter.format(adjustedInput, 2)
                        }
                        outputDistanceSpinnerSelectedValue.equals("KM") -> {
                            adjustedInput = converter.yardsToMiles(adjustedInput)
                            adjustedInput = converter.milesToKm(adjustedInput)
                            converter.format(adjustedInput, 2)
                        }
                        outputDistanceSpinnerSelectedValue.equals("Nautical Miles") -> {
                            adjustedInput = converter.yardsToMiles(adjustedInput)
                            adjustedInput = converter.milesToKm(adjustedInput)
                            adjustedInput /= 1.852
                            converter.format(adjustedInput, 2)
                        }
                        outputDistanceSpinnerSelectedValue.equals("Meters") -> {
                            adjustedInput = converter.yardsToMiles(adjustedInput)
                            adjustedInput = converter.milesToKm(adjustedInput)
                            adjustedInput = converter.kmToMeters(adjustedInput)
                            converter.format(adjustedInput, 2)
                        }
                        outputDistanceSpinnerSelectedValue.equals("Athletic Track Laps") -> {
                            // Read inside out: yards to miles to kilometres to metres, then
                            // metersToLaps.
                            adjustedInput = converter.kmToMeters(converter.milesToKm(converter.yardsToMiles(adjustedInput)))
                            converter.format(converter.metersToLaps(adjustedInput), 2) + " Lap(s)"
                        }
                        else -> null
                    }
                }
                // From miles, imperial targets step down through yards and metric targets go
                // through milesToKm first.
                inputDistanceSpinnerSelectedValue.equals("Miles") -> {
                    when {
                        outputDistanceSpinnerSelectedValue.equals("Yards") -> {
                            adjustedInput = converter.milesToYards(adjustedInput)
                            converter.format(adjustedInput, 2)
                        }
                        outputDistanceSpinnerSelectedValue.equals("Feet") -> {
                            adjustedInput = converter.milesToYards(adjustedInput)
                            adjustedInput = converter.yardsToFeet(adjustedInput)
                            converter.format(adjustedInput, 2)
                        }
                        // The same-unit case uses toString here as well, so it is not rounded to
                        // two decimals.
                        outputDistanceSpinnerSelectedValue.equals("Miles") -> adjustedInput.toString()
                        outputDistanceSpinnerSelectedValue.equals("KM") -> {
                            adjustedInput = converter.milesToKm(adjustedInput)
                            converter.format(adjustedInput, 2)
                        }
                        outputDistanceSpinnerSelectedValue.equals("Nautical Miles") -> {
                            adjustedInput = converter.milesToKm(adjustedInput)
                            adjustedInput /= 1.852
                            converter.format(adjustedInput, 2)
                        }
                        outputDistanceSpinnerSelectedValue.equals("Meters") -> {
                            adjustedInput = converter.milesToKm(adjustedInput)
                            adjustedInput = converter.kmToMeters(adjustedInput)
                            converter.format(adjustedInput, 2)
                        }
                        outputDistanceSpinnerSelectedValue.equals("Athletic Track Laps") -> {
                            // Miles become kilometres and then metres before the lap count is
                            // taken.
                            adjustedInput = converter.kmToMeters(converter.milesToKm(adjustedInput))
                            converter.format(converter.metersToLaps(adjustedInput), 2) + " Lap(s)"
                        }
                        else -> null
                    }
                }
                // Lap input is first turned into metres by lapsToMeters, and from there each route
                // follows the same path as the Meters source.
                inputDistanceSpinnerSelectedValue.equals("Athletic Track Laps") -> {
                    when {
                        outputDistanceSpinnerSelectedValue.equals("Yards") -> {
                            adjustedInput = converter.metersToKm(converter.lapsToMeters(adjustedInput))
                            adjustedInput = converter.kmToMiles(adjustedInput)
                            adjustedInput = converter.milesToYards(adjustedInput)
                            converter.format(adjustedInput, 2)
                        }
                        outputDistanceSpinnerSelectedValue.equals("Feet") -> {
                            adjustedInput = converter.metersToKm(converter.lapsToMeters(adjustedInput))
                            adjustedInput = converter.kmToMiles(adjustedInput)
                            adjustedInput = converter.milesToYards(adjustedInput)
                            adjustedInput = converter.yardsToFeet(adjustedInput)
                            converter.format(adjustedInput, 2)
                        }
                        outputDistanceSpinnerSelectedValue.equals("Miles") -> {
                            adjustedInput = converter.metersToKm(converter.lapsToMeters(adjustedInput))
                            adjustedInput = converter.kmToMiles(adjustedInput)
                            converter.format(adjustedInput, 2)
                        }
                        outputDistanceSpinnerSelectedValue.equals("KM") -> {
                            adjustedInput = converter.lapsToMeters(adjustedInput)
                            adjustedInput = converter.metersToKm(adjustedInput)
                            converter.format(adjustedInput, 2)
                        }
                        outputDistanceSpinnerSelectedValue.equals("Nautical Miles") -> {
                            adjustedInput = converter.lapsToMeters(adjustedInput)
                            adjustedInput = converter.metersToKm(adjustedInput)
                            adjustedInput /= 1.852
                            converter.format(adjustedInput, 2)
                        }
                        outputDistanceSpinnerSelectedValue.equals("Meters") -> {
                            adjustedInput = converter.lapsToMeters(adjustedInput)
                            converter.format(adjustedInput, 2)
                        }
                        // Lap to lap skips format and prints the raw Double with the suffix.
                        outputDistanceSpinnerSelectedValue.equals("Athletic Track Laps") -> "$adjustedInput Lap(s)"
                        else -> null
                    }
                }
                else -> null
            }

            // A non-null result is written to the output view. A null result shows
            // showConversionError with both labels and leaves the previous output text unchanged;
            // null arises from an unmatched source label or an unmatched target label.
            result?.let {
                convertedDistance.text = it
            } ?: run {
                activity.showConversionError(inputDistanceSpinnerSelectedValue,outputDistanceSpinnerSelectedValue)
            }
        } catch (e: Exception) {
            // e.message can be null for some exceptions; it is passed to showAlert as is.
            activity.showAlert("Exception", e.message)
        }
    }

    /**
     * Volume conversion normalises the input to litres in this method, then hands the target side
     * to activity.convertToUnits. That call receives the litre value together with both unit
     * labels, and its Double? result is shown with three decimals.
     */
    private fun handleVolumeConversion() {
        activity.logScreenView("Convert Volume")
        val converter = activity.converter

        try {
            val inputVolumeSpinnerSelectedValue = activity.findViewById<Spinner>(R.id.input_volume_Spinner).selectedItem.toString()
            val outputVolumeSpinnerSelectedValue = activity.findViewById<Spinner>(R.id.output_volume_Spinner).selectedItem.toString()
            val convertedVolume = activity.findViewById<TextView>(R.id.convertedVolume)
            val volumeInput = activity.findViewById<EditText>(R.id.VolumeInput)

            // The same parse and 0.0 rejection as for distance apply, so zero volume cannot be
            // converted.
            var adjustedInput = converter.parseInput(volumeInput)

            if (adjustedInput == 0.0) {
                activity.showAlert("Error", "please enter a valid value to convert from")
                return
            }

            // result starts null, so a branch that doesn't assign it leaves nothing to display.
            var result: Double? = null

            when {
                // Litres are already the base unit, so the value is passed on unchanged.
                inputVolumeSpinnerSelectedValue.equals("Liter") -> { result = activity.convertToUnits(adjustedInput, inputVolumeSpinnerSelectedValue, outputVolumeSpinnerSelectedValue) }
                // Millilitres times 0.001 gives litres; for example, 250 mL becomes 0.25 L.
                inputVolumeSpinnerSelectedValue.equals("MilliLiter") -> { adjustedInput *= 0.001; result = activity.convertToUnits(adjustedInput, inputVolumeSpinnerSelectedValue, outputVolumeSpinnerSelectedValue) }
                // Tablespoon and Teaspoon are first turned into millilitres by their per-unit
                // factors, then into litres by ×0.001. For example, 2 tablespoons gives 29.57353
                // mL, which is about 0.0296 L.
                inputVolumeSpinnerSelectedValue.equals("Tablespoon") -> { adjustedInput *= 14.786765; adjustedInput *= 0.001; result = activity.convertToUnits(adjustedInput, inputVolumeSpinnerSelectedValue, outputVolumeSpinnerSelectedValue) }
                inputVolumeSpinnerSelectedValue.equals("Teaspoon") -> { adjustedInput *= 4.928922; adjustedInput *= 0.001; result = activity.convertToUnits(adjustedInput, inputVolumeSpinnerSelectedValue, outputVolumeSpinnerSelectedValue) }
                // The UK Cup, Pint, Quart and Gallon factors are litres per unit and apply
                // directly. UK Fluid Ounce is given in millilitres and so also needs ×0.001.
                inputVolumeSpinnerSelectedValue.equals("UK Cup") -> { adjustedInput *= 0.284; result = activity.convertToUnits(adjustedInput, inputVolumeSpinnerSelectedValue, outputVolumeSpinnerSelectedValue) }
                inputVolumeSpinnerSelectedValue.equals("UK Pint") -> { adjustedInput *= 0.568261; result = activity.convertToUnits(adjustedInput, inputVolumeSpinnerSelectedValue, outputVolumeSpinnerSelectedValue) }
                inputVolumeSpinnerSelectedValue.equals("UK Fluid Ounce") -> { adjustedInput *= 28.413062; adjustedInput *= 0.001; result = activity.convertToUnits(adjustedInput, inputVolumeSpinnerSelectedValue, outputVolumeSpinnerSelectedValue) }
                inputVolumeSpinnerSelectedValue.equals("UK Quart") -> { adjustedInput *= 1.136522; result = activity.convertToUnits(adjustedInput, inputVolumeSpinnerSelectedValue, outputVolumeSpinnerSelectedValue) }
                inputVolumeSpinnerSelectedValue.equals("UK Gallon") -> { adjustedInput *= 4.546; result = activity.convertToUnits(adjustedInput, inputVolumeSpinnerSelectedValue, outputVolumeSpinnerSelectedValue) }
                // Fifth uses a fixed factor of 0.757 litres per unit.
                inputVolumeSpinnerSelectedValue.equals("Fifth") -> { adjustedInput *= 0.757; result = activity.convertToUnits(adjustedInput, inputVolumeSpinnerSelectedValue, outputVolumeSpinnerSelectedValue) }
                inputVolumeSpinnerSelectedValue.equals("US Gallon") -> { adjustedInput *= 3.785411784; result = activity.convertToUnits(adjustedInput,inputVolumeSpinnerSelectedValue, outputVolumeSpinnerSelectedValue) }
                // US units are derived from 3.785411784 litres per US gallon by halving and
                // quartering. For example, 2 US pints: /2 gives 1 quart, /4 gives 0.25 gallon, and
                // ×3.785411784 gives about 0.946 L.
                inputVolumeSpinnerSelectedValue.equals("US Quart") -> { adjustedInput /= 4; adjustedInput *= 3.785411784; result = activity.convertToUnits(adjustedInput,inputVolumeSpinnerSelectedValue, outputVolumeSpinnerSelectedValue) }
                inputVolumeSpinnerSelectedValue.equals("US Pint") -> { adjustedInput /= 2; adjustedInput /= 4; adjustedInput *= 3.785411784; result = activity.convertToUnits(adjustedInput,inputVolumeSpinnerSelectedValue, outputVolumeSpinnerSelectedValue) }
                inputVolumeSpinnerSelectedValue.equals("US Cup") -> { adjustedInput /= 2; adjustedInput /= 2; adjustedInput /= 4; adjustedInput *= 3.785411784; result = activity.convertToUnits(adjustedInput,inputVolumeSpinnerSelectedValue, outputVolumeSpinnerSelectedValue) }
                // Fluid ounces go through cups (/8), pints (/2), quarts (/2) and gallons (/4)
                // before the litre factor. For example, 128 fl oz gives 16 cups, 8 pints, 4
                // quarts, 1 gallon, which is 3.785411784 L.
                inputVolumeSpinnerSelectedValue.equals("US Fluid Ounce") -> { adjustedInput /= 8; adjustedInput /= 2; adjustedInput /= 2; adjustedInput /= 4; adjustedInput *= 3.785411784; result = activity.convertToUnits(adjustedInput,inputVolumeSpinnerSelectedValue, outputVolumeSpinnerSelectedValue) }
                else -> {
                    // An unknown source label reports the error here and keeps result null, so the
                    // output view is not touched afterwards.
                    activity.showConversionError(inputVolumeSpinnerSelectedValue,outputVolumeSpinnerSelectedValue)
                    result = null
                }
            }

            // A null returned by convertToUnits also ends here, which leaves the old output text
            // and shows no message.
            result?.let {
                convertedVolume.text = converter.format(it, 3)
            }

        } catch (e: Exception) {
            activity.showAlert("Exception", e.message)
        }
    }

    /**
     * Weight conversion writes the output inside each branch instead of returning a value.
     * Kilograms and pounds are the pivots: grams are kg ×1000 and ounces are lb ×16.
     */
    private fun handleWeightConversion() {
        activity.logScreenView("Convert Weight")
        val converter = activity.converter

        try {
            val inputWeightSpinnerSelectedValue = activity.findViewById<Spinner>(R.id.input_weight_Spinner).selectedItem.toString()
            val outputWeightSpinnerSelectedValue = activity.findViewById<Spinner>(R.id.output_weight_Spinner).selectedItem.toString()
            val convertedWeight = activity.findViewById<TextView>(R.id.convertedWeight)
            val weightInput = activity.findViewById<EditText>(R.id.WeightInput)

            // The same 0.0 rejection applies, so a weight of zero is refused.
            var adjustedInput = converter.parseInput(weightInput)

            if (adjustedInput == 0.0) {
                activity.showAlert("Error", "please enter a valid value to convert from")
                return
            }

            // Perform conversions here based on input and output spinner selections
            when {
                inputWeightSpinnerSelectedValue.equals("Kilogram") -> {
                    when {
                        outputWeightSpinnerSelectedValue.equals("Kilogram") -> convertedWeight.text = converter.format(adjustedInput, 2)
                        // For example, 1.5 kg times 1000 gives 1500.00 g.
                        outputWeightSpinnerSelectedValue.equals("Gram") -> { adjustedInput *= 1000; convertedWeight.text = converter.format(adjustedInput, 2) }
                        outputWeightSpinnerSelectedValue.equals("Pound") -> { adjustedInput = converter.kgToPounds(adjustedInput); convertedWeight.text = converter.format(adjustedInput, 2) }
                        // Ounces come from pounds times 16, so kilograms go through kgToPounds
                        // first.
                        outputWeightSpinnerSelectedValue.equals("Ounce") -> { adjustedInput = converter.kgToPounds(adjustedInput); adjustedInput *= 16; convertedWeight.text = converter.format(adjustedInput, 2) }
                        else -> activity.showConversionError(inputWeightSpinnerSelectedValue,outputWeightSpinnerSelectedValue)
                    }
                }

                inputWeightSpinnerSelectedValue.equals("Gram") -> {
                    when {
                        outputWeightSpinnerSelectedValue.equals("Kilogram") -> { adjustedInput /= 1000; convertedWeight.text = converter.format(adjustedInput, 2) }
                        outputWeightSpinnerSelectedValue.equals("Gram") -> convertedWeight.text = converter.format(adjustedInput, 2)
                        // Grams are divided by 1000 to reach kilograms before kgToPounds; for
                        // example, 500 g becomes 0.5 kg.
                        outputWeightSpinnerSelectedValue.equals("Pound") -> { adjustedInput /= 1000; adjustedInput = converter.kgToPounds(adjustedInput); convertedWeight.text = converter.format(adjustedInput, 2) }
                        // Grams to ounces is /1000, then kgToPounds, then ×16.
                        outputWeightSpinnerSelectedValue.equals("Ounce") -> { adjustedInput /= 1000; adjustedInput = converter.kgToPounds(adjustedInput); adjustedInput *= 16; convertedWeight.text = converter.format(adjustedInput, 2) }
                        else -> activity.showConversionError(inputWeightSpinnerSelectedValue,outputWeightSpinnerSelectedValue)
                    }
                }

                inputWeightSpinnerSelectedValue.equals("Pound") -> {
                    when {
                        outputWeightSpinnerSelectedValue.equals("Kilogram") -> { adjustedInput = converter.poundsToKg(adjustedInput); convertedWeight.text = converter.format(adjustedInput, 2) }
                        // Pounds go to kilograms through poundsToKg, then ×1000 for grams.
                        outputWeightSpinnerSelectedValue.equals("Gram") -> { adjustedInput = converter.poundsToKg(adjustedInput); adjustedInput *= 1000; convertedWeight.text = converter.format(adjustedInput, 2) }
                        outputWeightSpinnerSelectedValue.equals("Pound") -> convertedWeight.text = converter.format(adjustedInput, 2)
                        // For example, 2 lb times 16 gives 32.00 oz.
                        outputWeightSpinnerSelectedValue.equals("Ounce") -> { adjustedInput *= 16; convertedWeight.text = converter.format(adjustedInput, 2) }
                        else -> activity.showConversionError(inputWeightSpinnerSelectedValue,outputWeightSpinnerSelectedValue)
                    }
                }

                inputWeightSpinnerSelectedValue.equals("Ounce") -> {
                    when {
                        // Ounces divided by 16 give pounds, then poundsToKg; for example, 32 oz
                        // becomes 2 lb before the kilogram step.
                        outputWeightSpinnerSelectedValue.equals("Kilogram") -> { adjustedInput /= 16; adjustedInput = converter.poundsToKg(adjustedInput); convertedWeight.text = converter.format(adjustedInput, 2) }
                        outputWeightSpinnerSelectedValue.equals("Gram") -> { adjustedInput /= 16; adjustedInput = converter.poundsToKg(adjustedInput); adjustedInput *= 1000; convertedWeight.text = converter.format(adjustedInput, 2) }
                        // Ounce to pound is a plain /16 with no converter call.
                        outputWeightSpinnerSelectedValue.equals("Pound") -> { adjustedInput /= 16; convertedWeight.text = converter.format(adjustedInput, 2) }
                        outputWeightSpinnerSelectedValue.equals("Ounce") -> convertedWeight.text = converter.format(adjustedInput, 2)
                        else -> activity.showConversionError(inputWeightSpinnerSelectedValue,outputWeightSpinnerSelectedValue)
                    }
                }

                else -> activity.showConversionError(inputWeightSpinnerSelectedValue,outputWeightSpinnerSelectedValue)
            }
        } catch (e: Exception) {
            activity.showAlert("Exception", e.message)
        }
    }

    /**
     * Temperature supports only Celsius and Fahrenheit, in both directions, and every other label
     * pair reports an error. It is the only handler that accepts zero as input.
     */
    private fun handleTempConversion() {
        activity.logScreenView("Convert Temp")
        val converter = activity.converter

        try {
            val inputTempSpinnerSelectedValue = activity.findViewById<Spinner>(R.id.input_Temp_Spinner).selectedItem.toString()
            val outputTempSpinnerSelectedValue = activity.findViewById<Spinner>(R.id.output_temp_Spinner).selectedItem.toString()
            val convertedTemp = activity.findViewById<TextView>(R.id.convertedTemp)
            val tempInput = activity.findViewById<EditText>(R.id.TempInput)

            // The value is parsed before the blank check below, so parseInput also runs on an
            // empty field; if it throws, the catch turns that into an Exception alert.
            var adjustedInput = converter.parseInput(tempInput)

            // 0 is a temperature, so only an empty field counts as no input here.
            if (tempInput.text.isBlank()) {
                activity.showAlert("Error", "please enter a valid value to convert from")
                return
            }

            when {
                // Celsius to Fahrenheit is ×1.8 + 32. For example, 100 gives 212.00, and −40 gives
                // −40.00.
                inputTempSpinnerSelectedValue.equals("Celsius") -> {
                    when (outputTempSpinnerSelectedValue) {
                        "Celsius" -> convertedTemp.text = converter.format(adjustedInput, 2)
                        "Fahrenheit" -> { adjustedInput = (adjustedInput * 1.8) + 32; convertedTemp.text = converter.format(adjustedInput, 2) }
                        else -> activity.showConversionError(inputTempSpinnerSelectedValue, outputTempSpinnerSelectedValue)
                    }
                }
                // Fahrenheit to Celsius subtracts 32 before dividing by 1.8, and the parentheses
                // set that order. For example, 212 gives 180 and then 100.00.
                inputTempSpinnerSelectedValue.equals("Fahrenheit") -> {
                    when (outputTempSpinnerSelectedValue) {
                        "Celsius" -> { adjustedInput = (adjustedInput - 32) / 1.8; convertedTemp.text = converter.format(adjustedInput, 2) }
                        "Fahrenheit" -> convertedTemp.text = converter.format(adjustedInput, 2)
                        else -> activity.showConversionError(inputTempSpinnerSelectedValue, outputTempSpinnerSelectedValue)
                    }
                }
                else -> activity.showConversionError(inputTempSpinnerSelectedValue, outputTempSpinnerSelectedValue)
            }
        } catch (e: Exception) {
            // Any exception from the lookups, the parse or format shows its message in this alert.
            activity.showAlert("Exception", e.message)
        }
    }
}
