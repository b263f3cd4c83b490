// Stand-in for Firebase Crashlytics (FirebaseCrashlytics): recorded exceptions are kept in memory and
// nothing leaves the device.
package crash;

import java.util.ArrayList;
import java.util.List;

public final class CrashReporter {
    /** Every recorded exception, oldest first. */
    public final List<Throwable> recorded = new ArrayList<>();

    public void recordException(Throwable throwable) {
        recorded.add(throwable);
    }
}
