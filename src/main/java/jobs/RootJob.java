package jobs;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

/**
 * A supervisor job: a failing child does not cancel the others.
 */
public final class RootJob {
    public final CompletableJob job;

    public RootJob(Job parent) {
        this.job = SupervisorKt.SupervisorJob(parent);
    }
}
