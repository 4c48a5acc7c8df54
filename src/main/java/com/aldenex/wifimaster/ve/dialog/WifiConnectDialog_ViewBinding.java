/*
 * Connects a WifiConnectDialog to its inflated layout. The constructor fills the dialog's three
 * view fields and routes clicks on the eye icon and both buttons to its onClick. unbind clears
 * those fields and listeners again. Each clickable view is kept in its own field so unbind can
 * remove exactly those listeners. The source view must contain all five ids, and unbind works only
 * once.
 */
package com.aldenex.wifimaster.ve.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldenex.wifimaster.R;

public class WifiConnectDialog_ViewBinding implements Unbinder {
    private WifiConnectDialog target;

    private View pwOpenView;
    private View yesView;
    private View noView;

    @UiThread
    public WifiConnectDialog_ViewBinding(final WifiConnectDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type, and
        // names the field from the description string in that error.
        target.mTvWifiName = Utils.findRequiredViewAsType(source, R.id.tv_wifi_name, "field 'mTvWifiName'", TextView.class);
        target.mEtWifiPw = Utils.findRequiredViewAsType(source, R.id.et_wifi_pw, "field 'mEtWifiPw'", EditText.class);
        // The eye icon is both the mIvWifiPwOpen field and a click source, so it is found once and
        // then cast for the field.
        view = Utils.findRequiredView(source, R.id.iv_wifi_pw_open, "field 'mIvWifiPwOpen' and method 'onClick'");
        target.mIvWifiPwOpen = Utils.castView(view, R.id.iv_wifi_pw_open, "field 'mIvWifiPwOpen'", ImageView.class);
        pwOpenView = view;
        // Each listener passes the clicked view itself, so onClick can tell the buttons apart by
        // id. Debouncing drops a rapid second tap before it reaches the dialog's own ThrottleGate
        // check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_wifi_yes, "method 'onClick'");
        yesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_wifi_no, "method 'onClick'");
        noView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the field can be cleared first while the dialog's view fields
        // remain reachable for nulling below.
        WifiConnectDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the dialog's view fields stops it holding on to views that belong to a destroyed
        // layout.
        target.mTvWifiName = null;
        target.mEtWifiPw = null;
        target.mIvWifiPwOpen = null;

        // Removing each listener before dropping its view means a late click can no longer reach a
        // dialog that has been released.
        pwOpenView.setOnClickListener(null);
        pwOpenView = null;
        yesView.setOnClickListener(null);
        yesView = null;
        noView.setOnClickListener(null);
        noView = null;
    }
}
