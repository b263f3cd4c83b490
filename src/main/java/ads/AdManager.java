package ads;

import android.widget.ScrollView;

import com.google.android.gms.ads.AdView;

import app.ui.AdState;

/**
 * The app's banner-ad helper, under the names the screens use. The banner and its state live in
 * AdState.
 */
public class AdManager {
    /**
     * True once ads may be requested.
     */
    public static boolean isEnabled() {
        return AdState.isReady;
    }

    public static boolean isReady() {
        return AdState.isReady;
    }

    /**
     * The shared banner, for pause and resume.
     */
    public static AdView banner() {
        return AdState.instance();
    }

    public static AdView controller() {
        return AdState.instance();
    }

    /**
     * Shows the shared banner in this screen's advertisement container.
     */
    public static void attach(ScrollView root) {
        AdState.init(root);
    }
}
