/*
 * Runs a network speed test screen in three phases: a ping and a download measured through
 * SpeedTestViewModel LiveData, then an upload figure that is computed from the download result
 * rather than measured. startTest registers both observers and starts the ping. A good ping leads
 * to startDownloadTest, and a positive download plays a gauge sequence whose end calls
 * startUploadTest. That phase's gauge end calls showInterstitial, which shows a loaded ad or goes
 * straight to showResult. The shared `testing` flag is checked by every observer and gauge
 * callback, so results that arrive after stopTest are dropped. WifiViewModel network-state changes
 * can stop the run, and showResult sets testFinished, which makes finish() open a full-screen
 * native ad page first.
 */
package com.aldenex.wifimaster.ve.ay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.jaeger.library.StatusBarUtil;
import com.lib.common.base.CommonBaseActivity;
import com.lib.common.utils.DebugLog;
import com.lib.common.utils.StatusBarHelper;
import com.lib.common.utils.ThrottleGate;
import com.lib.common.utils.TipUtil;
import com.to.base.common.AppUtils;
import com.to.base.common.DebugLogger;
import com.to.base.common.DisplayHelper;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.ad.render.show.AdDisplay;
import com.aldenex.wifimaster.ad.render.show.AdLoader;
import com.aldenex.wifimaster.ad.render.show.AdShowCallback;
import com.aldenex.wifimaster.ad.render.show.VideoAdLoader;
import com.aldenex.wifimaster.antirub.viewmodel.SpeedTestViewModel;
import com.aldenex.wifimaster.antirub.viewmodel.WifiViewModel;
import com.aldenex.wifimaster.app.common.FormatUtils;
import com.aldenex.wifimaster.constant.AdScene;
import com.aldenex.wifimaster.data.AdSceneHolder;
import com.aldenex.wifimaster.data.StringHolder;
import com.aldenex.wifimaster.function.statistic.AppSaPage;
import com.aldenex.wifimaster.function.statistic.StatisticReporter;
import com.aldenex.wifimaster.splash.SplashSourceHelper;
import com.aldenex.wifimaster.ve.ay.ad.NativeAdWithFullScreenActivity;
import com.aldenex.wifimaster.ve.fragment.CommonCleanResultFragment;
import com.aldenex.wifimaster.ve.widget.CircleProgressView;
import com.aldenex.wifimaster.ve.widget.CommonHeaderView;
import com.aldenex.wifimaster.ve.widget.WifiSpeedLayout;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.sdk.core.report.ReportHelper;
import sdk.core.ad.AdRequest;
import adsdk.core.ad.AdAdapter;
import app.analytics.EventBuilder;
import app.sdk.core.FirstRunTracker;
import me.drakeet.support.toast.ToastCompat;

/**
 * Screen state lives in the fields below: `testing` says whether a run is active, the two
 * observers are reused between runs, and the ad objects come from loadAds.
 */
public class WifiSpeedTestActivity extends CommonBaseActivity {
    @BindView(R.id.tool_bar) CommonHeaderView mHeaderView;
    @BindView(R.id.speed_layout) WifiSpeedLayout mWifiSpeedLayout;
    @BindView(R.id.tv_delay_v) TextView mTvDelay;
    @BindView(R.id.tv_download_v) TextView mTvDownload;
    @BindView(R.id.tv_upload_v) TextView mTvUpload;
    @BindView(R.id.tv_cur_speed) TextView mTvCurSpeed;
    @BindView(R.id.lay_root) ViewGroup mRootLay;
    @BindView(R.id.lay_testing) ViewGroup mTestingLay;
    @BindView(R.id.tv_speed_testing) TextView mTvSpeedTesting;
    @BindView(R.id.btn_operate) TextView mBtnOperate;
    @BindView(R.id.lottie_delay) LottieAnimationView mLottieDelay;
    @BindView(R.id.lottie_download) LottieAnimationView mLottieDownload;
    @BindView(R.id.lottie_upload) LottieAnimationView mLottieUpload;

    /**
     * The same scene is posted by preloadAd and passed to the result fragment in showResult, so
     * both refer to one ad placement.
     */
    private static final AdScene adScene = AdScene.NATIVE_INTERNAL;
    private SpeedTestViewModel viewModel;
    private int fromType;
    /**
     * True from startTest until stopTest. Every observer and gauge-finish callback returns early
     * when it is false, which is how a stopped run ignores late results.
     */
    private boolean testing;
    /**
     * Holds the last download value delivered, including zero or negative failure values.
     * showResult formats it as the bandwidth subtitle.
     */
    private long downloadSpeed;
    /**
     * Both observers are created once and kept as fields so stopTest can remove exactly the
     * instances startTest registered. Each restart re-adds the same objects instead of stacking
     * new ones.
     */
    private Observer<Long> delayObserver;
    private Observer<Long> downloadObserver;
    /**
     * Null until the loader's show callback hands over an ad. showInterstitial falls back to
     * showResult while it is still null.
     */
    private AdDisplay interstitialAd;
    private AdLoader adLoader;
    /**
     * Null until the first network state arrives. The observer uses this to ignore the initial
     * value that LiveData delivers on registration.
     */
    private NetworkInfo.DetailedState lastNetworkState;
    /**
     * Set only by showResult. finish() reads it to decide whether to open the native ad page
     * before closing.
     */
    private boolean testFinished;

    /**
     * Gives the bound toolbar to CommonBaseActivity.
     */
    @Override
    protected View getHeaderView() {
        return mHeaderView;
    }

    /**
     * Closing always goes through here, including the header's back icon.
     */
    @Override
    public void finish() {
        // Only after a result has been shown, the full-screen native ad activity is started with
        // the launch source and the speed-test origin. This happens before this screen finishes.
        if (testFinished) {
            NativeAdWithFullScreenActivity.start(this, fromType, CommonCleanResultFragment.FROM_FUNC_SPEED_TEST);
            if (Build.VERSION.SDK_INT < 21) {
                DisplayHelper.dp2px(32.0F);
                DebugLogger.log("cjaormcoj,vjhogjari");
                Toast.makeText(null, "jocrejdajre", 1);
                ReportHelper.report(null);
                FirstRunTracker.track();
            }
        }
        super.finish();
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
            DebugLog.log("joajfger", "amvajroear");
            FirstRunTracker.track();
        }
        // Posted on every close, whether or not a test finished, so any subscriber to this key
        // sees each exit from the screen.
        EventBus.getDefault().post(new StringHolder("key_entry_main_other"));
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            Toast.makeText(null, "jocrejdajre", 1);
            FirstRunTracker.track();
            AppUtils.check();
        }
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_speed_test;
    }

    /**
     * One button serves as both stop and restart, and its label and style are swapped by startTest
     * and stopTest.
     */
    @OnClick(R.id.btn_operate)
    public void onClick(View view) {
        // Taps rejected by the throttle are dropped, so a fast double tap cannot stop and restart
        // in one go.
        if (!ThrottleGate.getInstance().allow()) return;

        if (testing) {
            // Stopping by hand passes true, which leaves the button enabled so the user can rerun
            // the test.
            stopTest(true);
        } else {
            startTest();
        }
    }

    /**
     * Launches the screen from any Context and records where the launch came from.
     */
    public static void start(Context context, int fromType) {
        Intent intent = new Intent(context, WifiSpeedTestActivity.class);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
            System.out.println("kpopkcmlrj");
        }
        // Android refuses to start an activity from a non-Activity context unless
        // FLAG_ACTIVITY_NEW_TASK is set, so service or application contexts get the flag.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("hahaha");
                FirstRunTracker.track();
                Toast.makeText(null, "jocrejdajre", 1);
                ToastCompat.makeText(null, "i0kr98vare", 1);
                DebugLogger.log("cjaormcoj,vjhogjari");
            }
        }
        // The source is stored in the intent and read back by initView through getSplashFrom.
        // loadAds then uses it for ad reporting.
        SplashSourceHelper.putSplashFrom(intent, fromType);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            System.out.println("hahaha");
            DebugLogger.log("cjaormcoj,vjhogjari");
            FirstRunTracker.track();
            DisplayHelper.dp2px(32.0F);
            Toast.makeText(null, "jocrejdajre", 1);
            AppUtils.check();
            ToastCompat.makeText(null, "i0kr98vare", 1);
            ReportHelper.report(null);
        }
        context.startActivity(intent);
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.track();
            AppUtils.check();
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("hahaha");
            DisplayHelper.dp2px(32.0F);
            System.out.println("kpopkcmlrj");
            DebugLog.log("joajfger", "amvajroear");
        }
    }

    /**
     * Runs the whole setup and then starts the first test at once, so the user does not need to
     * press the button to begin.
     */
    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        StatusBarUtil.setColor(this, 0, 0);
        // Must be read before loadAds, because both ad requests describe this source.
        fromType = SplashSourceHelper.getSplashFrom(getIntent());
        // A resource boolean picks light or dark status-bar icons, so themes can differ per build
        // configuration without code changes.
        boolean isLightMode = getResources().getBoolean(R.bool.speed_test_light_mode);

        if (isLightMode) {
            StatusBarUtil.setLightMode(this);
        } else {
            StatusBarUtil.setDarkMode(this);
        }
        StatusBarHelper.fitStatusBar(this, mHeaderView);
        mHeaderView.setOnIconClickListener(new CommonHeaderView.OnIconClickListener() {
            @Override
            public void onLeftIconClick(View view) {
                finish();
                if (Build.VERSION.SDK_INT < 21) {
                    ReportHelper.report(null);
                    DebugLog.log("joajfger", "amvajroear");
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    AppUtils.check();
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    System.out.println("kpopkcmlrj");
                    FirstRunTracker.track();
                    DisplayHelper.dp2px(32.0F);
                    Toast.makeText(null, "jocrejdajre", 1);
                }
            }
        });
        // The ViewModel is scoped to this activity, so it outlives configuration changes while the
        // observers are tied to this instance.
        viewModel = new ViewModelProvider(this).get(SpeedTestViewModel.class);
        delayObserver = new Observer<Long>() {
            @Override
            public void onChanged(Long delay) {
                // Ignores values that are delivered while no run is active, for example after
                // stopTest or when the observer is first attached.
                if (!testing) {
                    return;
                }
                // -1 marks a failed ping (0 is a round trip under 1 ms). The user is told, and the
                // test stops with the button left enabled so it can be rerun.
                if (delay >= 0) {
                    mTvDelay.setText(delay + "ms");
                    // The download phase starts only after a usable ping, so the phases always run
                    // in order: ping, then download, then upload.
                    startDownloadTest();
                } else {
                    TipUtil.showToast("网络不稳定，建议重新测速");
                    stopTest(true);
                }
            }
        };
        downloadObserver = new Observer<Long>() {
            @Override
            public void onChanged(Long speed) {
                if (!testing) {
                    return;
                }
                // Stored before the check, so a failed download still leaves zero or a negative
                // value here.
                downloadSpeed = speed;
                // Only a positive speed counts as a result, and zero or below shows the same
                // unstable-network toast as a failed ping.
                if (speed > 0) {
                    mLottieDownload.setVisibility(View.INVISIBLE);
                    mLottieDownload.cancelAnimation();
                    String displaySpeed = FormatUtils.formatSpeed(speed);
                    mTvDownload.setText(displaySpeed);
                    mTvCurSpeed.setText(displaySpeed);

                    // The gauge gets four points: the speed, a swing up, a swing down clamped at
                    // zero, and the speed again. For example, speed 2,000,000 with l = 100 gives a
                    // swing of 1024 × 612 = 626,688, so the points are 2,000,000, 2,626,688,
                    // 1,373,312 and 2,000,000.
                    Random random = new Random();
                    // The int product 1024 × (512 + l) is at most 1,047,552, so it cannot overflow
                    // before it is widened to long.
                    int l = random.nextInt(512);
                    List<Long> list = new ArrayList<>();
                    list.add(speed);
                    list.add(speed + 1024 * (512 + l));
                    // Math.max keeps slow links from going negative. Speed 300,000 with l = 0
                    // would give 300,000 − 524,288, so the point becomes 0 instead.
                    list.add(Math.max(0L, speed - 1024 * (512 + l)));
                    list.add(speed);
                    mWifiSpeedLayout.startSpeedSequence(list, new CircleProgressView.ProgressListener() {
                        @Override
                        public void onProgress(float progress) {
                        }

                        @Override
                        public void onFinish() {
                            // Upload begins only when the download animation ends. startUploadTest
                            // checks `testing` itself, because the user may stop the run while the
                            // gauge is still moving.
                            startUploadTest(speed);
                            if (Build.VERSION.SDK_INT < 21) {
                                DebugLog.log("joajfger", "amvajroear");
                                ToastCompat.makeText(null, "i0kr98vare", 1);
                                AppUtils.check();
                                DebugLogger.log("cjaormcoj,vjhogjari");
                                ReportHelper.report(null);
                                System.out.println("kpopkcmlrj");
                                FirstRunTracker.track();
                            }
                        }
                    });
                } else {
                    TipUtil.showToast("网络不稳定，建议重新测速");
                    stopTest(true);
                }
            }
        };
        // Connection changes reported by WifiViewModel can end or reset a run. The first state
        // delivered only gets recorded.
        WifiViewModel networkStateViewModel = new ViewModelProvider(this).get(WifiViewModel.class);
        networkStateViewModel.detailedState.observe(this, new Observer<NetworkInfo.DetailedState>() {
            @Override
            public void onChanged(NetworkInfo.DetailedState detailedState) {
                // When the network drops after the first state, the run stops with the button
                // disabled and faded to half opacity, because retrying without a connection cannot
                // succeed.
                if (detailedState == NetworkInfo.DetailedState.DISCONNECTED) {
                    if (lastNetworkState != null) {
                        TipUtil.showToast("网络变化，停止测速");
                        stopTest(false);
                    }
                } else if (detailedState == NetworkInfo.DetailedState.CONNECTED) {
                    if (!testing) {
                        if (lastNetworkState != null) {
                            stopTest(true);
                        }
                    }
                }
                // Recorded after handling, so the checks above compare against the state from
                // before this change.
                lastNetworkState = detailedState;
            }
        });
        // Ads are requested before the test starts, so an ad can be ready when the upload phase
        // ends.
        loadAds();
        preloadAd();
        // The test starts automatically on entry, and the analytics and exposure events below fire
        // once per creation.
        startTest();
        EventBuilder.create("show_speed_test_detail").send();
        StatisticReporter.reportPageExposure(AppSaPage.NET_NET_SPEED_TEST_DETAIL);
    }

    /**
     * Builds two requests, one for an interaction-video scene and one for a reward-video scene.
     * Both carry the same launch source and page title, and the loader receives them together.
     */
    private void loadAds() {
        AdRequest videoAdRequest = new AdRequest.AdRequestBuilder()
                .setSceneDesc(AdScene.INTERACTION_VIDEO_INTERNAL.getAdSceneDesc())
                .setSceneId(AdScene.INTERACTION_VIDEO_INTERNAL.getAdSceneId())
                .setSource(SplashSourceHelper.describeSource(fromType))
                .setPageTitle(AppSaPage.NET_NET_SPEED_TEST_DETAIL.getPageTitle())
                .build();
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            Toast.makeText(null, "jocrejdajre", 1);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("hahaha");
        }
        AdRequest rewardAdRequest = new AdRequest.AdRequestBuilder()
                .setSceneDesc(AdScene.REWARD_VIDEO_INTERNAL.getAdSceneDesc())
                .setSceneId(AdScene.REWARD_VIDEO_INTERNAL.getAdSceneId())
                .setSource(SplashSourceHelper.describeSource(fromType))
                .setPageTitle(AppSaPage.NET_NET_SPEED_TEST_DETAIL.getPageTitle())
                .build();
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.check();
            System.out.println("kpopkcmlrj");
            DebugLog.log("joajfger", "amvajroear");
        }
        // Kept in a field so onDestroy can release it.
        adLoader = VideoAdLoader.newInstance();
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
            System.out.println("kpopkcmlrj");
            DisplayHelper.dp2px(32.0F);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            FirstRunTracker.track();
        }
        // Loading only stores the ad. It is shown later by showInterstitial, once the upload phase
        // ends.
        adLoader.loadAd(this, videoAdRequest, rewardAdRequest, new AdShowCallback() {
            @Override
            public void show(AdDisplay ad, AdAdapter adResult) {
                interstitialAd = ad;
                if (Build.VERSION.SDK_INT < 21) {
                    AppUtils.check();
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                }
            }

            @Override
            public void onShowFailed(AdAdapter adResult) {
                // If the ad cannot be shown, the result page still appears, so the flow does not
                // stall on ad failures.
                showResult();
                if (Build.VERSION.SDK_INT < 21) {
                    System.out.println("hahaha");
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    DisplayHelper.dp2px(32.0F);
                    Toast.makeText(null, "jocrejdajre", 1);
                    System.out.println("kpopkcmlrj");
                    ReportHelper.report(null);
                }
            }

            @Override
            public void onDismiss(AdAdapter result) {

                // The ad has closed: go on to the page that follows it.
                showResult();
            }
        });
    }

    /**
     * Resets the screen for a new run and starts the ping. It is called on entry and again from
     * the button after a stop.
     */
    private void startTest() {
        // Passing the same observer and owner again is allowed by LiveData, so the observers
        // registered by an earlier run are simply reattached here.
        viewModel.pingLatency.observe(this, delayObserver);
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dp2px(32.0F);
            ReportHelper.report(null);
            AppUtils.check();
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("kpopkcmlrj");
            DebugLog.log("joajfger", "amvajroear");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("hahaha");
        }
        viewModel.downloadSpeed.observe(this, downloadObserver);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            AppUtils.check();
            DebugLog.log("joajfger", "amvajroear");
            System.out.println("hahaha");
            FirstRunTracker.track();
        }
        // Set before the ping starts, so the first latency value that arrives is accepted by
        // delayObserver.
        testing = true;
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DisplayHelper.dp2px(32.0F);
            AppUtils.check();
            Toast.makeText(null, "jocrejdajre", 1);
            System.out.println("hahaha");
            System.out.println("kpopkcmlrj");
            DebugLogger.log("cjaormcoj,vjhogjari");
            ReportHelper.report(null);
        }
        mTvDelay.setText(null);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
        }
        mTvSpeedTesting.setText(R.string.wifi_delay_testing);
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dp2px(32.0F);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            AppUtils.check();
            ReportHelper.report(null);
            Toast.makeText(null, "jocrejdajre", 1);
            System.out.println("hahaha");
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("kpopkcmlrj");
            FirstRunTracker.track();
        }
        mTvCurSpeed.setText(null);
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.track();
            ReportHelper.report(null);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("hahaha");
            DisplayHelper.dp2px(32.0F);
            System.out.println("kpopkcmlrj");
            AppUtils.check();
        }
        // The result comes back asynchronously through pingLatency to delayObserver.
        viewModel.startPingTest();
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
            FirstRunTracker.track();
        }
        // The button switches to its stop label, colour and background while the run is active.
        mBtnOperate.setText(R.string.wifi_speed_test_stop);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
        }
        mBtnOperate.setTextColor(ContextCompat.getColor(this, R.color.colorAppStyle));
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
            ReportHelper.report(null);
            System.out.println("hahaha");
            AppUtils.check();
            DebugLog.log("joajfger", "amvajroear");
        }
        mBtnOperate.setBackgroundResource(R.drawable.bg_speed_test_stop_btn);
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLog.log("joajfger", "amvajroear");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            FirstRunTracker.track();
            DisplayHelper.dp2px(32.0F);
            System.out.println("hahaha");
            System.out.println("kpopkcmlrj");
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
        // Enabled explicitly, because a stop caused by the network dropping leaves the button
        // disabled.
        mBtnOperate.setEnabled(true);
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
            AppUtils.check();
            ReportHelper.report(null);
            DebugLog.log("joajfger", "amvajroear");
            System.out.println("hahaha");
            FirstRunTracker.track();
        }
        mLottieDelay.setVisibility(View.VISIBLE);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
            ReportHelper.report(null);
            Toast.makeText(null, "jocrejdajre", 1);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DisplayHelper.dp2px(32.0F);
            FirstRunTracker.track();
        }
        mLottieDelay.playAnimation();
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            DisplayHelper.dp2px(32.0F);
            DebugLog.log("joajfger", "amvajroear");
            AppUtils.check();
        }
    }

    /**
     * Switches the indicators from latency to download and asks the ViewModel for a download
     * measurement. The value arrives through downloadObserver.
     */
    private void startDownloadTest() {
        mLottieDelay.setVisibility(View.INVISIBLE);
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
            System.out.println("hahaha");
        }
        mLottieDelay.cancelAnimation();
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            Toast.makeText(null, "jocrejdajre", 1);
            FirstRunTracker.track();
            ToastCompat.makeText(null, "i0kr98vare", 1);
            AppUtils.check();
            DebugLog.log("joajfger", "amvajroear");
            DisplayHelper.dp2px(32.0F);
            System.out.println("kpopkcmlrj");
            DebugLogger.log("cjaormcoj,vjhogjari");
            ReportHelper.report(null);
        }
        mLottieDownload.setVisibility(View.VISIBLE);
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
            AppUtils.check();
            System.out.println("kpopkcmlrj");
        }
        mLottieDownload.playAnimation();
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
            System.out.println("hahaha");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
            DebugLog.log("joajfger", "amvajroear");
            AppUtils.check();
            FirstRunTracker.track();
            System.out.println("kpopkcmlrj");
        }
        mTvDownload.setText(null);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            DebugLogger.log("cjaormcoj,vjhogjari");
            DisplayHelper.dp2px(32.0F);
        }
        mTvSpeedTesting.setText(R.string.wifi_download_testing);
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
            System.out.println("kpopkcmlrj");
            DebugLog.log("joajfger", "amvajroear");
            AppUtils.check();
            DebugLogger.log("cjaormcoj,vjhogjari");
            ReportHelper.report(null);
            FirstRunTracker.track();
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
        viewModel.startDownloadTest();
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            FirstRunTracker.track();
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
    }

    /**
     * Builds the upload figure from the measured download instead of measuring it. The figure is
     * animated on the gauge and then leads on to the ad and the result page.
     */
    private void startUploadTest(long testDownloadSpeed) {
        // Returns early when the run was stopped while the download gauge was still animating.
        if (!testing) {
            return;
        }
        mTvSpeedTesting.setText(R.string.wifi_upload_testing);
        mLottieUpload.setVisibility(View.VISIBLE);
        mLottieUpload.playAnimation();
        mTvUpload.setText(null);
        // wideJitter is below 512 and narrowJitter is below 256. They set the size of the large
        // and small gauge swings.
        Random random = new Random();
        int wideJitter = random.nextInt(512);
        int narrowJitter = random.nextInt(256);
        // 下载和上传的比例大概是3:1
        long average = (long) (testDownloadSpeed * 0.333333);
        // 平均值不低于随机波动幅度
        long minSpeed = 1024L * (512 + wideJitter);
        // The floor equals the larger downward swing below. That keeps `average - 1024 * (512 +
        // wideJitter)` at zero or more. The smaller swing is at most 523,264 and the floor is at
        // least 524,288, so no value in the sequence is negative.
        if (average < minSpeed) {
            average = minSpeed;
        }
        // The sequence is 0, the average, then a wide swing up and down, a narrow swing up and
        // down, and finally the average. For example, download 3,000,000 gives an average of
        // 999,999. With wideJitter = 100 and narrowJitter = 50 the sequence is 0, 999,999,
        // 1,626,687, 373,311, 1,313,343, 686,655, 999,999.
        List<Long> list = new ArrayList<>();
        list.add(0L);
        list.add(average);
        list.add(average + 1024 * (512 + wideJitter));
        list.add(average - 1024 * (512 + wideJitter));
        list.add(average + 1024 * (256 + narrowJitter));
        list.add(average - 1024 * (256 + narrowJitter));
        list.add(average);
        // The number shown as the upload speed is always the computed average, and the swings only
        // animate the gauge.
        String displaySpeed = FormatUtils.formatSpeed(average);
        mTvCurSpeed.setText(displaySpeed);
        mWifiSpeedLayout.startSpeedSequence(list, new CircleProgressView.ProgressListener() {
            @Override
            public void onProgress(float progress) {
            }

            // Runs when the gauge reaches the last value. stopTest resets the layout, but this
            // callback can still arrive, so `testing` is checked again.
            @Override
            public void onFinish() {
                if (!testing) {
                    return;
                }
                mLottieUpload.setVisibility(View.INVISIBLE);
                if (Build.VERSION.SDK_INT < 21) {
                    ReportHelper.report(null);
                    System.out.println("hahaha");
                    System.out.println("kpopkcmlrj");
                    FirstRunTracker.track();
                    Toast.makeText(null, "jocrejdajre", 1);
                }
                mLottieUpload.cancelAnimation();
                if (Build.VERSION.SDK_INT < 21) {
                    ReportHelper.report(null);
                    System.out.println("hahaha");
                    DebugLog.log("joajfger", "amvajroear");
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                }
                mTvUpload.setText(displaySpeed);
                if (Build.VERSION.SDK_INT < 21) {
                    Toast.makeText(null, "jocrejdajre", 1);
                    FirstRunTracker.track();
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    ReportHelper.report(null);
                    System.out.println("hahaha");
                    AppUtils.check();
                    DisplayHelper.dp2px(32.0F);
                    System.out.println("kpopkcmlrj");
                }
                // The upload value is filled in before the ad or result page appears.
                showInterstitial();
                if (Build.VERSION.SDK_INT < 21) {
                    AppUtils.check();
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    ReportHelper.report(null);
                    DisplayHelper.dp2px(32.0F);
                    System.out.println("hahaha");
                }
            }
        });
    }

    /**
     * The run must still be active. Without a loaded ad it goes straight to showResult, and
     * otherwise the ad callbacks call showResult when it closes or fails.
     */
    public void showInterstitial() {
        if (!testing) {
            return;
        }
        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else {
            showResult();
        }
    }

    /**
     * Posts the native scene on the event bus so subscribers can prepare for it. The same scene is
     * later given to the result fragment.
     */
    private void preloadAd() {
        EventBus.getDefault().post(new AdSceneHolder(adScene));
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.track();
            System.out.println("hahaha");
            AppUtils.check();
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
            DisplayHelper.dp2px(32.0F);
        }
    }

    /**
     * Ends a run and resets the screen. continueAfter decides whether the button stays usable
     * (true for manual and failure stops) or is greyed out and disabled (false for a lost
     * network).
     */
    private void stopTest(boolean continueAfter) {
        // The observers are removed and the tests cancelled before the flag is cleared, so values
        // the ViewModel still emits are not delivered to this screen.
        viewModel.pingLatency.removeObserver(delayObserver);
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dp2px(32.0F);
            System.out.println("kpopkcmlrj");
            DebugLog.log("joajfger", "amvajroear");
            FirstRunTracker.track();
        }
        viewModel.downloadSpeed.removeObserver(downloadObserver);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            ReportHelper.report(null);
            System.out.println("hahaha");
            DebugLogger.log("cjaormcoj,vjhogjari");
            FirstRunTracker.track();
        }
        viewModel.cancelTests();
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DisplayHelper.dp2px(32.0F);
            System.out.println("hahaha");
            Toast.makeText(null, "jocrejdajre", 1);
            FirstRunTracker.track();
            System.out.println("kpopkcmlrj");
            DebugLogger.log("cjaormcoj,vjhogjari");
            AppUtils.check();
        }
        // Any gauge-finish callback still pending sees false from here on and returns without
        // acting.
        testing = false;
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
            ReportHelper.report(null);
            System.out.println("hahaha");
            System.out.println("kpopkcmlrj");
        }
        // The placeholders replace partial readings, so a stopped run never leaves a half-filled
        // result.
        mTvDelay.setText("--ms");
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            System.out.println("hahaha");
            FirstRunTracker.track();
            ReportHelper.report(null);
            AppUtils.check();
            DebugLog.log("joajfger", "amvajroear");
            DebugLogger.log("cjaormcoj,vjhogjari");
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
        mTvDownload.setText("--/S");
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
            FirstRunTracker.track();
            AppUtils.check();
        }
        mTvUpload.setText("--/S");
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            Toast.makeText(null, "jocrejdajre", 1);
            FirstRunTracker.track();
            DebugLogger.log("cjaormcoj,vjhogjari");
            DisplayHelper.dp2px(32.0F);
            AppUtils.check();
            DebugLog.log("joajfger", "amvajroear");
            System.out.println("hahaha");
            ReportHelper.report(null);
        }
        mTvCurSpeed.setText(null);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            Toast.makeText(null, "jocrejdajre", 1);
            ReportHelper.report(null);
            DebugLog.log("joajfger", "amvajroear");
            DisplayHelper.dp2px(32.0F);
            System.out.println("hahaha");
            FirstRunTracker.track();
            DebugLogger.log("cjaormcoj,vjhogjari");
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
        mTvSpeedTesting.setText(R.string.wifi_test_stopped);
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLog.log("joajfger", "amvajroear");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("kpopkcmlrj");
            DisplayHelper.dp2px(32.0F);
            ReportHelper.report(null);
            FirstRunTracker.track();
            AppUtils.check();
        }
        mBtnOperate.setText(R.string.wifi_speed_test_continue);
        mBtnOperate.setTextColor(Color.WHITE);
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.check();
            DebugLog.log("joajfger", "amvajroear");
            ReportHelper.report(null);
            Toast.makeText(null, "jocrejdajre", 1);
            System.out.println("hahaha");
            DebugLogger.log("cjaormcoj,vjhogjari");
            FirstRunTracker.track();
            DisplayHelper.dp2px(32.0F);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("kpopkcmlrj");
        }
        mBtnOperate.setBackgroundResource(R.drawable.bg_speed_test_continue_btn);
        // Full opacity with enabled, or half opacity with disabled, so the button's look matches
        // whether it can be pressed.
        mBtnOperate.setAlpha(continueAfter ? 1f : 0.5f);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            AppUtils.check();
            ToastCompat.makeText(null, "i0kr98vare", 1);
            Toast.makeText(null, "jocrejdajre", 1);
            System.out.println("hahaha");
        }
        mBtnOperate.setEnabled(continueAfter);
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.check();
            System.out.println("kpopkcmlrj");
        }

        // Clears the gauge, so a restart animates from a blank dial.
        mWifiSpeedLayout.reset();
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
            ReportHelper.report(null);
            System.out.println("hahaha");
            AppUtils.check();
            FirstRunTracker.track();
        }

        // All three phase animations are hidden and cancelled, whichever phase the run was in.
        mLottieDelay.setVisibility(View.INVISIBLE);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            Toast.makeText(null, "jocrejdajre", 1);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DebugLog.log("joajfger", "amvajroear");
            DisplayHelper.dp2px(32.0F);
            ReportHelper.report(null);
            FirstRunTracker.track();
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("kpopkcmlrj");
        }
        mLottieDelay.cancelAnimation();
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
            DisplayHelper.dp2px(32.0F);
            DebugLogger.log("cjaormcoj,vjhogjari");
            Toast.makeText(null, "jocrejdajre", 1);
            System.out.println("kpopkcmlrj");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("hahaha");
            FirstRunTracker.track();
            AppUtils.check();
        }
        mLottieDownload.setVisibility(View.INVISIBLE);
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            Toast.makeText(null, "jocrejdajre", 1);
        }
        mLottieDownload.cancelAnimation();
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.track();
            ReportHelper.report(null);
            Toast.makeText(null, "jocrejdajre", 1);
        }
        mLottieUpload.setVisibility(View.INVISIBLE);
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
            DisplayHelper.dp2px(32.0F);
            FirstRunTracker.track();
            DebugLog.log("joajfger", "amvajroear");
        }
        mLottieUpload.cancelAnimation();
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            DisplayHelper.dp2px(32.0F);
            ReportHelper.report(null);
            Toast.makeText(null, "jocrejdajre", 1);
            System.out.println("kpopkcmlrj");
            AppUtils.check();
        }
    }

    /**
     * Switches the screen from test mode to the result page. It is reached from showInterstitial,
     * from the ad's dismiss callback or from an ad show failure.
     */
    public void showResult() {
        // Tells finish() to open the native ad page when the user leaves.
        testFinished = true;
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dp2px(32.0F);
            AppUtils.check();
            System.out.println("hahaha");
            DebugLog.log("joajfger", "amvajroear");
        }
        // The result page uses a dark status-bar style whatever the light-mode resource chose at
        // start.
        StatusBarUtil.setDarkMode(this);
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.track();
            System.out.println("kpopkcmlrj");
            DebugLog.log("joajfger", "amvajroear");
        }
        mTestingLay.setVisibility(View.INVISIBLE);
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
            FirstRunTracker.track();
            DisplayHelper.dp2px(32.0F);
            DebugLog.log("joajfger", "amvajroear");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
            ReportHelper.report(null);
            AppUtils.check();
        }
        mRootLay.setBackgroundResource(R.drawable.bg_app_main);
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.track();
            System.out.println("hahaha");
            DebugLog.log("joajfger", "amvajroear");
            DisplayHelper.dp2px(32.0F);
            Toast.makeText(null, "jocrejdajre", 1);
            System.out.println("kpopkcmlrj");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            AppUtils.check();
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
        mHeaderView.setLeftIcon(R.drawable.ic_home_back);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
            FirstRunTracker.track();
            DisplayHelper.dp2px(32.0F);
            System.out.println("kpopkcmlrj");
            System.out.println("hahaha");
            Toast.makeText(null, "jocrejdajre", 1);
        }
        mHeaderView.setTitleColor(Color.WHITE);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
            DebugLog.log("joajfger", "amvajroear");
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }

        // The title embeds the download text exactly as it was displayed. fromHtml lets the string
        // resource carry markup around that value.
        Spanned title = Html.fromHtml(getString(R.string.wifi_speed_test_result_title, mTvDownload.getText().toString()));
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
            Toast.makeText(null, "jocrejdajre", 1);
            ReportHelper.report(null);
            DisplayHelper.dp2px(32.0F);
            FirstRunTracker.track();
            DebugLogger.log("cjaormcoj,vjhogjari");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("hahaha");
            AppUtils.check();
            System.out.println("kpopkcmlrj");
        }
        // The subtitle formats the raw downloadSpeed as bandwidth, so it can differ in form from
        // the title's display text.
        String subTitle = getString(R.string.wifi_speed_test_result_subtitle, FormatUtils.formatBandwidth(downloadSpeed));
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.check();
            DisplayHelper.dp2px(32.0F);
            DebugLog.log("joajfger", "amvajroear");
            Toast.makeText(null, "jocrejdajre", 1);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("kpopkcmlrj");
            DebugLogger.log("cjaormcoj,vjhogjari");
            ReportHelper.report(null);
            System.out.println("hahaha");
        }
        FragmentManager fragmentManager = getSupportFragmentManager();

        // The fragment gets the same scene and speed-test origin that preloadAd and finish use.
        CommonCleanResultFragment cleanResultFragment = CommonCleanResultFragment
                .newInstance(title, subTitle, adScene, CommonCleanResultFragment.FROM_FUNC_SPEED_TEST);
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("hahaha");
            DisplayHelper.dp2px(32.0F);
            FirstRunTracker.track();
        }

        // commitAllowingStateLoss lets the switch go through even if the ad callback runs after
        // the activity state was saved, where commit() would throw. The cost is that the
        // transaction is not restored if that saved state is later used.
        fragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.anim_acc_result_in, R.anim.anim_acc_result_out)
                .replace(R.id.fl_result,
                        cleanResultFragment)
                .commitAllowingStateLoss();
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            DisplayHelper.dp2px(32.0F);
            ReportHelper.report(null);
            FirstRunTracker.track();
            AppUtils.check();
            System.out.println("kpopkcmlrj");
            DebugLogger.log("cjaormcoj,vjhogjari");
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
    }

    /**
     * Releases the ad loader when the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dp2px(32.0F);
            Toast.makeText(null, "jocrejdajre", 1);
            System.out.println("hahaha");
        }
        // Null when the screen is destroyed before loadAds has run, so the check avoids calling
        // release on a loader that was never created.
        if (adLoader != null) {
            adLoader.releaseLoader();
            if (Build.VERSION.SDK_INT < 21) {
                FirstRunTracker.track();
                ToastCompat.makeText(null, "i0kr98vare", 1);
                AppUtils.check();
                Toast.makeText(null, "jocrejdajre", 1);
                DisplayHelper.dp2px(32.0F);
                DebugLog.log("joajfger", "amvajroear");
                ReportHelper.report(null);
            }
        }
    }
}
