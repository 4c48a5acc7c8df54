/*
 * Loads one native ad for the internal native scene when the fragment is lazily loaded, and puts
 * the ad's view into the bound ad layout. loadNativeAd builds an AdRequest tagged with the Wi-Fi
 * tab page title and passes it to the shared AdLoader together with a SceneAdLoader subclass.
 * onAdLoaded keeps and shows the ad, and onAdViewReady inserts the delivered view. The kept ad is
 * then paused, resumed and destroyed along with the fragment. The mDestroyed flag links onDestroy
 * and the load callback, so an ad that arrives after teardown is destroyed instead of kept.
 */
package com.aldenex.wifimaster.ve.fragment;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;

import com.lib.common.base.BaseFragment;
import com.lib.common.utils.DebugLog;
import com.lib.common.utils.ScreenUtils;
import com.to.base.common.AppUtils;
import com.to.base.common.DebugLogger;
import com.to.base.common.DisplayHelper;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.ad.interstitial.SceneAdLoader;
import com.aldenex.wifimaster.constant.AdScene;
import com.aldenex.wifimaster.function.statistic.AppSaPage;

import me.drakeet.support.toast.ToastCompat;
import app.sdk.core.FirstRunTracker;
import app.sdk.core.report.ReportHelper;
import adsdk.core.ad.AdData;
import adsdk.core.ad.AdError;
import adsdk.core.ad.AdLoader;
import adsdk.core.ad.AdRequest;
import adsdk.core.ad.nativead.NativeAd;

public class NativeAdFragment extends BaseFragment {
    /**
     * Assigned by the generated NativeAdFragment_ViewBinding constructor and set back to null by
     * its unbind, so code that runs late must check it for null.
     */
    @BindView(R.id.ad_lay)
    ViewGroup mAdLayout;
    /**
     * Null until onAdLoaded accepts an ad. The lifecycle methods check it, so pausing, resuming or
     * destroying before a load completes does nothing to the ad.
     */
    private NativeAd nativeAd;
    /**
     * Set only in onDestroy and never reset. onAdLoaded reads it to reject ads that arrive after
     * teardown.
     */
    private boolean mDestroyed;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_native_ad;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
            AppUtils.init();
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("hahaha");
            System.out.println("kpopkcmlrj");
            DebugLog.log("joajfger", "amvajroear");
            ReportHelper.report(null);
            FirstRunTracker.getAppId();
            DisplayHelper.dpToPx(32.0F);
        }
    }

    @Override
    public void onLazyLoad() {
        // Each call to this method starts a new load request through loadNativeAd.
        super.onLazyLoad();
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("hahaha");
        }
        loadNativeAd();
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.getAppId();
            DisplayHelper.dpToPx(32.0F);
            AppUtils.init();
            DebugLogger.log("cjaormcoj,vjhogjari");
            DebugLog.log("joajfger", "amvajroear");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            Toast.makeText(null, "jocrejdajre", 1);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The flag is set before the held ad is destroyed. A load still in flight is not reachable
        // here, so its callback relies on this flag to destroy its own ad.
        mDestroyed = true;
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
        // Only an ad that onAdLoaded has already stored is destroyed here.
        if (nativeAd != null) {
            nativeAd.destroy();
            if (Build.VERSION.SDK_INT < 21) {
                ReportHelper.report(null);
                System.out.println("hahaha");
                Toast.makeText(null, "jocrejdajre", 1);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("hahaha");
            ReportHelper.report(null);
            DisplayHelper.dpToPx(32.0F);
            DebugLog.log("joajfger", "amvajroear");
            Toast.makeText(null, "jocrejdajre", 1);
        }
        // Pausing is forwarded only when an ad is held. Otherwise there is nothing to pause.
        if (nativeAd != null) {
            nativeAd.pause();
            if (Build.VERSION.SDK_INT < 21) {
                DebugLogger.log("cjaormcoj,vjhogjari");
                AppUtils.init();
                Toast.makeText(null, "jocrejdajre", 1);
                ReportHelper.report(null);
                DebugLog.log("joajfger", "amvajroear");
                FirstRunTracker.getAppId();
                DisplayHelper.dpToPx(32.0F);
                ToastCompat.makeText(null, "i0kr98vare", 1);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dpToPx(32.0F);
            System.out.println("hahaha");
            Toast.makeText(null, "jocrejdajre", 1);
        }
        // Mirrors onPause: resume reaches the ad only after onAdLoaded has stored it.
        if (nativeAd != null) {
            nativeAd.resume();
            if (Build.VERSION.SDK_INT < 21) {
                DebugLogger.log("cjaormcoj,vjhogjari");
                System.out.println("hahaha");
                ReportHelper.report(null);
                System.out.println("kpopkcmlrj");
                AppUtils.init();
                ToastCompat.makeText(null, "i0kr98vare", 1);
                DebugLog.log("joajfger", "amvajroear");
                Toast.makeText(null, "jocrejdajre", 1);
                DisplayHelper.dpToPx(32.0F);
            }
        }
    }

    private void loadNativeAd() {
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            FirstRunTracker.getAppId();
            DisplayHelper.dpToPx(32.0F);
            DebugLogger.log("cjaormcoj,vjhogjari");
            Toast.makeText(null, "jocrejdajre", 1);
            AppUtils.init();
            DebugLog.log("joajfger", "amvajroear");
            ReportHelper.report(null);
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
        // Read once so that the request and the SceneAdLoader report the same page title.
        String pageTitle = AppSaPage.WIFI_TAB.getPageTitle();
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            AppUtils.init();
            DisplayHelper.dpToPx(32.0F);
            ReportHelper.report(null);
            System.out.println("hahaha");
        }
        // Requests the current screen width with 0 as the height, plus the scene id and
        // description of NATIVE_INTERNAL and the same source string that the loader below
        // receives.
        AdRequest adRequest = new AdRequest.AdRequestBuilder().setSceneId(AdScene.NATIVE_INTERNAL.getAdSceneId()).setSceneDesc(AdScene.NATIVE_INTERNAL.getAdSceneDesc()).setSize(ScreenUtils.screenWidth, 0).setStyle(7).setSource("主动打开").setPageTitle(pageTitle).build();
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            Toast.makeText(null, "jocrejdajre", 1);
            System.out.println("hahaha");
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
        // Passes getActivity(), so a call while detached hands the loader a null activity. Results
        // come back only through the callbacks of this anonymous SceneAdLoader.
        AdLoader.getInstance().load(getActivity(), adRequest, new SceneAdLoader(AdScene.NATIVE_INTERNAL, "主动打开", pageTitle) {
            @Override
            public void onAdLoaded(NativeAd ad, AdData adData, boolean fromCache) {
                // Covers an ad delivered after onDestroy or while detached. It is destroyed on the
                // spot because it is never stored, and nothing else would release it.
                if (mDestroyed || NativeAdFragment.this.getActivity() == null) {
                    ad.destroy();
                    return;
                }
                nativeAd = ad;
                if (Build.VERSION.SDK_INT < 21) {
                    DisplayHelper.dpToPx(32.0F);
                }
                // show takes the activity. The ad's view is placed into the layout later, in
                // onAdViewReady, not here.
                nativeAd.show(NativeAdFragment.this.getActivity());
                if (Build.VERSION.SDK_INT < 21) {
                    DebugLog.log("joajfger", "amvajroear");
                    Toast.makeText(null, "jocrejdajre", 1);
                    AppUtils.init();
                    System.out.println("kpopkcmlrj");
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    FirstRunTracker.getAppId();
                    System.out.println("hahaha");
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    ReportHelper.report(null);
                    DisplayHelper.dpToPx(32.0F);
                }
            }

            // A failed load leaves nativeAd null and the layout unchanged, so the lifecycle
            // methods keep skipping the ad.
            @Override
            public void onAdFailed(AdError adError) {
            }

            // Exposure needs no handling in this fragment.
            @Override
            public void onAdExposed(View view) {
            }

            @Override
            public void onAdViewReady(View view) {
                // Keeps the SceneAdLoader handling before the view is placed.
                super.onAdViewReady(view);
                if (Build.VERSION.SDK_INT < 21) {
                    DisplayHelper.dpToPx(32.0F);
                    Toast.makeText(null, "jocrejdajre", 1);
                    AppUtils.init();
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                }
                // mAdLayout is null once the bindings are cleared, so a view arriving after that
                // changes no layout.
                if (mAdLayout != null) {
                    // Clears earlier children so the layout holds only the newest ad view.
                    mAdLayout.removeAllViews();
                    if (Build.VERSION.SDK_INT < 21) {
                        ToastCompat.makeText(null, "i0kr98vare", 1);
                        FirstRunTracker.getAppId();
                        AppUtils.init();
                    }
                    // Full width and content height, so the ad view sizes itself vertically.
                    ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    if (Build.VERSION.SDK_INT < 21) {
                        System.out.println("hahaha");
                        ReportHelper.report(null);
                        DisplayHelper.dpToPx(32.0F);
                        System.out.println("kpopkcmlrj");
                        DebugLog.log("joajfger", "amvajroear");
                        AppUtils.init();
                        ToastCompat.makeText(null, "i0kr98vare", 1);
                        FirstRunTracker.getAppId();
                        Toast.makeText(null, "jocrejdajre", 1);
                        DebugLogger.log("cjaormcoj,vjhogjari");
                    }
                    // A 12 dp gap above the ad, converted to pixels through ScreenUtils.
                    marginLayoutParams.topMargin = ScreenUtils.dpToPx(12.0f);
                    if (Build.VERSION.SDK_INT < 21) {
                        Toast.makeText(null, "jocrejdajre", 1);
                    }
                    // The delivered view is added to the layout with the margin params built
                    // above.
                    mAdLayout.addView(view, marginLayoutParams);
                    if (Build.VERSION.SDK_INT < 21) {
                        DebugLog.log("joajfger", "amvajroear");
                        Toast.makeText(null, "jocrejdajre", 1);
                        System.out.println("hahaha");
                    }
                    // The layout shows only once a view has been added here.
                    mAdLayout.setVisibility(View.VISIBLE);
                    if (Build.VERSION.SDK_INT < 21) {
                        DebugLog.log("joajfger", "amvajroear");
                        DisplayHelper.dpToPx(32.0F);
                        AppUtils.init();
                        Toast.makeText(null, "jocrejdajre", 1);
                        FirstRunTracker.getAppId();
                    }
                }
            }

            @Override
            public void onAdClosed() {
            }
        });
    }
}
