// Stand-in for a Mobile Ads SDK internal: the component whose values f00 and j40 hand out (its obfuscated name does not appear in the app).
package com.google.android.gms.internal.ads;

public final class AdComponent {
    public final go0 o;
    public final Object t;

    public AdComponent(go0 o, Object t) {
        this.o = o;
        this.t = t;
    }
}
