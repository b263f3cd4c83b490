// Stand-in for the UMP SDK's internal component registry behind
// UserMessagingPlatform.getConsentInformation: one per app.
package consent;

import android.content.Context;

public final class DialogBinding {
    private static DialogBinding instance;

    public final ConsentHolder consentHolder = new ConsentHolder();

    private DialogBinding() {
    }

    public static synchronized DialogBinding getInstance(Context context) {
        if (instance == null) {
            instance = new DialogBinding();
        }
        return instance;
    }
}
