// Stand-in for a Mobile Ads SDK internal: provides the component's value o.
package com.google.android.gms.internal.ads;

public final class j40 implements we1 {
    public final AdComponent a;

    public j40(AdComponent a) {
        this.a = a;
    }

    @Override
    public final Object g() {
        return this.a.o;
    }
}
