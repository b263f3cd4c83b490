// Stand-in for a Mobile Ads SDK internal: a timeline that wraps another one (ExoPlayer's ForwardingTimeline).
package com.google.android.gms.internal.ads;

public abstract class hl1 extends x10 {
    public final x10 b;

    public hl1(x10 timeline) {
        this.b = timeline;
    }
}
