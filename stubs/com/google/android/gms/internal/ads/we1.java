// Stand-in for a Mobile Ads SDK internal: a provider of one value (Dagger's Provider).
package com.google.android.gms.internal.ads;

public interface we1 {
    Object g();
}
