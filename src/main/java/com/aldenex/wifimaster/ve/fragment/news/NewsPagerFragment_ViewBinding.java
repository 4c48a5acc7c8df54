/*
 * Finds the pager and tab layout in the fragment's inflated view and assigns them to its fields,
 * then clears those fields when unbinding. After unbind, the same instance cannot unbind again.
 */
package com.aldenex.wifimaster.ve.fragment.news;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.aldenex.wifimaster.R;

public class NewsPagerFragment_ViewBinding implements Unbinder {
  private NewsPagerFragment fragment;

  @UiThread
  public NewsPagerFragment_ViewBinding(NewsPagerFragment fragment, View source) {
    this.fragment = fragment;

    // Views
    fragment.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    // Throws if the view is missing or of the wrong type, naming the field in the message.
    fragment.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    NewsPagerFragment target = fragment;
    // Nulling the stored fragment marks the binding as cleared, so a second unbind throws here
    // instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    fragment = null;

    // Views
    target.mViewPager = null;
    target.mTabLayout = null;
  }
}
