/*
 * Binds the fragment's feeds view from its inflated layout on construction and clears that field
 * on unbind, after which a second unbind throws.
 */
package com.aldenex.wifimaster.ve.fragment.news;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.ve.widget.baidu.BaiduFeedsView;

public class NewsFeedFragment_ViewBinding implements Unbinder {
    private NewsFeedFragment target;

    @UiThread
    public NewsFeedFragment_ViewBinding(NewsFeedFragment target, View source) {
        this.target = target;
        target.mFeedsView = Utils.findRequiredViewAsType(source, R.id.feeds, "field 'mFeedsView'", BaiduFeedsView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsFeedFragment target = this.target;
        // Clearing target first makes a repeated unbind fail fast instead of nulling the field
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFeedsView = null;
    }
}
