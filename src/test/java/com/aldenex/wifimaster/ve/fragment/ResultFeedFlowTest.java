/*
 * Opens the clean result page from the intent that startWithFunc records, then checks the feed
 * below it. A user id of 16 hex digits is stored, and the list holds only its footer. A refresh
 * shows the refreshing row until the empty answer hides it again, leaving the list unchanged.
 */
package com.aldenex.wifimaster.ve.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.ve.ay.CommonCleanResultActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

/** The news feed under a result page: the content SDK has nothing to serve. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class ResultFeedFlowTest {

    @Before
    @SuppressWarnings("unchecked")
    public void setUp() throws Exception {
        // SharedPrefs caches its preference objects in a static map, and each Robolectric test has
        // a new application, so entries cached by an earlier test would point at that
        // application's files.
        Field cache = com.lib.common.utils.SharedPrefs.class.getDeclaredField("instances");
        cache.setAccessible(true);
        ((Map<String, ?>) cache.get(null)).clear(); // prefs of this test's application
    }

    @Test
    public void resultPageFeedLoadsAndRefreshesThroughTheNoContentAnswer() {
        Activity cleaner = Robolectric.buildActivity(Activity.class).setup().get();
        // 50L << 20 is 52,428,800 bytes (50 MiB), passed with an empty second argument and the WX
        // clean source. The call only starts the result activity from cleaner, so the test builds
        // that activity from the recorded intent.
        CommonCleanResultActivity.startWithFunc(cleaner, 50L << 20, "", CommonCleanResultFragment.FROM_FUNC_WX_CLEAN);
        Intent next = shadowOf(cleaner).getNextStartedActivity();
        FragmentActivity result = Robolectric.buildActivity(CommonCleanResultActivity.class, next).setup().get();
        idle();

        View page = result.getSupportFragmentManager().findFragmentById(R.id.fl_result).requireView();
        String userId = RuntimeEnvironment.getApplication().getSharedPreferences("cleaner_cache", Context.MODE_PRIVATE)
                .getString("SP_KEY_BAI_DU_FEEDS_UUID", "");
        // The feed's user id is written to cleaner_cache when the page loads; it must be exactly
        // 16 lowercase hex digits.
        assertTrue(userId, userId.matches("[0-9a-f]{16}"));
        RecyclerView list = page.findViewById(R.id.recycler_view);
        assertEquals(1, list.getAdapter().getItemCount()); // the footer alone
        View refreshing = page.findViewById(R.id.ll_refreshing);

        page.findViewById(R.id.iv_refresh).performClick();
        // The refreshing row shows synchronously on the click and is hidden once the empty answer
        // is handled during the next second of looper time.
        assertEquals(View.VISIBLE, refreshing.getVisibility());
        idle();
        assertEquals(View.GONE, refreshing.getVisibility());
        assertEquals(1, list.getAdapter().getItemCount());
    }

    /**
     * Advances the main looper's clock by one second, running everything posted with a delay up to
     * that point.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
