// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback (h = onAdFailedToLoad, j = onAdLoaded).
package p3;

import f3.k_2;

public abstract class b_2 {
    public void h(k_2 error) {
    }

    public void j(Object ad) {
    }
}
