package app.ui;

import android.view.ViewGroup;
import android.widget.ScrollView;

import com.google.android.gms.ads.AdView;
import com.lanvitor.taldano.R;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AdState {
    public static AdView adView;
    /**
     * Shared one-time guard. Shown code sets it and never clears it.
     */
    public static final AtomicBoolean adsInitialized = new AtomicBoolean(false);
    /**
     * Ads may be requested. Set when the ads SDK reports its initialization complete, which is only
     * started once consent allows ads.
     */
    public static boolean isReady;

    /**
     * The shared banner. It is null until init has run once.
     */
    public static AdView instance() {
        return adView;
    }

    /**
     * Moves the shared banner into the screen's advertisement container, making it on first use.
     * The banner outlives the screens, so it is made with the application context.
     */
    public static void init(ScrollView root) {
        if (adView == null) {
            adView = new AdView(root.getContext().getApplicationContext());
        }
        ViewGroup container = root.findViewById(R.id.advertisement);
        ViewGroup parent = (ViewGroup) adView.getParent();
        if (parent != container) {
            if (parent != null) {
                parent.removeView(adView);
            }
            container.addView(adView);
        }
    }
}
