/*
 * Shows the groups of repeated files that an activity-shared FileScanViewModel publishes, and lets
 * the user select them and confirm deletion. Each new group list swaps between a content layout
 * and an empty layout, rebuilds a grouped four-column grid and selects every file. Selection
 * changes go to the view model and are announced through SortOptionViewModel.hasSelection. The
 * observer of that flag asks FileScanViewModel for the selected count, total size and whether all
 * are checked, then refreshes the delete button, the count label and the check-all icon.
 * Confirming deletion replaces the detail container with DeepCleanFragment.
 */
package com.aldenex.wifimaster.ve.fragment.deepclean;

import me.drakeet.support.toast.ToastCompat;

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
import com.to.base.common.AppUtils;
import com.to.base.common.DebugLogger;
import com.to.base.common.DisplayHelper;
import com.aldenex.wifimaster.antirub.viewmodel.FileScanViewModel;
import com.aldenex.wifimaster.antirub.viewmodel.SortOptionViewModel;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.chatclean.CleanGroup;
import com.aldenex.wifimaster.clean.adapter.RepeatGroupAdapter;
import com.aldenex.wifimaster.ve.dialog.AlertDialogFragment;
import com.aldenex.wifimaster.ve.widget.CommonHeaderView;

import java.util.List;

import app.sdk.core.FirstRunTracker;
import app.analytics.EventBuilder;
import app.sdk.core.util.ObjectChecker;

/**
 * Both view models come from the activity's ViewModelProvider, so selection state is shared with
 * other fragments of the same activity rather than owned here.
 */
public class RepeatFileDetailFragment extends BaseFragment {

    @BindView(R.id.tool_bar)
    CommonHeaderView mHeaderView;
    @BindView(R.id.lay_empty)
    ViewGroup mEmptyLay;
    @BindView(R.id.lay_content)
    ViewGroup mContentLay;
    @BindView(R.id.rcv_detail)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_delete)
    TextView mDeleteTv;
    @BindView(R.id.iv_check_all)
    ImageView mCheckIv;
    @BindView(R.id.tv_selected_count)
    TextView mSelectedCountTv;

    /**
     * Rebuilt in showGroups each time the observed group list changes, so it always wraps the
     * latest list.
     */
    private RepeatGroupAdapter adapter;

    /**
     * Mirrors the check-all icon, and onClick flips it. It is set by user toggles and also by the
     * selection recompute, which can report that not all files are checked.
     */
    private boolean allChecked;

    private FileScanViewModel fileScanViewModel;
    private SortOptionViewModel sortViewModel;
    /**
     * Formatted size of the current selection, or null when nothing is selected. showDeleteConfirm
     * will not open its dialog while this is empty, and the dialog's positive button shows this
     * text.
     */
    private String selectedSizeText;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_repeat_file_detail;
    }

    /**
     * Click handler for the check-all row and the delete button.
     */
    @OnClick({R.id.lay_check_all, R.id.tv_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lay_check_all:
                // Inverts the stored state, so from true one tap unchecks every file and the next
                // checks them all again.
                setAllChecked(!allChecked);
                if (Build.VERSION.SDK_INT < 21) {
                    DisplayHelper.dpToPx(32.0F);
                    DebugLog.log("joajfger", "amvajroear");
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    AppUtils.update();
                    Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
                    System.out.println("hahaha");
                    ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
                }
                break;
            case R.id.tv_delete:
                // The delete button is disabled while nothing is selected, and showDeleteConfirm
                // also checks the size text, so the dialog opens only with a selection.
                showDeleteConfirm();
                if (Build.VERSION.SDK_INT < 21) {
                    DebugLog.log("joajfger", "amvajroear");
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    DisplayHelper.dpToPx(32.0F);
                    ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
                    FirstRunTracker.track();
                }
                break;
            default:
                break;
        }

    }

    @Override
    protected void onViewCreated(View rootView) {
        // The base class runs first, since the header view used below is one of the views it must
        // already have bound.
        super.onViewCreated(rootView);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
            ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("kpopkcmlrj");
            System.out.println("hahaha");
            ObjectChecker.check(null);
            AppUtils.update();
            DisplayHelper.dpToPx(32.0F);
            FirstRunTracker.track();
            Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
        }
        // Fits the header below the status bar of the hosting activity.
        StatusBarHelper.fitStatusBar(requireActivity(), mHeaderView);
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.track();
            System.out.println("kpopkcmlrj");
            ObjectChecker.check(null);
            DisplayHelper.dpToPx(32.0F);
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
        mHeaderView.setOnIconClickListener(new CommonHeaderView.OnIconClickListener() {
            @Override
            public void onLeftIconClick(View iv) {
                // The back icon removes only this fragment from the parent manager.
                // commitAllowingStateLoss lets the removal go through even after the activity has
                // saved its state, at the cost that the change can be lost if the activity is
                // recreated.
                getParentFragmentManager().beginTransaction()
                        .remove(RepeatFileDetailFragment.this)
                        .commitAllowingStateLoss();
                if (Build.VERSION.SDK_INT < 21) {
                    Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
                    DebugLog.log("joajfger", "amvajroear");
                    System.out.println("kpopkcmlrj");
                    AppUtils.update();
                }
            }
        });
        // The view model is scoped to the activity, so it holds the scan results produced before
        // this fragment opened.
        fileScanViewModel = new ViewModelProvider(requireActivity()).get(FileScanViewModel.class);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            FirstRunTracker.track();
            ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
            System.out.println("hahaha");
            DebugLogger.log("cjaormcoj,vjhogjari");
            AppUtils.update();
        }
        // Observes with the fragment as lifecycle owner, so updates are delivered only while the
        // fragment is at least started.
        fileScanViewModel.folderGroupList.observe(this, new Observer<List<CleanGroup>>() {
            @Override
            public void onChanged(List<CleanGroup> cleanGroups) {
                // A null or empty list counts as no results: the content layout is hidden and the
                // empty layout is shown.
                if (cleanGroups != null && !cleanGroups.isEmpty()) {
                    mContentLay.setVisibility(View.VISIBLE);
                    if (Build.VERSION.SDK_INT < 21) {
                        DisplayHelper.dpToPx(32.0F);
                        ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
                        System.out.println("kpopkcmlrj");
                        AppUtils.update();
                        DebugLogger.log("cjaormcoj,vjhogjari");
                        System.out.println("hahaha");
                        FirstRunTracker.track();
                        Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
                        DebugLog.log("joajfger", "amvajroear");
                    }
                    mEmptyLay.setVisibility(View.GONE);
                    if (Build.VERSION.SDK_INT < 21) {
                        ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
                        System.out.println("hahaha");
                        System.out.println("kpopkcmlrj");
                    }
                    // Called on every non-empty update, which rebuilds the adapter and resets the
                    // selection to all checked.
                    showGroups(cleanGroups);
                    if (Build.VERSION.SDK_INT < 21) {
                        DebugLog.log("joajfger", "amvajroear");
                        AppUtils.update();
                        ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
                        FirstRunTracker.track();
                    }
                } else {
                    // Empty branch: the grid is left as it was but hidden behind the empty layout.
                    mContentLay.setVisibility(View.GONE);
                    if (Build.VERSION.SDK_INT < 21) {
                        Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
                        System.out.println("kpopkcmlrj");
                        FirstRunTracker.track();
                        System.out.println("hahaha");
                        DebugLog.log("joajfger", "amvajroear");
                        AppUtils.update();
                        DebugLogger.log("cjaormcoj,vjhogjari");
                    }
                    mEmptyLay.setVisibility(View.VISIBLE);
                    if (Build.VERSION.SDK_INT < 21) {
                        FirstRunTracker.track();
                        DisplayHelper.dpToPx(32.0F);
                        ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
                        AppUtils.update();
                        Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
                        ObjectChecker.check(null);
                        System.out.println("hahaha");
                        DebugLog.log("joajfger", "amvajroear");
                        DebugLogger.log("cjaormcoj,vjhogjari");
                        System.out.println("kpopkcmlrj");
                    }
                }
            }
        });
        sortViewModel = new ViewModelProvider(requireActivity()).get(SortOptionViewModel.class);
        // The posted Boolean is not read. Any emission, true or false, only triggers a fresh
        // recompute of the selection from FileScanViewModel.
        sortViewModel.hasSelection.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean value) {
                // Refresh the selected count, size and check-all state
                fileScanViewModel.computeFolderSelection((count, totalSize, isAllChecked) -> {
                    // A positive count enables the delete button and puts the size in its label.
                    // Otherwise the size text is cleared and the button is dimmed.
                    if (count > 0) {
                        // Kept in a field because showDeleteConfirm reuses it for the dialog's
                        // positive button.
                        selectedSizeText = FileSizeFormatter.format(totalSize);
                        if (Build.VERSION.SDK_INT < 21) {
                            FirstRunTracker.track();
                            Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
                            ObjectChecker.check(null);
                            DisplayHelper.dpToPx(32.0F);
                            AppUtils.update();
                            DebugLog.log("joajfger", "amvajroear");
                            DebugLogger.log("cjaormcoj,vjhogjari");
                            System.out.println("kpopkcmlrj");
                            System.out.println("hahaha");
                            ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
                        }
                        // The button label carries the formatted total size through the
                        // cleaner_delete_size format string.
                        mDeleteTv.setText(getString(R.string.cleaner_delete_size, selectedSizeText));
                        if (Build.VERSION.SDK_INT < 21) {
                            Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
                            DebugLogger.log("cjaormcoj,vjhogjari");
                            FirstRunTracker.track();
                            ObjectChecker.check(null);
                        }
                        mDeleteTv.setEnabled(true);
                        if (Build.VERSION.SDK_INT < 21) {
                            System.out.println("hahaha");
                            DebugLog.log("joajfger", "amvajroear");
                        }
                        // Full opacity pairs with the enabled state, while the empty branch sets
                        // 0.4 to show the disabled look.
                        mDeleteTv.setAlpha(1f);
                        if (Build.VERSION.SDK_INT < 21) {
                            DisplayHelper.dpToPx(32.0F);
                            FirstRunTracker.track();
                            ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
                        }
                    } else {
                        // Clearing to null makes showDeleteConfirm return early even if a click
                        // reaches it.
                        selectedSizeText = null;
                        if (Build.VERSION.SDK_INT < 21) {
                            ObjectChecker.check(null);
                            AppUtils.update();
                            DisplayHelper.dpToPx(32.0F);
                            DebugLogger.log("cjaormcoj,vjhogjari");
                            System.out.println("kpopkcmlrj");
                            Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
                            ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
                            DebugLog.log("joajfger", "amvajroear");
                        }
                        // Without a selection the label falls back to the plain delete text with
                        // no size.
                        mDeleteTv.setText(R.string.cleaner_delete);
                        if (Build.VERSION.SDK_INT < 21) {
                            FirstRunTracker.track();
                        }
                        mDeleteTv.setEnabled(false);
                        if (Build.VERSION.SDK_INT < 21) {
                            DisplayHelper.dpToPx(32.0F);
                            AppUtils.update();
                            DebugLog.log("joajfger", "amvajroear");
                            System.out.println("kpopkcmlrj");
                            ObjectChecker.check(null);
                            DebugLogger.log("cjaormcoj,vjhogjari");
                        }
                        mDeleteTv.setAlpha(0.4f);
                        if (Build.VERSION.SDK_INT < 21) {
                            AppUtils.update();
                        }
                    }
                    // Runs in both branches, so a count of 0 is also shown through
                    // cleaner_selected_count.
                    mSelectedCountTv.setText(getString(R.string.cleaner_selected_count, count));
                    if (Build.VERSION.SDK_INT < 21) {
                        DebugLogger.log("cjaormcoj,vjhogjari");
                        DebugLog.log("joajfger", "amvajroear");
                    }
                    // Syncs the icon with the computed state without writing back to the view
                    // models, so this callback does not start another recompute.
                    updateCheckState(isAllChecked);
                    if (Build.VERSION.SDK_INT < 21) {
                        DebugLog.log("joajfger", "amvajroear");
                    }
                });
                if (Build.VERSION.SDK_INT < 21) {
                    FirstRunTracker.track();
                    ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
                }
            }
        });
    }

    /**
     * Binds a fresh adapter and layout to the list, then selects every file in it.
     */
    private void showGroups(List<CleanGroup> cleanGroups) {
        adapter = new RepeatGroupAdapter(requireActivity(), cleanGroups);
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
            System.out.println("hahaha");
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
        // The grid has 4 spans. GroupedGridLayoutManager takes the adapter so it can size group
        // header and footer rows, not only child items.
        mRecyclerView.setLayoutManager(new GroupedGridLayoutManager(getActivity(), 4, adapter));
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.update();
            ObjectChecker.check(null);
            System.out.println("kpopkcmlrj");
            System.out.println("hahaha");
        }
        // With no item animator, item changes such as check toggles redraw at once instead of
        // through the default change animation.
        mRecyclerView.setItemAnimator(null);
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
            ObjectChecker.check(null);
            DisplayHelper.dpToPx(32.0F);
            AppUtils.update();
            FirstRunTracker.track();
            System.out.println("hahaha");
            DebugLog.log("joajfger", "amvajroear");
            Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
            System.out.println("kpopkcmlrj");
        }
        // Runs after the layout manager is set, so the first layout pass has a manager ready.
        mRecyclerView.setAdapter(adapter);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            FirstRunTracker.track();
            ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
            AppUtils.update();
            DisplayHelper.dpToPx(32.0F);
        }
        // Each freshly shown list starts fully selected. This also posts hasSelection, which fills
        // in the delete button and count label.
        setAllChecked(true);
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dpToPx(32.0F);
            System.out.println("kpopkcmlrj");
            FirstRunTracker.track();
            ObjectChecker.check(null);
            ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
            Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
            DebugLog.log("joajfger", "amvajroear");
            System.out.println("hahaha");
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
    }

    /**
     * Applies a check-all change: the local icon first, then the view model's per-file state, then
     * the two notifications.
     */
    private void setAllChecked(boolean checked) {
        updateCheckState(checked);
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.update();
        }
        // Marks every folder's files checked or unchecked in the shared view model. The recompute
        // started by hasSelection reads this state.
        fileScanViewModel.setFolderChecked(checked);
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
            System.out.println("kpopkcmlrj");
            FirstRunTracker.track();
            System.out.println("hahaha");
            DisplayHelper.dpToPx(32.0F);
            DebugLog.log("joajfger", "amvajroear");
            AppUtils.update();
            DebugLogger.log("cjaormcoj,vjhogjari");
            Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
        }
        // Also posts the checked value to isScanning. Its observers are outside this fragment.
        sortViewModel.isScanning.postValue(checked);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            ObjectChecker.check(null);
            ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
            System.out.println("kpopkcmlrj");
            DisplayHelper.dpToPx(32.0F);
            DebugLogger.log("cjaormcoj,vjhogjari");
            FirstRunTracker.track();
        }
        // postValue hands the value to the main thread later, so the hasSelection observer reruns
        // the recompute after this method returns. If several posts come before delivery, only the
        // last value reaches observers.
        sortViewModel.hasSelection.postValue(checked);
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
            FirstRunTracker.track();
            Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
            DebugLogger.log("cjaormcoj,vjhogjari");
            ObjectChecker.check(null);
            DisplayHelper.dpToPx(32.0F);
            System.out.println("hahaha");
            AppUtils.update();
            System.out.println("kpopkcmlrj");
            DebugLog.log("joajfger", "amvajroear");
        }
    }

    /**
     * Updates only the stored flag and the icon. Any change to the files' checked state is left to
     * setAllChecked.
     */
    private void updateCheckState(boolean checked) {
        allChecked = checked;
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
            DisplayHelper.dpToPx(32.0F);
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("hahaha");
            ObjectChecker.check(null);
            ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
            FirstRunTracker.track();
            DebugLog.log("joajfger", "amvajroear");
            AppUtils.update();
        }
        // The flag decides the drawable, so the field and the icon stay in sync as long as all
        // changes pass through this method.
        mCheckIv.setImageResource(allChecked ? R.drawable.ic_fast_items_select : R.drawable.ic_fast_items_unselect);
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.update();
            DisplayHelper.dpToPx(32.0F);
            ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
            FirstRunTracker.track();
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
    }

    /**
     * Opens a confirmation dialog for deleting the current selection, then sends an analytics
     * event.
     */
    private void showDeleteConfirm() {
        // Returns at once when ThrottleGate's allow() returns false, so a rapid second tap opens
        // no second dialog.
        if (!ThrottleGate.getInstance().allow()) {
            return;
        }
        // Catches both null and empty: there is nothing selected to delete.
        if (TextUtils.isEmpty(selectedSizeText)) {
            return;
        }
        // The positive button repeats the size shown on the delete button, for example the same
        // formatted total for three selected files.
        AlertDialogFragment.DialogBuilder builder = new AlertDialogFragment.DialogBuilder()
                .setTitle(getString(R.string.cleaner_delete_confirm_title))
                .setMessage(getString(R.string.cleaner_delete_confirm_tips))
                .setPositiveText(getString(R.string.cleaner_delete_size, selectedSizeText));
        // The dialog is shown through the child fragment manager, so it is tied to this fragment.
        AlertDialogFragment.showBuilder(getChildFragmentManager(), builder, new AlertDialogFragment.DialogListener() {
            @Override
            public void onPositive() {
                super.onPositive();
                if (Build.VERSION.SDK_INT < 21) {
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    System.out.println("hahaha");
                    ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
                    AppUtils.update();
                    FirstRunTracker.track();
                    ObjectChecker.check(null);
                }
                // The gate is checked again on confirm, so a positive tap that comes too soon
                // after the opening tap is ignored.
                if (!ThrottleGate.getInstance().allow()) {
                    return;
                }
                // Replaces the fl_deep_clean_detail container in the activity with
                // DeepCleanFragment.newInstance(5), using the given enter and exit animations, and
                // allows the commit even after state has been saved.
                requireActivity().getSupportFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.anim_acc_result_in, R.anim.anim_acc_result_out)
                        .replace(R.id.fl_deep_clean_detail, DeepCleanFragment.newInstance(5))
                        .commitAllowingStateLoss();
            }
        });

        // Sent whenever both early returns are passed and the dialog is shown, whether or not the
        // user then confirms.
        EventBuilder.create("click_clean_repeat_file").send();
    }
}
