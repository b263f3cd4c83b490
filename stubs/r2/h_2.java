// Stand-in for MPAndroidChart's Utils (c = convertDpToPixel).
package r2;

import android.content.res.Resources;

public final class h_2 {
    public static float c(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
