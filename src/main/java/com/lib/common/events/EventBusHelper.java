/*
 * Wraps the default EventBus so callers register, unregister and post EventMessage objects through
 * one place. The isRegistered checks make repeated register or unregister calls for the same
 * object do nothing.
 */
package com.lib.common.events;

import org.greenrobot.eventbus.EventBus;

public class EventBusHelper {

    public static void register(Object object) {
        EventBus eventBus = EventBus.getDefault();
        if (!eventBus.isRegistered(object)) {
            eventBus.register(object);
        }
    }

    public static void unregister(Object object) {
        EventBus eventBus = EventBus.getDefault();
        if (eventBus.isRegistered(object)) {
            eventBus.unregister(object);
        }
    }

    public static void post(EventMessage event) {
        EventBus.getDefault().post(event);
    }

    public static void postSticky(EventMessage event) {
        EventBus.getDefault().postSticky(event);
    }
}
