/*
 * Holds a Callable or i01 source as a k11 task in the volatile field z and runs it as a
 * RunnableFuture. Both run() and g() clear z after use, so f() then falls back to super.f().
 */
package com.google.android.gms.internal.ads;

import java.util.concurrent.Callable;
import java.util.concurrent.RunnableFuture;

public final class l11 extends q01 implements RunnableFuture {

    public volatile k11 z;

    public l11(Callable callable) {
        this.z = new k11(this, callable);
    }

    @Override
    public final String f() {
        z01 task = this.z;
        if (task != null) {
            String description = String.valueOf(task);
            return "task=[" + description + "]";
        }
        return super.f();
    }

    @Override
    public final void g() {
        Object state = this.s;
        z01 task;
        // Only pass the interruption on when the cancellation state asks for it
        if ((state instanceof lz0) && ((lz0) state).a && (task = this.z) != null) {
            task.g();
        }
        // z is cleared even when the task was not passed the g() call, so a later run() finds
        // nothing to run.
        this.z = null;
    }

    @Override
    public final void run() {
        z01 task = this.z;
        if (task != null) {
            task.run();
        }
        this.z = null;
    }

    public l11(i01 source) {
        this.z = new k11(this, source);
    }
}
