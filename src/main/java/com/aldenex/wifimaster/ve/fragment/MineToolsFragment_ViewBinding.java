/*
 * Binds four views of MineToolsFragment. The permissions and settings icons get debounced click
 * listeners that call gotoPermissions and gotoSettings. The recycler view and the ad container are
 * only assigned to fields. unbind nulls all four fields, then detaches both listeners, and throws
 * if the bindings were already cleared.
 */
package com.aldenex.wifimaster.ve.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldenex.wifimaster.R;

public class MineToolsFragment_ViewBinding implements Unbinder {
  private MineToolsFragment target;

  /**
   * This field and the next keep the two clickable icons so unbind can remove their listeners. The
   * recycler view and the ad layout have no listener, so they are not kept here.
   */
  private View viewIvPermissions;

  private View viewIvSetting;

  @UiThread
  public MineToolsFragment_ViewBinding(final MineToolsFragment target, View source) {
    this.target = target;

    View view;
    // The local view variable is reused for each clickable icon. The field keeps its own
    // reference, so reassigning the variable later does not affect it.
    view = Utils.findRequiredView(source, R.id.iv_permissions, "field 'mIvPermissions' and method 'gotoPermissions'");
    target.mIvPermissions = Utils.castView(view, R.id.iv_permissions, "field 'mIvPermissions'", ImageView.class);
    viewIvPermissions = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoPermissions();
      }
    });
    // Same pattern as the permissions icon: the view is looked up, cast and stored, and the click
    // goes to gotoSettings.
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'mIvSetting' and method 'gotoSettings'");
    target.mIvSetting = Utils.castView(view, R.id.iv_setting, "field 'mIvSetting'", ImageView.class);
    viewIvSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoSettings();
      }
    });
    // These two views are looked up and cast in one step because no listener needs the untyped
    // view. A missing id or a wrong type fails binding.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mAdLayout = Utils.findRequiredViewAsType(source, R.id.ad_layout, "field 'mAdLayout'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineToolsFragment target = this.target;
    // Guards against a double unbind, which would otherwise dereference the already-null saved
    // views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvPermissions = null;
    target.mIvSetting = null;
    target.mRecyclerView = null;
    target.mAdLayout = null;

    // Listeners are removed so the views no longer hold the anonymous listeners, which capture the
    // fragment.
    viewIvPermissions.setOnClickListener(null);
    viewIvPermissions = null;
    viewIvSetting.setOnClickListener(null);
    viewIvSetting = null;
  }
}
