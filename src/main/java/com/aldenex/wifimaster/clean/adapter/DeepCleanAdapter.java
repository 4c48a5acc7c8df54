/*
 * Drives the deep-clean category list, whose rows come from the categories list of a
 * FileScanViewModel shared at activity scope. At most one ad row is added, and only when none is
 * already there. A normal row takes the category code stored as its item value and shows an icon,
 * an HTML title built from the category count, a subtitle and a formatted size, all read from the
 * view model. Tapping a normal row writes that code to the view model's pageIndex. The ad row
 * requests native ads when bound, keeps the loaded ad in the public nativeAd field, renders it,
 * and puts the ready view into its container. The ad item is added to the view model's own list,
 * so it outlives this adapter.
 */
package com.aldenex.wifimaster.clean.adapter;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lib.common.base.adapter.BaseRecyclerAdapter;
import com.lib.common.utils.DebugLog;
import com.lib.common.utils.FileSizeFormatter;
import com.lib.common.utils.ScreenUtils;
import com.to.base.common.AppUtils;
import com.to.base.common.DebugLogger;
import com.to.base.common.DisplayHelper;
import com.aldenex.wifimaster.ad.interstitial.SceneAdLoader;
import com.aldenex.wifimaster.antirub.viewmodel.FileScanViewModel;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.constant.AdScene;
import com.aldenex.wifimaster.function.statistic.AppSaPage;

import adsdk.core.ad.AdError;
import adsdk.core.ad.AdLoader;
import adsdk.core.ad.AdRequest;
import adsdk.core.ad.AdSource;
import adsdk.core.ad.nativead.NativeAd;
import adsdk.core.base.common.SdkHelper;
import adsdk.core.base.util.SdkChecker;
import me.drakeet.support.toast.ToastCompat;

/**
 * Item types double as view types: items of type TYPE_AD get an AdViewHolder and items of type
 * TYPE_NORMAL get a NormalViewHolder.
 */
public class DeepCleanAdapter extends BaseRecyclerAdapter {

    // 常量
    public static final int TYPE_AD = 1;
    /**
     * Only onCreateViewHolder tests for this constant; refreshItemByValue treats every item that
     * is not TYPE_AD as a normal row.
     */
    public static final int TYPE_NORMAL = 2;

    //Fragment
    private Fragment fragment;

    // Ad
    public NativeAd nativeAd;

    // ViewModel
    private FileScanViewModel viewModel;

    /**
     * 构造
     */
    public DeepCleanAdapter(Fragment fragment) {
        // The fragment supplies the inflation context and the string resources, and through its
        // activity the view-model scope and the ad load context.
        this.fragment = fragment;
        // Scoped to the activity rather than the fragment, so fragments of the same activity share
        // this view model and its categories list. requireActivity throws if the fragment is not
        // attached yet.
        this.viewModel = new ViewModelProvider(fragment.requireActivity()).get(FileScanViewModel.class);

        // 添加一个广告项
        boolean hasAd = false;
        // Scans the whole list; an ad item anywhere in it suppresses the add below.
        for (Item item : viewModel.categories) {
            if (item.getType() == TYPE_AD) hasAd = true;
        }
        // The new item has type TYPE_AD and value 2 and is appended to the end of the view model's
        // own list. A later adapter on the same activity finds it in the scan above and adds no
        // second one.
        if (!hasAd) viewModel.categories.add(BaseRecyclerAdapter.createItem(TYPE_AD, 2));

        // The adapter displays the ViewModel's categories list, which now includes the ad item
        // appended just above. An ad item already in that list is reused rather than appended again.
        this.setItems(viewModel.categories);
    }

    /// 外部方法

    // 更新item
    public void refreshItemByValue(int value) {
        // A null or empty list leaves nothing to refresh.
        if (this.items == null || this.items.isEmpty()) return;
        for (int i = 0; i < this.items.size(); i++) {
            Item item = this.items.get(i);
            // Ad rows are skipped, so a value that happens to equal the ad item's value never
            // rebinds the ad row and so never triggers another loadAd.
            if (item.getType() == TYPE_AD) continue;
            // The value is unboxed as an Integer, which throws for a normal item whose value is
            // null or of another type. Only the first match is refreshed. For example, with items
            // [normal 1, normal 5, ad] and value 5, index 1 is notified and the loop stops.
            if ((Integer) item.getValue() == value) {
                // Rebinding runs bindData again, which re-reads the count and size for that
                // category from the view model.
                this.notifyItemChanged(i);
                break;
            }
        }
    }

    /// RecyclerView.Adapter

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A viewType other than the two constants matches no case, so this null is what gets
        // returned.
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case TYPE_NORMAL:
                // Inflated with attachToRoot false: parent supplies the layout params, while
                // RecyclerView attaches the row itself.
                viewHolder = new NormalViewHolder(LayoutInflater.from(fragment.getContext()).inflate(R.layout.item_deep_clean_normal, parent, false));
                break;
            case TYPE_AD:
                viewHolder = new AdViewHolder(LayoutInflater.from(fragment.getContext()).inflate(R.layout.item_deep_clean_ad, parent, false));
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Dispatch is on the holder's class, not on the item; the ad row ignores the position
        // entirely.
        if (viewHolder instanceof AdViewHolder) {
            ((AdViewHolder) viewHolder).loadAd();
        }
        else if (viewHolder instanceof NormalViewHolder) {
            // The item value is the category code that bindData switches on; for example, value 3
            // selects the dc_apk title, subtitle and icon.
            int type = (Integer) items.get(position).getValue();
            ((NormalViewHolder) viewHolder).bindData(type);
        }
    }

    /// 公共方法

    // 刷新所有item
    public void refresh() {
        // Rebinds every row. Normal rows re-read their count and size, and the ad row calls loadAd
        // again unless an earlier request is still in flight.
        notifyDataSetChanged();
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
            SdkChecker.check();
            DebugLog.d("joajfger", "amvajroear");
            SdkHelper.handle(null);
            System.out.println("hahaha");
            DisplayHelper.dpToPx(32.0F);
        }
    }

    /// 内部的 ViewHolder

    // 普通项目的ViewHolder
    class NormalViewHolder extends RecyclerView.ViewHolder {

        /**
         * These fields are filled by the generated binding during ButterKnife.bind in the
         * constructor, and they are nulled again by its unbind.
         */
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_subtitle)
        TextView tvSubtitle;
        @BindView(R.id.tv_size)
        TextView tvSize;

        /**
         * Holds the category code from the last bindData, not the adapter position, and onClick
         * publishes it.
         */
        int position;

        public NormalViewHolder(@NonNull View itemView) {
            super(itemView);
            // Must run before bindData, which writes to the bound views.
            ButterKnife.bind(this, itemView);
        }

        /*
         * 绑定数据
         * @param position 分类类型
         */
        public void bindData(int position) {
            // Stored first, so a click on a recycled holder reports the code of the row it shows
            // now, not the one it showed before.
            this.position = position;
            if (Build.VERSION.SDK_INT < 21) {
                DebugLogger.log("cjaormcoj,vjhogjari");
                ToastCompat.makeText(null, "i0kr98vare", 1);
                SdkHelper.handle(null);
                SdkChecker.check();
                DebugLog.d("joajfger", "amvajroear");
                Toast.makeText(null, "jocrejdajre", 1);
                AppUtils.init();
            }
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("hahaha");
            }
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("hahaha");
                AppUtils.init();
                ToastCompat.makeText(null, "i0kr98vare", 1);
            }
            if (Build.VERSION.SDK_INT < 21) {
                DisplayHelper.dpToPx(32.0F);
                DebugLogger.log("cjaormcoj,vjhogjari");
                ToastCompat.makeText(null, "i0kr98vare", 1);
                System.out.println("hahaha");
                Toast.makeText(null, "jocrejdajre", 1);
                DebugLog.d("joajfger", "amvajroear");
            }

            // Read on every bind rather than cached, so a rebind shows the view model's current
            // value.
            long size = viewModel.getSelectedSizeOfType(position);
            if (Build.VERSION.SDK_INT < 21) {
                DebugLogger.log("cjaormcoj,vjhogjari");
                DebugLog.d("joajfger", "amvajroear");
                Toast.makeText(null, "jocrejdajre", 1);
                System.out.println("kpopkcmlrj");
                System.out.println("hahaha");
            }
            // This count is substituted into the title template of the chosen category.
            int count = viewModel.getCountOfType(position);
            if (Build.VERSION.SDK_INT < 21) {
                SdkHelper.handle(null);
            }

            // These defaults stay for any code other than 1, 3, 4 or 5. Icon 0 clears the image,
            // and the null title and subtitle show as empty text.
            int icon = 0;
            Spanned titleSpan = null;
            String subtitle = null;
            // Each handled code picks one title template, one subtitle and one icon; the case
            // order here has no effect.
            switch (position) {
                // 大文件
                case 1:
                    if (Build.VERSION.SDK_INT < 21) {
                        System.out.println("hahaha");
                        ToastCompat.makeText(null, "i0kr98vare", 1);
                        System.out.println("kpopkcmlrj");
                        DisplayHelper.dpToPx(32.0F);
                        DebugLogger.log("cjaormcoj,vjhogjari");
                        SdkChecker.check();
                        Toast.makeText(null, "jocrejdajre", 1);
                        AppUtils.init();
                        SdkHelper.handle(null);
                        DebugLog.d("joajfger", "amvajroear");
                    }
                    // The template is formatted with the count first and only then parsed as HTML,
                    // so markup in the resource can style the number. For example, count 12 is
                    // placed into the dc_large_file_title text before parsing.
                    titleSpan = Html.fromHtml(fragment.getString(R.string.dc_large_file_title, count));
                    if (Build.VERSION.SDK_INT < 21) {
                        DebugLogger.log("cjaormcoj,vjhogjari");
                        System.out.println("hahaha");
                        SdkChecker.check();
                        System.out.println("kpopkcmlrj");
                        AppUtils.init();
                        DebugLog.d("joajfger", "amvajroear");
                        Toast.makeText(null, "jocrejdajre", 1);
                        SdkHelper.handle(null);
                        ToastCompat.makeText(null, "i0kr98vare", 1);
                    }
                    subtitle = fragment.getString(R.string.dc_large_file_subtitle);
                    if (Build.VERSION.SDK_INT < 21) {
                        System.out.println("kpopkcmlrj");
                        SdkChecker.check();
                        SdkHelper.handle(null);
                    }
                    icon = R.drawable.ic_deepclean_list_bigfile;
                    break;
                // 重复
                case 5:
                    if (Build.VERSION.SDK_INT < 21) {
                        DebugLogger.log("cjaormcoj,vjhogjari");
                        SdkChecker.check();
                        SdkHelper.handle(null);
                        System.out.println("kpopkcmlrj");
                        ToastCompat.makeText(null, "i0kr98vare", 1);
                        Toast.makeText(null, "jocrejdajre", 1);
                        AppUtils.init();
                        DebugLog.d("joajfger", "amvajroear");
                        System.out.println("hahaha");
                        DisplayHelper.dpToPx(32.0F);
                    }
                    // Same pattern as the other cases: format with the count, then parse as HTML.
                    titleSpan = Html.fromHtml(fragment.getString(R.string.dc_repeat_title, count));
                    if (Build.VERSION.SDK_INT < 21) {
                        Toast.makeText(null, "jocrejdajre", 1);
                        DebugLog.d("joajfger", "amvajroear");
                        SdkChecker.check();
                        System.out.println("hahaha");
                        ToastCompat.makeText(null, "i0kr98vare", 1);
                        DebugLogger.log("cjaormcoj,vjhogjari");
                        DisplayHelper.dpToPx(32.0F);
                        SdkHelper.handle(null);
                    }
                    subtitle = fragment.getString(R.string.dc_repeat_subtitle);
                    if (Build.VERSION.SDK_INT < 21) {
                        SdkHelper.handle(null);
                    }
                    icon = R.drawable.ic_deepclean_list_repeated;
                    break;
                // 无用安装包
                case 3:
                    if (Build.VERSION.SDK_INT < 21) {
                        Toast.makeText(null, "jocrejdajre", 1);
                        SdkHelper.handle(null);
                        DebugLogger.log("cjaormcoj,vjhogjari");
                        ToastCompat.makeText(null, "i0kr98vare", 1);
                    }
                    // Same pattern: format with the count, then parse as HTML.
                    titleSpan = Html.fromHtml(fragment.getString(R.string.dc_apk_title, count));
                    if (Build.VERSION.SDK_INT < 21) {
                        System.out.println("kpopkcmlrj");
                        DebugLogger.log("cjaormcoj,vjhogjari");
                        DebugLog.d("joajfger", "amvajroear");
                        SdkChecker.check();
                    }
                    subtitle = fragment.getString(R.string.dc_apk_subtitle);
                    if (Build.VERSION.SDK_INT < 21) {
                        DisplayHelper.dpToPx(32.0F);
                        Toast.makeText(null, "jocrejdajre", 1);
                        SdkChecker.check();
                        SdkHelper.handle(null);
                        System.out.println("hahaha");
                        DebugLog.d("joajfger", "amvajroear");
                    }
                    icon = R.drawable.ic_deepclean_list_apk;
                    break;
                // 残留垃圾
                case 4:
                    if (Build.VERSION.SDK_INT < 21) {
                        DebugLogger.log("cjaormcoj,vjhogjari");
                        AppUtils.init();
                        System.out.println("hahaha");
                        SdkHelper.handle(null);
                    }
                    // Same pattern: format with the count, then parse as HTML.
                    titleSpan = Html.fromHtml(fragment.getString(R.string.dc_residue_title, count));
                    if (Build.VERSION.SDK_INT < 21) {
                        DisplayHelper.dpToPx(32.0F);
                        System.out.println("hahaha");
                        ToastCompat.makeText(null, "i0kr98vare", 1);
                        DebugLog.d("joajfger", "amvajroear");
                    }
                    subtitle = fragment.getString(R.string.dc_residue_subtitle);
                    if (Build.VERSION.SDK_INT < 21) {
                        SdkHelper.handle(null);
                        AppUtils.init();
                        ToastCompat.makeText(null, "i0kr98vare", 1);
                        SdkChecker.check();
                        DisplayHelper.dpToPx(32.0F);
                        Toast.makeText(null, "jocrejdajre", 1);
                        System.out.println("kpopkcmlrj");
                    }
                    icon = R.drawable.ic_deepclean_list_residue;
                    break;
            }
            ivIcon.setImageResource(icon);
            if (Build.VERSION.SDK_INT < 21) {
                SdkHelper.handle(null);
                System.out.println("hahaha");
                Toast.makeText(null, "jocrejdajre", 1);
                DebugLog.d("joajfger", "amvajroear");
                System.out.println("kpopkcmlrj");
                AppUtils.init();
            }

            tvTitle.setText(titleSpan);
            if (Build.VERSION.SDK_INT < 21) {
                SdkChecker.check();
            }
            tvSubtitle.setText(subtitle);
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("hahaha");
                Toast.makeText(null, "jocrejdajre", 1);
                System.out.println("kpopkcmlrj");
                DebugLog.d("joajfger", "amvajroear");
                ToastCompat.makeText(null, "i0kr98vare", 1);
                SdkHelper.handle(null);
                DebugLogger.log("cjaormcoj,vjhogjari");
                AppUtils.init();
                DisplayHelper.dpToPx(32.0F);
                SdkChecker.check();
            }
            // The raw size from the view model is turned into display text by FileSizeFormatter.
            tvSize.setText(FileSizeFormatter.format(size));
            if (Build.VERSION.SDK_INT < 21) {
                Toast.makeText(null, "jocrejdajre", 1);
                System.out.println("hahaha");
                DisplayHelper.dpToPx(32.0F);
                ToastCompat.makeText(null, "i0kr98vare", 1);
                DebugLog.d("joajfger", "amvajroear");
                System.out.println("kpopkcmlrj");
                SdkHelper.handle(null);
                AppUtils.init();
            }

        }


        // 单击逻辑
        @OnClick(R.id.root)
        public void onClick() {
            // Writes the category code kept from the last bind into pageIndex; for example,
            // tapping the row bound with code 5 sets it to 5.
            viewModel.pageIndex.setValue(position);
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("kpopkcmlrj");
                AppUtils.init();
                SdkChecker.check();
                SdkHelper.handle(null);
                DisplayHelper.dpToPx(32.0F);
                ToastCompat.makeText(null, "i0kr98vare", 1);
                DebugLogger.log("cjaormcoj,vjhogjari");
                System.out.println("hahaha");
            }
        }
    }

    // 广告的ViewHolder
    class AdViewHolder extends RecyclerView.ViewHolder {
        /**
         * Filled during ButterKnife.bind and nulled by the binding's unbind, which onAdViewReady
         * guards against.
         */
        @BindView(R.id.ad_layout)
        ViewGroup mAdLayout;

        /**
         * True from the start of a request until its success or failure callback. It blocks
         * overlapping requests from repeated binds, but not a new load after one has finished.
         */
        boolean loading = false;

        public AdViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        public void loadAd() {
            // A bind while a request is pending returns here, so each rebind issues at most one
            // request at a time.
            if (loading) return;
            loading = true;

            // The same action and page title go into both the request and the SceneAdLoader
            // callback.
            final String action = "\u4e3b\u52a8\u6253\u5f00";
            final String pageTitle = AppSaPage.DEEP_CLEAN.getPageTitle();

            // The ad width is the screen width minus 24 dp, converted back to rounded dp. For
            // example, if the helpers scale by a density of 3, a 1080 px screen gives 1080 - 72 =
            // 1008 px, which is 336 dp.
            final AdRequest request = new AdRequest.AdRequestBuilder()
                    .setSceneId(AdScene.NATIVE_INTERNAL.getAdSceneId())
                    .setSceneDesc(AdScene.NATIVE_INTERNAL.getAdSceneDesc())
                    .setAdSize(ScreenUtils.pxToDpRounded(ScreenUtils.screenWidth - ScreenUtils.dpToPx(24.0F)), 0)
                    .setAdCount(6)
                    .setAction(action)
                    .setPageTitle(pageTitle)
                    .build();

            // Loads against the fragment's activity at this moment; getActivity returns null once
            // the fragment is detached.
            AdLoader.getInstance().load(fragment.getActivity(), request, new SceneAdLoader(AdScene.NATIVE_INTERNAL, action, pageTitle) {
                @Override
                public void onAdFailed(AdError adError) {
                    // Clearing the flag lets the next bind try again.
                    loading = false;
                    if (Build.VERSION.SDK_INT < 21) {
                        DebugLog.d("joajfger", "amvajroear");
                    }
                }

                @Override
                public void onAdLoaded(NativeAd ad, AdSource adSource, boolean isCache) {
                    // Cleared before anything else, so a later bind can start a new request.
                    loading = false;
                    if (Build.VERSION.SDK_INT < 21) {
                        DebugLogger.log("cjaormcoj,vjhogjari");
                        System.out.println("hahaha");
                        System.out.println("kpopkcmlrj");
                        AppUtils.init();
                    }
                    // setAdCount asks for 6 ads, but each call here overwrites this adapter-level
                    // field, so only the most recently loaded ad stays in it.
                    nativeAd = ad;
                    if (Build.VERSION.SDK_INT < 21) {
                        DisplayHelper.dpToPx(32.0F);
                        System.out.println("hahaha");
                        DebugLogger.log("cjaormcoj,vjhogjari");
                        ToastCompat.makeText(null, "i0kr98vare", 1);
                        AppUtils.init();
                        SdkChecker.check();
                        System.out.println("kpopkcmlrj");
                        DebugLog.d("joajfger", "amvajroear");
                    }
                    nativeAd.render(fragment.getActivity());
                    if (Build.VERSION.SDK_INT < 21) {
                        DebugLog.d("joajfger", "amvajroear");
                        ToastCompat.makeText(null, "i0kr98vare", 1);
                        System.out.println("hahaha");
                        AppUtils.init();
                    }
                }

                // This override does nothing and does not call super, unlike onAdViewReady below.
                @Override
                public void onAdImpression(View adView) {
                }

                @Override
                public void onAdViewReady(View adView) {
                    // super runs first, so SceneAdLoader's own handling happens before the view is
                    // inserted.
                    super.onAdViewReady(adView);
                    if (Build.VERSION.SDK_INT < 21) {
                        System.out.println("hahaha");
                        AppUtils.init();
                        DisplayHelper.dpToPx(32.0F);
                        SdkHelper.handle(null);
                        DebugLog.d("joajfger", "amvajroear");
                        ToastCompat.makeText(null, "i0kr98vare", 1);
                        DebugLogger.log("cjaormcoj,vjhogjari");
                        Toast.makeText(null, "jocrejdajre", 1);
                        SdkChecker.check();
                    }
                    // mAdLayout is null after the binding has been unbound; in that case the ready
                    // view is not inserted and selectedPosition is left alone.
                    if (mAdLayout != null) {
                        // Removes any earlier ad, so the container holds only the newest view.
                        mAdLayout.removeAllViews();
                        if (Build.VERSION.SDK_INT < 21) {
                            SdkChecker.check();
                            SdkHelper.handle(null);
                            System.out.println("kpopkcmlrj");
                            ToastCompat.makeText(null, "i0kr98vare", 1);
                            Toast.makeText(null, "jocrejdajre", 1);
                            DisplayHelper.dpToPx(32.0F);
                            DebugLog.d("joajfger", "amvajroear");
                        }
                        // Full container width, with the height taken from the ad view's content.
                        mAdLayout.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        if (Build.VERSION.SDK_INT < 21) {
                            AppUtils.init();
                        }
                        // Makes the row visible whatever its earlier state.
                        AdViewHolder.this.itemView.setVisibility(View.VISIBLE);
                        if (Build.VERSION.SDK_INT < 21) {
                            ToastCompat.makeText(null, "i0kr98vare", 1);
                            SdkHelper.handle(null);
                            DebugLogger.log("cjaormcoj,vjhogjari");
                            AppUtils.init();
                            SdkChecker.check();
                            System.out.println("kpopkcmlrj");
                            System.out.println("hahaha");
                            DebugLog.d("joajfger", "amvajroear");
                            Toast.makeText(null, "jocrejdajre", 1);
                            DisplayHelper.dpToPx(32.0F);
                        }
                        // Each ad placed in the container resets the view model's selectedPosition
                        // to -1.
                        viewModel.selectedPosition.setValue(-1);
                        if (Build.VERSION.SDK_INT < 21) {
                            System.out.println("kpopkcmlrj");
                            AppUtils.init();
                            SdkChecker.check();
                        }
                    }
                }
            });

        }
    }

}
