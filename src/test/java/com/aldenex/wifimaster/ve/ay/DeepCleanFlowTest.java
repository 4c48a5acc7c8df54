/*
 * Drives DeepCleanActivity end to end under Robolectric against a real file tree written into
 * external storage, while MediaIndex answers the screen's media queries by walking that same tree.
 * setUp makes RxJava's io scheduler run work on the calling thread, clears the ThrottleGate
 * singleton, grants storage permission and writes a fixed set of files with chosen sizes and ages.
 * Each test opens the screen, opens one category or media tile, and checks what the picker lists.
 * Most tests then delete a selection through deleteSelection, which confirms the dialog and reads
 * the size handed to CommonCleanResultActivity. tearDown resets the RxJava hooks and closes the
 * rule database that residueRule fills.
 */
package com.aldenex.wifimaster.ve.ay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.clean.rubbish.RubbishEntity;
import com.aldenex.wifimaster.db.RubbishItemHelper;
import com.aldenex.wifimaster.ve.fragment.deepclean.LargeFileDetailGroupFragment;
import com.aldenex.wifimaster.ve.fragment.main.JunkCleanFlowTest;
import com.lib.common.utils.ThrottleGate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.RandomAccessFile;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/** Deep clean on files laid out under external storage: categories, each picker, deletion. */
@RunWith(RobolectricTestRunner.class)
public class DeepCleanFlowTest {
    /**
     * MB is 1,048,576 bytes and DAY is one day in milliseconds. NOW is a fixed reference time that
     * file ages are counted back from, so a file of age 2 gets lastModified NOW - 2 * DAY.
     */
    private static final long MB = 1024 * 1024, DAY = 86_400_000L, NOW = 1_700_000_000_000L;

    /** The device's media index: every file under external storage, filtered by "_size>= ?". */
    public static class MediaIndex extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * The uri, projection, selection text and sort order are ignored; only args[0] is used,
         * parsed as a minimum size, and null args means no minimum. Each _id is the row count
         * before the row is added, so ids run 0, 1, 2 in walk order. For example, args
         * {"10485760"} (10 MB) lets through only a.iso, b.bin and c.dat (12, 20 and 15 MB).
         */
        @Override public Cursor query(Uri uri, String[] p, String sel, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(new String[]{"_id", "_data", "_size"});
            List<File> files = new ArrayList<>();
            walk(Environment.getExternalStorageDirectory(), files);
            long min = args == null ? 0 : Long.parseLong(args[0]);
            for (File f : files) if (f.length() >= min) c.addRow(new Object[]{c.getCount(), f.getPath(), f.length()});
            return c;
        }
        /**
         * Depth first, in whatever order listFiles returns. Directories themselves are never
         * added, so an empty directory contributes no rows.
         */
        private static void walk(File f, List<File> out) {
            if (f.isDirectory()) for (File c : f.listFiles()) walk(c, out); else out.add(f);
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private File root;
    private DeepCleanActivity activity;

    @Before
    public void setUp() throws Exception {
        // With trampoline, work subscribed on Schedulers.io() runs at once on the subscribing
        // thread, so the scans finish inside the idle calls.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        // Dropping the singleton means no last-click time from an earlier test can swallow this
        // test's first click.
        ReflectionHelpers.setStaticField(ThrottleGate.class, "instance", null);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Queries to the authority "media" now reach MediaIndex.
        Robolectric.setupContentProvider(MediaIndex.class, "media");
        root = Environment.getExternalStorageDirectory();
        // The three megabyte files are what the large file category lists. Their ages of 1, 2 and
        // 3 days and sizes of 12, 20 and 15 MB give each sort tab a distinct order.
        file("Download/a.iso", 12 * MB, 1);
        file("Download/b.bin", 20 * MB, 2);
        file("Movies/c.dat", 15 * MB, 3);
        // Same name in two folders: the Pictures copy (3000 bytes, 1 day old) is the newer one and
        // the DCIM copy (2000 bytes, 2 days old) the older.
        file("Pictures/twin.cfg", 3000, 1);
        file("DCIM/twin.cfg", 2000, 2);
        // This archive names the app's own package, which counts as installed. old.apk names a
        // package that is not installed.
        apk("Download/mine.apk", app.getPackageName());
        apk("Download/old.apk", "com.example.gone");
        // The leftover directory is reported only when residueRule has stored a rule naming
        // com.example.left.
        file("Android/data/com.example.left/cache/x.log", 4000, 1);
        // Small files for the media tiles: two audio files, and one file each for video, document
        // and picture.
        file("Music/song.mp3", 500, 1);
        file("Music/voice.wav", 700, 2);
        file("Movies/clip.mp4", 900, 1);
        file("Documents/report.pdf", 300, 1);
        file("Pictures/photo.png", 600, 1);
    }

    /** A junk rule naming the leftover directory of an app that is no longer installed. */
    private void residueRule() {
        RubbishEntity residue = new RubbishEntity();
        residue.groupTag = "TYPE_RESIDUE";
        residue.packageName = "com.example.left";
        residue.appName = "Left";
        residue.filePath = "/Android/data/com.example.left";
        // The rule goes into the rule database, which tearDown closes so the next test starts
        // without it.
        RubbishItemHelper.insertAll(new ArrayList<>(Collections.singletonList(residue)));
    }

    @After
    public void tearDown() throws InterruptedException {
        // Puts back RxJava's default schedulers, which setUp replaced.
        RxJavaPlugins.reset();
        JunkCleanFlowTest.closeRuleDatabase(Collections.emptyList());
    }

    /**
     * setLength gives a file of exactly size bytes without writing any content.
     */
    private File file(String path, long size, int ageDays) throws Exception {
        File f = new File(root, path);
        f.getParentFile().mkdirs();
        try (RandomAccessFile r = new RandomAccessFile(f, "rw")) {
            r.setLength(size);
        }
        // Set after the file is written, so the write cannot overwrite the backdated time.
        f.setLastModified(NOW - ageDays * DAY);
        return f;
    }

    /**
     * Writes a 1000-byte file and makes the shadow package manager return this PackageInfo when
     * that path is parsed as an archive. The label is the package name, which is why the apk
     * picker shows package names.
     */
    private void apk(String path, String pkg) throws Exception {
        File f = file(path, 1000, 1);
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = pkg;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setPackageArchiveInfo(f.getPath(), info);
    }

    /**
     * Advances the main looper's clock by ms and runs every task that falls due.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private void open() {
        activity = Robolectric.buildActivity(DeepCleanActivity.class).setup().get();
        // Lets the screen's posted and delayed start-up work run.
        idle(600);
    }

    /**
     * Null whenever no picker page is open, which is how closing a page is checked.
     */
    private Fragment detail() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fl_deep_clean_detail);
    }

    /** Texts of the views with this id in the list's rows, top to bottom. */
    private static List<String> texts(View parent, int listId, int id) {
        // A 1000 by 20000 pixel layout makes the list bind a child for every row of these short
        // lists.
        RecyclerView list = parent.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 20000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(id);
            // Rows without this view, or where it is empty, are skipped, so group headers drop out
            // of name lists.
            if (t != null && t.getText().length() > 0) out.add(t.getText().toString());
        }
        return out;
    }

    private static boolean click(View v) {
        // Returns whether a click listener took the click, then idles 600 ms.
        boolean handled = v.performClick();
        idle(600);
        return handled;
    }

    /** Clicks the row of the list whose text view (textId) shows text, on the view clickId. */
    private static void clickRow(View parent, int listId, int textId, String text, int clickId) {
        RecyclerView list = parent.findViewById(listId);
        // Lays the list out first, so that its children exist.
        texts(parent, listId, textId);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(textId);
            if (t != null && t.getText().toString().contains(text)) {
                View row = list.getChildAt(i);
                // A clickId of 0 clicks the whole row. The match uses contains, so "大文件" finds the
                // row "大文件 3 个".
                click(clickId == 0 ? row : row.findViewById(clickId));
                return;
            }
        }
        throw new AssertionError(text + " not listed");
    }

    private void openCategory(String title) {
        // Category rows sit in the main fragment's first list, and are clicked on their root view.
        clickRow(activity.findViewById(R.id.fragment_deep_clean_main), R.id.recycler_view, R.id.tv_title, title, R.id.root);
    }

    /** Delete, confirm, wait for the clean page; returns the size handed to the result page. */
    private long deleteSelection() {
        // Opens the confirmation dialog, whose yes button is clicked below.
        click(detail().requireView().findViewById(R.id.tv_delete));
        ReflectionHelpers.setField(ThrottleGate.getInstance(), "lastTimeMillis", 0L); // the gate runs on wall time
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes));
        // Gives the delete and the clean page's delayed steps ten seconds of looper time before
        // the started intent is read.
        for (int i = 0; i < 10; i++) idle(1000);
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommonCleanResultActivity.class.getName(), result.getComponent().getClassName());
        assertNull(detail()); // the clean page is closed once the result page is on its way
        // The extra is -1 when it is missing.
        return result.getLongExtra("intent_key_clean_size", -1);
    }

    private void assertGone(boolean gone, String... paths) {
        // The path is the failure message; gone true means the file must not exist.
        for (String p : paths) assertEquals(p, gone, !new File(root, p).exists());
    }

    @Test
    public void categoriesAreListedInTypeOrderWithTheGauge() {
        // The rule is stored before the screen opens, so the first scan already sees the residue.
        residueRule();
        open();
        View main = activity.findViewById(R.id.fragment_deep_clean_main);
        assertEquals(Arrays.asList("大文件 3 个", "安装包 2 个", "卸载残留 1 个", "重复文件 2 个"),
                texts(main, R.id.recycler_view, R.id.tv_title));
        // The third tile is the two audio files: 500 + 700 = 1200 bytes, which is 1.17 KB, shown
        // as "1.2KB".
        assertEquals(Arrays.asList("600B", "900B", "1.2KB", "300B", "2.0KB"),
                texts(main, R.id.recycler_view2, R.id.tv_size));
        // Only the prefix is checked, since the free space comes from the test environment.
        assertTrue(((TextView) main.findViewById(R.id.tv_mem_available)).getText().toString().startsWith("可用 "));
    }

    @Test
    public void largeFilePickerSortsEachTabAndDeletesTheChecked() {
        open();
        openCategory("大文件");
        View page = detail().requireView();
        List<List<String>> tabs = new ArrayList<>();
        // Each tab's page is the child fragment tagged "f" plus its index.
        for (int i = 0; i < 4; i++) {
            ((com.google.android.material.tabs.TabLayout) page.findViewById(R.id.tab_head)).getTabAt(i).select();
            idle(600);
            View group = detail().getChildFragmentManager().findFragmentByTag("f" + i).requireView();
            tabs.add(texts(group, R.id.rcv_detail, R.id.tv_name));
        }
        // Traced from setUp: tab 0 is newest first (a, b, c at 1, 2, 3 days), and tab 1 is oldest
        // first. Tab 2 is largest first (20, 15, 12 MB) and tab 3 smallest first.
        assertEquals(Arrays.asList(Arrays.asList("a.iso", "b.bin", "c.dat"), Arrays.asList("c.dat", "b.bin", "a.iso"),
                Arrays.asList("b.bin", "c.dat", "a.iso"), Arrays.asList("a.iso", "c.dat", "b.bin")), tabs);
        View smallest = detail().getChildFragmentManager().findFragmentByTag("f3").requireView();
        clickRow(smallest, R.id.rcv_detail, R.id.tv_name, "a.iso", R.id.iv_check_status);
        clickRow(smallest, R.id.rcv_detail, R.id.tv_name, "c.dat", R.id.iv_check_status);
        // 12 MB + 15 MB for the two checked files; b.bin stays unchecked.
        assertEquals(27 * MB, deleteSelection());
        assertGone(true, "Download/a.iso", "Movies/c.dat");
        assertGone(false, "Download/b.bin");
        assertTrue(activity.getSupportFragmentManager().getFragments().stream()
                .noneMatch(f -> f instanceof LargeFileDetailGroupFragment)); // the tab pages went with their screen
    }

    @Test
    public void duplicatePickerKeepsTheNewestCopy() {
        open();
        openCategory("重复文件");
        // 3000 / 1024 = 2.93 is shown as "2.9KB", and 2000 / 1024 = 1.95 as "2.0KB".
        assertEquals(Arrays.asList("2.9KB", "2.0KB"), texts(detail().requireView(), R.id.rcv_detail, R.id.tv_size));
        // One item is already checked when the page opens: the older DCIM copy, which is the one
        // deleted below.
        assertEquals("已选 1 项", ((TextView) detail().requireView().findViewById(R.id.tv_selected_count)).getText().toString());
        // Only the 2000-byte older copy is removed, so the newest copy survives.
        assertEquals(2000, deleteSelection());
        assertGone(true, "DCIM/twin.cfg");
        assertGone(false, "Pictures/twin.cfg");
    }

    @Test
    public void apkPickerGroupsByInstallStateAndDropsDeletedApks() {
        open();
        openCategory("安装包");
        View page = detail().requireView();
        // Installed archives are listed under their own header before the uninstalled ones.
        assertEquals(Arrays.asList("已安装", "未安装"), texts(page, R.id.rcv_detail, R.id.tv_group_title));
        assertEquals(Arrays.asList(activity.getPackageName(), "com.example.gone"), texts(page, R.id.rcv_detail, R.id.tv_name));
        // A 0 click id clicks the whole row, which checks it.
        clickRow(page, R.id.rcv_detail, R.id.tv_name, "com.example.gone", 0);
        assertEquals(1000, deleteSelection());
        assertGone(true, "Download/old.apk");
        assertGone(false, "Download/mine.apk");
        // Reopening the category shows the apk list without the deleted archive.
        openCategory("安装包");
        assertEquals(Collections.singletonList(activity.getPackageName()), texts(detail().requireView(), R.id.rcv_detail, R.id.tv_name));
    }

    @Test
    public void residuePickerDeletesTheLeftoverDirectory() {
        residueRule();
        open();
        openCategory("卸载残留");
        View page = detail().requireView();
        assertEquals(Collections.singletonList("Left"), texts(page, R.id.rcv_detail, R.id.tv_name));
        // Checks every listed residue, here the single leftover directory.
        click(page.findViewById(R.id.lay_check_all));
        // 4000 is the size of x.log, the only file inside the leftover directory.
        assertEquals(4000, deleteSelection());
        assertGone(true, "Android/data/com.example.left");
    }

    @Test
    public void mediaTilesListTheirOwnFilesAndDeleteTheChecked() {
        open();
        View main = activity.findViewById(R.id.fragment_deep_clean_main);
        // Each entry is a tile title followed by what its page should show: sizes for the picture
        // and video tiles, names for the others.
        String[][] expected = {{"图片", "600B"}, {"视频", "900B"}, {"音乐", "song.mp3", "voice.wav"}, {"文档", "report.pdf"}};
        for (String[] tile : expected) {
            clickRow(main, R.id.recycler_view2, R.id.tv_title, tile[0], 0);
            View page = detail().requireView();
            // Entries whose second item ends in "B" are sizes and read from tv_size; the rest are
            // read from tv_name.
            List<String> shown = texts(page, R.id.rcv_detail, tile.length == 2 && tile[1].endsWith("B") ? R.id.tv_size : R.id.tv_name);
            assertEquals(tile[0], Arrays.asList(tile).subList(1, tile.length), shown);
            assertTrue(click(page.findViewById(R.id.iv_left))); // the header's back arrow closes the page
            assertNull(detail());
        }
        clickRow(main, R.id.recycler_view2, R.id.tv_title, "音乐", 0);
        clickRow(detail().requireView(), R.id.rcv_detail, R.id.tv_name, "voice.wav", R.id.iv_check_status);
        assertEquals(700, deleteSelection());
        assertGone(true, "Music/voice.wav");
        assertGone(false, "Music/song.mp3", "Movies/clip.mp4");
    }

    @Test
    public void imageTileListsCameraPhotosWithUpperCaseExtensions() throws Exception {
        // An upper-case .JPG under DCIM/Camera, 800 bytes, next to the 600-byte photo.png written
        // in setUp.
        file("DCIM/Camera/IMG_0001.JPG", 800, 1);
        open();
        clickRow(activity.findViewById(R.id.fragment_deep_clean_main), R.id.recycler_view2, R.id.tv_title, "图片", 0);
        List<String> sizes = texts(detail().requireView(), R.id.rcv_detail, R.id.tv_size);
        // Sorted because only membership is asserted, not row order.
        Collections.sort(sizes);
        assertEquals(Arrays.asList("600B", "800B"), sizes);
    }

    @Test
    public void deniedStoragePermissionClosesTheScreen() {
        // The permission is denied before the screen opens, so its own request is pending.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        open();
        // The permission-request fragment added under the tag "RxPermissions" in the main
        // fragment's child manager.
        Fragment asker = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_deep_clean_main)
                .getChildFragmentManager().findFragmentByTag("RxPermissions");
        // -1 is PackageManager.PERMISSION_DENIED.
        asker.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{-1});
        idle(100);
        assertTrue(activity.isFinishing());
    }
}
