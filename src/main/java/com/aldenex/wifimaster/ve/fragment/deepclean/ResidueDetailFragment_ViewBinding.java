/*
 * Copies the views of a residue detail layout into fields of ResidueDetailFragment and routes
 * clicks on the delete text and the check-all row to the fragment's one onClick(View) method. The
 * constructor does all lookups at once and fails fast if any required id is missing or has the
 * wrong type. Two listener-bearing views are kept here so that unbind can detach their listeners.
 * Unbind must run at most once after construction; a second call throws.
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

public class ResidueDetailFragment_ViewBinding implements Unbinder {
  private ResidueDetailFragment target;

  /**
   * Same view object as fragment.mDeleteTv, kept so unbind can still clear its listener after the
   * fragment field is nulled.
   */
  private View deleteView;

  /**
   * The check-all row has no matching fragment field, so this is the only reference to it.
   */
  private View checkAllView;

  @UiThread
  public ResidueDetailFragment_ViewBinding(final ResidueDetailFragment fragment, View source) {
    this.target = fragment;

    View view;
    // Throws if R.id.tool_bar is absent or not a CommonHeaderView; the quoted text only names the
    // field in that error message.
    fragment.mHeaderView = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mHeaderView'", CommonHeaderView.class);
    fragment.mContentLay = Utils.findRequiredViewAsType(source, R.id.lay_content, "field 'mContentLay'", ViewGroup.class);
    fragment.mDetailRcv = Utils.findRequiredViewAsType(source, R.id.rcv_detail, "field 'mDetailRcv'", RecyclerView.class);
    fragment.mEmptyLay = Utils.findRequiredViewAsType(source, R.id.lay_empty, "field 'mEmptyLay'", ViewGroup.class);
    fragment.mSelectedCountTv = Utils.findRequiredViewAsType(source, R.id.tv_selected_count, "field 'mSelectedCountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'mDeleteTv' and method 'onClick'");
    fragment.mDeleteTv = Utils.castView(view, R.id.tv_delete, "field 'mDeleteTv'", TextView.class);
    this.deleteView = view;
    // Both listeners pass the clicked view to the same onClick, so the fragment must tell delete
    // from check-all by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    fragment.mCheckIv = Utils.findRequiredViewAsType(source, R.id.iv_check_all, "field 'mCheckIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lay_check_all, "method 'onClick'");
    this.checkAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResidueDetailFragment fragment = this.target;
    // A null target means unbind already ran.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    fragment.mHeaderView = null;
    fragment.mContentLay = null;
    fragment.mDetailRcv = null;
    fragment.mEmptyLay = null;
    fragment.mSelectedCountTv = null;
    fragment.mDeleteTv = null;
    fragment.mCheckIv = null;

    // Clearing the listeners drops the anonymous classes that capture the fragment, so the views
    // no longer reference it.
    this.deleteView.setOnClickListener(null);
    this.deleteView = null;
    this.checkAllView.setOnClickListener(null);
    this.checkAllView = null;
  }
}
