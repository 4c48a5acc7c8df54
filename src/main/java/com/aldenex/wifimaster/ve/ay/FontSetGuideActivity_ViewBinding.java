/*
 * Binds the font guide's description text and Lottie view into a FontSetGuideActivity, and routes
 * clicks on two views, the close icon and the root, to its onCloseClick. Both listeners are
 * debounced and stored so that unbind can detach them. unbind also clears the two view fields and
 * refuses a second call.
 */
package com.aldenex.wifimaster.ve.ay;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.aldenex.wifimaster.R;

public class FontSetGuideActivity_ViewBinding implements Unbinder {
  private FontSetGuideActivity target;

  /**
   * The close icon and the root are held separately because each gets its own listener, and each
   * must be cleared in unbind.
   */
  private View closeView;

  private View rootView;

  @UiThread
  public FontSetGuideActivity_ViewBinding(FontSetGuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FontSetGuideActivity_ViewBinding(final FontSetGuideActivity target, View source) {
    this.target = target;

    View view;
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mLottieGuide = Utils.findRequiredViewAsType(source, R.id.lottie_guide, "field 'mLottieGuide'", LottieAnimationView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onCloseClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClick();
      }
    });
    // The root also closes the guide, matching the two ids in the activity's OnClick annotation.
    view = Utils.findRequiredView(source, R.id.root, "method 'onCloseClick'");
    rootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FontSetGuideActivity target = this.target;
    // A null target means unbind already ran, so repeated unbinding is treated as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDesc = null;
    target.mLottieGuide = null;

    closeView.setOnClickListener(null);
    closeView = null;
    rootView.setOnClickListener(null);
    rootView = null;
  }
}
