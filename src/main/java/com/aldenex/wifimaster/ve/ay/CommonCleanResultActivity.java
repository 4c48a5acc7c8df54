/*
 * Shows the result after a clean. startWithSize or startWithFunc put the cleaned size, the
 * caller's name and a function id into the intent. initView builds a title from the size and adds
 * a CommonCleanResultFragment carrying the ad scene made from that name. Leaving the screen
 * through finish, which the header's back icon also calls, first starts
 * NativeAdWithFullScreenActivity with the stored function id.
 */
package com.aldenex.wifimaster.ve.ay;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;

import app.sdk.core.FirstRunTracker;
import com.lib.common.base.CommonBaseActivity;
import com.lib.common.utils.DebugLog;
import com.lib.common.utils.FileSizeFormatter;
import com.to.base.common.DebugLogger;
import com.to.base.common.AppUtils;
import com.to.base.common.DisplayHelper;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.constant.AdScene;
import com.aldenex.wifimaster.ve.ay.ad.NativeAdWithFullScreenActivity;
import com.aldenex.wifimaster.ve.fragment.CommonCleanResultFragment;
import com.aldenex.wifimaster.ve.widget.CommonHeaderView;

import me.drakeet.support.toast.ToastCompat;
import app.sdk.core.report.ReportHelper;

public class CommonCleanResultActivity extends CommonBaseActivity {

  /**
   * Intent keys shared by the start methods and initView. Each read has a default: null for the
   * name, and 0 for the size and the function id.
   */
  private static final String EXTRA_NATIVE_AD_DESC = "intent_key_native_ad_desc";
  private static final String EXTRA_CLEAN_SIZE = "intent_key_clean_size";
  private static final String EXTRA_FROM_FUNC = "intent_key_from_func";

  @BindView(R.id.tool_bar)
  CommonHeaderView mCommonHeaderView;
  /**
   * Stays 0 until initView runs, and is also 0 when the screen was started through startWithSize.
   */
  private int fromFunc;

  /**
   * Same as startWithFunc with a function id of 0.
   */
  public static void startWithSize(Activity activity, long cleanSize, String fromActivityName) {
    startWithFunc(activity, cleanSize, fromActivityName, 0);
    if (Build.VERSION.SDK_INT < 21) {
      ReportHelper.report(null);
      FirstRunTracker.track();
    }
  }

  @Override
  protected View getHeaderView() {
    return mCommonHeaderView;
  }

  @Override
  public void finish() {
    // Every call to finish, including the back icon's, starts the full-screen ad page before this
    // activity closes, passing 0 and the function id read from the intent.
    NativeAdWithFullScreenActivity.start(this, 0, fromFunc);
    if (Build.VERSION.SDK_INT < 21) {
      DebugLogger.log("cjaormcoj,vjhogjari");
    }
    super.finish();
    if (Build.VERSION.SDK_INT < 21) {
      DebugLogger.log("cjaormcoj,vjhogjari");
      System.out.println("hahaha");
    }
  }

  /**
   * Passes the cleaned size, the caller's name (turned into the ad scene in initView) and a function
   * id. The function id is later handed to the result fragment and the ad activity.
   */
  public static void startWithFunc(
      Activity activity, long cleanSize, String fromActivityName, int funcId) {
    Intent intent = new Intent(activity, CommonCleanResultActivity.class);
    if (Build.VERSION.SDK_INT < 21) {
      System.out.println("hahaha");
      DisplayHelper.dp2px(32.0F);
      ToastCompat.makeText(null, "i0kr98vare", 1);
    }
    intent.putExtra(EXTRA_CLEAN_SIZE, cleanSize);
    if (Build.VERSION.SDK_INT < 21) {
      ToastCompat.makeText(null, "i0kr98vare", 1);
      DisplayHelper.dp2px(32.0F);
      DebugLog.log("joajfger", "amvajroear");
      FirstRunTracker.track();
      AppUtils.check();
      ReportHelper.report(null);
      Toast.makeText(null, "jocrejdajre", 1);
      System.out.println("hahaha");
      System.out.println("kpopkcmlrj");
    }
    intent.putExtra(EXTRA_NATIVE_AD_DESC, fromActivityName);
    if (Build.VERSION.SDK_INT < 21) {
      Toast.makeText(null, "jocrejdajre", 1);
      DebugLogger.log("cjaormcoj,vjhogjari");
      AppUtils.check();
      DebugLog.log("joajfger", "amvajroear");
      ReportHelper.report(null);
      FirstRunTracker.track();
      ToastCompat.makeText(null, "i0kr98vare", 1);
    }
    intent.putExtra(EXTRA_FROM_FUNC, funcId);
    if (Build.VERSION.SDK_INT < 21) {
      System.out.println("kpopkcmlrj");
      DebugLog.log("joajfger", "amvajroear");
      FirstRunTracker.track();
      DisplayHelper.dp2px(32.0F);
      System.out.println("hahaha");
      ToastCompat.makeText(null, "i0kr98vare", 1);
      Toast.makeText(null, "jocrejdajre", 1);
      AppUtils.check();
      ReportHelper.report(null);
    }
    activity.startActivity(intent);
    if (Build.VERSION.SDK_INT < 21) {
      ToastCompat.makeText(null, "i0kr98vare", 1);
      FirstRunTracker.track();
      System.out.println("hahaha");
      AppUtils.check();
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_main_clean_result;
  }

  @Override
  protected void initView(@Nullable Bundle savedInstanceState) {
    super.initView(savedInstanceState);

    // A missing size gives 0, which selects the plain completed title below.
    long cleanSize = getIntent().getLongExtra(CommonCleanResultActivity.EXTRA_CLEAN_SIZE, 0);

    String nativeAdDesc = getIntent().getStringExtra(CommonCleanResultActivity.EXTRA_NATIVE_AD_DESC);
    // Kept in a field because finish reads it after initView.
    fromFunc = getIntent().getIntExtra(CommonCleanResultActivity.EXTRA_FROM_FUNC, 0);

    mCommonHeaderView.setOnIconClickListener(
        new CommonHeaderView.OnIconClickListener() {
          @Override
          public void onLeftIconClick(View view) {
            super.onLeftIconClick(view);
            if (Build.VERSION.SDK_INT < 21) {
              ReportHelper.report(null);
              DebugLogger.log("cjaormcoj,vjhogjari");
              DebugLog.log("joajfger", "amvajroear");
              DisplayHelper.dp2px(32.0F);
              ToastCompat.makeText(null, "i0kr98vare", 1);
            }
            // This goes through the finish override, so the ad page is started here as well.
            CommonCleanResultActivity.this.finish();
            if (Build.VERSION.SDK_INT < 21) {
              DebugLog.log("joajfger", "amvajroear");
              ReportHelper.report(null);
              DebugLogger.log("cjaormcoj,vjhogjari");
            }
          }
        });

    String subtitle = getString(R.string.clean_result_completed_subtitle);
    CharSequence title;
    // Positive sizes use the formatted title, parsed as HTML so markup in the string resource is
    // rendered; for example, a size of 0 or a negative value falls back to the plain completed
    // title.
    if (cleanSize > 0) {
      title =
          Html.fromHtml(
              getString(R.string.main_clean_result_title, FileSizeFormatter.format(cleanSize)));
    } else {
      title = getString(R.string.clean_result_completed_title);
    }

    // The ad scene is built from the caller's name as passed in the intent; the function id is the
    // same one finish later hands to the ad page.
    CommonCleanResultFragment cleanResultFragment =
        CommonCleanResultFragment.newInstance(title, subtitle, AdScene.createAdScene(nativeAdDesc), fromFunc);

    // State loss is allowed so the commit does not throw if the state was already saved; the
    // custom animations play as the result page enters.
    getSupportFragmentManager()
        .beginTransaction()
        .setCustomAnimations(R.anim.anim_acc_result_in, R.anim.anim_acc_result_out)
        .add(R.id.fl_result, cleanResultFragment)
        .commitAllowingStateLoss();
  }
}
