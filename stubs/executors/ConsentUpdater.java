// Stand-in for the UMP SDK's internal consent-info updater. There is no server to ask, so its executor
// runs the update at once, on the caller's thread.
package executors;

import java.util.concurrent.Executor;

import consent.ConsentInformation;

public final class ConsentUpdater {
    public final Executor executor = Runnable::run;
    public final ConsentInformation consentInformation;

    public ConsentUpdater(ConsentInformation consentInformation) {
        this.consentInformation = consentInformation;
    }
}
