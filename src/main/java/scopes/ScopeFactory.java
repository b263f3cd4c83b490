package scopes;

import jobs.RootJob;

import kotlinx.coroutines.internal.c_2;

/**
 * CoroutineScope(job): a scope whose context is the given job.
 */
public final class ScopeFactory {
    public static c_2 create(RootJob rootJob) {
        return new c_2(rootJob.job);
    }
}
