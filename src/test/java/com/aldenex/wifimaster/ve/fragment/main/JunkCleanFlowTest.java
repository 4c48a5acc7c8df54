/*
 * Drives the one-key junk clean end to end under Robolectric. Files written to the test's external
 * storage, a faked package list and the MediaIndex provider feed the scans. The home cleaner card,
 * opened through a shortcut intent, shows the total, and the detail list shows each group.
 * Cleaning with one row unchecked deletes the rest and opens the result page. Activities started
 * through start() are recorded, and tearDown hands them to closeRuleDatabase once the AsyncTask
 * pool is idle.
 */
package com.aldenex.wifimaster.ve.fragment.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.db.AppRubbishDataBase;
import com.aldenex.wifimaster.splash.SplashSourceHelper;
import com.aldenex.wifimaster.ve.ay.CommonCleanResultActivity;
import com.aldenex.wifimaster.ve.ay.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

/** One-key junk clean on the home cleaner card, reached from the resident notification's shortcut. */
@RunWith(RobolectricTestRunner.class)
public class JunkCleanFlowTest {

    /** The media index of the test's external storage, as MediaStore would answer ApkScanner. */
    public static class MediaIndex extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Answers every query, whatever its uri, projection or selection, with one row per regular
         * file under external storage: _id is the row index (getCount before the add), _data the
         * path, _size the length in bytes.
         */
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[]{"_id", "_data", "_size"});
            try (Stream<Path> files = Files.walk(Environment.getExternalStorageDirectory().toPath())) {
                files.filter(Files::isRegularFile).forEach(f -> c.addRow(new Object[]{c.getCount(), f.toString(), f.toFile().length()}));
            } catch (IOException e) {
                // query cannot declare IOException, so a failed walk is rethrown unchecked.
                throw new UncheckedIOException(e);
            }
            return c;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * Activities this test started, in start order; tearDown pauses, stops and destroys each one.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @After
    public void tearDown() throws InterruptedException {
        closeRuleDatabase(controllers);
    }

    /**
     * Waits for the scans on the AsyncTask pool to end before the rule database is closed: a
     * close while a scan is opening it deadlocks.
     */
    public static void closeRuleDatabase(List<ActivityController<?>> controllers) throws InterruptedException {
        // On Android the AsyncTask pool is a ThreadPoolExecutor, so the cast exposes its active
        // count and queue; both must be empty before anything is closed.
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        await(() -> pool.getActiveCount() == 0 && pool.getQueue().isEmpty());
        // Activities are torn down before the database is closed, so none of them still uses it.
        for (ActivityController<?> c : controllers) c.pause().stop().destroy();
        AppRubbishDataBase db = ReflectionHelpers.getStaticField(AppRubbishDataBase.class, "instance");
        if (db != null) db.close();
        // Clearing the static field means no later test in the same JVM reaches this closed
        // instance through it.
        ReflectionHelpers.setStaticField(AppRubbishDataBase.class, "instance", null);
    }

    /**
     * Writes size zero bytes to path under external storage, creating missing parent folders; an
     * existing file is truncated and rewritten.
     */
    static File file(String path, int size) throws IOException {
        File f = new File(Environment.getExternalStorageDirectory(), path);
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[size]);
        }
        return f;
    }

    static PackageInfo pkg(String name, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = name;
        // A label set as nonLocalizedLabel is what label lookups return, so rows built from this
        // package show it as their name.
        info.applicationInfo.nonLocalizedLabel = label;
        return info;
    }

    /** Runs the main looper (100 ms steps) while the scan and clean threads work, up to 60 s. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // The deadline uses wall-clock time because the scan and clean threads run for real. Each
        // round advances the looper's fake clock 100 ms and sleeps 20 ms so the workers progress.
        // The final assertion fails the test if the condition never held.
        long end = System.currentTimeMillis() + 60_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /** The first activity of the given type that the host starts (others, like the wallpaper chooser, are skipped). */
    static Intent awaitStart(android.app.Activity host, Class<?> type) throws InterruptedException {
        Intent[] found = new Intent[1];
        await(() -> {
            // Drains the recorded start queue on each round until a match appears; intents taken
            // before it, or without a component, are dropped.
            for (Intent i; found[0] == null && (i = shadowOf(host).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * Depth-first: adds the text of every TextView under v to out, in view order.
     */
    static List<String> texts(View v, List<String> out) {
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    <T extends android.app.Activity> T start(Class<T> type, Intent intent) {
        // setup() runs the activity through create, start and resume before it is returned.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        controllers.add(c);
        return c.get();
    }

    @Test
    public void scanFindsJunkAndCleanDeletesTheCheckedItems() throws Exception {
        // Leftovers of an uninstalled app named by a bundled residue rule, the cache of an
        // installed app, and an APK in the download folder.
        File residue = file("kugou/cache/song.tmp", 3000);
        File cache = file("Android/data/com.example.game/cache/img.bin", 5000);
        File apk = file("Download/setup.apk", 7000);
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // The installed package makes its Android/data cache count as app cache, and the archive
        // info gives the APK its Setup label.
        pm.installPackage(pkg("com.example.game", "Game"));
        pm.setPackageArchiveInfo(apk.getPath(), pkg("com.example.setup", "Setup"));
        // Registered under the media authority, so the scanner's MediaStore queries reach
        // MediaIndex.
        Robolectric.setupContentProvider(MediaIndex.class, "media");

        // The resident notification's 垃圾清理 shortcut starts the app with splash-from 1.
        Intent shortcut = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        SplashSourceHelper.putSplashFrom(shortcut, 1);
        MainActivity main = start(MainActivity.class, shortcut);
        shadowOf(Looper.getMainLooper()).idle();
        MainFragment home = (MainFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_fragment_detail);
        MainCleanerFragment card = cleanerCard(home);
        TextView size = card.getView().findViewById(R.id.tv_rubbish_size);
        TextView oneKey = card.getView().findViewById(R.id.tv_one_key_clean);
        // The button shows its ready label only after the scan ends, so the total is final here.
        await(() -> "一键清理".equals(oneKey.getText().toString()));
        // 3000 + 5000 + 7000 = 15000 bytes; 15000 / 1024 ≈ 14.65, shown with one decimal as
        // 14.6KB.
        assertEquals("14.6KB", size.getText().toString());

        card.getView().findViewById(R.id.tv_rubbish_detail).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AppRubbishDetailFragment detail = (AppRubbishDetailFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_fragment_detail);
        RecyclerView rows = detail.getView().findViewById(R.id.rcv);
        List<String> shown = texts(rows, new ArrayList<>());
        // Each row uses the same unit: 3000 / 1024 ≈ 2.93 gives 2.9KB, 5000 gives 4.88, shown as
        // 4.9KB, and 7000 gives 6.84, shown as 6.8KB.
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList(
                "卸载残留", "酷狗音乐", "2.9KB", "应用缓存", "Game", "4.9KB", "安装包文件", "Setup", "6.8KB")));

        // Keep the game's cache: uncheck its row, then clean the rest.
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView name = rows.getChildAt(i).findViewById(R.id.tv_app_name);
            // Only rows that have an app name are matched; clicking the game row unchecks it.
            if (name != null && "Game".contentEquals(name.getText())) rows.getChildAt(i).performClick();
        }
        detail.getView().findViewById(R.id.tv_clean).performClick();
        // Deletion runs off the main thread, so the files are checked only after the result page
        // has been started.
        Intent result = awaitStart(main, CommonCleanResultActivity.class);

        // The residue rule removes its whole top folder, not only the one file.
        assertFalse(residue.getParentFile().getParentFile().exists());
        assertFalse(apk.exists());
        assertTrue(cache.exists());
        CommonCleanResultActivity page = start(CommonCleanResultActivity.class, result);
        shadowOf(Looper.getMainLooper()).idle();
        TextView title = page.findViewById(R.id.tv_title);
        assertNotNull(title);
        // Only the residue and the APK went: 3000 + 7000 = 10000 bytes, and 10000 / 1024 ≈ 9.77
        // gives 9.8KB.
        assertEquals("已清理 9.8KB", title.getText().toString());

        // Back from the result to the home page: the card rescans and shows what is left.
        page.finish();
        main.onBackPressed(); // the clean page
        shadowOf(Looper.getMainLooper()).idle();
        // The list page comes back with its rows: the kept game cache is still listed.
        assertTrue(texts(detail.getView().findViewById(R.id.rcv), new ArrayList<>()).contains("Game"));
        // performClick returns true only when a click listener ran, so this proves the arrow is
        // wired.
        assertTrue(detail.getView().findViewById(R.id.iv_left).performClick()); // the list's back arrow
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(home.getView());
        // The card's rescan starts 500 ms after its view is made and hides the button until it ends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // The card is looked up again, since the home page may have rebuilt its view.
        View card2 = cleanerCard(home).getView();
        await(() -> card2.findViewById(R.id.tv_one_key_clean).getVisibility() == View.VISIBLE);
        // Only the kept 5000-byte cache remains: 5000 / 1024 ≈ 4.88 gives 4.9KB.
        assertEquals("4.9KB", ((TextView) card2.findViewById(R.id.tv_rubbish_size)).getText().toString());
    }

    @Test
    public void shortcutShowsTheHomeCleanerPageInTheOpenApp() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        controllers.add(c);
        // A plain launch leaves the detail container empty.
        assertNull(c.get().getSupportFragmentManager().findFragmentById(R.id.fl_fragment_detail));
        Intent shortcut = new Intent(c.get(), MainActivity.class);
        SplashSourceHelper.putSplashFrom(shortcut, 1);
        // newIntent delivers the shortcut to the running activity instead of starting a new one.
        c.newIntent(shortcut);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(cleanerCard((MainFragment) c.get().getSupportFragmentManager().findFragmentById(R.id.fl_fragment_detail)).getView());
        // The cleaner page is pushed as exactly one back stack entry, so Back returns to the
        // previous screen.
        assertEquals(1, c.get().getSupportFragmentManager().getBackStackEntryCount());
    }

    /**
     * The cleaner card is a child fragment of the home page, in its fragment_cleaner container.
     */
    static MainCleanerFragment cleanerCard(MainFragment home) {
        return (MainCleanerFragment) home.getChildFragmentManager().findFragmentById(R.id.fragment_cleaner);
    }
}
