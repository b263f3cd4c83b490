// Stand-in for a Mobile Ads SDK internal: the task of an l11, which completes it with the task's result (Guava's TrustedFutureInterruptibleTask).
package com.google.android.gms.internal.ads;

import java.util.concurrent.Callable;

public final class k11 extends z01 {
    private final l11 future;
    private final Callable callable;

    public k11(l11 future, Callable callable) {
        this.future = future;
        this.callable = callable;
    }

    public k11(l11 future, i01 source) {
        this(future, () -> source.a().get());
    }

    @Override
    final void a() {
        Object value;
        try {
            value = this.callable.call();
        } catch (Throwable failure) {
            this.future.set(null, failure);
            return;
        }
        this.future.set(value, null);
    }
}
