package com.lib.common.base.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.AbstractList;
import java.util.List;

/**
 * Base of the list adapters, in two forms.
 * <ul>
 * <li>Item form (no-arg constructor): rows are {@link Item}s handed over with {@link #setItems};
 * the row's view type is the item's type, and subclasses create and bind their own holders.</li>
 * <li>Layout form ({@code (Context, layoutId, List<T>)}): one layout per row, bound through
 * {@link #convert}; row taps go to the listener set with setOnItemClickListener.</li>
 * </ul>
 */
public class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context mContext;
    protected int mLayoutId;
    protected List<T> mData;
    /** Rows of the item form: a live view of the list given to setItems, null until then. */
    protected Items items;

    private OnItemClickListener<T> onItemClickListener;
    private ItemClickListener<T> itemClickListener;

    public BaseRecyclerAdapter() {
    }

    public BaseRecyclerAdapter(Context context, int layoutId, List<T> data) {
        this.mContext = context;
        this.mLayoutId = layoutId;
        this.mData = data;
    }

    public static Item createItem(int type) {
        return new Item(type, null);
    }

    public static Category createItem(int type, int value) {
        return new Category(type, value);
    }

    public static Item createDataItem(int type, Object data) {
        return new Item(type, data);
    }

    public static Item createEmptyItem(int type) {
        return new Item(type, null);
    }

    public void setItems(List<? extends Item> list) {
        this.items = list == null ? null : new Items(list);
        notifyDataSetChanged();
    }

    public Item getItem(int position) {
        if (items == null || position < 0 || position >= items.size()) {
            return null;
        }
        return items.get(position);
    }

    public void setData(List<T> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    public void addData(List<T> data) {
        if (mData == null) {
            setData(data);
        } else if (data != null && !data.isEmpty()) {
            int start = mData.size();
            mData.addAll(data);
            notifyItemRangeInserted(start, data.size());
        }
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemClickListener(ItemClickListener<T> listener) {
        this.itemClickListener = listener;
    }

    /** Binds one row of the layout form. */
    public void convert(BaseViewHolder holder, T item) {
    }

    @Override
    public int getItemCount() {
        if (items != null) {
            return items.size();
        }
        return mData == null ? 0 : mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (items != null) {
            return items.get(position).getType();
        }
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final BaseViewHolder holder = BaseViewHolder.createViewHolder(mContext, parent, mLayoutId);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (mData == null || position < 0 || position >= mData.size()) {
                    return;
                }
                T item = mData.get(position);
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClicked(position, item);
                }
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, position, item);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BaseViewHolder && mData != null) {
            convert((BaseViewHolder) holder, mData.get(position));
        }
    }

    /** One row of the item form: a view type and an optional value. */
    public static class Item {
        private final int type;
        private final Object value;

        public Item(int type, Object value) {
            this.type = type;
            this.value = value;
        }

        public int getType() {
            return type;
        }

        public Object getValue() {
            return value;
        }

        @SuppressWarnings("unchecked")
        public <D> D getData() {
            return (D) value;
        }
    }

    /** An item whose value is an int, such as a category id. */
    public static class Category extends Item {
        public Category(int type, int value) {
            super(type, value);
        }
    }

    /**
     * Typed read-only view of the list given to setItems. It is a class of its own (not a
     * {@code List<Item>} field), so subclasses of the raw form still read {@link Item}s from it.
     */
    public static final class Items extends AbstractList<Item> {
        private final List<? extends Item> list;

        Items(List<? extends Item> list) {
            this.list = list;
        }

        @Override
        public Item get(int index) {
            return list.get(index);
        }

        @Override
        public int size() {
            return list.size();
        }
    }
}
