// Stand-in for a Mobile Ads SDK internal: holds the two callbacks an oo0 picks from.
package com.google.android.gms.internal.ads;

public final class qo0 {
    public final AdCallback v;
    public final AdCallback w;

    public qo0(AdCallback v, AdCallback w) {
        this.v = v;
        this.w = w;
    }
}
