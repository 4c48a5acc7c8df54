/*
 * Binds the main screen's view pager, tab layout and tab background image into a MainActivity. It
 * sets no click listeners, so unbind only clears these three fields and marks the binding as used.
 */
package com.aldenex.wifimaster.ve.ay;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.ve.widget.SwipeDisabledViewPager;
import com.aldenex.wifimaster.ve.widget.TabLayout;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searches the whole decor view. Each of the three ids is required, and a missing one fails at
    // bind time.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", SwipeDisabledViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mIvTabBg = Utils.findRequiredViewAsType(source, R.id.iv_tab_bg, "field 'mIvTabBg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;
    target.mIvTabBg = null;
  }
}
