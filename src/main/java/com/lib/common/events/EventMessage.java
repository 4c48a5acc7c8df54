/*
 * A generic event payload that pairs an integer code with optional data. The one-argument
 * constructor leaves data null, and setters keep both fields mutable.
 */
package com.lib.common.events;

/**
 * 统一事件分发
 */

public class EventMessage<T> {

    private int code;

    private T data;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public EventMessage(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public EventMessage(int code) {
        this.code = code;
    }
}
