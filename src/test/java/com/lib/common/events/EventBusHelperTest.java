/*
 * Checks that EventBusHelper registers with the default EventBus without doubling up. Registering
 * the same receiver twice still leaves a single subscription, so one post is delivered once. After
 * unregistering, posts no longer reach the receiver.
 */
package com.lib.common.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EventBusHelperTest {

    public static class Receiver {
        final List<EventMessage> received = new ArrayList<>();

        @Subscribe
        public void onEvent(EventMessage event) {
            received.add(event);
        }
    }

    @Test
    public void postReachesRegisteredSubscriberOnce() {
        Receiver receiver = new Receiver();
        EventBusHelper.register(receiver);
        // EventBus itself throws on a second registration of the same object. This call succeeding
        // and the later count of one show that the helper tolerates the repeat.
        EventBusHelper.register(receiver);
        assertTrue(EventBus.getDefault().isRegistered(receiver));

        // The default POSTING mode delivers on the posting thread before post returns, so the
        // count can be checked right away.
        EventBusHelper.post(new EventMessage<>(7, "data"));
        assertEquals(1, receiver.received.size());
        assertEquals(7, receiver.received.get(0).getCode());
        assertEquals("data", receiver.received.get(0).getData());

        EventBusHelper.unregister(receiver);
        assertFalse(EventBus.getDefault().isRegistered(receiver));
        EventBusHelper.post(new EventMessage<>(8));
        assertEquals(1, receiver.received.size());
    }
}
