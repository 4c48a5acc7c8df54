/*
 * Binds the description, finger and button views into a FreeGuideActivity, and routes debounced
 * clicks on the root view to onPageClick. unbind clears the three fields, detaches the root
 * listener, and throws if it is called a second time.
 */
package com.aldenex.wifimaster.ve.ay;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldenex.wifimaster.R;

public class FreeGuideActivity_ViewBinding implements Unbinder {
  private FreeGuideActivity target;

  /**
   * Held so that unbind can remove the listener set on the root.
   */
  private View rootView;

  @UiThread
  public FreeGuideActivity_ViewBinding(FreeGuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FreeGuideActivity_ViewBinding(final FreeGuideActivity target, View source) {
    this.target = target;

    View view;
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    // The finger and button views must be bound before initView starts the finger animation, which
    // reads both of them.
    target.mIvFinger = Utils.findRequiredViewAsType(source, R.id.iv_finger, "field 'mIvFinger'", ImageView.class);
    target.mIvBtn = Utils.findRequiredViewAsType(source, R.id.iv_btn, "field 'mIvBtn'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.root, "method 'onPageClick'");
    rootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPageClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FreeGuideActivity target = this.target;
    // Throws on a second unbind, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDesc = null;
    target.mIvFinger = null;
    target.mIvBtn = null;

    rootView.setOnClickListener(null);
    rootView = null;
  }
}
