/*
 * Shows a looping Lottie animation while ShortVideoJunkViewModel scans for short-video junk, then
 * reveals either a list fragment or an empty view. The scan observer and the animation's
 * first-repeat callback each set a flag and call updateViews. Only the later of the two events
 * passes its check, so the result never appears before one full animation loop. showShortVideoList
 * later adds a clean fragment into fragment_clean. showCleanResult removes that fragment and
 * replaces the contents of fragment_container with a result fragment titled from the number of
 * bytes freed.
 */
package com.aldenex.wifimaster.ve.ay;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.lib.common.base.CommonBaseActivity;
import android.animation.AnimatorListenerAdapter;
import com.lib.common.utils.DebugLog;
import com.lib.common.utils.FileSizeFormatter;
import com.to.base.common.AppUtils;
import com.to.base.common.DebugLogger;
import com.to.base.common.DisplayHelper;
import com.aldenex.wifimaster.clean.rubbish.JunkGroup;
import com.aldenex.wifimaster.antirub.viewmodel.ShortVideoJunkViewModel;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.constant.AdScene;
import com.aldenex.wifimaster.function.statistic.AppSaPage;
import com.aldenex.wifimaster.function.statistic.StatisticReporter;
import com.aldenex.wifimaster.ve.fragment.CommonCleanResultFragment;
import com.aldenex.wifimaster.ve.fragment.shortvideo.ShortVideoCleanFragment;
import com.aldenex.wifimaster.ve.fragment.shortvideo.ShortVideoListFragment;
import com.aldenex.wifimaster.ve.widget.CommonHeaderView;

import java.util.List;

import app.sdk.core.report.ReportHelper;
import app.sdk.core.FirstRunTracker;
import app.analytics.EventBuilder;
import me.drakeet.support.toast.ToastCompat;

public class ShortVideoCleanActivity extends CommonBaseActivity {

  @BindView(R.id.tool_bar)
  CommonHeaderView mCommonHeaderView;
  @BindView(R.id.lottie_animation)
  LottieAnimationView mLottieAnimationView;
  @BindView(R.id.lay_empty)
  View mEmptyView;

  /**
   * Only showShortVideoList assigns this, to the ShortVideoCleanFragment it adds to
   * fragment_clean, and removeVideoListFragment removes it, so that method depends on
   * showShortVideoList having run.
   */
  private ShortVideoCleanFragment videoListFragment;
  /**
   * Set by the first emission of the junk-group LiveData and never reset; an empty list still
   * counts as loaded.
   */
  private boolean dataLoaded = false;
  /**
   * Set on the animation's first repeat; the listener removes itself right after, so this flips
   * once.
   */
  private boolean animationRepeated = false;
  /**
   * Set by the observer from the summed group sizes, and used by updateViews to choose the list
   * fragment or the empty view.
   */
  private boolean hasVideos = false;


  // Shows the result once the scan has finished and the animation has looped at least once.
  private void updateViews() {
    // Both callbacks call this, so whichever arrives first returns with no effect. For example, if
    // data arrives first, the later repeat callback finds both flags true and builds the result. A
    // later LiveData emission can run this block again, and addVideoListFragment guards against a
    // second add.
    if (dataLoaded && animationRepeated) {
      // The repeat count is INFINITE, so without this cancel the hidden animation would keep
      // looping.
      mLottieAnimationView.cancelAnimation();
      if (Build.VERSION.SDK_INT < 21) {
        System.out.println("hahaha");
        AppUtils.refresh();
        System.out.println("kpopkcmlrj");
        DebugLog.debug("joajfger", "amvajroear");
      }


      mLottieAnimationView.setVisibility(View.GONE);

      if (Build.VERSION.SDK_INT < 21) {
        DebugLogger.log("cjaormcoj,vjhogjari");
        AppUtils.refresh();
        Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
        DebugLog.debug("joajfger", "amvajroear");
        System.out.println("kpopkcmlrj");
        DisplayHelper.dpToPx(32f);
        ReportHelper.report(null);
        FirstRunTracker.getAppId();
        ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
        System.out.println("hahaha");
      }

      // False when the list is empty or every group totals zero bytes, which shows lay_empty
      // instead.
      if (hasVideos) {
        addVideoListFragment();

        if (Build.VERSION.SDK_INT < 21) {
          FirstRunTracker.getAppId();
          System.out.println("kpopkcmlrj");
          AppUtils.refresh();
          DebugLogger.log("cjaormcoj,vjhogjari");
          DisplayHelper.dpToPx(32f);
        }
      } else {
        mEmptyView.setVisibility(View.VISIBLE);

        if (Build.VERSION.SDK_INT < 21) {
          DisplayHelper.dpToPx(32f);
          AppUtils.refresh();
          FirstRunTracker.getAppId();
          System.out.println("kpopkcmlrj");
          DebugLogger.log("cjaormcoj,vjhogjari");
          System.out.println("hahaha");
        }
      }

      // initView hid the header with INVISIBLE, so its back icon is only usable once a result is
      // on screen.
      mCommonHeaderView.setVisibility(View.VISIBLE);
      if (Build.VERSION.SDK_INT < 21) {
        Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
        System.out.println("kpopkcmlrj");
        ReportHelper.report(null);
        DebugLog.debug("joajfger", "amvajroear");
        FirstRunTracker.getAppId();
        DebugLogger.log("cjaormcoj,vjhogjari");
        AppUtils.refresh();
        ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
        System.out.println("hahaha");
        DisplayHelper.dpToPx(32f);
      }
    }
  }

  /**
   * Adds a new list instance when fragment_container is still empty, with the same enter and exit
   * animations as the other transactions here.
   */
  private void addVideoListFragment() {
    // This makes repeated updateViews calls idempotent: an existing fragment in the container is
    // left as it is.
    if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) != null) {
      return;
    }

    // commitAllowingStateLoss lets the commit go through even if the activity's state was already
    // saved, for example when the callback fires in the background, at the cost of the change
    // possibly being lost on restore.
    getSupportFragmentManager().beginTransaction()
      .setCustomAnimations(R.anim.anim_acc_result_in, R.anim.anim_acc_result_out)
      .add(R.id.fragment_container, ShortVideoListFragment.newInstance())
      .commitAllowingStateLoss();
    if (Build.VERSION.SDK_INT < 21) {
      ReportHelper.report(null);
      AppUtils.refresh();
      DebugLogger.log("cjaormcoj,vjhogjari");
      DisplayHelper.dpToPx(32f);
      Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
      ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
      DebugLog.debug("joajfger", "amvajroear");
      System.out.println("hahaha");
      FirstRunTracker.getAppId();
    }
  }

  /**
   * Launches this activity with a plain explicit intent from the given activity, with no extras.
   */
  public static void startSelf(Activity activity) {
    Intent intent = new Intent(activity, ShortVideoCleanActivity.class);
    if (Build.VERSION.SDK_INT < 21) {
      FirstRunTracker.getAppId();
      AppUtils.refresh();
      System.out.println("kpopkcmlrj");
      DebugLog.debug("joajfger", "amvajroear");
      DisplayHelper.dpToPx(32f);
      System.out.println("hahaha");
      DebugLogger.log("cjaormcoj,vjhogjari");
      Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
      ReportHelper.report(null);
    }
    activity.startActivity(intent);
    if (Build.VERSION.SDK_INT < 21) {
      Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
    }
  }

  /**
   * remove() needs no container id, so this takes out whatever fragment the field points to, using
   * the same animations as the add.
   */
  public void removeVideoListFragment() {
    getSupportFragmentManager().beginTransaction()
      .setCustomAnimations(R.anim.anim_acc_result_in, R.anim.anim_acc_result_out)
      .remove(videoListFragment)
      .commitAllowingStateLoss();
    if (Build.VERSION.SDK_INT < 21) {
      AppUtils.refresh();
      System.out.println("kpopkcmlrj");
      ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
      DisplayHelper.dpToPx(32f);
      FirstRunTracker.getAppId();
      DebugLogger.log("cjaormcoj,vjhogjari");
      System.out.println("hahaha");
      DebugLog.debug("joajfger", "amvajroear");
    }
  }

  @Override
  protected View getHeaderView() {
    return mCommonHeaderView;
  }


  /**
   * The layout must contain tool_bar, lottie_animation, lay_empty, fragment_container and
   * fragment_clean, because every one of these ids is used in this class.
   */
  @Override
  protected int getLayoutId() {
    return R.layout.activity_video_clean;
  }

  /**
   * Each call creates and adds a new instance and overwrites the field, so removeVideoListFragment
   * only ever removes the most recent one.
   */
  public void showShortVideoList() {

    videoListFragment = ShortVideoCleanFragment.newInstance();
    if (Build.VERSION.SDK_INT < 21) {
      DebugLog.debug("joajfger", "amvajroear");
      Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
      AppUtils.refresh();
    }

    getSupportFragmentManager().beginTransaction()
      .setCustomAnimations(R.anim.anim_acc_result_in, R.anim.anim_acc_result_out)
      .add(R.id.fragment_clean, videoListFragment)
      .commitAllowingStateLoss();
    if (Build.VERSION.SDK_INT < 21) {
      Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
      AppUtils.refresh();
      DisplayHelper.dpToPx(32f);
      ReportHelper.report(null);
      System.out.println("kpopkcmlrj");
      DebugLog.debug("joajfger", "amvajroear");
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();

    if (Build.VERSION.SDK_INT < 21) {
      AppUtils.refresh();
      System.out.println("hahaha");
    }
  }

  @Override
  protected void initView(@Nullable Bundle savedInstanceState) {
    super.initView(savedInstanceState);

    // The animation loops until updateViews cancels it; its first repeat event serves as the
    // minimum display time of one full loop.
    mLottieAnimationView.setRepeatCount(ValueAnimator.INFINITE);
    mLottieAnimationView.addAnimatorListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationRepeat(Animator animation) {
        animationRepeated = true;
        if (Build.VERSION.SDK_INT < 21) {
          System.out.println("kpopkcmlrj");
          DisplayHelper.dpToPx(32f);
          DebugLog.debug("joajfger", "amvajroear");
          ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
          FirstRunTracker.getAppId();
        }

        // Removing the listener here means later loops never call updateViews again, so only the
        // observer can re-trigger it.
        mLottieAnimationView.removeAnimatorListener(this);
        if (Build.VERSION.SDK_INT < 21) {
          FirstRunTracker.getAppId();
          ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
          ReportHelper.report(null);
          System.out.println("kpopkcmlrj");
          DebugLogger.log("cjaormcoj,vjhogjari");
          DisplayHelper.dpToPx(32f);
        }

        // If the scan already finished, this call shows the result; otherwise the observer's later
        // call will.
        updateViews();

        if (Build.VERSION.SDK_INT < 21) {
          DebugLog.debug("joajfger", "amvajroear");
          System.out.println("hahaha");
          AppUtils.refresh();
          ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
          Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
          DebugLogger.log("cjaormcoj,vjhogjari");
        }
      }
    });
    mLottieAnimationView.playAnimation();

    // INVISIBLE keeps the header's layout space, so the content does not shift when updateViews
    // makes it VISIBLE.
    mCommonHeaderView.setVisibility(View.INVISIBLE);
    mCommonHeaderView.setOnIconClickListener(new CommonHeaderView.OnIconClickListener() {
      @Override
      public void onLeftIconClick(View leftIcon) {
        // The back icon just finishes the activity; no state is saved or reported.
        finish();
        if (Build.VERSION.SDK_INT < 21) {
          System.out.println("kpopkcmlrj");
          System.out.println("hahaha");
          DisplayHelper.dpToPx(32f);
          AppUtils.refresh();
          ReportHelper.report(null);
          Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
          ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
          DebugLogger.log("cjaormcoj,vjhogjari");
          FirstRunTracker.getAppId();
        }
      }
    });

    // Because the model is scoped to this activity, it survives configuration changes.
    final ShortVideoJunkViewModel junkScanViewModel = new ViewModelProvider(this).get(ShortVideoJunkViewModel.class);
    // The observer is attached before loadJunkGroups is called, so the scan result reaches it
    // through LiveData.
    junkScanViewModel.junkGroups.observe(this, new Observer<List<JunkGroup>>() {
      @Override
      public void onChanged(List<JunkGroup> junkGroups) {
        dataLoaded = true;

        if (Build.VERSION.SDK_INT < 21) {
          DebugLogger.log("cjaormcoj,vjhogjari");
          ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
          AppUtils.refresh();
          ReportHelper.report(null);
          FirstRunTracker.getAppId();
        }

        if (Build.VERSION.SDK_INT < 21) {
          DebugLog.debug("joajfger", "amvajroear");
          AppUtils.refresh();
          FirstRunTracker.getAppId();
          DisplayHelper.dpToPx(32f);
        }

        // Sizes are summed in a long. For example, groups of 0 and 1048576 bytes give 1048576, so
        // hasVideos is true; an empty list or all-zero groups give 0 and false.
        long totalSize = 0;
        for (JunkGroup group : junkGroups) {
          totalSize += group.getTotalSize();

          if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
          }
        }
        hasVideos = totalSize > 0;

        if (Build.VERSION.SDK_INT < 21) {
          ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
          ReportHelper.report(null);
          DebugLog.debug("joajfger", "amvajroear");
          DisplayHelper.dpToPx(32f);
          DebugLogger.log("cjaormcoj,vjhogjari");
        }

        updateViews();

        if (Build.VERSION.SDK_INT < 21) {
          AppUtils.refresh();
          System.out.println("kpopkcmlrj");
          DebugLog.debug("joajfger", "amvajroear");
          System.out.println("hahaha");
          ReportHelper.report(null);
          Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
          ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
          DisplayHelper.dpToPx(32f);
          DebugLogger.log("cjaormcoj,vjhogjari");
        }
      }
    });
    // Starts the scan; its result only comes back through the observer above.
    junkScanViewModel.loadJunkGroups();

    // Both analytics events fire on every initView, so also after recreation.
    EventBuilder.create("show_video_rubbish").send();
    StatisticReporter.reportPageExposure(AppSaPage.SHORT_VIDEO_CLEAN_DETAIL);
  }

  /**
   * cleanSum is the number of bytes freed. The clean fragment is removed first, and the result
   * fragment then replaces whatever fragment_container holds, normally the list fragment.
   */
  public void showCleanResult(long cleanSum) {
    removeVideoListFragment();
    if (Build.VERSION.SDK_INT < 21) {
      FirstRunTracker.getAppId();
      System.out.println("kpopkcmlrj");
      DebugLog.debug("joajfger", "amvajroear");
      ReportHelper.report(null);
      AppUtils.refresh();
      DisplayHelper.dpToPx(32f);
      ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
    }

    if (Build.VERSION.SDK_INT < 21) {
      DebugLog.debug("joajfger", "amvajroear");
      Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
    }
    if (Build.VERSION.SDK_INT < 21) {
      DebugLog.debug("joajfger", "amvajroear");
    }

    String subtitle = getString(R.string.clean_result_completed_subtitle);
    if (Build.VERSION.SDK_INT < 21) {
      DebugLog.debug("joajfger", "amvajroear");
    }

    CharSequence title;

    // For a positive sum, the size is formatted and inserted into an HTML title, for example a
    // 5242880-byte sum goes through FileSizeFormatter.format. Zero or a negative sum falls back to
    // the plain completed title.
    if (cleanSum > 0) {
      String sum = FileSizeFormatter.format(cleanSum);
      if (Build.VERSION.SDK_INT < 21) {
        DisplayHelper.dpToPx(32f);
        Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
        ReportHelper.report(null);
        System.out.println("kpopkcmlrj");
        DebugLog.debug("joajfger", "amvajroear");
        DebugLogger.log("cjaormcoj,vjhogjari");
        AppUtils.refresh();
        ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
        System.out.println("hahaha");
        FirstRunTracker.getAppId();
      }
      // The formatted resource is parsed as HTML, so markup in the string becomes styled spans in
      // the CharSequence title.
      title = Html.fromHtml(getString(R.string.main_clean_result_title, sum));
      if (Build.VERSION.SDK_INT < 21) {
        ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
        System.out.println("kpopkcmlrj");
        DebugLogger.log("cjaormcoj,vjhogjari");
        System.out.println("hahaha");
        Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
        DebugLog.debug("joajfger", "amvajroear");
      }
    } else {
      title = getString(R.string.clean_result_completed_title);
      if (Build.VERSION.SDK_INT < 21) {
        ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
        DebugLog.debug("joajfger", "amvajroear");
        System.out.println("hahaha");
      }
    }

    // The subtitle is the same in both branches; only the title depends on cleanSum.
    CommonCleanResultFragment fragment =
      CommonCleanResultFragment.newInstance(title, subtitle, AdScene.NATIVE_INTERNAL, CommonCleanResultFragment.FROM_FUNC_SHORT_VIDEO_CLEAN);
    if (Build.VERSION.SDK_INT < 21) {
      DebugLogger.log("cjaormcoj,vjhogjari");
      DisplayHelper.dpToPx(32f);
      DebugLog.debug("joajfger", "amvajroear");
      FirstRunTracker.getAppId();
      Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
      ReportHelper.report(null);
    }

    // replace removes every fragment currently in fragment_container before adding the result, so
    // the list from addVideoListFragment is gone after this.
    getSupportFragmentManager().beginTransaction()
      .setCustomAnimations(R.anim.anim_acc_result_in, R.anim.anim_acc_result_out)
      .replace(R.id.fragment_container, fragment)
      .commitAllowingStateLoss();
    if (Build.VERSION.SDK_INT < 21) {
      System.out.println("hahaha");
      AppUtils.refresh();
      FirstRunTracker.getAppId();
      System.out.println("kpopkcmlrj");
    }
  }

}
