package com.lib.common.rx;

import io.reactivex.ILL;
import io.reactivex.i1;
import io.reactivex.ilil11;
import io.reactivex.lIllii.lll1l_2;

/**
 * Applies the shared scheduler setup; results are delivered on the Android main thread.
 */
public class SchedulerTransformer<T> implements ilil11<T, T> {
    @Override
    public i1<T> apply(ILL<T> upstream) {
        return upstream
                .llLi1LL(lll1l_2.lll1l())
                .lil(lll1l_2.lll1l())
                .L11lll1(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }
}
