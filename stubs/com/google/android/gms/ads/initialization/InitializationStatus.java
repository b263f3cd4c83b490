// Stand-in for Google Mobile Ads' InitializationStatus. The stand-in has no adapters to report on.
package com.google.android.gms.ads.initialization;

public final class InitializationStatus {
}
