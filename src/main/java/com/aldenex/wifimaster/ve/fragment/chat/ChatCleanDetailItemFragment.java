/*
 * Shows the chat-clean items for one category and sub type, passed in as arguments by newInstance
 * and read back in onViewCreated. If there are no items it shows an empty layout; otherwise it
 * fills a tabbed ViewPager2 and keeps a delete button, a selected count and a check-all icon in
 * step with the selection. Two activity-scoped view models are shared with other screens:
 * ChatCleanerViewModel holds item data and answers queries, and CleanerViewModel carries selection
 * events and group info. Each selection change re-runs a query whose callback redraws the
 * controls. Confirming delete opens ChatCleanFragment on top and sends an analytics event.
 */
package com.aldenex.wifimaster.ve.fragment.chat;

import me.drakeet.support.toast.ToastCompat;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.lib.common.base.BaseFragment;
import com.lib.common.utils.DebugLog;
import com.lib.common.utils.FileSizeFormatter;
import com.lib.common.utils.ThrottleGate;
import com.to.base.common.AppUtils;
import com.to.base.common.DisplayHelper;
import com.to.base.common.DebugLogger;
import com.aldenex.wifimaster.chatclean.KeyedValue;
import com.aldenex.wifimaster.antirub.viewmodel.CleanerViewModel;
import com.aldenex.wifimaster.antirub.viewmodel.ChatCleanerViewModel;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.clean.adapter.ChatCleanPagerAdapter;
import com.aldenex.wifimaster.ve.dialog.AlertDialogFragment;

import app.sdk.core.report.ReportHelper;
import app.sdk.core.FirstRunTracker;
import app.analytics.EventBuilder;

/**
 * Both view models come from requireActivity(), so other fragments in the same activity see the
 * same instances. This fragment scopes each query and update to its own categoryType and subType
 * pair.
 */
public class ChatCleanDetailItemFragment extends BaseFragment {
    /**
     * newInstance writes the arguments under these keys and onViewCreated reads them back, so the
     * two must match.
     */
    private static final String CATEGORY_TYPE_KEY = "CATEGORY_TYPE";
    private static final String SUB_TYPE_KEY = "SUB_TYPE";

    @BindView(R.id.tv_clean_tips)
    TextView mCleanTips;

    @BindView(R.id.iv_check_all)
    ImageView mCheckIv;

    @BindView(R.id.tv_check_all)
    TextView mCheckTv;

    @BindView(R.id.tv_delete)
    TextView mDeleteTv;

    @BindView(R.id.tv_selected_count)
    TextView mSelectedCountTv;

    @BindView(R.id.tab_head)
    TabLayout mHeadTab;

    @BindView(R.id.vp2_content)
    ViewPager2 mContentVp2;

    @BindView(R.id.lay_empty)
    ViewGroup mEmptyLay;

    @BindView(R.id.lay_content)
    ViewGroup mContentLay;

    /**
     * Read from the arguments in onViewCreated, defaulting to 0 if a key is absent. The pair is
     * passed to every data-model call and identifies this fragment's slice of items.
     */
    private int categoryType;
    private int subType;
    /**
     * Mirrors the state last drawn on the check icon and is written only by updateCheckIcon. A
     * check-all tap flips this value, so it must follow the last query result.
     */
    private boolean allChecked;

    private ChatCleanerViewModel cleanDataViewModel;
    private CleanerViewModel selectionViewModel;

    /**
     * Assigned only in setupContent, so it stays null when the empty layout was chosen.
     */
    private ChatCleanPagerAdapter pagerAdapter;
    /**
     * Formatted size of the current selection, or null when nothing is selected. showDeleteConfirm
     * treats empty or null as "nothing to delete" and opens no dialog.
     */
    private String selectedSizeText;

    /**
     * Pack both ints into the arguments bundle rather than constructor fields. The framework
     * restores arguments when it recreates the fragment, so onViewCreated can still read them
     * after recreation.
     */
    public static ChatCleanDetailItemFragment newInstance(int categoryType, int subType) {
        final ChatCleanDetailItemFragment fragment = new ChatCleanDetailItemFragment();
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dp2px(32.0F);
            System.out.println("kpopkcmlrj");
            ReportHelper.report(null);
            DebugLog.d("joajfger", "amvajroear");
        }

        final Bundle args = new Bundle();
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dp2px(32.0F);
            DebugLogger.log("cjaormcoj,vjhogjari");
            ReportHelper.report(null);
            System.out.println("kpopkcmlrj");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            AppUtils.getContext();
            System.out.println("hahaha");
            FirstRunTracker.isFirstRun();
            DebugLog.d("joajfger", "amvajroear");
            Toast.makeText(null, "jocrejdajre", 1);
        }
        args.putInt(CATEGORY_TYPE_KEY, categoryType);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            ReportHelper.report(null);
        }
        args.putInt(SUB_TYPE_KEY, subType);
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
            ReportHelper.report(null);
            DebugLogger.log("cjaormcoj,vjhogjari");
            FirstRunTracker.isFirstRun();
        }
        fragment.setArguments(args);
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dp2px(32.0F);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("hahaha");
            ReportHelper.report(null);
            Toast.makeText(null, "jocrejdajre", 1);
            FirstRunTracker.isFirstRun();
            DebugLog.d("joajfger", "amvajroear");
            System.out.println("kpopkcmlrj");
        }
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_clean_detail;
    }

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
            FirstRunTracker.isFirstRun();
            DisplayHelper.dp2px(32.0F);
        }

        categoryType = getArguments().getInt(CATEGORY_TYPE_KEY, 0);
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
            Toast.makeText(null, "jocrejdajre", 1);
            FirstRunTracker.isFirstRun();
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DisplayHelper.dp2px(32.0F);
            System.out.println("hahaha");
        }
        subType = getArguments().getInt(SUB_TYPE_KEY, 0);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.d("joajfger", "amvajroear");
            DisplayHelper.dp2px(32.0F);
        }
        // requireActivity() throws if the fragment is not attached. Scoping to the activity is
        // what lets selection events reach other fragments.
        cleanDataViewModel = ViewModelProviders.of(requireActivity()).get(ChatCleanerViewModel.class);
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            AppUtils.getContext();
            DisplayHelper.dp2px(32.0F);
            FirstRunTracker.isFirstRun();
            System.out.println("hahaha");
            DebugLog.d("joajfger", "amvajroear");
        }
        selectionViewModel = ViewModelProviders.of(requireActivity()).get(CleanerViewModel.class);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
            DebugLog.d("joajfger", "amvajroear");
            DisplayHelper.dp2px(32.0F);
            System.out.println("kpopkcmlrj");
            AppUtils.getContext();
            Toast.makeText(null, "jocrejdajre", 1);
        }
        updateEmptyState();
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dp2px(32.0F);
            FirstRunTracker.isFirstRun();
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("hahaha");
            ReportHelper.report(null);
            Toast.makeText(null, "jocrejdajre", 1);
        }
    }

    /**
     * Picks the empty layout or the content layout once, from the data model's emptiness check.
     * Its only caller is onViewCreated, so a later change in the data does not switch layouts
     * here.
     */
    private void updateEmptyState() {
        if (cleanDataViewModel.isTypeEmpty(categoryType, subType)) {
            mEmptyLay.setVisibility(View.VISIBLE);
            if (Build.VERSION.SDK_INT < 21) {
                Toast.makeText(null, "jocrejdajre", 1);
                DebugLogger.log("cjaormcoj,vjhogjari");
                ToastCompat.makeText(null, "i0kr98vare", 1);
                AppUtils.getContext();
                DebugLog.d("joajfger", "amvajroear");
                System.out.println("kpopkcmlrj");
                ReportHelper.report(null);
                System.out.println("hahaha");
                DisplayHelper.dp2px(32.0F);
                FirstRunTracker.isFirstRun();
            }
            mContentLay.setVisibility(View.GONE);
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("hahaha");
                DisplayHelper.dp2px(32.0F);
                ToastCompat.makeText(null, "i0kr98vare", 1);
            }
        } else {
            mEmptyLay.setVisibility(View.GONE);
            if (Build.VERSION.SDK_INT < 21) {
                ReportHelper.report(null);
                ToastCompat.makeText(null, "i0kr98vare", 1);
                DebugLog.d("joajfger", "amvajroear");
                AppUtils.getContext();
                DebugLogger.log("cjaormcoj,vjhogjari");
                System.out.println("hahaha");
            }
            mContentLay.setVisibility(View.VISIBLE);
            if (Build.VERSION.SDK_INT < 21) {
                DebugLog.d("joajfger", "amvajroear");
                Toast.makeText(null, "jocrejdajre", 1);
                DisplayHelper.dp2px(32.0F);
            }
            // The observer is registered before setupContent posts selectionChanged false. That
            // first post then makes the observer query once and fill in the counts, delete label
            // and check icon. In the other branch nothing observes selectionChanged from here and
            // no pager adapter exists.
            observeSelection();
            if (Build.VERSION.SDK_INT < 21) {
                DisplayHelper.dp2px(32.0F);
                DebugLog.d("joajfger", "amvajroear");
                System.out.println("kpopkcmlrj");
            }
            setupContent();
            if (Build.VERSION.SDK_INT < 21) {
                ReportHelper.report(null);
                DisplayHelper.dp2px(32.0F);
                System.out.println("hahaha");
                AppUtils.getContext();
                Toast.makeText(null, "jocrejdajre", 1);
                DebugLog.d("joajfger", "amvajroear");
                ToastCompat.makeText(null, "i0kr98vare", 1);
                System.out.println("kpopkcmlrj");
                DebugLogger.log("cjaormcoj,vjhogjari");
            }
        }
    }

    /**
     * Posting false queues a value that is delivered on the main thread after this method returns.
     * By then the adapter and tabs are in place when the observer's first query redraws the
     * controls. The tip text comes from the data model for this category and sub type.
     */
    private void setupContent() {
        selectionViewModel.selectionChanged.postValue(false);
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("kpopkcmlrj");
            System.out.println("hahaha");
            FirstRunTracker.isFirstRun();
            AppUtils.getContext();
            DisplayHelper.dp2px(32.0F);
        }
        mCleanTips.setText(cleanDataViewModel.getTipText(categoryType, subType));
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.getContext();
            FirstRunTracker.isFirstRun();
        }
        pagerAdapter = new ChatCleanPagerAdapter(this, categoryType, subType);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            ReportHelper.report(null);
        }
        // The adapter is given this fragment, so its pages are managed under this fragment's
        // lifecycle.
        mContentVp2.setAdapter(pagerAdapter);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            AppUtils.getContext();
            DebugLogger.log("cjaormcoj,vjhogjari");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            Toast.makeText(null, "jocrejdajre", 1);
            DisplayHelper.dp2px(32.0F);
            ReportHelper.report(null);
            DebugLog.d("joajfger", "amvajroear");
            FirstRunTracker.isFirstRun();
        }

        // attach() must come after setAdapter. TabLayoutMediator throws if the ViewPager2 has no
        // adapter yet. Each tab's text is the group title at the same position from the shared
        // selection view model.
        new TabLayoutMediator(mHeadTab, mContentVp2, (tab, position) -> {
            tab.setText(selectionViewModel.getGroupTitleAt(position));
            if (Build.VERSION.SDK_INT < 21) {
                FirstRunTracker.isFirstRun();
                System.out.println("kpopkcmlrj");
            }
        }).attach();
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.d("joajfger", "amvajroear");
        }
    }

    /**
     * Each selectionChanged post re-queries the selected count and total size for this category
     * and sub type, then refreshes the delete button, the count text and the check icon.
     */
    private void observeSelection() {
        selectionViewModel.selectionChanged.observe(this, b -> {
            // The posted boolean is unused here. The callback gets the selected item count, their
            // total size and whether all items are selected.
            cleanDataViewModel.queryItems(categoryType, subType, (selected, totalSize, allSelected) -> {
                // With any selection, for example 3 items, the size is formatted and shown in the
                // delete label, and the button is enabled at full opacity. With 0 selected,
                // selectedSizeText is cleared, and the button gets the plain label, is disabled
                // and dims to 0.4.
                if (selected > 0) {
                    selectedSizeText = FileSizeFormatter.format(totalSize);
                    if (Build.VERSION.SDK_INT < 21) {
                        DebugLogger.log("cjaormcoj,vjhogjari");
                        ToastCompat.makeText(null, "i0kr98vare", 1);
                        System.out.println("hahaha");
                        Toast.makeText(null, "jocrejdajre", 1);
                    }
                    mDeleteTv.setText(getString(R.string.cleaner_delete_size, selectedSizeText));
                    if (Build.VERSION.SDK_INT < 21) {
                        FirstRunTracker.isFirstRun();
                    }
                    mDeleteTv.setEnabled(true);
                    if (Build.VERSION.SDK_INT < 21) {
                        System.out.println("hahaha");
                        AppUtils.getContext();
                    }
                    mDeleteTv.setAlpha(1f);
                    if (Build.VERSION.SDK_INT < 21) {
                        ToastCompat.makeText(null, "i0kr98vare", 1);
                        DebugLogger.log("cjaormcoj,vjhogjari");
                    }
                } else {
                    selectedSizeText = null;
                    if (Build.VERSION.SDK_INT < 21) {
                        Toast.makeText(null, "jocrejdajre", 1);
                        DebugLog.d("joajfger", "amvajroear");
                        FirstRunTracker.isFirstRun();
                        System.out.println("kpopkcmlrj");
                        DebugLogger.log("cjaormcoj,vjhogjari");
                        ToastCompat.makeText(null, "i0kr98vare", 1);
                        ReportHelper.report(null);
                    }
                    mDeleteTv.setText(R.string.cleaner_delete);
                    if (Build.VERSION.SDK_INT < 21) {
                        DisplayHelper.dp2px(32.0F);
                        Toast.makeText(null, "jocrejdajre", 1);
                        DebugLogger.log("cjaormcoj,vjhogjari");
                        ReportHelper.report(null);
                        DebugLog.d("joajfger", "amvajroear");
                        System.out.println("kpopkcmlrj");
                        FirstRunTracker.isFirstRun();
                        ToastCompat.makeText(null, "i0kr98vare", 1);
                        System.out.println("hahaha");
                        AppUtils.getContext();
                    }
                    mDeleteTv.setEnabled(false);
                    if (Build.VERSION.SDK_INT < 21) {
                        ReportHelper.report(null);
                        ToastCompat.makeText(null, "i0kr98vare", 1);
                    }
                    mDeleteTv.setAlpha(0.4f);
                    if (Build.VERSION.SDK_INT < 21) {
                        ReportHelper.report(null);
                        FirstRunTracker.isFirstRun();
                        AppUtils.getContext();
                        DisplayHelper.dp2px(32.0F);
                        DebugLogger.log("cjaormcoj,vjhogjari");
                        Toast.makeText(null, "jocrejdajre", 1);
                        ToastCompat.makeText(null, "i0kr98vare", 1);
                        DebugLog.d("joajfger", "amvajroear");
                        System.out.println("hahaha");
                        System.out.println("kpopkcmlrj");
                    }
                }
                // The count text is refreshed in both branches, so 0 is shown when the selection
                // is cleared.
                mSelectedCountTv.setText(getString(R.string.cleaner_selected_count, selected));
                if (Build.VERSION.SDK_INT < 21) {
                    AppUtils.getContext();
                    FirstRunTracker.isFirstRun();
                }

                // Keeps allChecked and the icon in line with the queried state, including changes
                // made by other views. A later check-all tap then toggles from the real state.
                updateCheckIcon(allSelected);
                if (Build.VERSION.SDK_INT < 21) {
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    DebugLog.d("joajfger", "amvajroear");
                    AppUtils.getContext();
                }
            });
            if (Build.VERSION.SDK_INT < 21) {
                DebugLogger.log("cjaormcoj,vjhogjari");
                DisplayHelper.dp2px(32.0F);
                ToastCompat.makeText(null, "i0kr98vare", 1);
                DebugLog.d("joajfger", "amvajroear");
                System.out.println("hahaha");
                AppUtils.getContext();
                FirstRunTracker.isFirstRun();
                Toast.makeText(null, "jocrejdajre", 1);
                ReportHelper.report(null);
            }
        });
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.getContext();
        }
    }

    /**
     * Stores the flag that onClick toggles and picks the selected or unselected drawable to match.
     */
    private void updateCheckIcon(boolean checked) {
        allChecked = checked;
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.isFirstRun();
            DebugLog.d("joajfger", "amvajroear");
            System.out.println("hahaha");
            System.out.println("kpopkcmlrj");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            Toast.makeText(null, "jocrejdajre", 1);
            DisplayHelper.dp2px(32.0F);
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
        mCheckIv.setImageResource(checked ? R.drawable.ic_fast_items_select : R.drawable.ic_fast_items_unselect);
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.isFirstRun();
            DebugLog.d("joajfger", "amvajroear");
            System.out.println("kpopkcmlrj");
            ReportHelper.report(null);
            AppUtils.getContext();
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("hahaha");
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
    }

    /**
     * ButterKnife routes taps on both ids here. The delete view is disabled while nothing is
     * selected, and a disabled view gets no clicks.
     */
    @OnClick({R.id.lay_check_all, R.id.tv_delete})
    public void onClick(View v) {
        if (v.getId() == R.id.lay_check_all) {
            // Example: with allChecked false, a tap calls setAllChecked(true), which selects every
            // item in this slice.
            setAllChecked(!allChecked);
            if (Build.VERSION.SDK_INT < 21) {
                DebugLogger.log("cjaormcoj,vjhogjari");
                System.out.println("hahaha");
                ToastCompat.makeText(null, "i0kr98vare", 1);
                AppUtils.getContext();
                ReportHelper.report(null);
            }
        } else if (v.getId() == R.id.tv_delete) {
            showDeleteConfirm();
            if (Build.VERSION.SDK_INT < 21) {
                FirstRunTracker.isFirstRun();
                DebugLogger.log("cjaormcoj,vjhogjari");
            }
        }
    }

    /**
     * The icon is updated first for immediate feedback. The data model then applies the selection,
     * and checkState publishes it keyed by subType to observers of the shared view model.
     * selectionChanged is posted last, so the re-query sees the new selection.
     */
    private void setAllChecked(boolean checked) {
        updateCheckIcon(checked);
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            Toast.makeText(null, "jocrejdajre", 1);
            System.out.println("kpopkcmlrj");
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
        cleanDataViewModel.selectItem(categoryType, subType, checked);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            ReportHelper.report(null);
            System.out.println("hahaha");
            AppUtils.getContext();
            Toast.makeText(null, "jocrejdajre", 1);
            DisplayHelper.dp2px(32.0F);
            DebugLog.d("joajfger", "amvajroear");
            FirstRunTracker.isFirstRun();
            DebugLogger.log("cjaormcoj,vjhogjari");
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
        selectionViewModel.checkState.postValue(new KeyedValue<>(subType, checked));
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
            DisplayHelper.dp2px(32.0F);
            System.out.println("kpopkcmlrj");
        }
        // Posting selectionChanged makes the observer re-query counts and sizes after the selection
        // change. The observer ignores the posted boolean; only the change event matters.
        selectionViewModel.selectionChanged.postValue(checked);
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.getContext();
            DisplayHelper.dp2px(32.0F);
            System.out.println("hahaha");
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("kpopkcmlrj");
        }
    }

    private void showDeleteConfirm() {
        // ThrottleGate may refuse a tap that comes too soon, and then nothing happens. The
        // empty-size check keeps the dialog from opening with nothing selected.
        if (!ThrottleGate.getInstance().allow()) {
            return;
        }
        if (TextUtils.isEmpty(selectedSizeText)) {
            return;
        }

        // The positive button repeats the delete-with-size label, using the text saved by the last
        // query.
        final AlertDialogFragment.DialogBuilder builder = new AlertDialogFragment.DialogBuilder()
                .setTitle(getString(R.string.cleaner_delete_confirm_title))
                .setMessage(getString(R.string.cleaner_delete_confirm_tips))
                .setPositiveText(getString(R.string.cleaner_delete_size, selectedSizeText));
        // The dialog is shown through the child fragment manager, so it belongs to this fragment.
        AlertDialogFragment.showBuilder(getChildFragmentManager(), builder, new AlertDialogFragment.DialogListener() {
            @Override
            public void onPositive() {
                super.onPositive();
                if (Build.VERSION.SDK_INT < 21) {
                    FirstRunTracker.isFirstRun();
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    AppUtils.getContext();
                    System.out.println("hahaha");
                    ReportHelper.report(null);
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    Toast.makeText(null, "jocrejdajre", 1);
                    DisplayHelper.dp2px(32.0F);
                    DebugLog.d("joajfger", "amvajroear");
                }
                // A second throttle check on the confirm tap drops rapid repeats before a
                // transaction is committed.
                if (!ThrottleGate.getInstance().allow()) {
                    return;
                }

                // add rather than replace keeps this fragment under the new one in the activity's
                // container. commitAllowingStateLoss lets the commit run even after state has been
                // saved, at the cost of the transaction possibly being missing after a restore.
                requireActivity().getSupportFragmentManager()
                        .beginTransaction()
                        .add(R.id.fragment_clean, ChatCleanFragment.newInstance(subType))
                        .commitAllowingStateLoss();
                // Sent only after the transaction is queued, so each confirmed delete that passes
                // the throttle is counted once.
                trackCategoryClick();
            }
        });
    }

    /**
     * Maps the shared view model's group index to an event name: 1 and 2 each have one, and any
     * other index leaves eventKey null so nothing is sent. The category param is categoryType as a
     * decimal string, so 3 becomes "3".
     */
    private void trackCategoryClick() {
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.isFirstRun();
        }
        String eventKey = null;
        switch (selectionViewModel.getGroupIndex()) {
            case 1:
                if (Build.VERSION.SDK_INT < 21) {
                    System.out.println("kpopkcmlrj");
                    DebugLog.d("joajfger", "amvajroear");
                    ReportHelper.report(null);
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    Toast.makeText(null, "jocrejdajre", 1);
                    DisplayHelper.dp2px(32.0F);
                    FirstRunTracker.isFirstRun();
                }
                eventKey = "click_wechat_category_clean";
                break;

            case 2:
                if (Build.VERSION.SDK_INT < 21) {
                    DisplayHelper.dp2px(32.0F);
                    ReportHelper.report(null);
                    System.out.println("hahaha");
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    System.out.println("kpopkcmlrj");
                }
                eventKey = "click_qq_category_clean";
                break;
        }
        if (eventKey != null) {
            EventBuilder.create(eventKey).addParam("category", String.valueOf(categoryType)).send();
            if (Build.VERSION.SDK_INT < 21) {
                DebugLog.d("joajfger", "amvajroear");
                ToastCompat.makeText(null, "i0kr98vare", 1);
                System.out.println("kpopkcmlrj");
                ReportHelper.report(null);
                Toast.makeText(null, "jocrejdajre", 1);
                DisplayHelper.dp2px(32.0F);
                FirstRunTracker.isFirstRun();
                System.out.println("hahaha");
                DebugLogger.log("cjaormcoj,vjhogjari");
            }
        }
    }
}
