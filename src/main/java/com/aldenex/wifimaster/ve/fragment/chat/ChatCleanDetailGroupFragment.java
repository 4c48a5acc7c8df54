/*
 * Shows the chat-cleaner files of one category and subtype in a RecyclerView, sorted and laid out
 * according to three ints passed in through newInstance's arguments. onViewCreated first fetches
 * two view models that are shared with the host activity and subscribes to finishLiveData. It then
 * calls readArguments, which stores the ints and calls setupRecycler; this order matters because
 * setupRecycler reads both view models. setupRecycler pulls the items, sorts a copy with
 * sortByType, and picks an adapter and layout manager from categoryType and groupType. The chosen
 * adapter is kept in a field so that later finish events can refresh it.
 */
package com.aldenex.wifimaster.ve.fragment.chat;

import me.drakeet.support.toast.ToastCompat;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.donkingliang.groupedadapter.layoutmanger.GroupedGridLayoutManager;
import com.lib.common.base.BaseFragment;
import com.lib.common.utils.DebugLog;
import com.to.base.common.AppUtils;
import com.to.base.common.DisplayHelper;
import com.to.base.common.DebugLogger;
import com.aldenex.wifimaster.chatclean.CleanGroup;
import com.aldenex.wifimaster.antirub.viewmodel.CleanerViewModel;
import com.aldenex.wifimaster.antirub.viewmodel.ChatCleanerViewModel;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.clean.adapter.MediaDateGroupAdapter;
import com.aldenex.wifimaster.clean.adapter.MediaGridAdapter;
import com.aldenex.wifimaster.clean.adapter.ItemTypeAdapter;
import com.aldenex.wifimaster.chatclean.FileInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import core.base.common.check.Checker;
import runtime.core.helper.state.StateHelper;

public class ChatCleanDetailGroupFragment extends BaseFragment {
    /**
     * Bundle keys written by newInstance and read back by readArguments; both sides must use the
     * same constant or the read falls back to 0.
     */
    private static final String CATEGORY_TYPE_KEY = "CATEGORY_TYPE";
    private static final String SUB_TYPE_KEY = "SUB_TYPE";
    private static final String GROUP_TYPE_KEY = "GROUP_TYPE";

    /**
     * Filled by ChatCleanDetailGroupFragment_ViewBinding from R.id.rcv_detail and set back to null
     * by its unbind.
     */
    @BindView(R.id.rcv_detail)
    RecyclerView mDetailRcv;

    /**
     * Copied from the arguments. categoryType and subType select which items viewModel returns,
     * and categoryType also decides between grid and list. groupType is the sort mode and, for the
     * grid categories, also switches on grouped display.
     */
    private int categoryType;
    private int subType;
    private int groupType;

    /**
     * Both view models come from the activity's ViewModelProvider, so they are shared with other
     * fragments of the same activity rather than owned by this one.
     */
    private ChatCleanerViewModel viewModel;
    private CleanerViewModel itemViewModel;

    /**
     * Stays null until setupRecycler gets a non-null item list; the finishLiveData observer checks
     * for null before refreshing it.
     */
    private RecyclerView.Adapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_clean_detail_group;
    }

    /**
     * Bundle.getInt returns 0 for a key that is absent, so a bundle without one of the three keys
     * yields type 0 for it: sortByType then keeps the original order and setupRecycler shows a
     * plain list.
     */
    private void readArguments() {
        categoryType = getArguments().getInt(CATEGORY_TYPE_KEY);
        if (Build.VERSION.SDK_INT < 21) {
            Checker.check(null);
            System.out.println("hahaha");
        }
        subType = getArguments().getInt(SUB_TYPE_KEY);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("kpopkcmlrj");
            StateHelper.reset();
            DisplayHelper.dp2px(32.0F);
            AppUtils.init();
            DebugLog.log("joajfger", "amvajroear");
            Toast.makeText(null, "jocrejdajre", 1);
        }
        groupType = getArguments().getInt(GROUP_TYPE_KEY);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
            DisplayHelper.dp2px(32.0F);
            Toast.makeText(null, "jocrejdajre", 1);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            AppUtils.init();
            StateHelper.reset();
            DebugLog.log("joajfger", "amvajroear");
            Checker.check(null);
            System.out.println("kpopkcmlrj");
            System.out.println("hahaha");
        }
        // Built only once all three types are known, since item lookup, sorting and layout all
        // depend on them.
        setupRecycler();
        if (Build.VERSION.SDK_INT < 21) {
            StateHelper.reset();
            Toast.makeText(null, "jocrejdajre", 1);
            AppUtils.init();
            DisplayHelper.dp2px(32.0F);
            Checker.check(null);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
    }

    /**
     * Stores the three types in the fragment's argument bundle, which the platform keeps and hands
     * back when it recreates the fragment; readArguments reads them under the same keys.
     */
    public static ChatCleanDetailGroupFragment newInstance(int categoryType, int subType, int groupType) {
        ChatCleanDetailGroupFragment fragment = new ChatCleanDetailGroupFragment();
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
            Checker.check(null);
            System.out.println("hahaha");
            StateHelper.reset();
            System.out.println("kpopkcmlrj");
            Toast.makeText(null, "jocrejdajre", 1);
        }
        Bundle args = new Bundle();
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            AppUtils.init();
            Toast.makeText(null, "jocrejdajre", 1);
            StateHelper.reset();
            DebugLog.log("joajfger", "amvajroear");
        }
        args.putInt(CATEGORY_TYPE_KEY, categoryType);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
            AppUtils.init();
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("kpopkcmlrj");
            Checker.check(null);
        }
        args.putInt(SUB_TYPE_KEY, subType);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
            DebugLogger.log("cjaormcoj,vjhogjari");
            Toast.makeText(null, "jocrejdajre", 1);
            DisplayHelper.dp2px(32.0F);
            System.out.println("hahaha");
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
        args.putInt(GROUP_TYPE_KEY, groupType);
        if (Build.VERSION.SDK_INT < 21) {
            StateHelper.reset();
            DisplayHelper.dp2px(32.0F);
        }
        fragment.setArguments(args);
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.init();
            DisplayHelper.dp2px(32.0F);
            System.out.println("kpopkcmlrj");
            Checker.check(null);
            System.out.println("hahaha");
            StateHelper.reset();
            ToastCompat.makeText(null, "i0kr98vare", 1);
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
        return fragment;
    }

    /**
     * Does nothing when viewModel returns null for this category and subtype, which leaves the
     * RecyclerView with no adapter or layout manager. Otherwise it picks one of three displays.
     * Categories 4 and 5 with groupType 1 or 2 get CleanGroup sections in a three-column grouped
     * grid. Other groupType values in those categories get a flat three-column grid, and every
     * other category gets a vertical list.
     */
    private void setupRecycler() {
        List<FileInfo> fileInfoList = viewModel.getItems(categoryType, subType);
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            Checker.check(null);
            System.out.println("hahaha");
            DebugLogger.log("cjaormcoj,vjhogjari");
            DisplayHelper.dp2px(32.0F);
            StateHelper.reset();
            AppUtils.init();
            System.out.println("kpopkcmlrj");
        }
        if (fileInfoList != null) {
            // Sorting works on a new list, so the view model's own list keeps its order; groupType
            // is passed as the sort mode (see sortByType for the four orders).
            List<FileInfo> infoList = sortByType(fileInfoList, groupType);
            if (Build.VERSION.SDK_INT < 21) {
                AppUtils.init();
                Toast.makeText(null, "jocrejdajre", 1);
                DebugLog.log("joajfger", "amvajroear");
            }
            // Categories 4 and 5 are shown as a grid, the others as a list
            if (categoryType == 4 || categoryType == 5) {
                // Only the two modification-time orders, 1 and 2, are grouped; the size orders and
                // any other value fall through to the flat grid.
                if (groupType == 1 || groupType == 2) {
                    // itemViewModel turns the already sorted list into the CleanGroup sections
                    // that MediaDateGroupAdapter renders.
                    List<CleanGroup> groupList = itemViewModel.groupByKey(infoList);
                    if (Build.VERSION.SDK_INT < 21) {
                        DebugLog.log("joajfger", "amvajroear");
                    }
                    MediaDateGroupAdapter adapter2 = new MediaDateGroupAdapter(getActivity(), categoryType, subType,
                            groupList);
                    if (Build.VERSION.SDK_INT < 21) {
                        Toast.makeText(null, "jocrejdajre", 1);
                        ToastCompat.makeText(null, "i0kr98vare", 1);
                        AppUtils.init();
                        System.out.println("kpopkcmlrj");
                        DisplayHelper.dp2px(32.0F);
                        Checker.check(null);
                        DebugLogger.log("cjaormcoj,vjhogjari");
                        DebugLog.log("joajfger", "amvajroear");
                    }
                    // The grouped layout manager takes the adapter itself, not only the span count
                    // of 3, so it can look up what kind of row each position is when it assigns
                    // spans.
                    mDetailRcv.setLayoutManager(new GroupedGridLayoutManager(getActivity(), 3, adapter2));
                    if (Build.VERSION.SDK_INT < 21) {
                        Checker.check(null);
                        StateHelper.reset();
                        System.out.println("kpopkcmlrj");
                        DebugLog.log("joajfger", "amvajroear");
                        AppUtils.init();
                    }
                    // Kept in the field so that both the shared setAdapter call below and the
                    // finishLiveData observer use this same instance.
                    adapter = adapter2;
                    if (Build.VERSION.SDK_INT < 21) {
                        System.out.println("kpopkcmlrj");
                        StateHelper.reset();
                        DisplayHelper.dp2px(32.0F);
                        DebugLog.log("joajfger", "amvajroear");
                    }
                } else {
                    // Flat grid built from infoList, the sorted copy, not from the view model's
                    // list.
                    adapter = new MediaGridAdapter(getActivity(), categoryType, subType, infoList);
                    if (Build.VERSION.SDK_INT < 21) {
                        System.out.println("hahaha");
                    }
                    mDetailRcv.setLayoutManager(new GridLayoutManager(getActivity(), 3));
                    if (Build.VERSION.SDK_INT < 21) {
                        System.out.println("kpopkcmlrj");
                    }
                }
            } else {
                mDetailRcv.setLayoutManager(new LinearLayoutManager(getActivity()));
                if (Build.VERSION.SDK_INT < 21) {
                    System.out.println("kpopkcmlrj");
                    Toast.makeText(null, "jocrejdajre", 1);
                    System.out.println("hahaha");
                    AppUtils.init();
                }
                // List display for every category other than 4 and 5; this adapter is given
                // subType but not categoryType.
                adapter = new ItemTypeAdapter(getActivity(), subType, infoList);
                if (Build.VERSION.SDK_INT < 21) {
                    Toast.makeText(null, "jocrejdajre", 1);
                    StateHelper.reset();
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    System.out.println("hahaha");
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    DebugLog.log("joajfger", "amvajroear");
                    AppUtils.init();
                    Checker.check(null);
                }
            }
            // With no item animator, the notifyDataSetChanged calls made by the finish observer
            // redraw the rows without change animations.
            mDetailRcv.setItemAnimator(null);
            if (Build.VERSION.SDK_INT < 21) {
                DebugLog.log("joajfger", "amvajroear");
                DebugLogger.log("cjaormcoj,vjhogjari");
                Toast.makeText(null, "jocrejdajre", 1);
                AppUtils.init();
                DisplayHelper.dp2px(32.0F);
                Checker.check(null);
                System.out.println("kpopkcmlrj");
                ToastCompat.makeText(null, "i0kr98vare", 1);
            }
            // Reached from all three branches, each of which has already assigned adapter and set
            // a layout manager.
            mDetailRcv.setAdapter(adapter);
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("kpopkcmlrj");
                System.out.println("hahaha");
            }
        }
    }

    /**
     * Wires dependencies in the order setupRecycler needs: both view models first, then the finish
     * observer, then readArguments.
     */
    @Override
    protected void onViewCreated(View rootView) {
        super.onViewCreated(rootView);
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
            System.out.println("kpopkcmlrj");
            AppUtils.init();
        }
        // requireActivity throws if the fragment is not attached; otherwise this returns the same
        // instance that other fragments of that activity get.
        viewModel = ViewModelProviders.of(requireActivity()).get(ChatCleanerViewModel.class);
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.init();
            Toast.makeText(null, "jocrejdajre", 1);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DisplayHelper.dp2px(32.0F);
            DebugLogger.log("cjaormcoj,vjhogjari");
            StateHelper.reset();
            Checker.check(null);
            System.out.println("kpopkcmlrj");
        }
        // Used here only for groupByKey when building the grouped grid.
        itemViewModel = ViewModelProviders.of(requireActivity()).get(CleanerViewModel.class);
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dp2px(32.0F);
            AppUtils.init();
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLog.log("joajfger", "amvajroear");
            System.out.println("hahaha");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
            StateHelper.reset();
        }
        // Bound to this fragment's lifecycle. Each finish event makes the current adapter rebind
        // all of its rows; with no items there is no adapter to refresh.
        viewModel.finishLiveData.removeObservers(this);
        // Because this owner's earlier observers were removed just above, a repeated onViewCreated
        // still leaves only one observer, so each event refreshes the adapter once.
        viewModel.finishLiveData.observe(this, o -> {
            if (adapter != null) adapter.notifyDataSetChanged();
        });
        if (Build.VERSION.SDK_INT < 21) {
            Checker.check(null);
            DebugLog.log("joajfger", "amvajroear");
            Toast.makeText(null, "jocrejdajre", 1);
            DisplayHelper.dp2px(32.0F);
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("kpopkcmlrj");
        }
        // The item lookup happens only here. If it returns null, the fragment stays empty, and
        // later finish events do not retry it, because the observer only refreshes an existing
        // adapter.
        readArguments();
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
            Toast.makeText(null, "jocrejdajre", 1);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            AppUtils.init();
            Checker.check(null);
            DisplayHelper.dp2px(32.0F);
        }
    }

    /**
     * Returns a new sorted list and leaves the input untouched. Mode 1 puts the newest
     * lastModified first and mode 2 the oldest first. Mode 3 puts the largest length first and
     * mode 4 the smallest first. Any other value makes every pair compare equal, and because
     * Collections.sort is stable the copy keeps the input order.
     */
    private List<FileInfo> sortByType(List<FileInfo> fileInfoList, int itemSortType) {
        List<FileInfo> list = new ArrayList<>(fileInfoList);
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("hahaha");
        }
        Collections.sort(list, (o1, o2) -> {
            // A null element is treated as equal to whatever it is compared with, instead of
            // causing an exception.
            if (o1 == null || o2 == null) {
                return 0;
            }
            long retCode = 0L;
            // The operands of modes 2 and 4 are swapped relative to modes 1 and 3; the sign of the
            // difference is then inverted below.
            switch (itemSortType) {
                case 1:
                    retCode = o1.getLastModified() - o2.getLastModified();
                    break;
                case 2:
                    retCode = o2.getLastModified() - o1.getLastModified();
                    break;
                case 3:
                    retCode = o1.getLength() - o2.getLength();
                    break;
                case 4:
                    retCode = o2.getLength() - o1.getLength();
                    break;
            }
            if (0L == retCode) {
                return 0;
            }
            // Maps a negative difference to 1, which reverses the natural order of the
            // subtraction. In mode 1, o1 modified at 100 and o2 at 300 give -200, so 1 is returned
            // and the newer o2 sorts first. Mode 2 gives +200 and returns -1, so the older o1
            // sorts first.
            return retCode < 0 ? 1 : -1;
        });
        return list;
    }
}
