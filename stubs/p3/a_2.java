// Stand-in for Google Mobile Ads' InterstitialAd (a = load, b = show). No ad ever loads: load reports
// a failure to the callback on the main thread, so no instance is ever made.
package p3;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import f3.f_2;
import f3.k_2;

public abstract class a_2 {
    public static void a(Context context, String adUnitId, f_2 request, b_2 callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.h(new k_2(k_2.ERROR_CODE_NO_FILL, "No ad to show.")));
    }

    public abstract void b(Activity activity);
}
