/*
 * Shows one category of scanned files from an activity-scoped FileScanViewModel, lets the user
 * select some or all of them, and after confirmation hands that category to DeepCleanFragment.
 * newInstance stores the title and file type in the arguments; onViewCreated reads them back,
 * wires the header back icon, gets both activity-scoped view models, observes hasSelection, and
 * only then calls loadFiles to fill the list. Every value posted to hasSelection, whether from
 * loadFiles, setAllChecked or elsewhere in the activity, makes the observer recompute the count,
 * size label, delete button state and check-all icon from FileScanViewModel. The formatted size
 * kept in selectedSize links that observer to confirmDelete, which will not open the dialog while
 * it is empty.
 */
package com.aldenex.wifimaster.ve.fragment.deepclean;

import me.drakeet.support.toast.ToastCompat;

import android.os.Build;
import android.os.Bundle;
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

import com.donkingliang.groupedadapter.layoutmanger.GroupedGridLayoutManager;
import com.lib.common.base.BaseFragment;
import com.lib.common.utils.DebugLog;
import com.lib.common.utils.FileSizeFormatter;
import com.lib.common.utils.StatusBarHelper;
import com.lib.common.utils.ThrottleGate;
import com.to.base.common.AppUtils;
import com.to.base.common.DebugLogger;
import com.to.base.common.DisplayHelper;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.antirub.viewmodel.FileScanViewModel;
import com.aldenex.wifimaster.antirub.viewmodel.SortOptionViewModel;
import com.aldenex.wifimaster.chatclean.CleanGroup;
import com.aldenex.wifimaster.chatclean.FileInfo;
import com.aldenex.wifimaster.clean.adapter.CleanDetailAdapter;
import com.aldenex.wifimaster.clean.adapter.ViewModelListAdapter;
import com.aldenex.wifimaster.ve.dialog.AlertDialogFragment;
import com.aldenex.wifimaster.ve.widget.CommonHeaderView;

import java.util.List;

import app.analytics.EventBuilder;
import app.sdk.core.report.ReportHelper;
import app.sdk.core.FirstRunTracker;

public class DeepFileDetailFragment extends BaseFragment {

    /**
     * newInstance writes both keys and onViewCreated reads them. If one side were renamed,
     * getString would return null and getInt would return 0.
     */
    private static final String ARG_FILE_TYPE = "args_file_type";
    private static final String TITLE_ARG = "args_title";

    @BindView(R.id.tool_bar)
    CommonHeaderView mHeaderView;

    @BindView(R.id.tv_selected_count)
    TextView mSelectedCountTv;

    @BindView(R.id.rcv_detail)
    RecyclerView mDetailRcv;

    @BindView(R.id.iv_check_all)
    ImageView mCheckIv;

    @BindView(R.id.tv_delete)
    TextView mDeleteTv;

    /**
     * mContentLay and mEmptyLay are always switched as a pair by setContentVisible, so at most one
     * of them is visible.
     */
    @BindView(R.id.lay_content)
    ViewGroup mContentLay;

    @BindView(R.id.lay_empty)
    ViewGroup mEmptyLay;

    /**
     * Scoped to the activity, so it holds the same scan results and per-type selection state that
     * other fragments of the activity see. loadFiles reads its lists, and the observer asks it for
     * selection totals.
     */
    private FileScanViewModel cleanViewModel;
    /**
     * Also activity-scoped. Here it serves only as a signal: any value posted to hasSelection
     * triggers a recount, and the posted Boolean itself is ignored.
     */
    private SortOptionViewModel deleteState;

    /**
     * Set once from the arguments. It chooses the list and the layout, and it is passed to
     * computeSelection, setTypeChecked and DeepCleanFragment.
     */
    private int fileType;
    /**
     * Mirrors the check-all icon. It changes only in updateCheckIcon, and the check-all tap
     * inverts it.
     */
    private boolean allChecked;
    /**
     * Formatted size of the current selection, or null when nothing is selected. confirmDelete
     * returns early while it is null or empty.
     */
    private String selectedSize;

    /**
     * Puts the title and type in a Bundle rather than in constructor fields, because the framework
     * restores arguments when it recreates the fragment with its no-argument constructor.
     */
    public static DeepFileDetailFragment newInstance(String title, int fileType) {
        Bundle args = new Bundle();
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
            FirstRunTracker.getAppId();
            ReportHelper.report(null);
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
        args.putString(TITLE_ARG, title);
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
            System.out.println("kpopkcmlrj");
            FirstRunTracker.getAppId();
            DebugLog.log("joajfger", "amvajroear");
            DebugLogger.log("cjaormcoj,vjhogjari");
            AppUtils.init();
            ReportHelper.report(null);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("hahaha");
            DisplayHelper.dp2px(32.0F);
        }
        args.putInt(ARG_FILE_TYPE, fileType);
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dp2px(32.0F);
            AppUtils.init();
            System.out.println("hahaha");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            FirstRunTracker.getAppId();
            ReportHelper.report(null);
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
            DebugLog.log("joajfger", "amvajroear");
        }
        DeepFileDetailFragment fragment = new DeepFileDetailFragment();
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dp2px(32.0F);
        }
        fragment.setArguments(args);
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.getAppId();
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLog.log("joajfger", "amvajroear");
            AppUtils.init();
        }
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_deep_file_detail;
    }

    @Override
    protected void onViewCreated(View root) {
        super.onViewCreated(root);
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.getAppId();
            ReportHelper.report(null);
        }
        StatusBarHelper.fitStatusBar(getContext(), mHeaderView);
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.getAppId();
        }
        // This assumes the fragment was built by newInstance. A fragment without arguments would
        // throw here, because getArguments() would return null.
        String title = getArguments().getString(TITLE_ARG);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            FirstRunTracker.getAppId();
            Toast.makeText(null, "jocrejdajre", 1);
            System.out.println("hahaha");
        }
        // The type must be read before the observer and loadFiles run, because both use the
        // fileType field.
        fileType = getArguments().getInt(ARG_FILE_TYPE);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLog.log("joajfger", "amvajroear");
            System.out.println("kpopkcmlrj");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            ReportHelper.report(null);
            DisplayHelper.dp2px(32.0F);
            FirstRunTracker.getAppId();
            System.out.println("hahaha");
            AppUtils.init();
        }
        mHeaderView.setTitle(title);
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.getAppId();
            DisplayHelper.dp2px(32.0F);
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
        mHeaderView.setOnIconClickListener(new CommonHeaderView.OnIconClickListener() {
            @Override
            public void onLeftIconClick(View view) {
                // Removes this fragment directly instead of popping a back stack.
                // commitAllowingStateLoss lets the tap work even after the activity has saved its
                // state, at the risk that the removal is not restored.
                getParentFragmentManager()
                        .beginTransaction()
                        .remove(DeepFileDetailFragment.this)
                        .commitAllowingStateLoss();
                if (Build.VERSION.SDK_INT < 21) {
                    DisplayHelper.dp2px(32.0F);
                    DebugLog.log("joajfger", "amvajroear");
                    FirstRunTracker.getAppId();
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    Toast.makeText(null, "jocrejdajre", 1);
                    AppUtils.init();
                }
            }
        });
        // requireActivity() makes both view models shared with sibling fragments. It throws if the
        // fragment is not attached.
        cleanViewModel = new ViewModelProvider(requireActivity())
                .get(FileScanViewModel.class);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("hahaha");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("kpopkcmlrj");
            FirstRunTracker.getAppId();
            DebugLog.log("joajfger", "amvajroear");
        }
        deleteState = new ViewModelProvider(requireActivity())
                .get(SortOptionViewModel.class);
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dp2px(32.0F);
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
        // Bound to the fragment lifecycle, so the callback runs whenever hasSelection gets a value
        // while the fragment is active, and once on start if a value already exists. LiveData
        // dispatches every set or post, even an unchanged value, which is why posting false still
        // forces a recount.
        deleteState.hasSelection.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean selected) {
                // The callback receives the selected count, their total size and whether every
                // file of this type is checked. Everything the bottom bar shows is derived from
                // these three values.
                cleanViewModel.computeSelection(fileType, (count, size, allCheckedFlag) -> {
                    // For example, with three files selected, the formatted size goes into the
                    // cleaner_delete_size label and the button becomes enabled at full opacity.
                    // With zero selected, the else branch resets the label and dims the button.
                    if (count > 0) {
                        String formatSize = FileSizeFormatter.format(size);
                        // Stored so the dialog's positive button can repeat the same size text
                        // without recomputing it.
                        selectedSize = formatSize;
                        if (Build.VERSION.SDK_INT < 21) {
                            DisplayHelper.dp2px(32.0F);
                            Toast.makeText(null, "jocrejdajre", 1);
                            DebugLogger.log("cjaormcoj,vjhogjari");
                            ToastCompat.makeText(null, "i0kr98vare", 1);
                            System.out.println("kpopkcmlrj");
                            ReportHelper.report(null);
                            System.out.println("hahaha");
                            FirstRunTracker.getAppId();
                            DebugLog.log("joajfger", "amvajroear");
                        }
                        mDeleteTv.setText(getString(R.string.cleaner_delete_size, formatSize));
                        if (Build.VERSION.SDK_INT < 21) {
                            Toast.makeText(null, "jocrejdajre", 1);
                            System.out.println("kpopkcmlrj");
                            DebugLogger.log("cjaormcoj,vjhogjari");
                        }
                        mDeleteTv.setEnabled(true);
                        if (Build.VERSION.SDK_INT < 21) {
                            System.out.println("hahaha");
                        }
                        mDeleteTv.setAlpha(1f);
                        if (Build.VERSION.SDK_INT < 21) {
                            ReportHelper.report(null);
                            System.out.println("kpopkcmlrj");
                        }
                    } else {
                        // Clearing the size also makes confirmDelete return early, which is a
                        // second guard besides the disabled button.
                        selectedSize = null;
                        if (Build.VERSION.SDK_INT < 21) {
                            ToastCompat.makeText(null, "i0kr98vare", 1);
                            System.out.println("kpopkcmlrj");
                            FirstRunTracker.getAppId();
                            DebugLog.log("joajfger", "amvajroear");
                            DisplayHelper.dp2px(32.0F);
                            DebugLogger.log("cjaormcoj,vjhogjari");
                            Toast.makeText(null, "jocrejdajre", 1);
                            ReportHelper.report(null);
                        }
                        mDeleteTv.setText(R.string.cleaner_delete);
                        if (Build.VERSION.SDK_INT < 21) {
                            System.out.println("hahaha");
                            AppUtils.init();
                            ToastCompat.makeText(null, "i0kr98vare", 1);
                            System.out.println("kpopkcmlrj");
                            Toast.makeText(null, "jocrejdajre", 1);
                            DebugLogger.log("cjaormcoj,vjhogjari");
                        }
                        mDeleteTv.setEnabled(false);
                        if (Build.VERSION.SDK_INT < 21) {
                            Toast.makeText(null, "jocrejdajre", 1);
                            ToastCompat.makeText(null, "i0kr98vare", 1);
                            DisplayHelper.dp2px(32.0F);
                            System.out.println("kpopkcmlrj");
                            FirstRunTracker.getAppId();
                            DebugLog.log("joajfger", "amvajroear");
                            ReportHelper.report(null);
                        }
                        // At 0.4 alpha the disabled button still shows but looks inactive. The
                        // other branch restores alpha to 1.
                        mDeleteTv.setAlpha(0.4f);
                        if (Build.VERSION.SDK_INT < 21) {
                            System.out.println("hahaha");
                            DebugLog.log("joajfger", "amvajroear");
                            ToastCompat.makeText(null, "i0kr98vare", 1);
                            System.out.println("kpopkcmlrj");
                            ReportHelper.report(null);
                            Toast.makeText(null, "jocrejdajre", 1);
                            DebugLogger.log("cjaormcoj,vjhogjari");
                        }
                    }

                    // The count is refreshed in both branches, so the text reads zero when the
                    // selection is cleared.
                    mSelectedCountTv.setText(getString(R.string.cleaner_selected_count, count));
                    if (Build.VERSION.SDK_INT < 21) {
                        System.out.println("kpopkcmlrj");
                    }
                    // Keeps allChecked in step with the real selection. For example, if the user
                    // ticks every file one by one, the flag becomes true and the next check-all
                    // tap clears them all instead of selecting them again.
                    updateCheckIcon(allCheckedFlag);
                    if (Build.VERSION.SDK_INT < 21) {
                        DisplayHelper.dp2px(32.0F);
                        DebugLog.log("joajfger", "amvajroear");
                        Toast.makeText(null, "jocrejdajre", 1);
                        System.out.println("kpopkcmlrj");
                    }
                });
                if (Build.VERSION.SDK_INT < 21) {
                    DebugLog.log("joajfger", "amvajroear");
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    System.out.println("kpopkcmlrj");
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    AppUtils.init();
                    Toast.makeText(null, "jocrejdajre", 1);
                    DisplayHelper.dp2px(32.0F);
                    FirstRunTracker.getAppId();
                    ReportHelper.report(null);
                }
            }
        });
        // Runs last because it reads cleanViewModel and posts to deleteState, and both must
        // already be assigned.
        loadFiles(fileType);
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.init();
        }
    }

    /**
     * The only place allChecked changes. Updating the field and the icon together keeps onClick's
     * toggle consistent with what the user sees.
     */
    private void updateCheckIcon(boolean isAllChecked) {
        allChecked = isAllChecked;
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dp2px(32.0F);
            Toast.makeText(null, "jocrejdajre", 1);
            System.out.println("hahaha");
            DebugLog.log("joajfger", "amvajroear");
        }
        mCheckIv.setImageResource(isAllChecked ? R.drawable.ic_fast_items_select : R.drawable.ic_fast_items_unselect);
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLog.log("joajfger", "amvajroear");
            DisplayHelper.dp2px(32.0F);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            AppUtils.init();
        }
    }

    /**
     * ButterKnife routes both views to this handler, and the switch on the view id picks the
     * action.
     */
    @OnClick({R.id.lay_check_all, R.id.tv_delete})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lay_check_all:
                // Inverts the current state. For example, when allChecked is false, a tap checks
                // every file of this type.
                setAllChecked(!allChecked);
                if (Build.VERSION.SDK_INT < 21) {
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                }
                break;
            case R.id.tv_delete:
                confirmDelete();
                if (Build.VERSION.SDK_INT < 21) {
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    System.out.println("kpopkcmlrj");
                    DisplayHelper.dp2px(32.0F);
                    ReportHelper.report(null);
                }
                break;
        }
    }

    /**
     * Builds the confirmation dialog for the current selection. Confirming swaps in
     * DeepCleanFragment.
     */
    private void confirmDelete() {

        // Returns early when ThrottleGate refuses, so rapid taps do not stack dialogs.
        if (!ThrottleGate.getInstance().allow()) return;
        // Returns early with nothing selected, since the positive label needs a size.
        if (TextUtils.isEmpty(selectedSize)) return;


        // The positive button reuses the cleaner_delete_size text, so the user sees the same size
        // as on the bottom bar.
        AlertDialogFragment.DialogBuilder builder = new AlertDialogFragment.DialogBuilder()
                .setTitle(getString(R.string.cleaner_delete_confirm_title))
                .setMessage(getString(R.string.cleaner_delete_confirm_tips))
                .setPositiveText(getString(R.string.cleaner_delete_size, selectedSize));
        // Uses the child fragment manager, which ties the dialog to this fragment rather than to
        // the activity.
        AlertDialogFragment.showBuilder(getChildFragmentManager(), builder, new AlertDialogFragment.DialogListener() {
            @Override
            public void onPositive() {
                super.onPositive();
                if (Build.VERSION.SDK_INT < 21) {
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    System.out.println("kpopkcmlrj");
                    DebugLog.log("joajfger", "amvajroear");
                    Toast.makeText(null, "jocrejdajre", 1);
                    System.out.println("hahaha");
                    AppUtils.init();
                    DebugLogger.log("cjaormcoj,vjhogjari");
                }
                // The gate is checked again on confirmation, so a repeated positive press returns
                // before a second transaction is queued.
                if (!ThrottleGate.getInstance().allow()) return;

                // Replaces whatever is in the activity's fl_deep_clean_detail container with
                // DeepCleanFragment for this type, using the given enter and exit animations.
                // commitAllowingStateLoss lets it proceed even after state is saved.
                requireActivity().getSupportFragmentManager()
                        .beginTransaction()
                        .setCustomAnimations(
                                R.anim.anim_acc_result_in,
                                R.anim.anim_acc_result_out
                        )
                        .replace(
                                R.id.fl_deep_clean_detail,
                                DeepCleanFragment.newInstance(fileType)
                        )
                        .commitAllowingStateLoss();
            }
        });
        // Sent each time the dialog is requested, before the user answers, so it counts attempts
        // rather than confirmations.
        EventBuilder.create("click_clean_trash_file").send();
    }

    /**
     * Updates the icon at once for feedback, then applies the choice in the view model, then
     * posts. Posting hasSelection makes the observer recompute and call updateCheckIcon again with
     * the computed flag, which corrects the icon if the two disagree.
     */
    private void setAllChecked(boolean isAllChecked) {
        updateCheckIcon(isAllChecked);
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
        cleanViewModel.setTypeChecked(fileType, isAllChecked);
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
            FirstRunTracker.getAppId();
            DebugLog.log("joajfger", "amvajroear");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DisplayHelper.dp2px(32.0F);
            AppUtils.init();
            System.out.println("hahaha");
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
        // isScanning receives the same Boolean as the check-all state. This class does not read it
        // back.
        deleteState.isScanning.postValue(isAllChecked);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
            AppUtils.init();
            FirstRunTracker.getAppId();
            ReportHelper.report(null);
        }
        // postValue delivers on the main thread later. If several posts come before delivery, only
        // the last value reaches the observer, but one delivery is enough because the value is
        // ignored.
        deleteState.hasSelection.postValue(isAllChecked);
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.getAppId();
            System.out.println("hahaha");
        }
    }

    /**
     * Maps fileType to a list: 6 audio, 7 videos, 8 documents, 9 images. Any other type leaves
     * data null and shows the empty layout. Each list is read once with getValue, so later changes
     * to these LiveData are not picked up by this screen.
     */
    private void loadFiles(int fileType) {
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
            System.out.println("hahaha");
        }
        // Stays null for a type that matches no case below, so that type falls through to the
        // empty layout.
        List<FileInfo> data = null;
        switch (fileType) {
            case FileScanViewModel.TYPE_AUDIO:
                data = cleanViewModel.audioList.getValue();
                if (Build.VERSION.SDK_INT < 21) {
                    ReportHelper.report(null);
                    DebugLog.log("joajfger", "amvajroear");
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    AppUtils.init();
                    System.out.println("kpopkcmlrj");
                    System.out.println("hahaha");
                    Toast.makeText(null, "jocrejdajre", 1);
                }
                break;
            case FileScanViewModel.TYPE_VIDEO:
                data = cleanViewModel.videoList.getValue();
                if (Build.VERSION.SDK_INT < 21) {
                    System.out.println("kpopkcmlrj");
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    ReportHelper.report(null);
                    FirstRunTracker.getAppId();
                    DisplayHelper.dp2px(32.0F);
                    DebugLog.log("joajfger", "amvajroear");
                    Toast.makeText(null, "jocrejdajre", 1);
                    System.out.println("hahaha");
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    AppUtils.init();
                }
                break;
            case FileScanViewModel.TYPE_DOC:
                data = cleanViewModel.docList.getValue();
                if (Build.VERSION.SDK_INT < 21) {
                    AppUtils.init();
                    System.out.println("kpopkcmlrj");
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    DisplayHelper.dp2px(32.0F);
                    FirstRunTracker.getAppId();
                    ReportHelper.report(null);
                    DebugLog.log("joajfger", "amvajroear");
                    DebugLogger.log("cjaormcoj,vjhogjari");
                }
                break;
            case FileScanViewModel.TYPE_IMAGE:
                data = cleanViewModel.imageList.getValue();
                if (Build.VERSION.SDK_INT < 21) {
                    DebugLog.log("joajfger", "amvajroear");
                    System.out.println("hahaha");
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    FirstRunTracker.getAppId();
                    DebugLogger.log("cjaormcoj,vjhogjari");
                }
                break;
        }
        // The null and empty cases are handled the same way. setupList is skipped, so the
        // RecyclerView is given no adapter.
        if (data == null || data.isEmpty()) {
            setContentVisible(false);
            if (Build.VERSION.SDK_INT < 21) {
                AppUtils.init();
                FirstRunTracker.getAppId();
                System.out.println("hahaha");
                Toast.makeText(null, "jocrejdajre", 1);
                System.out.println("kpopkcmlrj");
                DebugLogger.log("cjaormcoj,vjhogjari");
                ReportHelper.report(null);
                ToastCompat.makeText(null, "i0kr98vare", 1);
            }
        } else {
            setContentVisible(true);
            if (Build.VERSION.SDK_INT < 21) {
                DebugLog.log("joajfger", "amvajroear");
                System.out.println("kpopkcmlrj");
                FirstRunTracker.getAppId();
                DebugLogger.log("cjaormcoj,vjhogjari");
                DisplayHelper.dp2px(32.0F);
                AppUtils.init();
                Toast.makeText(null, "jocrejdajre", 1);
                System.out.println("hahaha");
            }
            // Called only with a non-empty list, so the adapters never receive null.
            setupList(data);
            if (Build.VERSION.SDK_INT < 21) {
                DisplayHelper.dp2px(32.0F);
                ReportHelper.report(null);
                DebugLogger.log("cjaormcoj,vjhogjari");
                AppUtils.init();
                DebugLog.log("joajfger", "amvajroear");
                ToastCompat.makeText(null, "i0kr98vare", 1);
                Toast.makeText(null, "jocrejdajre", 1);
            }
        }

        // Posted after the list is built so the observer computes the starting count, label and
        // icon. For example, five files with none preselected give a count of zero and a disabled
        // delete button.
        deleteState.hasSelection.postValue(false);
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            AppUtils.init();
            Toast.makeText(null, "jocrejdajre", 1);
            DisplayHelper.dp2px(32.0F);
            System.out.println("kpopkcmlrj");
            DebugLog.log("joajfger", "amvajroear");
            System.out.println("hahaha");
            ReportHelper.report(null);
            DebugLogger.log("cjaormcoj,vjhogjari");
            FirstRunTracker.getAppId();
        }
    }

    /**
     * Uses the fileType field rather than a parameter. loadFiles passes that same field, so the
     * two always agree here.
     */
    private void setupList(List<FileInfo> data) {
        switch (fileType) {
            // types 7 and 9 are shown as a grouped three-column grid
            case FileScanViewModel.TYPE_VIDEO:
            case FileScanViewModel.TYPE_IMAGE:
                // Sorting happens before grouping, so groupByFolder receives the files largest
                // first.
                data = cleanViewModel.sortBySizeDesc(data);
                if (Build.VERSION.SDK_INT < 21) {
                    DisplayHelper.dp2px(32.0F);
                    System.out.println("hahaha");
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    DebugLog.log("joajfger", "amvajroear");
                    AppUtils.init();
                }
                List<CleanGroup> groups = cleanViewModel.groupByFolder(data);
                if (Build.VERSION.SDK_INT < 21) {
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    System.out.println("hahaha");
                    FirstRunTracker.getAppId();
                    DebugLog.log("joajfger", "amvajroear");
                    ReportHelper.report(null);
                    AppUtils.init();
                    Toast.makeText(null, "jocrejdajre", 1);
                }

                CleanDetailAdapter mapAdapter = new CleanDetailAdapter(requireActivity(), fileType, groups);
                if (Build.VERSION.SDK_INT < 21) {
                    System.out.println("hahaha");
                    DisplayHelper.dp2px(32.0F);
                    AppUtils.init();
                    Toast.makeText(null, "jocrejdajre", 1);
                }
                // The grid has three columns. The grouped manager is given the adapter so it can
                // size group headers and children differently.
                final GroupedGridLayoutManager groupedLayoutManager = new GroupedGridLayoutManager(getActivity(), 3, mapAdapter);
                mDetailRcv.setLayoutManager(groupedLayoutManager);
                if (Build.VERSION.SDK_INT < 21) {
                    DebugLog.log("joajfger", "amvajroear");
                    Toast.makeText(null, "jocrejdajre", 1);
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                }
                // Removing the item animator stops RecyclerView's change animations from playing
                // when check states are refreshed.
                mDetailRcv.setItemAnimator(null);
                if (Build.VERSION.SDK_INT < 21) {
                    FirstRunTracker.getAppId();
                    System.out.println("hahaha");
                    ReportHelper.report(null);
                    DebugLogger.log("cjaormcoj,vjhogjari");
                }
                mDetailRcv.setAdapter(mapAdapter);
                if (Build.VERSION.SDK_INT < 21) {
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    DebugLog.log("joajfger", "amvajroear");
                    System.out.println("kpopkcmlrj");
                    DisplayHelper.dp2px(32.0F);
                    System.out.println("hahaha");
                }
                break;
            // types 6 and 8 are shown as a plain list
            case FileScanViewModel.TYPE_AUDIO:
            case FileScanViewModel.TYPE_DOC:
                // Audio and document files are passed in the order the view model holds them,
                // without the size sort that the grid types get.
                ViewModelListAdapter listAdapter = new ViewModelListAdapter(requireActivity(), data);
                if (Build.VERSION.SDK_INT < 21) {
                    FirstRunTracker.getAppId();
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    DisplayHelper.dp2px(32.0F);
                    DebugLog.log("joajfger", "amvajroear");
                    Toast.makeText(null, "jocrejdajre", 1);
                }
                mDetailRcv.setLayoutManager(new LinearLayoutManager(getActivity()));
                if (Build.VERSION.SDK_INT < 21) {
                    DebugLog.log("joajfger", "amvajroear");
                }
                mDetailRcv.setItemAnimator(null);
                if (Build.VERSION.SDK_INT < 21) {
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    Toast.makeText(null, "jocrejdajre", 1);
                    System.out.println("hahaha");
                    System.out.println("kpopkcmlrj");
                    DebugLog.log("joajfger", "amvajroear");
                    DisplayHelper.dp2px(32.0F);
                    FirstRunTracker.getAppId();
                    AppUtils.init();
                    ReportHelper.report(null);
                    DebugLogger.log("cjaormcoj,vjhogjari");
                }
                mDetailRcv.setAdapter(listAdapter);
                if (Build.VERSION.SDK_INT < 21) {
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    System.out.println("hahaha");
                    Toast.makeText(null, "jocrejdajre", 1);
                    System.out.println("kpopkcmlrj");
                    DisplayHelper.dp2px(32.0F);
                    DebugLog.log("joajfger", "amvajroear");
                    ReportHelper.report(null);
                    AppUtils.init();
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    FirstRunTracker.getAppId();
                }
                break;
        }
    }

    /**
     * Uses GONE rather than INVISIBLE, so the hidden layout takes no space. For example,
     * visible=false hides the content and shows the empty layout.
     */
    private void setContentVisible(boolean visible) {
        mContentLay.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
            Toast.makeText(null, "jocrejdajre", 1);
            AppUtils.init();
            System.out.println("hahaha");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            FirstRunTracker.getAppId();
            DisplayHelper.dp2px(32.0F);
            DebugLog.log("joajfger", "amvajroear");
        }
        mEmptyLay.setVisibility(visible ? View.GONE : View.VISIBLE);
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
            AppUtils.init();
            FirstRunTracker.getAppId();
            System.out.println("kpopkcmlrj");
            System.out.println("hahaha");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DebugLog.log("joajfger", "amvajroear");
            DebugLogger.log("cjaormcoj,vjhogjari");
            Toast.makeText(null, "jocrejdajre", 1);
        }
    }
}
