/*
 * Binds DeepFileDetailFragment's views with ButterKnife: the constructor finds the header,
 * content, list, empty, count, delete and check-all views under source, assigns them to the
 * fragment and routes delete and check-all clicks to its onClick. unbind may run once and then
 * clears those fields and listeners.
 */
package com.aldenex.wifimaster.ve.fragment.deepclean;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.ve.widget.CommonHeaderView;

public class DeepFileDetailFragment_ViewBinding implements Unbinder {
  /**
   * Nulled in unbind; a null value means bindings were already cleared.
   */
  private DeepFileDetailFragment target;

  /**
   * Stored only so unbind can remove the click listener.
   */
  private View deleteView;

  private View checkAllView;

  @UiThread
  public DeepFileDetailFragment_ViewBinding(final DeepFileDetailFragment target, View source) {
    this.target = target;

    View view;
    // Missing ids or wrong view classes make ButterKnife throw at bind time.
    target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mHeaderView'", CommonHeaderView.class);
    target.mContentLay = Utils.findRequiredViewAsType(source, R.id.lay_content, "field 'mContentLay'", ViewGroup.class);
    target.mDetailRcv = Utils.findRequiredViewAsType(source, R.id.rcv_detail, "field 'mDetailRcv'", RecyclerView.class);
    target.mEmptyLay = Utils.findRequiredViewAsType(source, R.id.lay_empty, "field 'mEmptyLay'", ViewGroup.class);
    target.mSelectedCountTv = Utils.findRequiredViewAsType(source, R.id.tv_selected_count, "field 'mSelectedCountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'mDeleteTv' and method 'onClick'");
    target.mDeleteTv = Utils.castView(view, R.id.tv_delete, "field 'mDeleteTv'", TextView.class);
    // Same view object as mDeleteTv, kept apart because unbind clears the fragment field first.
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mCheckIv = Utils.findRequiredViewAsType(source, R.id.iv_check_all, "field 'mCheckIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lay_check_all, "method 'onClick'");
    checkAllView = view;
    // Debounced, so a rapid second tap before the first is handled is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeepFileDetailFragment target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderView = null;
    target.mContentLay = null;
    target.mDetailRcv = null;
    target.mEmptyLay = null;
    target.mSelectedCountTv = null;
    target.mDeleteTv = null;
    target.mCheckIv = null;

    // Detaching stops the listeners from keeping the fragment reachable through these views.
    deleteView.setOnClickListener(null);
    deleteView = null;
    checkAllView.setOnClickListener(null);
    checkAllView = null;
  }
}
