/*
 * Drives MainActivity's mine tab, and the screens it opens, under Robolectric. An SdkStandInServer
 * is started once per class on a free port and named through the "tosdk.server" property; the
 * checks on uploads, feedback and app config read its request log. AgreedApp stores privacy
 * consent and clears process-wide static state before WiFiApp starts, so each test's fresh
 * application begins like a new process. openMineTab builds MainActivity, switches to the mine tab
 * and drains the intents already started. Tests find and tap views by their visible text, check
 * the next started intent with assertStarted, build that screen with open, and use await to poll
 * conditions that depend on other threads.
 */
package com.aldenex.wifimaster.ve.ay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.WiFiApp;
import com.aldenex.wifimaster.filescan.QqCacheScanner;
import com.aldenex.wifimaster.ve.ay.exit.ExitActivity;
import com.aldenex.wifimaster.ve.fragment.MineToolsFragment;
import com.lib.common.utils.SharedPrefs;
import com.lib.common.utils.ThrottleGate;
import com.to.base.network2.HttpClient;
import com.to.base.network2.server.SdkStandInServer;
import com.to.tosdk.SdkInitializer;
import com.to.tosdk.statement.StatementHelper;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import app.sdk.core.AppConfigManager;

/** The mine tab and what it leads to: tools, app manager, settings, about, feedback, photo, exit. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MineTabFlowTest.AgreedApp.class)
public class MineTabFlowTest {
    /**
     * Shared by every test of the class, and started and stopped by the class hooks.
     */
    private static SdkStandInServer server;
    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity main;
    private ActivityController<MainActivity> mainScreen;

    /** A process started after the user agreed to the privacy statement. */
    public static class AgreedApp extends WiFiApp {
        @Override
        public void onCreate() {
            // Written with commit before super.onCreate, so the consent is already stored when the
            // application's own start-up runs.
            getSharedPreferences("sp_name_tosdk", MODE_PRIVATE).edit()
                    .putBoolean("sp_key_is_app_statement_agreed", true).commit();
            // Process-wide state left by earlier tests' applications; a new process has none.
            ReflectionHelpers.setStaticField(SdkInitializer.class, "started", false);
            // Clearing the cached SharedPrefs instances keeps earlier applications' preference
            // objects from being reused.
            ReflectionHelpers.<Map<?, ?>>getStaticField(SharedPrefs.class, "instances").clear();
            ReflectionHelpers.setStaticField(ThrottleGate.class, "instance", null);
            ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
            AppConfigManager.appConfig = null;
            HttpClient.traceId = null;
            super.onCreate();
        }
    }

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system pick a free port; the resulting base URL is handed over through
        // the system property.
        server = SdkStandInServer.start(0);
        System.setProperty("tosdk.server", server.getBaseUrl());
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty("tosdk.server");
        server.stop();
    }

    @Before
    public void openMineTab() {
        // Butter Knife's debouncing listener clears this static flag on each click and sets it
        // again from a posted task. A test that ended before that task ran would otherwise leave
        // every bound click ignored.
        ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        mainScreen = Robolectric.buildActivity(MainActivity.class).setup();
        main = mainScreen.get();
        // Switches MainActivity to the mine tab, whose MineToolsFragment view mineTab looks up.
        main.findViewById(R.id.ll_mine).performClick();
        idle(1);
        while (next() != null) ; // what the main screen started itself (the wallpaper offer)
    }

    @Test
    public void toolTilesOpenTheirScreens() {
        View mine = mineTab();
        tap(mine, "应用管理");
        assertStarted(AppsDeleteActivity.class);
        tap(mine, "通知栏清理");
        assertStarted(NotificationManageActivity.class);
        tap(mine, "摄像头检测");
        // The camera tile's screen is asked to start detecting straight away.
        assertTrue(next().getBooleanExtra("intent_key_need_detect", false));
        tap(mine, "微信专清");
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", next().getAction()); // storage first
        allow(main);
        // Once storage is allowed, the WeChat tile opens ChatCleanActivity with CLEAN_TYPE 1.
        assertEquals(1, assertStarted(ChatCleanActivity.class).getIntExtra("CLEAN_TYPE", 0));
        tap(mine, "QQ专清");
        // The permission is already granted by now, so the QQ tile starts ChatCleanActivity at
        // once with CLEAN_TYPE 2.
        assertEquals(2, next().getIntExtra("CLEAN_TYPE", 0));
        tap(mine, "短视频清理");
        assertStarted(ShortVideoCleanActivity.class);
        mine.findViewById(R.id.iv_permissions).performClick();
        assertStarted(PermissionActivity.class);
    }

    @Test
    public void appManagerAsksToUninstallTheSelectedApp() throws Exception {
        // Game gets a data folder of 3 * 512 * 1024 = 1,572,864 bytes, which is 1.5 MB.
        install("com.example.game", "Game", 0);
        File data = new File(Environment.getExternalStorageDirectory(), "Android/data/com.example.game/files/save.dat");
        data.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(data)) {
            out.write(new byte[3 * 512 * 1024]);
        }
        install("com.example.mail", "Mail", 0);
        // Flagged FLAG_SYSTEM, so it is left out of the count: the title counts only Game and
        // Mail.
        install("com.example.rom", "Rom", ApplicationInfo.FLAG_SYSTEM);
        tap(mineTab(), "应用管理");
        AppsDeleteActivity apps = open(AppsDeleteActivity.class);
        TextView title = apps.findViewById(R.id.tv_title);
        await(() -> title.getText().length() > 0);
        assertEquals("已安装 2 个应用", title.getText().toString());
        TextView delete = apps.findViewById(R.id.tv_delete);
        tap(apps.findViewById(R.id.recycler_view), "Game");
        assertEquals("卸载 1.5MB", delete.getText().toString()); // the size of the app's data folder
        delete.performClick();
        idle(0);
        Intent uninstall = next();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals("package:com.example.game", uninstall.getDataString());
        // Nothing else is started after the uninstall request.
        assertNull(next());
    }

    @Test
    public void settingsSwitchesTheNotificationOpensPrivacyAndLogsOut() {
        SettingsActivity2 settings = settings();
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        tap(settings.findViewById(R.id.rv_push), "常驻通知栏");
        // 13691 is the id of the persistent notification; the first tap turns the switch off and
        // removes it.
        assertNull(shadowOf(nm).getNotification(13691));
        // The off state is stored under this key in the "cleaner_cache" preferences.
        assertFalse(SharedPrefs.getInstance("cleaner_cache").getBooleanOrDefault("sp_key_settings_notification_switch", true));
        tap(settings.findViewById(R.id.rv_push), "常驻通知栏");
        // The second tap turns the switch back on and posts the notification again.
        assertNotNull(shadowOf(nm).getNotification(13691));

        tap(settings.findViewById(R.id.rv_more), "隐私管理");
        PrivacyMangerActivity privacy = open(PrivacyMangerActivity.class);
        tap(privacy.findViewById(R.id.recycler_view), "位置权限");
        Intent details = next();
        // The location row opens the system details page for this app.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals("package:" + app.getPackageName(), details.getDataString());

        tap(settings.findViewById(R.id.rv_more), "注销账号");
        // Logging out passes through two dialogs, answered in turn.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "注销");
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认");
        assertEquals("注销成功", ShadowToast.getTextOfLatestToast());
        idle(3);
        // After three seconds of looper time, both the settings screen and the main screen are
        // finishing.
        assertTrue(settings.isFinishing() && main.isFinishing());
    }

    @Test
    public void aboutOpensTheUserAgreementPage() throws Exception {
        tap(settings().findViewById(R.id.rv_more), "关于我们");
        AboutActivity about = open(AboutActivity.class);
        // The version text is built from the app's version name.
        assertEquals("版本号 1.0", ((TextView) about.findViewById(R.id.tv_version_name)).getText().toString());
        await(() -> StatementHelper.getUserAgreementUrl() != null); // the app config from the server
        tap(about.findViewById(R.id.recycler_view), "用户协议");
        WebViewActivity page = open(WebViewActivity.class);
        WebView web = page.findViewById(R.id.web_view);
        // The page loads the agreement address taken from the server's app config.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(server.getBaseUrl() + "agreement?appId="));
        assertTrue(page.findViewById(R.id.iv_left).performClick());
        assertTrue(page.isFinishing());
    }

    @Test
    public void feedbackReachesTheServerWithItsScreenshots() throws Exception {
        tap(settings().findViewById(R.id.rv_more), "意见反馈");
        FeedbackActivity feedback = open(FeedbackActivity.class);
        tap(feedback.findViewById(R.id.btn_submit), "提交");
        // Submitting without text only shows this toast.
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        // Real time must pass between taps, so the next tap is not dropped.
        pause();

        RecyclerView shots = feedback.findViewById(R.id.recycler_view);
        int[] told = {shots.getAdapter().getItemCount()}; // the count the adapter's notifications tell
        shots.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override public void onItemRangeInserted(int start, int n) { told[0] += n; }
            @Override public void onItemRangeRemoved(int start, int n) { told[0] -= n; }
        });
        // After i - 1 shots, the add slot is child i - 1. Only the first pick asks for storage
        // permission.
        for (int i = 1; i <= 3; i++) {
            pause();
            shots.getChildAt(i - 1).findViewById(R.id.iv_add).performClick();
            if (i == 1) allow(feedback);
            ShadowActivity.IntentForResult pick = shadowOf(feedback).getNextStartedActivityForResult();
            assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
            // The pick returns a file URI, which the screen copies into its OBB directory before
            // uploading.
            shadowOf(feedback).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image("Pictures/shot" + i + ".png"))));
            File copy = new File(feedback.getObbDir(), "shot" + i + ".png");
            int n = i;
            await(() -> received("upload").count() == n && !copy.exists()); // uploaded, its copy removed
            idle(1);
        }
        TextView count = feedback.findViewById(R.id.tv_screenshot);
        // With three shots the list shows three children and no separate add slot, and the
        // observer's count agrees.
        assertEquals("3/3", count.getText().toString());
        assertEquals(3, shots.getChildCount());
        assertEquals(3, told[0]);
        pause();
        // Deletes the middle shot.
        shots.getChildAt(1).findViewById(R.id.iv_delete).performClick();
        idle(1);
        assertEquals("2/3", count.getText().toString());
        // Still three children, now two shots and the add slot. The notified count stays 3,
        // matching what is shown.
        assertEquals(3, shots.getChildCount());
        assertEquals(3, told[0]);
        assertEquals(View.VISIBLE, shots.getChildAt(2).findViewById(R.id.iv_add).getVisibility());

        ((Spinner) feedback.findViewById(R.id.spinner)).setSelection(1);
        ((TextView) feedback.findViewById(R.id.et_problem)).setText("测速结果不准");
        ((TextView) feedback.findViewById(R.id.et_contact_details)).setText("13800000000");
        // Fields are set before the pause, so the submit tap is not dropped.
        pause();
        tap(feedback.getWindow().getDecorView(), "提交");
        await(() -> received("doFeedbackInfo").count() == 1);
        idle(1);
        Map<String, String> sent = received("doFeedbackInfo").findFirst().get().params;
        // Spinner position 1 arrives as feedBackType "2".
        assertEquals("2", sent.get("feedBackType"));
        assertEquals("测速结果不准", sent.get("questionStr"));
        assertEquals("13800000000", sent.get("phoneMsg"));
        assertEquals("1", sent.get("appVersion"));
        // Two image URLs, comma separated: the shots left after one was deleted.
        assertEquals(sent.toString(), 2, sent.get("imgUrl").split(",").length);
        assertTrue(sent.get("imgUrl").startsWith(server.getBaseUrl() + "files/"));
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void feedbackDropsAScreenshotWhoseUploadFailed() throws Exception {
        tap(settings().findViewById(R.id.rv_more), "意见反馈");
        FeedbackActivity feedback = open(FeedbackActivity.class);
        HttpClient.traceId = null; // no session yet, so the server gives no upload signature
        RecyclerView shots = feedback.findViewById(R.id.recycler_view);
        boolean[] shown = {false};
        shots.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override public void onItemRangeInserted(int start, int n) { shown[0] = true; }
        });
        pause();
        shots.getChildAt(0).findViewById(R.id.iv_add).performClick();
        allow(feedback);
        ShadowActivity.IntentForResult pick = shadowOf(feedback).getNextStartedActivityForResult();
        shadowOf(feedback).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image("Pictures/lost.png"))));
        File copy = new File(feedback.getObbDir(), "lost.png");
        await(() -> shown[0] && !copy.exists()); // listed, then its upload failed and its copy went
        idle(1);
        // The failed shot is not counted.
        assertEquals("0/3", ((TextView) feedback.findViewById(R.id.tv_screenshot)).getText().toString());
        assertEquals(1, shots.getAdapter().getItemCount()); // the add slot alone
    }

    @Test
    public void chatImageOpensInThePhotoViewer() throws Exception {
        // A 40 by 30 picture placed in the QQ chat image folder.
        image("tencent/MobileQQ/chatpic/chatimg/0b/p1.jpg");
        // The QQ scanner is a process-wide singleton that fixes its paths when built.
        ReflectionHelpers.setStaticField(Class.forName(QqCacheScanner.class.getName() + "$InstanceHolder"), "instance", new QqCacheScanner());
        // The scanner instance was rebuilt just before, so it uses this test's storage paths.
        tap(mineTab(), "QQ专清");
        allow(main);
        ChatCleanActivity chat = open(ChatCleanActivity.class);
        RecyclerView list = chat.findViewById(R.id.rcv_cleaner);
        // Waits for the background scan to fill the list past position 3.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 3);
        // Brings the row at position 3 into the layout, so its text can be found and tapped.
        list.scrollToPosition(3);
        idle(1);
        tap(list, "图片");
        RecyclerView grid = chat.findViewById(R.id.fragment_detail).findViewById(R.id.rcv_detail);
        // Opens the second cell of the image grid.
        grid.getChildAt(1).performClick();
        PhotoViewActivity preview = open(PhotoViewActivity.class);
        ImageView shown = preview.findViewById(R.id.photo_view);
        assertEquals(40, shown.getDrawable().getIntrinsicWidth()); // the picture, through the FileProvider
    }

    @Test
    public void exitDialogLeadsToTheExitPage() {
        // Back on the main screen brings up the exit dialog.
        main.onBackPressed();
        idle(0);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "退出");
        assertEquals("正在退出...", ShadowToast.getTextOfLatestToast());
        assertTrue(main.isFinishing());
        // Exiting also starts ExitActivity, with a Lottie animation.
        ExitActivity exit = open(ExitActivity.class);
        assertNotNull(exit.findViewById(R.id.lottie_animation));
        exit.onBackPressed();
        assertTrue(exit.isFinishing());
    }

    @Test
    public void exitDialogStillAnswersAfterTheScreenTurns() {
        main.onBackPressed();
        idle(0);
        // Recreates the activity, as a screen rotation does. The dialog shown before recreation is
        // left behind.
        main = mainScreen.recreate().get();
        idle(0);
        // The dialog shown after recreation still finishes the new activity.
        main.onBackPressed();
        idle(0);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "退出");
        assertTrue(main.isFinishing());
    }

    /**
     * The server's recorded requests whose action matches, in the order received.
     */
    private static Stream<SdkStandInServer.Received> received(String action) {
        return server.getReceived().stream().filter(r -> r.action.equals(action));
    }

    private void install(String name, String label, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = name;
        info.applicationInfo.nonLocalizedLabel = label;
        // FLAG_SYSTEM here marks the package as a system app.
        info.applicationInfo.flags = flags;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    private static File image(String path) throws Exception {
        File f = new File(Environment.getExternalStorageDirectory(), path);
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            // Writes a real 40 by 30 PNG, so decoders get a picture of known width.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /**
     * Null if no MineToolsFragment is attached.
     */
    private View mineTab() {
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineToolsFragment) return f.getView();
        }
        return null;
    }

    /** Taps the row or button that shows the text. */
    private static void tap(View root, String text) {
        // Depth first, the first TextView whose whole text equals the given text.
        View v = find(root, text);
        assertNotNull(text, v);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        // Clicks the nearest ancestor that has a click listener, then idles one second.
        v.performClick();
        idle(1);
    }

    private static View find(View v, String text) {
        // Only exact matches count, so "注销" does not match "注销成功".
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Null once every started activity has been read.
     */
    private Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    private Intent assertStarted(Class<? extends Activity> type) {
        Intent intent = next();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private <T extends Activity> T open(Class<T> type) {
        // Builds the screen from the very intent that was started, after checking its class.
        return Robolectric.buildActivity(type, assertStarted(type)).setup().get();
    }

    /** The settings icon on the mine tab. */
    private SettingsActivity2 settings() {
        // Opens the settings screen from the icon on the mine tab.
        mineTab().findViewById(R.id.iv_setting).performClick();
        return open(SettingsActivity2.class);
    }

    /** Answers the screen's runtime permission request with "allow". */
    private void allow(Activity activity) {
        // The last permission request the activity made.
        ShadowActivity.PermissionsRequest r = shadowOf(activity).getLastRequestedPermission();
        shadowOf(app).grantPermissions(r.requestedPermissions);
        // A new int array is all zeros, and 0 is PackageManager.PERMISSION_GRANTED.
        activity.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, new int[r.requestedPermissions.length]);
        idle(1);
    }

    /** The user's pause between taps: the screens drop taps less than 500 ms apart. */
    private static void pause() throws InterruptedException {
        // Real time, since the tap gate is measured in wall time rather than looper time.
        Thread.sleep(600);
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Runs the main looper while other threads (scan, copy, upload, server) work. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Gives up after 20 seconds of real time.
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // Each round advances the looper 100 ms and sleeps 20 ms, so posted results and other
            // threads both make progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // Fails when the deadline passes and the condition is still false.
        assertTrue(done.getAsBoolean());
    }
}
