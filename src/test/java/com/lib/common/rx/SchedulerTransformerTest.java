/*
 * Checks that SchedulerTransformer runs upstream work away from the calling thread and delivers
 * the results on the main looper. The test thread is Robolectric's main thread. doOnNext records,
 * for each item, whether it ran there, and the subscriber records the values and whether every
 * delivery was on the main looper. Because the deliveries are posted to the main looper, the loop
 * keeps idling it until completion arrives.
 */
package com.lib.common.rx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.Observable;

@RunWith(RobolectricTestRunner.class)
public class SchedulerTransformerTest {

    @Test
    public void runsUpstreamOffTheMainThreadAndDeliversOnIt() throws Exception {
        final Thread mainThread = Thread.currentThread();
        final List<Boolean> upstreamOnMain = new ArrayList<>();
        final List<Integer> values = new ArrayList<>();
        // Starts true, and compareAndSet can only move it to false, so a single delivery off the
        // main looper fails the test.
        final AtomicBoolean onMain = new AtomicBoolean(true);
        final AtomicBoolean done = new AtomicBoolean();
        Observable.just(1, 2, 3)
                .doOnNext(v -> upstreamOnMain.add(Thread.currentThread() == mainThread))
                .compose(new SchedulerTransformer<Integer>())
                .subscribe(v -> {
                    values.add(v);
                    onMain.compareAndSet(true, Looper.myLooper() == Looper.getMainLooper());
                }, e -> { throw new AssertionError(e); }, () -> done.set(true));
        // Polls at most 500 times, 10 ms apart (about 5 seconds), idling the main looper each time
        // so posted deliveries run.
        for (int i = 0; i < 500 && !done.get(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.get());
        assertEquals(Arrays.asList(1, 2, 3), values);
        assertEquals(Arrays.asList(false, false, false), upstreamOnMain);
        assertTrue(onMain.get());
    }
}
