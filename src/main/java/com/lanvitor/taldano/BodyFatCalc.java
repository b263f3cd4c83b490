package com.lanvitor.taldano;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.Html;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import app.util.Bundles;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lanvitor.taldano.ui.BMIChartActivity;
import com.lanvitor.taldano.ui.BodyFatChartActivity;
import com.lanvitor.taldano.ui.WeightLossChartActivity;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.RequestConfiguration;

import java.util.ArrayList;
import java.util.List;

import app.util.ValueHolder;

import com.google.android.gms.ads.internal.client.MobileAdsSettings;
import com.google.android.gms.ads.internal.client.RequestConfigurationParcel;

import com.google.android.gms.ads.internal.util.client.AdsLog;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import ads.AdManager;

import kotlin.collections.CollectionsKt;

import listeners.DelegateListener;

import app.ui.AdLoadCallback;
import app.ui.AdState;
import app.ui.BodyFatClickListener;
import app.ui.CalcButtonListener;
import app.ui.CalcHelpers;
import app.ui.DialogButtonListener;
import app.ui.FocusClearListener;
import app.ui.IndexHolder;
import app.ui.InfoClickListener;
import app.ui.UnitToggleListener;

/**
 * The `BodyFatCalc` activity provides the logic for calculating the user's body fat percentage.
 * It uses measurements such as height, neck, waist, and (for women) hip measurements, in either
 * metric or imperial units.
 */
public final class BodyFatCalc extends AppCompatActivity {
    public final String TAG = "BodyFatCalc";
    public InterstitialAd interstitialAd; // Variable to hold the interstitial ad instance
    /**
     * Set before the load is started and never cleared by this class, so each instance asks for at
     * most one interstitial.
     */
    public boolean interstitialRequested = false; // Flag to track if an interstitial ad has been requested
    public boolean useImperial = true;
    /**
     * Set only after show is called, so an instance shows at most one interstitial.
     */
    public boolean adShown = false; // Flag to track if an ad has been shown
    /**
     * Screen codes are compared with == in navigateToScreen and the first match wins, so they must
     * all differ.
     */
    public final CalcHelpers screenIds = new CalcHelpers();
    public final AdManager adManager = new AdManager();
    public static final int DEFAULT_INDEX = 0;

    /**
     * Called when the activity is first created.
     * This method sets up the UI and handles the logic for the body fat calculator feature.
     *
     * @param savedInstanceState Bundle object containing the activity's previously saved state, if any.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Must run before setContentView so the activity is fully set up before its views are
        // created.
        super.onCreate(savedInstanceState);

        // Sets the layout for the activity
        setContentView(R.layout.activity_body_fat_calc);

        // Setup onScrollChanged listener
        ScrollView scrollView = findViewById(R.id.body_fat_scrollviewid);
        // Access the ViewTreeObserver of the ScrollView
        ViewTreeObserver viewTreeObserver = scrollView.getViewTreeObserver();
        // Add an OnScrollChangedListener to the ViewTreeObserver
        viewTreeObserver.addOnScrollChangedListener(new FocusClearListener(0, this));

        // Sets the title of the action bar based on the resource string
        setTitle(getResources().getString(R.string.title_body_fat_calc));

        // Initialize BottomNavigationView and set up the item selection listener
       BottomNavigationView bottomNavigationView = findViewById(R.id.bottom_nav_view);
       bottomNavigationView.setOnItemSelectedListener(new DelegateListener(19, this));

        //----------------------------------------------- AdMob Start ------------------------------------------------------------------
        AdView adViewNew = AdState.adView; // store ad view instance into variable

        // The same check guards showInterstitialAd. When it is false, this screen does no
        // initialization, configuration or ad request.
        if (AdManager.isEnabled()) { // Check whether ads should be set up

            MobileAds.initialize(this, new IndexHolder(DEFAULT_INDEX));

            // Set up a list to hold device identifiers
            ArrayList<String> deviceIds = new ArrayList<>();
            List<String> deviceIdsList = CollectionsKt.listOf("");
            deviceIds.clear();
            // The copy is the list the new request configuration is built from.
            deviceIds.addAll(deviceIdsList);

            // Set the request configuration for MobileAds
            RequestConfiguration requestConfiguration = new RequestConfiguration(-1, -1, null, deviceIds);
            // Reading the previous configuration, replacing it and calling the service are done
            // under mobile.lock, so concurrent updates cannot interleave between them.
            MobileAdsSettings mobile = MobileAdsSettings.getInstance();
            // Synchronize on the lock object 'mobile.lock'
            synchronized (mobile.lock) {
                // Get the current request configuration
                RequestConfiguration previousConfiguration = mobile.requestConfiguration;
                // Update the request configuration parcel with the new configuration
                mobile.requestConfiguration = requestConfiguration;
                // Check if the MobileAds service is available
                if (mobile.settingManager != null) {
                    // The service is called only if the previous configuration had something other
                    // than -1 in either tag. Previous (-1, -1) means no call; previous (0, -1) means a
                    // call.
                    if ((previousConfiguration.tagForChildDirectedTreatment != -1 || previousConfiguration.tagForUnderAgeOfConsent != -1)) {
                        try {
                            // Call the service method to set the new request configuration
                            mobile.settingManager.setRequestConfiguration(new RequestConfigurationParcel(requestConfiguration));
                        } catch (RemoteException e) {
                            // By now requestConfiguration holds the new one, so a failed call is
                            // only logged and the local value is not rolled back.
                            AdsLog.e("Unable to set request configuration parcel.", e);
                        }
                    }
                }
            }

            // The flag is set before the request, so a failure below does not cause a second
            // request from this instance.
            if (!interstitialRequested) { // Check if an interstitial ad has already been requested
                if (interstitialAd == null) { // Check if the interstitial ad instance is null
                    interstitialRequested = true; // Mark the interstitial ad as requested
                    String adUnitId = getResources().getString(R.string.google_ad_unitid_Interstitial); // Retrieves the ad unit ID from the resources
                    try {
                        AdRequest.Builder adRequest = new AdRequest.Builder(15);

                        // Store the AdLoadCallback implementation in a variable
                        AdLoadCallback adLoadCallback = new AdLoadCallback(this);

                        // Pass the stored callback to InterstitialAd.load
                       InterstitialAd.load(this, adUnitId, new AdRequest(adRequest), adLoadCallback);

                    } catch (Exception e) { // catch errors if any
                        // Any exception from building or sending the request is swallowed so
                        // onCreate still finishes. interstitialRequested stays true.
                        e.getMessage();
                    }
                }
            }
        }
    //---------------------------------------------  AdMob End -----------------------------------------
    }

    /**
     * Inflates the menu in the action bar.
     * @param menu The options menu in which items are placed.
     * @return true for the menu to be displayed.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu defined in top_weightloss_menu.xml
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.top_weightloss_menu, menu);
        // Items inflated above are already in the menu whatever the superclass returns.
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Handles menu item selections.
     * @param item The selected menu item.
     * @return true if the item selection is handled, false otherwise.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        final int id = item.getItemId(); // Get the ID of the selected menu item

        // Screen code of the navigation target
        int targetCode;

        // Help opens an external web page instead of another screen of the app.
        if (id == R.id.action_help) {
            try {
                //  web browser to open the URL.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW); // Create a new Intent with the action "ACTION_VIEW" to open the URL in a web browser
                String myurl = "https://calculator-help.example/body-fat-calculator.htm"; // Define the URL to be opened
                browserIntent.setData(Uri.parse(myurl)); //Set the data of the Intent to the parsed URI of the URL

                // startActivity throws ActivityNotFoundException when no app handles ACTION_VIEW.
                // It is caught below and nothing is shown.
                startActivity(browserIntent); // Start the activity with the Intent to open the URL
            } catch (Exception e) { // catch errors if any
                e.getMessage();
            }
            // Reported as handled even when the page could not be opened.
            return true;
        }
        else if (id == R.id.action_weight) {
            targetCode = screenIds.codeTwelve;
        }
        else if (id == R.id.action_bodyfat_calc) {
            // Targets this same screen, so navigateToScreen starts a new instance on top of this
            // one.
            targetCode = screenIds.codeFive;
        }
        else if (id == R.id.action_bodyfat_chart) {
            targetCode = screenIds.codeEleven;
        }
        else if (id == R.id.action_bmi_calc) {
            targetCode = screenIds.codeEight;
        }
        else if (id == R.id.action_bmi_chart) {
            targetCode = screenIds.codeTen;
        }
        else if (id == R.id.action_converter) {
            targetCode = screenIds.codeThree;
        }
        else {
            // Not a navigation item, so call the superclass and return its result.
            return super.onOptionsItemSelected(item);
        }

        // If the ID matches any of the navigation actions, navigate to the target screen.
        navigateToScreen(targetCode);
        // Returns true even when navigateToScreen finds no activity for the code.
        return true;
}

    /**
     * Called when the activity will start interacting with the user.
     */
    @Override
    public final void onResume() {
        // The screen-view event is logged on every resume, not only on first creation, so each
        // return to this screen counts as a view.
        super.onResume(); // Call the superclass onResume method
        // Firebase
        // Log an event when the screen is viewed/opened
        Bundle bundle = Bundles.of(FirebaseAnalytics.Param.SCREEN_CLASS, "BodyFatCalc", FirebaseAnalytics.Param.SCREEN_NAME, "Body Fat Calc");
        // Get a Firebase Analytics instance
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Log the event
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);

        // Show an interstitial ad
        showInterstitialAd();
    }

    /**
     * Called when the activity is becoming visible to the user.
     * This method initializes the UI components and sets up event listeners.
     */
    @Override
    public final void onStart() {
        // onStart runs every time the activity becomes visible. Holders and listeners are rebuilt
        // each time, and setOnClickListener replaces the earlier listener on each view.
        super.onStart();

        // Initialize UI components for height, neck, waist, and hip measurements
        ValueHolder heightFieldHolder = new ValueHolder();
        // Listeners receive the holders rather than the views, and several listeners share one
        // holder, so they all see the same field.
        heightFieldHolder.value = (EditText) findViewById(R.id.heightInput);

        EditText heightInField = findViewById(R.id.heightInchesInput);

        ValueHolder neckFieldHolder = new ValueHolder();
        neckFieldHolder.value = (EditText) findViewById(R.id.NeckInput);

        EditText neckInField = findViewById(R.id.NeckInchesInput);

        ValueHolder waistFieldHolder = new ValueHolder();
        waistFieldHolder.value = (EditText) findViewById(R.id.WaistInput);

        EditText waistInField = findViewById(R.id.WaistInchesInput);

        ValueHolder hipFieldHolder = new ValueHolder();
        hipFieldHolder.value = (EditText) findViewById(R.id.HipInput);

        // The hip fields get their hints only in setHipFieldsVisible, and only when the female
        // option is checked.
        EditText hipInField = findViewById(R.id.HipInchesInput);

        // Set the hints for the EditText fields based on the selected units (imperial or metric)
        // Set the initial hint values when the activity starts.
        CalcHelpers.setLengthHints((EditText) heightFieldHolder.value, heightInField, !useImperial);
        CalcHelpers.setLengthHints((EditText) neckFieldHolder.value, neckInField, !useImperial);
        CalcHelpers.setLengthHints((EditText) waistFieldHolder.value, waistInField, !useImperial);

        // Initialize the male and imperial radio buttons
        ValueHolder maleRadioButtonHolder = new ValueHolder();
        maleRadioButtonHolder.value = (RadioButton) findViewById(R.id.MaleRB);

        ValueHolder imperialRadioButtonHolder = new ValueHolder();
        // Visibility follows the radio state at this moment, which includes any state the system
        // restored.
        imperialRadioButtonHolder.value = (RadioButton) findViewById(R.id.ImperialRB);

        // Hip measurements are only necessary for females.
        setHipFieldsVisible((EditText) hipFieldHolder.value, hipInField, ((RadioButton) maleRadioButtonHolder.value).isChecked(), ((RadioButton) imperialRadioButtonHolder.value).isChecked());

        // Set up the click listener for the male radio button
        RadioButton maleRadioButton = (RadioButton) maleRadioButtonHolder.value;
            // The last argument tells the shared listener class which button fired: 0 for male, 1
            // for female. Both receive the same holders.
            maleRadioButton.setOnClickListener(new CalcButtonListener(
                    this,
                    hipFieldHolder, hipInField,
                    maleRadioButtonHolder,
                    imperialRadioButtonHolder,
                    0
            ));

        // Set up the click listener for the female radio button
        ValueHolder radioButtonHolder = new ValueHolder();
        // This holder is also passed to both unit listeners below.
        radioButtonHolder.value = (RadioButton) findViewById(R.id.FemaleRB);
        RadioButton femaleRadioButton = (RadioButton) radioButtonHolder.value;
            femaleRadioButton.setOnClickListener(new CalcButtonListener(
                    this,
                    hipFieldHolder, hipInField,
                    maleRadioButtonHolder,
                    imperialRadioButtonHolder,
                    1
            ));

        // Set up the click listener for the metric radio button
        ValueHolder metricRadioButtonHolder = new ValueHolder();
        metricRadioButtonHolder.value = (RadioButton) findViewById(R.id.MetricRB);
        RadioButton metricRadioButton = (RadioButton) metricRadioButtonHolder.value;
            // The last argument is 0 for metric and 1 for imperial. Both listeners get the same
            // field holders.
            metricRadioButton.setOnClickListener(new UnitToggleListener(
                    this,
                    metricRadioButtonHolder,
                    heightFieldHolder, heightInField,
                    neckFieldHolder, neckInField,
                    waistFieldHolder, waistInField,
                    radioButtonHolder,
                    hipFieldHolder, hipInField,
                    0
            ));

        // Set up the click listener for the imperial radio button
        RadioButton imperialRadioButton = (RadioButton) imperialRadioButtonHolder.value;
            imperialRadioButton.setOnClickListener(new UnitToggleListener(
                    this,
                    imperialRadioButtonHolder,
                    heightFieldHolder, heightInField,
                    neckFieldHolder, neckInField,
                    waistFieldHolder, waistInField,
                    radioButtonHolder,
                    hipFieldHolder, hipInField,
                    1
            ));

        // Sets up the button to show instructions on how to measure body fat
        Button howToMeasureButton = findViewById(R.id.HowToMeasureBut);
        // Sets an OnClickListener to to handle the clicking event for the
        // howToMeasureButton
        howToMeasureButton.setOnClickListener(new InfoClickListener(this, 0));

        // Sets up an ImageView and attaches an InfoClickListener
        // to handle the clicking event for the ImageView
        ImageView imageView = findViewById(R.id.BodyFatCalcBut_InfoImageView);
        // InfoClickListener indices 0, 1 and 2 tell apart the how-to button, this image and the
        // chart button.
        imageView.setOnClickListener(new InfoClickListener(this, 1));

        // Sets up the "Body Fat Chart" button
        Button bfChartButton = findViewById(R.id.BodyFatChartButton);
        // Sets an OnClickListener to to handle the clicking event for the
        // bfChartButton
        bfChartButton.setOnClickListener(new InfoClickListener(this, 2));

        // Sets up the "Body Fat Calculator" button
        Button bfCalcButton = findViewById(R.id.BodyFatCalcBut);
        // Set up the click listener for the body fat calculate button
        bfCalcButton.setOnClickListener(new BodyFatClickListener(
                this,
                heightFieldHolder, neckFieldHolder, waistFieldHolder, hipFieldHolder,
                heightInField, neckInField, waistInField, hipInField
        ));
    }

    /**
     * Sets the visibility of the hip measurement fields based on the gender and unit selection.
     *
     * @param hipInputView The EditText field for the hip measurement.
     * @param hipInchesInput The EditText field for the hip measurement inches.
     * @param isMale Indicates whether the gender is male.
     * @param isImperial Indicates whether the imperial units are selected.
     */
    public final void setHipFieldsVisible(EditText hipInputView,
                                     EditText hipInchesInput, boolean isMale, boolean isImperial) {
        TextView hipTextView = (TextView) findViewById(R.id.text_hip);
        // INVISIBLE rather than GONE keeps the hip row's space, so the rows below do not move when
        // the gender changes.
        int visibility = View.INVISIBLE;
        // For male, the hip hints are left as they were.
        if (isMale) {
            hipInputView.setVisibility(visibility);
            hipInchesInput.setVisibility(visibility);
            hipTextView.setVisibility(visibility);

        } else {
            hipTextView.setVisibility(View.VISIBLE);
            hipInputView.setVisibility(View.VISIBLE);
            // The inches field for hip is shown only for female with imperial selected.
            if (isImperial) {
                hipInchesInput.setVisibility(View.VISIBLE);
                CalcHelpers.setLengthHints(hipInputView, hipInchesInput, false);
            } else {
                hipInchesInput.setVisibility(visibility);
                CalcHelpers.setLengthHints(hipInputView, hipInchesInput, true);
            }
        }
    }

    /**
     * Clears the body fat result, so a value computed for other inputs is not left on screen.
     */
    public final void resetOutput() {
        ((TextView) findViewById(R.id.OutputTextView)).setText("");
    }

    /**
     * Navigates to the specified screen based on the screen code.
     *
     * @param screenId The code of the screen to navigate to.
     */
    public final void navigateToScreen(int screenId) {
        // Any exception from building or starting the intent is shown in an error dialog instead
        // of propagating.
        try {
            // Stays null when no code matches. Then nothing starts and no dialog is shown.
            Intent intent = null;
            // Check if the screenId is for the MainActivity screen.
            if (screenId == screenIds.codeTwo) {
                // Codes are tested in this order and the first equal one wins.
                intent = new Intent(this, MainActivity.class);
            }
            else if (screenId == screenIds.codeEight) {
                intent = new Intent(this, bmi_calc.class);
            }
            // Check if the screenId is for the WeightLossChartActivity screen.
            else if (screenId == screenIds.codeTwelve) {
                intent = new Intent(this, WeightLossChartActivity.class);
            } else if (screenId == screenIds.codeTen) {
                intent = new Intent(this, BMIChartActivity.class);
            } else if (screenId == screenIds.codeTen) {
                intent = new Intent(this, BMIChartActivity.class);
            }
            else if (screenId == screenIds.codeFive) {
                // Starts a new instance of this activity over the current one.
                intent = new Intent(this, BodyFatCalc.class);
            }
            else if (screenId == screenIds.codeEleven) {
                intent = new Intent(this, BodyFatChartActivity.class);
            }
            // Check if the screenId is for the ConverterActivity screen.
            else if (screenId == screenIds.codeThree) {
                intent = new Intent(this, ConverterActivity.class);
            }

            // If an intent was created, start the new activity.
            if (intent != null) {
                startActivity(intent);
            }

        } catch (Exception e) {
            // Show an error dialog with the exception message.
            showErrorDialog("Exception", e.getMessage());
        }
    }

    /**
     * Displays an error dialog with the given title and message.
     * * @param title   The title of the error dialog.
     * @param message The message to be displayed in the error dialog.
     */
    public final void showErrorDialog(String title, String message) {
        // Not cancelable: back and outside taps do not close it, only the OK button does.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(BodyFatCalc.this);
        dialogBuilder.setMessage(message)
                .setCancelable(false)
                .setPositiveButton("OK", new DialogButtonListener(0));

        final AlertDialog alert = dialogBuilder.create();
        alert.setTitle(title);
        alert.show();
    }

    /**
     * Displays an HTML dialog with the given title and HTML formatted message.
     * * @param title    The title of the HTML dialog.
     * @param html_str The HTML string to be displayed in the dialog.
     */
    public final void showHtmlDialog(String title, final String html_str) {

        // Create a new AlertDialog.Builder instance
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(BodyFatCalc.this);
        // Set the formatted HTML string as the message and configure the dialog
        dialogBuilder.setMessage(Html.fromHtml(html_str))
                .setCancelable(false)
                .setPositiveButton("OK", new DialogButtonListener(1));

        // Create the AlertDialog instance
        final AlertDialog alert = dialogBuilder.create();

        // Set the title of the dialog
        alert.setTitle(title);

        // Show the AlertDialog to the user
        alert.show();
    }

    /**
     * Shows the interstitial ad if needed and necessary conditions are met.
     */
    public final void showInterstitialAd() {
        // Access the AdView instance
        AdView adViewNew = AdState.adView;
        // Check whether ads should be shown
        if (!AdManager.isEnabled()) {
            // Exit the function if ads are not to be shown
            return;
        }
        // Check if an ad has already been requested
        if (interstitialRequested) {
            // Exit the function if an ad has already been requested
            return;
        }
        // Check if an ad has already been shown
        if (adShown) {
            // Exit the function if an ad has already been shown
            return;
        }
        // Check if the InterstitialAd instance is not null
        if (interstitialAd != null) {
            // Show the interstitial ad
            interstitialAd.show(this);
            // Set adShown to true to prevent showing the ad again
            adShown = true;
        }
    }
}
