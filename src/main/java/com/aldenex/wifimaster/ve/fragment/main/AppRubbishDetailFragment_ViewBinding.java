/*
 * Copies the list, header and clean button of the rubbish detail layout into
 * AppRubbishDetailFragment and sends debounced clicks on the clean button to onClean. Any missing
 * or wrongly typed view makes the constructor throw. The clean button is also kept here so unbind
 * can remove its listener. Unbind clears the three fields and the listener, and throws if it is
 * called a second time.
 */
package com.aldenex.wifimaster.ve.fragment.main;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.ve.widget.CommonHeaderView;

public class AppRubbishDetailFragment_ViewBinding implements Unbinder {
  private AppRubbishDetailFragment target;

  /**
   * Same view as fragment.mTvClean; holding it here keeps it reachable after that field is
   * cleared.
   */
  private View cleanView;

  @UiThread
  public AppRubbishDetailFragment_ViewBinding(final AppRubbishDetailFragment fragment,
      View source) {
    this.target = fragment;

    View view;
    fragment.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'mRecyclerView'", RecyclerView.class);
    fragment.mCommonHeaderView = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mCommonHeaderView'", CommonHeaderView.class);
    view = Utils.findRequiredView(source, R.id.tv_clean, "field 'mTvClean' and method 'onClean'");
    fragment.mTvClean = Utils.castView(view, R.id.tv_clean, "field 'mTvClean'", TextView.class);
    this.cleanView = view;
    // The listener captures the fragment, so it must be removed in unbind to let the fragment be
    // freed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClean();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AppRubbishDetailFragment fragment = this.target;
    // A null target means the bindings were already cleared.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    fragment.mRecyclerView = null;
    fragment.mCommonHeaderView = null;
    fragment.mTvClean = null;

    this.cleanView.setOnClickListener(null);
    this.cleanView = null;
  }
}
