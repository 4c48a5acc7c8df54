/*
 * Connects MainFragment's two view fields to views in the inflated layout, and unbind sets them
 * back to null. A binder can be unbound only once.
 */
package com.aldenex.wifimaster.ve.fragment.main;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldenex.wifimaster.R;

public class MainFragment_ViewBinding implements Unbinder {
  private MainFragment target;

  @UiThread
  public MainFragment_ViewBinding(MainFragment target, View source) {
    this.target = target;

    // findRequiredView throws if the layout lacks tool_bar, and the error message names
    // mHeaderView.
    target.mHeaderView = Utils.findRequiredView(source, R.id.tool_bar, "field 'mHeaderView'");
    target.mTvProtect = Utils.findRequiredViewAsType(source, R.id.tv_protect, "field 'mTvProtect'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragment target = this.target;
    // A second unbind fails fast here rather than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderView = null;
    target.mTvProtect = null;
  }
}
