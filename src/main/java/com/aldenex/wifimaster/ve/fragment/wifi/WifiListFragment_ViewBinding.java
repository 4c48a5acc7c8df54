/*
 * Connects WifiListFragment's list, disconnected-state layout, permission layout and permission
 * tip text to their views. Taps on the enable and grant-permission buttons are routed to the
 * fragment's onClick(View). Every id is required, so construction fails if the layout lacks any of
 * the six views.
 */
package com.aldenex.wifimaster.ve.fragment.wifi;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldenex.wifimaster.R;

public class WifiListFragment_ViewBinding implements Unbinder {
    private WifiListFragment target;

    /**
     * Held so unbind can clear the listeners on exactly the views they were attached to.
     */
    private View viewBtnEnable;
    private View viewBtnGrantPermission;

    @UiThread
    public WifiListFragment_ViewBinding(final WifiListFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mDisconnectLay = Utils.findRequiredViewAsType(source, R.id.ll_disconnect, "field 'mDisconnectLay'", ViewGroup.class);
        target.mGrantPermissionLay = Utils.findRequiredViewAsType(source, R.id.ll_grant_permission, "field 'mGrantPermissionLay'", ViewGroup.class);
        target.mTvPermissionTips = Utils.findRequiredViewAsType(source, R.id.tv_permission_tips, "field 'mTvPermissionTips'", TextView.class);
        View view;
        // Both buttons call the same onClick and pass the tapped view, so which button was pressed
        // is known only from that argument.
        view = Utils.findRequiredView(source, R.id.btn_enable, "method 'onClick'");
        viewBtnEnable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_grant_permission, "method 'onClick'");
        viewBtnGrantPermission = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // The target is copied to a local before the field is nulled so the fragment's view fields
        // can still be cleared; a second unbind finds null and throws.
        WifiListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mDisconnectLay = null;
        target.mGrantPermissionLay = null;
        target.mTvPermissionTips = null;

        viewBtnEnable.setOnClickListener(null);
        viewBtnEnable = null;
        viewBtnGrantPermission.setOnClickListener(null);
        viewBtnGrantPermission = null;
    }
}
