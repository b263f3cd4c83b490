/*
 * Tests a TaskLoop whose thread is always the caller's and whose next-task time is always 0, so
 * processNextTask runs queued work on the test thread. One test checks first-in-first-out order
 * while the queue's array wraps and grows. The other checks that shutdown comes only when the last
 * use is released.
 */
package app.eventloop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class TaskLoopTest {
    private boolean shut;

    /**
     * JUnit builds a new test instance for each method, so every test starts with an empty queue
     * and shut set to false.
     */
    private final TaskLoop loop = new TaskLoop() {
        @Override
        public Thread getThread() {
            return Thread.currentThread();
        }

        @Override
        public long getNextTime() {
            return 0L;
        }

        @Override
        public void shutdown() {
            shut = true;
        }
    };

    @Test
    public void runsTasksInOrderAcrossWrapAroundAndGrowth() {
        List<Integer> ran = new ArrayList<>();
        List<Integer> expected = new ArrayList<>();
        for (int i = 0; i < 18; i++) {
            expected.add(i);
        }
        for (int i = 0; i < 6; i++) {
            int n = i;
            loop.enqueue(() -> ran.add(n));
        }
        // Running 4 of the 6 tasks leaves 2 pending and moves the head forward. The next 12
        // enqueues make 14 pending, which the test expects to sit in a 16-slot array.
        for (int i = 0; i < 4; i++) {
            assertTrue(loop.processNextTask());
        }
        for (int i = 6; i < 18; i++) {
            int n = i;
            loop.enqueue(() -> ran.add(n));
        }
        assertEquals(16, loop.getQueue().getElements().length);
        while (loop.processNextTask()) {
        }
        assertEquals(expected, ran);
        assertFalse(loop.processNextTask());
    }

    @Test
    public void shutsDownWhenUseCountReachesZero() {
        loop.incrementUse(true);
        loop.incrementUse(false);
        loop.decrementUse(false);
        assertFalse(shut);
        // Two uses were taken; shutdown must wait for the second release, whichever flag each call
        // carries.
        loop.decrementUse(true);
        assertTrue(shut);
    }
}
