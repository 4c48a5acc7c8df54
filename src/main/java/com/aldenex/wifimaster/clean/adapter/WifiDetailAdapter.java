/*
 * Shows a list of WifiItem.Arg name/value rows followed by one extra row that holds a native ad.
 * getItemViewType marks the position just past the data as the ad row, onCreateViewHolder inflates
 * a different layout for it, and onBindViewHolder dispatches on the holder's class. Binding the ad
 * row starts an ad request through AdLoader; on success the loaded ad is kept in adLoader and
 * shown against the Context, and when the ad's view is ready it is placed into the row's ad
 * container.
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

import com.lib.common.base.adapter.BaseViewHolder;
import com.lib.common.utils.DebugLog;
import com.lib.common.utils.ScreenUtils;
import com.to.base.common.AppUtils;
import com.to.base.common.DebugLogger;
import com.to.base.common.DisplayHelper;
import com.to.wifimanager.WifiItem;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.constant.AdScene;
import com.aldenex.wifimaster.ad.interstitial.SceneAdLoader;
import com.aldenex.wifimaster.function.statistic.AppSaPage;

import java.util.List;

import me.drakeet.support.toast.ToastCompat;
import sdk.core.ad.AdError;
import sdk.core.ad.AdInfo;
import sdk.core.ad.AdLoader;
import sdk.core.ad.AdRequest;
import sdk.core.ad.result.LoadedAd;
import sdk.core.base.config.AdSwitch;
import app.sdk.core.report.ReportHelper;
import app.sdk.core.FirstRunTracker;

public class WifiDetailAdapter extends RecyclerView.Adapter {

    public static final int VIEW_TYPE_ITEM = 0;
    /**
     * Any value other than VIEW_TYPE_ITEM would work; it only has to differ so onCreateViewHolder
     * can tell the two row kinds apart.
     */
    public static final int VIEW_TYPE_AD = -1;
    private final Context context;
    /**
     * Held by reference, not copied, so the caller's later changes to the list change what is
     * shown.
     */
    private List<WifiItem.Arg> items;

    /**
     * Holds the most recently loaded ad; each successful load replaces it, and it stays null until
     * the first one.
     */
    public LoadedAd adLoader;


    public WifiDetailAdapter(Context context, List<WifiItem.Arg> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * With 3 args the count is 4: positions 0 to 2 are data rows and position 3 is the ad; an
     * empty list still yields 1, the ad row alone.
     */
    @Override
    public int getItemCount() {

        // one extra row for the trailing ad
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {

        // Only the last position, which equals items.size(), is the ad, so items.get is never
        // reached with an out-of-range index.
        return position >= items.size() ? VIEW_TYPE_AD : VIEW_TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Dispatches on the holder's class rather than on position; a holder that is neither type
        // is left unbound.
        if (holder instanceof AdViewHolder) {
            ((AdViewHolder) holder).loadAd();
        } else if (holder instanceof BaseViewHolder) {
            bindItem((BaseViewHolder) holder, items.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (VIEW_TYPE_AD == viewType) {
            // Inflated with attachToRoot false, leaving attachment of the view to RecyclerView.
            View view = LayoutInflater.from(context).inflate(R.layout.item_deep_clean_ad, parent, false);
            return new AdViewHolder(view);
        }

        return BaseViewHolder.createViewHolder(context, parent, R.layout.item_wifi_detail);
    }

    public void bindItem(BaseViewHolder holder, WifiItem.Arg item) {

        holder.setText(R.id.tv_args_name, item.name);
        holder.setText(R.id.tv_args_value, item.value);
    }

    class AdViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ad_layout)
        ViewGroup mAdLayout;
        /**
         * Per-holder flag set before a request and cleared in onAdLoaded and onAdFailed; it blocks
         * new requests until one of those callbacks runs.
         */
        boolean adLoading;

        public AdViewHolder(@NonNull View itemView) {

            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void loadAd() {

            // Returns early when ads are switched off or this holder's request is still pending,
            // so rebinding the ad row during a load does not start a second request.
            if (!AdSwitch.isEnabled() || adLoading) {
                return;
            }
            adLoading = true;
            String adName = AppSaPage.WIFI_DETAIL.getPageTitle();
            // The requested width is the screen width minus 32dp, in rounded dp; for example, a
            // 1080px screen at density 3 gives 1080 minus 96 = 984px, which is 328dp.
            AdRequest adRequest = new AdRequest.AdRequestBuilder()
                    .setSceneId(AdScene.NATIVE_INTERNAL.getAdSceneId())
                    .setSceneDesc(AdScene.NATIVE_INTERNAL.getAdSceneDesc())
                    .setSize(ScreenUtils.pxToDpRounded(ScreenUtils.screenWidth - ScreenUtils.dpToPx(32.0F)), 0)
                    .setStyle(7)
                    .setSource("主动打开")
                    .setPageTitle(adName)
                    .build();

            // The same scene, source label and page title given to the request are passed to
            // SceneAdLoader, whose overrides below receive the results.
            AdLoader.getInstance().loadAd(context,
                    adRequest,
                    new SceneAdLoader(AdScene.NATIVE_INTERNAL,
                            "主动打开",
                            adName) {

                        @Override
                        public void onAdLoaded(LoadedAd adInfo, AdInfo adRemover, boolean isCache) {
                            adLoading = false;
                            if (Build.VERSION.SDK_INT < 21) {
                                AppUtils.checkState();
                                DebugLogger.log("cjaormcoj,vjhogjari");
                                DisplayHelper.dp2px(32.0F);
                                FirstRunTracker.track();
                            }
                            // The ad is stored, then shown using the adapter's Context cast to
                            // Activity, so the adapter must be created with an Activity or this
                            // cast throws ClassCastException.
                            adLoader = adInfo;
                            if (Build.VERSION.SDK_INT < 21) {
                                ToastCompat.makeText(null, "i0kr98vare", 1);
                                System.out.println("kpopkcmlrj");
                            }
                            adLoader.show((Activity) context);
                            if (Build.VERSION.SDK_INT < 21) {
                                AppUtils.checkState();
                            }
                        }

                        @Override
                        public void onAdFailed(AdError ad) {
                            adLoading = false;
                            if (Build.VERSION.SDK_INT < 21) {
                                FirstRunTracker.track();
                                DebugLogger.log("cjaormcoj,vjhogjari");
                                DebugLog.log("joajfger", "amvajroear");
                                AppUtils.checkState();
                            }
                        }

                        @Override
                        public void onAdViewReady(View adView) {
                            // The superclass handling runs first; the view is added to this row
                            // only after that.
                            super.onAdViewReady(adView);
                            if (Build.VERSION.SDK_INT < 21) {
                                System.out.println("hahaha");
                                DebugLog.log("joajfger", "amvajroear");
                                ToastCompat.makeText(null, "i0kr98vare", 1);
                            }
                            // mAdLayout is null once the binding has been cleared, so a late
                            // callback after unbind adds nothing; removeAllViews first keeps
                            // repeated callbacks from stacking several ad views in one container.
                            if (mAdLayout != null) {
                                mAdLayout.removeAllViews();
                                if (Build.VERSION.SDK_INT < 21) {
                                    DebugLogger.log("cjaormcoj,vjhogjari");
                                    DisplayHelper.dp2px(32.0F);
                                    Toast.makeText(null, "jocrejdajre", 1);
                                }
                                mAdLayout.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                if (Build.VERSION.SDK_INT < 21) {
                                    System.out.println("hahaha");
                                    DisplayHelper.dp2px(32.0F);
                                    ReportHelper.report(null);
                                    Toast.makeText(null, "jocrejdajre", 1);
                                    DebugLog.log("joajfger", "amvajroear");
                                    System.out.println("kpopkcmlrj");
                                }
                                // The row is made visible only after an ad view has actually been
                                // added to the container.
                                itemView.setVisibility(View.VISIBLE);
                                if (Build.VERSION.SDK_INT < 21) {
                                    FirstRunTracker.track();
                                }
                            }
                        }

                        // Closing the ad leaves the ad view and the row as they are.
                        @Override
                        public void onAdClosed(View clickView) {
                        }
                    });
        }
    }
}
