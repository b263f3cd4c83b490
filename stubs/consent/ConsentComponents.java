// Stand-in for the UMP SDK's internal component registry behind
// UserMessagingPlatform.getConsentInformation: one per app.
package consent;

import android.content.Context;

public final class ConsentComponents {
    private static ConsentComponents instance;

    public final ConsentHolder consentHolder = new ConsentHolder();

    private ConsentComponents() {
    }

    public static synchronized ConsentComponents getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentComponents();
        }
        return instance;
    }
}
