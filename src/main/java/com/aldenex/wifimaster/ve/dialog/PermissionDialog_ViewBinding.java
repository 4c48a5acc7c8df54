/*
 * Wires the tv_action view in a PermissionDialog layout to the dialog's onActionClick and removes
 * that wiring on unbind. The constructor needs the inflated view that contains tv_action. unbind
 * may be called once; a second call throws.
 */
package com.aldenex.wifimaster.ve.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldenex.wifimaster.R;

public class PermissionDialog_ViewBinding implements Unbinder {
    private PermissionDialog target;

    private View actionView;

    @UiThread
    public PermissionDialog_ViewBinding(final PermissionDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks tv_action, and the description string names
        // the binding in that error.
        view = Utils.findRequiredView(source, R.id.tv_action, "method 'onActionClick'");
        actionView = view;
        // The debouncing listener drops a tap that follows another too quickly, so a fast double
        // tap does not run onActionClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onActionClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target marks the binding as released, and that is what makes a second unbind
        // throw.
        target = null;

        actionView.setOnClickListener(null);
        actionView = null;
    }
}
