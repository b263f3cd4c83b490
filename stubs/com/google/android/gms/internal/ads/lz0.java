// Stand-in for a Mobile Ads SDK internal: the cancelled state of a q01 (Guava's AbstractFuture.Cancellation).
package com.google.android.gms.internal.ads;

public final class lz0 {
    // Whether the cancel asked to interrupt the running task.
    public final boolean a;

    public lz0(boolean a) {
        this.a = a;
    }
}
