/*
 * Connects WifiDetailFragment's header, operate button and list to their views, and routes taps on
 * the button to the fragment's no-argument onClick. DebouncingOnClickListener lets one tap through
 * and ignores further taps until it re-arms, so a quick double tap runs onClick once.
 */
package com.aldenex.wifimaster.ve.fragment.wifi;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.ve.widget.CommonHeaderView;

public class WifiDetailFragment_ViewBinding implements Unbinder {
    private WifiDetailFragment target;

    /**
     * Kept only so unbind can remove the click listener from the same view it was added to.
     */
    private View viewBtnOperate;

    @UiThread
    public WifiDetailFragment_ViewBinding(final WifiDetailFragment target, View source) {
        this.target = target;

        target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mHeaderView'", CommonHeaderView.class);
        View view;
        // The button is looked up once and cast separately because the same view serves as both a
        // field and a click source; the description string names both uses for the failure
        // message.
        view = Utils.findRequiredView(source, R.id.btn_operate, "field 'mBtnOperate' and method 'onClick'");
        target.mBtnOperate = Utils.castView(view, R.id.btn_operate, "field 'mBtnOperate'", TextView.class);
        viewBtnOperate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        WifiDetailFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHeaderView = null;
        target.mBtnOperate = null;
        target.mRecyclerView = null;

        viewBtnOperate.setOnClickListener(null);
        viewBtnOperate = null;
    }
}
