// Stand-in for the UMP SDK's internal consent-info update task: it marks the update as done, which
// allows ads, and calls the success listener. No form is shown and it never fails.
package consenttasks;

import android.app.Activity;

import consent.ConsentInformation;
import consent.OnConsentInfoUpdateFailureListener;
import consent.OnConsentInfoUpdateSuccessListener;
import executors.ConsentUpdater;
import requestparams.ConsentRequestParams;

public final class ConsentRequestTask implements Runnable {
    public final ConsentUpdater updater;
    public final OnConsentInfoUpdateSuccessListener successListener;

    public ConsentRequestTask(ConsentUpdater updater, Activity activity, ConsentRequestParams params,
            OnConsentInfoUpdateSuccessListener successListener,
            OnConsentInfoUpdateFailureListener failureListener) {
        this.updater = updater;
        this.successListener = successListener;
    }

    @Override
    public void run() {
        ConsentInformation consentInformation = updater.consentInformation;
        synchronized (consentInformation.lock) {
            consentInformation.updated = true;
        }
        successListener.onConsentInfoUpdateSuccess();
    }
}
