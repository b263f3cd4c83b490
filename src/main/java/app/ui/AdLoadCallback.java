package app.ui;

import android.util.Log;

import com.lanvitor.taldano.BodyFatCalc;

public final class AdLoadCallback extends p3.b_2 {
    public final BodyFatCalc calc;

    public AdLoadCallback(BodyFatCalc calc) {
        super();
        this.calc = calc;
    }

    @Override
    public void h(f3.k_2 adError) {
        // Failure clears both the stored ad and the loading flag.
        calc.interstitialAd = null;
        calc.interstitialRequested = false;
    }

    @Override
    public void j(Object o) {
        p3.a_2 ad = (p3.a_2)o;
        Log.d(calc.TAG, "Ad was loaded.");
        // A successful load stores the ad and clears the loading flag.
        calc.interstitialAd = ad;
        calc.interstitialRequested = false;
    }
}
