package com.lib.common.rx;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

/**
 * Turns a stream whose items are Long results (e.g. a cleaner's total size) into an
 * Observable&lt;Long&gt;, with SchedulerTransformer's threads: work on io, results on the main thread.
 */
public class ResultTransformer implements ObservableTransformer<Object, Long> {
    @Override
    public ObservableSource<Long> apply(Observable<Object> upstream) {
        return upstream.map(result -> (Long) result).compose(new SchedulerTransformer<>());
    }
}
