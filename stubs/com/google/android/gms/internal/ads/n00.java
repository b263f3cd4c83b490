// Stand-in for a Mobile Ads SDK internal: a period of a timeline (ExoPlayer's Timeline.Period).
package com.google.android.gms.internal.ads;

public final class n00 {
    // The period uid.
    public Object b;
}
