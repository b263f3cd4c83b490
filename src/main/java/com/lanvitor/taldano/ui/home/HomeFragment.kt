package com.lanvitor.taldano.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import app.ui.SpinnerSelectionListener
import app.util.ValueHolder
import app.ui.listeners.ClickHandler
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.RadioButton
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.google.firebase.analytics.FirebaseAnalytics
import com.lanvitor.taldano.MainActivity
import com.lanvitor.taldano.R
import com.lanvitor.taldano.databinding.FragmentHomeBinding
import app.ui.AdState
import app.ui.CalcHelpers
import homescreen.HomeViewModel
import java.sql.Date
import kotlin.math.abs
import utils.WeightConverter
import viewmodels.WeightLossViewModel

class HomeFragment : Fragment() {

    val viewModel: WeightLossViewModel by activityViewModels()

    @JvmField var binding: FragmentHomeBinding? = null
    private var useMetric = true
    @JvmField var elapsedDays: Long = 0
    @JvmField var startWeight: Double = 0.0
    private var currentWeight: Double = 0.0
    /**
     * Guards AdState.init, once per view (onDestroyView clears it). It is set before init runs, so
     * an init that throws is not retried on every resume. onPause also only pauses ads once this is
     * true.
     */
    private var loaded = false
    @JvmField var dayRange = 7
    private lateinit var root: ScrollView
    @JvmField var chartEnabled = false
    private val clearFocusOnScroll = ViewTreeObserver.OnScrollChangedListener {
        activity?.currentFocus?.clearFocus()
    }

    // Chart variables
    private lateinit var weightChart: LineChart
    private val unitConverter = WeightConverter()
    val chartHelper = CalcHelpers()
    @JvmField val entries = arrayListOf<Entry>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val homeViewModel =
            ViewModelProvider(this)[HomeViewModel::class.java]
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        root = binding!!.root

        val textView: TextView = binding!!.textHome
        homeViewModel.text.observe(viewLifecycleOwner) {
            textView.text = it
        }
        // Make instance of line chart variable
        weightChart = binding!!.weightLineChart
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        loaded = false
        binding = null
    }

    override fun onStop() {
        super.onStop()
        root.viewTreeObserver.removeOnScrollChangedListener(clearFocusOnScroll)
    }

    override fun onPause() {
        super.onPause()
        if (AdState.isReady && loaded ) {
            AdState.instance().pause()
        }
    }

    override fun onResume() {
        super.onResume()
        // Log the screen view
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "MainActivity")
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "MA: Weight Loss Chart")
        context?.let {
            FirebaseAnalytics.getInstance(it).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
        }

        if (AdState.isReady) {
            if (!loaded) {
                // Flagged before the try block, so a failed init is reported once rather than on
                // every resume.
                loaded = true
                try {
                    AdState.init(root)
                } catch (e: Exception) {
                    // reportError casts activity to MainActivity, so this
                    // fragment must be hosted by MainActivity.
                    reportError("Exception", e.message)
                    MainActivity.reportException(e)
                }
            }
            AdState.instance().resume()
        }
        updateStatus()
    }

    // Set up the listeners for the ui elements
    override fun onStart() {
        super.onStart()
        // Find the scroll view
        val scroller = root.findViewById<View>(R.id.homescrollviewid) as ScrollView

        // Clear the focused view when scrolling; onStop takes the listener off again
        scroller.viewTreeObserver.addOnScrollChangedListener(clearFocusOnScroll)

        // Set up the behavior of the user input button
        val fab: View = root.findViewById(R.id.user_inputs_fab)
        fab.setOnClickListener {
            ClickHandler(7, this@HomeFragment).onClick(it)
        }

        // Unit radio buttons
        var imperialRadio = binding!!.ImperialRB
        imperialRadio.setOnClickListener {
            // The useMetric check stops a second tap on the already-selected button from
            // converting the data again. updateUnits converts in place and is not idempotent.
            if (imperialRadio.isChecked && useMetric) {
                useMetric = false
                updateUnits()
                updateStatus()
                drawChart()
            }
        }

        var metricRadio = binding!!.MetricRB
        metricRadio.setOnClickListener {
            if (metricRadio.isChecked && !useMetric) {
                useMetric = true
                updateUnits()
                updateStatus()
                drawChart()
            }
        }


        // Set up distance spinner button
        val spinner = binding!!.distanceSpinner
        var duration = resources.getStringArray(R.array.Duration_Spinner)
        spinner.adapter =
            ArrayAdapter(root.context, android.R.layout.simple_spinner_item, duration)


        // Initialize the spinner listener
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The shared spinner listener maps the label to days and charts the stored weights.
                SpinnerSelectionListener(ValueHolder().also { it.value = duration }, this@HomeFragment, 3).onItemSelected(parent!!, view, position, id)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }


    fun addEntry(aDate: Date, weight: Double, rb: RadioButton) {
        // Convert the date to epoch seconds for the chart's x value
        val x = Math.floorDiv(aDate.time, 1000L)
        // When rb is checked the stored point is converted with toImperial. currentWeight always
        // follows the most recently added entry.
        if (rb.isChecked) {
            currentWeight = unitConverter.toImperial(weight)
        } else {
            currentWeight = weight
        }
        // A Float keeps about 7 significant digits, so epoch seconds near 1.7e9 land on multiples
        // of 128 seconds on the x axis.
        entries += Entry(x.toFloat(), currentWeight.toFloat())
    }
    /**
     * Rewrites entries and startWeight in place. It must run exactly once per unit switch, after
     * useMetric has been flipped. With no entries, currentWeight is left unconverted.
     */
    fun updateUnits() {
        val text: TextView = binding!!.textHome
        val data = entries

        // Convert from Imperial to Metric or vice versa
        // convert the data point values in the charts
        // Adjust the start weight and correct the ui
        // Recalculate current weight and update ui
        if (!useMetric) {
            text.text = getString(R.string.hint_imperial_weight)
            startWeight = unitConverter.toImperial(startWeight)
            // Convert each data point to imperial
            data.indices.forEach {
                currentWeight = unitConverter.toImperial(data[it].y.toDouble())
                data[it].y = currentWeight.toFloat()
            }
        } else {
            text.text = getString(R.string.hint_metric_weight)
            startWeight = unitConverter.toMetric(startWeight)
            // Convert each data point to metric
            data.indices.forEach {
                currentWeight = unitConverter.toMetric(data[it].y)
                data[it].y = currentWeight.toFloat()
            }
        }
    }

    fun logChartAnalytics(){
        // Log the selected day range
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "MainActivity")
        bundle.putString(
            FirebaseAnalytics.Param.SCREEN_NAME,
            "MA: $dayRange Weight Chart Days "
        )
        context?.let {
            FirebaseAnalytics.getInstance(it).logEvent(
                FirebaseAnalytics.Event.SCREEN_VIEW,
                bundle
            )
        }
    }

    fun updateStatus(){
        var cw = ""
        // A weight of zero or less is shown as N/A, but it is still used in the difference below.
        if (currentWeight > 0){
            if (useMetric) {
                cw = "Current Weight: " + unitConverter.formatDecimal(currentWeight, 2) + " kg."
            } else cw = "Current Weight: " + unitConverter.formatDecimal(currentWeight, 2) + " lb."
        } else { cw = "Current Weight: N/A"
        }
        var difference = currentWeight - startWeight
        var status = ""
        // A zero difference falls into this branch and reads as "lost 0.00".
        if(difference <= 0) {
            status = cw + " You have lost " + unitConverter.formatDecimal(abs(difference), 2)
        }else{
            status = cw + " You have gained " + unitConverter.formatDecimal(difference, 2)
        }
        status += if (useMetric) {
            " kg in "
        } else " lb in "

        // Display days, months or years based on how long it took
        // these formulas are approximations
        if (elapsedDays < 60) {
            status += elapsedDays.toString() + " day(s)"
        } else {
            val days = elapsedDays.toDouble()
            when{
                // Months are approximated as 30 days, e.g. 90 days shows "3.00 month(s)". From 365
                // days on, years are days / 365, e.g. 730 shows "2.00 year(s)".
                elapsedDays < 365 -> {
                    status += unitConverter.formatDecimal(days / 30, 2) + " month(s)"
                }
                else -> {
                    status += unitConverter.formatDecimal(days / 365, 2) + " year(s)"
                }
            }

        }
        binding!!.textStatus.text = status
    }

    fun reportError(title: String, m: String?) {
        (activity as MainActivity).showAlert(title, m)
    }

    fun drawChart() {
        // The chart is only drawn when there are entries and chartEnabled is set. In every other
        // case the toast is shown instead.
        if (!(entries.isEmpty()) && chartEnabled) {
            val units = if (useMetric) "Weight (KG)" else "Weight (LB)"
            CalcHelpers.drawLineChart(weightChart, entries, units, "Weight History")
        } else {
            Toast.makeText(
                context, "No data to show on chart. Click " +
                        " the + button to add your weight.", Toast.LENGTH_SHORT
            ).show()
        }
    }

    companion object {
        const val NO_VALUE = 0
    }
}
