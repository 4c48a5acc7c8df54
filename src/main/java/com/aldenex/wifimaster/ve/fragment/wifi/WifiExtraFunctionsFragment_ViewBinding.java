/*
 * Routes taps on WifiExtraFunctionsFragment's three function tiles to its onClick(View), passing
 * the tapped view so the fragment can tell the tiles apart by tag; no fragment fields are
 * assigned. Each tile is wrapped in a DebouncingOnClickListener, which ignores a rapid second tap.
 */
package com.aldenex.wifimaster.ve.fragment.wifi;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldenex.wifimaster.R;

public class WifiExtraFunctionsFragment_ViewBinding implements Unbinder {
    private WifiExtraFunctionsFragment target;

    /**
     * The three views are kept only so unbind can detach the listeners that were set on them.
     */
    private View viewFunction1;
    private View viewFunction2;
    private View viewFunction3;

    @UiThread
    public WifiExtraFunctionsFragment_ViewBinding(final WifiExtraFunctionsFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.v_function_1, "method 'onClick'");
        viewFunction1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.v_function_2, "method 'onClick'");
        viewFunction2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.v_function_3, "method 'onClick'");
        viewFunction3 = view;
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
        // This checks the field directly because no fragment fields need clearing afterwards; a
        // second unbind still throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        viewFunction1.setOnClickListener(null);
        viewFunction1 = null;
        viewFunction2.setOnClickListener(null);
        viewFunction2 = null;
        viewFunction3.setOnClickListener(null);
        viewFunction3 = null;
    }
}
