/*
 * Starts the mobile ads SDK at most once per process, and only after the host activity's consent
 * information says ads may be requested.
 */
package app.ui;

import com.google.android.gms.ads.MobileAds;
import com.lanvitor.taldano.MainActivity;

import java.util.concurrent.atomic.AtomicBoolean;

import consent.ConsentInformation;

public final class AdsInitializer {
    public final MainActivity hostRef;

    public AdsInitializer(MainActivity mainActivity) {
        hostRef = mainActivity;
    }

    public final void initAds() {
        MainActivity activity = this.hostRef;
        ConsentInformation consentInformation = activity.consentInformation;
        if (consentInformation.canRequestAds()) {
            AtomicBoolean initialized = AdState.adsInitialized;
            // Setting the shared flag before initialize makes any later call skip initialization,
            // even while the first one is still running.
            if (!initialized.get()) {
                initialized.set(true);
                MobileAds.initialize(activity, new IndexHolder(1));
            }
        }
    }
}
