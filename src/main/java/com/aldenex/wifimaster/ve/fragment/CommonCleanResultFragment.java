/*
 * Shows the result screen after one of the cleaning or network functions. It puts the title and
 * subtitle in a collapsing header, loads one scene ad into the header slot, and, when feeds are
 * enabled, fills a RecyclerView with paged CPU feed items and inserts an in-feed native ad into
 * each page. onViewCreated fixes the call order: arguments are read, the page is tracked (which
 * sets the page field that ad requests use as their page title), views are set up, the header ad
 * is requested, and the feed is wired. The flags loadingMore and refreshing are shared between
 * scroll, refresh-button and feed callbacks. Every ad instance is destroyed in onDestroy.
 */
package com.aldenex.wifimaster.ve.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.baidu.mobads.sdk.api.CPUAdRequest;
import com.baidu.mobads.sdk.api.CpuLpFontSize;
import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.baidu.mobads.sdk.api.NativeCPUManager;
import com.google.android.material.appbar.AppBarLayout;
import com.lib.common.base.BaseFragment;
import com.lib.common.base.adapter.BaseViewHolder;
import com.lib.common.base.adapter.BaseFooterAdapter;
import com.lib.common.base.adapter.ItemClickListener;
import com.lib.common.utils.SharedPrefs;
import com.lib.common.utils.ScreenUtils;
import com.aldenex.wifimaster.ad.interstitial.SceneAdLoader;
import com.aldenex.wifimaster.data.AdSceneHolder;
import com.aldenex.wifimaster.newsfeed.BaseCpuAdListener;
import com.aldenex.wifimaster.newsfeed.NativeAdData;
import com.aldenex.wifimaster.newsfeed.NewsFeedUtils;
import com.aldenex.wifimaster.splash.SplashSourceHelper;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.constant.AdScene;
import com.aldenex.wifimaster.function.node.feeds2.FeedsPopupManager;
import com.aldenex.wifimaster.function.node.feeds.FeedsPopupReceiver;
import com.aldenex.wifimaster.function.statistic.AppSaPage;
import com.aldenex.wifimaster.function.statistic.StatisticReporter;
import com.aldenex.wifimaster.ve.fragment.news.NewsPagerFragment;
import com.aldenex.wifimaster.ve.widget.baidu.NativeCPUView;
import com.aldenex.wifimaster.ve.widget.RecommendHeaderDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

import adsdk.core.ad.AdError;
import adsdk.core.ad.AdLoader;
import adsdk.core.ad.AdRequest;
import adsdk.core.ad.AdResponse;
import adsdk.core.ad.instance.AdInstance;
import adsdk.core.common.config.AdConfig;
import app.analytics.EventBuilder;
import adsdk.feeds.CpuAdHelper;

/**
 * 通用的清理结果页面的 Fragment
 */
public class CommonCleanResultFragment extends BaseFragment {

    /**
     * 加速页面清理结果
     */
    public static final int FROM_FUNC_ACCELERATE = 1;

    /**
     * 手机降温页面清理结果
     */
    public static final int FROM_FUNC_COOLING = 2;

    /**
     * 深度清理页面清理结果
     */
    public static final int FROM_FUNC_DEEP_CLEAN = 3;

    /**
     * 网络优化结果
     */
    public static final int FROM_FUNC_NET_OPTIMIZE = 4;

    /**
     * 防蹭网结果
     */
    public static final int FROM_FUNC_ANTI_RUB = 5;

    /**
     * 测速页面清理结果
     */
    public static final int FROM_FUNC_SPEED_TEST = 6;

    /**
     * 通知栏清理结果
     */
    public static final int FROM_FUNC_NOTIFICATION_CLEAN = 7;

    /**
     * CCTV 检测结果
     */
    public static final int FROM_FUNC_CCTV_DETECT = 8;

    /**
     * 微信清理结果
     */
    public static final int FROM_FUNC_WX_CLEAN = 9;

    /**
     * QQ 清理结果
     */
    public static final int FROM_FUNC_QQ_CLEAN = 10;

    /**
     * 短视频清理结果
     */
    public static final int FROM_FUNC_SHORT_VIDEO_CLEAN = 11;

    /**
     * 从哪个功能来的
     */
    private static final String ARGS_FROM_FUNC = "args_from_func";
    /**
     * 标题
     */
    private static final String ARGS_TITLE = "args_title";
    /**
     * 副标题
     */
    private static final String ARGS_SUBTITLE = "args_subtitle";
    /**
     * 场景
     */
    private static final String ARGS_AD_SCENE = "args_ad_scene";

    /**
     * Views injected from fragment_common_clean_result; they are used only after onViewCreated has
     * run.
     */
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.tv_subtitle)
    TextView mTvSubtitle;

    @BindView(R.id.coordinator)
    CoordinatorLayout mCoordinatorLayout;

    @BindView(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;

    @BindView(R.id.ad_layout)
    ViewGroup mAdLayout;

    @BindView(R.id.fl_refresh)
    FrameLayout mFlRefresh;

    @BindView(R.id.iv_refresh)
    ImageView mIvRefresh;

    @BindView(R.id.ll_refreshing)
    View mRefreshingView;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * The title and subtitle come from the argument bundle in initData and are shown as they are.
     */
    private CharSequence title;

    private CharSequence subtitle;

    /**
     * The header ad instance, set once its load succeeds; it is paused, resumed and destroyed with
     * the fragment lifecycle.
     */
    private AdInstance adView;

    private AdScene adScene;

    private int fromFunc;

    /**
     * Feed page number sent to the CPU manager; it starts at 1 and grows on each load-more or
     * refresh.
     */
    private int currentPage = 1;

    /**
     * The channel value passed with every feed request, taken from the order of the first news
     * tab.
     */
    private int adPosition = NewsPagerFragment.TABS[0].order;

    /**
     * True while a feed request is in flight; the scroll listener checks it so a second request is
     * not sent.
     */
    private boolean loadingMore;
    private NativeCPUManager cpuManager;
    private BaseFooterAdapter<IBasicCPUData> adapter;
    /**
     * True while a refresh is in progress; it decides whether the next loaded page replaces the
     * list or is appended to it.
     */
    private boolean refreshing;
    private CpuAdHelper cpuAdHelper;
    /**
     * 信息流内自定义广告实例，页面销毁时释放
     */
    private final List<AdInstance> feedAdInstances = new ArrayList<>();
    /**
     * 信息流统计参数：来源
     */
    private String sourceTag = "result";
    /**
     * 后台统计页面名称
     */
    private AppSaPage page;

    /**
     * 创建实例
     *
     * @param title     标题
     * @param subtitle  副标题
     * @param adScene   广告场景
     * @param fromFunc  从哪个功能页过来
     */
    public static CommonCleanResultFragment newInstance(CharSequence title, CharSequence subtitle, AdScene adScene, int fromFunc) {
        // The scene is stored by its description string and rebuilt with AdScene.createAdScene
        // when read back, so adScene must not be null here.
        CommonCleanResultFragment fragment = new CommonCleanResultFragment();
        Bundle args = new Bundle();
        args.putCharSequence(ARGS_TITLE, title);
        args.putCharSequence(ARGS_SUBTITLE, subtitle);
        args.putString(ARGS_AD_SCENE, adScene.getAdSceneDesc());
        args.putInt(ARGS_FROM_FUNC, fromFunc);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_clean_result;
    }

    @Override
    protected void onViewCreated(View view) {
        // Order matters: trackResultPage must run before loadAd, because loadAd reads page to fill
        // the ad request's page title.
        super.onViewCreated(view);
        initData();
        trackResultPage();
        initViews();
        loadAd();
        setupListAndAds();
    }

    /**
     * Without arguments every field keeps its default: fromFunc becomes 0, which matches no case
     * in trackResultPage, and adScene stays null.
     */
    private void initData() {
        if (getArguments() != null) {
            Bundle args = getArguments();
            title = args.getCharSequence(ARGS_TITLE);
            subtitle = args.getCharSequence(ARGS_SUBTITLE);
            adScene = AdScene.createAdScene(args.getString(ARGS_AD_SCENE));
            fromFunc = args.getInt(ARGS_FROM_FUNC);
        }
    }

    private void initViews() {

        mTvTitle.setText(title);
        mTvSubtitle.setText(subtitle);
        // LinkMovementMethod makes any link spans in the subtitle clickable.
        mTvSubtitle.setMovementMethod(LinkMovementMethod.getInstance());

        // 去掉 AppBarLayout 的阴影
        mAppBarLayout.setOutlineProvider(null);

        mRecyclerView.addItemDecoration(new RecommendHeaderDecoration());
    }

    /**
     * Requests a single ad for the header slot, sized to the screen width minus 32dp and converted
     * back to dp for the request.
     */
    private void loadAd() {
        AdScene adSceneDesc = getAdScene();

        // from 外部参数
        String sourceName = SplashSourceHelper.describeSource(getIntentValue());

        // When the source function maps to no page, the title stays empty.
        String pageName = "";
        if (page != null) {
            pageName = page.getPageTitle();
        }

        AdRequest adRequest = new AdRequest.AdRequestBuilder()
                .setSceneId(adSceneDesc.getAdSceneId())
                .setSceneDesc(adSceneDesc.getAdSceneDesc())
                .setSize(ScreenUtils.pxToDp(ScreenUtils.screenWidth - ScreenUtils.dpToPx(32.0F)), 0)
                .setType(6)
                .setSourceName(sourceName)
                .setPageTitle(pageName)
                .build();
        AdLoader.getInstance()
                .load(getActivity(), adRequest, new SceneAdLoader(adSceneDesc, sourceName, pageName) {
                    @Override
                    public void onAdLoaded(AdInstance adInstance, AdResponse adResponse, boolean isCache) {
                        // If the fragment has died before the callback arrives, the instance is
                        // destroyed at once so it is not leaked.
                        if (!isAlive()) {
                            adInstance.destroy();
                            return;
                        }
                        adView = adInstance;
                        adView.attachActivity(getActivity());
                    }

                    @Override
                    public void onAdError(AdError error) {

                    }

                    @Override
                    public void onAdShow(View view) {

                    }

                    @Override
                    public void onAdViewReady(View view) {
                        super.onAdViewReady(view);
                        // The injected layout may already be gone; otherwise the old content is
                        // replaced and the slot made visible. Invalidating the app bar lets the
                        // collapsing header redraw with its new height.
                        if (mAdLayout != null) {
                            mAdLayout.removeAllViews();
                            mAdLayout.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                            mAdLayout.setVisibility(View.VISIBLE);
                            mAppBarLayout.postInvalidate();
                        }
                    }
                });

    }

    /**
     * Destroys the header ad and every in-feed ad created so far, then posts the resolved scene as
     * a sticky event so that a later subscriber can read it after this fragment is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
        for (AdInstance instance : feedAdInstances) {
            instance.destroy();
        }
        feedAdInstances.clear();
        EventBus.getDefault().postSticky(new AdSceneHolder(getAdScene()));
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }


    /**
     * 获取启动来源参数
     *
     * @return 无 Activity 或 Intent 时为 0
     */
    private int getIntentValue() {
        // Returns 0 when there is no host activity or intent; the SplashSourceHelper calls here
        // receive that 0.
        if (getActivity() == null) {
            return 0;
        }
        // from 外部参数
        Intent intent = getActivity().getIntent();
        return intent != null ? SplashSourceHelper.getSplashFrom(intent) : 0;
    }

    /**
     * A launch from an external source overrides the scene from the arguments with NATIVE_OUTSIDE,
     * so the header ad and the sticky event both use it.
     */
    private AdScene getAdScene() {
        boolean external = SplashSourceHelper.isExternalSource(getIntentValue());
        return external ? AdScene.NATIVE_OUTSIDE : this.adScene;
    }

    /**
     * Maps fromFunc to a statistics page and a show event. Deep clean sends only the event, while
     * the notification, CCTV, WeChat, QQ and short-video results set only the page. Values outside
     * 1 to 11 do neither.
     */
    private void trackResultPage() {
        String eventName = null;
        switch (fromFunc) {
            case FROM_FUNC_ACCELERATE: {
                page = AppSaPage.ACC_RESULT;
                eventName = "show_wifi_speed_result";
                break;
            }
            case FROM_FUNC_COOLING: {
                page = AppSaPage.COOLING_RESULT;
                eventName = "show_phone_cool_result";
                break;
            }
            case FROM_FUNC_DEEP_CLEAN: {
                eventName = "show_deep_clean_result";
                break;
            }
            case FROM_FUNC_NET_OPTIMIZE: {
                page = AppSaPage.NET_OPT_RESULT;
                eventName = "show_network_improve_result";
                break;
            }
            case FROM_FUNC_ANTI_RUB: {
                page = AppSaPage.ANTI_RUB_RESULT;
                eventName = "show_protect_net_result";
                break;
            }
            case FROM_FUNC_SPEED_TEST: {
                page = AppSaPage.NET_NET_SPEED_TEST_RESULT;
                eventName = "show_speed_test_result";
                break;
            }
            case FROM_FUNC_NOTIFICATION_CLEAN: {
                page = AppSaPage.NOTIFICATION_CLEAN_RESULT;
                break;
            }
            case FROM_FUNC_CCTV_DETECT: {
                page = AppSaPage.CCTV_DETECT_RESULT;
                break;
            }
            case FROM_FUNC_WX_CLEAN: {
                page = AppSaPage.WX_CLEAN_RESULT;
                break;
            }
            case FROM_FUNC_QQ_CLEAN: {
                page = AppSaPage.QQ_CLEAN_RESULT;
                break;
            }
            case FROM_FUNC_SHORT_VIDEO_CLEAN: {
                page = AppSaPage.SHORT_VIDEO_CLEAN_RESULT;
                break;
            }
        }
        // The event is sent only when a case assigned one.
        if (!TextUtils.isEmpty(eventName)) {
            EventBuilder.create(eventName)
                    .send();
        }
        // 页面浏览统计
        if (page != null) {
            StatisticReporter.reportPageExposure(page);
        }
    }

    /**
     * Everything below is skipped when feeds are disabled, so the recycler, refresh button and CPU
     * manager stay unset.
     */
    private void setupListAndAds() {

        if (!AdConfig.isFeedsEnabled()) {
            return;
        }

        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout layout, int verticalOffset) {

                // 顶部高度
                int headerHeight = layout.getHeight();
                // 顶部剩余可见高度
                int offset = headerHeight + verticalOffset;

                // The expression equals min(margin, offset). For example, with a 48px margin, a
                // visible offset of 20 gives 48 minus 28, which is 20; an offset of 100 keeps 48;
                // a fully collapsed header gives 0, so the list widens to the screen edges.
                int margin = ScreenUtils.dpToPx(16.0F);
                // 计算 RecyclerView 左右间距，随顶部剩余高度缩小
                margin = margin - Math.max(margin - offset, 0);

                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mRecyclerView.getLayoutParams();
                // Layout is requested only on a real change, because this listener fires on every
                // scroll step.
                if (layoutParams.leftMargin != margin || layoutParams.rightMargin != margin) {
                    layoutParams.leftMargin = margin;
                    layoutParams.rightMargin = margin;
                    mRecyclerView.requestLayout();
                }

                // The refresh button shows only once the header is fully collapsed.
                mFlRefresh.setVisibility(offset != 0 ? View.GONE : View.VISIBLE);

            }
        });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 滑到底部
                if (!recyclerView.canScrollVertically(1)) {
                    if (!loadingMore) {
                        loadFeeds(++currentPage);
                    }
                }
            }
        });

        cpuAdHelper = new CpuAdHelper(getContext());
        (adapter = new BaseFooterAdapter<IBasicCPUData>(getContext(), R.layout.item_feeds, new ArrayList<IBasicCPUData>()) {

            @Override
            public void convert(BaseViewHolder holder, IBasicCPUData item) {
                // The bound item is stored as a tag on the recycled container so that asynchronous
                // ad callbacks can check whether the container still shows that item.
                FrameLayout container = (FrameLayout) holder.getView(R.id.container);
                container.setTag(R.id.container, item);
                if (item instanceof NativeAdData) {
                    bindNativeAd(container, ((NativeAdData) item));
                } else {
                    bindCpuAd(cpuAdHelper, container, item);
                }
            }

        }).setOnItemClickListener(new ItemClickListener<IBasicCPUData>() {
            @Override
            public void onItemClick(View view, int position, IBasicCPUData item) {
                // The item handles its own click; only the statistics differ between ad entries
                // and news cards.
                item.handleClick(view);

                // 信息流统计
                if (NewsFeedUtils.isAdData(item)) {
                    NewsFeedUtils.clickNewsFeedsAd(sourceTag);
                } else {
                    // The popup receiver is initialised only when the popup manager reports that
                    // no popup should show.
                    if (!FeedsPopupManager.getInstance().shouldShowPopup()) {
                        FeedsPopupReceiver.getInstance().init();
                    }
                    NewsFeedUtils.clickNewsCard(sourceTag);
                }
            }
        });
        mRecyclerView.setAdapter(adapter);

        // 初始化数据
        SharedPrefs sp = SharedPrefs.getInstance("cleaner_cache");
        String SP_KEY_BAI_DU_FEEDS_UUID = "SP_KEY_BAI_DU_FEEDS_UUID";
        String randomUserId = sp.getStringOrDefault(SP_KEY_BAI_DU_FEEDS_UUID, "");
        // On first use a random 32-hex-character UUID with its dashes removed is cut to 16
        // characters and saved, so the same user id is sent on later launches.
        if (TextUtils.isEmpty(randomUserId)) {
            randomUserId = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            sp.putString(SP_KEY_BAI_DU_FEEDS_UUID, randomUserId);
        }
        // 初始化百度 SDK
        cpuManager = new NativeCPUManager(getActivity(), "your_baidu_app_id", new BaseCpuAdListener() {

            @Override
            public void onAdLoaded(List<IBasicCPUData> list) {
                // Callbacks that arrive after the fragment dies are ignored.
                if (!isAlive()) {
                    return;
                }
                mRecyclerView.setVisibility(View.VISIBLE);
                loadingMore = false;

                // 信息流统计
                NewsFeedUtils.showNewsFeeds(sourceTag);

                // 添加自定义广告
                if (!list.isEmpty()) {
                    // Each non-empty page gets one in-feed native ad at index 1, so a page of 20
                    // items becomes 21 with the ad second. An empty page gets none.
                    list.add(1, new NativeAdData(AdScene.NATIVE_INTERNAL_FEEDS));
                }

                // A refresh replaces all items and stops the spinner; a normal load appends the
                // page after the existing items.
                if (refreshing) {
                    adapter.setData(list);
                    setRefreshing(false);
                } else {
                    adapter.addData(list);
                }
            }

            @Override
            public void onAdError(String s, int i) {
                super.onAdError(s, i);
                if (!isAlive()) {
                    return;
                }
                // On failure both flags are cleared so that scrolling or the refresh button can
                // try again; currentPage keeps its advanced value.
                loadingMore = false;
                setRefreshing(false);
            }

            @Override
            public void onDisLikeAdClick(int i, String s) {
            }
        });

        cpuManager.setLpFontSize(CpuLpFontSize.REGULAR);
        cpuManager.setLpDarkMode(false);

        // 设置请求参数
        CPUAdRequest.Builder builder = new CPUAdRequest.Builder();
        builder.setDownloadAppConfirmPolicy(1); // 设置下载策略
        builder.setCustomUserId(randomUserId);
        cpuManager.setRequestParameter(builder.build());

        // The timeout is 10 seconds, and each request asks for 20 items.
        cpuManager.setRequestTimeoutMillis(10 * 1000);
        cpuManager.setPageSize(20);

        // 禁用 RecyclerView 变化动画
        mRecyclerView.setItemAnimator(null);
        // With no item animator, replacing the whole list on refresh does not animate the changes.
        mRecyclerView.setAnimation(null);

        adapter.setFooterLayout(R.layout.item_feeds_footer);

        // The first request uses page 1; later scroll and refresh requests first increase
        // currentPage.
        loadFeeds(currentPage);

        mIvRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The list jumps to the top so the replaced content is seen from its first item;
                // refresh then asks for the next page rather than page 1.
                mRecyclerView.scrollToPosition(0);

                setRefreshing(true);
                loadFeeds(++currentPage);

                EventBuilder.create("click_result_feeds_refresh").send();
            }
        });

    }

    /**
     * The parameter hides the page field; this value is what is sent. Setting loadingMore before
     * the call blocks repeat requests until onAdLoaded or onAdError clears it.
     */
    private void loadFeeds(int page) {

        // 信息流请求统计
        NewsFeedUtils.requestNewsFeeds(sourceTag);

        loadingMore = true;
        cpuManager.loadAd(page, adPosition, true);
    }

    /**
     * Starts or stops the spinning icon and the refreshing overlay, and records the state that
     * onAdLoaded reads.
     */
    private void setRefreshing(boolean refreshing) {
        if (refreshing) {

            // A full turn about the icon's centre every 888 ms, repeating until clearAnimation.
            RotateAnimation rotate = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotate.setDuration(888);
            rotate.setRepeatCount(Animation.INFINITE);
            mIvRefresh.startAnimation(rotate);

        } else {
            mIvRefresh.clearAnimation();
        }
        this.refreshing = refreshing;
        mRefreshingView.setVisibility(refreshing ? View.VISIBLE : View.GONE);
    }

    /**
     * Reuses the container's NativeCPUView when the recycled holder already has one. If the
     * container holds another view, such as a native ad left from an earlier bind, it is cleared
     * and a new view added.
     */
    private void bindCpuAd(CpuAdHelper cpuAdHelper, FrameLayout container, IBasicCPUData item) {
        NativeCPUView nativeCPUView;
        if (container.getChildCount() > 0) {
            View child = container.getChildAt(0);
            if (child instanceof NativeCPUView) {
                nativeCPUView = (NativeCPUView) child;
            } else {
                container.removeAllViews();
                nativeCPUView = new NativeCPUView(getContext());

                container.addView(nativeCPUView);
            }
            nativeCPUView.bind(item, cpuAdHelper);
        } else {
            nativeCPUView = new NativeCPUView(getContext());
            nativeCPUView.bind(item, cpuAdHelper);

            container.addView(nativeCPUView);
        }

        // Impression and show statistics are recorded on every bind, so an item that scrolls back
        // into view is counted again.
        item.onImpression(container);

        // 信息流统计
        if (NewsFeedUtils.isAdData(item)) {
            NewsFeedUtils.showNewsFeedsAd(sourceTag);
        } else {
            NewsFeedUtils.showNewsCard(sourceTag);
        }
    }

    private void bindNativeAd(FrameLayout container, NativeAdData item) {
        // Once loaded, the ad view is cached on the item and moved into whichever container binds
        // it next; the view is detached from its old parent first, because a view cannot have two
        // parents.
        if (item.view != null) {
            container.removeAllViews();
            // 防止父布局没有移除广告条目
            if (item.view.getParent() != null)
                ((ViewGroup) item.view.getParent()).removeView(item.view);

            container.addView(item.view);
        } else {
            // With no cached view yet, an ad for the item's scene is requested at the screen width
            // minus 24dp; each bind of an item without a view starts a new request.
            AdScene adSceneDesc = item.getScene();

            // from 外部参数
            String sourceName = SplashSourceHelper.describeSource(getIntentValue());

            String pageName = "";
            if (page != null) {
                pageName = page.getPageTitle();
            }

            AdRequest adRequest = new AdRequest.AdRequestBuilder()
                    .setSceneId(adSceneDesc.getAdSceneId())
                    .setSceneDesc(adSceneDesc.getAdSceneDesc())
                    .setSize(ScreenUtils.pxToDp(ScreenUtils.screenWidth - ScreenUtils.dpToPx(24.0F)), 0)
                    .setType(7)
                    .setSourceName(sourceName)
                    .setPageTitle(pageName)
                    .build();
            AdLoader.getInstance()
                    .load(getContext(), adRequest, new SceneAdLoader(adSceneDesc, sourceName, pageName) {
                        @Override
                        public void onAdLoaded(AdInstance adInstance, AdResponse adResponse, boolean isCache) {
                            // Loaded instances are kept in feedAdInstances so that onDestroy can
                            // release them, or destroyed at once if the fragment has already died.
                            if (!isAlive()) {
                                adInstance.destroy();
                                return;
                            }
                            feedAdInstances.add(adInstance);
                            // The cast assumes the fragment's context is an Activity.
                            adInstance.attachActivity(((Activity) getContext()));
                        }

                        @Override
                        public void onAdError(AdError error) {

                        }

                        @Override
                        public void onAdShow(View view) {

                        }

                        @Override
                        public void onAdClose() {
                        }

                        @Override
                        public void onAdViewReady(View view) {
                            super.onAdViewReady(view);
                            // The view is cached on the item before the check below, so even a
                            // container that has since been recycled leaves it ready for the next
                            // bind.
                            item.view = view;
                            // The container is filled only if its tag still points to this item,
                            // so a late callback cannot place an ad in a row now showing other
                            // content.
                            if (container.getTag(R.id.container) != item) {
                                return;
                            }
                            container.removeAllViews();
                            // A layout animation is set so the ad animates in when it is added.
                            container.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(getContext(), R.anim.anim_native_ad_layout_animation));
                            container.addView(view);
                        }
                    });
        }


    }

}
