// Stand-in for a Mobile Ads SDK internal: a callback run through l() (its obfuscated name does not appear in the app).
package com.google.android.gms.internal.ads;

public interface AdCallback {
    void l();
}
