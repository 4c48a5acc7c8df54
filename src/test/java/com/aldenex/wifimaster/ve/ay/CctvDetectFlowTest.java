/*
 * Builds CctvDetectActivity with intent_key_need_detect set. It advances five seconds of
 * main-looper time while the activity is resumed but not visible, and checks that the animation
 * has not moved and no result fragment exists. After visible(), it polls until fragment_result
 * appears and reads the fragment's texts. It then clicks iv_left and follows the started intent
 * into NativeAdWithFullScreenActivity, whose container stays empty while it finishes.
 */
package com.aldenex.wifimaster.ve.ay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.ve.ay.ad.NativeAdWithFullScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * The detect animation plays to its end (only once the screen is shown), then the result page
 * shows; the header's back icon opens the full-screen ad page, which closes on the "no ad" answer.
 */
@RunWith(RobolectricTestRunner.class)
public class CctvDetectFlowTest {

    @Test
    public void detectAnimationThenResultThenFullScreenAdPage() throws Exception {
        // create, start and resume, but not visible(): the window is not yet shown, which the
        // first assertions depend on.
        ActivityController<CctvDetectActivity> controller = Robolectric.buildActivity(CctvDetectActivity.class,
                new Intent().putExtra("intent_key_need_detect", true)).create().start().resume();
        CctvDetectActivity activity = controller.get();
        // Five seconds of looper time is far longer than the wait later needs, so a progress of 0
        // shows the animation waits for visibility.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        LottieAnimationView animation = activity.findViewById(R.id.lottie_animation);
        assertEquals(0f, animation.getProgress(), 0f);
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_result));

        // visible() attaches and shows the window; only from here may the animation play.
        controller.visible();
        Fragment result = null;
        // At most 100 rounds of 100 ms looper time plus 10 ms real sleep, about 10 s of looper
        // time. If the fragment never appears, result stays null and the text checks fail.
        for (int i = 0; i < 100 && result == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
            result = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_result);
        }
        // Progress only has to pass 0.9 rather than reach exactly 1, and the animation must have
        // stopped before the result page is read.
        assertTrue(animation.getProgress() > 0.9f);
        assertFalse(animation.isAnimating());
        // Runs tasks still queued, so the result fragment's views hold their final texts.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("未发现可疑摄像头", ((TextView) result.getView().findViewById(R.id.tv_title)).getText().toString());
        assertEquals("当前环境安全，可放心使用", ((TextView) result.getView().findViewById(R.id.tv_subtitle)).getText().toString());

        activity.findViewById(R.id.iv_left).performClick();
        assertTrue(activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The started intent must carry from_func 8; -1 is only the test's default for a missing
        // extra.
        assertEquals(8, next.getIntExtra("from_func", -1));
        // Built from the started intent so the ad page receives the same extras.
        NativeAdWithFullScreenActivity adPage = Robolectric.buildActivity(NativeAdWithFullScreenActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // No ad views were added, and the page is already finishing.
        assertEquals(0, ((ViewGroup) adPage.findViewById(R.id.fl_ad_container)).getChildCount());
        assertTrue(adPage.isFinishing());
    }
}
