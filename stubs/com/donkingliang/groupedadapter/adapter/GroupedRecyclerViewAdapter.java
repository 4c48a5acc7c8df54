// Stand-in for GroupedRecyclerViewAdapter of the groupedadapter library (com.donkingliang.groupedadapter),
// which no package registry serves. Lays groups out as header, children and footer rows of one RecyclerView.
package com.donkingliang.groupedadapter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;

public abstract class GroupedRecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    public static final int TYPE_HEADER = 1;
    public static final int TYPE_FOOTER = 2;
    public static final int TYPE_CHILD = 3;

    protected Context mContext;
    // RecyclerView asks for the view type of a position right before it creates a holder for it.
    private int mTypePosition;

    public GroupedRecyclerViewAdapter(Context context) {
        mContext = context;
    }

    public abstract int getGroupCount();

    public abstract int getChildrenCount(int groupPosition);

    public abstract boolean hasHeader(int groupPosition);

    public abstract boolean hasFooter(int groupPosition);

    public abstract int getHeaderLayout(int groupPosition);

    public abstract int getFooterLayout(int groupPosition);

    public abstract int getChildLayout(int groupPosition);

    public abstract void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition);

    private int groupSize(int group) {
        return (hasHeader(group) ? 1 : 0) + getChildrenCount(group) + (hasFooter(group) ? 1 : 0);
    }

    /** {group, type, childPosition} of an adapter position, or null when out of range. */
    private int[] locate(int position) {
        int count = getGroupCount();
        for (int group = 0; group < count; group++) {
            int size = groupSize(group);
            if (position < size) {
                if (hasHeader(group)) {
                    if (position == 0) return new int[]{group, TYPE_HEADER, -1};
                    position--;
                }
                if (position < getChildrenCount(group)) return new int[]{group, TYPE_CHILD, position};
                return new int[]{group, TYPE_FOOTER, -1};
            }
            position -= size;
        }
        return null;
    }

    /** TYPE_HEADER, TYPE_CHILD or TYPE_FOOTER for the row at the adapter position (0 if none). */
    public int getPositionType(int position) {
        int[] at = locate(position);
        return at == null ? 0 : at[1];
    }

    @Override
    public int getItemCount() {
        int total = 0;
        for (int group = 0, n = getGroupCount(); group < n; group++) total += groupSize(group);
        return total;
    }

    @Override
    public int getItemViewType(int position) {
        mTypePosition = position;
        return getPositionType(position);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int[] at = locate(mTypePosition);
        int group = at == null ? 0 : at[0];
        int layout = viewType == TYPE_HEADER ? getHeaderLayout(group)
                : viewType == TYPE_FOOTER ? getFooterLayout(group) : getChildLayout(group);
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        int[] at = locate(position);
        if (at == null) return;
        if (at[1] == TYPE_HEADER) onBindHeaderViewHolder(holder, at[0]);
        else if (at[1] == TYPE_FOOTER) onBindFooterViewHolder(holder, at[0]);
        else onBindChildViewHolder(holder, at[0], at[2]);
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    /** Rebinds every row of the group: its header, children and footer. */
    public void notifyGroupChanged(int groupPosition) {
        if (groupPosition < 0 || groupPosition >= getGroupCount()) return;
        int start = 0;
        for (int group = 0; group < groupPosition; group++) start += groupSize(group);
        int size = groupSize(groupPosition);
        if (size > 0) notifyItemRangeChanged(start, size);
    }
}
