// Stand-in for a Mobile Ads SDK internal: one of the values an ad component is built from.
package com.google.android.gms.internal.ads;

public final class g10 {
}
