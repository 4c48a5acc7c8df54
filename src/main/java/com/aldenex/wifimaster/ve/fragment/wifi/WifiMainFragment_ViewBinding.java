/*
 * Connects WifiMainFragment to its inflated layout with ButterKnife. The constructor looks up each
 * required view in source by id, stores it in the fragment's fields, and attaches debounced click
 * listeners that call gotoPermissions, gotoSettings and clickAds. The clickable views are also
 * held here so that unbind can detach their listeners. The constructor runs on the UI thread after
 * inflation, and unbind may be called only once.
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

public class WifiMainFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as a second call.
   */
  private WifiMainFragment target;

  private View permissionsView;

  private View settingView;

  private View lottieAdsView;

  @UiThread
  public WifiMainFragment_ViewBinding(final WifiMainFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, quoting the description string, if the id
    // is absent from source, so a layout mismatch fails at bind time.
    target.mIvAppName = Utils.findRequiredViewAsType(source, R.id.iv_app_name, "field 'mIvAppName'", ImageView.class);
    target.mTvAppSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_app_subtitle, "field 'mTvAppSubtitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_permissions, "field 'mIvPermissions' and method 'gotoPermissions'");
    target.mIvPermissions = Utils.castView(view, R.id.iv_permissions, "field 'mIvPermissions'", ImageView.class);
    permissionsView = view;
    // The listener captures target and keeps the fragment reachable until unbind removes it;
    // debouncing drops repeat taps that arrive before the previous click is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoPermissions();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'mIvSetting' and method 'gotoSettings'");
    target.mIvSetting = Utils.castView(view, R.id.iv_setting, "field 'mIvSetting'", ImageView.class);
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoSettings();
      }
    });
    target.mExtraFunctionsFragment = Utils.findRequiredViewAsType(source, R.id.fragment_wifi_extra_functions, "field 'mExtraFunctionsFragment'", ViewGroup.class);
    target.mWifiListFragment = Utils.findRequiredViewAsType(source, R.id.fragment_wifi_list, "field 'mWifiListFragment'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.lottie_ads, "field 'mLottieAds' and method 'clickAds'");
    target.mLottieAds = Utils.castView(view, R.id.lottie_ads, "field 'mLottieAds'", LottieAnimationView.class);
    lottieAdsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickAds();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WifiMainFragment target = this.target;
    // Nulling this.target before anything else makes a second unbind throw here instead of
    // dereferencing the view fields already cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAppName = null;
    target.mTvAppSubtitle = null;
    target.mIvPermissions = null;
    target.mIvSetting = null;
    target.mExtraFunctionsFragment = null;
    target.mWifiListFragment = null;
    target.mLottieAds = null;

    // Listeners are removed so the views stop referencing the fragment through the captured
    // target.
    permissionsView.setOnClickListener(null);
    permissionsView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    lottieAdsView.setOnClickListener(null);
    lottieAdsView = null;
  }
}
