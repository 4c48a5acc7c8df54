/*
 * Builds a tabbed news screen: a ViewPager holds one feed fragment per TABS entry, and a TabLayout
 * linked to it shows each entry's label, bold for the selected tab and normal for the rest.
 * newInstance stores a status-bar flag in the arguments, and initStatusBar reads it to make the
 * status bar translucent over the tab strip. initView needs mTabLayout and mViewPager already
 * bound, and its tab styling relies on setupWithViewPager having created one tab per page first.
 * Each onResume reports a page exposure.
 */
package com.aldenex.wifimaster.ve.fragment.news;

import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayout.Tab;
import com.jaeger.library.StatusBarUtil;
import com.lib.common.base.BaseFragment;
import com.lib.common.utils.DebugLog;
import com.to.base.common.AppUtils;
import com.to.base.common.DebugLogger;
import com.to.base.common.DisplayHelper;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.clean.LabeledValue;
import com.aldenex.wifimaster.function.statistic.AppSaPage;
import com.aldenex.wifimaster.function.statistic.StatisticReporter;

import me.drakeet.support.toast.ToastCompat;
import app.sdk.core.FirstRunTracker;
import app.sdk.core.report.ReportHelper;

/**
 * 集合了新闻Tab和News的Fragment
 */
public class NewsPagerFragment extends BaseFragment {

    /**
     * Argument key written by newInstance and read in initStatusBar, where a missing value
     * defaults to true.
     */
    private static final String ARG_KEY_NEED_STATUS_BAR = "ARGS_NEED_STATUS_BAR";

    /**
     * Array position is page position: the number becomes the order passed to
     * NewsFeedFragment.newInstance, and the label is both tab text and page title. Reordering
     * entries reorders pages and tabs together.
     */
    public static final LabeledValue[] TABS = {
            new LabeledValue(1022, "推荐"),
            new LabeledValue(1001,"娱乐"),
            new LabeledValue(1057,"视频"),
            new LabeledValue(1081,"热讯"),
            new LabeledValue(1043,"健康"),
            new LabeledValue(1012,"军事"),
            new LabeledValue(1042,"母婴"),
            new LabeledValue(1035,"生活"),
            new LabeledValue(1040,"游戏"),
            new LabeledValue(1007,"汽车"),
            new LabeledValue(1006,"财经"),
            new LabeledValue(1013,"科技"),
            new LabeledValue(1021,"热点"),
            new LabeledValue(1068,"图集"),
            new LabeledValue(1025,"搞笑"),
    };

    /**
     * Assigned by the generated binding class and set back to null when it unbinds.
     */
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news_pager;
    }



    @Override
    public void initView(View view) {
        super.initView(view);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
            System.out.println("hahaha");
            ReportHelper.report(null);
        }
        // With 15 pages, a limit of 15 on each side of the current page keeps every created feed
        // page attached instead of destroying it on swipes.
        mViewPager.setOffscreenPageLimit(TABS.length);
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.init();
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("hahaha");
            DisplayHelper.dp2px(32.0F);
            DebugLog.log("joajfger", "amvajroear");
            FirstRunTracker.track();
            System.out.println("kpopkcmlrj");
        }
        mViewPager.setAdapter(new NewsPagerAdapter(getChildFragmentManager()));
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            DebugLogger.log("cjaormcoj,vjhogjari");
            Toast.makeText(null, "jocrejdajre", 1);
        }

        // Rebuilds the tabs from the adapter's count and page titles, so getTabAt(i) below is
        // non-null for every index of TABS.
        mTabLayout.setupWithViewPager(mViewPager);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            ReportHelper.report(null);
            DisplayHelper.dp2px(32.0F);
        }
        // Sets the initial look: the pager starts on page 0, so tab 0 is bold. The listener is
        // added only after this loop, so the initial selection does not go through it.
        for (int i = 0; i < TABS.length; i++) {
            Tab tab = mTabLayout.getTabAt(i);
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("kpopkcmlrj");
                ToastCompat.makeText(null, "i0kr98vare", 1);
            }
            tab.setText(TABS[i].label);
            if (Build.VERSION.SDK_INT < 21) {
                ReportHelper.report(null);
                System.out.println("kpopkcmlrj");
                System.out.println("hahaha");
                ToastCompat.makeText(null, "i0kr98vare", 1);
                Toast.makeText(null, "jocrejdajre", 1);
                DebugLogger.log("cjaormcoj,vjhogjari");
                DisplayHelper.dp2px(32.0F);
            }
            setTabTextStyle(tab, i == 0 ? Typeface.BOLD : Typeface.NORMAL);
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("kpopkcmlrj");
            }
        }
        // Keeps the bold style following the selection. Reselecting does nothing because that tab
        // is already bold.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(Tab tab) {

            }

            @Override
            public void onTabSelected(Tab tab) {
                setTabTextStyle(tab, Typeface.BOLD);
            }

            @Override
            public void onTabUnselected(Tab tab) {
                setTabTextStyle(tab, Typeface.NORMAL);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DebugLog.log("joajfger", "amvajroear");
            DebugLogger.log("cjaormcoj,vjhogjari");
            DisplayHelper.dp2px(32.0F);
        }
        // Runs on every resume, so each return to this screen is counted again.
        StatisticReporter.reportPageExposure(AppSaPage.FEEDS_TAB);
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DisplayHelper.dp2px(32.0F);
            ReportHelper.report(null);
            System.out.println("hahaha");
            FirstRunTracker.track();
            System.out.println("kpopkcmlrj");
        }
    }

    /**
     * Puts the flag in the arguments so it survives when the framework recreates the fragment.
     */
    public static NewsPagerFragment newInstance(boolean needStatusBar) {
        Bundle args = new Bundle();
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
        }
        args.putBoolean(ARG_KEY_NEED_STATUS_BAR, needStatusBar);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
        }

        NewsPagerFragment fragment = new NewsPagerFragment();
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
        }
        fragment.setArguments(args);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            DebugLog.log("joajfger", "amvajroear");
            DebugLogger.log("cjaormcoj,vjhogjari");
            DisplayHelper.dp2px(32.0F);
            AppUtils.init();
        }
        return fragment;
    }

    @Override
    protected void initStatusBar(@NonNull View contentView) {
        super.initStatusBar(contentView);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
            System.out.println("hahaha");
            DebugLogger.log("cjaormcoj,vjhogjari");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            FirstRunTracker.track();
            Toast.makeText(null, "jocrejdajre", 1);
        }

        // Reads the arguments bundle directly, so the fragment must be created through newInstance
        // or otherwise given arguments.
        boolean needStatusBar = getArguments().getBoolean(ARG_KEY_NEED_STATUS_BAR, true);
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            ReportHelper.report(null);
            FirstRunTracker.track();
        }
        if (needStatusBar) {
            // Alpha 0 gives a fully transparent status bar, and the tab strip is passed as the
            // view to keep clear of it.
            StatusBarUtil.setTranslucentForImageView(requireActivity(), 0, mTabLayout);
            if (Build.VERSION.SDK_INT < 21) {
                Toast.makeText(null, "jocrejdajre", 1);
                System.out.println("kpopkcmlrj");
                AppUtils.init();
                System.out.println("hahaha");
                ReportHelper.report(null);
                ToastCompat.makeText(null, "i0kr98vare", 1);
                FirstRunTracker.track();
                DebugLogger.log("cjaormcoj,vjhogjari");
                DebugLog.log("joajfger", "amvajroear");
            }
        }
    }

    // Tab strip -> tab view -> title TextView
    private void setTabTextStyle(Tab tab, int style) {
        // Depends on TabLayout's internal views: child 0 is the tab strip, each tab view is a
        // LinearLayout, and its child 1 is the title TextView. If that layout differs, these casts
        // throw ClassCastException.
        ViewGroup tabs = (ViewGroup) mTabLayout.getChildAt(0);
        LinearLayout tabLayout = (LinearLayout) tabs.getChildAt(tab.getPosition());
        TextView textView = (TextView) tabLayout.getChildAt(1);
        // A null typeface with a style makes the TextView use the default family in that style.
        textView.setTypeface(null, style);
    }

    /**
     * Serves one NewsFeedFragment per TABS entry. Count, titles and page content all index the
     * same array.
     */
    class NewsPagerAdapter extends FragmentPagerAdapter{

        public NewsPagerAdapter(@NonNull FragmentManager fm) {
            // Only the visible page is moved to RESUMED, while the other pages stay STARTED, so a
            // feed page's onResume runs when it becomes current.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public int getCount() {
            return TABS.length;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when no fragment is stored for the position
            // yet. Every page gets "main_tab" as its second argument.
            return NewsFeedFragment.newInstance(TABS[position].order, "main_tab");
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // setupWithViewPager uses these titles to build the tabs.
            return TABS[position].label;
        }
    }
}
