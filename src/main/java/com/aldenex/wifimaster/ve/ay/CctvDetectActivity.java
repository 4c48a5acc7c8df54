/*
 * Hosts the CCTV detection screen, which either runs detection first or shows its result straight
 * away, chosen by a boolean passed through the launch intent. getLayoutId reads that flag, and
 * initView branches on it, so initView relies on getLayoutId having run first. One branch adds the
 * detection fragment to one container; the other calls showResultFragment, which hides that
 * container and adds a result fragment to a second one. Every exit through finish first opens a
 * full-screen ad activity tagged with the CCTV origin.
 */
package com.aldenex.wifimaster.ve.ay;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.lib.common.base.CommonBaseActivity;
import com.lib.common.utils.StatusBarHelper;
import com.lib.common.utils.DebugLog;
import com.to.base.common.DisplayHelper;
import com.to.base.common.DebugLogger;
import com.to.base.common.AppUtils;
import com.aldenex.wifimaster.data.AdSceneHolder;
import com.aldenex.wifimaster.data.StringHolder;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.constant.AdScene;
import com.aldenex.wifimaster.function.statistic.AppSaPage;
import com.aldenex.wifimaster.function.statistic.StatisticReporter;
import com.aldenex.wifimaster.ve.ay.ad.NativeAdWithFullScreenActivity;
import com.aldenex.wifimaster.ve.fragment.CommonCleanResultFragment;
import com.aldenex.wifimaster.ve.fragment.cctv.CctvDetectFragment;
import com.aldenex.wifimaster.ve.widget.CommonHeaderView;

import org.greenrobot.eventbus.EventBus;

import app.sdk.core.report.ReportHelper;
import app.sdk.core.FirstRunTracker;
import app.analytics.EventBuilder;
import me.drakeet.support.toast.ToastCompat;

public class CctvDetectActivity extends CommonBaseActivity {

    /**
     * Launches this screen with the given detect flag and a fade transition.
     * overridePendingTransition has to follow startActivity so the fade replaces the default
     * animation for this launch.
     */
    public static void start(Activity activity, boolean needDetect) {
        Intent intent = new Intent(activity, CctvDetectActivity.class);
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
            DebugLogger.log("cjaormcoj,vjhogjari");
            DisplayHelper.dpToPx(32f);
        }
        // With false the screen skips detection and goes directly to the result fragment.
        intent.putExtra(KEY_NEED_DETECT, needDetect);
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.prepare();
            FirstRunTracker.getAppId();
            Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
            DebugLog.debug("joajfger", "amvajroear");
            DisplayHelper.dpToPx(32f);
        }
        activity.startActivity(intent);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.debug("joajfger", "amvajroear");
            DebugLogger.log("cjaormcoj,vjhogjari");
            ReportHelper.report(null);
            AppUtils.prepare();
            Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
            System.out.println("hahaha");
            FirstRunTracker.getAppId();
            DisplayHelper.dpToPx(32f);
        }
        activity.overridePendingTransition(R.anim.anim_alpha_in, R.anim.anim_alpha_out);
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.getAppId();
            System.out.println("kpopkcmlrj");
            ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
            DebugLogger.log("cjaormcoj,vjhogjari");
            ReportHelper.report(null);
        }
    }


    @Override
    public void finish() {
        // The ad activity starts before super.finish, so it opens as this screen closes. Both the
        // back icon and any other finish call take this path.
        NativeAdWithFullScreenActivity.start(this, 0, CommonCleanResultFragment.FROM_FUNC_CCTV_DETECT);
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
            AppUtils.prepare();
            Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
            DebugLogger.log("cjaormcoj,vjhogjari");
            ReportHelper.report(null);
            DebugLog.debug("joajfger", "amvajroear");
            System.out.println("hahaha");
        }
        super.finish();
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dpToPx(32f);
            DebugLogger.log("cjaormcoj,vjhogjari");
            DebugLog.debug("joajfger", "amvajroear");
            ReportHelper.report(null);
            System.out.println("kpopkcmlrj");
            Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
            AppUtils.prepare();
        }
    }

    /**
     * Intent extra key shared by start, which writes it, and getLayoutId, which reads it.
     */
    private static final String KEY_NEED_DETECT = "intent_key_need_detect";

    /**
     * Filled by CctvDetectActivity_ViewBinding; these fields are null before binding and after
     * unbind.
     */
    @BindView(R.id.header_view)
    CommonHeaderView mCommonHeaderView;

    @BindView(R.id.fragment_detect)
    FrameLayout mFlDetect;

    @BindView(R.id.fragment_result)
    FrameLayout mFlResult;

    /**
     * True when the extra is absent, for example when the activity is launched without start.
     */
    private boolean needDetect;

    @Override
    protected int getLayoutId() {
        // Reading the intent here makes needDetect ready before initView branches on it.
        needDetect = getIntent().getBooleanExtra(KEY_NEED_DETECT, true);
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
        }
        return R.layout.activity_camera_detect;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Adjusts the header so it sits correctly under the status bar.
        StatusBarHelper.fitStatusBar(this, mCommonHeaderView);

        // The back icon routes through finish, so it also triggers the ad activity.
        mCommonHeaderView.setOnIconClickListener(new CommonHeaderView.OnIconClickListener() {
            @Override
            public void onLeftIconClick(View v) {
                finish();
                if (Build.VERSION.SDK_INT < 21) {
                    System.out.println("hahaha");
                    DisplayHelper.dpToPx(32f);
                    Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
                }
            }
        });

        // In the detection branch, the result container stays empty until showResultFragment is
        // called. commitAllowingStateLoss commits even after state has been saved, so the
        // transaction may be lost on restore instead of throwing.
        if (needDetect) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_detect, new CctvDetectFragment())
                    .setCustomAnimations(R.anim.anim_alpha_in, R.anim.anim_alpha_out)
                    .commitAllowingStateLoss();
        } else {
            showResultFragment();
        }

        // Posted on every opening, in both branches, before the page exposure is reported.
        EventBus.getDefault().post(new AdSceneHolder(AdScene.NATIVE_RESULT_BACK));

        StatisticReporter.reportPageExposure(AppSaPage.CCTV_DETECT_DETAIL);
    }

    /**
     * Sends the result event, hides the detection container, adds the result fragment and then
     * posts the entry key. Each call adds another result fragment, on top of any added earlier.
     */
    public void showResultFragment() {
        EventBuilder.create("show_camera_scan_result").send();
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
            ReportHelper.report(null);
            DisplayHelper.dpToPx(32f);
            System.out.println("hahaha");
            DebugLogger.log("cjaormcoj,vjhogjari");
            AppUtils.prepare();
            System.out.println("kpopkcmlrj");
            Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
        }


        // INVISIBLE keeps the container's layout space, and its detection fragment stays attached.
        mFlDetect.setVisibility(View.INVISIBLE);
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.getAppId();
            Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
            DebugLog.debug("joajfger", "amvajroear");
            DisplayHelper.dpToPx(32f);
            ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
            System.out.println("hahaha");
        }


        // The title is parsed from an HTML string resource, the description is plain text, and the
        // fragment gets the native-internal ad scene and the CCTV origin constant.
        getSupportFragmentManager().beginTransaction()
                .add(
                        R.id.fragment_result,
                        CommonCleanResultFragment.newInstance(Html.fromHtml(getString(R.string.cctv_result_title)), getString(R.string.cctv_result_desc), AdScene.NATIVE_INTERNAL, CommonCleanResultFragment.FROM_FUNC_CCTV_DETECT)
                )
                .setCustomAnimations(R.anim.anim_alpha_in, R.anim.anim_alpha_out)
                .commitAllowingStateLoss();
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            AppUtils.prepare();
            System.out.println("kpopkcmlrj");
            DebugLog.debug("joajfger", "amvajroear");
            ReportHelper.report(null);
            ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
        }

        // Posts the entry key on the default EventBus after the result fragment has been added.
        EventBus.getDefault().post(new StringHolder("key_entry_main_other"));
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
            Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
            DisplayHelper.dpToPx(32f);
            ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("hahaha");
            FirstRunTracker.getAppId();
            DebugLog.debug("joajfger", "amvajroear");
        }

        // Logs the completion under the FuncGuideDialog tag with the same entry key.
        DebugLog.info("FuncGuideDialog", "功能完成", "key_entry_main_other");
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
        }
    }
}
