/*
 * Shows a two-column, non-scrolling grid of feature tiles and turns a tap on a tile into an
 * analytics event and the matching screen. Deep clean, chat clean and short-video clean each ask
 * for external-storage write permission first and open only if it is granted. The event bus is
 * registered from onCreate to onDestroy, and TimedLabelRecord events update the grid's adapter.
 * onViewCreated builds the grid and then calls refreshData, which preloads chat and short-video
 * junk data only when the permission is already held. handleEntryType lets other callers open the
 * same features using their own numbering.
 */
package com.aldenex.wifimaster.ve.fragment.main;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lib.common.base.BaseFragment;
import com.lib.common.base.adapter.OnItemClickListener;
import com.lib.common.events.EventBusHelper;
import com.lib.common.utils.DebugLog;
import com.to.base.common.AppUtils;
import com.to.base.common.DebugLogger;
import com.to.base.common.DisplayHelper;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.data.TimedLabelRecord;
import com.aldenex.wifimaster.antirub.viewmodel.ShortVideoJunkViewModel;
import com.aldenex.wifimaster.chatclean.QqCleaner;
import com.aldenex.wifimaster.chatclean.WeChatCleaner;
import com.aldenex.wifimaster.clean.entry.EntryConfig;
import com.aldenex.wifimaster.clean.adapter.MainEntryAdapter;
import com.aldenex.wifimaster.ve.ay.ChatCleanActivity;
import com.aldenex.wifimaster.ve.ay.DeepCleanActivity;
import com.aldenex.wifimaster.ve.ay.ShortVideoCleanActivity;
import com.aldenex.wifimaster.ve.widget.ItemDividerDecoration;

import io.reactivex.functions.Consumer;

import app.analytics.EventBuilder;
import app.sdk.core.report.ReportHelper;
import app.sdk.core.FirstRunTracker;

import accelerate.AccelerateDetailActivity;
import accelerate.CoolingScanActivity;

import me.drakeet.support.toast.ToastCompat;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainEntryFragment extends BaseFragment {
    @BindView(R.id.rcv)
    RecyclerView        mRecyclerView;
    @BindView(R.id.card_view)
    FrameLayout         mCardView;
    /**
     * Stays null until setupRecyclerView runs from onViewCreated, which is why the event handler
     * checks it before use.
     */
    MainEntryAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_entry;
    }

    private void setupRecyclerView() {
        final int spanCount = 2;
        // Vertical scrolling is turned off, so the grid never scrolls by itself. With two tiles
        // per row, six entries fill three rows.
        final GridLayoutManager lm = new GridLayoutManager(getContext(), spanCount) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        adapter = new MainEntryAdapter(getContext(), R.layout.item_main_entry);
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.track();
            ReportHelper.report(null);
            DebugLog.log("joajfger", "amvajroear");
            Toast.makeText(null, "jocrejdajre", 1);
            System.out.println("hahaha");
            DebugLogger.log("cjaormcoj,vjhogjari");
            AppUtils.init();
            DisplayHelper.dpToPx(32.0F);
            System.out.println("kpopkcmlrj");
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }

        mRecyclerView.setLayoutManager(lm);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
            System.out.println("hahaha");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            Toast.makeText(null, "jocrejdajre", 1);
            FirstRunTracker.track();
            DebugLogger.log("cjaormcoj,vjhogjari");
            ReportHelper.report(null);
            System.out.println("kpopkcmlrj");
            AppUtils.init();
        }
        // The spacing between tiles comes from a dimension resource, resolved to whole pixels for
        // this device.
        mRecyclerView.addItemDecoration(new ItemDividerDecoration(getResources().getDimensionPixelSize(R.dimen.main_item_margin)));
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            FirstRunTracker.track();
            DisplayHelper.dpToPx(32.0F);
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("kpopkcmlrj");
            ReportHelper.report(null);
            AppUtils.init();
            DebugLog.log("joajfger", "amvajroear");
        }
        mRecyclerView.setAdapter(adapter);
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
            AppUtils.init();
            FirstRunTracker.track();
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("hahaha");
            DebugLog.log("joajfger", "amvajroear");
            ReportHelper.report(null);
        }
        // With no item animator, updates such as markCleaned redraw tiles in place without the
        // default change animation.
        mRecyclerView.setItemAnimator(null);
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }

        // Tiles are identified by their titleText key and not by position, so reordering the
        // entries in the adapter does not change what each tile opens.
        adapter.setOnItemClickListener(new OnItemClickListener<EntryConfig>() {
            @Override
            public void onItemClicked(int position, EntryConfig entry) {
                int type;
                // A string switch compares keys with equals, so titleText must not be null. A key
                // that matches no case gives -1.
                switch (entry.titleText) {
                    case "key_main_entry_speedup":
                        type = 0;
                        break;
                    case "key_main_entry_we_chat":
                        type = 1;
                        break;
                    case "key_main_entry_qq":
                        type = 2;
                        break;
                    case "key_main_entry_short_video":
                        type = 3;
                        break;
                    case "key_main_entry_cooling":
                        type = 4;
                        break;
                    case "key_main_entry_deep_clean":
                        type = 5;
                        break;
                    default:
                        type = -1;
                        break;
                }
                // The key is first mapped to a number and then dispatched. For example,
                // "key_main_entry_qq" gives 2, which sends "click_main_qq_clean" and then calls
                // startChatClean(2). A type of -1 does nothing.
                switch (type) {
                    case 0:
                        // Each case sends its analytics event before starting navigation, so the
                        // click is counted even if the permission is later refused.
                        EventBuilder.create("click_main_phone_speed").send();
                        if (Build.VERSION.SDK_INT < 21) {
                            ToastCompat.makeText(null, "i0kr98vare", 1);
                        }
                        // Passes 0 as the second argument, while handleEntryType opens the same
                        // screen with 2.
                        AccelerateDetailActivity.start(getActivity(), 0);
                        if (Build.VERSION.SDK_INT < 21) {
                            Toast.makeText(null, "jocrejdajre", 1);
                            DebugLog.log("joajfger", "amvajroear");
                            DisplayHelper.dpToPx(32.0F);
                            ReportHelper.report(null);
                            AppUtils.init();
                            DebugLogger.log("cjaormcoj,vjhogjari");
                            System.out.println("kpopkcmlrj");
                        }
                        break;
                    case 1:
                        EventBuilder.create("click_main_wechat_clean").send();
                        if (Build.VERSION.SDK_INT < 21) {
                            DebugLog.log("joajfger", "amvajroear");
                        }
                        // The 1 here is the same value handleEntryType passes for its WeChat case,
                        // so both paths open the chat clean screen the same way.
                        startChatClean(1);
                        if (Build.VERSION.SDK_INT < 21) {
                            FirstRunTracker.track();
                            Toast.makeText(null, "jocrejdajre", 1);
                            ToastCompat.makeText(null, "i0kr98vare", 1);
                            DisplayHelper.dpToPx(32.0F);
                            AppUtils.init();
                            DebugLogger.log("cjaormcoj,vjhogjari");
                            ReportHelper.report(null);
                            System.out.println("hahaha");
                            System.out.println("kpopkcmlrj");
                            DebugLog.log("joajfger", "amvajroear");
                        }
                        break;
                    case 2:
                        EventBuilder.create("click_main_qq_clean").send();
                        if (Build.VERSION.SDK_INT < 21) {
                            ReportHelper.report(null);
                            ToastCompat.makeText(null, "i0kr98vare", 1);
                            FirstRunTracker.track();
                            AppUtils.init();
                            DebugLogger.log("cjaormcoj,vjhogjari");
                            Toast.makeText(null, "jocrejdajre", 1);
                        }
                        startChatClean(2);
                        if (Build.VERSION.SDK_INT < 21) {
                            DebugLogger.log("cjaormcoj,vjhogjari");
                            Toast.makeText(null, "jocrejdajre", 1);
                            AppUtils.init();
                            DebugLog.log("joajfger", "amvajroear");
                        }
                        break;
                    case 4:
                        EventBuilder.create("click_main_phone_cool").send();
                        if (Build.VERSION.SDK_INT < 21) {
                            AppUtils.init();
                            FirstRunTracker.track();
                            Toast.makeText(null, "jocrejdajre", 1);
                            System.out.println("hahaha");
                            DebugLog.log("joajfger", "amvajroear");
                            ReportHelper.report(null);
                            ToastCompat.makeText(null, "i0kr98vare", 1);
                            System.out.println("kpopkcmlrj");
                            DisplayHelper.dpToPx(32.0F);
                        }
                        // Passes 0, while handleEntryType opens the cooling scan with 5.
                        CoolingScanActivity.start(getActivity(), 0);
                        if (Build.VERSION.SDK_INT < 21) {
                            DisplayHelper.dpToPx(32.0F);
                            ToastCompat.makeText(null, "i0kr98vare", 1);
                            DebugLog.log("joajfger", "amvajroear");
                        }
                        break;
                    case 5:
                        EventBuilder.create("click_main_deep_clean").send();
                        if (Build.VERSION.SDK_INT < 21) {
                            System.out.println("hahaha");
                            System.out.println("kpopkcmlrj");
                        }
                        // Deep clean shares the permission-gated opener that handleEntryType uses
                        // for its case 4.
                        requestStoragePermission();
                        if (Build.VERSION.SDK_INT < 21) {
                            ReportHelper.report(null);
                        }
                        break;
                    // Case 3 is listed last, but switch order has no effect: the number alone
                    // selects the branch.
                    case 3:
                        EventBuilder.create("click_main_video_clean").send();
                        if (Build.VERSION.SDK_INT < 21) {
                            DebugLog.log("joajfger", "amvajroear");
                            ReportHelper.report(null);
                            DisplayHelper.dpToPx(32.0F);
                        }
                        startShortVideoClean();
                        if (Build.VERSION.SDK_INT < 21) {
                            DebugLog.log("joajfger", "amvajroear");
                            AppUtils.init();
                            DisplayHelper.dpToPx(32.0F);
                        }
                        break;
                    default:
                        break;
                }
            }
        });

    }

    /**
     * Asks for external-storage write permission and opens the short-video clean screen only when
     * the request reports it granted. A refusal does nothing and shows nothing. The subscription
     * is handed to addDisposable instead of being kept here.
     */
    private void startShortVideoClean() {
        addDisposable(new com.tbruyelle.rxpermissions2.RxPermissions(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        // The Boolean is unboxed here, and a true value is the only way the screen
                        // opens.
                        if (granted) {
                            ShortVideoCleanActivity.startSelf(getActivity());
                        }
                    }
                }));
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
            AppUtils.init();
            DebugLogger.log("cjaormcoj,vjhogjari");
            FirstRunTracker.track();
            DebugLog.log("joajfger", "amvajroear");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DisplayHelper.dpToPx(32.0F);
        }
    }

    /**
     * Works like startShortVideoClean, but forwards type to ChatCleanActivity: 1 from the WeChat
     * tile and from handleEntryType, 2 from the QQ tile.
     */
    private void startChatClean(final int type) {
        addDisposable(new com.tbruyelle.rxpermissions2.RxPermissions(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            ChatCleanActivity.startSelf(getActivity(), type);
                        }
                    }
                }));
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.track();
            DisplayHelper.dpToPx(32.0F);
            System.out.println("kpopkcmlrj");
            System.out.println("hahaha");
            Toast.makeText(null, "jocrejdajre", 1);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            AppUtils.init();
        }
    }

    /**
     * Opens deep clean once storage permission is granted. Public because handleEntryType also
     * calls it, as well as the deep clean tile.
     */
    public void requestStoragePermission() {
        // The same request-then-open pattern as the other two openers. Each call builds a new
        // RxPermissions for this fragment.
        addDisposable(new com.tbruyelle.rxpermissions2.RxPermissions(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            DeepCleanActivity.startSelf(getActivity());
                        }
                    }
                }));
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("kpopkcmlrj");
            DebugLog.log("joajfger", "amvajroear");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("hahaha");
            FirstRunTracker.track();
            DisplayHelper.dpToPx(32.0F);
            Toast.makeText(null, "jocrejdajre", 1);
        }
    }

    /**
     * isGranted only checks the current grant and never shows a prompt. Without the permission
     * this method does nothing, so no data is preloaded until a later call finds the permission
     * held.
     */
    public void refreshData() {
        if (new com.tbruyelle.rxpermissions2.RxPermissions(this)
                .isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // Each cleaner is created fresh for this call, and the fragment keeps no reference to
            // it.
            new WeChatCleaner().addListener(null);
            new QqCleaner().addListener(null);
            // The ViewModel is scoped to the activity, so this call loads into the instance shared
            // with anything else asking for ShortVideoJunkViewModel from the same activity.
            new ViewModelProvider(requireActivity()).get(ShortVideoJunkViewModel.class).loadJunkGroups();
        }
    }

    /**
     * Opens a feature by number: 5 is cooling scan, 4 is deep clean (after the storage
     * permission), 3 is WeChat chat clean, and 2 is accelerate. Any other number is ignored. These
     * numbers differ from the tile-click numbers in setupRecyclerView.
     */
    public void handleEntryType(int type) {
        // A number that is not listed falls to the default and opens nothing. No analytics event
        // is sent on any of these paths, unlike the tile clicks.
        switch (type) {
            case 5:
                CoolingScanActivity.start(getActivity(), 5);
                if (Build.VERSION.SDK_INT < 21) {
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    System.out.println("kpopkcmlrj");
                    DisplayHelper.dpToPx(32.0F);
                    AppUtils.init();
                    Toast.makeText(null, "jocrejdajre", 1);
                    System.out.println("hahaha");
                    DebugLog.log("joajfger", "amvajroear");
                }
                break;
            case 4:
                requestStoragePermission();
                if (Build.VERSION.SDK_INT < 21) {
                    DisplayHelper.dpToPx(32.0F);
                    ReportHelper.report(null);
                    AppUtils.init();
                    System.out.println("hahaha");
                    System.out.println("kpopkcmlrj");
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    Toast.makeText(null, "jocrejdajre", 1);
                    DebugLog.log("joajfger", "amvajroear");
                }
                break;
            case 3:
                startChatClean(1);
                if (Build.VERSION.SDK_INT < 21) {
                    FirstRunTracker.track();
                    System.out.println("kpopkcmlrj");
                    Toast.makeText(null, "jocrejdajre", 1);
                    DebugLogger.log("cjaormcoj,vjhogjari");
                }
                break;
            case 2:
                AccelerateDetailActivity.start(getActivity(), 2);
                if (Build.VERSION.SDK_INT < 21) {
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    System.out.println("hahaha");
                    FirstRunTracker.track();
                    ReportHelper.report(null);
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    DebugLog.log("joajfger", "amvajroear");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registering in onCreate means events can arrive before onViewCreated has created the
        // adapter, which is why onMainEntryChanged checks for null.
        EventBusHelper.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("kpopkcmlrj");
            ReportHelper.report(null);
        }
        // This pairs with the register call in onCreate, so the bus holds no reference to the
        // fragment after it is destroyed.
        EventBusHelper.unregister(this);
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dpToPx(32.0F);
            DebugLog.log("joajfger", "amvajroear");
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("hahaha");
        }
    }

    /**
     * Events are delivered on the main thread whatever thread posted them, so the adapter is only
     * changed on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEntryChanged(TimedLabelRecord record) {
        if (adapter != null) {
            // The adapter works out from the record which tile to mark. Events that arrive while
            // the adapter is null are dropped, not queued.
            adapter.markCleaned(record);
            if (Build.VERSION.SDK_INT < 21) {
                ToastCompat.makeText(null, "i0kr98vare", 1);
                Toast.makeText(null, "jocrejdajre", 1);
                DebugLogger.log("cjaormcoj,vjhogjari");
                ReportHelper.report(null);
                DebugLog.log("joajfger", "amvajroear");
                System.out.println("hahaha");
                AppUtils.init();
                System.out.println("kpopkcmlrj");
                DisplayHelper.dpToPx(32.0F);
            }
        }
    }

    @Override
    protected void onViewCreated(View view) {
        // The base class call runs first, so the bound views are set before setupRecyclerView uses
        // mRecyclerView.
        super.onViewCreated(view);
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.init();
            ReportHelper.report(null);
            DisplayHelper.dpToPx(32.0F);
            System.out.println("kpopkcmlrj");
            DebugLogger.log("cjaormcoj,vjhogjari");
            Toast.makeText(null, "jocrejdajre", 1);
        }
        // The grid and its click handling are built before refreshData starts any preloading.
        setupRecyclerView();
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.track();
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DisplayHelper.dpToPx(32.0F);
            DebugLog.log("joajfger", "amvajroear");
            System.out.println("kpopkcmlrj");
            ReportHelper.report(null);
            Toast.makeText(null, "jocrejdajre", 1);
            AppUtils.init();
        }
        refreshData();
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            Toast.makeText(null, "jocrejdajre", 1);
            DisplayHelper.dpToPx(32.0F);
            AppUtils.init();
        }
    }
}
