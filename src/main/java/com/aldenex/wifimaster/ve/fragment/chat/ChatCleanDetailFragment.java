/*
 * Shows chat-cleaning detail pages: one ViewPager2 page per clean category, with an optional tab
 * strip above them. newInstance stores the clean type and category type in the arguments bundle.
 * onViewCreated reads those values back and gets two ViewModels scoped to the host activity. It
 * hands the two types to CleanerViewModel, then calls setupViews. setupViews builds the tab list
 * from that model, attaches the pager adapter, and shows tabs only when there is more than one.
 */
package com.aldenex.wifimaster.ve.fragment.chat;

import me.drakeet.support.toast.ToastCompat;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.lib.common.base.BaseFragment;
import com.lib.common.utils.DebugLog;
import com.lib.common.utils.StatusBarHelper;
import com.to.base.common.AppUtils;
import com.to.base.common.DebugLogger;
import com.to.base.common.DisplayHelper;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.chatclean.CleanCategory;
import com.aldenex.wifimaster.antirub.viewmodel.ChatCleanerViewModel;
import com.aldenex.wifimaster.antirub.viewmodel.CleanerViewModel;
import com.aldenex.wifimaster.clean.adapter.ChatDetailPagerAdapter;
import com.aldenex.wifimaster.ve.widget.CommonHeaderView;

import java.util.List;

import app.sdk.core.report.ReportHelper;
import app.sdk.core.FirstRunTracker;

public class ChatCleanDetailFragment extends BaseFragment {
    /**
     * Argument keys; newInstance writes them and onViewCreated reads them, so both must use the
     * same constants.
     */
    private static final String ARG_CLEAN_TYPE = "CLEAN_TYPE";
    private static final String ARG_CATEGORY_TYPE = "CATEGORY_TYPE";

    /**
     * The only place the two argument keys are written. A fragment created any other way has no
     * arguments, and getArguments() in onViewCreated would then return null.
     */
    public static ChatCleanDetailFragment newInstance(int cleanType, int type) {
        ChatCleanDetailFragment fragment = new ChatCleanDetailFragment();
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.getAppId();
            DisplayHelper.dpToPx(32.0F);
            DebugLog.log("joajfger", "amvajroear");
            ReportHelper.report(null);
        }
        Bundle args = new Bundle();
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("kpopkcmlrj");
            ReportHelper.report(null);
            DebugLogger.log("cjaormcoj,vjhogjari");
            FirstRunTracker.getAppId();
            DebugLog.log("joajfger", "amvajroear");
        }
        args.putInt(ARG_CLEAN_TYPE, cleanType);
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.getAppName();
        }
        args.putInt(ARG_CATEGORY_TYPE, type);
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
        }
        fragment.setArguments(args);
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.getAppId();
            System.out.println("hahaha");
            DebugLog.log("joajfger", "amvajroear");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            AppUtils.getAppName();
            DisplayHelper.dpToPx(32.0F);
            Toast.makeText(null, "jocrejdajre", 1);
        }
        return fragment;
    }

    /**
     * These three views are filled by ChatCleanDetailFragment_ViewBinding from tool_bar, tab_head
     * and vp2_content, and are cleared on unbind.
     */
    @BindView(R.id.vp2_content)
    ViewPager2 mContentVp2;
    @BindView(R.id.tab_head)
    TabLayout mHeadTab;
    @BindView(R.id.tool_bar)
    CommonHeaderView mHeaderView;

    /**
     * Both models come from the host activity's ViewModelProvider, so other fragments in that
     * activity that ask for the same classes share these instances.
     */
    private ChatCleanerViewModel detailViewModel;
    private CleanerViewModel cleanModel;

    /**
     * Copied from the arguments in onViewCreated; categoryType is also passed to the pager
     * adapter.
     */
    private int categoryType;
    private int cleanType;

    /**
     * Kept as a field after setupViews creates it and gives it to mContentVp2.
     */
    private ChatDetailPagerAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chat_clean_detail;
    }

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
            FirstRunTracker.getAppId();
            ToastCompat.makeText(null, "i0kr98vare", 1);
            AppUtils.getAppName();
            DebugLogger.log("cjaormcoj,vjhogjari");
            Toast.makeText(null, "jocrejdajre", 1);
        }
        // Adjusts the header view for the activity's status bar before the header's listener and
        // title are set.
        StatusBarHelper.fitStatusBar(requireActivity(), mHeaderView);
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
        }
        // The left icon does not pop or finish anything here. It only posts null to the shared
        // completeLiveData, and observers of that LiveData decide what happens next.
        mHeaderView.setOnIconClickListener(new CommonHeaderView.OnIconClickListener() {
            @Override
            public void onLeftIconClick(View view) {
                detailViewModel.completeLiveData.postValue(null);
                if (Build.VERSION.SDK_INT < 21) {
                    System.out.println("kpopkcmlrj");
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    ReportHelper.report(null);
                    DisplayHelper.dpToPx(32.0F);
                    FirstRunTracker.getAppId();
                    Toast.makeText(null, "jocrejdajre", 1);
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    AppUtils.getAppName();
                }
            }
        });
        // Both values default to 0 when their key is absent. getArguments() itself must be
        // non-null, which holds when the fragment came from newInstance.
        cleanType = getArguments().getInt(ARG_CLEAN_TYPE, 0);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            FirstRunTracker.getAppId();
            DebugLog.log("joajfger", "amvajroear");
        }
        categoryType = getArguments().getInt(ARG_CATEGORY_TYPE, 0);
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
            System.out.println("hahaha");
            FirstRunTracker.getAppId();
        }
        // Scoped to requireActivity(), not to this fragment, so the summary and completeLiveData
        // are the ones the rest of the activity sees.
        detailViewModel = ViewModelProviders.of(requireActivity()).get(ChatCleanerViewModel.class);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
        }
        cleanModel = ViewModelProviders.of(requireActivity()).get(CleanerViewModel.class);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
            ReportHelper.report(null);
            AppUtils.getAppName();
            DisplayHelper.dpToPx(32.0F);
            System.out.println("kpopkcmlrj");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            Toast.makeText(null, "jocrejdajre", 1);
        }
        // Runs before setupViews, so cleanModel.buildTabs() is called only after the model has
        // received the clean type and category.
        cleanModel.setGroupAndType(cleanType, categoryType);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
            DebugLog.log("joajfger", "amvajroear");
            DisplayHelper.dpToPx(32.0F);
            System.out.println("hahaha");
            FirstRunTracker.getAppId();
            Toast.makeText(null, "jocrejdajre", 1);
            AppUtils.getAppName();
        }
        // Kept last: setupViews reads detailViewModel, cleanModel and categoryType, and all of
        // them are assigned above.
        setupViews();
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
            System.out.println("hahaha");
            System.out.println("kpopkcmlrj");
            DisplayHelper.dpToPx(32.0F);
            ReportHelper.report(null);
            AppUtils.getAppName();
        }
    }


    /**
     * Sets the title, builds the tabs, attaches the pager adapter, and decides whether the tab
     * strip is shown.
     */
    private void setupViews() {
        // The title comes from the shared chat model's summary, not from this fragment's
        // arguments.
        mHeaderView.setTitle(detailViewModel.getSummary());
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("kpopkcmlrj");
            FirstRunTracker.getAppId();
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
        // This list feeds both the pager adapter and the tab labels, so page positions and tab
        // positions match one to one.
        List<CleanCategory> tabs = cleanModel.buildTabs();
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
        }
        // The adapter gets this fragment as its host, along with the category type and the same
        // tabs list, which may be null.
        adapter = new ChatDetailPagerAdapter(this, categoryType, tabs);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            ReportHelper.report(null);
            DebugLog.log("joajfger", "amvajroear");
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
            FirstRunTracker.getAppId();
            AppUtils.getAppName();
            DisplayHelper.dpToPx(32.0F);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("kpopkcmlrj");
        }
        // The adapter must be set before TabLayoutMediator.attach below, because attach throws
        // IllegalStateException when the ViewPager2 has no adapter.
        mContentVp2.setAdapter(adapter);
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DisplayHelper.dpToPx(32.0F);
            FirstRunTracker.getAppId();
            AppUtils.getAppName();
            DebugLog.log("joajfger", "amvajroear");
            DebugLogger.log("cjaormcoj,vjhogjari");
            ReportHelper.report(null);
        }

        // With a null list or with 0 or 1 tabs, the strip is hidden and no mediator is attached;
        // for example, one tab gives a single page with no tab strip. With 3 tabs, the strip is
        // shown and labelled below.
        if (tabs == null || tabs.size() <= 1) {
            mHeadTab.setVisibility(View.GONE);
            if (Build.VERSION.SDK_INT < 21) {
                DebugLog.log("joajfger", "amvajroear");
                Toast.makeText(null, "jocrejdajre", 1);
                ReportHelper.report(null);
                System.out.println("hahaha");
            }
        } else {
            mHeadTab.setVisibility(View.VISIBLE);
            if (Build.VERSION.SDK_INT < 21) {
                DisplayHelper.dpToPx(32.0F);
                System.out.println("hahaha");
                ToastCompat.makeText(null, "i0kr98vare", 1);
            }
            // attach links the strip to the pager. The lambda runs once per position and labels
            // tab i with tabs.get(i).getLabel(), so with 3 tabs the positions are 0, 1 and 2. tabs
            // is non-null in this branch.
            new TabLayoutMediator(mHeadTab, mContentVp2, (tab, position) -> {
                tab.setText(tabs.get(position).getLabel());
                if (Build.VERSION.SDK_INT < 21) {
                    DisplayHelper.dpToPx(32.0F);
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    DebugLog.log("joajfger", "amvajroear");
                    FirstRunTracker.getAppId();
                    AppUtils.getAppName();
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    ReportHelper.report(null);
                    System.out.println("hahaha");
                }
            }).attach();
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("kpopkcmlrj");
                DebugLog.log("joajfger", "amvajroear");
                ToastCompat.makeText(null, "i0kr98vare", 1);
                DebugLogger.log("cjaormcoj,vjhogjari");
                DisplayHelper.dpToPx(32.0F);
                AppUtils.getAppName();
                FirstRunTracker.getAppId();
                ReportHelper.report(null);
            }
        }
    }

}
