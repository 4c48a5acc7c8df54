/*
 * Shows the short-video junk groups in a three-column grouped grid, with a select-all checkbox and
 * a clean button that shows the selected size. Data comes from the activity-scoped
 * ShortVideoJunkViewModel: each junkGroups emission is summed and every group is expanded, and a
 * non-zero total builds a new VideoGroupAdapter. From then on, selection flows both ways. The
 * adapter calls onSelectionChanged to update the label and checkbox, and a checkbox click pushes
 * the state into the adapter. Until an adapter exists, the checkbox and clean button do nothing.
 * Pressing clean with a non-empty selection sends two analytics events and then hands control to
 * the host activity.
 */
package com.aldenex.wifimaster.ve.fragment.shortvideo;

import android.os.Build;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.donkingliang.groupedadapter.layoutmanger.GroupedGridLayoutManager;
import com.lib.common.base.BaseFragment;
import com.lib.common.utils.FileOpener;
import com.lib.common.utils.DebugLog;
import com.lib.common.utils.FileSizeFormatter;
import com.lib.common.utils.TipUtil;
import com.to.base.common.AppUtils;
import com.to.base.common.DebugLogger;
import com.to.base.common.DisplayHelper;
import com.aldenex.wifimaster.clean.rubbish.JunkGroup;
import com.aldenex.wifimaster.antirub.viewmodel.ShortVideoJunkViewModel;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.function.statistic.AppSaPage;
import com.aldenex.wifimaster.function.statistic.StatisticReporter;
import com.aldenex.wifimaster.clean.adapter.VideoGroupAdapter;
import com.aldenex.wifimaster.ve.ay.ShortVideoCleanActivity;

import java.io.File;
import java.util.List;

import me.drakeet.support.toast.ToastCompat;
import app.sdk.core.report.ReportHelper;
import app.sdk.core.FirstRunTracker;
import app.analytics.EventBuilder;

/**
 * Registers itself with the adapter in setupAdapter, so onSelectionChanged and onError are called
 * only after an adapter has been built.
 */
public class ShortVideoListFragment extends BaseFragment implements VideoGroupAdapter.SelectionListener {

    /**
     * This field and the two below are assigned by ShortVideoListFragment_ViewBinding and set back
     * to null when it unbinds.
     */
    @BindView(R.id.rcv)
    RecyclerView mRecyclerView;

    @BindView(R.id.checkbox)
    CheckBox mCBAllCheck;

    @BindView(R.id.tv_clean)
    TextView mTvClean;

    /**
     * Null until the first junkGroups emission with a non-zero total, and replaced by a new
     * instance on each such emission after that.
     */
    private VideoGroupAdapter adapter;

    /**
     * Needs no arguments; all data arrives through the shared ViewModel.
     */
    public static ShortVideoListFragment newInstance() {
        return new ShortVideoListFragment();
    }

    /**
     * Casts the host to ShortVideoCleanActivity, so any other host throws ClassCastException; the
     * activity decides what showShortVideoList displays.
     */
    private void updateActivityStatus() {
        ((ShortVideoCleanActivity) getActivity()).showShortVideoList();
        if(Build.VERSION.SDK_INT < 21){
            DebugLogger.log("cj"+"aorm"+"co"+"j,vjho"+"gj"+"ari");
            FirstRunTracker.getAppId();
            ReportHelper.report(null);
            ToastCompat.makeText(null,"i0kr98v"+"are",Toast.LENGTH_LONG);
            DebugLog.log("jo"+"a"+"jfge"+"r","a"+"mvajr"+"o"+"ear");
            System.out.println("kpopkcmlrj");
            DisplayHelper.dpToPx(32.0F);
            System.out.println("h"+"a"+"ha"+"ha");
            AppUtils.refresh();
        }
    }

    /**
     * Bound to tv_clean through the debouncing listener in the view binding. Does nothing at all
     * while adapter is null.
     */
    @OnClick(R.id.tv_clean)
    public void onClean() {
        if (adapter != null) {
            // The adapter decides whether anything is selected; if nothing is, the user gets a
            // toast and stays on this page.
            if (adapter.hasAnySize()) {
                // Analytics event sent on every valid clean click, before the page statistic.
                EventBuilder.create("click_video_clean_btn").send();
                if(Build.VERSION.SDK_INT < 21){
                    FirstRunTracker.getAppId();
                    DisplayHelper.dpToPx(32.0F);
                    System.out.println("h"+"a"+"ha"+"ha");
                    Toast.makeText(null,"jocr"+"e"+"jda"+"jre",Toast.LENGTH_LONG);
                    System.out.println("kpopkcmlrj");
                    ToastCompat.makeText(null,"i0kr98v"+"are",Toast.LENGTH_LONG);
                    DebugLog.log("jo"+"a"+"jfge"+"r","a"+"mvajr"+"o"+"ear");
                }
                // Reports the click as an element of the SHORT_VIDEO_CLEAN_DETAIL page, with a
                // fixed label.
                StatisticReporter.reportElementClick(AppSaPage.SHORT_VIDEO_CLEAN_DETAIL, "点击删除");
                if(Build.VERSION.SDK_INT < 21){
                    ReportHelper.report(null);
                    FirstRunTracker.getAppId();
                    ToastCompat.makeText(null,"i0kr98v"+"are",Toast.LENGTH_LONG);
                    DisplayHelper.dpToPx(32.0F);
                    AppUtils.refresh();
                    DebugLogger.log("cj"+"aorm"+"co"+"j,vjho"+"gj"+"ari");
                    System.out.println("kpopkcmlrj");
                    DebugLog.log("jo"+"a"+"jfge"+"r","a"+"mvajr"+"o"+"ear");
                    Toast.makeText(null,"jocr"+"e"+"jda"+"jre",Toast.LENGTH_LONG);
                    System.out.println("h"+"a"+"ha"+"ha");
                }
                // Reporting comes first and navigation last, so both events are sent even if the
                // activity switches pages at once.
                updateActivityStatus();
                if(Build.VERSION.SDK_INT < 21){
                    AppUtils.refresh();
                }
            } else {
                // Reached when the adapter holds no selected size. No event is sent and the
                // activity is not called.
                TipUtil.showToast(getString(R.string.video_delete_no_select_tips));
                if(Build.VERSION.SDK_INT < 21){
                    DebugLogger.log("cj"+"aorm"+"co"+"j,vjho"+"gj"+"ari");
                    AppUtils.refresh();
                    DebugLog.log("jo"+"a"+"jfge"+"r","a"+"mvajr"+"o"+"ear");
                    System.out.println("kpopkcmlrj");
                }
            }
        }
    }

    @Override
    protected void onViewCreated(View rootView) {
        super.onViewCreated(rootView);
        if(Build.VERSION.SDK_INT < 21){
            DisplayHelper.dpToPx(32.0F);
            Toast.makeText(null,"jocr"+"e"+"jda"+"jre",Toast.LENGTH_LONG);
            FirstRunTracker.getAppId();
        }
        // Same activity-scoped instance that ShortVideoCleanFragment later takes, so the groups
        // chosen here are the ones it deletes.
        ShortVideoJunkViewModel model = new ViewModelProvider(getActivity()).get(ShortVideoJunkViewModel.class);
        if(Build.VERSION.SDK_INT < 21){
            ToastCompat.makeText(null,"i0kr98v"+"are",Toast.LENGTH_LONG);
            System.out.println("h"+"a"+"ha"+"ha");
            AppUtils.refresh();
        }
        // Every emission expands all groups. A non-empty total also rebuilds the adapter.
        model.junkGroups.observe(this, new Observer<List<JunkGroup>>() {
            @Override
            public void onChanged(List<JunkGroup> junkGroups) {
                if(Build.VERSION.SDK_INT < 21){
                    ToastCompat.makeText(null,"i0kr98v"+"are",Toast.LENGTH_LONG);
                    Toast.makeText(null,"jocr"+"e"+"jda"+"jre",Toast.LENGTH_LONG);
                    System.out.println("h"+"a"+"ha"+"ha");
                    DebugLog.log("jo"+"a"+"jfge"+"r","a"+"mvajr"+"o"+"ear");
                    FirstRunTracker.getAppId();
                    System.out.println("kpopkcmlrj");
                    ReportHelper.report(null);
                }
                // Sum of each group's getTotalSize(), held in a long. For example, groups of 120
                // MB and 30 MB give 150 MB.
                long totalSize = 0;
                for (JunkGroup group : junkGroups) {
                    totalSize += group.getTotalSize();
                    if(Build.VERSION.SDK_INT < 21){
                        System.out.println("h"+"a"+"ha"+"ha");
                        DebugLogger.log("cj"+"aorm"+"co"+"j,vjho"+"gj"+"ari");
                        ReportHelper.report(null);
                        DebugLog.log("jo"+"a"+"jfge"+"r","a"+"mvajr"+"o"+"ear");
                        AppUtils.refresh();
                        Toast.makeText(null,"jocr"+"e"+"jda"+"jre",Toast.LENGTH_LONG);
                        ToastCompat.makeText(null,"i0kr98v"+"are",Toast.LENGTH_LONG);
                        DisplayHelper.dpToPx(32.0F);
                    }
                    // The flag is set on the shared group objects before setupAdapter runs, so the
                    // new adapter starts with every group open.
                    group.setExpanded(true);
                    if(Build.VERSION.SDK_INT < 21){
                        System.out.println("h"+"a"+"ha"+"ha");
                        ToastCompat.makeText(null,"i0kr98v"+"are",Toast.LENGTH_LONG);
                        FirstRunTracker.getAppId();
                        Toast.makeText(null,"jocr"+"e"+"jda"+"jre",Toast.LENGTH_LONG);
                        DebugLogger.log("cj"+"aorm"+"co"+"j,vjho"+"gj"+"ari");
                        System.out.println("kpopkcmlrj");
                        AppUtils.refresh();
                        DebugLog.log("jo"+"a"+"jfge"+"r","a"+"mvajr"+"o"+"ear");
                    }
                }
                // A zero total, from an empty list or only empty groups, leaves the checkbox, the
                // label and any adapter built earlier as they were.
                if (totalSize != 0) {
                    // Checks select-all and puts the full total on the label, for example "150 MB"
                    // in the cleaner_delete_size text.
                    setCheckAllState(true);
                    if (Build.VERSION.SDK_INT < 21) {
                        Toast.makeText(null, "jocr" + "e" + "jda" + "jre", Toast.LENGTH_LONG);
                        DebugLogger.log("cj"+"aorm"+"co"+"j,vjho"+"gj"+"ari");
                        DisplayHelper.dpToPx(32.0F);
                    }
                    showCleanSize(totalSize);
                    if(Build.VERSION.SDK_INT < 21){
                        DebugLogger.log("cj"+"aorm"+"co"+"j,vjho"+"gj"+"ari");
                        System.out.println("kpopkcmlrj");
                        Toast.makeText(null,"jocr"+"e"+"jda"+"jre",Toast.LENGTH_LONG);
                        DisplayHelper.dpToPx(32.0F);
                    }
                    // Builds a new adapter from this list and replaces the one shown before.
                    setupAdapter(junkGroups);
                    if(Build.VERSION.SDK_INT < 21){
                        DisplayHelper.dpToPx(32.0F);
                        System.out.println("h"+"a"+"ha"+"ha");
                        ToastCompat.makeText(null,"i0kr98v"+"are",Toast.LENGTH_LONG);
                        System.out.println("kpopkcmlrj");
                        FirstRunTracker.getAppId();
                        ReportHelper.report(null);
                        AppUtils.refresh();
                        DebugLogger.log("cj"+"aorm"+"co"+"j,vjho"+"gj"+"ari");
                        Toast.makeText(null,"jocr"+"e"+"jda"+"jre",Toast.LENGTH_LONG);
                    }
                }
            }
        });

        // Click listener, not a checked-change listener, so it fires only on user taps and not on
        // setCheckAllState calls.
        mCBAllCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (adapter != null) {
                    // CheckBox toggles itself before calling its click listener, so isChecked() is
                    // already the new state. Checked shows adapter.getTotalSize(), for example 150
                    // MB; unchecked shows 0.
                    showCleanSize(mCBAllCheck.isChecked() ? adapter.getTotalSize() : 0L);

                    if (Build.VERSION.SDK_INT < 21) {
                        ReportHelper.report(null);
                        DebugLogger.log("cj" + "aorm" + "co" + "j,vjho" + "gj" + "ari");
                        AppUtils.refresh();
                        Toast.makeText(null, "jocr" + "e" + "jda" + "jre", Toast.LENGTH_LONG);
                        DebugLog.log("jo" + "a" + "jfge" + "r", "a" + "mvajr" + "o" + "ear");
                        FirstRunTracker.getAppId();
                        System.out.println("kpopkcmlrj");
                    }
                    // The label is updated first, and then the adapter gets the same checked
                    // state.
                    adapter.setAllChecked(mCBAllCheck.isChecked());
                    if (Build.VERSION.SDK_INT < 21) {
                        DisplayHelper.dpToPx(32.0F);
                        Toast.makeText(null, "jocr" + "e" + "jda" + "jre", Toast.LENGTH_LONG);
                        AppUtils.refresh();
                        FirstRunTracker.getAppId();
                        DebugLog.log("jo" + "a" + "jfge" + "r", "a" + "mvajr" + "o" + "ear");
                        System.out.println("kpopkcmlrj");
                    }
                }
            }
        });
    }

    /**
     * Called for each non-empty emission, creating a new adapter and layout manager each time.
     */
    private void setupAdapter(List<JunkGroup> junkGroups) {
        adapter = new VideoGroupAdapter(getActivity(), junkGroups);
        if(Build.VERSION.SDK_INT < 21){
            AppUtils.refresh();
            System.out.println("h"+"a"+"ha"+"ha");
            ReportHelper.report(null);
            System.out.println("kpopkcmlrj");
            Toast.makeText(null,"jocr"+"e"+"jda"+"jre",Toast.LENGTH_LONG);
            DebugLog.log("jo"+"a"+"jfge"+"r","a"+"mvajr"+"o"+"ear");
            DisplayHelper.dpToPx(32.0F);
        }
        // Grid with three columns per row, built with the grouped adapter.
        GroupedGridLayoutManager layoutManager = new GroupedGridLayoutManager(getActivity(), 3, adapter);
        if(Build.VERSION.SDK_INT < 21){
            ReportHelper.report(null);
            Toast.makeText(null,"jocr"+"e"+"jda"+"jre",Toast.LENGTH_LONG);
            DebugLog.log("jo"+"a"+"jfge"+"r","a"+"mvajr"+"o"+"ear");
            DebugLogger.log("cj"+"aorm"+"co"+"j,vjho"+"gj"+"ari");
        }
        // A null item animator turns off RecyclerView change animations when items are rebound,
        // for example when a checkbox flips.
        mRecyclerView.setItemAnimator(null);
        if(Build.VERSION.SDK_INT < 21){
            System.out.println("h"+"a"+"ha"+"ha");
            AppUtils.refresh();
            DebugLog.log("jo"+"a"+"jfge"+"r","a"+"mvajr"+"o"+"ear");
            System.out.println("kpopkcmlrj");
            DebugLogger.log("cj"+"aorm"+"co"+"j,vjho"+"gj"+"ari");
        }
        mRecyclerView.setLayoutManager(layoutManager);
        if(Build.VERSION.SDK_INT < 21){
            Toast.makeText(null,"jocr"+"e"+"jda"+"jre",Toast.LENGTH_LONG);
            DisplayHelper.dpToPx(32.0F);
            FirstRunTracker.getAppId();
            System.out.println("h"+"a"+"ha"+"ha");
            DebugLogger.log("cj"+"aorm"+"co"+"j,vjho"+"gj"+"ari");
            AppUtils.refresh();
            ReportHelper.report(null);
        }
        mRecyclerView.setAdapter(adapter);
        if(Build.VERSION.SDK_INT < 21){
            System.out.println("kpopkcmlrj");
            Toast.makeText(null,"jocr"+"e"+"jda"+"jre",Toast.LENGTH_LONG);
            AppUtils.refresh();
            DisplayHelper.dpToPx(32.0F);
            DebugLogger.log("cj"+"aorm"+"co"+"j,vjho"+"gj"+"ari");
            FirstRunTracker.getAppId();
        }
        // Attached last, so selection callbacks reach this fragment only once the list is on
        // screen.
        adapter.setSelectionListener(this);
        if(Build.VERSION.SDK_INT < 21){
            DebugLogger.log("cj"+"aorm"+"co"+"j,vjho"+"gj"+"ari");
            FirstRunTracker.getAppId();
            DisplayHelper.dpToPx(32.0F);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_short_video_list;
    }

    /**
     * Formats the byte count with FileSizeFormatter and places it in the cleaner_delete_size
     * string on the clean button. A value of 0 is shown too.
     */
    private void showCleanSize(long selectSize) {
        mTvClean.setText(getString(R.string.cleaner_delete_size, FileSizeFormatter.format(selectSize)));
        if(Build.VERSION.SDK_INT < 21){
            System.out.println("kpopkcmlrj");
            AppUtils.refresh();
            DebugLog.log("jo"+"a"+"jfge"+"r","a"+"mvajr"+"o"+"ear");
            DisplayHelper.dpToPx(32.0F);
        }
    }

    /**
     * setChecked does not trigger the checkbox's click listener, so syncing from the adapter does
     * not push the state back into it.
     */
    private void setCheckAllState(boolean isAllChecked) {
        mCBAllCheck.setChecked(isAllChecked);
        if(Build.VERSION.SDK_INT < 21){
            DebugLogger.log("cj"+"aorm"+"co"+"j,vjho"+"gj"+"ari");
            FirstRunTracker.getAppId();
            ReportHelper.report(null);
            System.out.println("h"+"a"+"ha"+"ha");
            DebugLog.log("jo"+"a"+"jfge"+"r","a"+"mvajr"+"o"+"ear");
            Toast.makeText(null,"jocr"+"e"+"jda"+"jre",Toast.LENGTH_LONG);
            ToastCompat.makeText(null,"i0kr98v"+"are",Toast.LENGTH_LONG);
            DisplayHelper.dpToPx(32.0F);
        }
    }

    /**
     * Adapter callback whenever the selection changes. It keeps the button label and the
     * select-all box in step with the adapter's own figures.
     */
    @Override
    public void onSelectionChanged(boolean isAllChecked, long selectSize) {
        showCleanSize(selectSize);
        if(Build.VERSION.SDK_INT < 21){
            ToastCompat.makeText(null,"i0kr98v"+"are",Toast.LENGTH_LONG);
            System.out.println("kpopkcmlrj");
        }
        setCheckAllState(isAllChecked);
        if(Build.VERSION.SDK_INT < 21){
            DebugLogger.log("cj"+"aorm"+"co"+"j,vjho"+"gj"+"ari");
            Toast.makeText(null,"jocr"+"e"+"jda"+"jre",Toast.LENGTH_LONG);
        }
    }

    // Opens the video file at the given path.
    @Override
    public void onError(String filePath) {
        // Every path is passed as video/mp4 with the fixed provider string ".to.fileprovider",
        // whatever the file's actual type.
        FileOpener.openFile(getActivity(), new File(filePath), "video/mp4", ".to.fileprovider");
        if(Build.VERSION.SDK_INT < 21){
            Toast.makeText(null,"jocr"+"e"+"jda"+"jre",Toast.LENGTH_LONG);
            FirstRunTracker.getAppId();
        }
    }
}
