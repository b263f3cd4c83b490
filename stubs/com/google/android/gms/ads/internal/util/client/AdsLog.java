// Stand-in for Google Mobile Ads' error logger.
package com.google.android.gms.ads.internal.util.client;

import android.util.Log;

public final class AdsLog {
    public static void e(String message, Throwable cause) {
        Log.e("Ads", message, cause);
    }
}
