/*
 * Generic holder pairing an int key with a value of any type, both set once without setters.
 */
package com.aldenex.wifimaster.chatclean;

public class KeyedValue<T> {
    private int key;
    private T value;

    public KeyedValue(int key, T value) {
        this.key = key;
        this.value = value;
    }

    public T getValue() {
        return value;
    }

    public int getKey() {
        return key;
    }
}
