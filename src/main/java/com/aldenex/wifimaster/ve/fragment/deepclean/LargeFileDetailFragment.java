/*
 * Shows the large-file results of a deep clean as tabbed pages, with a check-all toggle, a
 * selected-files count and a delete button whose label carries the selected size. On view creation
 * it wires the header's back icon, takes two activity-scoped view models, switches between the
 * content and empty layouts from the scanned file list, and builds the pager. Selection changes
 * travel through SortOptionViewModel.hasSelection: each change makes
 * FileScanViewModel.computeSelection total type 1, and its callback updates selectedSize, the
 * delete button, the count text and the check icon. Deleting needs a non-empty selectedSize and a
 * confirmation, after which the detail container is replaced with a DeepCleanFragment for type 1.
 */
package com.aldenex.wifimaster.ve.fragment.deepclean;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.lib.common.base.BaseFragment;
import com.lib.common.utils.StatusBarHelper;
import com.lib.common.utils.DebugLog;
import com.lib.common.utils.FileSizeFormatter;
import com.lib.common.utils.ThrottleGate;
import com.to.base.common.AppUtils;
import com.to.base.common.DebugLogger;
import com.to.base.common.DisplayHelper;
import com.aldenex.wifimaster.antirub.viewmodel.SortOptionViewModel;
import com.aldenex.wifimaster.antirub.viewmodel.FileScanViewModel;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.clean.adapter.LargeFilePagerAdapter;
import com.aldenex.wifimaster.ve.dialog.AlertDialogFragment;
import com.aldenex.wifimaster.ve.widget.CommonHeaderView;

import me.drakeet.support.toast.ToastCompat;
import app.sdk.core.report.ReportHelper;
import app.sdk.core.FirstRunTracker;
import app.analytics.EventBuilder;

/**
 * Screen for one category of scan results, type 1, used for every call into FileScanViewModel and
 * for the DeepCleanFragment it opens; views are bound by ButterKnife from
 * fragment_large_file_detail.
 */
public class LargeFileDetailFragment extends BaseFragment {

    @BindView(R.id.vp2_content)
    ViewPager2 mContentVp2;
    @BindView(R.id.iv_check_all)
    ImageView mCheckIv;
    @BindView(R.id.tab_head)
    TabLayout mHeadTab;
    @BindView(R.id.tv_delete)
    TextView mDeleteTv;
    @BindView(R.id.lay_empty)
    ViewGroup mEmptyLay;
    @BindView(R.id.lay_content)
    ViewGroup mContentLay;
    @BindView(R.id.tool_bar)
    CommonHeaderView mHeaderView;
    @BindView(R.id.tv_selected_count)
    TextView mSelectedCountTv;
    /**
     * Check-all state as last shown on the icon; only updateCheckIcon writes it, so a tap toggles
     * from whatever the latest click or selection callback reported, not from a separate count.
     */
    private boolean allSelected;
    /**
     * Shared through the activity, so the pager's pages and this screen see the same hasSelection
     * and isScanning flags.
     */
    private SortOptionViewModel selectionViewModel;
    /**
     * Formatted total size of the checked files, or null when the count is zero; confirmDelete
     * treats an empty value as nothing to delete.
     */
    private String selectedSize;
    /**
     * Holds the scanned file list and the per-type checked state; also activity-scoped, so its
     * data outlives this fragment.
     */
    private FileScanViewModel largeFileViewModel;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_large_file_detail;
    }

    /**
     * Single handler for the check-all row and the delete button, dispatched on the clicked view's
     * id.
     */
    @OnClick({R.id.lay_check_all, R.id.tv_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lay_check_all:
                // Inverts the cached state, so the first tap after an uncheck-all result checks
                // everything and the next one clears it.
                setAllSelected(!allSelected);
                if (Build.VERSION.SDK_INT < 21) {
                    AppUtils.init();
                    DisplayHelper.dpToPx(32.0F);
                    FirstRunTracker.getAppId();
                    System.out.println("kpopkcmlrj");
                    DebugLogger.log("cjaormcoj,vjhogjari");
                }
                break;
            case R.id.tv_delete:
                // All guards live in confirmDelete, so a tap with nothing selected or refused by
                // the throttle does nothing.
                confirmDelete();
                if (Build.VERSION.SDK_INT < 21) {
                    AppUtils.init();
                    Toast.makeText(null, "jocrejdajre", 1);
                    DebugLog.log("joajfger", "amvajroear");
                    FirstRunTracker.getAppId();
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    DisplayHelper.dpToPx(32.0F);
                    System.out.println("kpopkcmlrj");
                }
                break;
        }
    }

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            FirstRunTracker.getAppId();
            DisplayHelper.dpToPx(32.0F);
        }
        StatusBarHelper.fitStatusBar(getContext(), mHeaderView);
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
            System.out.println("kpopkcmlrj");
            FirstRunTracker.getAppId();
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("hahaha");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            ReportHelper.report(null);
            DebugLog.log("joajfger", "amvajroear");
        }
        mHeaderView.setOnIconClickListener(new CommonHeaderView.OnIconClickListener() {
            @Override
            public void onLeftIconClick(View view) {
                // The back icon removes this fragment from its parent manager;
                // commitAllowingStateLoss lets the removal run even after state is saved,
                // accepting that it may not survive a state restore.
                getParentFragmentManager().beginTransaction()
                        .remove(LargeFileDetailFragment.this)
                        .commitAllowingStateLoss();
                if (Build.VERSION.SDK_INT < 21) {
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    FirstRunTracker.getAppId();
                    ReportHelper.report(null);
                    System.out.println("kpopkcmlrj");
                    System.out.println("hahaha");
                    AppUtils.init();
                    DisplayHelper.dpToPx(32.0F);
                    Toast.makeText(null, "jocrejdajre", 1);
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    DebugLog.log("joajfger", "amvajroear");
                }
            }
        });
        // Created before the observers below, which read it; the activity scope means the pages
        // get the same instance.
        largeFileViewModel = new ViewModelProvider(requireActivity()).get(FileScanViewModel.class);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("hahaha");
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLog.log("joajfger", "amvajroear");
            AppUtils.init();
            FirstRunTracker.getAppId();
            System.out.println("kpopkcmlrj");
            ReportHelper.report(null);
        }
        // Observed with the fragment itself as lifecycle owner, so the callback runs while the
        // fragment is started rather than following the view's lifecycle.
        largeFileViewModel.fileList.observe(this, models -> {
            // A null list and an empty list both count as no results: for example, zero scanned
            // files hides the content layout and shows the empty layout instead.
            if (models != null && !models.isEmpty()) {
                mContentLay.setVisibility(View.VISIBLE);
                if (Build.VERSION.SDK_INT < 21) {
                    FirstRunTracker.getAppId();
                    System.out.println("hahaha");
                    DebugLog.log("joajfger", "amvajroear");
                    ReportHelper.report(null);
                    DisplayHelper.dpToPx(32.0F);
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    System.out.println("kpopkcmlrj");
                    Toast.makeText(null, "jocrejdajre", 1);
                    DebugLogger.log("cjaormcoj,vjhogjari");
                }
                mEmptyLay.setVisibility(View.GONE);
                if (Build.VERSION.SDK_INT < 21) {
                    DebugLog.log("joajfger", "amvajroear");
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                }
            } else {
                mContentLay.setVisibility(View.GONE);
                if (Build.VERSION.SDK_INT < 21) {
                    AppUtils.init();
                    Toast.makeText(null, "jocrejdajre", 1);
                    FirstRunTracker.getAppId();
                    System.out.println("kpopkcmlrj");
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    System.out.println("hahaha");
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    ReportHelper.report(null);
                }
                mEmptyLay.setVisibility(View.VISIBLE);
                if (Build.VERSION.SDK_INT < 21) {
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    ReportHelper.report(null);
                    FirstRunTracker.getAppId();
                    DisplayHelper.dpToPx(32.0F);
                    Toast.makeText(null, "jocrejdajre", 1);
                }
            }
        });
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            System.out.println("kpopkcmlrj");
            DisplayHelper.dpToPx(32.0F);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            AppUtils.init();
            DebugLog.log("joajfger", "amvajroear");
            FirstRunTracker.getAppId();
            ReportHelper.report(null);
        }
        // Must be obtained before initViewPager, which posts to it and reads tab names from it.
        selectionViewModel = new ViewModelProvider(requireActivity()).get(SortOptionViewModel.class);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
            Toast.makeText(null, "jocrejdajre", 1);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            FirstRunTracker.getAppId();
            System.out.println("kpopkcmlrj");
            DisplayHelper.dpToPx(32.0F);
            DebugLog.log("joajfger", "amvajroear");
            System.out.println("hahaha");
            AppUtils.init();
        }
        // Any change of hasSelection, true or false, triggers a full recount; the Boolean passed
        // in is never read, only used as a signal.
        selectionViewModel.hasSelection.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean scanning) {
                // Asks the scan model for the selection totals of type 1; the callback gets the
                // checked count, their total size and whether every item of the type is checked.
                largeFileViewModel.computeSelection(1, (count, totalSize, checkedAll) -> {
                    // With, say, 3 checked files the button shows the formatted size, is enabled
                    // and fully opaque; with 0 it falls back to the plain label, is disabled and
                    // dimmed to 0.4 alpha.
                    if (count > 0) {
                        // Stored rather than only shown, because confirmDelete reuses it for the
                        // dialog's positive button and as its selection check.
                        selectedSize = FileSizeFormatter.format(totalSize);
                        if (Build.VERSION.SDK_INT < 21) {
                            System.out.println("kpopkcmlrj");
                            AppUtils.init();
                            System.out.println("hahaha");
                            Toast.makeText(null, "jocrejdajre", 1);
                            DebugLogger.log("cjaormcoj,vjhogjari");
                            DisplayHelper.dpToPx(32.0F);
                            ToastCompat.makeText(null, "i0kr98vare", 1);
                        }
                        mDeleteTv.setText(getString(R.string.cleaner_delete_size, selectedSize));
                        if (Build.VERSION.SDK_INT < 21) {
                            ToastCompat.makeText(null, "i0kr98vare", 1);
                            Toast.makeText(null, "jocrejdajre", 1);
                            System.out.println("hahaha");
                            DebugLog.log("joajfger", "amvajroear");
                            FirstRunTracker.getAppId();
                            DebugLogger.log("cjaormcoj,vjhogjari");
                            System.out.println("kpopkcmlrj");
                            AppUtils.init();
                            ReportHelper.report(null);
                            DisplayHelper.dpToPx(32.0F);
                        }
                        mDeleteTv.setEnabled(true);
                        if (Build.VERSION.SDK_INT < 21) {
                            FirstRunTracker.getAppId();
                            System.out.println("kpopkcmlrj");
                            ToastCompat.makeText(null, "i0kr98vare", 1);
                            AppUtils.init();
                            Toast.makeText(null, "jocrejdajre", 1);
                            DisplayHelper.dpToPx(32.0F);
                            DebugLog.log("joajfger", "amvajroear");
                            System.out.println("hahaha");
                            DebugLogger.log("cjaormcoj,vjhogjari");
                            ReportHelper.report(null);
                        }
                        mDeleteTv.setAlpha(1f);
                        if (Build.VERSION.SDK_INT < 21) {
                            Toast.makeText(null, "jocrejdajre", 1);
                            ReportHelper.report(null);
                            DebugLogger.log("cjaormcoj,vjhogjari");
                            AppUtils.init();
                            System.out.println("hahaha");
                            DisplayHelper.dpToPx(32.0F);
                        }
                    } else {
                        // Clearing it here is what makes confirmDelete return early when nothing
                        // is checked.
                        selectedSize = null;
                        if (Build.VERSION.SDK_INT < 21) {
                            System.out.println("kpopkcmlrj");
                            ReportHelper.report(null);
                            AppUtils.init();
                            DebugLogger.log("cjaormcoj,vjhogjari");
                            System.out.println("hahaha");
                            FirstRunTracker.getAppId();
                            ToastCompat.makeText(null, "i0kr98vare", 1);
                            Toast.makeText(null, "jocrejdajre", 1);
                            DebugLog.log("joajfger", "amvajroear");
                            DisplayHelper.dpToPx(32.0F);
                        }
                        mDeleteTv.setText(R.string.cleaner_delete);
                        if (Build.VERSION.SDK_INT < 21) {
                            System.out.println("kpopkcmlrj");
                            DebugLog.log("joajfger", "amvajroear");
                            Toast.makeText(null, "jocrejdajre", 1);
                            FirstRunTracker.getAppId();
                            ToastCompat.makeText(null, "i0kr98vare", 1);
                        }
                        mDeleteTv.setEnabled(false);
                        if (Build.VERSION.SDK_INT < 21) {
                            ToastCompat.makeText(null, "i0kr98vare", 1);
                            Toast.makeText(null, "jocrejdajre", 1);
                            DisplayHelper.dpToPx(32.0F);
                            AppUtils.init();
                        }
                        mDeleteTv.setAlpha(0.4f);
                        if (Build.VERSION.SDK_INT < 21) {
                            ToastCompat.makeText(null, "i0kr98vare", 1);
                            FirstRunTracker.getAppId();
                            ReportHelper.report(null);
                            AppUtils.init();
                            DebugLog.log("joajfger", "amvajroear");
                            System.out.println("hahaha");
                            System.out.println("kpopkcmlrj");
                        }
                    }
                    // The count is written in both branches, so it also reads zero after
                    // everything is unchecked.
                    mSelectedCountTv.setText(getString(R.string.cleaner_selected_count, count));
                    if (Build.VERSION.SDK_INT < 21) {
                        System.out.println("kpopkcmlrj");
                        AppUtils.init();
                    }
                    // Syncs the icon and the cached allSelected with the model's own check-all
                    // answer, which may differ from what the last tap set.
                    updateCheckIcon(checkedAll);
                    if (Build.VERSION.SDK_INT < 21) {
                        DebugLogger.log("cjaormcoj,vjhogjari");
                        ReportHelper.report(null);
                        Toast.makeText(null, "jocrejdajre", 1);
                        ToastCompat.makeText(null, "i0kr98vare", 1);
                        AppUtils.init();
                        System.out.println("hahaha");
                        FirstRunTracker.getAppId();
                        DisplayHelper.dpToPx(32.0F);
                    }
                });
                if (Build.VERSION.SDK_INT < 21) {
                    System.out.println("hahaha");
                    System.out.println("kpopkcmlrj");
                    ReportHelper.report(null);
                    AppUtils.init();
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    FirstRunTracker.getAppId();
                    DisplayHelper.dpToPx(32.0F);
                }
            }
        });
        // Called after both observers are registered, so the false it posts reaches the selection
        // observer and produces the first count and button state.
        initViewPager();
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
            Toast.makeText(null, "jocrejdajre", 1);
            AppUtils.init();
            ReportHelper.report(null);
            FirstRunTracker.getAppId();
        }
    }

    private void initViewPager() {
        // Resetting the flag forces an initial recount through the observer once the fragment is
        // active; postValue delivers on the main thread later, not during this call.
        selectionViewModel.hasSelection.postValue(false);
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.init();
            ReportHelper.report(null);
            System.out.println("hahaha");
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLog.log("joajfger", "amvajroear");
            FirstRunTracker.getAppId();
            System.out.println("kpopkcmlrj");
            DebugLogger.log("cjaormcoj,vjhogjari");
            DisplayHelper.dpToPx(32.0F);
        }
        // The adapter is built on this fragment, so its pages live in the child fragment manager
        // and go when this screen is removed. They still share the activity-scoped view models.
        LargeFilePagerAdapter pagerAdapter = new LargeFilePagerAdapter(this);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
            Toast.makeText(null, "jocrejdajre", 1);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            AppUtils.init();
        }
        // The adapter must be set before the mediator below is attached, since
        // TabLayoutMediator.attach requires the pager to have one.
        mContentVp2.setAdapter(pagerAdapter);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
            DebugLog.log("joajfger", "amvajroear");
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
        // Each tab's title comes from the sort option model for the same position, so tabs and
        // pages are paired by index.
        new TabLayoutMediator(mHeadTab, mContentVp2, (tab, position) -> {
            tab.setText(selectionViewModel.getSortName(position));
            if (Build.VERSION.SDK_INT < 21) {
                AppUtils.init();
                Toast.makeText(null, "jocrejdajre", 1);
            }
        }).attach();
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
            System.out.println("hahaha");
            AppUtils.init();
        }
    }

    /**
     * Shows the delete confirmation and, on confirm, moves on to the cleaning screen; it does no
     * deletion itself.
     */
    private void confirmDelete() {
        // A tap the throttle gate refuses is dropped before any dialog is built.
        if (!ThrottleGate.getInstance().allow()) {
            return;
        }
        // Empty or null means the last recount found nothing checked, so no dialog appears.
        if (TextUtils.isEmpty(selectedSize)) {
            return;
        }
        // The positive button repeats the same sized label as the delete button, built from
        // selectedSize at the moment of the tap.
        AlertDialogFragment.DialogBuilder dialogBuilder = new AlertDialogFragment.DialogBuilder()
                .setTitle(getString(R.string.cleaner_delete_confirm_title))
                .setMessage(getString(R.string.cleaner_delete_confirm_tips))
                .setPositiveText(getString(R.string.cleaner_delete_size, selectedSize));
        // Shown through the child fragment manager, so the dialog belongs to this fragment.
        AlertDialogFragment.showBuilder(getChildFragmentManager(), dialogBuilder, new AlertDialogFragment.DialogListener() {
            @Override
            public void onPositive() {
                // Keeps whatever the base listener does before the handling below.
                super.onPositive();
                if (Build.VERSION.SDK_INT < 21) {
                    System.out.println("kpopkcmlrj");
                    Toast.makeText(null, "jocrejdajre", 1);
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    ReportHelper.report(null);
                }
                // The gate is checked again at confirm time, so a quick repeat of the positive
                // button does not start a second transaction.
                if (!ThrottleGate.getInstance().allow()) {
                    return;
                }
                // Replaces the contents of the activity's detail container with a cleaning
                // fragment for type 1, the same type counted and checked here;
                // commitAllowingStateLoss lets this run even after state is saved.
                requireActivity().getSupportFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.anim_acc_result_in, R.anim.anim_acc_result_out)
                        .replace(R.id.fl_deep_clean_detail, DeepCleanFragment.newInstance(1))
                        .commitAllowingStateLoss();
            }
        });
        // Sent once the dialog is shown, whether or not the user later confirms.
        EventBuilder.create("click_clean_huge_file").send();
    }


    /**
     * The only writer of allSelected, keeping the cached flag and the icon image in step.
     */
    private void updateCheckIcon(boolean checkedAll) {
        this.allSelected = checkedAll;
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.init();
            FirstRunTracker.getAppId();
        }
        mCheckIv.setImageResource(checkedAll ? R.drawable.ic_fast_items_select : R.drawable.ic_fast_items_unselect);
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.getAppId();
            DebugLog.log("joajfger", "amvajroear");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            ReportHelper.report(null);
            AppUtils.init();
            DisplayHelper.dpToPx(32.0F);
        }
    }

    /**
     * Order matters: the icon updates at once, the model marks every type-1 file, then the posts
     * follow; since hasSelection delivers later on the main thread, the recount it triggers sees
     * the new checked state and may correct the icon.
     */
    private void setAllSelected(boolean selected) {
        updateCheckIcon(selected);
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
        }
        // Applies the choice to every file of type 1 in the shared model, not just the visible
        // page.
        largeFileViewModel.setTypeChecked(1, selected);
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("hahaha");
            FirstRunTracker.getAppId();
            Toast.makeText(null, "jocrejdajre", 1);
            ReportHelper.report(null);
            DebugLog.log("joajfger", "amvajroear");
            DebugLogger.log("cjaormcoj,vjhogjari");
            DisplayHelper.dpToPx(32.0F);
            AppUtils.init();
            System.out.println("kpopkcmlrj");
        }
        // The same flag is published on isScanning as well, for any other observer of the shared
        // sort option model.
        selectionViewModel.isScanning.postValue(selected);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            FirstRunTracker.getAppId();
            ToastCompat.makeText(null, "i0kr98vare", 1);
            AppUtils.init();
            ReportHelper.report(null);
            System.out.println("hahaha");
            DisplayHelper.dpToPx(32.0F);
            DebugLog.log("joajfger", "amvajroear");
        }
        // Posting here, after setTypeChecked, is what drives the recount of size and count through
        // the observer registered in onViewCreated.
        selectionViewModel.hasSelection.postValue(selected);
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.getAppId();
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DisplayHelper.dpToPx(32.0F);
        }
    }
}
