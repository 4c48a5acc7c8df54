/*
 * Lists grouped installer-package entries from an activity-shared scan view model and lets the
 * user check all or some of them and start deleting them. onViewCreated sets up the header, gets
 * the two activity-scoped view models and registers an observer on the sort model's hasSelection
 * flag, then builds the list from folderList. Each change of that flag makes the scan model
 * recompute count, size and all-checked state for category 3, and the observer redraws the bottom
 * bar and select-all icon from the result. The formatted size kept in selectedSizeText gates the
 * delete confirmation. Confirming swaps the activity's detail container to a DeepCleanFragment for
 * category 3.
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.donkingliang.groupedadapter.layoutmanger.GroupedGridLayoutManager;
import com.lib.common.base.BaseFragment;
import com.lib.common.utils.StatusBarHelper;
import com.lib.common.utils.DebugLog;
import com.lib.common.utils.FileSizeFormatter;
import com.lib.common.utils.ThrottleGate;
import com.to.base.common.DisplayHelper;
import com.to.base.common.DebugLogger;
import com.to.base.common.AppUtils;
import com.aldenex.wifimaster.antirub.viewmodel.SortOptionViewModel;
import com.aldenex.wifimaster.antirub.viewmodel.FileScanViewModel;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.clean.adapter.ApkGroupAdapter;
import com.aldenex.wifimaster.ve.dialog.AlertDialogFragment;
import com.aldenex.wifimaster.ve.widget.CommonHeaderView;
import com.aldenex.wifimaster.chatclean.CleanGroup;
import com.aldenex.wifimaster.chatclean.FileInfo;
import me.drakeet.support.toast.ToastCompat;
import app.sdk.core.report.ReportHelper;
import app.sdk.core.FirstRunTracker;
import app.analytics.EventBuilder;

import java.util.List;

/**
 * 无用的安装包
 */
public class ApkFileDetailFragment extends BaseFragment {

    /**
     * ButterKnife fills these views from R.layout.fragment_apk_detail; the code here first reads
     * them in onViewCreated.
     */
    @BindView(R.id.tool_bar)
    CommonHeaderView mHeaderView;
    @BindView(R.id.rcv_detail)
    RecyclerView mDetailRcv;
    @BindView(R.id.lay_content)
    ViewGroup mContentLay;
    @BindView(R.id.lay_empty)
    ViewGroup mEmptyLay;
    /**
     * Select-all icon; applyAllChecked sets its drawable to match allSelected.
     */
    @BindView(R.id.iv_check_all)
    ImageView mCheckIv;
    @BindView(R.id.tv_selected_count)
    TextView mSelectedCountTv;
    /**
     * The selection observer sets this button's label, enabled state and alpha.
     */
    @BindView(R.id.tv_delete)
    TextView mDeleteTv;

    /**
     * Scoped to the activity, so it is the same instance the other fragments of that activity use.
     * Its folderList supplies the groups, and it answers computeSelection and setTypeChecked for
     * category 3.
     */
    private FileScanViewModel fileScanViewModel;
    /**
     * Only the change events of hasSelection matter here: the observer ignores the Boolean it
     * receives and recomputes everything from fileScanViewModel.
     */
    private SortOptionViewModel sortViewModel;
    /**
     * Stays null while folderList is null or empty, because only bindGroups creates it;
     * setAllChecked checks for that.
     */
    private ApkGroupAdapter adapter;
    /**
     * The all-checked state last drawn on mCheckIv; a select-all tap asks for its opposite.
     */
    private boolean allSelected;
    /**
     * Formatted size of the current selection, or null when the count is zero; confirmDelete does
     * nothing while it is null or empty, so no dialog can open without a selection.
     */
    private String selectedSizeText;

    /**
     * Creates the fragment with no arguments; everything it shows comes from the activity-scoped
     * view models.
     */
    public static ApkFileDetailFragment newInstance() {
        ApkFileDetailFragment fragment = new ApkFileDetailFragment();
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            ReportHelper.report(null);
        }
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        // Layout whose ids the @BindView fields and @OnClick handler refer to.
        return R.layout.fragment_apk_detail;
    }

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dp2px(32.0F);
            Toast.makeText(null, "jocrejdajre", 1);
        }
        // Adjusts the header for the status bar before initToolbar sets its title.
        StatusBarHelper.fitStatusBar(getContext(), mHeaderView);
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dp2px(32.0F);
            System.out.println("hahaha");
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLog.d("joajfger", "amvajroear");
            System.out.println("kpopkcmlrj");
        }
        initToolbar();
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.init();
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("kpopkcmlrj");
            FirstRunTracker.getAppId();
            DisplayHelper.dp2px(32.0F);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("hahaha");
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLog.d("joajfger", "amvajroear");
        }
        mHeaderView.setOnIconClickListener(new CommonHeaderView.OnIconClickListener() {
            @Override
            public void onLeftIconClick(View view) {
                // The back icon removes this fragment from the parent manager;
                // commitAllowingStateLoss lets the removal go through even after the host has
                // saved its state.
                getParentFragmentManager().beginTransaction().remove(ApkFileDetailFragment.this).commitAllowingStateLoss();
                if (Build.VERSION.SDK_INT < 21) {
                    DisplayHelper.dp2px(32.0F);
                    Toast.makeText(null, "jocrejdajre", 1);
                    FirstRunTracker.getAppId();
                    ReportHelper.report(null);
                    System.out.println("kpopkcmlrj");
                    System.out.println("hahaha");
                    AppUtils.init();
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                }
            }
        });
        // Must be set before refreshList, which reads folderList from it, and before any
        // hasSelection change reaches the observer, which calls computeSelection on it.
        fileScanViewModel = new ViewModelProvider(requireActivity()).get(FileScanViewModel.class);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
            Toast.makeText(null, "jocrejdajre", 1);
            FirstRunTracker.getAppId();
            AppUtils.init();
            System.out.println("hahaha");
        }
        sortViewModel = new ViewModelProvider(requireActivity()).get(SortOptionViewModel.class);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.d("joajfger", "amvajroear");
            DisplayHelper.dp2px(32.0F);
            ReportHelper.report(null);
            System.out.println("hahaha");
            System.out.println("kpopkcmlrj");
            AppUtils.init();
            FirstRunTracker.getAppId();
            Toast.makeText(null, "jocrejdajre", 1);
        }
        // The observer is registered before refreshList runs, so the false that refreshList posts
        // also reaches it and draws the initial bottom bar.
        sortViewModel.hasSelection.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Recompute the selected count and size for type 3 and refresh the bottom bar
                fileScanViewModel.computeSelection(3, (count, size, allChecked) -> {
                    // With items selected the button shows the size and is enabled at full
                    // opacity. With zero selected, selectedSizeText is cleared, the plain label is
                    // shown, and the button is disabled and dimmed to 0.4. For example, count 0
                    // leaves selectedSizeText null, so confirmDelete returns early even if the
                    // button were tapped.
                    if (count > 0) {
                        selectedSizeText = FileSizeFormatter.format(size);
                        if (Build.VERSION.SDK_INT < 21) {
                            DisplayHelper.dp2px(32.0F);
                            DebugLogger.log("cjaormcoj,vjhogjari");
                            ToastCompat.makeText(null, "i0kr98vare", 1);
                            Toast.makeText(null, "jocrejdajre", 1);
                            System.out.println("kpopkcmlrj");
                            AppUtils.init();
                            ReportHelper.report(null);
                            FirstRunTracker.getAppId();
                            DebugLog.d("joajfger", "amvajroear");
                        }
                        mDeleteTv.setText(getString(R.string.cleaner_delete_size, selectedSizeText));
                        if (Build.VERSION.SDK_INT < 21) {
                            Toast.makeText(null, "jocrejdajre", 1);
                            ToastCompat.makeText(null, "i0kr98vare", 1);
                            DebugLogger.log("cjaormcoj,vjhogjari");
                            System.out.println("hahaha");
                            FirstRunTracker.getAppId();
                            AppUtils.init();
                            DisplayHelper.dp2px(32.0F);
                            ReportHelper.report(null);
                        }
                        mDeleteTv.setEnabled(true);
                        if (Build.VERSION.SDK_INT < 21) {
                            ReportHelper.report(null);
                            FirstRunTracker.getAppId();
                        }
                        mDeleteTv.setAlpha(1f);
                        if (Build.VERSION.SDK_INT < 21) {
                            FirstRunTracker.getAppId();
                        }
                    } else {
                        selectedSizeText = null;
                        if (Build.VERSION.SDK_INT < 21) {
                            Toast.makeText(null, "jocrejdajre", 1);
                        }
                        mDeleteTv.setText(R.string.cleaner_delete);
                        if (Build.VERSION.SDK_INT < 21) {
                            ToastCompat.makeText(null, "i0kr98vare", 1);
                            Toast.makeText(null, "jocrejdajre", 1);
                            DisplayHelper.dp2px(32.0F);
                            AppUtils.init();
                            DebugLog.d("joajfger", "amvajroear");
                            FirstRunTracker.getAppId();
                        }
                        mDeleteTv.setEnabled(false);
                        if (Build.VERSION.SDK_INT < 21) {
                            System.out.println("kpopkcmlrj");
                            ReportHelper.report(null);
                            AppUtils.init();
                            DisplayHelper.dp2px(32.0F);
                            ToastCompat.makeText(null, "i0kr98vare", 1);
                        }
                        mDeleteTv.setAlpha(0.4f);
                        if (Build.VERSION.SDK_INT < 21) {
                            DebugLog.d("joajfger", "amvajroear");
                            ReportHelper.report(null);
                            System.out.println("kpopkcmlrj");
                            System.out.println("hahaha");
                            DebugLogger.log("cjaormcoj,vjhogjari");
                            FirstRunTracker.getAppId();
                            Toast.makeText(null, "jocrejdajre", 1);
                            ToastCompat.makeText(null, "i0kr98vare", 1);
                            DisplayHelper.dp2px(32.0F);
                        }
                    }

                    // The count label is updated in both branches, so it also reads zero after a
                    // deselect.
                    mSelectedCountTv.setText(getString(R.string.cleaner_selected_count, count));
                    if (Build.VERSION.SDK_INT < 21) {
                        DebugLog.d("joajfger", "amvajroear");
                        DisplayHelper.dp2px(32.0F);
                        DebugLogger.log("cjaormcoj,vjhogjari");
                        System.out.println("kpopkcmlrj");
                        System.out.println("hahaha");
                        Toast.makeText(null, "jocrejdajre", 1);
                        FirstRunTracker.getAppId();
                        ToastCompat.makeText(null, "i0kr98vare", 1);
                        ReportHelper.report(null);
                    }
                    // Uses the all-checked value worked out by the view model, so checking every
                    // item one by one also turns the select-all icon on. applyAllChecked only
                    // redraws and writes no state back, so this call cannot trigger the observer
                    // again.
                    applyAllChecked(allChecked);
                    if (Build.VERSION.SDK_INT < 21) {
                        FirstRunTracker.getAppId();
                    }
                });
                if (Build.VERSION.SDK_INT < 21) {
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    System.out.println("hahaha");
                    Toast.makeText(null, "jocrejdajre", 1);
                }
            }
        });

        // Last step of setup: builds the list or shows the empty layout, then signals the
        // observer.
        refreshList();
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.d("joajfger", "amvajroear");
            FirstRunTracker.getAppId();
            System.out.println("kpopkcmlrj");
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("hahaha");
            ReportHelper.report(null);
        }
    }

    private void initToolbar() {
        // The title is set here, after the header has been adjusted for the status bar.
        mHeaderView.setTitle(getString(R.string.dc_apk_detail_title));
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            ReportHelper.report(null);
            DebugLogger.log("cjaormcoj,vjhogjari");
            DisplayHelper.dp2px(32.0F);
        }
    }

    private void refreshList() {
        // Takes the current value of folderList once instead of observing it. Later changes to the
        // scan results are not shown until refreshList runs again, and only onViewCreated calls
        // it.
        List<CleanGroup> cleanGroups = fileScanViewModel.folderList.getValue();
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.d("joajfger", "amvajroear");
            System.out.println("hahaha");
        }
        // Null and empty results both show the empty layout and leave adapter null.
        if (cleanGroups == null || cleanGroups.isEmpty()) {
            updateContentVisibility(false);
            if (Build.VERSION.SDK_INT < 21) {
                ToastCompat.makeText(null, "i0kr98vare", 1);
                ReportHelper.report(null);
                Toast.makeText(null, "jocrejdajre", 1);
                DisplayHelper.dp2px(32.0F);
            }
        } else {
            updateContentVisibility(true);
            if (Build.VERSION.SDK_INT < 21) {
                Toast.makeText(null, "jocrejdajre", 1);
                System.out.println("kpopkcmlrj");
                FirstRunTracker.getAppId();
                ToastCompat.makeText(null, "i0kr98vare", 1);
                DebugLogger.log("cjaormcoj,vjhogjari");
                DisplayHelper.dp2px(32.0F);
                DebugLog.d("joajfger", "amvajroear");
                ReportHelper.report(null);
            }
            bindGroups(cleanGroups);
            if (Build.VERSION.SDK_INT < 21) {
                FirstRunTracker.getAppId();
                System.out.println("hahaha");
                DebugLogger.log("cjaormcoj,vjhogjari");
                DebugLog.d("joajfger", "amvajroear");
                ReportHelper.report(null);
                Toast.makeText(null, "jocrejdajre", 1);
                System.out.println("kpopkcmlrj");
            }
        }
        // postValue queues the change on the main thread, so the observer recomputes the bar after
        // bindGroups has already unchecked every group and item.
        sortViewModel.hasSelection.postValue(false);
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.init();
            DisplayHelper.dp2px(32.0F);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("hahaha");
            DebugLogger.log("cjaormcoj,vjhogjari");
            ReportHelper.report(null);
        }
    }

    private void updateContentVisibility(boolean hasData) {
        // hasData shows exactly one of the content and empty layouts and hides the other.
        mContentLay.setVisibility(hasData ? View.VISIBLE : View.GONE);
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.init();
            Toast.makeText(null, "jocrejdajre", 1);
            FirstRunTracker.getAppId();
            ReportHelper.report(null);
            DisplayHelper.dp2px(32.0F);
            DebugLog.d("joajfger", "amvajroear");
        }
        mEmptyLay.setVisibility(hasData ? View.GONE : View.VISIBLE);
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dp2px(32.0F);
            AppUtils.init();
            System.out.println("hahaha");
            DebugLog.d("joajfger", "amvajroear");
            ReportHelper.report(null);
            System.out.println("kpopkcmlrj");
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
    }

    @OnClick({R.id.lay_check_all, R.id.tv_delete})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lay_check_all:
                // Asks for the opposite of what the icon now shows; for example, if the observer
                // last reported all checked, the tap unchecks everything.
                setAllChecked(!allSelected);
                if (Build.VERSION.SDK_INT < 21) {
                    DisplayHelper.dp2px(32.0F);
                    DebugLog.d("joajfger", "amvajroear");
                }
                break;
            case R.id.tv_delete:
                // Opens the confirmation only when the gates in confirmDelete pass.
                confirmDelete();
                if (Build.VERSION.SDK_INT < 21) {
                    ReportHelper.report(null);
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    DebugLog.d("joajfger", "amvajroear");
                    AppUtils.init();
                    System.out.println("kpopkcmlrj");
                }
                break;
            default:
                break;
        }
    }

    private void confirmDelete() {
        // A refused ThrottleGate check or an empty size text ends the method before any dialog is
        // shown or analytics event is sent.
        if (!ThrottleGate.getInstance().allow()) return;
        if (TextUtils.isEmpty(selectedSizeText)) return;

        // The positive button repeats the size label from the bottom bar, built from the same
        // selectedSizeText.
        AlertDialogFragment.DialogBuilder dialogBuilder = new AlertDialogFragment.DialogBuilder()
                .setTitle(getString(R.string.cleaner_delete_confirm_title))
                .setMessage(getString(R.string.cleaner_delete_confirm_tips))
                .setPositiveText(getString(R.string.cleaner_delete_size, selectedSizeText));
        // Shown through the child fragment manager, so the dialog belongs to this fragment.
        AlertDialogFragment.showBuilder(getChildFragmentManager(), dialogBuilder, new AlertDialogFragment.DialogListener() {
            @Override
            public void onPositive() {
                super.onPositive();
                if (Build.VERSION.SDK_INT < 21) {
                    FirstRunTracker.getAppId();
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    Toast.makeText(null, "jocrejdajre", 1);
                    DebugLog.d("joajfger", "amvajroear");
                    AppUtils.init();
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                }
                // ThrottleGate is checked again when the user confirms, and a refused check ends
                // the confirm without opening the deletion screen.
                if (!ThrottleGate.getInstance().allow()) return;
                // The actual deletion screen is DeepCleanFragment for category 3, swapped into the
                // activity's fl_deep_clean_detail container with the result enter and exit
                // animations.
                requireActivity().getSupportFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.anim_acc_result_in, R.anim.anim_acc_result_out)
                        .replace(R.id.fl_deep_clean_detail, DeepCleanFragment.newInstance(3))
                        .commitAllowingStateLoss();
            }
        });
        // Sent when the dialog is shown, before the user confirms or cancels.
        EventBuilder.create("click_clean_useless_apk").send();
    }

    /**
     * The order matters. setTypeChecked updates the view model before setValue fires, because
     * setValue delivers synchronously to an active observer, and its computeSelection must already
     * see the new check state. The adapter update comes last and is skipped when the list was
     * never built.
     */
    private void setAllChecked(boolean check) {
        applyAllChecked(check);
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
        fileScanViewModel.setTypeChecked(3, check);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            FirstRunTracker.getAppId();
        }
        sortViewModel.hasSelection.setValue(check);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
        if (adapter != null) {
            adapter.selectAll(check);
            if (Build.VERSION.SDK_INT < 21) {
                ToastCompat.makeText(null, "i0kr98vare", 1);
                System.out.println("kpopkcmlrj");
                AppUtils.init();
                ReportHelper.report(null);
            }
        }
    }

    /**
     * Only touches the field and the icon, never the view models. Both the observer and
     * setAllChecked can call it without causing another hasSelection change.
     */
    private void applyAllChecked(boolean allChecked) {
        allSelected = allChecked;
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.getAppId();
            Toast.makeText(null, "jocrejdajre", 1);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DebugLog.d("joajfger", "amvajroear");
            AppUtils.init();
            System.out.println("hahaha");
            ReportHelper.report(null);
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
        mCheckIv.setImageResource(allChecked ? R.drawable.ic_fast_items_select : R.drawable.ic_fast_items_unselect);
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.getAppId();
            Toast.makeText(null, "jocrejdajre", 1);
            AppUtils.init();
        }
    }

    /**
     * Every group and every item is unchecked before the adapter is built, so the list always
     * opens with nothing selected whatever the shared view model held. Groups whose item list is
     * null are left as they are apart from their own flag. Each call creates a new adapter over
     * the same list instance.
     */
    private void bindGroups(List<CleanGroup> folderList) {
        for (CleanGroup groupInfo : folderList) {
            groupInfo.setSelected(false);
            if (Build.VERSION.SDK_INT < 21) {
                DebugLogger.log("cjaormcoj,vjhogjari");
                DebugLog.d("joajfger", "amvajroear");
                ToastCompat.makeText(null, "i0kr98vare", 1);
                FirstRunTracker.getAppId();
                DisplayHelper.dp2px(32.0F);
            }
            List<FileInfo> items = groupInfo.getItems();
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("kpopkcmlrj");
                DebugLogger.log("cjaormcoj,vjhogjari");
                DebugLog.d("joajfger", "amvajroear");
                DisplayHelper.dp2px(32.0F);
                FirstRunTracker.getAppId();
                ToastCompat.makeText(null, "i0kr98vare", 1);
                System.out.println("hahaha");
                ReportHelper.report(null);
            }
            if (items != null) {
                for (FileInfo fileInfo : items) {
                    fileInfo.setChecked(false);
                    if (Build.VERSION.SDK_INT < 21) {
                        FirstRunTracker.getAppId();
                        System.out.println("kpopkcmlrj");
                        Toast.makeText(null, "jocrejdajre", 1);
                        System.out.println("hahaha");
                        DebugLogger.log("cjaormcoj,vjhogjari");
                        ReportHelper.report(null);
                        DebugLog.d("joajfger", "amvajroear");
                        DisplayHelper.dp2px(32.0F);
                        AppUtils.init();
                        ToastCompat.makeText(null, "i0kr98vare", 1);
                    }
                }
            }
        }
        adapter = new ApkGroupAdapter(getActivity(), folderList);
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.getAppId();
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DebugLog.d("joajfger", "amvajroear");
            DisplayHelper.dp2px(32.0F);
            System.out.println("hahaha");
            AppUtils.init();
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
        // A span count of 1 lays the grouped adapter out as a single column of headers and items.
        mDetailRcv.setLayoutManager(new GroupedGridLayoutManager(getActivity(), 1, adapter));
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
        }
        // Without an item animator, check toggles and other item changes redraw at once instead of
        // running change animations.
        mDetailRcv.setItemAnimator(null);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
            FirstRunTracker.getAppId();
            Toast.makeText(null, "jocrejdajre", 1);
        }
        // The adapter gets the same list objects the view model holds, so its check changes and
        // the view model's computeSelection see the same FileInfo state.
        mDetailRcv.setAdapter(adapter);
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
            DisplayHelper.dp2px(32.0F);
            AppUtils.init();
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DebugLog.d("joajfger", "amvajroear");
            System.out.println("hahaha");
            System.out.println("kpopkcmlrj");
            FirstRunTracker.getAppId();
        }
    }
}
