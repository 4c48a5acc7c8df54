/*
 * Drives the short-video clean flow end to end on Robolectric. Three cache files are written,
 * MainActivity is launched from a shortcut intent, and the home grid's 短视频清理 row is clicked. The
 * activity MainActivity then starts is built by hand, and the test checks the summed sizes,
 * unchecks one file, deletes and checks which files remain. Every controller built goes into
 * controllers, so tearDown can hand them all to JunkCleanFlowTest.closeRuleDatabase.
 */
package com.aldenex.wifimaster.ve.fragment.main;

import static com.aldenex.wifimaster.ve.fragment.main.JunkCleanFlowTest.await;
import static com.aldenex.wifimaster.ve.fragment.main.JunkCleanFlowTest.awaitStart;
import static com.aldenex.wifimaster.ve.fragment.main.JunkCleanFlowTest.file;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.splash.SplashSourceHelper;
import com.aldenex.wifimaster.ve.ay.MainActivity;
import com.aldenex.wifimaster.ve.ay.ShortVideoCleanActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Short-video cache clean, opened from the home page's entry grid hosted by MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class ShortVideoCleanFlowTest {

    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @After
    public void tearDown() throws InterruptedException {
        JunkCleanFlowTest.closeRuleDatabase(controllers);
    }

    /**
     * Only scans children the RecyclerView currently has attached, so the wanted row must be laid
     * out on screen. Text is compared with contentEquals against the CharSequence, and no match
     * throws AssertionError naming the text.
     */
    private static View row(RecyclerView list, int id, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(id);
            if (t != null && text.contentEquals(t.getText())) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + text);
    }

    @Test
    public void homeEntryListsVideoCachesAndDeletesTheCheckedOnes() throws Exception {
        // Caches of two short-video apps named by the bundled video rules.
        File kept = file("Android/data/com.ss.android.ugc.aweme/cache/video/a.mp4", 4000);
        File b = file("Android/data/com.ss.android.ugc.aweme/cache/video/b.mp4", 6000);
        File c = file("Android/data/com.smile.gifmaker/cache/.video_cache/c.mp4", 2000);
        Application app = RuntimeEnvironment.getApplication();
        // The cache files sit under external-storage paths, so write access is granted before the
        // activities start.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With the install time set to now, the assertion below expects the protect label to read
        // 1 天.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).firstInstallTime = System.currentTimeMillis();

        // The resident notification's 垃圾清理 shortcut opens the home page.
        Intent shortcut = new Intent(app, MainActivity.class);
        SplashSourceHelper.putSplashFrom(shortcut, 1);
        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class, shortcut).setup();
        controllers.add(mainController);
        // Runs the main-looper work posted during setup before the fragment and its views are
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment home = mainController.get().getSupportFragmentManager().findFragmentById(R.id.fl_fragment_detail);
        assertEquals("已守护您的手机 1 天", ((TextView) home.getView().findViewById(R.id.tv_protect)).getText().toString());
        row(home.getView().findViewById(R.id.rcv), R.id.tv_tab_title, "短视频清理").performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Robolectric does not launch started activities by itself, so the intent that awaitStart
        // returns from MainActivity is built into a real controller.
        ActivityController<ShortVideoCleanActivity> videoController = Robolectric.buildActivity(
                ShortVideoCleanActivity.class, awaitStart(mainController.get(), ShortVideoCleanActivity.class)).setup();
        controllers.add(videoController);
        ShortVideoCleanActivity videos = videoController.get();
        // The scan fills the screen later, so polling waits for the clean button before reading
        // it.
        await(() -> videos.findViewById(R.id.tv_clean) != null);
        TextView button = videos.findViewById(R.id.tv_clean);
        // 4000 + 6000 + 2000 = 12000 bytes, and 12000 / 1024 ≈ 11.72 shows as 11.7KB. The 抖音 row
        // sums a.mp4 and b.mp4: 10000 / 1024 ≈ 9.77, shown as 9.8KB.
        assertEquals("删除 11.7KB", button.getText().toString());
        RecyclerView list = videos.findViewById(R.id.rcv);
        assertEquals("9.8KB", ((TextView) row(list, R.id.tv_title, "抖音").findViewById(R.id.tv_size)).getText().toString());

        // Only a.mp4 is 4000 bytes (4000 / 1024 ≈ 3.9KB). Unchecking it leaves 8000 / 1024 ≈
        // 7.8KB, so this file is the one expected to survive.
        row(list, R.id.tv_size, "3.9KB").findViewById(R.id.checkbox).performClick();
        assertEquals("删除 7.8KB", button.getText().toString());
        button.performClick();
        // Deletion ends asynchronously, and tv_title carries the result text once it is done.
        await(() -> videos.findViewById(R.id.tv_title) != null && "已清理 7.8KB".contentEquals(((TextView) videos.findViewById(R.id.tv_title)).getText()));
        assertTrue(kept.exists());
        assertFalse(b.exists());
        assertFalse(c.exists());
        View header = videos.findViewById(R.id.tool_bar);
        assertEquals(View.VISIBLE, header.getVisibility());
        assertEquals("短视频清理", ((TextView) header.findViewById(R.id.title_ftv)).getText().toString());
        // performClick returns true only when a click listener handled it, so this also checks the
        // back icon is wired.
        assertTrue(header.findViewById(R.id.iv_left).performClick());
        assertTrue(videos.isFinishing());
    }
}
