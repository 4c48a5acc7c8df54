package com.lib.common.base.adapter;

import android.content.Context;

import java.util.List;

/**
 * One layout per row, bound through convert.
 */
public class CommonAdapter<T> extends BaseRecyclerAdapter<T> {

    public CommonAdapter(Context context, int layoutId, List<T> data) {
        super(context, layoutId, data);
    }
}
