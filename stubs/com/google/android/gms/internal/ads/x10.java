// Stand-in for a Mobile Ads SDK internal: a media timeline of windows and periods (ExoPlayer's Timeline).
package com.google.android.gms.internal.ads;

public abstract class x10 {
    // Index of the period with this uid.
    public abstract int a(Object uid);

    // Fills in and returns the period at this index.
    public abstract n00 d(int periodIndex, n00 period, boolean setIds);

    // Fills in and returns the window at this index.
    public abstract h10 e(int windowIndex, h10 window, long position);

    // Uid of the period at this index.
    public abstract Object f(int periodIndex);
}
