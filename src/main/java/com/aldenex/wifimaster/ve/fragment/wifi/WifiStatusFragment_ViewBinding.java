/*
 * Looks up WifiStatusFragment's views in the inflated source layout with ButterKnife, assigns ten
 * of them to the fragment's fields, and wires seven clickable views to one shared
 * target.onClick(View) handler. Four of the clickable views also fill fragment fields. The other
 * three (v_strength, v_speed_test, v_anti_rub_net) are bound only for their clicks, so the view
 * passed to onClick is the only way the handler can tell them apart. Each clickable view is kept
 * in a field here so that unbind can detach its listener. unbind also nulls the fragment's fields
 * and may run only once.
 */
package com.aldenex.wifimaster.ve.fragment.wifi;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.aldenex.wifimaster.R;

public class WifiStatusFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which uses null to reject a second call.
   */
  private WifiStatusFragment target;

  private View statusTitleView;

  private View statusSubtitleView;

  private View statusIconView;

  private View speedupOrOpenView;

  /**
   * strengthView, speedTestView and antiRubNetView have no matching fragment field, so these
   * references are unbind's only handle for clearing their listeners.
   */
  private View strengthView;

  private View speedTestView;

  private View antiRubNetView;

  @UiThread
  public WifiStatusFragment_ViewBinding(final WifiStatusFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView and castView are called separately because the same view is needed for both
    // the field and the listener; castView throws if the element is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_status_title, "field 'mTvStatusTitle' and method 'onClick'");
    target.mTvStatusTitle = Utils.castView(view, R.id.tv_status_title, "field 'mTvStatusTitle'", TextView.class);
    statusTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passing v through lets the shared onClick branch on the tapped view, for example on its
        // id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_status_subtitle, "field 'mTvStatusSubtitle' and method 'onClick'");
    target.mTvStatusSubtitle = Utils.castView(view, R.id.tv_status_subtitle, "field 'mTvStatusSubtitle'", TextView.class);
    statusSubtitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_status, "field 'mIvStatus' and method 'onClick'");
    target.mIvStatus = Utils.castView(view, R.id.iv_status, "field 'mIvStatus'", ImageView.class);
    statusIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These four views, and the two after the button, only fill fields and get no listener, so
    // unbind just nulls them.
    target.mSpeedupLay = Utils.findRequiredViewAsType(source, R.id.lay_speedup, "field 'mSpeedupLay'", ViewGroup.class);
    target.mLottieSpeedup = Utils.findRequiredViewAsType(source, R.id.lottie_speedup, "field 'mLottieSpeedup'", LottieAnimationView.class);
    target.mIvDisable = Utils.findRequiredViewAsType(source, R.id.iv_disable, "field 'mIvDisable'", ImageView.class);
    target.mTvSpeedup = Utils.findRequiredViewAsType(source, R.id.tv_speed_up, "field 'mTvSpeedup'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_speedup_or_open, "field 'mBtnSpeedupOrOpen' and method 'onClick'");
    target.mBtnSpeedupOrOpen = Utils.castView(view, R.id.btn_speedup_or_open, "field 'mBtnSpeedupOrOpen'", TextView.class);
    speedupOrOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mStrengthStatusLay = Utils.findRequiredViewAsType(source, R.id.lay_strength_status, "field 'mStrengthStatusLay'", ViewGroup.class);
    target.mTvStrengthTitle = Utils.findRequiredViewAsType(source, R.id.tv_strength_title, "field 'mTvStrengthTitle'", TextView.class);
    // No field is assigned; the description names only the method, and that text appears in the
    // exception if v_strength is missing.
    view = Utils.findRequiredView(source, R.id.v_strength, "method 'onClick'");
    strengthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_speed_test, "method 'onClick'");
    speedTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_anti_rub_net, "method 'onClick'");
    antiRubNetView = view;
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
    WifiStatusFragment target = this.target;
    // Clearing this.target first makes a repeated unbind throw here rather than hit the view
    // fields nulled below, which would raise a NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvStatusTitle = null;
    target.mTvStatusSubtitle = null;
    target.mIvStatus = null;
    target.mSpeedupLay = null;
    target.mLottieSpeedup = null;
    target.mIvDisable = null;
    target.mTvSpeedup = null;
    target.mBtnSpeedupOrOpen = null;
    target.mStrengthStatusLay = null;
    target.mTvStrengthTitle = null;

    // All seven listeners are removed because each one captures target and would otherwise keep
    // the fragment reachable from its view after unbinding.
    statusTitleView.setOnClickListener(null);
    statusTitleView = null;
    statusSubtitleView.setOnClickListener(null);
    statusSubtitleView = null;
    statusIconView.setOnClickListener(null);
    statusIconView = null;
    speedupOrOpenView.setOnClickListener(null);
    speedupOrOpenView = null;
    strengthView.setOnClickListener(null);
    strengthView = null;
    speedTestView.setOnClickListener(null);
    speedTestView = null;
    antiRubNetView.setOnClickListener(null);
    antiRubNetView = null;
  }
}
