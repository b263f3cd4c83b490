/*
 * Inflates the dashboard layout, checks that each required child view is present, and builds a
 * DashboardBinding from those views. onCreateView also registers a scroll listener and feeds the
 * view model's text into the dashboard TextView. onStart gives nine click targets a
 * NavigationClickListener each, and the lifecycle callbacks pause or resume the banner ad and log
 * a screen-view event. onCreateView must run before onStart and onResume, because both read
 * binding or rootView.
 */
package com.lanvitor.taldano.ui.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.fragment.app.Fragment

import callbacks.DashboardTextUpdater

import com.google.android.gms.ads.AdView
import com.google.firebase.analytics.FirebaseAnalytics
import com.lanvitor.taldano.MainActivity
import com.lanvitor.taldano.R

import observers.LiveDataObserver

import ads.AdManager

import app.ui.CalcHelpers
import app.ui.FocusClearListener

import databinding.DashboardBinding

import features.DashboardViewModel
import features.NavigationClickListener

import views.ViewLookup

class DashboardFragment : Fragment() {

    private val dashboardState = CalcHelpers()
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists.
     */
    private var binding: DashboardBinding? = null

    /**
     * Set before AdManager.attach runs, so attach is tried at most once per fragment instance,
     * even if it throws.
     */
    private var adAttached = false
    /**
     * The same instance is added in onCreateView and removed in onDestroyView, because removal
     * matches by listener instance.
     */
    private val scrollListener = FocusClearListener(12, this)
    private lateinit var rootView: ScrollView

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, savedInstanceState: Bundle?): View {
        val dashboardViewModel: DashboardViewModel =
                ViewModelProvider(this).get(DashboardViewModel::class.java)

        val view = inflater.inflate(R.layout.fragment_dashboard, group, false)

        // Fails the same way generated view binding does when a required view is absent
        fun missing(id: Int): Nothing =
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // A null lookup goes to missing(), while a view of some other type throws
        // ClassCastException at the cast.
        val bmiCalcBut = ViewLookup.findChild(view, R.id.BMICalcBut) as Button? ?: missing(R.id.BMICalcBut)
        val bmiCalcIcon = ViewLookup.findChild(view, R.id.BMICalc_Icon) as ImageView?
                ?: missing(R.id.BMICalc_Icon)
        val bmiCalcInfoImageView = ViewLookup.findChild(view, R.id.BMICalc_InfoImageView) as ImageView?
                ?: missing(R.id.BMICalc_InfoImageView)
        val bodyFatCalc = ViewLookup.findChild(view, R.id.BodyFatCalc) as Button? ?: missing(R.id.BodyFatCalc)
        val bodyFatCalcButInfoImageView = ViewLookup.findChild(view, R.id.BodyFatCalcBut_InfoImageView) as ImageView?
                ?: missing(R.id.BodyFatCalcBut_InfoImageView)
        val bodyFatCalcIcon = ViewLookup.findChild(view, R.id.BodyFatCalc_Icon) as ImageView?
                ?: missing(R.id.BodyFatCalc_Icon)
        val calCalcIcon = ViewLookup.findChild(view, R.id.CalCalc_Icon) as ImageView?
                ?: missing(R.id.CalCalc_Icon)
        val calCalcInfoImageView = ViewLookup.findChild(view, R.id.CalCalc_InfoImageView) as ImageView?
                ?: missing(R.id.CalCalc_InfoImageView)
        val calcCalcBut = ViewLookup.findChild(view, R.id.CalcCalcBut) as Button? ?: missing(R.id.CalcCalcBut)
        // This result and the next one are discarded, so these two lookups only require that the
        // views exist.
        ViewLookup.findChild(view, R.id.adView_2) as AdView? ?: missing(R.id.adView_2)
        ViewLookup.findChild(view, R.id.advertisement) as LinearLayout? ?: missing(R.id.advertisement)
        // The layout's root must be a ScrollView, or this cast throws ClassCastException.
        val root = view as ScrollView
        val divider1 = ViewLookup.findChild(view, R.id.divider1) ?: missing(R.id.divider1)
        val divider2 = ViewLookup.findChild(view, R.id.divider2) ?: missing(R.id.divider2)
        val divider3 = ViewLookup.findChild(view, R.id.divider3) ?: missing(R.id.divider3)
        val divider4 = ViewLookup.findChild(view, R.id.divider4) ?: missing(R.id.divider4)
        val textDashboard = ViewLookup.findChild(view, R.id.text_dashboard) as TextView?
                ?: missing(R.id.text_dashboard)

        binding = DashboardBinding(root, bmiCalcBut, bmiCalcIcon, bmiCalcInfoImageView, bodyFatCalc,
                bodyFatCalcButInfoImageView, bodyFatCalcIcon, calCalcIcon, calCalcInfoImageView, calcCalcBut,
                divider1, divider2, divider3, divider4, textDashboard)
        // onResume() reads rootView, so calling it before onCreateView() throws
        // UninitializedPropertyAccessException.
        rootView = root

        // findViewById also checks root itself, so this works whether the id is on root or on one
        // of its descendants.
        rootView.findViewById<ScrollView>(R.id.dashboardscrollviewid)
                .viewTreeObserver.addOnScrollChangedListener(scrollListener)

        val textView: TextView = binding!!.textDashboard
        // Observing with viewLifecycleOwner ties the observer to this view's lifetime, so a
        // recreated view gets a fresh observer.
        dashboardViewModel.text.observe(viewLifecycleOwner, LiveDataObserver(1, DashboardTextUpdater(this, 4, textView)))
        return rootView
    }

    // Navigates through the host activity
    fun navigateTo(activityClass: Int) {
        (requireActivity() as MainActivity).launchActivity(activityClass)
    }

    override fun onStart() {
        super.onStart()

        // Indices run 0 to 8 in groups of three: 0–2 for the calorie button, icon and info image,
        // 3–5 for body fat, and 6–8 for BMI. Each onStart creates new listeners, which replace the
        // earlier ones.
        val setIntent = NavigationClickListener(this, 0)
        binding!!.calcCalcBut.setOnClickListener(setIntent)

        val setIntent3 = NavigationClickListener(this, 1)
        binding!!.calCalcIcon.setOnClickListener(setIntent3)

        val setIntent4 = NavigationClickListener(this, 2)
        binding!!.calCalcInfoImageView.setOnClickListener(setIntent4)

        val setIntent5 = NavigationClickListener(this, 3)
        binding!!.bodyFatCalc.setOnClickListener(setIntent5)

        val setIntent6 = NavigationClickListener(this, 4)
        binding!!.bodyFatCalcIcon.setOnClickListener(setIntent6)

        val setIntent7 = NavigationClickListener(this, 5)
        binding!!.bodyFatCalcButInfoImageView.setOnClickListener(setIntent7)

        val setIntent8 = NavigationClickListener(this, 6)
        binding!!.bmiCalcBut.setOnClickListener(setIntent8)

        val setIntent9 = NavigationClickListener(this, 7)
        binding!!.bmiCalcIcon.setOnClickListener(setIntent9)

        val setIntent10 = NavigationClickListener(this, 8)
        binding!!.bmiCalcInfoImageView.setOnClickListener(setIntent10)
    }

    // Shows a dialog with the given title and content through the host activity
    fun logEvent(title: String, s: String) {
        (requireActivity() as MainActivity).showHtmlDialog(title, s)
    }

    override fun onPause() {
        super.onPause()
        // Pausing is skipped until onResume has tried to attach the banner.
        if (AdManager.isEnabled() && adAttached) {
            AdManager.banner().pause()
        }
    }

    override fun onResume() {
        super.onResume()
        if (AdManager.isEnabled()) {
            if (!adAttached) {
                adAttached = true
                try {
                    // Uses rootView, so this needs onCreateView to have run first.
                    AdManager.attach(rootView)
                } catch (e: Exception) {
                    (requireActivity() as MainActivity).showAlert("Exception", e.message)
                    requireActivity() as MainActivity
                    MainActivity.reportException(e)
                }
            }
            // Runs on every onResume while ads are enabled, not only on the first attach.
            AdManager.banner().resume()
        }


        // Create a Bundle object to hold the event data
        val bundle = Bundle().apply {
            // Add any required parameters for the event
            putString(FirebaseAnalytics.Param.SCREEN_CLASS, "MainActivity")
            // These screen class and screen name strings are fixed, so every dashboard resume logs
            // the same values.
            putString(FirebaseAnalytics.Param.SCREEN_NAME, "Weight Loss")
        }

        // With no context, the event is skipped.
        context?.let { FirebaseAnalytics.getInstance(it) }?.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Each safe call means that with no activity, window or decor view, nothing is removed.
        activity?.window?.decorView?.viewTreeObserver?.removeOnScrollChangedListener(scrollListener)
        // After this, onStart() would throw on its binding!! calls until onCreateView() builds the binding again.
        binding = null
    }

    companion object {
        const val INITIAL_STATE: Int = 0
    }
}
