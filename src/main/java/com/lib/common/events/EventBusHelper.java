package com.lib.common.events;

import org.greenrobot.eventbus.EventBus;

public class EventBusHelper {

    public static void register(Object object) {
        EventBus eventBus = EventBus.getDefault();
        if (!eventBus.lll1l(object)) {
            eventBus.IIillI(object);
        }
    }

    public static void unregister(Object object) {
        EventBus eventBus = EventBus.getDefault();
        if (eventBus.lll1l(object)) {
            eventBus.l1IIi1l(object);
        }
    }

    public static void post(EventMessage event) {
        EventBus.getDefault().llLi1LL(event);
    }

    public static void postSticky(EventMessage event) {
        EventBus.getDefault().LlLiLlLl(event);
    }
}
