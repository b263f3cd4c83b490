// Stand-in for a Mobile Ads SDK internal: the base of its futures (Guava's AbstractFuture.TrustedFuture).
package com.google.android.gms.internal.ads;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public abstract class q01 implements Future {
    // Null while pending, an lz0 once cancelled, else a Done.
    public volatile Object s;

    public String f() {
        return null;
    }

    // Called once, when the future completes or is cancelled.
    public void g() {
    }

    final boolean set(Object value, Throwable failure) {
        synchronized (this) {
            if (this.s != null) {
                return false;
            }
            this.s = new Done(value, failure);
            notifyAll();
        }
        g();
        return true;
    }

    /**
     * Records the interrupt flag but interrupts nothing, unlike Guava, which calls interruptTask
     * when mayInterruptIfRunning is true.
     */
    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        synchronized (this) {
            if (this.s != null) {
                return false;
            }
            this.s = new lz0(mayInterruptIfRunning);
            notifyAll();
        }
        g();
        return true;
    }

    @Override
    public final boolean isCancelled() {
        return this.s instanceof lz0;
    }

    @Override
    public final boolean isDone() {
        return this.s != null;
    }

    @Override
    public final synchronized Object get() throws InterruptedException, ExecutionException {
        while (this.s == null) {
            wait();
        }
        return result();
    }

    @Override
    public final synchronized Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        long end = System.nanoTime() + unit.toNanos(timeout);
        while (this.s == null) {
            long left = end - System.nanoTime();
            if (left <= 0) {
                throw new TimeoutException();
            }
            TimeUnit.NANOSECONDS.timedWait(this, left);
        }
        return result();
    }

    private Object result() throws ExecutionException {
        Object state = this.s;
        if (state instanceof lz0) {
            throw new CancellationException();
        }
        Done done = (Done) state;
        if (done.failure != null) {
            throw new ExecutionException(done.failure);
        }
        return done.value;
    }

    private static final class Done {
        final Object value;
        final Throwable failure;

        Done(Object value, Throwable failure) {
            this.value = value;
            this.failure = failure;
        }
    }
}
