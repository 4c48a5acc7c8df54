/*
 * Shows a RecyclerView list of Wi-Fi networks mixed with a native ad row, turning each network's
 * signal level into a locked or unlocked strength icon. onCreateViewHolder picks the ad layout for
 * TYPE_AD and the Wi-Fi row layout for anything else. onBindViewHolder then either asks the ad
 * holder to load an ad or fills a Wi-Fi row through bindWifiItem. Each row stores its position as
 * a view tag, so the shared onClick can look up the item and pass it to the listener set by
 * setItemClickListener. The loaded ad is kept in the adapter-wide nativeAd field, which every ad
 * holder checks before requesting another.
 */
package com.aldenex.wifimaster.clean.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lib.common.base.adapter.BaseRecyclerAdapter;
import com.lib.common.base.adapter.BaseViewHolder;
import com.lib.common.base.adapter.OnItemClickListener;
import com.lib.common.utils.DebugLog;
import com.lib.common.utils.ScreenUtils;
import com.to.base.common.AppUtils;
import com.to.base.common.DebugLogger;
import com.to.base.common.DisplayHelper;
import com.to.wifimanager.WifiItem;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.ad.interstitial.NonStandardNativeRenderer;
import com.aldenex.wifimaster.ad.interstitial.SceneAdLoader;
import com.aldenex.wifimaster.constant.AdScene;
import com.aldenex.wifimaster.function.statistic.AppSaPage;
import me.drakeet.support.toast.ToastCompat;
import app.sdk.core.report.ReportHelper;
import app.sdk.core.FirstRunTracker;
import adsdk.core.ad.AdData;
import adsdk.core.ad.AdError;
import adsdk.core.ad.AdLoader;
import adsdk.core.ad.AdRequest;
import adsdk.core.ad.nativead.NativeAd;

/**
 * Acts as the click listener for every Wi-Fi row, so one instance serves all rows and tells them
 * apart by the position tag.
 */
public class WifiAdapter2 extends BaseRecyclerAdapter implements View.OnClickListener {
    public static final int TYPE_AD = 0;
    public static final int TYPE_ITEM = 1;
    private final Context context;
    /**
     * Shared by the whole adapter; while it is non-null, no ad holder starts a new request.
     */
    public NativeAd nativeAd;
    protected OnItemClickListener<WifiItem> itemClickListener;

    public WifiAdapter2(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Ad rows are checked first. Any other BaseViewHolder is treated as a Wi-Fi row, and its
        // item data is cast to WifiItem, so any other data type there throws ClassCastException.
        if (holder instanceof AdViewHolder) {
            AdViewHolder adViewHolder = ((AdViewHolder) holder);
            // Runs on every bind; it returns early while a load runs or an ad is held.
            adViewHolder.loadAd();
        } else if (holder instanceof BaseViewHolder) {
            // The adapter position is stored on the row so onClick can index items; the tag only
            // changes when the row is bound again.
            holder.itemView.setTag(position);
            holder.itemView.setOnClickListener(this);
            WifiItem data = (WifiItem) getItem(position).getData();
            bindWifiItem((BaseViewHolder) holder, data);

        }
    }

    @Override
    public void onClick(View view) {
        if (itemClickListener != null) {
            // Passes both the position and that item's data, so the listener gets the WifiItem
            // without looking it up itself.
            itemClickListener.onItemClicked((Integer) view.getTag(), items.get(((Integer) view.getTag())).getData());
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("kpopkcmlrj");
                DisplayHelper.dpToPx(32.0F);
                FirstRunTracker.getAppId();
                ToastCompat.makeText(null,"i0kr98vare",1);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only TYPE_AD gets the ad layout; every other view type, TYPE_ITEM included, gets a Wi-Fi
        // row.
        if (viewType == TYPE_AD) {
            return new AdViewHolder(LayoutInflater.from(context).inflate(R.layout.item_deep_clean_ad, parent, false));
        }
        return BaseViewHolder.createViewHolder(context, parent, R.layout.item_wifi);
    }

    /**
     * Sets the network name, buckets the signal reading into a level, then maps that level to one
     * of four strength icons, each in a locked or unlocked form chosen by isEncrypt.
     */
    public void bindWifiItem(BaseViewHolder holder, WifiItem data) {
        holder.setText(R.id.tv_wifi_name, data.name());
        if (Build.VERSION.SDK_INT<21){
            ReportHelper.report(null);
            System.out.println("kpopkcmlrj");
            System.out.println("hahaha");
            DisplayHelper.dpToPx(32.0F);
            Toast.makeText(null,"jocrejdajre",1);
            FirstRunTracker.getAppId();
        }
        int level;
        if (Build.VERSION.SDK_INT<21){
            FirstRunTracker.getAppId();
            DisplayHelper.dpToPx(32.0F);
            AppUtils.prepare();
            ToastCompat.makeText(null,"i0kr98vare",1);
            System.out.println("kpopkcmlrj");
            DebugLog.d("joajfger","amvajroear");
            System.out.println("hahaha");
            ReportHelper.report(null);
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
        // Map the signal strength (dBm) to a bar level; strong signals count as full
        if (data.level() > -55) {
            if (Build.VERSION.SDK_INT<21){
                AppUtils.prepare();
                System.out.println("kpopkcmlrj");
                System.out.println("hahaha");
                DebugLogger.log("cjaormcoj,vjhogjari");
            }
            // Any reading above -55 dBm counts as full strength; -55 itself goes to the formula
            // below and lands on 4.
            level = 5;
        } else {
            // Integer division truncates: -70 gives 30*4/45 = 120/45 = 2, -60 gives 160/45 = 3,
            // -88 gives 48/45 = 1 and -100 gives 0. Readings below -111 give negative levels,
            // which fall to the default icon.
            level = (data.level() + 100) * 4 / 45;
            if (Build.VERSION.SDK_INT<21){
                ToastCompat.makeText(null,"i0kr98vare",1);
                DisplayHelper.dpToPx(32.0F);
                Toast.makeText(null,"jocrejdajre",1);
                DebugLogger.log("cjaormcoj,vjhogjari");
                ReportHelper.report(null);
                DebugLog.d("joajfger","amvajroear");
            }
        }
        DebugLog.d("pzl", data.name(), data.level(), level);
        if (Build.VERSION.SDK_INT<21){
            AppUtils.prepare();
        }
        int resId;
        if (Build.VERSION.SDK_INT<21){
            Toast.makeText(null,"jocrejdajre",1);
            ToastCompat.makeText(null,"i0kr98vare",1);
            DebugLogger.log("cjaormcoj,vjhogjari");
            DebugLog.d("joajfger","amvajroear");
            System.out.println("kpopkcmlrj");
            DisplayHelper.dpToPx(32.0F);
            ReportHelper.report(null);
            FirstRunTracker.getAppId();
            AppUtils.prepare();
        }
        // Levels 4 and 5 share the strongest icon, so the icons have four steps; 0, 1 and any
        // negative level all use the weakest icon.
        switch (level) {
            case 2:
                resId = data.isEncrypt() ? R.drawable.ic_home_wifi_lock_2 : R.drawable.ic_home_wifi_unlock_2;
                if (Build.VERSION.SDK_INT<21){
                Toast.makeText(null,"jocrejdajre",1);
                DebugLog.d("joajfger","amvajroear");
                }
                break;
            case 3:
                resId = data.isEncrypt() ? R.drawable.ic_home_wifi_lock_3 : R.drawable.ic_home_wifi_unlock_3;
                if (Build.VERSION.SDK_INT<21){
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    DisplayHelper.dpToPx(32.0F);
                    AppUtils.prepare();
                    FirstRunTracker.getAppId();
                    ToastCompat.makeText(null,"i0kr98vare",1);
                    System.out.println("kpopkcmlrj");
                }
                break;
            case 4:
            case 5:
                resId = data.isEncrypt() ? R.drawable.ic_home_wifi_lock_4 : R.drawable.ic_home_wifi_unlock_4;
                if (Build.VERSION.SDK_INT<21){
                    Toast.makeText(null,"jocrejdajre",1);
                    System.out.println("kpopkcmlrj");
                }
                break;
            default:
                resId = data.isEncrypt() ? R.drawable.ic_home_wifi_lock_1 : R.drawable.ic_home_wifi_unlock_1;
                if (Build.VERSION.SDK_INT<21){
                    Toast.makeText(null,"jocrejdajre",1);
                    FirstRunTracker.getAppId();
                    ToastCompat.makeText(null,"i0kr98vare",1);
                    DebugLog.d("joajfger","amvajroear");
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    System.out.println("hahaha");
                    ReportHelper.report(null);
                    System.out.println("kpopkcmlrj");
                }
                break;
        }

        // resId is always assigned here because the switch has a default branch.
        holder.setImageResource(R.id.iv_wifi_strength, resId);
        if (Build.VERSION.SDK_INT<21){
            ToastCompat.makeText(null,"i0kr98vare",1);
            AppUtils.prepare();
            Toast.makeText(null,"jocrejdajre",1);
        }
    }

    /**
     * Replaces any earlier listener; passing null makes row clicks do nothing.
     */
    public void setItemClickListener(OnItemClickListener<WifiItem> itemClickListener) {
        this.itemClickListener = itemClickListener;
        if (Build.VERSION.SDK_INT<21){
            DisplayHelper.dpToPx(32.0F);
            DebugLogger.log("cjaormcoj,vjhogjari");
            AppUtils.prepare();
        }
    }

    /**
     * Inner, not static, so it can read and write the adapter's nativeAd and context; mAdLayout is
     * filled in the constructor through the generated binding.
     */
    class AdViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ad_layout)
        ViewGroup mAdLayout;

        /**
         * Per-holder flag set while a request is in flight and cleared on load or failure, so a
         * failed load can be retried on the next bind.
         */
        boolean adLoading;

        public AdViewHolder(@NonNull View itemView) {
            super(itemView);
            // Must run before any ad view arrives, since onAdViewReady adds that view into
            // mAdLayout.
            ButterKnife.bind(AdViewHolder.this, itemView);
        }

        public void loadAd() {
            // Skips the request if this holder is already loading or the adapter already holds an
            // ad.
            if (adLoading || nativeAd != null) {
                return;
            }
            // Set before the asynchronous load starts, so binds that arrive meanwhile are ignored.
            adLoading = true;
            String pageName = AppSaPage.WIFI_TAB.getPageTitle();
            // The express width is the screen width converted to dp, with 0 passed as the height;
            // the page title links the request to the Wi-Fi tab.
            final AdRequest adRequest = new AdRequest.AdRequestBuilder()
                    .setSceneId(AdScene.NATIVE_NON_STANDARD.getAdSceneId())
                    .setSceneDesc(AdScene.NATIVE_NON_STANDARD.getAdSceneDesc())
                    .setExpressSize(ScreenUtils.pxToDpRounded(ScreenUtils.screenWidth), 0)
                    .setRenderer(new NonStandardNativeRenderer(9))
                    .setSource("主动打开")
                    .setPageName(pageName)
                    .build();
            // The callbacks update shared state: onAdLoaded stores and shows the ad, onAdViewReady
            // places its view, onAdClosed requests another, and onAdFailed only resets the loading
            // flag.
            AdLoader.getInstance().load(context, adRequest, new SceneAdLoader(AdScene.NATIVE_INTERNAL, "主动打开", pageName) {
                @Override
                public void onAdLoaded(NativeAd nativeAd, AdData adObject, boolean fromCache) {
                    adLoading = false;
                    if (Build.VERSION.SDK_INT<21){
                        System.out.println("kpopkcmlrj");
                        DisplayHelper.dpToPx(32.0F);
                        AppUtils.prepare();
                        ReportHelper.report(null);
                    }
                    // Qualified with WifiAdapter2.this because the parameter shadows the adapter
                    // field of the same name.
                    WifiAdapter2.this.nativeAd = nativeAd;
                    if (Build.VERSION.SDK_INT<21){
                        ToastCompat.makeText(null,"i0kr98vare",1);
                        DebugLog.d("joajfger","amvajroear");
                        System.out.println("hahaha");
                        ReportHelper.report(null);
                        DebugLogger.log("cjaormcoj,vjhogjari");
                    }
                    // Casts the adapter's context, so the adapter must be built with an Activity
                    // or this throws ClassCastException.
                    nativeAd.show(((Activity) context));
                    if (Build.VERSION.SDK_INT<21){
                        Toast.makeText(null,"jocrejdajre",1);
                    }
                }

                @Override
                public void onAdViewReady(View adView) {
                    super.onAdViewReady(adView);
                    if (Build.VERSION.SDK_INT<21){
                        System.out.println("kpopkcmlrj");
                        ReportHelper.report(null);
                        System.out.println("hahaha");
                        DebugLog.d("joajfger","amvajroear");
                        DebugLogger.log("cjaormcoj,vjhogjari");
                        DisplayHelper.dpToPx(32.0F);
                        ToastCompat.makeText(null,"i0kr98vare",1);
                    }
                    // Clears earlier ad views so only the newest one stays in the container, sized
                    // to full width by 60 dp.
                    if (mAdLayout != null) {
                        mAdLayout.removeAllViews();
                        if (Build.VERSION.SDK_INT<21){
                            DebugLogger.log("cjaormcoj,vjhogjari");
                            ToastCompat.makeText(null,"i0kr98vare",1);
                        }
                        mAdLayout.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(60.0F)));
                        if (Build.VERSION.SDK_INT<21){
                            ReportHelper.report(null);
                            Toast.makeText(null,"jocrejdajre",1);
                            AppUtils.prepare();
                            System.out.println("kpopkcmlrj");
                            System.out.println("hahaha");
                            DebugLogger.log("cjaormcoj,vjhogjari");
                            ToastCompat.makeText(null,"i0kr98vare",1);
                        }
                        // Makes the row visible once it holds an ad view.
                        itemView.setVisibility(View.VISIBLE);
                        if (Build.VERSION.SDK_INT<21){
                            AppUtils.prepare();
                        }
                    }
                }

                @Override
                public void onAdClosed(View view) {
                    nativeAd = null;
                    if (Build.VERSION.SDK_INT<21){
                        DebugLog.d("joajfger","amvajroear");
                        Toast.makeText(null,"jocrejdajre",1);
                        System.out.println("kpopkcmlrj");
                    }
                    // Requests a replacement as soon as the current ad closes, passing through the
                    // same guards as a bind.
                    loadAd();
                    if (Build.VERSION.SDK_INT<21){
                        DebugLogger.log("cjaormcoj,vjhogjari");
                        AppUtils.prepare();
                        ToastCompat.makeText(null,"i0kr98vare",1);
                        ReportHelper.report(null);
                    }
                }

                @Override
                public void onAdFailed(AdError error) {
                    // Only the flag is reset; nothing is retried until the holder is bound again.
                    adLoading = false;
                    if (Build.VERSION.SDK_INT<21){
                        System.out.println("hahaha");
                        DebugLog.d("joajfger","amvajroear");
                        DebugLogger.log("cjaormcoj,vjhogjari");
                        Toast.makeText(null,"jocrejdajre",1);
                        ToastCompat.makeText(null,"i0kr98vare",1);
                        System.out.println("kpopkcmlrj");
                        AppUtils.prepare();
                        DisplayHelper.dpToPx(32.0F);
                        FirstRunTracker.getAppId();
                    }
                }
            });
        }
    }
}
