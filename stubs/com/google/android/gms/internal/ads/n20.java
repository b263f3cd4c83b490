// Stand-in for a Mobile Ads SDK internal: holds a set of members.
package com.google.android.gms.internal.ads;

import java.util.Set;

public final class n20 {
    public final Set a;

    public n20(Set a) {
        this.a = a;
    }
}
