// Stand-in for a Mobile Ads SDK internal: provides the component's value t.
package com.google.android.gms.internal.ads;

public final class f00 implements we1 {
    public final AdComponent a;

    public f00(AdComponent a) {
        this.a = a;
    }

    @Override
    public final Object g() {
        return this.a.t;
    }
}
