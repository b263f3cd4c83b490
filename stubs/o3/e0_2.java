// Stand-in for Google Mobile Ads' error logger (h = log an error with its cause).
package o3;

import android.util.Log;

public final class e0_2 {
    public static void h(String message, Throwable cause) {
        Log.e("Ads", message, cause);
    }
}
