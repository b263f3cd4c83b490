package q5;

import ads.AdManager;

import app.ui.AdState;

/**
 * The banner-ad helper under the name BodyFatCalc uses. Q() is true once ads may be requested.
 */
public final class e_2 extends AdManager {
    public static boolean Q() {
        return AdState.isReady;
    }
}
