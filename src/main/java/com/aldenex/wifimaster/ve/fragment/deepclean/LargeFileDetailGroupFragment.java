/*
 * Shows one sorted list of large files in a RecyclerView. newInstance stores the sort type in the
 * fragment's arguments. initView reads the type back, gets the FileScanViewModel shared across the
 * host activity, and observes its fileList. Each non-empty list it emits is copied, sorted by
 * modification time or size according to the type, and handed to a new LargeFileAdapter.
 */
package com.aldenex.wifimaster.ve.fragment.deepclean;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lib.common.base.BaseFragment;
import com.lib.common.utils.DebugLog;
import com.to.base.common.AppUtils;
import com.to.base.common.DisplayHelper;
import com.to.base.common.DebugLogger;
import com.aldenex.wifimaster.antirub.viewmodel.FileScanViewModel;
import com.aldenex.wifimaster.chatclean.FileInfo;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.clean.adapter.LargeFileAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.drakeet.support.toast.ToastCompat;
import app.sdk.core.report.ReportHelper;
import app.sdk.core.FirstRunTracker;

public class LargeFileDetailGroupFragment extends BaseFragment {
    /**
     * Bundle key shared by newInstance and initView; if the two used different keys, initView
     * would read the wrong type.
     */
    private static final String GROUP_TYPE_KEY = "GROUP_TYPE";
    private FileScanViewModel viewModel;
    private RecyclerView.Adapter adapter;
    /**
     * Sort type, 1 to 4, as handled in sortList; it is set in initView before any list is shown.
     */
    private int groupType;

    @BindView(R.id.rcv_detail)
    RecyclerView mDetailRcv;

    /**
     * Keeps the type in the fragment's arguments, which Android restores when it recreates the
     * fragment, unlike a constructor argument or a plain field.
     */
    public static LargeFileDetailGroupFragment newInstance(int type) {
        LargeFileDetailGroupFragment newInstance = new LargeFileDetailGroupFragment();
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.track();
            System.out.println("hahaha");
            AppUtils.init();
            DisplayHelper.dp2px(32.0F);
            ReportHelper.report(null);
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLog.log("joajfger", "amvajroear");
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("kpopkcmlrj");
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
        Bundle args = new Bundle();
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLog.log("joajfger", "amvajroear");
            ReportHelper.report(null);
        }
        args.putInt(GROUP_TYPE_KEY, type);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
            DisplayHelper.dp2px(32.0F);
            System.out.println("kpopkcmlrj");
        }
        newInstance.setArguments(args);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
            FirstRunTracker.track();
        }
        return newInstance;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_clean_detail_group;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
            DebugLog.log("joajfger", "amvajroear");
            System.out.println("hahaha");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DisplayHelper.dp2px(32.0F);
        }
        // Without arguments the list falls back to type 3, largest first.
        groupType = 3;
        if (getArguments() != null) {
            groupType = getArguments().getInt(GROUP_TYPE_KEY);
        }
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dp2px(32.0F);
            Toast.makeText(null, "jocrejdajre", 1);
        }

        // Scoped to the activity, so every fragment in that activity that asks for
        // FileScanViewModel gets this same instance and the same fileList.
        viewModel = new ViewModelProvider(requireActivity()).get(FileScanViewModel.class);
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
            ReportHelper.report(null);
            FirstRunTracker.track();
            System.out.println("hahaha");
            DebugLog.log("joajfger", "amvajroear");
        }
        // The fragment is the lifecycle owner, so the callback runs only while the fragment is at
        // least started and is removed when it is destroyed. If a value was already set, it is
        // delivered once the observer becomes active.
        viewModel.fileList.observe(this, list -> {
            showList(list);
            if (Build.VERSION.SDK_INT < 21) {
                DebugLog.log("joajfger", "amvajroear");
                System.out.println("kpopkcmlrj");
                DisplayHelper.dp2px(32.0F);
                Toast.makeText(null, "jocrejdajre", 1);
                ReportHelper.report(null);
                AppUtils.init();
                System.out.println("hahaha");
                DebugLogger.log("cjaormcoj,vjhogjari");
                FirstRunTracker.track();
            }
        });
    }

    private void showList(List<FileInfo> infoList) {
        // A null or empty list returns early, so an adapter set by an earlier emission stays on
        // screen.
        if (null == infoList || infoList.isEmpty()) {
            return;
        }
        List<FileInfo> newList = sortList(infoList, groupType);
        // Each call builds a new layout manager and adapter rather than updating the ones already
        // attached.
        mDetailRcv.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new LargeFileAdapter(getActivity(), newList);
        // With no item animator, swapping in the new adapter runs no add or change animations.
        mDetailRcv.setItemAnimator(null);
        mDetailRcv.setAdapter(adapter);
    }


    private List<FileInfo> sortList(List<FileInfo> source, int sortType) {
        // Sorting a copy leaves the ViewModel's list, which other observers also receive, in its
        // original order.
        List<FileInfo> list = new ArrayList<>(source);
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.init();
            System.out.println("kpopkcmlrj");
            DebugLog.log("joajfger", "amvajroear");
            DebugLogger.log("cjaormcoj,vjhogjari");
            DisplayHelper.dp2px(32.0F);
            ReportHelper.report(null);
            FirstRunTracker.track();
            System.out.println("hahaha");
        }
        // Types 1 and 3 put larger values first, types 2 and 4 smaller ones.
        Collections.sort(list, (o1, o2) -> {
            // Null entries compare as equal to anything instead of causing an exception.
            if (null == o1 || null == o2) {
                return 0;
            }
            // A type other than 1 to 4 leaves result at 0. Every pair then compares equal, and
            // Collections.sort, being stable, keeps the incoming order.
            long result = 0;
            if (sortType == 1) {
                result = o1.getLastModified() - o2.getLastModified();
            } else if (sortType == 2) {
                result = o2.getLastModified() - o1.getLastModified();
            } else if (sortType == 3) {
                result = o1.getLength() - o2.getLength();
            } else if (sortType == 4) {
                result = o2.getLength() - o1.getLength();
            }
            // A positive difference puts o1 first. For example, with type 3 and sizes 10 and 30,
            // 10 - 30 = -20, so 1 is returned and 30 comes before 10.
            if (result == 0) {
                return 0;
            } else if (result >= 0) {
                return -1;
            } else {
                return 1;
            }
        });
        return list;
    }
}
