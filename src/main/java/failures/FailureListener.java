package failures;

import consent.FormError;
import consent.OnConsentInfoUpdateFailureListener;

/**
 * Consent update failure listener. A failed update is ignored: ads stay off until an update
 * succeeds.
 */
public final class FailureListener implements OnConsentInfoUpdateFailureListener {
    public final int kind;

    public FailureListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError error) {
    }
}
