/*
 * Binds the fragment's ad layout field to the view with id ad_lay when constructed, and clears it
 * on unbind. The target is dropped at the first unbind, so a second call throws.
 */
package com.aldenex.wifimaster.ve.fragment;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldenex.wifimaster.R;

public class NativeAdFragment_ViewBinding implements Unbinder {
    private NativeAdFragment target;

    @UiThread
    public NativeAdFragment_ViewBinding(NativeAdFragment nativeAdFragment, View view) {
        this.target = nativeAdFragment;
        // Butterknife throws if ad_lay is missing from the view or is not a ViewGroup.
        nativeAdFragment.mAdLayout = Utils.findRequiredViewAsType(view, R.id.ad_lay, "field 'mAdLayout'", ViewGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NativeAdFragment nativeAdFragment = this.target;
        if (nativeAdFragment != null) {
            // The target is nulled first so that any later unbind reaches the exception.
            this.target = null;
            nativeAdFragment.mAdLayout = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
