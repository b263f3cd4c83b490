// Stand-in for a Mobile Ads SDK internal: the host whose x an oo0 calls back.
package com.google.android.gms.internal.ads;

public final class en0 {
    public final Object x;

    public en0(Object x) {
        this.x = x;
    }
}
