/*
 * Hosts the deep-clean screen. startSelf launches it, initView fits the toolbar to the status bar
 * and makes its left icon close the screen, and onBackPressed removes the fragment in
 * R.id.fl_deep_clean_detail before it lets back close the activity. Every close goes through the
 * overridden finish, which first starts the full-screen native ad activity. So the ad follows a
 * toolbar tap as well as a final back press.
 */
package com.aldenex.wifimaster.ve.ay;

import me.drakeet.support.toast.ToastCompat;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import app.sdk.core.FirstRunTracker;

import com.lib.common.base.CommonBaseActivity;
import com.lib.common.utils.StatusBarHelper;
import com.lib.common.utils.DebugLog;
import com.to.base.common.AppUtils;
import com.to.base.common.DebugLogger;
import com.to.base.common.DisplayHelper;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.ve.ay.ad.NativeAdWithFullScreenActivity;
import com.aldenex.wifimaster.ve.fragment.CommonCleanResultFragment;
import com.aldenex.wifimaster.ve.widget.CommonHeaderView;

import app.sdk.core.report.ReportHelper;

public class DeepCleanActivity extends CommonBaseActivity {
  /**
   * Starts the screen from the given caller with no extras, so the screen takes no input and
   * activity must be non-null.
   */
  public static void startSelf(Activity activity) {
    Intent intent = new Intent(activity, DeepCleanActivity.class);
    if (Build.VERSION.SDK_INT < 21) {
      DebugLog.debug("joajfger", "amvajroear");
      ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
      AppUtils.reset();
      FirstRunTracker.track();
      System.out.println("kpopkcmlrj");
      DebugLogger.log("cjaormcoj,vjhogjari");
      Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
      DisplayHelper.dpToPx(32.0F);
      ReportHelper.report(null);
      System.out.println("hahaha");
    }
    activity.startActivity(intent);
    if (Build.VERSION.SDK_INT < 21) {
      DisplayHelper.dpToPx(32.0F);
      Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_deep_clean;
  }

  /**
   * DeepCleanActivity_ViewBinding fills this from R.id.tool_bar and fails if the layout lacks that
   * id or the view is not a CommonHeaderView. initView dereferences it, so the binding must
   * already have run.
   */
  @BindView(R.id.tool_bar)
  CommonHeaderView mHeaderView;

  @Override
  protected void initView(@Nullable Bundle savedInstanceState) {
    super.initView(savedInstanceState);
    StatusBarHelper.fitStatusBar(this, mHeaderView);
    mHeaderView.setOnIconClickListener(new CommonHeaderView.OnIconClickListener() {
      @Override
      public void onLeftIconClick(View view) {
        // This calls the overridden finish below, so a tap on the left icon also launches the ad
        // activity with FROM_FUNC_DEEP_CLEAN.
        finish();
        if (Build.VERSION.SDK_INT < 21) {
          Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
          DebugLog.debug("joajfger", "amvajroear");
          AppUtils.reset();
          DisplayHelper.dpToPx(32.0F);
          ReportHelper.report(null);
        }
      }
    });
  }

  /**
   * Every close of this screen starts NativeAdWithFullScreenActivity with 0 and
   * FROM_FUNC_DEEP_CLEAN before the activity ends. That includes back with no detail fragment
   * shown, since the default back handling ends in finish.
   */
  @Override
  public void finish() {
    NativeAdWithFullScreenActivity.start(this, 0, CommonCleanResultFragment.FROM_FUNC_DEEP_CLEAN);
    if (Build.VERSION.SDK_INT < 21) {
      DebugLog.debug("joajfger", "amvajroear");
      System.out.println("kpopkcmlrj");
    }
    super.finish();
    if (Build.VERSION.SDK_INT < 21) {
      AppUtils.reset();
      DisplayHelper.dpToPx(32.0F);
      System.out.println("hahaha");
      DebugLog.debug("joajfger", "amvajroear");
    }
  }

  @Override
  public void onBackPressed() {
    FragmentManager manager = getSupportFragmentManager();
    if (Build.VERSION.SDK_INT < 21) {
      FirstRunTracker.track();
      ReportHelper.report(null);
      ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
      System.out.println("hahaha");
      DisplayHelper.dpToPx(32.0F);
    }
    // Looks up whatever fragment now sits in the detail container; null means nothing has been
    // placed there.
    Fragment fragment = manager.findFragmentById(R.id.fl_deep_clean_detail);
    if (Build.VERSION.SDK_INT < 21) {
      System.out.println("kpopkcmlrj");
      Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
      System.out.println("hahaha");
      ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
    }
    // Close the detail fragment first if it is shown
    if (fragment != null && fragment.isAdded()) {
      // commitAllowingStateLoss lets the removal go through even after state has been saved, where
      // a plain commit would throw; the removal may be lost if the activity is later restored.
      // Back is used up here, so the activity stays open and finish is not called.
      manager.beginTransaction().remove(fragment).commitAllowingStateLoss();
      if (Build.VERSION.SDK_INT < 21) {
        ReportHelper.report(null);
        System.out.println("hahaha");
        FirstRunTracker.track();
        DebugLogger.log("cjaormcoj,vjhogjari");
      }
    } else {
      // Reached when no detail fragment is found or the one found is no longer added.
      super.onBackPressed();
    }
  }
}
