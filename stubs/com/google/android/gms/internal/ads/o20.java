// Stand-in for a Mobile Ads SDK internal: provides an n20 from the set its provider a gives.
package com.google.android.gms.internal.ads;

import java.util.Set;

public final class o20 implements we1 {
    public final we1 a;

    public o20(we1 a) {
        this.a = a;
    }

    @Override
    public final Object g() {
        return new n20((Set) this.a.g());
    }
}
