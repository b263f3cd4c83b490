// Stand-in for a Mobile Ads SDK internal: provides a g10.
package com.google.android.gms.internal.ads;

public final class i10 implements we1 {
    private final g10 value;

    public i10(g10 value) {
        this.value = value;
    }

    @Override
    public final g10 g() {
        return this.value;
    }
}
