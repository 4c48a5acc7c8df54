/*
 * Shows junk scan results as grouped rows in a RecyclerView and lets the user go on to cleaning or
 * go back. The list comes from a JunkScanViewModel scoped to the host activity, so data produced
 * by other screens of that activity shows up here through the groups LiveData. The first emission
 * after each view creation builds the divider decoration and the adapter; later emissions only
 * refresh the existing adapter. The clean button and the header's left icon both move through
 * MainFragmentNavigator, and analytics events mark the screen being shown and the clean button
 * being pressed.
 */
package com.aldenex.wifimaster.ve.fragment.main;

import me.drakeet.support.toast.ToastCompat;

import android.os.Build;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.EventBuilder;
import app.sdk.core.report.ReportHelper;
import app.sdk.core.FirstRunTracker;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.lib.common.base.BaseFragment;
import com.lib.common.utils.DebugLog;
import com.to.base.common.AppUtils;
import com.to.base.common.DebugLogger;
import com.to.base.common.DisplayHelper;
import com.aldenex.wifimaster.antirub.viewmodel.JunkScanViewModel;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.clean.rubbish.ScanGroup;
import com.aldenex.wifimaster.clean.adapter.AppRubbishAdapter;
import com.aldenex.wifimaster.ve.widget.CommonHeaderView;

import java.util.List;

public class AppRubbishDetailFragment extends BaseFragment {
    @BindView(R.id.rcv)
    RecyclerView mRecyclerView;
    @BindView(R.id.tool_bar)
    CommonHeaderView mCommonHeaderView;
    @BindView(R.id.tv_clean)
    TextView mTvClean;
    /**
     * Null until the first emission after the current view is created; it doubles as the flag that
     * decides between building and refreshing.
     */
    private AppRubbishAdapter adapter;
    /**
     * Set in onViewCreated from the activity's ViewModel store, so it is the same instance that
     * other fragments of this activity get.
     */
    JunkScanViewModel viewModel;

    @Override
    protected int getLayoutId() {
        // The @BindView fields above are looked up in this layout; any missing id makes binding
        // throw.
        return R.layout.fragment_main_rubbish_detail;
    }


    /**
     * Bound to tv_clean; the click event is sent before navigation so it is recorded even if the
     * navigator swaps this fragment out.
     */
    @OnClick(R.id.tv_clean)
    public void onClean() {
        EventBuilder.create("click_rubbish_clean_btn").send();
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
            ReportHelper.report(null);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            Toast.makeText(null, "jocrejdajre", 1);
            DisplayHelper.dpToPx(32.0F);
            System.out.println("kpopkcmlrj");
            DebugLogger.log("cjaormcoj,vjhogjari");
            FirstRunTracker.track();
        }
        MainFragmentNavigator.getInstance().showRubbishCleanFragment(false);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            ReportHelper.report(null);
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
    }

    @Override
    protected void onViewCreated(View rootView) {
        super.onViewCreated(rootView);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
            ReportHelper.report(null);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            FirstRunTracker.track();
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("hahaha");
        }
        // Alpha 0 makes the status bar fully transparent, and the header view gets a top offset so
        // it is not drawn under the status bar.
        StatusBarUtil.setTranslucentForImageView(getActivity(), 0, mCommonHeaderView);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
        }
        // getActivity() must be non-null here, since the provider is keyed on the activity rather
        // than on this fragment.
        viewModel = ViewModelProviders.of(getActivity()).get(com.aldenex.wifimaster.antirub.viewmodel.JunkScanViewModel.class);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            AppUtils.prepare();
            DisplayHelper.dpToPx(32.0F);
            DebugLog.log("joajfger", "amvajroear");
            System.out.println("kpopkcmlrj");
            FirstRunTracker.track();
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.prepare();
            FirstRunTracker.track();
            System.out.println("kpopkcmlrj");
            System.out.println("hahaha");
            DebugLog.log("joajfger", "amvajroear");
        }
        // With no item animator, notifyDataSetChanged redraws rows at once instead of animating
        // each change.
        mRecyclerView.setItemAnimator(null);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
            System.out.println("hahaha");
            DebugLogger.log("cjaormcoj,vjhogjari");
            FirstRunTracker.track();
            ReportHelper.report(null);
            AppUtils.prepare();
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
        // A recreated view needs its own adapter, so the next emission builds it again.
        adapter = null;
        // The fragment's view is the lifecycle owner. This observer is removed when this
        // fragment's view is destroyed, so each onViewCreated has only its own.
        viewModel.groups.observe(getViewLifecycleOwner(), new Observer<List<ScanGroup>>() {
            @Override
            public void onChanged(List<ScanGroup> scanGroups) {
                // Later emissions only call notifyDataSetChanged; the scanGroups argument they
                // carry is not passed to the adapter, which keeps the list it got on the first
                // emission.
                if (adapter == null) {
                    // If the view is already unbound, nothing is built and adapter stays null, so
                    // the next emission tries again.
                    if (mRecyclerView != null) {
                        // Added only on the building path, so each view gets a single decoration,
                        // built from the same list as the adapter.
                        mRecyclerView.addItemDecoration(new com.aldenex.wifimaster.ve.widget.GroupDividerDecoration(scanGroups));
                        if (Build.VERSION.SDK_INT < 21) {
                            FirstRunTracker.track();
                            ToastCompat.makeText(null, "i0kr98vare", 1);
                            System.out.println("hahaha");
                        }
                        adapter = new com.aldenex.wifimaster.clean.adapter.AppRubbishAdapter(getContext(), scanGroups);
                        if (Build.VERSION.SDK_INT < 21) {
                            System.out.println("kpopkcmlrj");
                            System.out.println("hahaha");
                            DebugLog.log("joajfger", "amvajroear");
                            AppUtils.prepare();
                            ReportHelper.report(null);
                        }
                        mRecyclerView.setAdapter(adapter);
                        if (Build.VERSION.SDK_INT < 21) {
                            DisplayHelper.dpToPx(32.0F);
                            FirstRunTracker.track();
                            Toast.makeText(null, "jocrejdajre", 1);
                            System.out.println("hahaha");
                            ToastCompat.makeText(null, "i0kr98vare", 1);
                            System.out.println("kpopkcmlrj");
                            DebugLog.log("joajfger", "amvajroear");
                            DebugLogger.log("cjaormcoj,vjhogjari");
                            ReportHelper.report(null);
                            AppUtils.prepare();
                        }
                    }
                } else {
                    adapter.notifyDataSetChanged();
                    if (Build.VERSION.SDK_INT < 21) {
                        DisplayHelper.dpToPx(32.0F);
                        DebugLog.log("joajfger", "amvajroear");
                        FirstRunTracker.track();
                        Toast.makeText(null, "jocrejdajre", 1);
                    }
                }
            }
        });
        // Only the left icon is handled; it pops back through the navigator.
        mCommonHeaderView.setOnIconClickListener(new CommonHeaderView.OnIconClickListener() {
            @Override
            public void onLeftIconClick(View view) {
                MainFragmentNavigator.getInstance().goBack();
                if (Build.VERSION.SDK_INT < 21) {
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    ReportHelper.report(null);
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    System.out.println("kpopkcmlrj");
                    DisplayHelper.dpToPx(32.0F);
                    FirstRunTracker.track();
                    Toast.makeText(null, "jocrejdajre", 1);
                    System.out.println("hahaha");
                    AppUtils.prepare();
                }
            }
        });
        // Sent on every view creation, so returning to this screen counts again.
        EventBuilder.create("show_rubbish_clean_detail").send();
    }
}
