package com.google.android.gms.internal.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;

/**
 * Checks three internal ads helpers only through what the tests can observe: a masked wrapper
 * around a stub timeline, a task that calls its callable at most once, and a runnable that picks
 * one of two callbacks by an int.
 */
public class AdsInternalsTest {

    @Test
    public void maskedTimelineMapsTheReplacedUids() {
        // The stub reports period uid "p" and window uid "w" at every index, and resolves only
        // "p", to index 0.
        x10 inner = new x10() {
            @Override
            public int a(Object uid) {
                return "p".equals(uid) ? 0 : -1;
            }

            @Override
            public n00 d(int periodIndex, n00 period, boolean setIds) {
                period.b = "p";
                return period;
            }

            @Override
            public h10 e(int windowIndex, h10 window, long position) {
                window.a = "w";
                return window;
            }

            @Override
            public Object f(int periodIndex) {
                return "p";
            }
        };
        ll1 masked = new ll1(inner, "w", "p");
        // With ids requested, the period uid comes back as ll1.e; without them, the stub's "p"
        // stays.
        assertSame(ll1.e, masked.d(0, new n00(), true).b);
        assertEquals("p", masked.d(0, new n00(), false).b);
        // The window uid "w" is expected to come back as h10.n, and ll1.e must resolve to the
        // stub's index 0.
        assertSame(h10.n, masked.e(0, new h10(), 0).a);
        assertSame(ll1.e, masked.f(0));
        assertEquals(0, masked.a(ll1.e));
    }

    @Test
    public void futureTaskRunsOnceAndIsDroppedAfterCancel() throws Exception {
        AtomicInteger calls = new AtomicInteger();
        l11 future = new l11(() -> calls.incrementAndGet());
        future.run();
        // The second run does not call the callable again, so the count stays at 1 and get returns
        // that first result.
        future.run();
        assertEquals(1, calls.get());
        assertEquals(1, future.get());
        l11 cancelled = new l11(() -> calls.incrementAndGet());
        // Cancelling before run means the later run never reaches the callable, so the shared
        // count stays at 1.
        cancelled.cancel(true);
        cancelled.run();
        assertTrue(cancelled.isCancelled());
        assertEquals(1, calls.get());
    }

    @Test
    public void runnablePicksItsBranch() {
        StringBuilder log = new StringBuilder();
        qo0 callbacks = new qo0(() -> log.append("v"), () -> log.append("w"));
        // Index 0 must take the first callback and index 1 the second, which gives the log "vw".
        new oo0(new en0(callbacks), 0).run();
        new oo0(new en0(callbacks), 1).run();
        assertEquals("vw", log.toString());
    }
}
