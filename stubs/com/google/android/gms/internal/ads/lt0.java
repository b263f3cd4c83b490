// Stand-in for a Mobile Ads SDK internal: utilities (ExoPlayer's Util).
package com.google.android.gms.internal.ads;

import java.util.Objects;

public final class lt0 {
    // Equal, or both null.
    public static boolean b(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
