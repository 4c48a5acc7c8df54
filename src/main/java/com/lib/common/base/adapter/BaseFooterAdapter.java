/*
 * Adds an optional footer row after the data rows of a layout-form adapter: the row count grows by
 * one, the last position gets its own view type and holder, and binding skips that position.
 */
package com.lib.common.base.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Layout adapter with an optional footer row (such as "loading more") after the last item.
 */
public class BaseFooterAdapter<T> extends BaseRecyclerAdapter<T> {

    /**
     * Footer view type; it has to differ from every view type the base adapter returns, or footer
     * and data holders would be mixed up on recycling.
     */
    private static final int TYPE_FOOTER = -0x7f00;
    private int footerLayoutId;

    public BaseFooterAdapter(Context context, int layoutId, List<T> data) {
        super(context, layoutId, data);
    }

    /**
     * A layout id of 0 removes the footer; a full refresh is needed because the row count changes
     * by one.
     */
    public void setFooterLayout(int layoutId) {
        this.footerLayoutId = layoutId;
        notifyDataSetChanged();
    }

    /**
     * With 3 data rows and a footer set, the count is 4 and only position 3 is the footer.
     */
    private boolean isFooter(int position) {
        return footerLayoutId != 0 && position == getItemCount() - 1;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount() + (footerLayoutId != 0 ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return isFooter(position) ? TYPE_FOOTER : super.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            return BaseViewHolder.createViewHolder(mContext, parent, footerLayoutId);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The footer has no data row behind it: with 3 rows, mData.get(3) would throw, so the
        // footer holder is left as inflated.
        if (!isFooter(position)) {
            super.onBindViewHolder(holder, position);
        }
    }
}
