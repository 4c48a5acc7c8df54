/*
 * Runs WifiOptimizeActivity's auto network optimise from its start intent and follows it to the
 * result page and beyond. Back, by key and by header icon, is ignored while the optimise runs, so
 * the activity stays open with fl_result empty. After five seconds of looper time the result
 * fragment shows. By then the static scorePercent lies in 20 to 49, isNetOpt is set, and the
 * subtitle repeats that score. Closing the result finishes the activity, starts the full-screen ad
 * page with from_func 4, and then starts MainActivity.
 */
package accelerate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import org.robolectric.RuntimeEnvironment;

import com.aldenex.wifimaster.ve.ay.MainActivity;
import com.aldenex.wifimaster.ve.ay.ad.NativeAdWithFullScreenActivity;
import com.engine.wifi.junior.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The auto optimise (as after the wallpaper flow): back is held during the animation (back key and header icon), then, with
 * no ad, the result page shows the score the screen drew; closing it opens the main screen and
 * the full-screen ad page.
 */
@RunWith(RobolectricTestRunner.class)
public class WifiOptimizeFlowTest {

    /**
     * Runs before and after each test: the two fields are static, so their values would otherwise
     * carry across tests.
     */
    @Before
    @After
    public void resetStatics() {
        WifiOptimizeActivity.isNetOpt = false;
        WifiOptimizeActivity.scorePercent = 0;
    }

    @Test
    public void autoOptimiseReachesResultPage() {
        Application app = RuntimeEnvironment.getApplication();
        WifiOptimizeActivity.start(app, 0, true);
        Intent intent = shadowOf(app).getNextStartedActivity();
        WifiOptimizeActivity activity = Robolectric.buildActivity(WifiOptimizeActivity.class, intent).setup().get();

        activity.onBackPressed();
        activity.findViewById(R.id.iv_left).performClick();
        assertFalse(activity.isFinishing());
        // The empty fl_result and the activity that is not finishing show that both back attempts
        // were ignored.
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.fl_result));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Fragment result = activity.getSupportFragmentManager().findFragmentById(R.id.fl_result);
        int score = WifiOptimizeActivity.scorePercent;
        // Accepts 20 up to 49; the failure message is the score itself.
        assertTrue(String.valueOf(score), score >= 20 && score < 50);
        assertTrue(WifiOptimizeActivity.isNetOpt);
        assertEquals("网络优化完成", ((TextView) result.getView().findViewById(R.id.tv_title)).getText().toString());
        // The subtitle must carry the same scorePercent the activity stored.
        assertEquals("网速提升 " + score + "%", ((TextView) result.getView().findViewById(R.id.tv_subtitle)).getText().toString());

        activity.findViewById(R.id.iv_left).performClick();
        assertTrue(activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NativeAdWithFullScreenActivity.class.getName(), next.getComponent().getClassName());
        // The ad page must carry from_func 4; -1 would mean the extra is missing.
        assertEquals(4, next.getIntExtra("from_func", -1));
        // MainActivity is the second intent recorded, after the ad page.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
