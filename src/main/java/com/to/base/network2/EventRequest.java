/*
 * An event is built with the nested Builder and turned into request parameters by toMap.
 */
package com.to.base.network2;

import java.util.HashMap;
import java.util.Map;

/**
 * An event ("dot") sent to the server with SdkApiClient.doDotAction: its id and optional value,
 * extra and flag.
 */
public class EventRequest {
    private String eventId;
    private String value;
    private String extra;
    private String flag;

    /**
     * eventId is always put, even when it is null. value, extra and flag appear only when set, so
     * an event with id a and value 1 maps to {eventId=a, value=1}.
     */
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("eventId", eventId);
        if (value != null) {
            map.put("value", value);
        }
        if (extra != null) {
            map.put("extra", extra);
        }
        if (flag != null) {
            map.put("flag", flag);
        }
        return map;
    }

    /**
     * Each builder fills one EventRequest, and build returns that same object, so setters called
     * after build still change the returned request.
     */
    public static class Builder {
        private final EventRequest request = new EventRequest();

        public Builder setEventId(String eventId) {
            request.eventId = eventId;
            return this;
        }

        public Builder eventId(String eventId) {
            return setEventId(eventId);
        }

        public Builder setValue(String value) {
            request.value = value;
            return this;
        }

        public Builder extra(String extra) {
            request.extra = extra;
            return this;
        }

        public Builder setFlag(String flag) {
            request.flag = flag;
            return this;
        }

        public EventRequest build() {
            return request;
        }
    }
}
