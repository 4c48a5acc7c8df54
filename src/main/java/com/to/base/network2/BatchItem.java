package com.to.base.network2;

/**
 * One entry of a BatchRequest.
 */
public class BatchItem<T> {
    private final T value;

    public BatchItem(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }
}
