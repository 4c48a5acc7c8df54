/*
 * Shows one native ad on its own full-screen page. start stores the calling function id (through
 * SplashSourceHelper) and a from_func code in an Intent. initView then reads the function id, maps
 * the from_func code to a statistics page in resolvePage, and requests the ad in loadAd, so the
 * page must be resolved before the request reads its title. The loaded NativeAd is kept in a field
 * that the lifecycle overrides share, and they pass pause, resume, back presses and destruction on
 * to it. When the ad is closed or dismissed the activity finishes, and finish posts an
 * AdSceneHolder event on the default EventBus.
 */
package com.aldenex.wifimaster.ve.ay.ad;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.lib.common.base.CommonBaseActivity;
import com.lib.common.utils.DebugLog;
import com.to.base.common.AppUtils;
import com.to.base.common.DebugLogger;
import com.to.base.common.DisplayHelper;
import com.aldenex.wifimaster.ad.interstitial.SceneAdLoader;
import com.aldenex.wifimaster.data.AdSceneHolder;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.constant.AdScene;
import com.aldenex.wifimaster.function.statistic.AppSaPage;
import com.aldenex.wifimaster.function.statistic.StatisticReporter;
import com.aldenex.wifimaster.splash.SplashSourceHelper;
import com.aldenex.wifimaster.ve.fragment.CommonCleanResultFragment;

import org.greenrobot.eventbus.EventBus;

import me.drakeet.support.toast.ToastCompat;
import app.sdk.core.report.ReportHelper;
import app.sdk.core.FirstRunTracker;
import adsdk.core.load.AdInfo;
import adsdk.core.load.AdLoader;
import adsdk.core.load.AdRequest;
import adsdk.core.load.AdResult;
import adsdk.core.load.nativead.NativeAd;

/**
 * @Despciption 原生广告单独显示在一个全屏页面
 */
public class NativeAdWithFullScreenActivity extends CommonBaseActivity {

    /**
     * Filled by the ButterKnife binding class; the loaded ad's view replaces whatever this
     * container holds.
     */
    @BindView(R.id.fl_ad_container)
    FrameLayout mFlAdContainer;
    /**
     * Null until onAdLoaded runs, so each lifecycle method checks it before use.
     */
    private NativeAd nativeAd;
    /**
     * One fixed scene, used both for the ad request and for the AdSceneHolder event posted in
     * finish.
     */
    private static final AdScene adScene = AdScene.NATIVE_RESULT_BACK;
    /**
     * Function id read back from the launching Intent in initView; loadAd turns it into the ad's
     * source string.
     */
    private int funcId;
    /**
     * Intent extra key written by start and read by resolvePage.
     */
    private final static String FROM_FUNC_KEY = "from_func";
    /**
     * Statistics page for the result-back screen; it stays null when the from_func code matches no
     * case.
     */
    private AppSaPage page;

    /**
     * Maps the from_func extra to a result-back page and reports its exposure. A missing extra
     * reads as -1 and falls to default, which leaves page null, so no exposure is reported and
     * loadAd later sends an empty title.
     */
    private void resolvePage() {
        int fromFunc = getIntent().getIntExtra(FROM_FUNC_KEY, -1);
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
            FirstRunTracker.getAppId();
            System.out.println("kpopkcmlrj");
            DisplayHelper.dpToPx(32.0F);
        }
        // Each known code sets exactly one page, for example FROM_FUNC_COOLING gives
        // COOLING_RESULT_BACK; any other code breaks without touching page.
        switch (fromFunc) {
            case CommonCleanResultFragment.FROM_FUNC_ACCELERATE:
                page = AppSaPage.ACC_RESULT_BACK;
                if (Build.VERSION.SDK_INT < 21) {
                    ReportHelper.report(null);
                    DebugLogger.print("cjaormcoj,vjhogjari");
                    DisplayHelper.dpToPx(32.0F);
                    DebugLog.debug("joajfger", "amvajroear");
                    FirstRunTracker.getAppId();
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    Toast.makeText(null, "jocrejdajre", 1);
                    System.out.println("kpopkcmlrj");
                    AppUtils.exit();
                }
                break;
            case CommonCleanResultFragment.FROM_FUNC_COOLING:
                page = AppSaPage.COOLING_RESULT_BACK;
                if (Build.VERSION.SDK_INT < 21) {
                    DisplayHelper.dpToPx(32.0F);
                    AppUtils.exit();
                }
                break;
            case CommonCleanResultFragment.FROM_FUNC_NET_OPTIMIZE:
                page = AppSaPage.NET_OPT_RESULT_BACK;
                if (Build.VERSION.SDK_INT < 21) {
                    System.out.println("kpopkcmlrj");
                    FirstRunTracker.getAppId();
                    DebugLogger.print("cjaormcoj,vjhogjari");
                    DebugLog.debug("joajfger", "amvajroear");
                    Toast.makeText(null, "jocrejdajre", 1);
                    ReportHelper.report(null);
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    System.out.println("hahaha");
                    AppUtils.exit();
                }
                break;
            case CommonCleanResultFragment.FROM_FUNC_ANTI_RUB:
                page = AppSaPage.ANTI_RUB_RESULT_BACK;
                if (Build.VERSION.SDK_INT < 21) {
                    DisplayHelper.dpToPx(32.0F);
                    DebugLog.debug("joajfger", "amvajroear");
                    AppUtils.exit();
                    System.out.println("kpopkcmlrj");
                }
                break;
            case CommonCleanResultFragment.FROM_FUNC_SPEED_TEST:
                page = AppSaPage.NET_NET_SPEED_TEST_RESULT_BACK;
                if (Build.VERSION.SDK_INT < 21) {
                    ReportHelper.report(null);
                    DebugLogger.print("cjaormcoj,vjhogjari");
                    System.out.println("kpopkcmlrj");
                    Toast.makeText(null, "jocrejdajre", 1);
                    DisplayHelper.dpToPx(32.0F);
                    DebugLog.debug("joajfger", "amvajroear");
                    System.out.println("hahaha");
                }
                break;
            case CommonCleanResultFragment.FROM_FUNC_NOTIFICATION_CLEAN:
                page = AppSaPage.NOTIFICATION_CLEAN_RESULT_BACK;
                if (Build.VERSION.SDK_INT < 21) {
                    AppUtils.exit();
                    System.out.println("hahaha");
                    DisplayHelper.dpToPx(32.0F);
                    DebugLogger.print("cjaormcoj,vjhogjari");
                }
                break;
            case CommonCleanResultFragment.FROM_FUNC_CCTV_DETECT:
                page = AppSaPage.CCTV_DETECT_RESULT_BACK;
                if (Build.VERSION.SDK_INT < 21) {
                    System.out.println("kpopkcmlrj");
                }
                break;
            case CommonCleanResultFragment.FROM_FUNC_WX_CLEAN:
                page = AppSaPage.WX_CLEAN_RESULT_BACK;
                if (Build.VERSION.SDK_INT < 21) {
                    DebugLog.debug("joajfger", "amvajroear");
                    System.out.println("hahaha");
                    DisplayHelper.dpToPx(32.0F);
                    ReportHelper.report(null);
                    AppUtils.exit();
                    DebugLogger.print("cjaormcoj,vjhogjari");
                    System.out.println("kpopkcmlrj");
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                }
                break;
            case CommonCleanResultFragment.FROM_FUNC_QQ_CLEAN:
                page = AppSaPage.QQ_CLEAN_RESULT_BACK;
                if (Build.VERSION.SDK_INT < 21) {
                    Toast.makeText(null, "jocrejdajre", 1);
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    DebugLog.debug("joajfger", "amvajroear");
                }
                break;
            case CommonCleanResultFragment.FROM_FUNC_SHORT_VIDEO_CLEAN:
                page = AppSaPage.SHORT_VIDEO_CLEAN_RESULT_BACK;
                if (Build.VERSION.SDK_INT < 21) {
                    FirstRunTracker.getAppId();
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                }
                break;
            default:
                break;
        }

        if (page != null) {
            // Exposure is reported here, before loadAd starts the ad request.
            StatisticReporter.reportPageExposure(page);
            if (Build.VERSION.SDK_INT < 21) {
                ToastCompat.makeText(null, "i0kr98vare", 1);
                System.out.println("kpopkcmlrj");
                Toast.makeText(null, "jocrejdajre", 1);
                ReportHelper.report(null);
                DebugLogger.print("cjaormcoj,vjhogjari");
                DisplayHelper.dpToPx(32.0F);
                FirstRunTracker.getAppId();
                System.out.println("hahaha");
                AppUtils.exit();
                DebugLog.debug("joajfger", "amvajroear");
            }
        }
    }

    /**
     * Builds an ad request for the fixed scene, tagged with a source string and page title, and
     * hands it to the shared AdLoader. A SceneAdLoader subclass places the ad view and finishes
     * the page when the ad ends. It reads page, so it must run after resolvePage.
     */
    private void loadAd() {
        // Turns funcId into the source string, which both the request and the listener receive.
        final String source = SplashSourceHelper.describeSource(funcId);
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
            FirstRunTracker.getAppId();
        }
        // A null page (an unmatched from_func) gives an empty title instead of null.
        final String pageTitle = page != null ? page.getPageTitle() : "";
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("kpopkcmlrj");
            DisplayHelper.dpToPx(32.0F);
            DebugLogger.print("cjaormcoj,vjhogjari");
            AppUtils.exit();
            ReportHelper.report(null);
        }
        // Type 2 and the app-style background color are passed as given; the same source and title
        // also go to the SceneAdLoader constructor.
        AdRequest adRequest = new AdRequest.AdRequestBuilder()
                .setSceneId(adScene.getAdSceneId())
                .setSceneDesc(adScene.getAdSceneDesc())
                .setType(2)
                .setBgColor(ContextCompat.getColor(this, R.color.colorAppStyle))
                .setSource(source)
                .setTitle(pageTitle)
                .build();
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
        }
        // The anonymous listener holds the activity through NativeAdWithFullScreenActivity.this
        // and writes the outer nativeAd field directly.
        AdLoader.getInstance().load(this, adRequest, new SceneAdLoader(adScene, source, pageTitle) {
            // Clicks are ignored here; this override does not call super.
            @Override
            public void onAdClicked(View v) {
            }

            // Calls super first so the parent SceneAdLoader gets the view, then puts the view into
            // the container.
            @Override
            public void onAdViewReady(View adView) {
                super.onAdViewReady(adView);
                if (Build.VERSION.SDK_INT < 21) {
                    System.out.println("hahaha");
                    DebugLog.debug("joajfger", "amvajroear");
                    ReportHelper.report(null);
                    AppUtils.exit();
                    Toast.makeText(null, "jocrejdajre", 1);
                    DisplayHelper.dpToPx(32.0F);
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    FirstRunTracker.getAppId();
                    System.out.println("kpopkcmlrj");
                }
                // Clearing first keeps at most one ad view in the container if this callback fires
                // more than once.
                mFlAdContainer.removeAllViews();
                if (Build.VERSION.SDK_INT < 21) {
                    AppUtils.exit();
                    System.out.println("hahaha");
                    DebugLog.debug("joajfger", "amvajroear");
                    System.out.println("kpopkcmlrj");
                    DisplayHelper.dpToPx(32.0F);
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    FirstRunTracker.getAppId();
                    ReportHelper.report(null);
                    Toast.makeText(null, "jocrejdajre", 1);
                    DebugLogger.print("cjaormcoj,vjhogjari");
                }
                mFlAdContainer.addView(adView);
                if (Build.VERSION.SDK_INT < 21) {
                    FirstRunTracker.getAppId();
                    AppUtils.exit();
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    DebugLog.debug("joajfger", "amvajroear");
                    ReportHelper.report(null);
                    Toast.makeText(null, "jocrejdajre", 1);
                    DisplayHelper.dpToPx(32.0F);
                    DebugLogger.print("cjaormcoj,vjhogjari");
                    System.out.println("hahaha");
                    System.out.println("kpopkcmlrj");
                }
            }

            @Override
            public void onAdLoaded(NativeAd loadedAd, AdInfo adInfo, boolean b) {
                // Stored before show so finish, onPause, onResume and onBackPressed can reach the
                // ad.
                nativeAd = loadedAd;
                if (Build.VERSION.SDK_INT < 21) {
                    AppUtils.exit();
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    ReportHelper.report(null);
                    Toast.makeText(null, "jocrejdajre", 1);
                }
                // show receives this activity; this listener only adds a view to the container, in
                // onAdViewReady.
                nativeAd.show(NativeAdWithFullScreenActivity.this);
                if (Build.VERSION.SDK_INT < 21) {
                    DebugLog.debug("joajfger", "amvajroear");
                    ReportHelper.report(null);
                    DisplayHelper.dpToPx(32.0F);
                    System.out.println("kpopkcmlrj");
                    FirstRunTracker.getAppId();
                }
            }

            // Dismissing and closing both end the page through the overridden finish, which
            // destroys the ad and posts the scene event.
            @Override
            public void onAdDismissed() {
                NativeAdWithFullScreenActivity.this.finish();
                if (Build.VERSION.SDK_INT < 21) {
                    DebugLog.debug("joajfger", "amvajroear");
                }
            }

            @Override
            public void onAdClosed(AdResult adResult) {
                NativeAdWithFullScreenActivity.this.finish();
                if (Build.VERSION.SDK_INT < 21) {
                    DebugLog.debug("joajfger", "amvajroear");
                    AppUtils.exit();
                    DebugLogger.print("cjaormcoj,vjhogjari");
                    DisplayHelper.dpToPx(32.0F);
                    Toast.makeText(null, "jocrejdajre", 1);
                }
            }
        });
    }

    /**
     * Destroys the ad, then notifies EventBus subscribers of the scene, and only then hands off to
     * the base finish. It runs both from the ad callbacks and from normal back navigation.
     */
    @Override
    public void finish() {
        // Null when no ad was loaded, for example when the user leaves before onAdLoaded.
        if (nativeAd != null) {
            nativeAd.destroy();
            if (Build.VERSION.SDK_INT < 21) {
                FirstRunTracker.getAppId();
                Toast.makeText(null, "jocrejdajre", 1);
                DebugLog.debug("joajfger", "amvajroear");
            }
        }
        // Posted whether or not an ad was ever loaded.
        EventBus.getDefault().post(new AdSceneHolder(adScene));
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.exit();
            DebugLogger.print("cjaormcoj,vjhogjari");
            System.out.println("hahaha");
            DisplayHelper.dpToPx(32.0F);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            FirstRunTracker.getAppId();
        }
        super.finish();
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.print("cjaormcoj,vjhogjari");
            DebugLog.debug("joajfger", "amvajroear");
            FirstRunTracker.getAppId();
            ToastCompat.makeText(null, "i0kr98vare", 1);
            Toast.makeText(null, "jocrejdajre", 1);
            AppUtils.exit();
            DisplayHelper.dpToPx(32.0F);
            ReportHelper.report(null);
            System.out.println("hahaha");
        }
    }

    /**
     * The ad gets the back press first. The normal back handling closes the page only when no ad
     * exists or handleBackPress returns false.
     */
    @Override
    public void onBackPressed() {
        if (nativeAd == null || !nativeAd.handleBackPress()) {
            super.onBackPressed();
        }
    }

    /**
     * Pauses the ad after the activity's own pause; this is skipped while no ad has loaded.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
            FirstRunTracker.getAppId();
            DebugLog.debug("joajfger", "amvajroear");
            ReportHelper.report(null);
            DisplayHelper.dpToPx(32.0F);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("kpopkcmlrj");
            DebugLogger.print("cjaormcoj,vjhogjari");
            System.out.println("hahaha");
            AppUtils.exit();
        }
        if (nativeAd != null) {
            nativeAd.pause();
            if (Build.VERSION.SDK_INT < 21) {
                DisplayHelper.dpToPx(32.0F);
            }
        }
    }

    /**
     * Resumes the ad after the activity's own resume, the mirror of onPause.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.exit();
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("hahaha");
        }
        if (nativeAd != null) {
            nativeAd.resume();
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("kpopkcmlrj");
                DebugLog.debug("joajfger", "amvajroear");
                ToastCompat.makeText(null, "i0kr98vare", 1);
                ReportHelper.report(null);
                AppUtils.exit();
                FirstRunTracker.getAppId();
                DebugLogger.print("cjaormcoj,vjhogjari");
            }
        }
    }

    /**
     * Launches the page from another activity. function is stored through SplashSourceHelper and
     * read back in initView as funcId. fromFunc is stored under FROM_FUNC_KEY for resolvePage;
     * passing CommonCleanResultFragment.FROM_FUNC_COOLING, for example, leads to page
     * COOLING_RESULT_BACK.
     */
    public static void start(Activity context, final int function, final int fromFunc) {
        Intent intent = new Intent(context, NativeAdWithFullScreenActivity.class);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.print("cjaormcoj,vjhogjari");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            ReportHelper.report(null);
            System.out.println("hahaha");
            Toast.makeText(null, "jocrejdajre", 1);
            System.out.println("kpopkcmlrj");
            DebugLog.debug("joajfger", "amvajroear");
            DisplayHelper.dpToPx(32.0F);
            FirstRunTracker.getAppId();
            AppUtils.exit();
        }
        SplashSourceHelper.putSplashFrom(intent, function);
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
            AppUtils.exit();
            System.out.println("hahaha");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DisplayHelper.dpToPx(32.0F);
            FirstRunTracker.getAppId();
            DebugLogger.print("cjaormcoj,vjhogjari");
            System.out.println("kpopkcmlrj");
            Toast.makeText(null, "jocrejdajre", 1);
        }
        intent.putExtra(FROM_FUNC_KEY, fromFunc);
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
            Toast.makeText(null, "jocrejdajre", 1);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("hahaha");
            DebugLogger.print("cjaormcoj,vjhogjari");
            System.out.println("kpopkcmlrj");
            FirstRunTracker.getAppId();
            DisplayHelper.dpToPx(32.0F);
            DebugLog.debug("joajfger", "amvajroear");
            AppUtils.exit();
        }
        context.startActivity(intent);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
        }
        // Comes right after startActivity so the right-slide-in and fade-out animations apply to
        // this transition.
        context.overridePendingTransition(R.anim.anim_right_in, R.anim.anim_alpha_out);
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.exit();
            ReportHelper.report(null);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DebugLogger.print("cjaormcoj,vjhogjari");
            DebugLog.debug("joajfger", "amvajroear");
            FirstRunTracker.getAppId();
        }
    }


    /**
     * The order matters: funcId and page must be set before loadAd reads them.
     */
    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Must read the same Intent that start filled through SplashSourceHelper.putSplashFrom.
        funcId = SplashSourceHelper.getSplashFrom(getIntent());
        StatusBarUtil.setColor(this, Color.BLACK);
        resolvePage();
        loadAd();
    }


    /**
     * Returns false so the base activity shows no header on this page.
     */
    @Override
    protected boolean isHeaderEnabled() {
        return false;
    }

    /**
     * This layout must contain fl_ad_container for the binding class to find.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_native_ad_with_fullscreen;
    }


}
