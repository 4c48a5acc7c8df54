/*
 * ButterKnife binding for WifiSpeedLayout: the constructor fills its two @BindView fields by
 * finding their ids under a source view, failing if a view is missing or has the wrong type.
 * unbind nulls both fields and clears its own target, so it can run only once.
 */
package com.aldenex.wifimaster.ve.widget;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldenex.wifimaster.R;

public class WifiSpeedLayout_ViewBinding implements Unbinder {
  private WifiSpeedLayout target;

  @UiThread
  public WifiSpeedLayout_ViewBinding(WifiSpeedLayout target) {
    // Uses the layout itself as the view to search, which is the form ButterKnife.bind(this)
    // needs.
    this(target, target);
  }

  @UiThread
  public WifiSpeedLayout_ViewBinding(WifiSpeedLayout target, View source) {
    this.target = target;

    target.mCircleProgressView = Utils.findRequiredViewAsType(source, R.id.step_progress, "field 'mCircleProgressView'", CircleProgressView.class);
    target.mIvNeedle = Utils.findRequiredViewAsType(source, R.id.iv_needle, "field 'mIvNeedle'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WifiSpeedLayout target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCircleProgressView = null;
    target.mIvNeedle = null;
  }
}
