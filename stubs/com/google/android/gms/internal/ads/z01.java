// Stand-in for a Mobile Ads SDK internal: a task that can be interrupted while it runs (Guava's InterruptibleTask).
package com.google.android.gms.internal.ads;

public abstract class z01 implements Runnable {
    private volatile Thread runner;

    @Override
    public final void run() {
        this.runner = Thread.currentThread();
        try {
            a();
        } finally {
            this.runner = null;
        }
    }

    abstract void a();

    // Interrupts the thread running the task, if any.
    public final void g() {
        Thread thread = this.runner;
        if (thread != null) {
            thread.interrupt();
        }
    }
}
