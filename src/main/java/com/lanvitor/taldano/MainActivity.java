/*
 * Main screen: onCreate builds the layout, sends a consent update request, starts the ads library
 * once consent allows it, counts app starts in the preference store, then sets up remote config
 * and the bottom navigation. requestReview and showNewsletterDialog test that stored start count
 * against intervals held in AppCounters, and both return early while no count is stored. Each also
 * sets a process-wide flag in AppCounters, so it acts at most once per process. applyConfigValues
 * passes the remote version string to showUpdateDialog. Menu items and launchActivity open other
 * screens or web pages, and most failures are swallowed or shown through showAlert.
 */
package com.lanvitor.taldano;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.appcompat.app.AppCompatActivity;

import bindings.ViewBinder;

import com.google.android.gms.ads.MobileAds;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import app.util.Bundles;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lanvitor.taldano.ui.BMIChartActivity;
import com.lanvitor.taldano.ui.BodyFatChartActivity;

import compat.NavHostHelper;
import androidx.core.app.ActivityCompat;

import components.ComponentContainer;

import configupdates.ReviewListener;

import consent.ConsentInformation;
import consent.ConsentComponents;
import consent.TaskUtils;

import consenttasks.ConsentRequestTask;

import crash.CrashReporter;

import taldano.listeners.NewsletterDialog;

import executors.ConsentUpdater;

import failures.FailureListener;

import app.ui.AdState;
import app.ui.AppCounters;
import app.ui.CalcHelpers;
import app.ui.DialogButtonListener;
import app.ui.IndexHolder;
import app.ui.LazyFlag;
import app.ui.PreferenceStore;
import app.ui.ResultHandler;
import app.ui.ReviewFlowListener;
import app.ui.StartupTaskListener;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlinhelpers.Intrinsics;
import kotlinhelpers.ListUtils;

import lambdas.GraphConfig;

import layouts.ActivityBinding;

import listeners.DelegateListener;

import androidx.navigation.NavController;

import androidx.navigation.ui.AppBarConfiguration;
import navui.DestinationListener;
import navui.NavListener;

import com.google.android.play.core.review.ReviewManagerFactory;

import refs.ViewModelRegistry;

import remoteconfig.ConfigFetchTask;
import remoteconfig.ConfigSettings;
import remoteconfig.ConfigSettingsBuilder;
import remoteconfig.RealtimeHandler;
import remoteconfig.RemoteSettings;

import requestparams.ConsentRequestParams;

import com.google.android.play.core.review.ReviewManager;

import sequences.NavGraph;
import sequences.NavGraphUtils;
import sequences.NavIterator;
import sequences.NavMapper;
import sequences.NavSequence;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;

import viewmodels.WeightLossViewModel;

public final class MainActivity extends AppCompatActivity {
    /**
     * Set in onCreate from the inflated layout; later steps in onCreate read it back through a
     * local and throw if it is still null.
     */
    public ActivityBinding binding;
    public static final int DEFAULT_INDEX = 0;
    /**
     * Obtained in onCreate from ConsentComponents; its canRequestAds answer decides whether the
     * ads library is started.
     */
    public ConsentInformation consentInformation;
    /**
     * Supplies the codes that launchActivity compares calcType against, one code per screen.
     */
    public final CalcHelpers calcHelpers = new CalcHelpers();
    /**
     * Holds the app start count under startCountKey, the registration answer under registeredKey
     * and the newsletter sign-up URL.
     */
    public final PreferenceStore preferenceStore = new PreferenceStore(this);

    /**
     * Calls ViewModelRegistry.forClass for WeightLossViewModel when the object is built, before
     * onCreate runs; the returned value is not kept.
     */
    public MainActivity() {
        ViewModelRegistry.forClass(WeightLossViewModel.class);
    }

    /**
     * Sends the exception to the CrashReporter component from ComponentContainer. A missing
     * component raises a NullPointerException, which the catch below swallows along with any
     * failure of recordException, so callers never get an exception back from here.
     */
    public static void reportException(Exception exception) {
        try {
            CrashReporter crashlytics = ComponentContainer.getInstance().get(CrashReporter.class);
            if (crashlytics == null) {
                throw new NullPointerException("FirebaseCrashlytics component is not present.");
            }
            crashlytics.recordException(exception);
        } catch (Exception ex) {
            ex.getMessage();
        }
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflated without a parent; the root is cast to ConstraintLayout, so the layout's root
        // must be one or the cast throws.
        View view = layoutInflater.inflate(R.layout.activity_main, null, false);
        ConstraintLayout layout = (ConstraintLayout) view;
        BottomNavigationView bottomNavView = (BottomNavigationView) ViewBinder.findChildViewById(view, R.id.nav_view);
        // The bottom navigation view is required; without it onCreate fails and the message
        // carries the view's resource name.
        if (bottomNavView == null) {
            String resourceName = view.getResources().getResourceName(R.id.nav_view);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The same ConstraintLayout fills the first two arguments; binding.root becomes the
        // content view and binding.navView is read again further down.
        binding = new ActivityBinding(layout, layout, bottomNavView);
        setContentView(binding.root);
        // The first object works as a builder with the under-age flag off; the second one, built
        // from it, is the one sent with the request.
        ConsentRequestParams paramsBuilder = new ConsentRequestParams();
        paramsBuilder.tagForUnderAgeOfConsent = false;
        ConsentRequestParams requestParams = new ConsentRequestParams(paramsBuilder);
        ConsentInformation consentInfo =
            ConsentComponents.getInstance(this).consentHolder.get();
        Intrinsics.checkNotNullExpressionValue("getConsentInformation(this)", consentInfo);
        consentInformation = consentInfo;
        // The success listener is given this activity; both listeners go to ConsentRequestTask
        // below, which is where the result of the request is delivered.
        DelegateListener successListener = new DelegateListener(22, this);
        FailureListener failureListener = new FailureListener(3);
        // Request a consent status update on the consent executor
        synchronized (consentInfo.lock) {
            consentInfo.updateRequested = true;
        }
        ConsentUpdater updater = consentInfo.updater;
        // The task is handed to the updater's executor and onCreate does not wait on either
        // listener before going on.
        updater.executor.execute(
                new ConsentRequestTask(updater, this, requestParams, successListener, failureListener));
        ConsentInformation currentConsent = consentInformation;
        // The field was assigned a few steps earlier, so this branch is not taken in onCreate.
        if (currentConsent == null) {
            Intrinsics.throwUninitializedPropertyAccessException("consentInformation");
            throw null;
        }
        if (currentConsent.canRequestAds()) {
            AtomicBoolean adsInitialized = AdState.adsInitialized;
            if (!adsInitialized.get()) {
                // The shared flag is set before initialize is called, so later activity instances
                // in the same process find it true and skip initialization.
                adsInitialized.set(true);
                MobileAds.initialize(this, new IndexHolder(1));
            }
        }
        // Count app starts once per process
        try {
            if (!AppCounters.interstitialShown) {
                AppCounters.interstitialShown = true;
                // A missing or empty stored count starts at 1, otherwise it is incremented, so a
                // stored 4 becomes 5. A non-numeric value makes parseInt throw; the catch leaves
                // the stored count as it was, and since the flag is already set no retry happens
                // in this process.
                String count = preferenceStore.getPreference(preferenceStore.startCountKey);
                int newCount = 1;
                if (count != null && count.length() != 0) {
                    newCount = Integer.parseInt(count) + 1;
                }
                preferenceStore.setPreference(preferenceStore.startCountKey, String.valueOf(newCount));
            }
        } catch (Exception ex) {
            ex.getMessage();
        }
        // CONFIG_SETTINGS fills the builder and ConfigSettings is built from it; these settings go
        // to the fetch task below.
        GraphConfig settingsLambda = GraphConfig.CONFIG_SETTINGS;
        ConfigSettingsBuilder settingsBuilder = new ConfigSettingsBuilder();
        settingsLambda.invoke(settingsBuilder);
        ConfigSettings configSettings = new ConfigSettings(settingsBuilder);
        try {
            RemoteSettings remoteConfig = AppCounters.remoteConfig;
            // Queues a ConfigFetchTask carrying the settings on remote config's own executor; the
            // Task it returns is not kept.
            TaskUtils.call(new ConfigFetchTask(remoteConfig, 0, configSettings), remoteConfig.executor);
            remoteConfig.initialize();

            // Read before fetchAndActivate is started on the next line, so a value brought in by
            // that fetch is not reflected here. requestReview uses it as the start interval.
            AppCounters.reviewCount = remoteConfig.getLong("PT_APP_START_REVIEW_CNT");
            remoteConfig.fetchAndActivate().addOnCompleteListener(this, new StartupTaskListener(this, 0));
            ReviewListener updateListener = new ReviewListener(1, this);
            RealtimeHandler registry = remoteConfig.updateRegistry;
            // Register for config updates and start listening once a listener exists
            synchronized (registry) {
                // Java monitors are reentrant, so the inner synchronized on the same registry does
                // not block. A listener has just been added, so the list is not empty and
                // scheduleFetch(0L) is called each time onCreate gets this far.
                registry.listeners.add(updateListener);
                synchronized (registry) {
                    if (!registry.listeners.isEmpty()) {
                        registry.dispatcher.scheduleFetch(0L);
                    }
                }
            }
        } catch (Exception ex) {
            // A remote config failure is only shown in an alert; onCreate still goes on to set up
            // navigation.
            showAlert("Exception", ex.getMessage());
        }
        ActivityBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        BottomNavigationView navView = binding.navView;
        Intrinsics.checkNotNullExpressionValue("binding.navView", navView);
        Object lock = NavHostHelper.lock;
        View hostView;
        // requireViewById exists from API 28; older versions use findViewById and throw on a
        // missing view in the same way.
        if (Build.VERSION.SDK_INT >= 28) {
            hostView = ActivityCompat.requireViewById(this, R.id.nav_host_fragment_activity_main);
        } else {
            hostView = findViewById(R.id.nav_host_fragment_activity_main);
            if (hostView == null) {
                throw new IllegalArgumentException("ID does not reference a View inside this Activity");
            }
        }
        Intrinsics.checkNotNullExpressionValue("requireViewById<View>(activity, viewId)", hostView);
        // Walk up the view hierarchy to the first view that holds a NavController
        NavGraph parents = NavGraphUtils.generateSequence(hostView, GraphConfig.VIEW_PARENT);
        GraphConfig toNavController = GraphConfig.FIND_NAV_CONTROLLER;
        // The first element the iterator yields is taken as the NavController; an empty sequence
        // gives null and the check below throws.
        NavSequence sequence = new NavSequence(parents, toNavController, 1);
        NavMapper mapper = new NavMapper(sequence);
        NavIterator iterator = new NavIterator(mapper);
        NavController navController = iterator.hasNext() ? (NavController) iterator.next() : null;
        if (navController == null) {
            throw new IllegalStateException("Activity " + this + " does not have a NavController set on 2131362236");
        }
        // These three destinations count as top level, so the app bar shows no Up arrow on them.
        Integer[] topLevelDestinationIds = {
                R.id.navigation_notifications,
                R.id.navigation_home,
                R.id.navigation_dashboard
        };
        // The ids go into a LinkedHashSet sized for three and are then copied into a HashSet,
        // which drops duplicates and order; the configuration only tests membership.
        Collection<Integer> collection = new LinkedHashSet<Integer>(ListUtils.capacityFor(3));
        for (int i = 0; i < 3; i++) {
            collection.add(topLevelDestinationIds[i]);
        }
        Set<Integer> topLevelDestinations = new HashSet<Integer>();
        topLevelDestinations.addAll(collection);
        // LazyFlag is the fallback listener called when navigating up finds no destination to
        // return to.
        AppBarConfiguration appBarConfig = new AppBarConfiguration.Builder(topLevelDestinations).setFallbackOnNavigateUpListener(new LazyFlag()).build();
        // NavListener receives this activity and the app bar configuration on each destination
        // change.
        navController.addOnDestinationChangedListener(new NavListener(this, appBarConfig));

        // Item selections on the bottom bar are routed through DelegateListener, which holds the
        // NavController.
        navView.setOnItemSelectedListener(new DelegateListener(2, navController));

        // The nav view is held weakly, so this listener, which lives as long as the NavController,
        // does not keep the view alive by itself.
        WeakReference<BottomNavigationView> weakReference2 = new WeakReference<BottomNavigationView>(navView);
        navController.addOnDestinationChangedListener(new DestinationListener(weakReference2, navController));
    }
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter("item", item);
        String url;
        Bundle bundle;
        // Each handled item returns true to consume the event; any other item goes to the
        // superclass.
        switch (item.getItemId()) {
            case R.id.action_about:
                try {
                    String str = getString(R.string.app_name);
                    Intrinsics.checkNotNullExpressionValue("getString(R.string.app_name)", str);
                    // The message is the app name followed by HTML paragraphs, which
                    // showHtmlDialog renders through Html.fromHtml.
                    showHtmlDialog("About", str.concat("<p>Version Calorie Calculator 2.30 (30)</p><p>Visit https://www.trainerapps.example/pocket-trainer.htm for more information</p>"));
                } catch (Exception ex) {
                    showAlert("Exception", ex.getMessage());
                }
                return true;
            case R.id.action_social_media:
                // Each link item first logs a SCREEN_VIEW analytics event naming the page, then
                // opens the page through openUrl.
                bundle = Bundles.of("screen_class", "MainActivity", "screen_name", "Social Media");
                FirebaseAnalytics.getInstance(this).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
                url = "https://trainerapps.example/contactus.htm";
                openUrl(url);
                return true;
            case R.id.action_help:
                bundle = Bundles.of("screen_class", "MainActivity", "screen_name", "Trainerapps.example FAQ");
                FirebaseAnalytics.getInstance(this).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
                url = "https://www.trainerapps.example/faq.htm";
                openUrl(url);
                return true;
            case R.id.action_newsletter:
                bundle = Bundles.of("screen_class", "MainActivity", "screen_name", "Newsletter Sign up");
                FirebaseAnalytics.getInstance(this).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
                // The sign-up address comes from preferenceStore rather than a literal in this
                // method.
                url = preferenceStore.signupUrl;
                openUrl(url);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
    @Override
    public final void onStart() {
        super.onStart();
    }
    @Override
    public final void onResume() {
        super.onResume();
    }
    /**
     * The codes are tested in turn, so if two codes held the same value the earlier branch would
     * win. An unknown code returns without doing anything, and a failure to start the screen is
     * shown through showAlert.
     */
    public final void launchActivity(int calcType) {
        try {
            Intent intent;
            if (calcType == calcHelpers.codeOne) {
                intent = new Intent(this, MultiSport_Cal_CalcActivity.class);
            } else if (calcType == calcHelpers.codeEight) {
                intent = new Intent(this, bmi_calc.class);
            } else if (calcType == calcHelpers.codeTen) {
                intent = new Intent(this, BMIChartActivity.class);
            }  else if (calcType == calcHelpers.codeNine) {
                intent = new Intent(this, UserInputsActivity.class);
            } else if (calcType == calcHelpers.codeSix) {
                intent = new Intent(this, CalorieCalcActivity.class);
            } else if (calcType == calcHelpers.codeSeven) {
                intent = new Intent(this, PaceCalcActivity.class);
            } else if (calcType == calcHelpers.codeThree) {
                intent = new Intent(this, ConverterActivity.class);
            } else if (calcType == calcHelpers.codeFour) {
                intent = new Intent(this, RacePredictorActivity.class);
            } else if (calcType == calcHelpers.codeFive) {
                intent = new Intent(this, BodyFatCalc.class);
            } else if (calcType == calcHelpers.codeEleven) {
                intent = new Intent(this, BodyFatChartActivity.class);
            } else {
                return;
            }
            startActivity(intent);
        } catch (Exception e) {
            showAlert("Exception", e.getMessage());
        }
    }
    public final void requestReview() {
        try {
            // A reviewCount of zero or less turns the prompt off, and rated stops it once it has
            // been tried in this process.
            if (AppCounters.reviewCount <= 0) {
                return;
            }
            if (AppCounters.rated) {
                return;
            }
            String countStr = preferenceStore.getPreference(preferenceStore.startCountKey);
            if (countStr == null) {
                return;
            }
            // Both values are cast to int before the modulo: with reviewCount 5, start counts 5,
            // 10 and 15 go on and 6 returns. A stored count that is not a number makes parseLong
            // throw, and the catch sets rated so no further tries happen in this process.
            long startCount = Long.parseLong(countStr);
            // Only ask for a review on every n-th app start
            if ((int) startCount % (int) AppCounters.reviewCount != 0) {
                return;
            }
            // The application context is preferred; the activity itself is the fallback.
            Context baseContext = getApplicationContext();
            if (baseContext == null) {
                baseContext = this;
            }
            Context context = baseContext;

            ReviewManager manager =
                ReviewManagerFactory.create(context);

            Task<ReviewInfo> request = manager.requestReviewFlow();

            Intrinsics.checkNotNullExpressionValue("manager.requestReviewFlow()", request);
            // rated is set as soon as the request is made, without waiting for its result, so a
            // failed review flow is not tried again in this process.
            request.addOnCompleteListener(new ReviewFlowListener(manager, this, 0));
            AppCounters.rated = true;
        } catch (Exception e) {
            e.getMessage();
            AppCounters.rated = true;
        }
    }
    public final void showNewsletterDialog() {
        try {
            boolean interstitialShown = AppCounters.interstitialShown;
            if (AppCounters.newsletterCount <= 0) {
                return;
            }
            if (AppCounters.subscribed) {
                return;
            }
            // subscribed is set before the start-count test, so whatever happens next, later calls
            // in this process return at the check above.
            AppCounters.subscribed = true;
            String countStr = preferenceStore.getPreference(preferenceStore.startCountKey);
            if (countStr == null) {
                return;
            }
            long startCount = Long.parseLong(countStr);
            // Same rule as requestReview: with newsletterCount 3, start counts 3, 6 and 9 go on to
            // the registration check.
            if ((int) startCount % (int) AppCounters.newsletterCount != 0) {
                return;
            }
            boolean interstitialShownFlag = true;
            boolean subscribedFlag = false;
            // The dialog appears only when a registration answer is stored and is not "Y": an
            // empty answer or "N" shows it, "Y" skips it, and no stored answer (null) shows
            // nothing.
            String registered = this.preferenceStore.getPreference(this.preferenceStore.registeredKey);
            if (registered != null) {
                if (registered.length() != 0) {
                    interstitialShownFlag = false;
                }
                if (!interstitialShownFlag) {
                    subscribedFlag = registered.equals("Y");
                }

                if (!subscribedFlag) {

                    String title = getString(R.string.Register);
                    String message = "Would you like to register for our free Newsletter for tips, product annoucements and more?";
                    NewsletterDialog dialog = new NewsletterDialog();
                    Bundle args = new Bundle();
                    args.putString("dlgTitle", title);
                    args.putString("dlgMsg", message);
                    dialog.setArguments(args);

                    // ResultHandler with this activity receives the user's answer;
                    // showUpdateDialog uses the same class with 1 as its second argument.
                    dialog.callback = new ResultHandler(this, 0);

                    dialog.show(getSupportFragmentManager(), "FilterLocations");
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }
    /**
     * Takes the remote config values that have just become active. PT_CURRENT_VERSION names the
     * newest version on Google Play.
     */
    public final void applyConfigValues(Map<String, String> values) {
        // If the key is missing, get returns null and the length call in showUpdateDialog throws
        // inside that method's try, so nothing is shown.
        showUpdateDialog(values.get("PT_CURRENT_VERSION"));
    }
    public final void showUpdateDialog(String version) {
        try {
            // An empty string, the "NA" marker or a string equal to the version name built into
            // the app all mean no dialog; any other value, such as a newer version name, builds
            // the HTML message below.
            int len = version.length();
            if (len <= 0) {
                return;
            }
            if (version.equals("NA")) {
                return;
            }
            String expectedVersion = "Calorie Calculator 2.30";
            if (version.equals(expectedVersion)) {
                return;
            }
            String updateMessage = "<p>There is a new version of Pocket Trainer available on Google Play (" + version + "). You are on Calorie Calculator 2.30.</p>";
            updateMessage = updateMessage + "<p>We suggest you download this from Google Play to keep up with enhancements and fixes.</p>";
            updateMessage = updateMessage + "<p>Click the OK button if you would like to upgrade Pocket Trainer now.</p>";
            String title = "New Pocket Trainer Version";
            // Reuses the dialog class and fragment tag of the newsletter prompt, with the received
            // version placed inside the HTML message.
            NewsletterDialog dialog = new NewsletterDialog();
            Bundle args = new Bundle();
            args.putString("dlgTitle", title);
            args.putString("dlgMsg", updateMessage);
            dialog.setArguments(args);
            dialog.callback = new ResultHandler(this, 1);
            dialog.show(getSupportFragmentManager(), "FilterLocations");
        } catch (Exception e) {
            e.getMessage();
        }
    }
    /**
     * Cannot be cancelled, so only OK closes it. It has no try of its own, so a failure to show it
     * reaches the caller, which is often already inside a catch.
     */
    public final void showAlert(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder((Context) this);
        builder.setMessage(message)
                .setCancelable(false)
        .setPositiveButton("OK", new DialogButtonListener(6));
        AlertDialog alert = builder.create();
        alert.setTitle(title);
        alert.show();
    }
    /**
     * Renders html_str as formatted text; any failure building or showing the dialog is swallowed
     * and nothing appears.
     */
    public final void showHtmlDialog(String title, String html_str) {
        Intrinsics.checkNotNullParameter("html_str", html_str);
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder((Context) this);
            builder.setMessage((CharSequence) Html.fromHtml(html_str))
                    .setCancelable(false)
                    .setPositiveButton("OK", new DialogButtonListener(5));
            AlertDialog alert = builder.create();
            alert.setTitle(title);
            alert.show();
        } catch (Exception ex) {
            ex.getMessage();
        }
    }
    public final void openUrl(String url) {
        Intrinsics.checkNotNullParameter("url", url);
        try {
            // If no app can handle the VIEW intent, startActivity throws and the catch swallows
            // it, so the menu tap has no visible effect.
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(url));
            startActivity(intent);
        } catch (Exception ex) {
            ex.getMessage();
        }
    }

}
