/*
 * Generated ButterKnife binding that, when constructed, finds the ad_layout ViewGroup in the row
 * view and stores it in the holder's mAdLayout; unbind releases both references.
 */
package com.aldenex.wifimaster.clean.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldenex.wifimaster.R;

public class WifiAdapter2$AdViewHolder_ViewBinding implements Unbinder {
    private WifiAdapter2.AdViewHolder holder;

    @UiThread
    public WifiAdapter2$AdViewHolder_ViewBinding(WifiAdapter2.AdViewHolder holder, View source) {
        this.holder = holder;
        holder.mAdLayout = Utils.findRequiredViewAsType(source, R.id.ad_layout,
                "field 'mAdLayout'", ViewGroup.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        WifiAdapter2.AdViewHolder holder = this.holder;
        // A second unbind throws, because the first one clears the holder reference.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;
        holder.mAdLayout = null;
    }
}
