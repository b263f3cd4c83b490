package app.util;

import android.os.Bundle;

/**
 * An analytics bundle of two string pairs.
 */
public final class Bundles {
    public static Bundle of(String key1, String value1, String key2, String value2) {
        Bundle bundle = new Bundle();
        bundle.putString(key1, value1);
        bundle.putString(key2, value2);
        return bundle;
    }
}
