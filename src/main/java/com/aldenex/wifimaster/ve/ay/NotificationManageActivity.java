/*
 * Runs the notification-cleaning screen and moves it through three stacked containers: a
 * permission page, a cleaning page and a result page. On creation it checks whether the
 * notification listener is enabled and adds either the permission fragment to fl_show or the
 * cleaning fragment to fl_clean. It also starts loading interaction and reward video ads and keeps
 * any ready ad display in resultDialog. showNotificationDialog shows that ad when notifications
 * were pending, and the ad's dismissal or failure leads to showCleanResult. Once the result has
 * been shown, finish opens a full-screen native ad page before closing.
 */
package com.aldenex.wifimaster.ve.ay;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.lib.common.base.CommonBaseActivity;
import com.lib.common.utils.DebugLog;
import com.lib.common.utils.StatusBarHelper;
import com.aldenex.wifimaster.ad.render.show.AdDisplay;
import com.aldenex.wifimaster.ad.render.show.AdShowCallback;
import com.aldenex.wifimaster.ad.render.show.VideoAdLoader;
import com.aldenex.wifimaster.data.AdSceneHolder;
import com.aldenex.wifimaster.data.StringHolder;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.constant.AdScene;
import com.aldenex.wifimaster.function.statistic.AppSaPage;
import com.aldenex.wifimaster.function.statistic.StatisticReporter;
import com.aldenex.wifimaster.service.OptNotificationService;
import com.aldenex.wifimaster.ve.ay.ad.NativeAdWithFullScreenActivity;
import com.aldenex.wifimaster.ve.fragment.CommonCleanResultFragment;
import com.aldenex.wifimaster.ve.fragment.notification.NotificationCleanFragment;
import com.aldenex.wifimaster.ve.fragment.notification.NotificationFragment;
import com.aldenex.wifimaster.ve.widget.CommonHeaderView;

import org.greenrobot.eventbus.EventBus;

import sdk.core.ad.AdRequest;
import adsdk.core.ad.AdAdapter;
import app.analytics.EventBuilder;

/**
 * 通知栏管理 界面
 * 通知栏清理
 */
public class NotificationManageActivity extends CommonBaseActivity {

    /**
     * The four views are filled in by the generated binding class below. The header's left icon
     * routes through the overridden finish(), so the full-screen ad rule also applies to that
     * exit.
     */
    @BindView(R.id.header_view)
    CommonHeaderView mCommonHeaderView;
    @BindView(R.id.fl_show)
    FrameLayout mFlShow;
    @BindView(R.id.fl_clean)
    FrameLayout mFlClean;
    @BindView(R.id.fl_result)
    FrameLayout mFlResult;

    /**
     * The loader is kept so that onDestroy can release it. resultDialog stays null until the
     * loader's show callback delivers a display.
     */
    private VideoAdLoader adLoader;
    private AdDisplay resultDialog;

    /**
     * Set to true only in showNotificationCleanFragment and never reset here. It gates whether
     * showNotificationDialog plays the ad.
     */
    private boolean hasPendingNotice;
    /**
     * Set only by showCleanResult. finish() reads it to decide whether to launch the full-screen
     * ad page.
     */
    private boolean resultShown;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notification_manage;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        StatusBarHelper.fitStatusBar(this, mCommonHeaderView);
        mCommonHeaderView.setOnIconClickListener(new CommonHeaderView.OnIconClickListener() {
            @Override
            public void onLeftIconClick(View v) {
                finish();
            }
        });

        // 判断状态栏的通知栏权限
        if (OptNotificationService.isListenerEnabled(this)) {
            showNotificationCleanFragment();
        } else {
            showNotificationFragment();
        }


        // Posts the NATIVE_RESULT_BACK scene on the default EventBus before the ads begin loading.
        sendResultBackEvent();

        // Loading starts while the user is still on the permission or cleaning page, so the
        // display can be ready by the time showNotificationDialog runs.
        loadAds();
        StatisticReporter.reportPageExposure(AppSaPage.NOTIFICATION_CLEAN_DETAIL);

    }


    private void sendResultBackEvent() {
        EventBus.getDefault().post(new AdSceneHolder(AdScene.NATIVE_RESULT_BACK));
    }

    // 显示通知清理结果页面
    private void showCleanResult() {

        // Set before any view change, so any finish() from here on opens the full-screen ad page.
        resultShown = true;

        EventBuilder.create("show_notice_clean_result").send();


        // Both input containers are hidden so that only fl_result is visible with the result
        // fragment.
        mFlClean.setVisibility(View.INVISIBLE);

        mFlShow.setVisibility(View.INVISIBLE);

        // commitAllowingStateLoss keeps the commit from throwing if the activity's state was
        // already saved, for example when an ad callback arrives after the screen went to the
        // background.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_result, CommonCleanResultFragment.newInstance(Html.fromHtml(getString(R.string.notification_clear_result_title)),
                        getString(R.string.notification_clear_result_subtitle),
                        AdScene.NATIVE_INTERNAL, CommonCleanResultFragment.FROM_FUNC_NOTIFICATION_CLEAN
                ))
                .setCustomAnimations(R.anim.anim_acc_result_in, R.anim.anim_acc_result_out)
                .commitAllowingStateLoss();
        // Broadcasts the key_entry_main_other marker once the function finishes, and logs the same
        // key.
        EventBus.getDefault().post(new StringHolder("key_entry_main_other"));
        DebugLog.info("FuncGuideDialog", "功能完成", "key_entry_main_other");
    }

    private void loadAds() {
        AdScene interactionScene = AdScene.INTERACTION_VIDEO_INTERNAL;
        AdScene rewardScene = AdScene.REWARD_VIDEO_INTERNAL;

        // The two requests differ only in their scene. They share the open-source label and page
        // title, so both ads are attributed to this page.
        AdRequest interactionRequest = new AdRequest.AdRequestBuilder()
                .setSceneDesc(interactionScene.getAdSceneDesc())
                .setSceneId(interactionScene.getAdSceneId())
                .setOpenSource("主动打开")
                .setPageTitle(AppSaPage.NOTIFICATION_CLEAN_DETAIL.getPageTitle())
                .build();

        AdRequest rewardRequest = new AdRequest.AdRequestBuilder()
                .setSceneDesc(rewardScene.getAdSceneDesc())
                .setSceneId(rewardScene.getAdSceneId())
                .setOpenSource("主动打开")
                .setPageTitle(AppSaPage.NOTIFICATION_CLEAN_DETAIL.getPageTitle())
                .build();
        adLoader = VideoAdLoader.newInstance();
        // Both requests go to one loader. show() only stores the display, and either a failed show
        // or a dismissal ends on the result page.
        adLoader.loadAd(this, interactionRequest, rewardRequest, new AdShowCallback() {
            @Override
            public void show(AdDisplay display, AdAdapter adResult) {
                resultDialog = display;
            }

            @Override
            public void onShowFailed(AdAdapter adResult) {
                showCleanResult();
            }

            @Override
            public void onDismiss(AdAdapter adResult) {
                // The ad has closed: go on to the page that follows it.
                showCleanResult();
            }
        });
    }

    // 显示通知栏权限开启 fragment
    public void showNotificationFragment() {
        // The permission fragment goes into fl_show, while fl_clean and fl_result stay empty.
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fl_show, new NotificationFragment())
                .setCustomAnimations(R.anim.anim_acc_result_in, R.anim.anim_acc_result_out)
                .commitAllowingStateLoss();

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

    }

    // 有待清理通知且广告已就绪时展示广告，否则直接显示清理结果
    public void showNotificationDialog() {
        // For example, if otherNotificationCount was 3 when the cleaning page opened and a display
        // has arrived, the ad plays and the result follows its dismissal. If the count was 0 or no
        // display exists yet, the result appears at once.
        if (hasPendingNotice && resultDialog != null) {
            resultDialog.show(this);
        } else {
            showCleanResult();
        }
    }

    @Override
    public void finish() {
        // The full-screen page is started with 0 and the notification-clean source before this
        // activity finishes.
        if (resultShown) {
            // 已显示清理结果，打开全屏广告页
            NativeAdWithFullScreenActivity.start(NotificationManageActivity.this,
                    0, CommonCleanResultFragment.FROM_FUNC_NOTIFICATION_CLEAN);
        }
        super.finish();
    }

    public void showNotificationCleanFragment() {
        // This static count is read once, at the moment the cleaning fragment is added.
        if (OptNotificationService.otherNotificationCount > 0) {
            hasPendingNotice = true;
        }
        // The permission container is hidden so that only fl_clean shows.
        mFlShow.setVisibility(View.INVISIBLE);
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fl_clean, new NotificationCleanFragment())
                .setCustomAnimations(R.anim.anim_acc_result_in, R.anim.anim_acc_result_out)
                .commitAllowingStateLoss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the loader started in initView.
        if (adLoader != null) {
            adLoader.releaseLoader();
        }
    }
}
