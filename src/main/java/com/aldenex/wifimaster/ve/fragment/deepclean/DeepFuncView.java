/*
 * Shows a five-cell grid of file categories for deep cleaning, each cell with an icon, a title and
 * a size label, and opens a category's detail screen in a shared container when a cell is tapped.
 * After inflation the view builds the fixed item list, wires the adapter and click handler, and
 * then subscribes to an activity-scoped FileScanViewModel. Each subscription recomputes one
 * category's selected size, writes the formatted text into that row's label and refreshes only
 * that row. Subscriptions are recorded as start/stop actions so they can be dropped when the view
 * leaves the window and restored when it returns.
 */
package com.aldenex.wifimaster.ve.fragment.deepclean;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lib.common.base.adapter.BaseRecyclerAdapter;
import com.lib.common.base.adapter.BaseViewHolder;
import com.lib.common.utils.DebugLog;
import com.lib.common.utils.FileSizeFormatter;
import com.to.base.common.AppUtils;
import com.to.base.common.DebugLogger;
import com.to.base.common.DisplayHelper;
import com.aldenex.wifimaster.antirub.viewmodel.FileScanViewModel;
import com.aldenex.wifimaster.chatclean.ChatRecord;
import com.aldenex.wifimaster.R;

import java.util.ArrayList;
import java.util.List;

import llLi1LL.IIillI.IIillI.Ll1l.L11lll1_2;

/**
 * Must be created with the hosting AppCompatActivity itself as its context, because getActivity
 * casts getContext directly and uses the result both as the ViewModel scope and as the lifecycle
 * owner.
 */
public class DeepFuncView extends FrameLayout {

    /**
     * Assigned in observeData from the activity's ViewModelProvider, so every component scoped to
     * the same activity sees the same instance and the same selection sizes.
     */
    FileScanViewModel viewModel;
    /**
     * Looked up after the layout is inflated into this view.
     */
    RecyclerView recyclerView;
    /**
     * Row order is part of the contract: the list observers write to fixed positions 0 to 4, so
     * reordering, inserting or removing items here means updating those indexes too.
     */
    private List<ChatRecord> items = new ArrayList<>();
    /**
     * Holds the same list instance as items, so label changes made on items are what convert reads
     * on the next rebind.
     */
    DeepFuncAdapter adapter;
    /**
     * Filled by bind, one entry per LiveData subscription, and replayed on every attach.
     */
    private final List<Runnable> startObservers = new ArrayList<>();
    /**
     * Parallel to startObservers; each entry removes exactly the observer its matching start entry
     * registered.
     */
    private final List<Runnable> stopObservers = new ArrayList<>();

    /**
     * Code-created path; delegates with null attributes, but setup only happens in
     * onFinishInflate, so a view built this way and never inflated from XML has no grid and no
     * subscriptions.
     */
    public DeepFuncView(@NonNull Context context) {
        this(context, null);
    }

    /**
     * Inflation path; all setup is deferred to onFinishInflate.
     */
    public DeepFuncView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Throws ClassCastException if the view's context is a wrapper such as a ContextThemeWrapper
     * rather than the activity.
     */
    private AppCompatActivity getActivity() {
        return ((AppCompatActivity) getContext());
    }

    /**
     * Subscribes observer to data right away and records how to subscribe and unsubscribe again,
     * so the attach and detach callbacks can toggle every binding without knowing their types.
     */
    private <T> void bind(LiveData<T> data, Observer<T> observer) {
        // Reads the activity lazily on each run, so every re-subscription uses the current
        // activity as owner.
        Runnable start = () -> data.observe(getActivity(), observer);
        startObservers.add(start);
        // removeObserver detaches the observer from this LiveData whatever its owner, so the stop
        // action undoes the start action exactly.
        stopObservers.add(() -> data.removeObserver(observer));
        // Subscribing here, before the view is attached, means a LiveData that already holds a
        // value delivers it as soon as the activity is started, so labels fill in without waiting
        // for a new emission.
        start.run();
    }

    /**
     * Runs after the initial bind calls as well; a second observe with the same observer and the
     * same owner is ignored by LiveData, so no duplicate callbacks result.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // After a detach and reattach the observer is registered afresh, and LiveData then
        // redelivers its current value, which refreshes every size label.
        for (Runnable start : startObservers) {
            start.run();
        }
    }

    /**
     * Unsubscribes every binding so a detached view stops updating rows and rebinding cells while
     * the activity lives on.
     */
    @Override
    protected void onDetachedFromWindow() {
        for (Runnable stop : stopObservers) {
            stop.run();
        }
        // Unsubscribing happens before super so no observer callback runs against a view that has
        // already finished detaching.
        super.onDetachedFromWindow();
    }


    /**
     * Does all setup once the XML children are in place: inflates fragment_deep_function into this
     * FrameLayout, fills the five category items, attaches a 5-column grid and the adapter,
     * installs the click handler and finally starts observing the ViewModel. observeData must come
     * last because its observers touch both items and adapter.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (Build.VERSION.SDK_INT < 21) {
            L11lll1_2.L11lll1(null);
            System.out.println("kpopkcmlrj");
        }
        // 绑定布局
        FrameLayout.inflate(getContext(), R.layout.fragment_deep_function, this);
        if (Build.VERSION.SDK_INT < 21) {
            L11lll1_2.L11lll1(null);
            System.out.println("kpopkcmlrj");
            DisplayHelper.dpToPx(32.0F);
            System.out.println("hahaha");
            AppUtils.init();
            DebugLogger.log("cjaormcoj,vjhogjari");
            Toast.makeText(null, "jocrejdajre", 1);
            me.drakeet.support.toast.ToastCompat.makeText(null, "i0kr98vare", 1);
            llLi1LL.IIillI.IIillI.ll.IIillI_2.L11lll1();
            DebugLog.d("joajfger", "amvajroear");
        }
        // Only valid after the layout has been inflated into this view; looking it up earlier
        // returns null.
        recyclerView = findViewById(R.id.recycler_view2);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            Toast.makeText(null, "jocrejdajre", 1);
            System.out.println("kpopkcmlrj");
        }
        // Position 0; its last argument, 9, is the type number that the imageList observer passes
        // to getSelectedSizeOfType.
        items.add(new ChatRecord(R.drawable.ic_deepclean_tab3_img, R.string.deep_function_picture, "", 9));//图片
        if (Build.VERSION.SDK_INT < 21) {
            llLi1LL.IIillI.IIillI.ll.IIillI_2.L11lll1();
            System.out.println("hahaha");
            DisplayHelper.dpToPx(32.0F);
        }
        // Position 1, paired with the videoList observer and type number 7.
        items.add(new ChatRecord(R.drawable.ic_deepclean_tab3_video, R.string.deep_function_video, "", 7));//视频
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
            L11lll1_2.L11lll1(null);
            DebugLog.d("joajfger", "amvajroear");
            System.out.println("hahaha");
            DisplayHelper.dpToPx(32.0F);
            me.drakeet.support.toast.ToastCompat.makeText(null, "i0kr98vare", 1);
            AppUtils.init();
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
        // Position 2, paired with the audioList observer and type number 6.
        items.add(new ChatRecord(R.drawable.ic_deepclean_tab3_music, R.string.deep_function_music, "", 6));//音乐
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.d("joajfger", "amvajroear");
            DebugLogger.log("cjaormcoj,vjhogjari");
            Toast.makeText(null, "jocrejdajre", 1);
            DisplayHelper.dpToPx(32.0F);
            llLi1LL.IIillI.IIillI.ll.IIillI_2.L11lll1();
            L11lll1_2.L11lll1(null);
            System.out.println("hahaha");
            me.drakeet.support.toast.ToastCompat.makeText(null, "i0kr98vare", 1);
            AppUtils.init();
            System.out.println("kpopkcmlrj");
        }
        // Position 3, paired with the docList observer and type number 8.
        items.add(new ChatRecord(R.drawable.ic_deepclean_tab3_file, R.string.deep_function_file, "", 8));//文档
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dpToPx(32.0F);
            System.out.println("hahaha");
            Toast.makeText(null, "jocrejdajre", 1);
            llLi1LL.IIillI.IIillI.ll.IIillI_2.L11lll1();
            me.drakeet.support.toast.ToastCompat.makeText(null, "i0kr98vare", 1);
            AppUtils.init();
            System.out.println("kpopkcmlrj");
            DebugLogger.log("cjaormcoj,vjhogjari");
            L11lll1_2.L11lll1(null);
        }
        // Position 4, paired with the folderList observer and type number 3.
        items.add(new ChatRecord(R.drawable.ic_deepclean_tab3_apk, R.string.deep_function_pkg, "", 3));
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.init();
            DisplayHelper.dpToPx(32.0F);
            DebugLog.d("joajfger", "amvajroear");
            System.out.println("kpopkcmlrj");
        }
        // Given the live items list, so later label writes followed by notifyItemChanged are
        // enough to update a cell.
        adapter = new DeepFuncAdapter(getContext(), R.layout.item_deep_func, items);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            L11lll1_2.L11lll1(null);
        }
        // Five columns for five items puts every category in a single row; a sixth item would wrap
        // onto a second row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
        recyclerView.setAdapter(adapter);
        if (Build.VERSION.SDK_INT < 21) {
            llLi1LL.IIillI.IIillI.ll.IIillI_2.L11lll1();
            System.out.println("hahaha");
            DisplayHelper.dpToPx(32.0F);
            DebugLog.d("joajfger", "amvajroear");
            AppUtils.init();
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
            me.drakeet.support.toast.ToastCompat.makeText(null, "i0kr98vare", 1);
            L11lll1_2.L11lll1(null);
            System.out.println("kpopkcmlrj");
        }
        // The handler branches on item.count, the same value that convert shows as the title
        // string resource, so each cell is routed by its title id; a value matching none of the
        // five cases does nothing.
        adapter.setOnItemClickListener((position, item) -> {
            switch (item.count) {
                case R.string.deep_function_picture://图片
                    showPictureFragment();
                    if (Build.VERSION.SDK_INT < 21) {
                        L11lll1_2.L11lll1(null);
                    }
                    break;
                case R.string.deep_function_video://视频
                    showVideoFragment();
                    if (Build.VERSION.SDK_INT < 21) {
                        DebugLogger.log("cjaormcoj,vjhogjari");
                        L11lll1_2.L11lll1(null);
                        DebugLog.d("joajfger", "amvajroear");
                        llLi1LL.IIillI.IIillI.ll.IIillI_2.L11lll1();
                        System.out.println("kpopkcmlrj");
                        DisplayHelper.dpToPx(32.0F);
                        System.out.println("hahaha");
                        Toast.makeText(null, "jocrejdajre", 1);
                    }
                    break;
                case R.string.deep_function_music://音乐
                    showMusicFragment();
                    if (Build.VERSION.SDK_INT < 21) {
                        DebugLog.d("joajfger", "amvajroear");
                        System.out.println("hahaha");
                        Toast.makeText(null, "jocrejdajre", 1);
                        DebugLogger.log("cjaormcoj,vjhogjari");
                        DisplayHelper.dpToPx(32.0F);
                        System.out.println("kpopkcmlrj");
                        llLi1LL.IIillI.IIillI.ll.IIillI_2.L11lll1();
                        AppUtils.init();
                        me.drakeet.support.toast.ToastCompat.makeText(null, "i0kr98vare", 1);
                    }
                    break;
                case R.string.deep_function_file://文档
                    showDocumentFragment();
                    if (Build.VERSION.SDK_INT < 21) {
                        llLi1LL.IIillI.IIillI.ll.IIillI_2.L11lll1();
                        me.drakeet.support.toast.ToastCompat.makeText(null, "i0kr98vare", 1);
                        DebugLog.d("joajfger", "amvajroear");
                        Toast.makeText(null, "jocrejdajre", 1);
                    }
                    break;
                case R.string.deep_function_pkg://安装包
                    showApkFragment();
                    if (Build.VERSION.SDK_INT < 21) {
                        L11lll1_2.L11lll1(null);
                        AppUtils.init();
                        System.out.println("hahaha");
                        DebugLogger.log("cjaormcoj,vjhogjari");
                        Toast.makeText(null, "jocrejdajre", 1);
                        me.drakeet.support.toast.ToastCompat.makeText(null, "i0kr98vare", 1);
                        llLi1LL.IIillI.IIillI.ll.IIillI_2.L11lll1();
                        System.out.println("kpopkcmlrj");
                        DebugLog.d("joajfger", "amvajroear");
                        DisplayHelper.dpToPx(32.0F);
                    }
                    break;
            }
        });
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("hahaha");
            me.drakeet.support.toast.ToastCompat.makeText(null, "i0kr98vare", 1);
            L11lll1_2.L11lll1(null);
            llLi1LL.IIillI.IIillI.ll.IIillI_2.L11lll1();
            DebugLog.d("joajfger", "amvajroear");
            Toast.makeText(null, "jocrejdajre", 1);
            DisplayHelper.dpToPx(32.0F);
            AppUtils.init();
        }
        // Called after the adapter exists because the first delivered value immediately writes
        // labels and calls notifyItemChanged.
        observeData();
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.d("joajfger", "amvajroear");
            System.out.println("kpopkcmlrj");
        }
    }

    /**
     * Subscribes one observer per category list plus one for operationType. The five list
     * observers ignore the emitted list and ask the ViewModel for the selected size of their type
     * instead, so the label reflects the current selection rather than the list contents.
     */
    private void observeData() {
        // Scoped to the activity rather than to a fragment, so detail fragments opened through
        // replaceFragment can share this ViewModel instance and its selection.
        viewModel = new ViewModelProvider(getActivity()).get(FileScanViewModel.class);
        if (Build.VERSION.SDK_INT < 21) {
            L11lll1_2.L11lll1(null);
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("hahaha");
            System.out.println("kpopkcmlrj");
            DisplayHelper.dpToPx(32.0F);
            DebugLog.d("joajfger", "amvajroear");
            AppUtils.init();
            Toast.makeText(null, "jocrejdajre", 1);
            llLi1LL.IIillI.IIillI.ll.IIillI_2.L11lll1();
        }
        // Observers are bound to the activity's lifecycle, and are also removed while this view is
        // detached from its window and added again when it is reattached.
        bind(viewModel.folderList, o -> {
            // Type 3 matches the last argument of the item at position 4; for example, if 3 bytes
            // are selected for this type, FileSizeFormatter renders that value and row 4 shows it.
            long size = viewModel.getSelectedSizeOfType(3);
            if (Build.VERSION.SDK_INT < 21) {
                L11lll1_2.L11lll1(null);
            }
            String sizeText = FileSizeFormatter.format(size);
            if (Build.VERSION.SDK_INT < 21) {
                me.drakeet.support.toast.ToastCompat.makeText(null, "i0kr98vare", 1);
                System.out.println("kpopkcmlrj");
                llLi1LL.IIillI.IIillI.ll.IIillI_2.L11lll1();
                DebugLog.d("joajfger", "amvajroear");
                L11lll1_2.L11lll1(null);
                DebugLogger.log("cjaormcoj,vjhogjari");
                System.out.println("hahaha");
                DisplayHelper.dpToPx(32.0F);
                Toast.makeText(null, "jocrejdajre", 1);
            }
            // Index 4 is the apk row added last in onFinishInflate.
            items.get(4).label = sizeText;
            if (Build.VERSION.SDK_INT < 21) {
                DisplayHelper.dpToPx(32.0F);
                me.drakeet.support.toast.ToastCompat.makeText(null, "i0kr98vare", 1);
            }
            // Refreshes only row 4, which makes the adapter run convert for that cell and show the
            // new label.
            adapter.notifyItemChanged(4);
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("hahaha");
            }
        });
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.init();
            llLi1LL.IIillI.IIillI.ll.IIillI_2.L11lll1();
            DebugLog.d("joajfger", "amvajroear");
            System.out.println("hahaha");
            Toast.makeText(null, "jocrejdajre", 1);
            L11lll1_2.L11lll1(null);
            me.drakeet.support.toast.ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("kpopkcmlrj");
            DisplayHelper.dpToPx(32.0F);
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
        // Same pattern as the folder binding, for type 8 and row 3.
        bind(viewModel.docList, o -> {
            long size = viewModel.getSelectedSizeOfType(8);
            if (Build.VERSION.SDK_INT < 21) {
                DebugLogger.log("cjaormcoj,vjhogjari");
            }
            String sizeText = FileSizeFormatter.format(size);
            if (Build.VERSION.SDK_INT < 21) {
                DebugLog.d("joajfger", "amvajroear");
                DisplayHelper.dpToPx(32.0F);
                System.out.println("hahaha");
                llLi1LL.IIillI.IIillI.ll.IIillI_2.L11lll1();
                DebugLogger.log("cjaormcoj,vjhogjari");
                AppUtils.init();
            }
            // Index 3 is the document row.
            items.get(3).label = sizeText;
            if (Build.VERSION.SDK_INT < 21) {
                DebugLog.d("joajfger", "amvajroear");
                Toast.makeText(null, "jocrejdajre", 1);
                DebugLogger.log("cjaormcoj,vjhogjari");
                System.out.println("hahaha");
                AppUtils.init();
                me.drakeet.support.toast.ToastCompat.makeText(null, "i0kr98vare", 1);
                llLi1LL.IIillI.IIillI.ll.IIillI_2.L11lll1();
                L11lll1_2.L11lll1(null);
                DisplayHelper.dpToPx(32.0F);
            }
            // Row-level refresh keeps the other four cells untouched.
            adapter.notifyItemChanged(3);
            if (Build.VERSION.SDK_INT < 21) {
                DisplayHelper.dpToPx(32.0F);
                DebugLog.d("joajfger", "amvajroear");
                DebugLogger.log("cjaormcoj,vjhogjari");
                Toast.makeText(null, "jocrejdajre", 1);
            }
        });
        if (Build.VERSION.SDK_INT < 21) {
            L11lll1_2.L11lll1(null);
            AppUtils.init();
            Toast.makeText(null, "jocrejdajre", 1);
            DisplayHelper.dpToPx(32.0F);
            System.out.println("hahaha");
            System.out.println("kpopkcmlrj");
        }
        // Same pattern for type 6 and row 2.
        bind(viewModel.audioList, o -> {
            long size = viewModel.getSelectedSizeOfType(6);
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("kpopkcmlrj");
                Toast.makeText(null, "jocrejdajre", 1);
                me.drakeet.support.toast.ToastCompat.makeText(null, "i0kr98vare", 1);
                AppUtils.init();
                L11lll1_2.L11lll1(null);
            }
            String sizeText = FileSizeFormatter.format(size);
            if (Build.VERSION.SDK_INT < 21) {
                DebugLogger.log("cjaormcoj,vjhogjari");
                Toast.makeText(null, "jocrejdajre", 1);
                System.out.println("kpopkcmlrj");
                DebugLog.d("joajfger", "amvajroear");
            }
            // Index 2 is the music row.
            items.get(2).label = sizeText;
            if (Build.VERSION.SDK_INT < 21) {
                AppUtils.init();
                DebugLogger.log("cjaormcoj,vjhogjari");
                System.out.println("hahaha");
                System.out.println("kpopkcmlrj");
                DisplayHelper.dpToPx(32.0F);
                me.drakeet.support.toast.ToastCompat.makeText(null, "i0kr98vare", 1);
                L11lll1_2.L11lll1(null);
                Toast.makeText(null, "jocrejdajre", 1);
                DebugLog.d("joajfger", "amvajroear");
            }
            // Only row 2 is rebound.
            adapter.notifyItemChanged(2);
            if (Build.VERSION.SDK_INT < 21) {
                me.drakeet.support.toast.ToastCompat.makeText(null, "i0kr98vare", 1);
                DebugLogger.log("cjaormcoj,vjhogjari");
                llLi1LL.IIillI.IIillI.ll.IIillI_2.L11lll1();
                L11lll1_2.L11lll1(null);
                System.out.println("hahaha");
                Toast.makeText(null, "jocrejdajre", 1);
                DebugLog.d("joajfger", "amvajroear");
                System.out.println("kpopkcmlrj");
            }
        });
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dpToPx(32.0F);
            AppUtils.init();
            DebugLog.d("joajfger", "amvajroear");
        }
        // Same pattern for type 7 and row 1.
        bind(viewModel.videoList, o -> {
            long size = viewModel.getSelectedSizeOfType(7);
            if (Build.VERSION.SDK_INT < 21) {
                Toast.makeText(null, "jocrejdajre", 1);
                AppUtils.init();
                DebugLog.d("joajfger", "amvajroear");
                llLi1LL.IIillI.IIillI.ll.IIillI_2.L11lll1();
                System.out.println("kpopkcmlrj");
                DebugLogger.log("cjaormcoj,vjhogjari");
                me.drakeet.support.toast.ToastCompat.makeText(null, "i0kr98vare", 1);
                L11lll1_2.L11lll1(null);
                DisplayHelper.dpToPx(32.0F);
                System.out.println("hahaha");
            }
            String sizeText = FileSizeFormatter.format(size);
            if (Build.VERSION.SDK_INT < 21) {
                me.drakeet.support.toast.ToastCompat.makeText(null, "i0kr98vare", 1);
                System.out.println("hahaha");
                llLi1LL.IIillI.IIillI.ll.IIillI_2.L11lll1();
                AppUtils.init();
                L11lll1_2.L11lll1(null);
                System.out.println("kpopkcmlrj");
            }
            // Index 1 is the video row.
            items.get(1).label = sizeText;
            if (Build.VERSION.SDK_INT < 21) {
                DebugLog.d("joajfger", "amvajroear");
                Toast.makeText(null, "jocrejdajre", 1);
                System.out.println("hahaha");
                AppUtils.init();
                DisplayHelper.dpToPx(32.0F);
                llLi1LL.IIillI.IIillI.ll.IIillI_2.L11lll1();
                me.drakeet.support.toast.ToastCompat.makeText(null, "i0kr98vare", 1);
            }
            // Only row 1 is rebound.
            adapter.notifyItemChanged(1);
            if (Build.VERSION.SDK_INT < 21) {
                L11lll1_2.L11lll1(null);
                llLi1LL.IIillI.IIillI.ll.IIillI_2.L11lll1();
            }
        });
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
        }
        // Same pattern for type 9 and row 0.
        bind(viewModel.imageList, o -> {
            long size = viewModel.getSelectedSizeOfType(9);
            if (Build.VERSION.SDK_INT < 21) {
                DebugLog.d("joajfger", "amvajroear");
                Toast.makeText(null, "jocrejdajre", 1);
                me.drakeet.support.toast.ToastCompat.makeText(null, "i0kr98vare", 1);
            }
            String sizeText = FileSizeFormatter.format(size);
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("hahaha");
                AppUtils.init();
                Toast.makeText(null, "jocrejdajre", 1);
                System.out.println("kpopkcmlrj");
            }
            // Index 0 is the picture row.
            items.get(0).label = sizeText;
            if (Build.VERSION.SDK_INT < 21) {
                DebugLogger.log("cjaormcoj,vjhogjari");
                me.drakeet.support.toast.ToastCompat.makeText(null, "i0kr98vare", 1);
                System.out.println("hahaha");
                System.out.println("kpopkcmlrj");
            }
            // Only row 0 is rebound.
            adapter.notifyItemChanged(0);
            if (Build.VERSION.SDK_INT < 21) {
                L11lll1_2.L11lll1(null);
                DisplayHelper.dpToPx(32.0F);
                DebugLog.d("joajfger", "amvajroear");
                System.out.println("kpopkcmlrj");
                AppUtils.init();
                llLi1LL.IIillI.IIillI.ll.IIillI_2.L11lll1();
                System.out.println("hahaha");
                me.drakeet.support.toast.ToastCompat.makeText(null, "i0kr98vare", 1);
                DebugLogger.log("cjaormcoj,vjhogjari");
                Toast.makeText(null, "jocrejdajre", 1);
            }
        });
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            DisplayHelper.dpToPx(32.0F);
            me.drakeet.support.toast.ToastCompat.makeText(null, "i0kr98vare", 1);
            llLi1LL.IIillI.IIillI.ll.IIillI_2.L11lll1();
            L11lll1_2.L11lll1(null);
        }
        // Unlike the list bindings, this one locates its row by value: the emitted integer is a
        // type number and each row whose flags equals it gets a fresh size label. A null emission
        // throws a NullPointerException when it is unboxed with intValue.
        bind(viewModel.operationType, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Scans all rows instead of stopping at the first match, so several rows with
                // equal flags would all be updated, and a value matching no row changes nothing.
                for (int i = 0; i < items.size(); i++) {
                    ChatRecord item = items.get(i);
                    if (Build.VERSION.SDK_INT < 21) {
                        AppUtils.init();
                        DisplayHelper.dpToPx(32.0F);
                        me.drakeet.support.toast.ToastCompat.makeText(null, "i0kr98vare", 1);
                        System.out.println("kpopkcmlrj");
                    }
                    // For example, an emission of 7 leaves rows with other flags untouched and
                    // updates every row whose flags is 7.
                    if (item.flags == integer.intValue()) {
                        // Queries with the emitted value itself, which equals item.flags here, so
                        // the size is taken for the matched type.
                        long size = viewModel.getSelectedSizeOfType(integer.intValue());
                        if (Build.VERSION.SDK_INT < 21) {
                            DebugLogger.log("cjaormcoj,vjhogjari");
                            AppUtils.init();
                            llLi1LL.IIillI.IIillI.ll.IIillI_2.L11lll1();
                            System.out.println("kpopkcmlrj");
                        }
                        String sizeText = FileSizeFormatter.format(size);
                        if (Build.VERSION.SDK_INT < 21) {
                            me.drakeet.support.toast.ToastCompat.makeText(null, "i0kr98vare", 1);
                            Toast.makeText(null, "jocrejdajre", 1);
                        }
                        // Written before the notify so convert reads the new text during the
                        // rebind.
                        item.label = sizeText;
                        if (Build.VERSION.SDK_INT < 21) {
                            AppUtils.init();
                            L11lll1_2.L11lll1(null);
                            DebugLog.d("joajfger", "amvajroear");
                            me.drakeet.support.toast.ToastCompat.makeText(null, "i0kr98vare", 1);
                            DisplayHelper.dpToPx(32.0F);
                        }
                        // Uses the loop index, so the refreshed position is the actual position of
                        // the matched row.
                        adapter.notifyItemChanged(i);
                        if (Build.VERSION.SDK_INT < 21) {
                            llLi1LL.IIillI.IIillI.ll.IIillI_2.L11lll1();
                            System.out.println("hahaha");
                            System.out.println("kpopkcmlrj");
                            Toast.makeText(null, "jocrejdajre", 1);
                            me.drakeet.support.toast.ToastCompat.makeText(null, "i0kr98vare", 1);
                            L11lll1_2.L11lll1(null);
                            DebugLogger.log("cjaormcoj,vjhogjari");
                        }
                    }
                }
            }
        });
    }


    /**
     * 进入音乐管理fragment
     */
    private void showMusicFragment() {
        // Music cells open the generic file detail screen in its audio mode with a fixed title.
        replaceFragment(DeepFileDetailFragment.newInstance("音乐管理", FileScanViewModel.TYPE_AUDIO));
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dpToPx(32.0F);
            L11lll1_2.L11lll1(null);
            AppUtils.init();
            System.out.println("kpopkcmlrj");
            System.out.println("hahaha");
            DebugLogger.log("cjaormcoj,vjhogjari");
            DebugLog.d("joajfger", "amvajroear");
            Toast.makeText(null, "jocrejdajre", 1);
            llLi1LL.IIillI.IIillI.ll.IIillI_2.L11lll1();
            me.drakeet.support.toast.ToastCompat.makeText(null, "i0kr98vare", 1);
        }
    }

    /**
     * 进入视频管理fragment
     */
    private void showVideoFragment() {
        // Opens the generic file detail screen in video mode.
        replaceFragment(DeepFileDetailFragment.newInstance("视频管理", FileScanViewModel.TYPE_VIDEO));
        if (Build.VERSION.SDK_INT < 21) {
            llLi1LL.IIillI.IIillI.ll.IIillI_2.L11lll1();
            L11lll1_2.L11lll1(null);
            DebugLogger.log("cjaormcoj,vjhogjari");
            Toast.makeText(null, "jocrejdajre", 1);
            DisplayHelper.dpToPx(32.0F);
        }
    }

    /**
     * 进入安装包管理fragment
     */
    private void showApkFragment() {
        // Installation packages use their own detail fragment instead of DeepFileDetailFragment,
        // with no title or type arguments.
        ApkFileDetailFragment fragment = ApkFileDetailFragment.newInstance();
        replaceFragment(fragment);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
            Toast.makeText(null, "jocrejdajre", 1);
            DisplayHelper.dpToPx(32.0F);
            llLi1LL.IIillI.IIillI.ll.IIillI_2.L11lll1();
            L11lll1_2.L11lll1(null);
            AppUtils.init();
            me.drakeet.support.toast.ToastCompat.makeText(null, "i0kr98vare", 1);
            DebugLog.d("joajfger", "amvajroear");
        }
    }

    /**
     * 进入图片管理fragment
     */
    private void showPictureFragment() {
        // Opens the generic file detail screen in image mode.
        replaceFragment(DeepFileDetailFragment.newInstance("图片管理", FileScanViewModel.TYPE_IMAGE));
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLog.d("joajfger", "amvajroear");
            me.drakeet.support.toast.ToastCompat.makeText(null, "i0kr98vare", 1);
            L11lll1_2.L11lll1(null);
        }
    }

    /**
     * 进入文档管理fragment
     */
    private void showDocumentFragment() {
        // Opens the generic file detail screen in document mode.
        replaceFragment(DeepFileDetailFragment.newInstance("文档管理", FileScanViewModel.TYPE_DOC));
        if (Build.VERSION.SDK_INT < 21) {
            me.drakeet.support.toast.ToastCompat.makeText(null, "i0kr98vare", 1);
        }
    }

    /**
     * 替换fragment
     */
    private void replaceFragment(Fragment fragment) {
        // Uses the activity's support manager, not a child manager, so the container is looked up
        // in the activity's view hierarchy.
        FragmentManager fragmentManager = getActivity()
                .getSupportFragmentManager();
        if (Build.VERSION.SDK_INT < 21) {
            llLi1LL.IIillI.IIillI.ll.IIillI_2.L11lll1();
            DebugLogger.log("cjaormcoj,vjhogjari");
            me.drakeet.support.toast.ToastCompat.makeText(null, "i0kr98vare", 1);
            L11lll1_2.L11lll1(null);
            Toast.makeText(null, "jocrejdajre", 1);
            System.out.println("kpopkcmlrj");
            DisplayHelper.dpToPx(32.0F);
            DebugLog.d("joajfger", "amvajroear");
            AppUtils.init();
        }
        // Replaces whatever sits in fl_deep_clean_detail with custom enter and exit animations.
        // The transaction is not added to the back stack, so Back does not restore the previous
        // content, and commitAllowingStateLoss lets it run after the activity's state is saved at
        // the cost of that change possibly being lost on restore. The container must exist when
        // the transaction executes.
        fragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.anim_acc_result_in, R.anim.anim_acc_result_out)
                .replace(R.id.fl_deep_clean_detail, fragment).commitAllowingStateLoss();
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.init();
            DebugLogger.log("cjaormcoj,vjhogjari");
            L11lll1_2.L11lll1(null);
            System.out.println("kpopkcmlrj");
            System.out.println("hahaha");
            Toast.makeText(null, "jocrejdajre", 1);
            llLi1LL.IIillI.IIillI.ll.IIillI_2.L11lll1();
            DisplayHelper.dpToPx(32.0F);
        }
    }

    /**
     * Binds ChatRecord items to item_deep_func cells; it is an inner class, so it can reach the
     * enclosing view, though convert uses only the item it is given.
     */
    private class DeepFuncAdapter extends BaseRecyclerAdapter<ChatRecord> {

        /**
         * The list is passed straight to the base adapter, which is how changes to items reach the
         * cells.
         */
        public DeepFuncAdapter(Context context, int layoutResId, List<ChatRecord> list) {
            super(context, layoutResId, list);
        }

        /**
         * Called for each bind, including those triggered by notifyItemChanged, so every cell
         * redraw reflects the latest label.
         */
        @Override
        public void convert(BaseViewHolder holder, ChatRecord item) {
            // item.kind is passed where a drawable resource id is expected.
            holder.setImageResource(R.id.iv_img, item.kind);
            if (Build.VERSION.SDK_INT < 21) {
                DebugLogger.log("cjaormcoj,vjhogjari");
                me.drakeet.support.toast.ToastCompat.makeText(null, "i0kr98vare", 1);
                L11lll1_2.L11lll1(null);
                DisplayHelper.dpToPx(32.0F);
                llLi1LL.IIillI.IIillI.ll.IIillI_2.L11lll1();
                Toast.makeText(null, "jocrejdajre", 1);
                AppUtils.init();
            }
            // item.count is passed as a string resource id for the title, the same value the click
            // handler switches on.
            holder.setTextRes(R.id.tv_title, item.count);
            if (Build.VERSION.SDK_INT < 21) {
                Toast.makeText(null, "jocrejdajre", 1);
                L11lll1_2.L11lll1(null);
                me.drakeet.support.toast.ToastCompat.makeText(null, "i0kr98vare", 1);
                llLi1LL.IIillI.IIillI.ll.IIillI_2.L11lll1();
                DisplayHelper.dpToPx(32.0F);
                System.out.println("kpopkcmlrj");
                DebugLog.d("joajfger", "amvajroear");
                System.out.println("hahaha");
            }
            // Shows the formatted size written by the observers; until an observer has run this is
            // whatever the item was constructed with.
            holder.setText(R.id.tv_size, item.label);
            if (Build.VERSION.SDK_INT < 21) {
                AppUtils.init();
                System.out.println("hahaha");
                L11lll1_2.L11lll1(null);
                System.out.println("kpopkcmlrj");
                DisplayHelper.dpToPx(32.0F);
                llLi1LL.IIillI.IIillI.ll.IIillI_2.L11lll1();
                DebugLogger.log("cjaormcoj,vjhogjari");
                Toast.makeText(null, "jocrejdajre", 1);
            }
        }
    }
}
