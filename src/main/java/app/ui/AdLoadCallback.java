/*
 * Stores the outcome of an interstitial ad load on the BodyFatCalc activity. Success keeps the ad
 * and failure drops it. Either way interstitialRequested goes back to false.
 */
package app.ui;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.lanvitor.taldano.BodyFatCalc;

public final class AdLoadCallback extends InterstitialAdLoadCallback {
    public final BodyFatCalc calc;

    public AdLoadCallback(BodyFatCalc calc) {
        super();
        this.calc = calc;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        calc.interstitialAd = null;
        calc.interstitialRequested = false;
    }

    @Override
    public void onAdLoaded(Object o) {
        // The cast assumes the loaded object is an InterstitialAd; any other type throws
        // ClassCastException here.
        InterstitialAd ad = (InterstitialAd)o;
        Log.d(calc.TAG, "Ad was loaded.");
        calc.interstitialAd = ad;
        calc.interstitialRequested = false;
    }
}
