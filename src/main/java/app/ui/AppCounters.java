/*
 * Process-wide flags and counters for the review, newsletter and interstitial prompts, plus the
 * default remote settings, which are fetched once when the class loads.
 */
package app.ui;

import components.ComponentContainer;
import remoteconfig.ConfigComponent;
import remoteconfig.RemoteSettings;

public abstract class AppCounters {
    public static boolean rated;
    public static long reviewCount = 20L;
    /**
     * A failed startup config fetch also stores -1 here.
     */
    public static long newsletterCount = -1L;
    public static boolean subscribed;
    public static boolean interstitialShown;
    public static final RemoteSettings remoteConfig;

    static {
        remoteConfig = ComponentContainer.getInstance().get(ConfigComponent.class).getDefault();
    }
}
