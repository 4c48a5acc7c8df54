/*
 * Tests ChatCleanActivity type 1 (WxCleanManager) and type 2 (QqCacheScanner). Each test writes
 * zero-filled files of chosen sizes under Robolectric's external storage, rebuilds both scanner
 * singletons over them, and opens the screen from the intent startSelf sends. Rx io and main
 * schedulers are swapped for trampoline, so scanning and cleaning finish during the idles. Results
 * are read from list rows: row 0 is the header with junk, cache, total and one-key clean, and
 * category rows start at index 2. Sizes show as bytes below 1024, else as KB with one decimal.
 */
package com.aldenex.wifimaster.ve.ay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.clean.adapter.ChatCleanAdapter;
import com.aldenex.wifimaster.filescan.QqCacheScanner;
import com.aldenex.wifimaster.filescan.WxCleanManager;
import com.aldenex.wifimaster.ve.fragment.chat.ChatCleanDetailGroupFragment;
import com.aldenex.wifimaster.ve.fragment.chat.ChatCleanDetailItemFragment;
import com.lib.common.utils.ThrottleGate;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;

/** WeChat/QQ clean: scan and list, one-key clean, category delete. */
@RunWith(RobolectricTestRunner.class)
public class ChatCleanFlowTest {
    /**
     * A 32-character hex name used as the account directory, which the cache and media paths below
     * sit under.
     */
    private static final String HASH = "0123456789abcdef0123456789abcdef";
    private File root;
    /**
     * Kept so turnedScreenKeepsOneOneKeyHeader can recreate the screen opened by open.
     */
    private ActivityController<ChatCleanActivity> screen;

    @Before
    public void setUp() throws Exception {
        // The scanners run on Rx io/main schedulers; run them in place so the test is deterministic.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        // Both plugin hooks are global statics, so tearDown resets them or later tests would run
        // on trampoline too.
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        // Robolectric's external storage directory, a fresh location per test, under which file
        // lays out every path.
        root = Environment.getExternalStorageDirectory();
        // Clearing the gate singleton keeps the previous test's last tap from blocking this test's
        // first.
        setStatic(ThrottleGate.class, "instance", null);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void weChatScanListsEachTypeWithItsSize() throws Exception {
        // Trace: all files total 29,500 B, and 29,500 / 1024 = 28.8 KB. Junk 1000 B is under 1024,
        // so it shows in bytes. Cache 2000 B is 2.0 KB, and junk plus cache is 3000 B, or 2.9 KB.
        file("tencent/MicroMsg/xlog/a.xlog", 1000);                  // junk rule from database/wechat.db
        file("tencent/MicroMsg/" + HASH + "/sns/s1", 2000);           // cache rule with the account dir
        file("tencent/MicroMsg/" + HASH + "/image2/ab/c1.jpg", 3000);
        file("tencent/MicroMsg/WeiXin/w.jpg", 1000);                  // a saved image
        file("tencent/MicroMsg/" + HASH + "/video/v1.mp4", 4500);
        file("tencent/MicroMsg/" + HASH + "/voice2/x/y.amr", 5000);
        file("tencent/MicroMsg/" + HASH + "/emoji/e1", 6000);
        file("tencent/MicroMsg/Download/doc.pdf", 7000);
        Activity a = open(1);

        assertEquals("28.8KB", text(a.getWindow().getDecorView(), R.id.tv_scan_result));
        RecyclerView list = a.findViewById(R.id.rcv_cleaner);
        // Row 0 is the header; row 1 is not checked, and the loop below starts at 2.
        assertEquals("1000B", text(row(list, 0), R.id.tv_junk_size));
        assertEquals("2.0KB", text(row(list, 0), R.id.tv_cache_size));
        assertEquals("2.9KB", text(row(list, 0), R.id.tv_total_size));
        StringBuilder rows = new StringBuilder();
        for (int i = 2; i < list.getAdapter().getItemCount(); i++) {
            rows.append(text(row(list, i), R.id.tv_name)).append('=').append(text(row(list, i), R.id.tv_size)).append(';');
        }
        // Images add image2 and the saved WeiXin image: 3000 + 1000 = 4000 B, or 3.9 KB. The
        // others are single files: 7000 B is 6.8 KB, 4500 B 4.4 KB, 5000 B 4.9 KB and 6000 B 5.9
        // KB.
        assertEquals("文件=6.8KB;图片=3.9KB;视频=4.4KB;语音=4.9KB;表情包=5.9KB;", rows.toString());
    }

    @Test
    public void weChatOneKeyCleanDeletesJunkAndCacheAndShowsTheirSize() throws Exception {
        // One-key covers junk, log and cache: 1500 + 500 + 2048 = 4048 B, shown as 4.0 KB. The
        // 3000 B image is not part of it.
        File junk = file("tencent/MicroMsg/crash/c.log", 1500);
        File log = file("tencent/MicroMsg/x.log", 500);
        File cache = file("tencent/MicroMsg/" + HASH + "/avatar/a1", 2048);
        File image = file("tencent/MicroMsg/" + HASH + "/image2/p.jpg", 3000);
        ChatCleanActivity a = (ChatCleanActivity) open(1);
        RecyclerView list = a.findViewById(R.id.rcv_cleaner);
        assertEquals("一键清理 4.0KB", text(row(list, 0), R.id.tv_one_key_clean));

        row(list, 0).findViewById(R.id.tv_one_key_clean).performClick();
        // Five seconds of looper time lets the clean run through its delayed steps to the result
        // page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        assertFalse(junk.exists() || log.exists() || cache.exists());
        assertTrue(image.exists());
        Intent result = shadowOf(a).getNextStartedActivity();
        assertEquals(CommonCleanResultActivity.class.getName(), result.getComponent().getClassName());
        // The result carries the exact bytes deleted, 4048, and from_func 9; the category delete
        // below sends 10.
        assertEquals(4048L, result.getLongExtra("intent_key_clean_size", 0));
        assertEquals(9, result.getIntExtra("intent_key_from_func", 0));
        // The one-key clean page has taken itself away; the header shows what is left.
        assertNull(a.getSupportFragmentManager().findFragmentById(R.id.fragment_clean));
        // Only the 3000 B image remains: 3000 / 1024 = 2.9 KB.
        assertEquals("2.9KB", text(a.getWindow().getDecorView(), R.id.tv_scan_result));
    }

    @Test
    public void qqImageDeleteRemovesTheCheckedImageAndShowsItsSize() throws Exception {
        File old = file("tencent/MobileQQ/chatpic/chatimg/0a/old.jpg", 1200);
        // An older timestamp puts this image under an earlier date header than new.jpg, which the
        // tile index below relies on.
        old.setLastModified(1_500_000_000_000L);
        File recent = file("tencent/MobileQQ/chatpic/chatimg/0b/new.jpg", 2300);
        File saved = file("Tencent/QQ_Images/s.jpg", 800);
        ChatCleanActivity a = (ChatCleanActivity) open(2);
        RecyclerView list = a.findViewById(R.id.rcv_cleaner);
        assertEquals("图片", text(row(list, 3), R.id.tv_name));
        // 1200 + 2300 + 800 = 4300 B, or 4.2 KB, so the images row counts the saved file too.
        assertEquals("4.2KB", text(row(list, 3), R.id.tv_size));

        row(list, 3).performClick();
        idle();
        View detail = a.findViewById(R.id.fragment_detail);
        // Check-all on the chat tab selects the two chat images, 1200 + 2300 = 3500 B, shown as
        // 3.4 KB; the saved file is not on this tab.
        detail.findViewById(R.id.lay_check_all).performClick();      // chat tab, newest first
        idle();
        assertEquals("已选 2 项", text(detail, R.id.tv_selected_count));
        assertEquals("删除 3.4KB", text(detail, R.id.tv_delete));
        // A second click clears the selection, so only the tile checked next is deleted.
        detail.findViewById(R.id.lay_check_all).performClick();
        idle();
        RecyclerView grid = detail.findViewById(R.id.rcv_detail);
        // Child 0 is the newest date header, so child 1 is new.jpg: 2300 B, or 2.2 KB.
        View tile = grid.getChildAt(1);                              // under the newest date header
        assertEquals("2.2KB", text(tile, R.id.tv_size));
        // Only the check icon toggles selection; a click on the tile body opens the preview
        // instead, as the next steps show.
        tile.findViewById(R.id.iv_check).performClick();
        idle();
        assertEquals("已选 1 项", text(detail, R.id.tv_selected_count));
        tile.performClick();
        Intent preview = shadowOf(a).getNextStartedActivity();
        assertEquals(PhotoViewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(recent.getAbsolutePath(), preview.getStringExtra("FILE_PATH"));

        detail.findViewById(R.id.tv_delete).performClick();
        idle();
        Thread.sleep(600);                                           // the delete gate lets one tap per 500 ms
        // The delete asks for confirmation in a dialog; tv_yes confirms it.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();
        idle();

        assertFalse(recent.exists());
        assertTrue(old.exists() && saved.exists());
        Intent result = shadowOf(a).getNextStartedActivity();
        // The result reports only the deleted file's 2300 B.
        assertEquals(2300L, result.getLongExtra("intent_key_clean_size", 0));
        assertEquals(10, result.getIntExtra("intent_key_from_func", 0));
        assertNull(a.getSupportFragmentManager().findFragmentById(R.id.fragment_detail));
        assertTrue(a.getSupportFragmentManager().getFragments().stream().noneMatch(f ->
                f instanceof ChatCleanDetailItemFragment || f instanceof ChatCleanDetailGroupFragment)); // its pages went with it
        // The images row is rescanned after the delete: 1200 + 800 = 2000 B, or 2.0 KB.
        assertEquals("2.0KB", text(row(list, 3), R.id.tv_size));
    }

    @Test
    public void qqScanCountsACacheFileOnce() throws Exception {
        // 2048 B is exactly 2.0 KB; counting the file twice would show 4.0 KB.
        file("Tencent/TMAssistantSDK/Download/com.tencent.mobileqq/d.tmp", 2048);
        Activity a = open(2);
        RecyclerView list = a.findViewById(R.id.rcv_cleaner);
        assertEquals("2.0KB", text(row(list, 0), R.id.tv_cache_size));
    }

    @Test
    public void turnedScreenKeepsOneOneKeyHeader() throws Exception {
        file("tencent/MicroMsg/xlog/a.xlog", 1000);
        file("tencent/MicroMsg/" + HASH + "/video/v1.mp4", 4500);
        open(1);
        // recreate destroys and rebuilds the activity, as a screen turn does; the restored screen
        // must not add a second one-key header.
        Activity a = screen.recreate().get();
        idle();
        RecyclerView.Adapter<?> list = ((RecyclerView) a.findViewById(R.id.rcv_cleaner)).getAdapter();
        int headers = 0;
        for (int i = 0; i < list.getItemCount(); i++) {
            // Counts the adapter's one-key rows; exactly one is expected after recreation.
            if (list.getItemViewType(i) == ChatCleanAdapter.TYPE_ONE_KEY) headers++;
        }
        assertEquals(1, headers);
    }

    /** Opens the screen as ChatCleanActivity.startSelf does, over the files laid out so far. */
    private Activity open(int type) throws Exception {
        // The scanners are process-wide singletons that fix their paths when built: build them
        // again over this test's external storage.
        setStatic(WxCleanManager.class, "weChatDir", null);
        // The singletons live in nested holder classes; weChatDir is nulled first, so the new
        // WxCleanManager resolves its directory again under this test's storage.
        Class<?> holder = Class.forName(WxCleanManager.class.getName() + "$SingletonHolder");
        setStatic(holder, "INSTANCE", new WxCleanManager());
        Class<?> qq = Class.forName(QqCacheScanner.class.getName() + "$InstanceHolder");
        setStatic(qq, "instance", new QqCacheScanner());
        // A plain host activity lets startSelf run unchanged; its recorded intent is replayed into
        // ChatCleanActivity with the same extras.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ChatCleanActivity.startSelf(host, type);
        Intent intent = shadowOf(host).getNextStartedActivity();
        screen = Robolectric.buildActivity(ChatCleanActivity.class, intent).setup();
        // Lets the scan, which runs on trampoline, and the list's first layout finish before the
        // screen is returned.
        idle();
        return screen.get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * RecyclerView only has holders for laid-out rows, so the list scrolls and idles before the
     * lookup; a row that is still not laid out gives null here.
     */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Writes exactly size zero bytes, creating parent directories first, and returns the file so
     * tests can check whether it still exists.
     */
    private File file(String path, int size) throws Exception {
        File f = new File(root, path);
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[size]);
        }
        return f;
    }

    /**
     * Sets a static field by reflection, private ones included; the null target marks it as
     * static.
     */
    private static void setStatic(Class<?> c, String name, Object value) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }
}
