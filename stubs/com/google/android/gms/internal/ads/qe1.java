// Stand-in for a Mobile Ads SDK internal: a provider that builds its value (Dagger's Factory).
package com.google.android.gms.internal.ads;

public interface qe1 extends we1 {
}
