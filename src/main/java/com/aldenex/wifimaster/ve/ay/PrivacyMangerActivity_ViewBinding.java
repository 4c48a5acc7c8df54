/*
 * Connects PrivacyMangerActivity to its layout by finding the header and the RecyclerView by id
 * and storing them in the activity's fields. No listeners are set; row clicks are handled by the
 * adapter instead. unbind clears both fields and may run only once.
 */
package com.aldenex.wifimaster.ve.ay;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.ve.widget.CommonHeaderView;

public class PrivacyMangerActivity_ViewBinding implements Unbinder {
  private PrivacyMangerActivity target;

  @UiThread
  public PrivacyMangerActivity_ViewBinding(PrivacyMangerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivacyMangerActivity_ViewBinding(PrivacyMangerActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has an unexpected type, so the layout
    // must provide both views.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", CommonHeaderView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivacyMangerActivity target = this.target;
    // A repeated unbind throws, because target was already set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mRecyclerView = null;
  }
}
