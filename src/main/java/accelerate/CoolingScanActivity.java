/*
 * Runs the phone-cooling flow. The view model's app list adds a CoolingScanResultFragment, and its
 * count signal removes that list and plays the Lottie cooling animation. When the animation ends,
 * the interstitial shows if one has loaded, otherwise the result fragment. Ads are requested at
 * startup, and the ad callback, the animation listener and the back and header handlers all use
 * the resultShown, adShown and interstitialAd fields to decide what comes next. showResultFragment
 * acts at most once, so ad dismissal, a failed ad and a missing ad all end on the same single
 * result page.
 */
package accelerate;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.airbnb.lottie.LottieAnimationView;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.ad.render.show.AdDisplay;
import com.aldenex.wifimaster.ad.render.show.AdLoader;
import com.aldenex.wifimaster.ad.render.show.AdShowCallback;
import com.aldenex.wifimaster.ad.render.show.VideoAdLoader;
import com.aldenex.wifimaster.antirub.viewmodel.InstalledAppsViewModel;
import com.aldenex.wifimaster.constant.AdScene;
import com.aldenex.wifimaster.data.AdSceneHolder;
import com.aldenex.wifimaster.data.StringHolder;
import com.aldenex.wifimaster.data.TimedLabelRecord;
import com.aldenex.wifimaster.function.statistic.AppSaPage;
import com.aldenex.wifimaster.function.statistic.StatisticReporter;
import com.aldenex.wifimaster.splash.SplashSourceHelper;
import com.aldenex.wifimaster.ve.ay.MainActivity;
import com.aldenex.wifimaster.ve.ay.ad.NativeAdWithFullScreenActivity;
import com.aldenex.wifimaster.ve.ay.wf.SGManager;
import com.aldenex.wifimaster.ve.fragment.CommonCleanResultFragment;
import com.aldenex.wifimaster.ve.fragment.CoolingScanResultFragment;
import com.aldenex.wifimaster.ve.fragment.main.MainFragmentNavigator;
import com.aldenex.wifimaster.ve.widget.CommonHeaderView;
import com.lib.common.base.CommonBaseActivity;

import org.greenrobot.eventbus.EventBus;

import adsdk.core.ad.AdAdapter;
import app.adconfig.ScheduleConfig;
import app.analytics.EventBuilder;
import sdk.core.ad.AdRequest;

/**
 * 手机降温页：列出正在运行的应用（CoolingScanResultFragment），降温动画，插屏广告，然后是结果页。
 * Built like its sibling AccelerateDetailActivity.
 */
public class CoolingScanActivity extends CommonBaseActivity {

    /**
     * Intent extra key read in initView. When true, back and the header's left icon are blocked
     * until the result shows, and the flag is passed to the scan fragment.
     */
    protected static final String autoStartExtra = "IS_AUTO";
    /**
     * Scene posted on the EventBus at start and handed to the result fragment.
     */
    private static final AdScene adScene = AdScene.NATIVE_INTERNAL;

    private CommonHeaderView toolBar;
    private LottieAnimationView animView;
    private CoolingScanResultFragment scanFragment;
    /**
     * Read once from the intent in initView and never changed afterwards.
     */
    private boolean autoStart;
    /**
     * Becomes true in showResultFragment and is never reset. It stops a second result fragment,
     * keeps addScanFragment from adding the list later, and makes an interstitial that loads late
     * show at once.
     */
    private boolean resultShown;
    /**
     * Set only when the interstitial is dismissed, so showInterstitial never shows the same ad
     * twice.
     */
    private boolean adShown;
    /**
     * Null until the ad loader calls show; while it is null, showInterstitial falls back to the
     * result page.
     */
    private AdDisplay interstitialAd;
    private AdLoader adLoader;
    /**
     * Source code from SplashSourceHelper; it picks the interaction ad scene and is reported to
     * SGManager and to the native ad page.
     */
    private int sceneId;

    /**
     * 启动本页面
     */
    public static void start(Context context, int from) {
        Intent intent = new Intent(context, CoolingScanActivity.class);
        // Same rule as AccelerateDetailActivity: auto mode unless the config turns it off and the
        // page was opened from inside the app.
        intent.putExtra(autoStartExtra, ScheduleConfig.isAutoEnabled() || SplashSourceHelper.isValidSource(from));
        // Starting an activity from a non-activity context, such as a service or receiver,
        // requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Stored in the intent so initView can read it back as sceneId.
        SplashSourceHelper.putSplashFrom(intent, from);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cooling_scan;
    }

    @Override
    protected View getHeaderView() {
        return findViewById(R.id.tool_bar);
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        toolBar = findViewById(R.id.tool_bar);
        animView = findViewById(R.id.lottie_cooling);
        autoStart = getIntent().getBooleanExtra(autoStartExtra, false);
        sceneId = SplashSourceHelper.getSplashFrom(getIntent());
        toolBar.setOnIconClickListener(new CommonHeaderView.OnIconClickListener() {
            @Override
            public void onLeftIconClick(View view) {
                // In auto mode the page stays until the result shows.
                if (autoStart && !resultShown) {
                    return;
                }
                finish();
            }
        });
        // Ads are requested before the app list loads, so one may be ready by the time the
        // animation ends.
        loadAds();
        EventBus.getDefault().post(new AdSceneHolder(adScene));

        InstalledAppsViewModel viewModel = ViewModelProviders.of(this).get(InstalledAppsViewModel.class);
        // Each emission calls addScanFragment, which adds the list only the first time.
        viewModel.installedApps.observe(this, list -> addScanFragment());
        // 降温完成
        viewModel.count.observe(this, count -> {
            EventBus.getDefault().post(new TimedLabelRecord("key_main_entry_cooling", 0L, true));
            playCooling();
        });
        // Observers are registered before the load starts, so its results reach them.
        viewModel.loadInstalledApps();

        SGManager.onShowPage(sceneId);
        EventBuilder.create("show_phone_cooling_detail").send();
        StatisticReporter.reportPageExposure(AppSaPage.COOLING_DETAIL);
    }

    /**
     * 加载插屏广告和奖励视频，as AccelerateDetailActivity does.
     */
    private void loadAds() {
        // A source from outside the app picks the outside interaction scene; the reward request
        // below always uses the internal scene.
        AdScene interactionScene = SplashSourceHelper.isExternalSource(sceneId)
                ? AdScene.INTERACTION_VIDEO_OUTSIDE : AdScene.INTERACTION_VIDEO_INTERNAL;
        AdRequest interactionRequest = new AdRequest.AdRequestBuilder().setSceneDesc(interactionScene.getAdSceneDesc()).setSceneId(interactionScene.getAdSceneId())
                .setSource(SplashSourceHelper.describeSource(sceneId))
                .setPageTitle(AppSaPage.COOLING_DETAIL.getPageTitle()).build();
        AdRequest rewardRequest = new AdRequest.AdRequestBuilder().setSceneDesc(AdScene.REWARD_VIDEO_INTERNAL.getAdSceneDesc()).setSceneId(AdScene.REWARD_VIDEO_INTERNAL.getAdSceneId())
                .setSource(SplashSourceHelper.describeSource(sceneId))
                .setPageTitle(AppSaPage.COOLING_DETAIL.getPageTitle()).build();
        adLoader = VideoAdLoader.newInstance();
        adLoader.loadAd(this, interactionRequest, rewardRequest, new AdShowCallback() {
            @Override
            public void show(AdDisplay display, AdAdapter result) {
                interstitialAd = display;
                // If the result page is already up because the animation ended before the ad
                // loaded, the ad is displayed at once over it.
                if (resultShown) {
                    showInterstitial();
                }
            }

            @Override
            public void onDismiss(AdAdapter result) {
                SGManager.onShowAd(sceneId);
                adShown = true;
                // showResultFragment returns early when the result is already shown, so a
                // dismissal after a late ad changes nothing else.
                showResultFragment();
            }

            @Override
            public void onShowFailed(AdAdapter result) {
                // Without this, a failed ad would leave the page with neither the list nor the
                // result.
                showResultFragment();
            }
        });
    }

    /**
     * 显示插屏广告; without a loaded ad the result page shows.
     */
    public void showInterstitial() {
        // A null ad and an already-shown ad both lead to the result page, so a late load callback
        // cannot replay the ad.
        if (interstitialAd != null && !adShown) {
            interstitialAd.show(this);
        } else {
            showResultFragment();
        }
    }

    private void addScanFragment() {
        // The view model may emit more than once, and the list must not come back once the result
        // is up. commitAllowingStateLoss commits even after the state is saved, at the cost of the
        // transaction not being restored.
        if (scanFragment != null || resultShown) {
            return;
        }
        scanFragment = new CoolingScanResultFragment();
        Bundle args = new Bundle();
        args.putBoolean(CoolingScanResultFragment.ARG_AUTO_COOLING, autoStart);
        scanFragment.setArguments(args);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_result, scanFragment).commitAllowingStateLoss();
    }

    /**
     * Drops the list, plays the cooling animation, then the interstitial or the result.
     */
    private void playCooling() {
        // scanFragment is null when the count arrives before the list, and then there is nothing
        // to remove.
        if (scanFragment != null) {
            getSupportFragmentManager().beginTransaction().remove(scanFragment).commitAllowingStateLoss();
        }
        animView.setVisibility(View.VISIBLE);
        animView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animView.setVisibility(View.INVISIBLE);
                // Runs when this view's animation ends; the view is hidden before the interstitial
                // or the result appears.
                showInterstitial();
            }
        });
        animView.playAnimation();
    }

    /**
     * 展示结果页
     */
    public void showResultFragment() {
        // No fragment is added once the activity is finishing.
        if (resultShown || isFinishing()) {
            return;
        }
        // Set before the transaction, so any further call returns early.
        resultShown = true;
        CommonCleanResultFragment resultFragment = CommonCleanResultFragment.newInstance(
                getString(R.string.cooling_result_title),
                getString(R.string.cooling_result_subtitle),
                adScene,
                CommonCleanResultFragment.FROM_FUNC_COOLING);
        // replace drops whatever is in fl_result, including the scan fragment if playCooling never
        // removed it.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_result, resultFragment)
                .commitAllowingStateLoss();
    }

    @Override
    public void finish() {
        // Leaving with no main screen behind opens it, as AccelerateDetailActivity does.
        if (!MainFragmentNavigator.getInstance().isActivityAlive()) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("intent_key_disable_paper", true);
            startActivity(intent);
        }
        // The native ad page opens only when a result was shown; leaving earlier in non-auto mode
        // skips it.
        if (resultShown) {
            NativeAdWithFullScreenActivity.start(this, sceneId, CommonCleanResultFragment.FROM_FUNC_COOLING);
        }
        super.finish();
        // Posted after super.finish(), on every call to finish.
        EventBus.getDefault().post(new StringHolder("key_main_entry_cooling"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // adLoader is null only if initView never reached loadAds.
        if (adLoader != null) {
            adLoader.releaseLoader();
        }
    }

    @Override
    public void onBackPressed() {
        // Back is ignored in auto mode until the result shows, and in any mode while the cooling
        // animation runs.
        if (autoStart && !resultShown) {
            return;
        } else if (animView != null && animView.isAnimating()) {
            return;
        }
        super.onBackPressed();
    }
}
