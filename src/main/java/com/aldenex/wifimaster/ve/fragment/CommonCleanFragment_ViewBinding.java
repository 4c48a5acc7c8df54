/*
 * Binds six views of a CommonCleanFragment, two Lottie animation views and four text views, by
 * looking them up by id in the given source view and writing them into the fragment's fields;
 * unbind nulls them again and may run only once.
 */
package com.aldenex.wifimaster.ve.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.aldenex.wifimaster.R;

public class CommonCleanFragment_ViewBinding implements Unbinder {
  private CommonCleanFragment target;

  @UiThread
  public CommonCleanFragment_ViewBinding(CommonCleanFragment target, View source) {
    this.target = target;

    // Each lookup is required: if the layout lacks one of these ids, the constructor fails with an
    // exception naming the field instead of leaving it null.
    target.mCleanAnimation = Utils.findRequiredViewAsType(source, R.id.lottie_clean, "field 'mCleanAnimation'", LottieAnimationView.class);
    target.mFinishAnimation = Utils.findRequiredViewAsType(source, R.id.lottie_finish, "field 'mFinishAnimation'", LottieAnimationView.class);
    target.mTvRubbish = Utils.findRequiredViewAsType(source, R.id.tv_rubbish, "field 'mTvRubbish'", TextView.class);
    target.mTvAllClean = Utils.findRequiredViewAsType(source, R.id.tv_all_clean, "field 'mTvAllClean'", TextView.class);
    target.mTvAllCleanDesc = Utils.findRequiredViewAsType(source, R.id.tv_all_clean_desc, "field 'mTvAllCleanDesc'", TextView.class);
    target.mTvCleanDetail = Utils.findRequiredViewAsType(source, R.id.tv_rubbish_detail, "field 'mTvCleanDetail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonCleanFragment target = this.target;
    // A second unbind throws here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCleanAnimation = null;
    target.mFinishAnimation = null;
    target.mTvRubbish = null;
    target.mTvAllClean = null;
    target.mTvAllCleanDesc = null;
    target.mTvCleanDetail = null;
  }
}
