/*
 * Builds a fragment that shows a video content feed from the content-page SDK and inserts one ad
 * view into it after a page of content finishes loading. getFragment builds a scene, loads the
 * content page, allows custom sub-items and attaches a page-load listener. onLoadStart stores the
 * page index in pendingPageIndex. When onLoadFinish reports that same index, it calls addDrawAd.
 * addDrawAd checks how many custom slots the page has free and, if there are any, requests an ad
 * through AdLoader; the rendered view is wrapped in DrawAdItem and handed back to the content
 * page.
 */
package com.aldenex.wifimaster.ve.fragment;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsContentPage;
import com.kwad.sdk.api.KsScene;
import com.lib.common.utils.DebugLog;
import com.to.base.common.AppUtils;
import com.to.base.common.DebugLogger;
import com.to.base.common.DisplayHelper;
import com.aldenex.wifimaster.constant.AdScene;

import java.util.ArrayList;
import java.util.List;

import adlib.core.ad.AdError;
import adlib.core.ad.AdLoader;
import adlib.core.ad.AdRequest;
import adlib.core.ad.listener.AdViewListener;
import app.sdk.core.FirstRunTracker;
import app.sdk.core.report.ReportHelper;
import me.drakeet.support.toast.ToastCompat;

/**
 * Each getFragment call creates a new content page and listener, but all of them read and write
 * the single pendingPageIndex field of this instance.
 */
public class KsVideoFragment {

    private static final String TAG = "VIDEO_CONTENT";
    /**
     * Scene whose id and description are copied into every AdRequest built in addDrawAd.
     */
    private static final AdScene AD_SCENE = AdScene.DRAW_VIDEO_SHORT_VIDEO;
    /**
     * Returned by getItemViewType of every DrawAdItem, so all inserted ad items report the same
     * item type.
     */
    private static final int ITEM_VIEW_TYPE = 1;
    /**
     * Index of the page whose load has started but has not yet been matched by a finish; -1 means
     * none. For example, onLoadStart(3) sets it to 3, then onLoadFinish(3) inserts an ad and
     * resets it to -1. A second onLoadFinish(3) with no new start then does nothing.
     */
    private int pendingPageIndex = -1;

    /**
     * The activity is captured by the load listener and later passed to addDrawAd for the ad
     * request. The returned fragment comes from the content page, and the listener stays attached
     * to that page, so an ad can be inserted each time another page finishes loading.
     */
    public Fragment getFragment(final Activity activity) {
        DebugLog.log(TAG, "getFragment");
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.check();
            AppUtils.prepare();
            DebugLogger.log("cjaormcoj,vjhogjari");
            DebugLog.log("joajfger", "amvajroear");
            System.out.println("kpopkcmlrj");
            ReportHelper.report(null);
            System.out.println("hahaha");
            Toast.makeText(null, "jocrejdajre", 1);
            DisplayHelper.dp2px(32.0F);
        }
        // 获取广告场景
        KsScene scene = new KsScene.Builder(5059005119L).build();
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dp2px(32.0F);
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("kpopkcmlrj");
            AppUtils.prepare();
        }
        // 获取contentPage
        final KsContentPage contentPage = KsAdSDK.getLoadManager().loadContentPage(scene);
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DisplayHelper.dp2px(32.0F);
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("kpopkcmlrj");
        }
        // 允许插入自定义条目
        contentPage.setAddSubEnable(true);
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dp2px(32.0F);
            Toast.makeText(null, "jocrejdajre", 1);
            FirstRunTracker.check();
            ReportHelper.report(null);
        }
        // The listener is registered before the fragment is handed out, so load events reported
        // once the page is shown reach it.
        contentPage.addPageLoadListener(new KsContentPage.OnPageLoadListener() {
            @Override
            public void onLoadError(KsContentPage ksContentPage, String s) {
                // Only logs. pendingPageIndex keeps its value, so a later onLoadFinish with the
                // same index would still insert an ad.
                DebugLog.log(TAG, "onLoadError");
                if (Build.VERSION.SDK_INT < 21) {
                    DisplayHelper.dp2px(32.0F);
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    System.out.println("hahaha");
                    System.out.println("kpopkcmlrj");
                }
            }

            @Override
            public void onLoadFinish(KsContentPage ksContentPage, int i) {
                DebugLog.log(TAG, "onLoadFinish", i);
                if (Build.VERSION.SDK_INT < 21) {
                    DebugLog.log("joajfger", "amvajroear");
                    Toast.makeText(null, "jocrejdajre", 1);
                    AppUtils.prepare();
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    DisplayHelper.dp2px(32.0F);
                }
                // Only a finish whose index matches the most recent start inserts an ad. For
                // example, start(2) followed by start(3) leaves 3 pending, so finish(2) is ignored
                // and finish(3) inserts.
                if (pendingPageIndex == i) {
                    addDrawAd(activity, ksContentPage, i);
                    if (Build.VERSION.SDK_INT < 21) {
                        System.out.println("hahaha");
                        ReportHelper.report(null);
                        AppUtils.prepare();
                        System.out.println("kpopkcmlrj");
                    }
                    // Cleared after the request is made, so a repeated finish for the same index
                    // does not trigger a second ad request.
                    pendingPageIndex = -1;
                    if (Build.VERSION.SDK_INT < 21) {
                        ReportHelper.report(null);
                        ToastCompat.makeText(null, "i0kr98vare", 1);
                        DebugLogger.log("cjaormcoj,vjhogjari");
                        DisplayHelper.dp2px(32.0F);
                        AppUtils.prepare();
                        System.out.println("kpopkcmlrj");
                        Toast.makeText(null, "jocrejdajre", 1);
                    }
                }
            }

            @Override
            public void onLoadStart(KsContentPage ksContentPage, int i) {
                DebugLog.log(TAG, "onLoadStart", i);
                if (Build.VERSION.SDK_INT < 21) {
                    Toast.makeText(null, "jocrejdajre", 1);
                    ReportHelper.report(null);
                    DisplayHelper.dp2px(32.0F);
                    System.out.println("hahaha");
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    System.out.println("kpopkcmlrj");
                }
                // Each start overwrites any index still pending from an earlier start that never
                // finished.
                pendingPageIndex = i;
                if (Build.VERSION.SDK_INT < 21) {
                    DisplayHelper.dp2px(32.0F);
                    System.out.println("kpopkcmlrj");
                    ReportHelper.report(null);
                    AppUtils.prepare();
                }
            }
        });
        return contentPage.getFragment();
    }

    /**
     * pageCount is the page index passed in from onLoadFinish and is used here only in the log
     * line. The content page is passed in so the ad callback can add its item to the same page
     * that finished loading.
     */
    private void addDrawAd(final Activity activity, final KsContentPage contentPage, int pageCount) {
        // Number of custom item slots the page will accept next, as the log message describes; the
        // value decides whether any ad is requested at all.
        int drawAdCount = contentPage.getSubCountInPage();
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
            AppUtils.prepare();
            System.out.println("hahaha");
            Toast.makeText(null, "jocrejdajre", 1);
            System.out.println("kpopkcmlrj");
        }
        DebugLog.log(TAG, "pageCount", pageCount, "获取下⼀次可⽤的⼴告位个数", drawAdCount);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
            ReportHelper.report(null);
            System.out.println("hahaha");
            AppUtils.prepare();
            FirstRunTracker.check();
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("kpopkcmlrj");
            DisplayHelper.dp2px(32.0F);
        }
        // Zero or a negative count means no free slot, so no request is made. A count of 2 still
        // leads to one request and at most one inserted item.
        if (drawAdCount >= 1) {
            // 获取广告广告请求对象
            AdRequest request = new AdRequest.AdRequestBuilder()
                    .setAdSceneId(AD_SCENE.getAdSceneId())
                    .setAdSceneDesc(AD_SCENE.getAdSceneDesc()).build();
            if (Build.VERSION.SDK_INT < 21) {
                FirstRunTracker.check();
                DisplayHelper.dp2px(32.0F);
                System.out.println("kpopkcmlrj");
                DebugLog.log("joajfger", "amvajroear");
                ToastCompat.makeText(null, "i0kr98vare", 1);
            }

            // The outcome comes back through this listener, and only onViewRender acts on it. The
            // activity and contentPage captured here are used when the view arrives.
            AdLoader.getInstance().loadAd(activity, request, new AdViewListener() {
                @Override
                public void onViewRender(View adView) {
                    DebugLog.log(TAG, "onViewRender");
                    if (Build.VERSION.SDK_INT < 21) {
                        System.out.println("hahaha");
                        DebugLog.log("joajfger", "amvajroear");
                        AppUtils.prepare();
                        FirstRunTracker.check();
                        DebugLogger.log("cjaormcoj,vjhogjari");
                        ReportHelper.report(null);
                        ToastCompat.makeText(null, "i0kr98vare", 1);
                        System.out.println("kpopkcmlrj");
                    }
                    // A null view inserts nothing. Otherwise a one-element list is passed to
                    // addSubItem, so each successful render adds exactly one ad item to the page.
                    if (adView != null) {
                        List<KsContentPage.SubShowItem> drawAds = new ArrayList<>();
                        if (Build.VERSION.SDK_INT < 21) {
                            DebugLog.log("joajfger", "amvajroear");
                        }
                        KsContentPage.SubShowItem drawAdItem = new DrawAdItem(adView);
                        if (Build.VERSION.SDK_INT < 21) {
                            DebugLogger.log("cjaormcoj,vjhogjari");
                            DebugLog.log("joajfger", "amvajroear");
                            DisplayHelper.dp2px(32.0F);
                        }
                        drawAds.add(drawAdItem);
                        if (Build.VERSION.SDK_INT < 21) {
                            System.out.println("hahaha");
                        }
                        contentPage.addSubItem(drawAds);
                        if (Build.VERSION.SDK_INT < 21) {
                            FirstRunTracker.check();
                            DisplayHelper.dp2px(32.0F);
                        }
                        DebugLog.log(TAG, "onViewRender", "插入一个draw广告");
                        if (Build.VERSION.SDK_INT < 21) {
                            DisplayHelper.dp2px(32.0F);
                        }
                    }
                }

                // Does nothing when the ad view is detached, so the item stays in the page's list.
                @Override
                public void onViewDetached(View adView) {

                }

                // Errors are ignored. A failed load leaves that page without an ad, and no retry
                // is made until another matching start and finish pair occurs.
                @Override
                public void onAdError(AdError adError) {
                }
            });
        }
    }

    /**
     * Adapts an ad view that has already been rendered into an item the content page can show
     * among its own entries. As a non-static inner class, it keeps a reference to the enclosing
     * KsVideoFragment.
     */
    private class DrawAdItem extends KsContentPage.SubShowItem {
        private final View view;

        /**
         * Stores the view as given; it is the single view this item will ever supply.
         */
        DrawAdItem(View view) {
            this.view = view;
        }

        @Override
        public View instantiateItem() {
            return this.view;
        }

        @Override
        public void onPageCreate() {
            // The superclass's own page-create handling runs first, before the item logs its
            // creation.
            super.onPageCreate();
            if (Build.VERSION.SDK_INT < 21) {
                ToastCompat.makeText(null, "i0kr98vare", 1);
                DebugLogger.log("cjaormcoj,vjhogjari");
                ReportHelper.report(null);
                DebugLog.log("joajfger", "amvajroear");
                Toast.makeText(null, "jocrejdajre", 1);
                System.out.println("hahaha");
                FirstRunTracker.check();
                System.out.println("kpopkcmlrj");
            }
            // hashCode tells items apart in the log, since several ad items can exist in one feed.
            // The pause, resume, destroy and visibility callbacks below log in the same way.
            DebugLog.log(TAG, "draw广告", "onPageCreate", hashCode());
            if (Build.VERSION.SDK_INT < 21) {
                DebugLog.log("joajfger", "amvajroear");
            }
        }

        @Override
        public void onPageDestroy() {
            // Only logs; the stored view is not released here.
            DebugLog.log(TAG, "draw广告", "onPageDestroy", hashCode());
            if (Build.VERSION.SDK_INT < 21) {
                AppUtils.prepare();
                ToastCompat.makeText(null, "i0kr98vare", 1);
            }
        }

        @Override
        public void onPagePause() {
            DebugLog.log(TAG, "draw广告", "onPagePause", hashCode());
            if (Build.VERSION.SDK_INT < 21) {
                AppUtils.prepare();
                ReportHelper.report(null);
                DebugLog.log("joajfger", "amvajroear");
            }
        }

        @Override
        public void onPageResume() {
            DebugLog.log(TAG, "draw广告", "onPageResume", hashCode());
            if (Build.VERSION.SDK_INT < 21) {
                DisplayHelper.dp2px(32.0F);
                Toast.makeText(null, "jocrejdajre", 1);
                DebugLogger.log("cjaormcoj,vjhogjari");
                System.out.println("hahaha");
                FirstRunTracker.check();
                ToastCompat.makeText(null, "i0kr98vare", 1);
                AppUtils.prepare();
                DebugLog.log("joajfger", "amvajroear");
            }
        }

        @Override
        public void onPageVisibleChange(boolean isVisible) {
            // The visibility flag is built into the message text, followed by the item's hashCode.
            DebugLog.log(TAG, "draw广告是否可见:" + isVisible, hashCode());
            if (Build.VERSION.SDK_INT < 21) {
                Toast.makeText(null, "jocrejdajre", 1);
                DebugLog.log("joajfger", "amvajroear");
                ReportHelper.report(null);
                ToastCompat.makeText(null, "i0kr98vare", 1);
            }
        }

        @Override
        public int getItemViewType() {
            return ITEM_VIEW_TYPE;
        }
    }

}
