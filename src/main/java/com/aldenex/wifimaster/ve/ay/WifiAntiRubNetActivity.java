/*
 * Scans the devices on the current Wi-Fi network, shows them live, and then swaps in a result
 * page. initView reads the launch source, binds the list adapter, and observes three view-model
 * streams: a network value starts discovery, host lists update the counter and list, and a true
 * finished flag calls showScanDialog. showScanDialog detaches those observers and either shows the
 * video ad preloaded by initAds, whose dismiss or failure callback then calls showResult, or calls
 * showResult at once. showResult sets scanFinished and puts a result fragment on screen; finish()
 * reads that flag to decide whether to open a full-screen ad activity on the way out.
 */
package com.aldenex.wifimaster.ve.ay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.lib.common.base.CommonBaseActivity;
import com.lib.common.utils.DebugLog;
import com.lib.common.utils.TipUtil;
import com.to.base.common.AppUtils;
import com.to.base.common.DebugLogger;
import com.to.base.common.DisplayHelper;
import com.to.wifimanager.WifiItem;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.clean.adapter.AntiRubScanAdapter;
import com.aldenex.wifimaster.ad.render.show.AdDisplay;
import com.aldenex.wifimaster.ad.render.show.AdLoader;
import com.aldenex.wifimaster.ad.render.show.AdShowCallback;
import com.aldenex.wifimaster.ad.render.show.VideoAdLoader;
import com.aldenex.wifimaster.antirub.viewmodel.WifiAntiRubViewModel;
import com.aldenex.wifimaster.constant.AdScene;
import com.aldenex.wifimaster.data.AdSceneHolder;
import com.aldenex.wifimaster.data.StringHolder;
import com.aldenex.wifimaster.function.antirub.network.HostBean;
import com.aldenex.wifimaster.function.statistic.AppSaPage;
import com.aldenex.wifimaster.function.statistic.StatisticReporter;
import com.aldenex.wifimaster.splash.SplashSourceHelper;
import com.aldenex.wifimaster.ve.ay.ad.NativeAdWithFullScreenActivity;
import com.aldenex.wifimaster.ve.fragment.CommonCleanResultFragment;
import com.aldenex.wifimaster.ve.fragment.main.MainFragmentNavigator;
import com.aldenex.wifimaster.ve.fragment.wifi.WifiAntiRubDeviceListFragment;
import com.aldenex.wifimaster.ve.widget.CommonHeaderView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import app.sdk.core.FirstRunTracker;
import me.drakeet.support.toast.ToastCompat;
import app.sdk.core.report.ReportHelper;
import adsdk.core.request.AdRequest;
import adsdk.core.ad.AdAdapter;

public class WifiAntiRubNetActivity extends CommonBaseActivity {

    /**
     * Native scene posted on EventBus by registerEvents and handed to the result fragment; the two
     * video requests in initAds use their own scenes instead.
     */
    private static final AdScene AD_SCENE = AdScene.NATIVE_INTERNAL;

    @BindView(R.id.tool_bar)
    CommonHeaderView mHeaderView;
    @BindView(R.id.lottie_anti_rub_net)
    LottieAnimationView mLottieAntiRub;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.lay_scanning)
    ViewGroup mScanningLay;
    @BindView(R.id.tv_scanned_devices)
    TextView mTvScannedDevices;

    /**
     * Launch source read back from the intent in initView; start(Context) stores 0 here. It is
     * used by both ad requests and by the ad activity opened in finish().
     */
    private int sourceFrom;

    private AntiRubScanAdapter adapter;
    /**
     * Starts empty and is given to the adapter, but each hosts update replaces this reference
     * rather than filling it, so its size in showResult is the count from the last update.
     */
    private List<HostBean> hostList = new ArrayList<>();
    /**
     * Set only when a non-null network arrives; showResult reads its name for the subtitle, so it
     * expects this to be set by the time the result is shown.
     */
    private WifiItem wifiNetwork;
    private WifiAntiRubViewModel viewModel;

    /**
     * Becomes true only in showResult; finish() opens the full-screen ad activity only when it is
     * true, so leaving mid-scan skips that ad.
     */
    private boolean scanFinished;

    /**
     * Filled by the loader's show callback once an ad is ready; while it is still null,
     * showScanDialog goes straight to the result.
     */
    private AdDisplay scanDialog;

    /**
     * Kept so onDestroy can release it.
     */
    private AdLoader adLoader;

    /**
     * Builds two requests that differ only in scene id and description (interaction video and
     * reward video) and hands both to one loader. The callback does not show the ad; it only keeps
     * it for showScanDialog, so sourceFrom must already be read from the intent when this runs.
     */
    private void initAds() {
        AdRequest interactionRequest = new AdRequest.AdRequestBuilder()
                .setAdSceneDesc(AdScene.INTERACTION_VIDEO_INTERNAL.getAdSceneDesc())
                .setAdSceneId(AdScene.INTERACTION_VIDEO_INTERNAL.getAdSceneId())
                .setSource(SplashSourceHelper.describeSource(sourceFrom))
                .setPageTitle(AppSaPage.ANTI_RUB_DETAIL.getPageTitle())
                .build();
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dp2px(32.0F);
            DebugLogger.log("cjaormcoj,vjhogjari");
            AppUtils.getContext();
            System.out.println("kpopkcmlrj");
            ReportHelper.report(null);
            DebugLog.d("joajfger", "amvajroear");
        }

        AdRequest rewardRequest = new AdRequest.AdRequestBuilder()
                .setAdSceneDesc(AdScene.REWARD_VIDEO_INTERNAL.getAdSceneDesc())
                .setAdSceneId(AdScene.REWARD_VIDEO_INTERNAL.getAdSceneId())
                .setSource(SplashSourceHelper.describeSource(sourceFrom))
                .setPageTitle(AppSaPage.ANTI_RUB_DETAIL.getPageTitle())
                .build();
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
        }

        adLoader = VideoAdLoader.newInstance();
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dp2px(32.0F);
        }
        // All three callbacks run on the ad's schedule, not the scan's: show only stores the ad,
        // while a failed show and a dismissed ad both end in showResult.
        adLoader.loadAd(this, interactionRequest, rewardRequest, new AdShowCallback() {
            @Override
            public void show(AdDisplay adDisplay, AdAdapter adResult) {
                // Holding the ad instead of showing it defers it until discovery finishes and
                // showScanDialog calls show on it.
                scanDialog = adDisplay;
                if (Build.VERSION.SDK_INT < 21) {
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    System.out.println("kpopkcmlrj");
                    ReportHelper.report(null);
                    DisplayHelper.dp2px(32.0F);
                    Toast.makeText(null, "jocrejdajre", 1);
                    AppUtils.getContext();
                    DebugLog.d("joajfger", "amvajroear");
                    DebugLogger.log("cjaormcoj,vjhogjari");
                }
             }

            @Override
            public void onShowFailed(AdAdapter adResult) {
                // A failed show still moves the page on, so the user is not left on the scanning
                // layout.
                showResult();
                if (Build.VERSION.SDK_INT < 21) {
                    System.out.println("hahaha");
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                }
             }

            @Override
            public void onDismiss(AdAdapter adResult) {

                // The ad has closed: go on to the page that follows it.
                showResult();
            }
        });
    }

    /**
     * A new device-list fragment replaces whatever is in fl_device_list; adding it to the back
     * stack lets Back pop it and return to the result page. commitAllowingStateLoss lets the
     * commit go through even after the state has been saved.
     */
    private void showDeviceList() {
        getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.anim_right_in, R.anim.anim_right_out)
                .replace(R.id.fl_device_list, new WifiAntiRubDeviceListFragment())
                .addToBackStack(null)
                .commitAllowingStateLoss();
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.track();
            ReportHelper.report(null);
            Toast.makeText(null, "jocrejdajre", 1);
            AppUtils.getContext();
            System.out.println("kpopkcmlrj");
            System.out.println("hahaha");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DebugLog.d("joajfger", "amvajroear");
        }
     }

    /**
     * Only posts the native scene on the default EventBus for whatever subscribes to
     * AdSceneHolder; nothing is registered here to receive events.
     */
    private void registerEvents() {
        EventBus.getDefault().post(new AdSceneHolder(AD_SCENE));
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.getContext();
        }
    }

    /**
     * Reached by three paths: showScanDialog with no ad ready, the ad being dismissed, or the ad
     * failing to show. Each call replaces fl_result with a new fragment.
     */
    public void showResult() {
        scanFinished = true;
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.d("joajfger", "amvajroear");
            AppUtils.getContext();
            DisplayHelper.dp2px(32.0F);
        }
        // INVISIBLE hides the scanning layout but keeps its space in the layout, unlike GONE.
        mScanningLay.setVisibility(View.INVISIBLE);
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
            AppUtils.getContext();
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("kpopkcmlrj");
            DisplayHelper.dp2px(32.0F);
            DebugLog.d("joajfger", "amvajroear");
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }

        // The host count fills the string resource and fromHtml renders its tags; with 5 hosts the
        // count argument is 5.
        Spanned title = Html.fromHtml(getString(R.string.wifi_anti_rub_result_title, hostList.size()));
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
        // The network name fills the subtitle; the span below covers its last six characters, so
        // for a 20-character subtitle it runs from 14 to 20. The formatted text must be at least
        // six characters long, or the start index would be negative.
        Spannable subTitle = new SpannableString(getString(R.string.wifi_anti_rub_result_subtitle, wifiNetwork.name()));
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
            DebugLog.d("joajfger", "amvajroear");
            Toast.makeText(null, "jocrejdajre", 1);
            System.out.println("kpopkcmlrj");
            FirstRunTracker.track();
            DisplayHelper.dp2px(32.0F);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("hahaha");
            AppUtils.getContext();
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
        // the last six characters of the subtitle open the device list
        subTitle.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                showDeviceList();
             }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Opaque colour (alpha FF) with underline, so the clickable tail stands out as a
                // link.
                ds.setColor(0xFFF8FF00);
                ds.setUnderlineText(true);
            }
        }, subTitle.length() - 6, subTitle.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // The title, the linked subtitle, the native scene and the anti-rub origin flag all go to
        // the shared result fragment.
        CommonCleanResultFragment fragment = CommonCleanResultFragment.newInstance(title, subTitle, AD_SCENE, CommonCleanResultFragment.FROM_FUNC_ANTI_RUB);
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
            ReportHelper.report(null);
            DebugLog.d("joajfger", "amvajroear");
            Toast.makeText(null, "jocrejdajre", 1);
            AppUtils.getContext();
            System.out.println("kpopkcmlrj");
            FirstRunTracker.track();
            DisplayHelper.dp2px(32.0F);
        }

        // Unlike the device list, this commit adds no back-stack entry, so Back does not return to
        // the scanning layout.
        getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.anim_acc_result_in, R.anim.anim_acc_result_out)
                .replace(R.id.fl_result, fragment)
                .commitAllowingStateLoss();
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.getContext();
        }

    }

    /**
     * Gives the bound header to the base class.
     */
    @Override
    protected View getHeaderView() {
        return mHeaderView;
    }

    /**
     * Every exit path, including the header's back icon and a missing network, ends up here. When
     * the main screen is not alive, MainActivity is opened first so the user has somewhere to
     * land; the full-screen ad activity is started after that only when scanFinished is set; then
     * the activity finishes and a StringHolder key is posted.
     */
    @Override
    public void finish() {
        if (!MainFragmentNavigator.getInstance().isActivityAlive()) {
            Intent intent = new Intent(this, MainActivity.class);
            if (Build.VERSION.SDK_INT < 21) {
                Toast.makeText(null, "jocrejdajre", 1);
                ReportHelper.report(null);
                FirstRunTracker.track();
                System.out.println("hahaha");
            }
            // Boolean extra read by MainActivity under this key.
            intent.putExtra("intent_key_disable_paper", true);
            if (Build.VERSION.SDK_INT < 21) {
                DebugLogger.log("cjaormcoj,vjhogjari");
                Toast.makeText(null, "jocrejdajre", 1);
                DisplayHelper.dp2px(32.0F);
                ToastCompat.makeText(null, "i0kr98vare", 1);
            }
            startActivity(intent);
            if (Build.VERSION.SDK_INT < 21) {
                DisplayHelper.dp2px(32.0F);
                DebugLog.d("joajfger", "amvajroear");
                ToastCompat.makeText(null, "i0kr98vare", 1);
                ReportHelper.report(null);
                DebugLogger.log("cjaormcoj,vjhogjari");
                System.out.println("kpopkcmlrj");
                FirstRunTracker.track();
            }
         }

        if (scanFinished) {
            // The same source and anti-rub origin flag used for the result fragment go to the ad
            // activity.
            NativeAdWithFullScreenActivity.start(this, sourceFrom, CommonCleanResultFragment.FROM_FUNC_ANTI_RUB);
            if (Build.VERSION.SDK_INT < 21) {
                DebugLog.d("joajfger", "amvajroear");
                DisplayHelper.dp2px(32.0F);
                AppUtils.getContext();
                Toast.makeText(null, "jocrejdajre", 1);
                ReportHelper.report(null);
                System.out.println("hahaha");
                DebugLogger.log("cjaormcoj,vjhogjari");
                System.out.println("kpopkcmlrj");
                FirstRunTracker.track();
            }
         }

        super.finish();
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DisplayHelper.dp2px(32.0F);
            System.out.println("hahaha");
            Toast.makeText(null, "jocrejdajre", 1);
        }

        // Posted after super.finish(); the object still exists at this point, so the post goes
        // through.
        EventBus.getDefault().post(new StringHolder("key_entry_main_other"));
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
            FirstRunTracker.track();
        }
     }

    /**
     * Called once discovery reports true. Stopping the animation and removing every observer of
     * the three streams keeps later updates, such as a repeated finished value, from running this
     * method or editing the list again after the result is on screen.
     */
    public void showScanDialog() {
        mLottieAntiRub.cancelAnimation();
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
        }

        viewModel.networkInfo.removeObservers(this);
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("kpopkcmlrj");
            DebugLog.d("joajfger", "amvajroear");
            AppUtils.getContext();
            FirstRunTracker.track();
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
        viewModel.hosts.removeObservers(this);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.d("joajfger", "amvajroear");
            DisplayHelper.dp2px(32.0F);
            FirstRunTracker.track();
            System.out.println("hahaha");
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("kpopkcmlrj");
        }
        viewModel.discoveryFinished.removeObservers(this);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            ReportHelper.report(null);
            Toast.makeText(null, "jocrejdajre", 1);
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }

        // If the ad is shown, this method does not call showResult(). The ad callbacks onDismiss()
        // and onShowFailed() lead to the result.
        if (scanDialog != null) {
            // The held ad is shown over this activity; the result follows from its callbacks.
            scanDialog.show(this);
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("hahaha");
            }
         } else {
            showResult();
            if (Build.VERSION.SDK_INT < 21) {
                FirstRunTracker.track();
                System.out.println("kpopkcmlrj");
                AppUtils.getContext();
                System.out.println("hahaha");
                DisplayHelper.dp2px(32.0F);
                DebugLog.d("joajfger", "amvajroear");
            }
         }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wifi_anti_rub_net;
    }

    /**
     * The loader is released after the base teardown; the null check covers a destroy that comes
     * before initAds has assigned it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
        }
        if (adLoader != null) {
            adLoader.releaseLoader();
            if (Build.VERSION.SDK_INT < 21) {
                ReportHelper.report(null);
                AppUtils.getContext();
                DisplayHelper.dp2px(32.0F);
                DebugLogger.log("cjaormcoj,vjhogjari");
                DebugLog.d("joajfger", "amvajroear");
                FirstRunTracker.track();
                ToastCompat.makeText(null, "i0kr98vare", 1);
                System.out.println("kpopkcmlrj");
            }
         }
    }

    /**
     * Shortcut that records a launch source of 0.
     */
    public static void start(Context context) {
        start(context, 0);
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
            FirstRunTracker.track();
            DebugLog.d("joajfger", "amvajroear");
            Toast.makeText(null, "jocrejdajre", 1);
            DisplayHelper.dp2px(32.0F);
            AppUtils.getContext();
            System.out.println("hahaha");
            System.out.println("kpopkcmlrj");
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
     }

    /**
     * Builds the launch intent, puts the source on it, and starts the activity from the given
     * context.
     */
    public static void start(Context context, int from) {
        Intent intent = new Intent(context, WifiAntiRubNetActivity.class);
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
            AppUtils.getContext();
            DebugLog.d("joajfger", "amvajroear");
        }
        // Starting an activity from a context that is not an Activity, such as the application
        // context, needs FLAG_ACTIVITY_NEW_TASK because there is no task to join.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (Build.VERSION.SDK_INT < 21) {
                DebugLog.d("joajfger", "amvajroear");
                ReportHelper.report(null);
                Toast.makeText(null, "jocrejdajre", 1);
                ToastCompat.makeText(null, "i0kr98vare", 1);
            }
         }
        // Stores the source on the intent so initView can read it back with getSplashFrom.
        SplashSourceHelper.putSplashFrom(intent, from);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("kpopkcmlrj");
            System.out.println("hahaha");
        }
        context.startActivity(intent);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            DisplayHelper.dp2px(32.0F);
            AppUtils.getContext();
        }
     }

    /**
     * Order matters here: sourceFrom is read first because initAds builds its requests from it,
     * and the adapter is attached before observers that call setData on it. LiveData delivers to
     * these observers only once the activity is started, so no callback runs during this method.
     */
    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        sourceFrom = SplashSourceHelper.getSplashFrom(getIntent());
        // The back icon runs the same finish() logic as every other exit.
        mHeaderView.setOnIconClickListener(new CommonHeaderView.OnIconClickListener() {
            @Override
            public void onLeftIconClick(View view) {
                super.onLeftIconClick(view);
                if (Build.VERSION.SDK_INT < 21) {
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    Toast.makeText(null, "jocrejdajre", 1);
                    FirstRunTracker.track();
                    DisplayHelper.dp2px(32.0F);
                    ReportHelper.report(null);
                    DebugLog.d("joajfger", "amvajroear");
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    System.out.println("hahaha");
                    AppUtils.getContext();
                    System.out.println("kpopkcmlrj");
                }
                finish();
                if (Build.VERSION.SDK_INT < 21) {
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    System.out.println("hahaha");
                    ReportHelper.report(null);
                    DisplayHelper.dp2px(32.0F);
                    Toast.makeText(null, "jocrejdajre", 1);
                    FirstRunTracker.track();
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    DebugLog.d("joajfger", "amvajroear");
                    AppUtils.getContext();
                    System.out.println("kpopkcmlrj");
                }
             }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AntiRubScanAdapter(this, hostList);
        mRecyclerView.setAdapter(adapter);

        // The view model is scoped to this activity; each observer below is tied to the activity's
        // lifecycle and stops receiving values when it is destroyed.
        viewModel = new ViewModelProvider(this).get(WifiAntiRubViewModel.class);
        viewModel.networkInfo.observe(this, new Observer<WifiItem>() {
            @Override
            public void onChanged(WifiItem wifiNetwork) {
                // With no network to scan, the activity finishes, shows the scan-error toast, and
                // returns before any discovery starts.
                if (wifiNetwork == null) {
                    finish();
                    if (Build.VERSION.SDK_INT < 21) {
                        DebugLogger.log("cjaormcoj,vjhogjari");
                        ReportHelper.report(null);
                        FirstRunTracker.track();
                        DebugLog.d("joajfger", "amvajroear");
                        AppUtils.getContext();
                    }
                    TipUtil.showToastRes(R.string.wifi_scan_error);
                    if (Build.VERSION.SDK_INT < 21) {
                        DebugLogger.log("cjaormcoj,vjhogjari");
                        AppUtils.getContext();
                        ToastCompat.makeText(null, "i0kr98vare", 1);
                    }
                    return;
                }
                WifiAntiRubNetActivity.this.wifiNetwork = wifiNetwork;
                if (Build.VERSION.SDK_INT < 21) {
                    FirstRunTracker.track();
                    DisplayHelper.dp2px(32.0F);
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    System.out.println("hahaha");
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    System.out.println("kpopkcmlrj");
                }
                // Discovery is started only after the network has been stored, so the name is
                // ready for the subtitle later.
                viewModel.startDiscovering();
                if (Build.VERSION.SDK_INT < 21) {
                    AppUtils.getContext();
                    ReportHelper.report(null);
                    FirstRunTracker.track();
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    System.out.println("hahaha");
                    Toast.makeText(null, "jocrejdajre", 1);
                    DisplayHelper.dp2px(32.0F);
                }
                // Shown each time a non-null network arrives, right as discovery starts.
                TipUtil.showToastRes(R.string.wifi_scan_too_long);
                if (Build.VERSION.SDK_INT < 21) {
                    DisplayHelper.dp2px(32.0F);
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    FirstRunTracker.track();
                    ReportHelper.report(null);
                    Toast.makeText(null, "jocrejdajre", 1);
                    System.out.println("hahaha");
                    AppUtils.getContext();
                    System.out.println("kpopkcmlrj");
                }
            }
        });
        viewModel.hosts.observe(this, new Observer<List<HostBean>>() {
            @Override
            public void onChanged(List<HostBean> hostBeans) {
                // Keeps the latest list for the count in showResult; the adapter gets the same
                // list through setData below.
                hostList = hostBeans;
                if (Build.VERSION.SDK_INT < 21) {
                    System.out.println("kpopkcmlrj");
                    System.out.println("hahaha");
                    FirstRunTracker.track();
                }
                // The header counter is rebuilt on every update from the new list size through an
                // HTML string resource.
                mTvScannedDevices.setText(Html.fromHtml(getString(R.string.wifi_scanned_devices, hostBeans.size())));
                if (Build.VERSION.SDK_INT < 21) {
                    FirstRunTracker.track();
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                }
                adapter.setData(hostBeans);
                if (Build.VERSION.SDK_INT < 21) {
                    DisplayHelper.dp2px(32.0F);
                    FirstRunTracker.track();
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    ReportHelper.report(null);
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    Toast.makeText(null, "jocrejdajre", 1);
                    DebugLog.d("joajfger", "amvajroear");
                    System.out.println("hahaha");
                    System.out.println("kpopkcmlrj");
                }
                // Scrolls to the newest host only after the list outgrows three; with 5 hosts it
                // scrolls to position 4, and with 3 or fewer it stays put.
                if (hostBeans.size() > 3) {
                    mRecyclerView.smoothScrollToPosition(hostBeans.size() - 1);
                    if (Build.VERSION.SDK_INT < 21) {
                        FirstRunTracker.track();
                        System.out.println("hahaha");
                        Toast.makeText(null, "jocrejdajre", 1);
                    }
                 }
             }
        });

        viewModel.discoveryFinished.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Only a true value ends the scan; false updates are ignored.
                if (aBoolean) {
                    showScanDialog();
                    if (Build.VERSION.SDK_INT < 21) {
                        ReportHelper.report(null);
                        DebugLog.d("joajfger", "amvajroear");
                        DebugLogger.log("cjaormcoj,vjhogjari");
                        FirstRunTracker.track();
                        System.out.println("kpopkcmlrj");
                        AppUtils.getContext();
                        System.out.println("hahaha");
                    }
                 }
             }
        });

        // The ads are requested while the scan runs, so one may be ready by the time
        // showScanDialog checks scanDialog.
        initAds();

        registerEvents();

        // Page exposure is reported each time initView runs.
        StatisticReporter.reportPageExposure(AppSaPage.ANTI_RUB_DETAIL);
     }
}
