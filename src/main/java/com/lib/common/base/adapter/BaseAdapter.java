package com.lib.common.base.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Layout adapter whose subclasses read the list as {@code data} and the context as
 * {@code context}, attach per-holder listeners once in bindListeners, and may give each row a
 * content URI.
 */
public class BaseAdapter<T> extends BaseRecyclerAdapter<T> {

    protected Context context;
    protected List<T> data;
    private UriProvider<T> uriProvider;

    public BaseAdapter(Context context, int layoutId, List<T> data) {
        super(context, layoutId, data);
        this.context = context;
        this.data = data;
    }

    @Override
    public void setData(List<T> data) {
        this.data = data;
        super.setData(data);
    }

    public void setUriProvider(UriProvider<T> uriProvider) {
        this.uriProvider = uriProvider;
    }

    /** The content URI of a row, or null when no provider is set. */
    public Uri getUri(int position) {
        return uriProvider == null ? null : uriProvider.getUri(position, data.get(position));
    }

    /** Called once for each new holder. */
    public void bindListeners(BaseViewHolder holder) {
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = super.onCreateViewHolder(parent, viewType);
        bindListeners((BaseViewHolder) holder);
        return holder;
    }

    public interface UriProvider<T> {
        Uri getUri(int id, T item);
    }
}
