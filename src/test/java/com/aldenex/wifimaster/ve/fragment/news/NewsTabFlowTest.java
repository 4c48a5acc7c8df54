/*
 * Covers the news tab of MainActivity on a fixed 360×760 dp screen. setUp clears the static
 * SharedPrefs cache, launches the activity and taps the feeds tab, idling a second after each
 * step. The first test checks the channel tabs, their bold selected style and the feeds user id
 * kept in the cleaner_cache prefs. The second test fakes upward drags on the list and reads the
 * channel fragment's private page counter by reflection to see one more page asked per drag.
 */
package com.aldenex.wifimaster.ve.fragment.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.ve.ay.MainActivity;
import com.aldenex.wifimaster.ve.widget.baidu.BaiduFeedsView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Map;

/** The news tab of the main screen: fifteen channels of the content SDK, which has nothing to serve. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class NewsTabFlowTest {

    private MainActivity main;

    @Before
    @SuppressWarnings("unchecked")
    public void setUp() throws Exception {
        // The instances map is static and outlives a test. Clearing it before launch keeps
        // wrappers opened by an earlier test from being reused.
        Field cache = com.lib.common.utils.SharedPrefs.class.getDeclaredField("instances");
        cache.setAccessible(true);
        ((Map<String, ?>) cache.get(null)).clear(); // prefs of this test's application
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(1);
        main.findViewById(R.id.ll_feeds).performClick();
        idle(1);
    }

    @Test
    public void newsTabShowsFifteenChannelsAndAnEmptyFirstChannel() {
        NewsPagerFragment news = (NewsPagerFragment) resumed(main.getSupportFragmentManager().getFragments());
        TabLayout tabs = news.requireView().findViewById(R.id.tab_layout);
        assertEquals(15, tabs.getTabCount());
        assertEquals("推荐", tabs.getTabAt(0).getText().toString());
        assertEquals("搞笑", tabs.getTabAt(14).getText().toString());
        // Only the selected tab's title is bold; the check after selecting tab 1 shows the style
        // moves with the selection.
        assertEquals(Typeface.BOLD, style(tabs, 0));

        // The first channel asked the content SDK for page 1 under a new feeds user id kept in prefs;
        // "no content" stopped the spinner and left the list with its footer alone.
        String userId = prefs().getString("SP_KEY_BAI_DU_FEEDS_UUID", "");
        // Requires exactly 16 lowercase hex characters, and passes the id itself as the failure
        // message.
        assertTrue(userId, userId.matches("[0-9a-f]{16}"));
        BaiduFeedsView feeds = feeds(news);
        assertFalse(feeds.isRefreshing());
        // One item means the footer alone: no feed rows were added.
        assertEquals(1, feeds.getFooterAdapter().getItemCount());

        tabs.getTabAt(1).select();
        idle(1);
        assertEquals(Typeface.NORMAL, style(tabs, 0));
        assertEquals(Typeface.BOLD, style(tabs, 1));
        feeds = feeds(news);
        assertFalse(feeds.isRefreshing());
        assertEquals(1, feeds.getFooterAdapter().getItemCount());
        // Switching channel must reuse the stored id rather than make a new one.
        assertEquals(userId, prefs().getString("SP_KEY_BAI_DU_FEEDS_UUID", ""));
    }

    @Test
    public void aDragAtTheEndOfTheListAsksForTheNextPageOnce() throws Exception {
        NewsPagerFragment news = (NewsPagerFragment) resumed(main.getSupportFragmentManager().getFragments());
        NewsFeedFragment channel = (NewsFeedFragment) resumed(news.getChildFragmentManager().getFragments());
        RecyclerView list = (RecyclerView) feeds(news).getChildAt(0);
        // One upward drag: the list starts dragging, then settles, while page 2 is still on its way.
        drag(list);
        // The first channel started at page 1, so a single drag brings the counter to 2.
        assertEquals(2, page(channel));
        idle(1); // "no content" ends that load (the settling list may ask once more): a new drag asks again
        assertFalse(feeds(news).isRefreshing());
        // The settling list may have asked once more, so the exact count is unknown; only the step
        // of one per new drag is asserted.
        int before = page(channel);
        drag(list);
        assertEquals(before + 1, page(channel));
        idle(1);
    }

    /**
     * One gesture sharing downTime t. The finger moves from y=600 to y=200 in 200-pixel steps over
     * 150 ms, so the content scrolls toward the list's end.
     */
    private static void drag(RecyclerView list) {
        float x = list.getWidth() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 600, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, 400, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, 200, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, x, 200, 0));
    }

    /**
     * page is private in NewsFeedFragment and is read through reflection.
     */
    private static int page(NewsFeedFragment channel) throws Exception {
        Field page = NewsFeedFragment.class.getDeclaredField("page");
        page.setAccessible(true);
        return page.getInt(channel);
    }

    private static BaiduFeedsView feeds(NewsPagerFragment news) {
        // The resumed child of the pager is the current channel; its view holds the feeds widget.
        return resumed(news.getChildFragmentManager().getFragments()).requireView().findViewById(R.id.feeds);
    }

    private static Fragment resumed(List<Fragment> fragments) {
        for (Fragment fragment : fragments) {
            if (fragment.isResumed()) return fragment;
        }
        throw new AssertionError("no page shown");
    }

    private static int style(TabLayout tabs, int position) {
        // The tab strip is the TabLayout's first child, and index 1 inside each tab view is read
        // as the title. A null typeface counts as NORMAL.
        TextView title = (TextView) ((ViewGroup) ((ViewGroup) tabs.getChildAt(0)).getChildAt(position)).getChildAt(1);
        return title.getTypeface() == null ? Typeface.NORMAL : title.getTypeface().getStyle();
    }

    private static android.content.SharedPreferences prefs() {
        // The same prefs file the test reads the feeds user id from.
        return RuntimeEnvironment.getApplication().getSharedPreferences("cleaner_cache", Context.MODE_PRIVATE);
    }

    private static void idle(int seconds) {
        // Runs main-looper tasks due within the given seconds, including delayed ones.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
