/*
 * Connects AboutActivity to its layout. The constructor looks up each required view in a source
 * view and stores it in the activity's fields. It also wires the app icon's clicks, through a
 * debouncing listener, to onIconClick. unbind reverses this, and it can only run once.
 */
package com.aldenex.wifimaster.ve.ay;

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

public class AboutActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses its null value to detect a second call.
     */
    private AboutActivity activity;

    /**
     * Kept only so unbind can detach the click listener it installed.
     */
    private View appIconView;

    @UiThread
    public AboutActivity_ViewBinding(AboutActivity aboutActivity) {
        // Uses the window's decor view as the search root, so it must be called after the
        // activity's content view has been set, or the required lookups fail.
        this(aboutActivity, aboutActivity.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        AboutActivity aboutActivity = this.activity;
        // A second unbind throws instead of silently doing nothing, because the activity reference
        // was already cleared the first time.
        if (aboutActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        aboutActivity.mHeaderView = null;
        aboutActivity.mTvVersionName = null;
        aboutActivity.mRecyclerView = null;
        this.appIconView.setOnClickListener(null);
        this.appIconView = null;
    }

    @UiThread
    public AboutActivity_ViewBinding(AboutActivity target, View source) {
        this.activity = target;
        target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mHeaderView'", CommonHeaderView.class);
        target.mTvVersionName = Utils.findRequiredViewAsType(source, R.id.tv_version_name, "field 'mTvVersionName'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        // source is reused to hold the icon view; the error text names the target method so a
        // missing view is reported against onIconClick.
        source = Utils.findRequiredView(source, R.id.iv_app_icon, "method 'onIconClick'");
        this.appIconView = source;
        source.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onIconClick();
            }
        });
    }
}
