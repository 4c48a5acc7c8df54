/*
 * Binds CctvDetectActivity's header view and its two fragment containers from a source view,
 * defaulting to the decor view, and nulls them on unbind. A second unbind throws because the
 * target reference is already cleared.
 */
package com.aldenex.wifimaster.ve.ay;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.ve.widget.CommonHeaderView;

public class CctvDetectActivity_ViewBinding implements Unbinder {
  private CctvDetectActivity target;

  @UiThread
  public CctvDetectActivity_ViewBinding(CctvDetectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CctvDetectActivity_ViewBinding(CctvDetectActivity target, View source) {
    this.target = target;

    target.mCommonHeaderView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'mCommonHeaderView'", CommonHeaderView.class);
    // The activity later fills these two containers with fragments, so both ids must exist in its
    // layout.
    target.mFlDetect = Utils.findRequiredViewAsType(source, R.id.fragment_detect, "field 'mFlDetect'", FrameLayout.class);
    target.mFlResult = Utils.findRequiredViewAsType(source, R.id.fragment_result, "field 'mFlResult'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CctvDetectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommonHeaderView = null;
    target.mFlDetect = null;
    target.mFlResult = null;
  }
}
