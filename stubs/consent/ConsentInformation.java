// Stand-in for the UMP ConsentInformation (the app also names it consent.ConsentState). There is no
// consent server and no form: once an update request has run, consent allows ads.
package consent;

import executors.ConsentUpdater;

public final class ConsentInformation {
    public final Object lock = new Object();
    /** Set by the caller when it asks for an update. */
    public boolean updateRequested;
    /** Set when an update has run. */
    public boolean updated;
    public final ConsentUpdater updater = new ConsentUpdater(this);

    public boolean canRequestAds() {
        synchronized (lock) {
            return updated;
        }
    }
}
