/*
 * Launches MainActivity at a fixed 360×760 dp screen and taps the video tab. It then finds the
 * resumed tab fragment and checks that its child content page is resumed inside the fragment_video
 * container. Finally it checks that a log line under VIDEO_CONTENT ends in onLoadError.
 * DebugLog.enabled is a static flag, so it is switched on inside the test and reset in tearDown to
 * keep later tests unaffected.
 */
package com.aldenex.wifimaster.ve.fragment.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.ve.ay.MainActivity;
import com.lib.common.utils.DebugLog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/** The video tab of the main screen: the Kuaishou content page, which has nothing to serve. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class VideoTabFlowTest {

    @After
    public void tearDown() {
        DebugLog.enabled = false;
    }

    @Test
    public void videoTabHostsTheContentPageAndHearsItsLoadError() {
        DebugLog.enabled = true;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        main.findViewById(R.id.ll_video).performClick();
        idle();

        KsWrapFragment tab = null;
        // Whichever fragment is resumed is taken as the shown tab; any other type fails the cast.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isResumed()) tab = (KsWrapFragment) fragment;
        }
        Fragment page = tab.getChildFragmentManager().findFragmentById(R.id.fragment_video);
        assertTrue(page.isResumed());
        assertEquals(R.id.fragment_video, ((View) page.requireView().getParent()).getId());
        boolean heard = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("VIDEO_CONTENT")) {
            // The or-assignment keeps heard true once any single log message matches.
            heard |= item.msg.endsWith("onLoadError");
        }
        assertTrue("the content page's load error reached the tab", heard);
    }

    private static void idle() {
        // idleFor also runs delayed tasks due within one second, not only those ready now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
