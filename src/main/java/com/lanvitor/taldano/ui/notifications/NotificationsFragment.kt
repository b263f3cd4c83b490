/*
 * Shows the notifications screen: it inflates the layout, binds the ViewModel's text to a TextView
 * through an observer, adds a scroll listener and wires nine tappable views to click listeners. It
 * also logs a screen-view analytics event on each resume. It drives an ad through AdManager: the
 * ad is attached once per view when the manager is ready, resumed on resume, and paused only after
 * it was attached. onCreateView must run before onStart and onResume, because they read binding
 * and root.
 */
package com.lanvitor.taldano.ui.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.analytics.FirebaseAnalytics
import com.lanvitor.taldano.MainActivity
import com.lanvitor.taldano.R
import com.lanvitor.taldano.databinding.FragmentNotificationsBinding
import callbacks.DashboardTextUpdater
import observers.LiveDataObserver
import ads.AdManager
import app.ui.CalcHelpers
import app.ui.AdState
import app.ui.FocusClearListener

class NotificationsFragment : Fragment() {

    /**
     * Set in onCreateView and nulled in onDestroyView, so the fragment does not keep the old view
     * hierarchy after the view is gone.
     */
    private var _binding: FragmentNotificationsBinding? = null
    /**
     * Assigned in onCreateView; onResume passes it to AdManager.attach, so it relies on the view
     * having been created first.
     */
    private lateinit var root: ScrollView

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!
    private val scrollHelper = CalcHelpers()
    /**
     * Cleared in onDestroyView, so a recreated view gets the ad attached again.
     */
    private var adShown : Boolean = false
    /**
     * One instance is kept for the fragment's lifetime, so the same object can be passed when
     * adding and removing the listener.
     */
    private val scrollListener = FocusClearListener(14, this)

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val notificationsViewModel =
                ViewModelProvider(this).get(NotificationsViewModel::class.java)

        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        _binding = FragmentNotificationsBinding.inflate(inflater, container, false)
        root = binding.root
        // attach the scroll view listener
        val scrollview: ScrollView = root.findViewById(R.id.notifications_scrollviewid)
        scrollview.viewTreeObserver.addOnScrollChangedListener(scrollListener)
        val textView: TextView = binding.textNotifications
        // Observing with viewLifecycleOwner stops updates when the view is destroyed and avoids
        // stacking observers when the view is recreated.
        notificationsViewModel.text.observe(
            viewLifecycleOwner,
            LiveDataObserver(3, DashboardTextUpdater(this, 6, textView))
        )
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        activity?.window?.decorView?.viewTreeObserver?.removeOnScrollChangedListener(scrollListener)
        adShown = false
        _binding = null
    }

    override fun onPause() {
        super.onPause()

        // pause ads if the ad manager is ready and an ad has been attached
        val adView = AdState.adView
        // Pause is skipped until this view has attached an ad, so it is never issued for an ad
        // that was never attached.
        if (AdManager.isReady() && adShown)
            AdManager.controller().pause()

    }
    override fun onResume() {
        super.onResume()

        try {
            // [START ANALYTICS Event]
            val bundle = Bundle()
            bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "MainActivity")
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, getString(R.string.title_notifications))
            // If the fragment has no context, the event is not logged.
            context?.let { FirebaseAnalytics.getInstance(it).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle) }
            // [END ANALYTICS Event]

            // resume ads if the ad manager is ready
            val adView = AdState.adView
            if (AdManager.isReady()) {
                // attach the ad if necessary
                if (!adShown) {
                    // The flag is set before attach, so a failing attach is not retried on later
                    // resumes of the same view.
                    adShown = true
                    try {
                        AdManager.attach(root)
                    } catch (exception: Exception) {
                        val message = exception.message
                        (activity as MainActivity).showAlert("Exception", message)
                        MainActivity.reportException(exception)
                    }
                }
                // resume process
                val currentAdView = AdState.adView
                // This runs on every resume while the manager is ready, even if attach failed
                // earlier.
                AdManager.controller().resume()
            }
        } catch (e: Exception) {
            val idsMessage: String? = e.message
        }
    }

    override fun onStart() {
        super.onStart()

        //attach listeners for the buttons
        binding.mssportCalcButton.setOnClickListener(NotificationClickListener(this, 0))
        binding.mssportCalcIcon.setOnClickListener(NotificationClickListener(this, 1))
        binding.mssportInfoImage.setOnClickListener(NotificationClickListener(this, 2))
        binding.runnersCalcButton.setOnClickListener(NotificationClickListener(this, 3))
        binding.runnersCalcIcon.setOnClickListener(NotificationClickListener(this, 4))
        binding.runnersInfoImage.setOnClickListener(NotificationClickListener(this, 5))
        binding.unitsConvButton.setOnClickListener(NotificationClickListener(this, 6))
        binding.unitsConvIcon.setOnClickListener(NotificationClickListener(this, 7))
        binding.unitsInfoImage.setOnClickListener(NotificationClickListener(this, 8))
    }
    fun openTab(calcType: Int) {
        (activity as MainActivity).launchActivity(calcType)
    }

    fun showMessage(msg : String) {
        (activity as MainActivity).openUrl(msg)
    }

    companion object {
        const val defaultValue = 0
    }
}
