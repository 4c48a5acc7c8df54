/*
 * Fills WifiAntiRubNetActivity's header, scanning layout, Lottie animation, scanned-devices text
 * and list fields from a view tree, and nulls them all in unbind. Every lookup is required and
 * typed, so a layout that lacks one of these ids, or holds a view of another class there, fails
 * during construction rather than at first use.
 */
package com.aldenex.wifimaster.ve.ay;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.ve.widget.CommonHeaderView;

public class WifiAntiRubNetActivity_ViewBinding implements Unbinder {
  private WifiAntiRubNetActivity target;

  @UiThread
  public WifiAntiRubNetActivity_ViewBinding(WifiAntiRubNetActivity target) {
    // The decor view spans the whole window, so this finds views set through setContentView. It
    // only works after the content has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WifiAntiRubNetActivity_ViewBinding(WifiAntiRubNetActivity target, View source) {
    this.target = target;

    target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mHeaderView'", CommonHeaderView.class);
    target.mScanningLay = Utils.findRequiredViewAsType(source, R.id.lay_scanning, "field 'mScanningLay'", ViewGroup.class);
    target.mLottieAntiRub = Utils.findRequiredViewAsType(source, R.id.lottie_anti_rub_net, "field 'mLottieAntiRub'", LottieAnimationView.class);
    target.mTvScannedDevices = Utils.findRequiredViewAsType(source, R.id.tv_scanned_devices, "field 'mTvScannedDevices'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WifiAntiRubNetActivity target = this.target;
    // The first unbind clears target, so any repeat call throws IllegalStateException instead of
    // touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderView = null;
    target.mScanningLay = null;
    target.mLottieAntiRub = null;
    target.mTvScannedDevices = null;
    target.mRecyclerView = null;
  }
}
