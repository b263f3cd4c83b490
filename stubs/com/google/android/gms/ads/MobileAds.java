// Stand-in for Google Mobile Ads' MobileAds: initialization has nothing to start, so it completes at
// once and tells the listener.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;

import model.IndexedItem;

public final class MobileAds {
    public static void initialize(Context context, IndexedItem listener) {
        listener.onInitializationComplete(new InitializationStatus());
    }

    /** The same as initialize, under its obfuscated name. */
    public static void a(Context context, IndexedItem listener) {
        initialize(context, listener);
    }
}
