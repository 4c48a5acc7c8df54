/*
 * Keeps the given items in order in a mutable list, and a null array gives an empty list. getItems
 * returns that same list, so callers can change it.
 */
package com.to.base.network2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Several items sent together.
 */
public class BatchRequest<T> {
    private final List<BatchItem<T>> items = new ArrayList<>();

    @SafeVarargs
    public BatchRequest(BatchItem<T>... items) {
        if (items != null) {
            this.items.addAll(Arrays.asList(items));
        }
    }

    public List<BatchItem<T>> getItems() {
        return items;
    }
}
