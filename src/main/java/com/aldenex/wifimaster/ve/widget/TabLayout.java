/*
 * Builds a bottom tab bar whose tabs depend on the remote config flags and keeps it in step with a
 * ViewPager. The constructor picks the visible tabs, publishes their positions in the static
 * indices and sets the feeds and video red dots from a daily record in shared preferences. Tab
 * clicks move the pager, and the pager's callbacks drive the indicator position, the selected look
 * through selectTab and the red-dot record through updateRedDot. setupViewPager must be called
 * before clicks have any effect.
 */
package com.aldenex.wifimaster.ve.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import app.analytics.EventBuilder;
import app.sdk.core.config.AdConfigUtils;
import com.lib.common.utils.SharedPrefs;
import com.lib.common.utils.DateUtils;
import com.lib.common.utils.ScreenUtils;
import com.to.base.common.AppUtils;
import com.aldenex.wifimaster.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared by every instance: each constructor rewrites the wifi, feeds, video and mine indices from
 * its own enabled tabs.
 */
public class TabLayout extends ConstraintLayout implements View.OnClickListener {

    public static int wifiTabIndex = 0;

    public static int feedsTabIndex = 1;

    public static int videoTabIndex = 2;

    public static int mineTabIndex = 3;

    /**
     * Null until setupViewPager runs, so clicks before then do nothing.
     */
    private ViewPager viewPager;

    /**
     * Order matches pager positions: a tab's position in this list is used as its page index.
     */
    private List<View> tabViews = new ArrayList<>();

    private View indicatorView;

    private ImageView feedsDot;

    private ImageView videoDot;

    private ImageView wifiIcon;

    private TextView wifiText;

    /**
     * Starts at 0, which is the wifi position, so the first non-wifi selection also resets the
     * wifi icon.
     */
    private int currentIndex;

    public TabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.tab_constraint_layout, this);

        boolean isFeedEnabled = AdConfigUtils.isFeedsEnabled();
        boolean isVideoEnabled = AdConfigUtils.isVideoEnabled();
        boolean isMineEnabled = AdConfigUtils.isMineEnabled();
        View wifiView = findViewById(R.id.ll_wifi);
        wifiIcon = findViewById(R.id.iv_wifi);
        wifiText = findViewById(R.id.tv_wifi);
        // Any non-null tag means a click on this tab scrolls smoothly, so the wifi tab never gets
        // the instant jump that onClick gives other tabs on their first click.
        wifiView.setTag(1);
        View feedView = findViewById(R.id.ll_feeds);
        View videoView = findViewById(R.id.ll_video);
        View mineView = findViewById(R.id.ll_mine);
        indicatorView = findViewById(R.id.v_indicator);
        tabViews.add(wifiView);
        if (isFeedEnabled) {
            tabViews.add(feedView);
        } else {
            feedView.setVisibility(GONE);
        }
        if (isVideoEnabled) {
            tabViews.add(videoView);
        } else {
            videoView.setVisibility(GONE);
        }
        if (isMineEnabled) {
            tabViews.add(mineView);
        } else {
            mineView.setVisibility(GONE);
        }

        // A disabled tab is not in the list, so its index becomes -1. For example, with feeds off
        // you get [wifi, video, mine], feeds -1, video 1 and mine 2.
        feedsTabIndex = tabViews.indexOf(feedView);
        wifiTabIndex = tabViews.indexOf(wifiView);
        videoTabIndex = tabViews.indexOf(videoView);
        mineTabIndex = tabViews.indexOf(mineView);

        feedsDot = findViewById(R.id.iv_feeds_dot);
        videoDot = findViewById(R.id.iv_video_dot);

        for (View tab : tabViews) {
            tab.setOnClickListener(this);
        }

        // record format: "<date>_<last visited tab index>"
        String today = DateUtils.getCurrentDate();
        SharedPrefs sp = SharedPrefs.getInstance("cleaner_cache");
        // A missing record is read as today with no tab visited.
        String record = sp.getStringOrDefault("sp_key_feeds_video_tab_red_dot",
                today + SEPARATOR + NO_RECORD);
        String[] dailyRecord = record.split(SEPARATOR);
        int oldTabIndex = AppUtils.parseInt(dailyRecord[1]);
        // same day as the stored record
        if (today.equals(dailyRecord[0])) {
                // Each visit stores a higher index, so the dot moves along. With "today_-99" the
                // feeds dot shows (1 > -99). With "today_1" the video dot shows (2 > 1). With
                // "today_2" neither shows.
                if (feedsTabIndex > oldTabIndex) {
                    feedsDot.setVisibility(VISIBLE);
                    videoDot.setVisibility(INVISIBLE);
                } else if (videoTabIndex > oldTabIndex) {
                    feedsDot.setVisibility(INVISIBLE);
                    videoDot.setVisibility(VISIBLE);
                } else {
                    feedsDot.setVisibility(INVISIBLE);
                    videoDot.setVisibility(INVISIBLE);
                }
        } else {
            // A new day resets the record and the dots to their first state.
            feedsDot.setVisibility(VISIBLE);
            videoDot.setVisibility(INVISIBLE);
            sp.putString("sp_key_feeds_video_tab_red_dot",
                    today + SEPARATOR + NO_RECORD);
        }
    }

    /**
     * Marks that no feeds or video tab has been recorded today. It is below any tab index and
     * below the -1 of a disabled tab.
     */
    private static final int NO_RECORD = -99;

    private static final String SEPARATOR = "_";

    /**
     * Moves the record forward only from none to feeds, then from feeds to video. Once video is
     * stored, later calls change nothing for the rest of the day.
     */
    private void updateRedDot(int tabIndex) {
        if (tabIndex != feedsTabIndex && tabIndex != videoTabIndex) {
            return;
        }
        String today = DateUtils.getCurrentDate();
        SharedPrefs sp = SharedPrefs.getInstance("cleaner_cache");
        String record = sp.getStringOrDefault("sp_key_feeds_video_tab_red_dot",
                today + SEPARATOR + NO_RECORD);
        String[] dailyRecord = record.split(SEPARATOR);
        int oldTabIndex = AppUtils.parseInt(dailyRecord[1]);
        if (videoTabIndex == oldTabIndex) {
            return;
        }
        // first time record click observation on feeds tab
        if (oldTabIndex == NO_RECORD && tabIndex == feedsTabIndex) {
            feedsDot.setVisibility(INVISIBLE);
            videoDot.setVisibility(VISIBLE);
            sp.putString("sp_key_feeds_video_tab_red_dot",
                    today + SEPARATOR + tabIndex);
            // click video tab
        } else if (oldTabIndex == feedsTabIndex && tabIndex == videoTabIndex) {
            feedsDot.setVisibility(INVISIBLE);
            videoDot.setVisibility(INVISIBLE);
            sp.putString("sp_key_feeds_video_tab_red_dot",
                    today + SEPARATOR + tabIndex);
        }
    }

    /**
     * Compares against currentIndex before overwriting it, so the wifi styling is undone only when
     * leaving wifi.
     */
    public void selectTab(int index) {
        if (wifiTabIndex == index) {
            wifiIcon.setImageResource(R.drawable.ic_home_tab_wifi_select);
            ViewGroup.MarginLayoutParams params = (MarginLayoutParams) wifiText.getLayoutParams();
            // The selected wifi icon sits higher, with a 2dp text margin; leaving wifi restores
            // 6dp.
            params.topMargin = ScreenUtils.dpToPx(2f);
            wifiText.setLayoutParams(params);
        } else if (currentIndex == wifiTabIndex) {
            wifiIcon.setImageResource(R.drawable.ic_home_tab_wifi_unselect);
            ViewGroup.MarginLayoutParams params = (MarginLayoutParams) wifiText.getLayoutParams();
            params.topMargin = ScreenUtils.dpToPx(6f);
            wifiText.setLayoutParams(params);
        }

        for (View tab : tabViews) {
            tab.setSelected(tabViews.indexOf(tab) == index);
        }

        // Sends one analytics event for the page now shown. An index matching no tab sends
        // nothing.
        if (feedsTabIndex == index) {
            EventBuilder.create("show_news").send();
        } else if (wifiTabIndex == index) {
            EventBuilder.create("show_wifi").send();
        } else if (videoTabIndex == index) {
            EventBuilder.create("show_video").send();
        } else if (mineTabIndex == index) {
            EventBuilder.create("show_mine").send();
        }

        currentIndex = index;
    }

    @Override
    public void onClick(View v) {
        int tabIndex = tabViews.indexOf(v);
        Object tag = v.getTag();
        if (viewPager != null) {
            // The first click on an untagged tab jumps without animation, then tags it so later
            // clicks scroll smoothly.
            if (tag == null) {
                viewPager.setCurrentItem(tabIndex, false);
                v.setTag(1);
            } else {
                viewPager.setCurrentItem(tabIndex);
            }
        }
    }

    public void setupViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Moves the indicator by one tab width per page. With a 1080 px bar, 4 tabs,
                // position 1 and offset 0.5: 1.5 × 1080 / 4 = 405 px.
                indicatorView.setTranslationX((position + positionOffset) * getMeasuredWidth() / tabViews.size());
                // An offset of 0 means the pager has settled on a page, so the dot record is
                // updated once it settles rather than on every scroll frame.
                if (positionOffset == 0) {
                        updateRedDot(position);
                }
            }

            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
    }
}
