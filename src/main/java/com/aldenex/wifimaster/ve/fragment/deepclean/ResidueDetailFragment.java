/*
 * Lists leftover-file groups from an activity-scoped scan view model and lets the user tick all or
 * some of them before deleting. onViewCreated sets up the header, fetches both activity-scoped
 * view models, registers a selection observer and then calls loadResidues. loadResidues binds the
 * group list with every row unticked and posts a false selection value, which makes the observer
 * ask the scan view model for the selected count, total size and check-all state. Those results
 * update the delete button, count label, check-all icon and selectedSize. The delete flow reads
 * selectedSize and, once the dialog is confirmed, replaces the shared container with
 * DeepCleanFragment.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lib.common.base.BaseFragment;
import com.lib.common.utils.FileSizeFormatter;
import com.lib.common.utils.DebugLog;
import com.lib.common.utils.StatusBarHelper;
import com.lib.common.utils.ThrottleGate;
import com.to.base.common.AppUtils;
import com.to.base.common.DebugLogger;
import com.to.base.common.DisplayHelper;
import com.aldenex.wifimaster.antirub.viewmodel.SortOptionViewModel;
import com.aldenex.wifimaster.antirub.viewmodel.FileScanViewModel;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.clean.adapter.DeepCleanResidueAdapter;
import com.aldenex.wifimaster.clean.rubbish.PackageJunk;
import com.aldenex.wifimaster.ve.dialog.AlertDialogFragment;
import com.aldenex.wifimaster.ve.widget.CommonHeaderView;

import java.util.List;

import me.drakeet.support.toast.ToastCompat;
import app.sdk.core.util.ObjectChecker;
import thirdparty.sdk.base.tool.TaskRunner;
import app.analytics.EventBuilder;

/**
 * Shows the residue groups from the activity-wide FileScanViewModel and lets the user select all
 * of them or some of them. After confirmation it hands over to DeepCleanFragment in the same
 * container.
 */
public class ResidueDetailFragment extends BaseFragment {
    @BindView(R.id.rcv_detail)
    RecyclerView mDetailRcv;
    @BindView(R.id.tool_bar)
    CommonHeaderView mHeaderView;
    @BindView(R.id.tv_delete)
    TextView mDeleteTv;
    @BindView(R.id.iv_check_all)
    ImageView mCheckIv;
    @BindView(R.id.tv_selected_count)
    TextView mSelectedCountTv;
    @BindView(R.id.lay_content)
    ViewGroup mContentLay;
    @BindView(R.id.lay_empty)
    ViewGroup mEmptyLay;

    /**
     * Activity-scoped view model used here only as a signal channel: hasSelection triggers the
     * recount observer, and isScanning receives the check-all choice.
     */
    private SortOptionViewModel checkViewModel;

    /**
     * Activity-scoped view model that owns the residue groups and their checked flags; it computes
     * the selection totals that the observer in onViewCreated reads.
     */
    private FileScanViewModel residueViewModel;
    /**
     * Replaced with a new instance on each showResidues call; it is held only through the
     * RecyclerView it is attached to.
     */
    private RecyclerView.Adapter residueAdapter;
    /**
     * Formatted total size of the current selection, or null when nothing is selected;
     * showDeleteConfirm uses it as the gate for opening the dialog.
     */
    private String selectedSize;
    /**
     * Mirrors the check-all icon. The lay_check_all click flips it, and each selection recount
     * overwrites it with the check-all value computed by the view model.
     */
    private boolean allChecked;

    /**
     * Only the title is set here; the back-icon listener is attached separately in onViewCreated.
     */
    private void initHeader() {
        mHeaderView.setTitle(getString(R.string.dc_residue_detail_title));
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
            DebugLogger.log("cjaormcoj,vjhogjari");
            TaskRunner.run();
            AppUtils.refresh();
            ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
            DebugLog.log("joajfger","amvajroear");
            ObjectChecker.check(null);
        }
    }

    /**
     * Opens the delete confirmation. It does nothing while the throttle gate refuses or while
     * nothing is selected, so a disabled or empty selection never reaches the dialog.
     */
    private void showDeleteConfirm() {
        if (!ThrottleGate.getInstance().allow()) {
            return;
        }
        // selectedSize is null whenever the last recount found zero items, so this check blocks
        // confirmation of an empty selection even if the button's enabled state is out of date.
        if (TextUtils.isEmpty(selectedSize)) {
            return;
        }
        // The positive button repeats the selected size that the delete button shows, for example
        // the same formatted total computed by FileSizeFormatter.
        AlertDialogFragment.DialogBuilder builder = new AlertDialogFragment.DialogBuilder()
                .setTitle(getString(R.string.cleaner_delete_confirm_title))
                .setMessage(getString(R.string.cleaner_delete_confirm_tips))
                .setPositiveText(getString(R.string.cleaner_delete_size, selectedSize));
        // The dialog goes to the child fragment manager, so it is tied to this fragment rather
        // than to the activity.
        AlertDialogFragment.showBuilder(getChildFragmentManager(),
                builder, new AlertDialogFragment.DialogListener() {
                    @Override
                    public void onPositive() {
                        super.onPositive();
                        if (Build.VERSION.SDK_INT < 21) {
                            AppUtils.refresh();
                            ObjectChecker.check(null);
                            Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
                            System.out.println("kpopkcmlrj");
                            DebugLogger.log("cjaormcoj,vjhogjari");
                        }
                        // The throttle gate is checked again on confirmation; if it refuses, the
                        // tap is ignored and no transition happens.
                        if (!ThrottleGate.getInstance().allow()) {
                            return;
                        }
                        // Replaces the activity's fl_deep_clean_detail container, and with it this
                        // screen, by DeepCleanFragment with the argument 4 as given.
                        // commitAllowingStateLoss lets this run after state is saved, at the cost
                        // of losing the transaction if the activity is later restored.
                        requireActivity().getSupportFragmentManager()
                                .beginTransaction()
                                .setCustomAnimations(R.anim.anim_acc_result_in, R.anim.anim_acc_result_out)
                                .replace(R.id.fl_deep_clean_detail, DeepCleanFragment.newInstance(
                                        4))
                                .commitAllowingStateLoss();
                    }
                });
        // Sent once the dialog is shown, whether or not the user later confirms.
        EventBuilder.create("click_clean_trash_file").send();
    }

    /**
     * Takes no arguments: the list comes from the activity-scoped view model, so the host activity
     * must hold a populated FileScanViewModel before this fragment's view is created.
     */
    public static ResidueDetailFragment newInstance() {
        ResidueDetailFragment fragment = new ResidueDetailFragment();
        if (Build.VERSION.SDK_INT < 21) {
            ObjectChecker.check(null);
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
        return fragment;
    }

    /**
     * Takes a one-time snapshot of groupList through getValue. Nothing in this class observes
     * groupList, so later changes to it do not refresh the list unless this method runs again, and
     * its only caller is onViewCreated.
     */
    private void loadResidues() {
        List<PackageJunk> value = residueViewModel.groupList.getValue();
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
            DisplayHelper.dpToPx(32.0f);
            ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
            ObjectChecker.check(null);
            System.out.println("kpopkcmlrj");
            AppUtils.refresh();
        }
        // A null list and an empty list are handled the same way: only the empty layout is shown
        // and no adapter is bound.
        if (value == null || value.isEmpty()) {
            showContent(false);
            if (Build.VERSION.SDK_INT < 21) {
                DisplayHelper.dpToPx(32.0f);
                AppUtils.refresh();
                ObjectChecker.check(null);
                DebugLogger.log("cjaormcoj,vjhogjari");
                DebugLog.log("joajfger","amvajroear");
                System.out.println("kpopkcmlrj");
                TaskRunner.run();
                System.out.println("hahaha");
                ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
                Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
            }
        } else {
            showContent(true);
            if (Build.VERSION.SDK_INT < 21) {
                TaskRunner.run();
                DisplayHelper.dpToPx(32.0f);
                System.out.println("kpopkcmlrj");
                System.out.println("hahaha");
                ObjectChecker.check(null);
                ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
                DebugLog.log("joajfger","amvajroear");
                AppUtils.refresh();
            }
            // Rows are bound only after the content layout is made visible; showResidues also
            // clears each group's checked flag before binding.
            showResidues(value);
            if (Build.VERSION.SDK_INT < 21) {
                TaskRunner.run();
            }
        }
        // Posting false, in both branches, makes the hasSelection observer recount. Because
        // postValue delivers on the main thread later, the count label and delete button update
        // after this method returns.
        checkViewModel.hasSelection.postValue(false);
        if (Build.VERSION.SDK_INT < 21) {
            TaskRunner.run();
            DisplayHelper.dpToPx(32.0f);
            DebugLog.log("joajfger","amvajroear");
            Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
            ObjectChecker.check(null);
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("kpopkcmlrj");
            ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
        }
    }

    /**
     * Keeps the content and empty layouts mutually exclusive: exactly one of them is VISIBLE and
     * the other is GONE.
     */
    private void showContent(boolean has) {
        mContentLay.setVisibility(has ? View.VISIBLE : View.GONE);
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.refresh();
            DebugLog.log("joajfger","amvajroear");
            DisplayHelper.dpToPx(32.0f);
            ObjectChecker.check(null);
            System.out.println("hahaha");
            DebugLogger.log("cjaormcoj,vjhogjari");
            ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
            TaskRunner.run();
        }
        mEmptyLay.setVisibility(has ? View.GONE : View.VISIBLE);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            TaskRunner.run();
            AppUtils.refresh();
        }
    }

    /**
     * ButterKnife routes both ids here; the check-all tap area is the lay_check_all container, not
     * the icon itself.
     */
    @OnClick({R.id.lay_check_all, R.id.tv_delete})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lay_check_all:
                // Toggles from the current mirrored state. For example, with allChecked false, a
                // tap calls setChecked(true), which ticks every group.
                setChecked(!allChecked);
                if (Build.VERSION.SDK_INT < 21) {
                    AppUtils.refresh();
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    ObjectChecker.check(null);
                }
                break;
            case R.id.tv_delete:
                // The delete button is disabled when nothing is selected, and showDeleteConfirm
                // rechecks this through selectedSize.
                showDeleteConfirm();
                if (Build.VERSION.SDK_INT < 21) {
                    Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
                    System.out.println("hahaha");
                    ObjectChecker.check(null);
                    DebugLog.log("joajfger","amvajroear");
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    TaskRunner.run();
                }
                break;
        }
    }

    /**
     * Updates only the stored flag and the icon, choosing the select drawable for true and the
     * unselect drawable for false; it does not touch the view model's checked flags.
     */
    private void updateCheckAll(boolean checkAll) {
        this.allChecked = checkAll;
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
            TaskRunner.run();
            System.out.println("hahaha");
            ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
            System.out.println("kpopkcmlrj");
        }
        mCheckIv.setImageResource(checkAll ? R.drawable.ic_fast_items_select :
                R.drawable.ic_fast_items_unselect);
        if (Build.VERSION.SDK_INT < 21) {
            TaskRunner.run();
            AppUtils.refresh();
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_residue_detail;
    }

    @Override
    protected void onViewCreated(View view) {
        // The base class runs first; the work below uses the bound views such as mHeaderView.
        super.onViewCreated(view);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
            DisplayHelper.dpToPx(32.0f);
            Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
        }
        // Adjusts the header for the status bar before the title is set.
        StatusBarHelper.fitStatusBar(getContext(), mHeaderView);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            System.out.println("hahaha");
            ObjectChecker.check(null);
            AppUtils.refresh();
            TaskRunner.run();
            Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
            DebugLogger.log("cjaormcoj,vjhogjari");
            DisplayHelper.dpToPx(32.0f);
        }
        initHeader();
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
            ObjectChecker.check(null);
        }
        mHeaderView.setOnIconClickListener(new CommonHeaderView.OnIconClickListener() {
            @Override
            public void onLeftIconClick(View v) {
                // Back removes only this fragment from the parent manager and does not pop a back
                // stack, so the screen below reappears as it was.
                getParentFragmentManager().beginTransaction()
                        .remove(ResidueDetailFragment.this)
                        .commitAllowingStateLoss();
                if (Build.VERSION.SDK_INT < 21) {
                    TaskRunner.run();
                    AppUtils.refresh();
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    System.out.println("kpopkcmlrj");
                    DisplayHelper.dpToPx(32.0f);
                    ObjectChecker.check(null);
                    ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
                }
            }
        });
        // Both view models are scoped to requireActivity(), so this fragment shares the same
        // instances with other fragments of the activity, including the scan results.
        residueViewModel = new ViewModelProvider(requireActivity()).get(FileScanViewModel.class);
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.refresh();
            DebugLogger.log("cjaormcoj,vjhogjari");
            Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
            System.out.println("hahaha");
        }
        checkViewModel = new ViewModelProvider(requireActivity()).get(SortOptionViewModel.class);
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dpToPx(32.0f);
            AppUtils.refresh();
            Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
            TaskRunner.run();
            ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
            DebugLog.log("joajfger","amvajroear");
            ObjectChecker.check(null);
        }
        // Recompute the selected count and size whenever the selection changes
        checkViewModel.hasSelection.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean has) {
                residueViewModel.computeGroupSelection((count, totalSize, checkAll)
                        -> {
                    // For example, with 3 selected items, selectedSize becomes the formatted
                    // totalSize, the button shows that size, and it is enabled at full opacity.
                    // With 0 items, the else branch clears selectedSize, restores the plain label,
                    // disables the button and dims it to 0.4 alpha.
                    if (count > 0) {
                        selectedSize = FileSizeFormatter.format
                                (totalSize);
                        if (Build.VERSION.SDK_INT < 21) {
                            TaskRunner.run();
                        }
                        mDeleteTv.setText(getString(R.string.cleaner_delete_size, selectedSize));
                        if (Build.VERSION.SDK_INT < 21) {
                            AppUtils.refresh();
                        }
                        mDeleteTv.setEnabled(true);
                        if (Build.VERSION.SDK_INT < 21) {
                            ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
                            System.out.println("hahaha");
                            DebugLog.log("joajfger","amvajroear");
                        }
                        mDeleteTv.setAlpha(1.0f);
                        if (Build.VERSION.SDK_INT < 21) {
                            System.out.println("kpopkcmlrj");
                            System.out.println("hahaha");
                            TaskRunner.run();
                            DebugLogger.log("cjaormcoj,vjhogjari");
                        }
                    } else {
                        // Clearing selectedSize here is what keeps showDeleteConfirm from opening
                        // the dialog with nothing selected.
                        selectedSize = null;
                        if (Build.VERSION.SDK_INT < 21) {
                            Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
                            System.out.println("kpopkcmlrj");
                            DisplayHelper.dpToPx(32.0f);
                            DebugLogger.log("cjaormcoj,vjhogjari");
                            System.out.println("hahaha");
                            AppUtils.refresh();
                            DebugLog.log("joajfger","amvajroear");
                            ObjectChecker.check(null);
                            TaskRunner.run();
                        }
                        mDeleteTv.setText(R.string.cleaner_delete);
                        if (Build.VERSION.SDK_INT < 21) {
                            ObjectChecker.check(null);
                            ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
                            DebugLog.log("joajfger","amvajroear");
                            System.out.println("hahaha");
                            DebugLogger.log("cjaormcoj,vjhogjari");
                            System.out.println("kpopkcmlrj");
                            TaskRunner.run();
                            Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
                            AppUtils.refresh();
                            DisplayHelper.dpToPx(32.0f);
                        }
                        mDeleteTv.setEnabled(false);
                        if (Build.VERSION.SDK_INT < 21) {
                            AppUtils.refresh();
                            Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
                            DebugLogger.log("cjaormcoj,vjhogjari");
                            TaskRunner.run();
                            DebugLog.log("joajfger","amvajroear");
                            System.out.println("kpopkcmlrj");
                            ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
                            DisplayHelper.dpToPx(32.0f);
                            System.out.println("hahaha");
                        }
                        mDeleteTv.setAlpha(0.4f);
                        if (Build.VERSION.SDK_INT < 21) {
                            ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
                        }
                    }
                    // The count label is updated in both branches, so it can show 0.
                    mSelectedCountTv.setText(getString(R.string.dc_residue_selected_count, count));
                    if (Build.VERSION.SDK_INT < 21) {
                        Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
                        DebugLog.log("joajfger","amvajroear");
                        ObjectChecker.check(null);
                        TaskRunner.run();
                        System.out.println("hahaha");
                        AppUtils.refresh();
                    }
                    // The view model's checkAll value replaces whatever setChecked set earlier, so
                    // the icon follows the actual selection after any recount.
                    updateCheckAll(checkAll);
                    if (Build.VERSION.SDK_INT < 21) {
                        AppUtils.refresh();
                        DisplayHelper.dpToPx(32.0f);
                        Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
                        System.out.println("hahaha");
                        TaskRunner.run();
                        DebugLog.log("joajfger","amvajroear");
                        ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
                        ObjectChecker.check(null);
                        System.out.println("kpopkcmlrj");
                        DebugLogger.log("cjaormcoj,vjhogjari");
                    }
                });
                if (Build.VERSION.SDK_INT < 21) {
                    TaskRunner.run();
                    ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
                    System.out.println("kpopkcmlrj");
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    AppUtils.refresh();
                }
            }
        });
        // Must run last: it dereferences both view models assigned above, and its post to
        // hasSelection relies on the observer already being registered.
        loadResidues();
        if (Build.VERSION.SDK_INT < 21) {
            TaskRunner.run();
        }
    }

    /**
     * Clears each package's checked flag before binding, so every row starts unchecked on each
     * load. A new adapter is built on every call, and the previous one is not reused.
     */
    private void showResidues(List<PackageJunk> residues) {
        for (PackageJunk pkg : residues) {
            pkg.setChecked(false);
            if (Build.VERSION.SDK_INT < 21) {
                ObjectChecker.check(null);
                DisplayHelper.dpToPx(32.0f);
                System.out.println("kpopkcmlrj");
                ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
                Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
                DebugLog.log("joajfger","amvajroear");
                TaskRunner.run();
                System.out.println("hahaha");
                AppUtils.refresh();
            }
        }
        // A new vertical LinearLayoutManager is installed on each call.
        mDetailRcv.setLayoutManager(new LinearLayoutManager(getActivity()));
        if (Build.VERSION.SDK_INT < 21) {
            ObjectChecker.check(null);
            TaskRunner.run();
        }
        // The adapter receives the same list objects held by the view model, so checked flags
        // changed through the adapter are the ones computeGroupSelection later reads.
        residueAdapter = new DeepCleanResidueAdapter(requireActivity(), residues);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
        // With no item animator, row changes are applied without RecyclerView's default item
        // animations.
        mDetailRcv.setItemAnimator(null);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            DebugLog.log("joajfger","amvajroear");
            Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
            TaskRunner.run();
            DebugLogger.log("cjaormcoj,vjhogjari");
            ObjectChecker.check(null);
            AppUtils.refresh();
            System.out.println("hahaha");
            DisplayHelper.dpToPx(32.0f);
            ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
        }
        mDetailRcv.setAdapter(residueAdapter);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            DisplayHelper.dpToPx(32.0f);
        }
    }

    /**
     * Applies check-all or uncheck-all. The icon updates immediately, the view model sets every
     * group's flag, and the two posted values trigger a recount that later refreshes the button,
     * label and icon.
     */
    private void setChecked(boolean checked) {
        updateCheckAll(checked);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger","amvajroear");
            ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
            Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
            TaskRunner.run();
            DisplayHelper.dpToPx(32.0f);
            AppUtils.refresh();
            ObjectChecker.check(null);
            System.out.println("kpopkcmlrj");
            System.out.println("hahaha");
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
        // The group flags must change before hasSelection is posted, so that the recount reads the
        // new state.
        residueViewModel.setGroupChecked(checked);
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.refresh();
            ObjectChecker.check(null);
            DebugLog.log("joajfger","amvajroear");
            DebugLogger.log("cjaormcoj,vjhogjari");
            DisplayHelper.dpToPx(32.0f);
            ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
        }
        // Passes the check-all choice on through isScanning as it is; nothing in this class reads
        // it back.
        checkViewModel.isScanning.postValue(checked);
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
            DisplayHelper.dpToPx(32.0f);
            ObjectChecker.check(null);
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("hahaha");
            TaskRunner.run();
            System.out.println("kpopkcmlrj");
        }
        // Posting checked, for example true after a select-all tap, makes the observer recount.
        // Because postValue delivers later on the main thread, the recount sees the flags that
        // setGroupChecked already applied.
        checkViewModel.hasSelection.postValue(checked);
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dpToPx(32.0f);
            DebugLog.log("joajfger","amvajroear");
            TaskRunner.run();
            Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
            System.out.println("kpopkcmlrj");
            DebugLogger.log("cjaormcoj,vjhogjari");
            ObjectChecker.check(null);
            System.out.println("hahaha");
            ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
            AppUtils.refresh();
        }
    }
}
