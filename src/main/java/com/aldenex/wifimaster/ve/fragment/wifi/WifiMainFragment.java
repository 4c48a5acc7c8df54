/*
 * Runs the Wi-Fi tab screen. It watches the activity-scoped WifiViewModel's connected Wi-Fi to set
 * the header subtitle and to show or hide a floating Lottie ad button, and pull-to-refresh asks
 * the child Wi-Fi list fragment to request location permission. A video ad is preloaded in
 * onViewCreated. Tapping the button sets pendingAdShow, so the ad is shown when it is ready or as
 * soon as its load finishes. The load callbacks, the click handler and refreshLottieAds all read
 * and write the shared fields loadedAd, adLoading, pendingAdShow and adState.
 */
package com.aldenex.wifimaster.ve.fragment.wifi;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.jaeger.library.StatusBarUtil;
import com.lib.common.base.BaseFragment;
import com.lib.common.events.EventBusHelper;
import com.lib.common.utils.ScreenUtils;
import com.lib.common.utils.StatusBarHelper;
import com.lib.common.utils.ThrottleGate;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.to.wifimanager.WifiItem;
import com.aldenex.wifimaster.ad.render.show.AdDisplay;
import com.aldenex.wifimaster.ad.render.show.AdLoader;
import com.aldenex.wifimaster.ad.render.show.AdShowCallback;
import com.aldenex.wifimaster.ad.render.show.VideoAdLoader;
import com.aldenex.wifimaster.antirub.viewmodel.WifiViewModel;
import com.aldenex.wifimaster.module.event.AllPermissionAllowEvent;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.constant.AdScene;
import com.aldenex.wifimaster.function.free.SystemSettingsHelper;
import com.aldenex.wifimaster.function.statistic.AppSaPage;
import com.aldenex.wifimaster.function.statistic.StatisticReporter;
import com.aldenex.wifimaster.ve.ay.PermissionActivity;
import com.aldenex.wifimaster.ve.ay.SettingsActivity2;

import adsdk.core.ad.AdAdapter;
import adsdk.core.ad.AdMedia;
import adsdk.core.ad.AdRequest;
import adsdk.core.config.remote.RemoteSwitch;
import app.analytics.EventBuilder;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WifiMainFragment extends BaseFragment {

    @BindView(R.id.iv_app_name)
    ImageView mIvAppName;
    @BindView(R.id.iv_setting)
    ImageView mIvSetting;
    @BindView(R.id.iv_permissions)
    ImageView mIvPermissions;
    @BindView(R.id.tv_app_subtitle)
    TextView mTvAppSubtitle;
    @BindView(R.id.fragment_wifi_list)
    ViewGroup mWifiListFragment;
    @BindView(R.id.fragment_wifi_extra_functions)
    ViewGroup mExtraFunctionsFragment;
    @BindView(R.id.lottie_ads)
    LottieAnimationView mLottieAds;

    private SmartRefreshLayout refreshLayout;

    private AdLoader adLoader;

    /**
     * Set by the loader's show callback and cleared on dismiss, so a tap after dismissal starts a
     * new load instead of reusing the finished ad.
     */
    private AdDisplay loadedAd;
    private boolean adLoading;
    /**
     * Set by a tap on the ad button. When an ad arrives while this is true, the show callback
     * displays it at once. It is cleared only on dismiss.
     */
    private boolean pendingAdShow;
    /**
     * Holds the latest connectedWifi value, which is null when no Wi-Fi is connected. The ad
     * button is shown only while this is non-null.
     */
    private WifiItem adState;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wifi_main;
    }

    /**
     * Either shows the ready ad or starts a load. The load's show callback calls back here when
     * pendingAdShow is set, so a tap that comes before the ad arrives still ends in a show.
     */
    private void showLoadedAd() {
        if (loadedAd != null) {
            loadedAd.show(getActivity());
        } else {
            loadAd();
        }
    }

    private void loadAd() {
        // adLoading stops a second load while one is in flight. It is cleared by the show,
        // onRendered and onShowFailed callbacks, and when the loader is released.
        if (!RemoteSwitch.isAdEnabled() || adLoading) {
            return;
        }
        adLoading = true;
        // The interaction video request carries the trigger text and page title. The reward video
        // request below carries only its scene. VideoAdLoader receives both.
        AdScene interactionVideoScene = AdScene.INTERACTION_VIDEO_INTERNAL;
        AdRequest interactionVideoRequest = new AdRequest.AdRequestBuilder()
                .setAdSceneDesc(interactionVideoScene.getAdSceneDesc())
                .setAdSceneId(interactionVideoScene.getAdSceneId())
                .setTrigger("主动打开")
                .setPageTitle(AppSaPage.WIFI_TAB.getPageTitle())
                .build();
        AdRequest rewardVideoRequest = new AdRequest.AdRequestBuilder()
                .setAdSceneDesc(AdScene.REWARD_VIDEO_INTERNAL.getAdSceneDesc())
                .setAdSceneId(AdScene.REWARD_VIDEO_INTERNAL.getAdSceneId())
                .build();
        // A new loader is created for each load. onDestroyView releases only the one created most
        // recently.
        adLoader = VideoAdLoader.newInstance();
        adLoader.loadAd(getActivity(), interactionVideoRequest, rewardVideoRequest, new AdShowCallback() {
            @Override
            public void show(AdDisplay adDisplay, AdAdapter adInfo) {
                loadedAd = adDisplay;
                adLoading = false;
                // The ad has loaded. If the user already tapped, show it now instead of waiting
                // for another tap.
                if (pendingAdShow) {
                    showLoadedAd();
                }
            }

            @Override
            public void onRendered(AdMedia mediaView, AdAdapter adInfo) {
                super.onRendered(mediaView, adInfo);
                adLoading = false;
            }

            @Override
            public void onDismiss(AdAdapter adInfo) {
                // Both are reset so that the next tap goes through loadAd.
                pendingAdShow = false;
                loadedAd = null;
            }

            @Override
            public void onShowFailed(AdAdapter adInfo) {
                adLoading = false;
                // Passing true forces the icon to swap colour, so a failed show changes the
                // button's animation.
                refreshLottieAds(true);
            }
        });
    }

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);
        EventBusHelper.register(this);

        // 沉浸式的问题
        StatusBarUtil.setTranslucentForImageViewInFragment(getActivity(), 0, mIvAppName);
        StatusBarHelper.fitStatusBar(getActivity(), mIvSetting);

        // WiFi 状态
        new ViewModelProvider(getActivity()).get(WifiViewModel.class).connectedWifi.observe(getViewLifecycleOwner(), new Observer<WifiItem>() {
            @Override
            public void onChanged(WifiItem wifiItem) {
                // The observer is bound to the view lifecycle, so it stops once the view is
                // destroyed.
                adState = wifiItem;
                mTvAppSubtitle.setText(wifiItem == null ? R.string.wifi_head_subtitle_2 : R.string.wifi_head_subtitle_1);
                // Passing false keeps an animation that is already playing and starts one only if
                // no asset folder is set yet.
                refreshLottieAds(false);
            }
        });

        // The root view may be the refresh layout itself. Otherwise it is looked up by id inside
        // the view.
        if (view instanceof SmartRefreshLayout) {
            refreshLayout = (SmartRefreshLayout) view;
        } else {
            refreshLayout = view.findViewById(R.id.refresh_layout);
        }
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                WifiListFragment fragment = (WifiListFragment) getChildFragmentManager().findFragmentById(R.id.fragment_wifi_list);
                if (fragment != null) {
                    fragment.requestLocationPermission();
                }
                // The refresh header closes after 800 ms whether or not the permission request has
                // finished.
                WifiMainFragment.this.refreshLayout.finishRefresh(800);
            }
        });

        boolean enableExtraFunctions = RemoteSwitch.isExtraFunctionsEnabled();
        mExtraFunctionsFragment.setVisibility(enableExtraFunctions ? View.VISIBLE : View.GONE);
        // The 112 dp bottom margin on the list is applied only when the extra functions panel is
        // enabled and its parent is a RelativeLayout.
        if (enableExtraFunctions && mExtraFunctionsFragment.getParent() instanceof RelativeLayout) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mWifiListFragment.getLayoutParams();
            layoutParams.bottomMargin = ScreenUtils.dpToPx(112.0F);
            mWifiListFragment.setLayoutParams(layoutParams);
        }

        // INVISIBLE keeps the icon's space in the layout, while VISIBLE flags that
        // SystemSettingsHelper reports unsupported.
        mIvPermissions.setVisibility(SystemSettingsHelper.isUnsupported(getContext()) ? View.VISIBLE : View.INVISIBLE);
        // This must come after the visibility is set, because the shake starts only if the icon is
        // visible at this moment.
        shakePermissionIcon();
        loadAd();
        refreshLottieAds(true);
    }

    @OnClick({R.id.lottie_ads})
    public void clickAds() {
        // Repeated taps within the throttle window are dropped before any ad state changes.
        if (!ThrottleGate.getInstance().allow()) {
            return;
        }
        pendingAdShow = true;
        showLoadedAd();
        EventBuilder.create("click_suspension_ad").send();
    }

    /**
     * Toggles the floating ad icon between the green and blue Lottie sets. When requireChange is
     * false and a folder is already set, the current animation is kept. Example: the first call
     * from onViewCreated finds an empty folder and picks green. A later onShowFailed call with
     * true sees green and switches to blue.
     */
    private void refreshLottieAds(boolean requireChange) {
        if (mLottieAds == null) {
            return;
        }
        // The button hides when ads are switched off remotely or when no Wi-Fi is connected.
        if (RemoteSwitch.isAdEnabled() && adState != null) {
            mLottieAds.setVisibility(View.VISIBLE);
            if (!requireChange && !TextUtils.isEmpty(mLottieAds.getImageAssetsFolder())) {
                return;
            }
            mLottieAds.cancelAnimation();
            if ("lottie/icon_ads_green/images".equals(mLottieAds.getImageAssetsFolder())) {
                mLottieAds.setAnimation("lottie/icon_ads_blue/data.json");
                mLottieAds.setImageAssetsFolder("lottie/icon_ads_blue/images");
            } else {
                mLottieAds.setAnimation("lottie/icon_ads_green/data.json");
                mLottieAds.setImageAssetsFolder("lottie/icon_ads_green/images");
            }
            mLottieAds.playAnimation();
            EventBuilder.create("show_suspension_ad").send();
            return;
        }
        mLottieAds.setVisibility(View.GONE);
    }

    @OnClick(R.id.iv_permissions)
    public void gotoPermissions() {
        PermissionActivity.startSelf(getActivity());
        EventBuilder.create("click_main_permission_guide").send();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAllPermissionAllow(AllPermissionAllowEvent event) {
        // This re-checks the icon's visibility after the permission event but does not start or
        // stop the shake animation.
        mIvPermissions.setVisibility(SystemSettingsHelper.isUnsupported(getContext()) ? View.VISIBLE : View.INVISIBLE);
    }

    private void shakePermissionIcon() {
        if (mIvPermissions.getVisibility() == View.VISIBLE) {
            // The rotation keyframes swing ±15 degrees three times and then rest at 0 for the
            // final step of each 1200 ms cycle. The cycle repeats without end.
            ObjectAnimator oa = ObjectAnimator.ofFloat(mIvPermissions, "rotation", 0, 15, -15, 15, -15, 15, 0, 0);
            oa.setDuration(1200);
            oa.setInterpolator(new AccelerateDecelerateInterpolator());
            oa.setRepeatCount(ValueAnimator.INFINITE);
            oa.start();
        }
    }

    @OnClick(R.id.iv_setting)
    public void gotoSettings() {
        SettingsActivity2.startSelf(getActivity());
        StatisticReporter.reportElementClick(AppSaPage.WIFI_TAB, "点击设置");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (adLoader != null) {
            adLoader.releaseLoader();
        }
        // The flag is reset so that a recreated view can start a new load in onViewCreated.
        adLoading = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        StatisticReporter.reportPageExposure(AppSaPage.WIFI_TAB);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the register call in onViewCreated. Unregistering here in onDestroy
        // keeps onAllPermissionAllow subscribed after the view is destroyed.
        EventBusHelper.unregister(this);
    }
}
