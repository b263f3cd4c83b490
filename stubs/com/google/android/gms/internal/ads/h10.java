// Stand-in for a Mobile Ads SDK internal: a window of a timeline (ExoPlayer's Timeline.Window).
package com.google.android.gms.internal.ads;

public final class h10 {
    // Uid of the window of a timeline that has only one.
    public static final Object n = new Object();

    // The window uid.
    public Object a;
}
