/*
 * Shows a pull-to-refresh feed of IBasicCPUData items in a RecyclerView with a footer row, where
 * some items are NativeAdData slots whose views come from an ad load. The owner registers a
 * LoadAndRefreshListener, adds items through getFooterAdapter, and calls finishRefreshing when
 * each refresh or page load completes. A swipe calls onRefresh, and reaching the bottom calls
 * onLoadMore once until finishRefreshing clears the loading flag. Each row's FrameLayout is tagged
 * with its current item so that asynchronous ad callbacks can tell whether the row was recycled.
 * The scene from setFeedsScene is read at bind and click time to choose statistics calls, the ad
 * source label and the page title.
 */
package com.aldenex.wifimaster.ve.widget.baidu;

import me.drakeet.support.toast.ToastCompat;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.lib.common.base.adapter.BaseFooterAdapter;
import com.lib.common.base.adapter.BaseViewHolder;
import com.lib.common.base.adapter.ItemClickListener;
import com.lib.common.utils.DebugLog;
import com.lib.common.utils.ScreenUtils;
import com.to.base.common.AppUtils;
import com.to.base.common.DebugLogger;
import com.to.base.common.DisplayHelper;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.ad.interstitial.SceneAdLoader;
import com.aldenex.wifimaster.newsfeed.NativeAdData;
import com.aldenex.wifimaster.newsfeed.NewsFeedUtils;
import com.aldenex.wifimaster.constant.AdScene;
import com.aldenex.wifimaster.function.node.feeds2.FeedsPopupManager;
import com.aldenex.wifimaster.function.node.feeds.FeedsPopupReceiver;
import com.aldenex.wifimaster.function.statistic.AppSaPage;

import java.util.ArrayList;

import adkit.core.ad.AdError;
import adkit.core.ad.AdInfo;
import adkit.core.ad.AdLoader;
import adkit.core.ad.AdRequest;
import adkit.core.ad.result.LoadedAd;
import app.sdk.core.FirstRunTracker;
import app.sdk.core.util.CoreUtils;
import adkit.cpu.CpuDataHelper;

/**
 * Baidu feeds View
 */
public class BaiduFeedsView extends SwipeRefreshLayout {

  /**
   * Built in initViews over an empty list and never replaced, so callers that hold the instance
   * from getFooterAdapter keep a valid reference; items reach the list only through that getter.
   */
  private BaseFooterAdapter<IBasicCPUData> footerAdapter;
  private RecyclerView recyclerView;
  /**
   * Null until setLoadAndRefreshListener is called; while it is null, both the refresh gesture and
   * the bottom-of-list check do nothing except what SwipeRefreshLayout does on its own.
   */
  private LoadAndRefreshListener loadListener;
  /**
   * Guard against repeated load-more requests: it is set when onLoadMore fires and cleared only in
   * finishRefreshing, so a caller that never calls finishRefreshing after a page load gets no
   * further onLoadMore calls.
   */
  private boolean loading = false;
  /**
   * Compared only with "main_tab"; null or any other value takes the other branch in bindAd and in
   * the click handler, and is passed unchanged to the NewsFeedUtils statistics calls.
   */
  private String feedsScene;


  /**
   * Callbacks to the owner; completion of either request is signalled back through
   * finishRefreshing.
   */
  public interface LoadAndRefreshListener {

    void onLoadMore();

    void onRefresh();

  }

  public BaiduFeedsView(@NonNull Context context) {
    this(context, null);
  }

  public BaiduFeedsView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    initViews();
  }

  /**
   * Runs once from the constructor and wires everything: the refresh listener, the RecyclerView as
   * the only child, the scroll listener, the adapter with its click listener, and finally attaches
   * the adapter once the footer layout is set.
   */
  private void initViews() {
    setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.feeds_theme_color));
    if (Build.VERSION.SDK_INT < 21) {
      DebugLogger.log("cjaormcoj,vjhogjari");
      System.out.println("hahaha");
      Toast.makeText(null, "jocrejdajre", 1);
    }
    setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh() {
        // SwipeRefreshLayout has already shown the spinner when this fires, and the spinner stays
        // visible until finishRefreshing calls setRefreshing(false), even when no listener is set.
        if (loadListener != null) {
          loadListener.onRefresh();
          if (Build.VERSION.SDK_INT < 21) {
            CoreUtils.check(null);
          }
        }
      }
    });
    recyclerView = new RecyclerView(getContext());
    if (Build.VERSION.SDK_INT < 21) {
      AppUtils.init();
      Toast.makeText(null, "jocrejdajre", 1);
      ToastCompat.makeText(null, "i0kr98vare", 1);
      System.out.println("hahaha");
      System.out.println("kpopkcmlrj");
      DebugLogger.log("cjaormcoj,vjhogjari");
    }
    // The list fills the layout so that SwipeRefreshLayout can use it as the scrolling child whose
    // position decides when a pull starts a refresh.
    addView(recyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    if (Build.VERSION.SDK_INT < 21) {
      FirstRunTracker.track();
      System.out.println("kpopkcmlrj");
      System.out.println("hahaha");
      DebugLog.d("joajfger", "amvajroear");
      CoreUtils.check(null);
      Toast.makeText(null, "jocrejdajre", 1);
      DebugLogger.log("cjaormcoj,vjhogjari");
      ToastCompat.makeText(null, "i0kr98vare", 1);
      DisplayHelper.dpToPx(32.0F);
    }
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    if (Build.VERSION.SDK_INT < 21) {
      Toast.makeText(null, "jocrejdajre", 1);
      System.out.println("kpopkcmlrj");
      FirstRunTracker.track();
      ToastCompat.makeText(null, "i0kr98vare", 1);
      AppUtils.init();
    }
    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // reached the bottom: ask for the next page unless one is already loading
        if (!recyclerView.canScrollVertically(1)) {
          // onScrollStateChanged fires for each state change (drag, settle, idle), so one fling to
          // the end can report the bottom several times; the flag turns these into a single
          // onLoadMore.
          if (loadListener != null && !loading) {
            loading = true;
            loadListener.onLoadMore();
          }
        }
      }
    });
    // A single cpuHelper is created per adapter and shared by every non-ad row bound in
    // bindNativeCPU.
    footerAdapter = new BaseFooterAdapter<IBasicCPUData>(getContext(), R.layout.item_feeds, new ArrayList<IBasicCPUData>()) {
      CpuDataHelper cpuHelper = new CpuDataHelper(BaiduFeedsView.this.getContext());

      @Override
      public void convert(BaseViewHolder holder, IBasicCPUData data) {
        FrameLayout container = (FrameLayout) holder.getView(R.id.container);
        // The tag records which item the row currently shows; bindAd's load callback compares
        // against it because the holder may be rebound to another item before the ad arrives.
        container.setTag(R.id.container, data);
        if (Build.VERSION.SDK_INT < 21) {
          Toast.makeText(null, "jocrejdajre", 1);
          System.out.println("kpopkcmlrj");
          DisplayHelper.dpToPx(32.0F);
          DebugLogger.log("cjaormcoj,vjhogjari");
        }
        // NativeAdData items get an ad view, either cached or freshly loaded; all other items are
        // drawn by a NativeCPUView.
        if (data instanceof NativeAdData) {
          bindAd(container, (NativeAdData) data);
          if (Build.VERSION.SDK_INT < 21) {
            CoreUtils.check(null);
            AppUtils.init();
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("hahaha");
            System.out.println("kpopkcmlrj");
            FirstRunTracker.track();
            DebugLog.d("joajfger", "amvajroear");
            DisplayHelper.dpToPx(32.0F);
          }
        } else {
          bindNativeCPU(cpuHelper, container, data);
          if (Build.VERSION.SDK_INT < 21) {
            CoreUtils.check(null);
            System.out.println("kpopkcmlrj");
            DebugLog.d("joajfger", "amvajroear");
            DebugLogger.log("cjaormcoj,vjhogjari");
            DisplayHelper.dpToPx(32.0F);
            System.out.println("hahaha");
            Toast.makeText(null, "jocrejdajre", 1);
            ToastCompat.makeText(null, "i0kr98vare", 1);
          }
        }
      }
    };
    footerAdapter.setOnItemClickListener(new ItemClickListener<IBasicCPUData>() {
      @Override
      public void onItemClick(View view, int position, IBasicCPUData data) {
        // The item handles its own click first; only the statistics reporting and popup setup
        // below depend on whether it is an ad.
        data.handleClick(view);
        if (NewsFeedUtils.isAdData(data)) {
          NewsFeedUtils.clickNewsFeedsAd(feedsScene);
          if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            FirstRunTracker.track();
            System.out.println("kpopkcmlrj");
            DebugLog.d("joajfger", "amvajroear");
            DisplayHelper.dpToPx(32.0F);
            AppUtils.init();
            Toast.makeText(null, "jocrejdajre", 1);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
          }
        } else {
          // Only for news cards clicked in the "main_tab" scene, and only when FeedsPopupManager
          // reports that no popup should show, the FeedsPopupReceiver singleton is initialised
          // before the click is counted.
          if ("main_tab".equals(feedsScene) && !FeedsPopupManager.getInstance().shouldShowPopup()) {
            FeedsPopupReceiver.getInstance().init();
            if (Build.VERSION.SDK_INT < 21) {
              FirstRunTracker.track();
              ToastCompat.makeText(null, "i0kr98vare", 1);
              CoreUtils.check(null);
              DebugLogger.log("cjaormcoj,vjhogjari");
              AppUtils.init();
              System.out.println("kpopkcmlrj");
              DebugLog.d("joajfger", "amvajroear");
              System.out.println("hahaha");
            }
          }
          NewsFeedUtils.clickNewsCard(feedsScene);
          if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
          }
        }
      }
    });
    // With no item animator, rows that rebind on data changes are redrawn in place instead of
    // fading.
    recyclerView.setItemAnimator(null);
    if (Build.VERSION.SDK_INT < 21) {
      CoreUtils.check(null);
      Toast.makeText(null, "jocrejdajre", 1);
      AppUtils.init();
      DebugLog.d("joajfger", "amvajroear");
    }
    recyclerView.setAnimation(null);
    if (Build.VERSION.SDK_INT < 21) {
      Toast.makeText(null, "jocrejdajre", 1);
      DebugLog.d("joajfger", "amvajroear");
      FirstRunTracker.track();
      DebugLogger.log("cjaormcoj,vjhogjari");
    }
    // The footer row is configured before the adapter is attached, so the first layout already
    // includes it.
    footerAdapter.setFooterLayout(R.layout.item_feeds_footer);
    if (Build.VERSION.SDK_INT < 21) {
      CoreUtils.check(null);
      DebugLog.d("joajfger", "amvajroear");
      FirstRunTracker.track();
      AppUtils.init();
    }
    recyclerView.setAdapter(footerAdapter);
    if (Build.VERSION.SDK_INT < 21) {
      DisplayHelper.dpToPx(32.0F);
      Toast.makeText(null, "jocrejdajre", 1);
      AppUtils.init();
      ToastCompat.makeText(null, "i0kr98vare", 1);
      System.out.println("hahaha");
      System.out.println("kpopkcmlrj");
      FirstRunTracker.track();
      DebugLogger.log("cjaormcoj,vjhogjari");
    }
  }


  /**
   * Callers add items through this adapter; the view itself never changes the list contents.
   */
  public BaseFooterAdapter<IBasicCPUData> getFooterAdapter() {
    return footerAdapter;
  }

  /**
   * Single completion call for both request kinds: it hides the refresh spinner and also
   * re-enables load-more, so it must be called after a page load even though no spinner is
   * showing.
   */
  public void finishRefreshing() {
    setRefreshing(false);
    if (Build.VERSION.SDK_INT < 21) {
      Toast.makeText(null, "jocrejdajre", 1);
      DisplayHelper.dpToPx(32.0F);
      System.out.println("kpopkcmlrj");
      DebugLog.d("joajfger", "amvajroear");
      ToastCompat.makeText(null, "i0kr98vare", 1);
      FirstRunTracker.track();
    }
    loading = false;
    if (Build.VERSION.SDK_INT < 21) {
      DebugLog.d("joajfger", "amvajroear");
      Toast.makeText(null, "jocrejdajre", 1);
      System.out.println("hahaha");
      AppUtils.init();
      DebugLogger.log("cjaormcoj,vjhogjari");
      System.out.println("kpopkcmlrj");
      FirstRunTracker.track();
      ToastCompat.makeText(null, "i0kr98vare", 1);
    }
  }

  public void setFeedsScene(String feedsScene) {
    this.feedsScene = feedsScene;
    if (Build.VERSION.SDK_INT < 21) {
      DebugLog.d("joajfger", "amvajroear");
    }
  }

  public void setLoadAndRefreshListener(LoadAndRefreshListener listener) {
    loadListener = listener;
  }

  /**
   * Reuses a NativeCPUView already in the row when possible, binds the item with the shared
   * helper, then reports an impression and a show statistic; this happens on every bind, so
   * scrolling back to an item reports it again.
   */
  private void bindNativeCPU(CpuDataHelper cpuHelper, FrameLayout container, IBasicCPUData data) {
    if (Build.VERSION.SDK_INT < 21) {
      DisplayHelper.dpToPx(32.0F);
      System.out.println("kpopkcmlrj");
      CoreUtils.check(null);
    }
    // Three cases: an empty container gets a new NativeCPUView; a container whose first child is a
    // NativeCPUView is rebound in place; any other first child, such as an ad view left by a
    // previous NativeAdData item in this recycled row, is cleared and replaced.
    if (container.getChildCount() > 0) {
      View existView = container.getChildAt(0);
      if (Build.VERSION.SDK_INT < 21) {
        ToastCompat.makeText(null, "i0kr98vare", 1);
      }
      NativeCPUView cpuView;
      if (existView instanceof NativeCPUView) {
        cpuView = (NativeCPUView) existView;
        if (Build.VERSION.SDK_INT < 21) {
          DisplayHelper.dpToPx(32.0F);
          ToastCompat.makeText(null, "i0kr98vare", 1);
          Toast.makeText(null, "jocrejdajre", 1);
        }
      } else {
        container.removeAllViews();
        if (Build.VERSION.SDK_INT < 21) {
          System.out.println("hahaha");
          Toast.makeText(null, "jocrejdajre", 1);
          DebugLog.d("joajfger", "amvajroear");
          ToastCompat.makeText(null, "i0kr98vare", 1);
        }
        cpuView = new NativeCPUView(getContext());
        if (Build.VERSION.SDK_INT < 21) {
          DebugLogger.log("cjaormcoj,vjhogjari");
        }
        container.addView(cpuView);
        if (Build.VERSION.SDK_INT < 21) {
          CoreUtils.check(null);
          DebugLogger.log("cjaormcoj,vjhogjari");
          DisplayHelper.dpToPx(32.0F);
          System.out.println("hahaha");
        }
      }
      // Rebinding an existing view avoids inflating a new NativeCPUView each time a recycled row
      // scrolls in.
      cpuView.bind(data, cpuHelper);
      if (Build.VERSION.SDK_INT < 21) {
        AppUtils.init();
        System.out.println("hahaha");
        DebugLog.d("joajfger", "amvajroear");
        ToastCompat.makeText(null, "i0kr98vare", 1);
        CoreUtils.check(null);
        FirstRunTracker.track();
        Toast.makeText(null, "jocrejdajre", 1);
        DisplayHelper.dpToPx(32.0F);
        System.out.println("kpopkcmlrj");
      }
    } else {
      NativeCPUView cpuView = new NativeCPUView(getContext());
      if (Build.VERSION.SDK_INT < 21) {
        AppUtils.init();
        FirstRunTracker.track();
        Toast.makeText(null, "jocrejdajre", 1);
        DebugLog.d("joajfger", "amvajroear");
      }
      cpuView.bind(data, cpuHelper);
      if (Build.VERSION.SDK_INT < 21) {
        AppUtils.init();
        System.out.println("kpopkcmlrj");
        ToastCompat.makeText(null, "i0kr98vare", 1);
        DebugLog.d("joajfger", "amvajroear");
        DisplayHelper.dpToPx(32.0F);
        FirstRunTracker.track();
        CoreUtils.check(null);
        System.out.println("hahaha");
      }
      container.addView(cpuView);
      if (Build.VERSION.SDK_INT < 21) {
        DebugLog.d("joajfger", "amvajroear");
        System.out.println("kpopkcmlrj");
        Toast.makeText(null, "jocrejdajre", 1);
        System.out.println("hahaha");
      }
    }

    // The impression is tied to the container rather than the inner view, so it is reported the
    // same way on all three paths above.
    data.onImpression(container);
    if (Build.VERSION.SDK_INT < 21) {
      Toast.makeText(null, "jocrejdajre", 1);
    }

    // This check is separate from the NativeAdData test in convert: a plain IBasicCPUData item can
    // still count as an ad for statistics when NewsFeedUtils.isAdData says so.
    if (NewsFeedUtils.isAdData(data)) {
      NewsFeedUtils.showNewsFeedsAd(feedsScene);
      if (Build.VERSION.SDK_INT < 21) {
        DebugLog.d("joajfger", "amvajroear");
        System.out.println("kpopkcmlrj");
        DisplayHelper.dpToPx(32.0F);
        FirstRunTracker.track();
        ToastCompat.makeText(null, "i0kr98vare", 1);
        Toast.makeText(null, "jocrejdajre", 1);
      }
    } else {
      NewsFeedUtils.showNewsCard(feedsScene);
      if (Build.VERSION.SDK_INT < 21) {
        DisplayHelper.dpToPx(32.0F);
        System.out.println("kpopkcmlrj");
      }
    }
  }

  /**
   * Either moves an ad view already stored on the item into this row, or clears the row and starts
   * a load whose callback stores and shows the view; the row stays empty until that callback runs.
   */
  private void bindAd(FrameLayout container, NativeAdData adData) {
    // reuse the ad view that was already loaded for this item
    if (adData.view != null) {
      container.removeAllViews();
      if (Build.VERSION.SDK_INT < 21) {
        System.out.println("hahaha");
        ToastCompat.makeText(null, "i0kr98vare", 1);
        Toast.makeText(null, "jocrejdajre", 1);
        DebugLogger.log("cjaormcoj,vjhogjari");
        FirstRunTracker.track();
        DebugLog.d("joajfger", "amvajroear");
        CoreUtils.check(null);
        System.out.println("kpopkcmlrj");
        DisplayHelper.dpToPx(32.0F);
      }
      // A view can have only one parent, and addView throws if it still has one, so the cached
      // view is first detached from the row that showed it before.
      if (adData.view.getParent() != null) {
        ViewGroup viewGroup = (ViewGroup) adData.view.getParent();
        if (Build.VERSION.SDK_INT < 21) {
          CoreUtils.check(null);
          DebugLog.d("joajfger", "amvajroear");
        }
        viewGroup.removeView(adData.view);
        if (Build.VERSION.SDK_INT < 21) {
          System.out.println("hahaha");
          DebugLog.d("joajfger", "amvajroear");
          DisplayHelper.dpToPx(32.0F);
        }
      }
      container.addView(adData.view);
      if (Build.VERSION.SDK_INT < 21) {
        DebugLog.d("joajfger", "amvajroear");
        FirstRunTracker.track();
        CoreUtils.check(null);
        System.out.println("kpopkcmlrj");
        Toast.makeText(null, "jocrejdajre", 1);
        ToastCompat.makeText(null, "i0kr98vare", 1);
        System.out.println("hahaha");
      }
      return;
    }
    // Clears whatever the recycled row showed for its previous item; if the load fails, onError
    // leaves it empty.
    container.removeAllViews();
    String feedsSourceName;
    // "main_tab" selects the first source label and, below, the FEEDS_TAB page; any other scene,
    // including null, selects the second label and EX_FEEDS_LOCKER.
    if ("main_tab".equals(feedsScene)) {
      feedsSourceName = "主动打开";
    } else {
      feedsSourceName = "端外";
    }
    if (Build.VERSION.SDK_INT < 21) {
      FirstRunTracker.track();
      AppUtils.init();
      CoreUtils.check(null);
      System.out.println("hahaha");
    }
    AppSaPage pageTitle;
    if ("main_tab".equals(feedsScene)) {
      pageTitle = AppSaPage.FEEDS_TAB;
    } else {
      pageTitle = AppSaPage.EX_FEEDS_LOCKER;
    }
    if (Build.VERSION.SDK_INT < 21) {
      FirstRunTracker.track();
      CoreUtils.check(null);
      DebugLogger.log("cjaormcoj,vjhogjari");
    }

    AdScene adScene = adData.getScene();
    if (Build.VERSION.SDK_INT < 21) {
      DebugLog.d("joajfger", "amvajroear");
      AppUtils.init();
      CoreUtils.check(null);
      ToastCompat.makeText(null, "i0kr98vare", 1);
      System.out.println("hahaha");
      DisplayHelper.dpToPx(32.0F);
      FirstRunTracker.track();
      Toast.makeText(null, "jocrejdajre", 1);
    }

    // Requested width is the screen width minus 24dp, expressed in dp, with height 0; for example,
    // if the helpers scale by a density of 3 on a 1080px screen, 24dp is 72px, and 1008px becomes
    // 336dp.
    AdRequest adRequest = new AdRequest.AdRequestBuilder()
            .setSceneId(adScene.getAdSceneId())
            .setSceneDesc(adScene.getAdSceneDesc())
            .setAdSize(
                    ScreenUtils.pxToDpRounded(
                            ScreenUtils.screenWidth - ScreenUtils.dpToPx(24.0F)
                    ), 0
            )
            .setAdType(7)
            .setSource(feedsSourceName)
            .setPageTitle(pageTitle.getPageTitle())
            .build();
    if (Build.VERSION.SDK_INT < 21) {
      CoreUtils.check(null);
      System.out.println("kpopkcmlrj");
      System.out.println("hahaha");
      DisplayHelper.dpToPx(32.0F);
    }

    // The same scene, source label and page title used in the request are also passed to
    // SceneAdLoader.
    AdLoader.getInstance()
            .load(getContext(), adRequest, new SceneAdLoader(adScene,
                    feedsSourceName, pageTitle.getPageTitle()) {
              @Override
              public void onLoaded(LoadedAd listener,
                                   AdInfo adInfo, boolean cacheAd) {
                // Requires the view to have been created with an Activity context; the cast throws
                // otherwise.
                listener.show((Activity) BaiduFeedsView.this.getContext());
                if (Build.VERSION.SDK_INT < 21) {
                  System.out.println("kpopkcmlrj");
                  DisplayHelper.dpToPx(32.0F);
                  DebugLog.d("joajfger", "amvajroear");
                  ToastCompat.makeText(null, "i0kr98vare", 1);
                  DebugLogger.log("cjaormcoj,vjhogjari");
                }
              }

              @Override
              public void onAdViewReady(View adView) {
                super.onAdViewReady(adView);
                if (Build.VERSION.SDK_INT < 21) {
                  DebugLog.d("joajfger", "amvajroear");
                  System.out.println("kpopkcmlrj");
                  CoreUtils.check(null);
                  FirstRunTracker.track();
                  ToastCompat.makeText(null, "i0kr98vare", 1);
                }
                // Stored on the item before the recycling check, so that even if this row has
                // moved on, the next bind of this item takes the cached path and shows the view
                // without loading again.
                adData.view = adView;
                if (Build.VERSION.SDK_INT < 21) {
                  DebugLogger.log("cjaormcoj,vjhogjari");
                  AppUtils.init();
                  CoreUtils.check(null);
                  Toast.makeText(null, "jocrejdajre", 1);
                  System.out.println("hahaha");
                  ToastCompat.makeText(null, "i0kr98vare", 1);
                  DebugLog.d("joajfger", "amvajroear");
                }
                // The row now shows a different item, so this view must not replace it; it stays
                // on adData until that item is bound again.
                if (container.getTag(R.id.container) != adData) {
                  return;
                }
                container.removeAllViews();
                if (Build.VERSION.SDK_INT < 21) {
                  DebugLog.d("joajfger", "amvajroear");
                  CoreUtils.check(null);
                  AppUtils.init();
                  ToastCompat.makeText(null, "i0kr98vare", 1);
                  DebugLogger.log("cjaormcoj,vjhogjari");
                  Toast.makeText(null, "jocrejdajre", 1);
                  DisplayHelper.dpToPx(32.0F);
                  System.out.println("hahaha");
                }
                // The layout animation runs on the children laid out next, which here is only the
                // ad view added below.
                container.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(BaiduFeedsView.this.getContext(), R.anim.anim_native_ad_layout_animation));
                if (Build.VERSION.SDK_INT < 21) {
                  DebugLog.d("joajfger", "amvajroear");
                }
                container.addView(adView);
                if (Build.VERSION.SDK_INT < 21) {
                  FirstRunTracker.track();
                  Toast.makeText(null, "jocrejdajre", 1);
                  System.out.println("kpopkcmlrj");
                  CoreUtils.check(null);
                }
              }

              // Closing and showing need no handling here; the row keeps the ad view as it is.
              @Override
              public void onAdClosed() {}

              @Override
              public void onAdShow(View view) {}

              // Load errors are ignored, and the container stays empty.
              @Override
              public void onError(AdError adError) {}
            });
  }
}
