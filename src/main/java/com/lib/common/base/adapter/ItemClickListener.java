package com.lib.common.base.adapter;

import android.view.View;

/**
 * Row tap with the tapped view, the adapter position and the row's item.
 */
public interface ItemClickListener<T> {
    void onItemClick(View view, int position, T item);
}
