package scopes;

import jobs.RootJob;

import scope.ContextScope;

/**
 * CoroutineScope(job): a scope whose context is the given job.
 */
public final class ScopeFactory {
    public static ContextScope create(RootJob rootJob) {
        return new ContextScope(rootJob.job);
    }
}
