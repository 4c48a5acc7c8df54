/*
 * Binds and clears the mAdLayout field of a WifiDetailAdapter.AdViewHolder. The constructor finds
 * R.id.ad_layout in the source view and stores it as a ViewGroup, and unbind nulls both the stored
 * target and that field.
 */
package com.aldenex.wifimaster.clean.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldenex.wifimaster.R;

public class WifiDetailAdapter$AdViewHolder_ViewBinding implements Unbinder {
  private WifiDetailAdapter.AdViewHolder target;

  @UiThread
  public WifiDetailAdapter$AdViewHolder_ViewBinding(WifiDetailAdapter.AdViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks R.id.ad_layout or it is not a ViewGroup,
    // so a mismatched layout fails at holder creation.
    target.mAdLayout = Utils.findRequiredViewAsType(source, R.id.ad_layout, "field 'mAdLayout'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WifiDetailAdapter.AdViewHolder target = this.target;
    // The target is cleared right after this check, so a second unbind call throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAdLayout = null;
  }
}
