package app.ui;

import com.google.android.gms.ads.AdView;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AdState {
    public static AdView adView;
    /**
     * Shared one-time guard. Shown code sets it and never clears it.
     */
    public static final AtomicBoolean adsInitialized = new AtomicBoolean(false);
}
