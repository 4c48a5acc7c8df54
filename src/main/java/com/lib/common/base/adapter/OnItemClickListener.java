package com.lib.common.base.adapter;

/**
 * Row tap with the adapter position and the row's item.
 */
public interface OnItemClickListener<T> {
    void onItemClicked(int position, T item);
}
