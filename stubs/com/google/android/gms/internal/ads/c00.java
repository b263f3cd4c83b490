// Stand-in for a Mobile Ads SDK internal: provides an hp0.
package com.google.android.gms.internal.ads;

public final class c00 implements we1 {
    private final hp0 value;

    public c00(hp0 value) {
        this.value = value;
    }

    public final hp0 a() {
        return this.value;
    }

    @Override
    public final Object g() {
        return a();
    }
}
