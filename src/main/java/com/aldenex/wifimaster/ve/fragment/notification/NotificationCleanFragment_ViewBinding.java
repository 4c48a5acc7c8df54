/*
 * Links NotificationCleanFragment's annotated fields to views found under the given root view.
 * Taps on tv_action reach onAction through a debouncing listener. unbind clears those fields and
 * the click listener, and may run only once.
 */
package com.aldenex.wifimaster.ve.fragment.notification;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.to.base.ui.widget.SafeLottieAnimationView;
import com.aldenex.wifimaster.R;

public class NotificationCleanFragment_ViewBinding implements Unbinder {
  private NotificationCleanFragment target;

  /**
   * Kept so unbind can still remove the click listener after the fragment's own field for this
   * view is nulled.
   */
  private View actionView;

  @UiThread
  public NotificationCleanFragment_ViewBinding(final NotificationCleanFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the description string names the
    // field in that error.
    target.mClPermission = Utils.findRequiredViewAsType(source, R.id.cl_permission, "field 'mClPermission'", ConstraintLayout.class);
    // The description names both the field and the method, since this one view is the target of
    // both.
    view = Utils.findRequiredView(source, R.id.tv_action, "field 'mTvAction' and method 'onAction'");
    target.mTvAction = Utils.castView(view, R.id.tv_action, "field 'mTvAction'", TextView.class);
    actionView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap calls onAction once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAction();
      }
    });
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mLottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottie_animation, "field 'mLottieAnimationView'", SafeLottieAnimationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationCleanFragment target = this.target;
    // The target is nulled on the first call, so a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClPermission = null;
    target.mTvAction = null;
    target.mTvState = null;
    target.mTvTitle = null;
    target.mLottieAnimationView = null;

    actionView.setOnClickListener(null);
    actionView = null;
  }
}
