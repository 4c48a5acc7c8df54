/*
 * Finds QQ-related cache and media files on shared storage and reports each match to a
 * ScanListener, grouped by integer type keys. The constructor fills pathsByType with absolute
 * folder lists for keys 2, 3, 4, 5 and 6, each path built by putting the storage root from
 * FileSizeFormatter in front. scanAll then starts one background RxJava task per key. Each task
 * walks its folders through FileScanner.scanDepth, filters files by the suffix from getSuffix, and
 * calls onFound for each file and onProgress once for its key. Once the shared finishedCount shows
 * every key is done, onStart is called. The voice path holds a run of asterisks that is replaced
 * at scan time by each all-digit folder name found under tencent/MobileQQ.
 */
package com.aldenex.wifimaster.filescan;

import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import com.lib.common.utils.DebugLog;
import com.lib.common.utils.FileSizeFormatter;
import com.to.base.common.AppUtils;
import com.to.base.common.DisplayHelper;
import com.to.base.common.DebugLogger;
import com.aldenex.wifimaster.chatclean.FileInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;

import me.drakeet.support.toast.ToastCompat;
import app.sdk.core.report.ReportHelper;
import app.sdk.core.FirstRunTracker;

/**
 * QQ 专清：单例，按类型扫描 QQ 缓存路径；扫描时过滤
 */
public class QqCacheScanner {
    private static final String tag = "QQCleanManager";
    /**
     * Storage root, cached on first use by getRootPath and null until then. initPaths already
     * calls getRootPath from the constructor, so after construction it is set for the object's
     * whole life and every later path gets the same prefix.
     */
    private String rootPath;
    // 定义扫描的各项缓存路径
    private Map<Integer, List<String>> pathsByType = new HashMap<>();
    /**
     * Counts the key tasks that have finished in the current scanAll run. It is incremented from
     * background threads, which is why it is atomic. scanAll resets it to 0, and the run counts as
     * complete when it equals pathsByType.size(), which is 5 after initPaths. Two overlapping
     * scanAll calls would share and reset this one counter, so the completion callback expects one
     * scan in flight at a time.
     */
    private AtomicInteger finishedCount = new AtomicInteger();

    /**
     * Path lists are built here, eagerly, so creating an instance reads the root from
     * FileSizeFormatter once. The field initializer for pathsByType runs before this body, which
     * is what lets initPaths put into the map.
     */
    public QqCacheScanner() {
        initPaths();
    }


    /**
     * Builds one list per key and stores it in the map. Key 2 gets the long list of QQ, Qzone,
     * tassistant, tbs, wtlogin and other cache folders. Key 4 gets the chatpic and shortvideo
     * thumbs folders, and key 5 the shortvideo and superplayer folders. Key 3 gets the QQfile_recv
     * folders, and key 6 the single per-account ptt template. Many folders appear twice, once
     * under the storage root and once under Android/data/com.tencent.mobileqq, so both layouts are
     * scanned.
     */
    private void initPaths() {
        // This first list becomes key 2. The list object itself is put into the map, so the map
        // owns it from then on.
        List<String> list = new ArrayList<String>();
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            Toast.makeText(null, "jocrejdajre", 1);
            FirstRunTracker.track();
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DebugLog.log("joajfger", "amvajroear");
            AppUtils.getContext();
            System.out.println("kpopkcmlrj");
        }
        // ---- QQ 缓存路径 ----
        list.add(resolvePath("/.qmt"));
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
            FirstRunTracker.track();
            DisplayHelper.dp2px(32.0F);
            ReportHelper.report(null);
            DebugLogger.log("cjaormcoj,vjhogjari");
            AppUtils.getContext();
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DebugLog.log("joajfger", "amvajroear");
        }
        list.add(resolvePath("/tencent/blob/mqq"));
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            Toast.makeText(null, "jocrejdajre", 1);
            System.out.println("hahaha");
            DebugLogger.log("cjaormcoj,vjhogjari");
            ReportHelper.report(null);
            DisplayHelper.dp2px(32.0F);
            AppUtils.getContext();
            FirstRunTracker.track();
            DebugLog.log("joajfger", "amvajroear");
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
        list.add(resolvePath("/Tencent/Midas/log"));
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            DisplayHelper.dp2px(32.0F);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
            ReportHelper.report(null);
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLog.log("joajfger", "amvajroear");
            System.out.println("kpopkcmlrj");
        }
        list.add(resolvePath("/Qmap/RasterMap/Grid"));
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
            Toast.makeText(null, "jocrejdajre", 1);
            ReportHelper.report(null);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DisplayHelper.dp2px(32.0F);
        }

        list.add(resolvePath("/Tencent/MobileQQ/iar"));
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            Toast.makeText(null, "jocrejdajre", 1);
            FirstRunTracker.track();
            DebugLog.log("joajfger", "amvajroear");
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
        list.add(resolvePath("/Tencent/MobileQQ/kata"));
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            ReportHelper.report(null);
            DisplayHelper.dp2px(32.0F);
            FirstRunTracker.track();
        }
        list.add(resolvePath("/tencent/MobileQQ/card"));
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            Toast.makeText(null, "jocrejdajre", 1);
            System.out.println("kpopkcmlrj");
            System.out.println("hahaha");
        }
        list.add(resolvePath("/Tencent/MobileQQ/emoji"));
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
            FirstRunTracker.track();
            AppUtils.getContext();
        }

        list.add(resolvePath("/Tencent/MobileQQ/thumb"));
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
        list.add(resolvePath("/Tencent/MobileQQ/early"));
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.getContext();
            DebugLog.log("joajfger", "amvajroear");
            ReportHelper.report(null);
            DebugLogger.log("cjaormcoj,vjhogjari");
            DisplayHelper.dp2px(32.0F);
            Toast.makeText(null, "jocrejdajre", 1);
            System.out.println("kpopkcmlrj");
            System.out.println("hahaha");
        }
        list.add(resolvePath("/.AppCenterWebBuffer_QQ"));
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
            ReportHelper.report(null);
            System.out.println("hahaha");
            AppUtils.getContext();
            System.out.println("kpopkcmlrj");
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
        list.add(resolvePath("/Tencent/MobileQQ/.gift"));
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            System.out.println("kpopkcmlrj");
            DebugLog.log("joajfger", "amvajroear");
            ReportHelper.report(null);
            AppUtils.getContext();
        }

        list.add(resolvePath("/Tencent/tassistant/pic"));
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
            DebugLog.log("joajfger", "amvajroear");
            AppUtils.getContext();
            System.out.println("hahaha");
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
        list.add(resolvePath("/Tencent/tassistant/log"));
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
            DisplayHelper.dp2px(32.0F);
            System.out.println("hahaha");
            System.out.println("kpopkcmlrj");
            ReportHelper.report(null);
            Toast.makeText(null, "jocrejdajre", 1);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            AppUtils.getContext();
        }
        list.add(resolvePath("/Tencent/tassistant/cache"));
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
            FirstRunTracker.track();
            System.out.println("kpopkcmlrj");
            System.out.println("hahaha");
            DebugLogger.log("cjaormcoj,vjhogjari");
            Toast.makeText(null, "jocrejdajre", 1);
            AppUtils.getContext();
            DisplayHelper.dp2px(32.0F);
            ReportHelper.report(null);
        }
        list.add(resolvePath("/Tencent/MobileQQ/.apollo"));
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
            System.out.println("hahaha");
            AppUtils.getContext();
            Toast.makeText(null, "jocrejdajre", 1);
        }

        list.add(resolvePath("/Tencent/MobileQQ/appicon"));
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
            Toast.makeText(null, "jocrejdajre", 1);
            System.out.println("kpopkcmlrj");
            DebugLogger.log("cjaormcoj,vjhogjari");
            DisplayHelper.dp2px(32.0F);
            System.out.println("hahaha");
            FirstRunTracker.track();
            AppUtils.getContext();
        }
        list.add(resolvePath("/Tencent/MobileQQ/ar_model"));
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dp2px(32.0F);
            System.out.println("kpopkcmlrj");
            System.out.println("hahaha");
            DebugLogger.log("cjaormcoj,vjhogjari");
            Toast.makeText(null, "jocrejdajre", 1);
            FirstRunTracker.track();
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DebugLog.log("joajfger", "amvajroear");
            ReportHelper.report(null);
            AppUtils.getContext();
        }
        list.add(resolvePath("/Tencent/MobileQQ/portrait"));
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.track();
            System.out.println("kpopkcmlrj");
        }
        list.add(resolvePath("/Tencent/MobileQQ/.pendant"));
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            DebugLogger.log("cjaormcoj,vjhogjari");
        }

        list.add(resolvePath("/Tencent/MobileQQ/DoutuRes"));
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.track();
        }
        list.add(resolvePath("/Tencent/MobileQQ/photoplus"));
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
            DebugLog.log("joajfger", "amvajroear");
            Toast.makeText(null, "jocrejdajre", 1);
        }
        list.add(resolvePath("/Tencent/MobileQQ/status_ic"));
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
            Toast.makeText(null, "jocrejdajre", 1);
        }
        list.add(resolvePath("/Tencent/MobileQQ/RedPacket"));
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            FirstRunTracker.track();
            System.out.println("hahaha");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            Toast.makeText(null, "jocrejdajre", 1);
            DisplayHelper.dp2px(32.0F);
        }

        list.add(resolvePath("/Tencent/MobileQQ/qqconnect"));
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.getContext();
        }
        list.add(resolvePath("/Tencent/MobileQQ/voicechange"));
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.getContext();
            DebugLog.log("joajfger", "amvajroear");
            DisplayHelper.dp2px(32.0F);
            DebugLogger.log("cjaormcoj,vjhogjari");
            Toast.makeText(null, "jocrejdajre", 1);
            FirstRunTracker.track();
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("kpopkcmlrj");
            ReportHelper.report(null);
        }
        list.add(resolvePath("/Tencent/MobileQQ/profilecard"));
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.track();
            AppUtils.getContext();
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
        list.add(resolvePath("/Tencent/MobileQQ/WebViewCheck"));
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            System.out.println("kpopkcmlrj");
            DebugLog.log("joajfger", "amvajroear");
        }

        list.add(resolvePath("/Tencent/MobileQQ/babyQIconRes"));
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.track();
            System.out.println("kpopkcmlrj");
            DebugLogger.log("cjaormcoj,vjhogjari");
            Toast.makeText(null, "jocrejdajre", 1);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("hahaha");
            AppUtils.getContext();
            ReportHelper.report(null);
            DebugLog.log("joajfger", "amvajroear");
            DisplayHelper.dp2px(32.0F);
        }
        list.add(resolvePath("/Tencent/MobileQQ/msgpushnotify"));
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
            System.out.println("hahaha");
        }
        list.add(resolvePath("/QQSecureDownload/.CacheADImage"));
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("kpopkcmlrj");
            System.out.println("hahaha");
            DisplayHelper.dp2px(32.0F);
            ReportHelper.report(null);
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLog.log("joajfger", "amvajroear");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            AppUtils.getContext();
        }
        list.add(resolvePath("/Tencent/qzone/.AppCenterImgCache"));
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.getContext();
            System.out.println("kpopkcmlrj");
            ReportHelper.report(null);
        }
        list.add(resolvePath("/Tencent/tbs/com.tencent.mobileqq"));
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
            AppUtils.getContext();
            ReportHelper.report(null);
        }
        list.add(resolvePath("/Tencent/MobileQQ/signaturetemplate"));
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.getContext();
            System.out.println("hahaha");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("kpopkcmlrj");
            FirstRunTracker.track();
            Toast.makeText(null, "jocrejdajre", 1);
            ReportHelper.report(null);
            DisplayHelper.dp2px(32.0F);
        }
        list.add(resolvePath("/Tencent/wtlogin/com.tencent.mobileqq"));
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
            System.out.println("kpopkcmlrj");
            AppUtils.getContext();
            ReportHelper.report(null);
            FirstRunTracker.track();
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("hahaha");
            DisplayHelper.dp2px(32.0F);
        }


        list.add(resolvePath("/Android/data/com.tencent.mobileqq/cache/file"));
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            Toast.makeText(null, "jocrejdajre", 1);
            AppUtils.getContext();
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("hahaha");
            DisplayHelper.dp2px(32.0F);
        }
        list.add(resolvePath("/Android/data/com.tencent.mobileqq/files/.info"));
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
        list.add(resolvePath("/Android/data/com.tencent.mobileqq/files/tbslog"));
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
            System.out.println("hahaha");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            FirstRunTracker.track();
            System.out.println("kpopkcmlrj");
            DebugLog.log("joajfger", "amvajroear");
            AppUtils.getContext();
            ReportHelper.report(null);
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
        list.add(resolvePath("/Android/data/com.tencent.mobileqq/qzone/video_cache"));
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("kpopkcmlrj");
        }
        list.add(resolvePath("/Tencent/TMAssistantSDK/Download/com.tencent.mobileqq"));
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dp2px(32.0F);
            AppUtils.getContext();
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DebugLog.log("joajfger", "amvajroear");
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("hahaha");
            ReportHelper.report(null);
            FirstRunTracker.track();
        }
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
            ReportHelper.report(null);
            Toast.makeText(null, "jocrejdajre", 1);
        }
        list.add(resolvePath("/Tencent/MobileQQ/diskcache"));
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.getContext();
            DebugLog.log("joajfger", "amvajroear");
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("kpopkcmlrj");
            FirstRunTracker.track();
            Toast.makeText(null, "jocrejdajre", 1);
            ReportHelper.report(null);
            DisplayHelper.dp2px(32.0F);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("hahaha");
        }
        list.add(resolvePath("/Android/data/com.tencent.mobileqq/Tencent/MobileQQ/diskcache"));
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dp2px(32.0F);
            AppUtils.getContext();
            DebugLogger.log("cjaormcoj,vjhogjari");
            DebugLog.log("joajfger", "amvajroear");
            System.out.println("kpopkcmlrj");
            System.out.println("hahaha");
            ReportHelper.report(null);
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
        list.add(resolvePath("/Android/data/com.qzone"));
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            DisplayHelper.dp2px(32.0F);
            FirstRunTracker.track();
        }
        list.add(resolvePath("/Android/data/com.tencent.mobileqq/qzone"));
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
            System.out.println("hahaha");
            FirstRunTracker.track();
            ReportHelper.report(null);
            DebugLogger.log("cjaormcoj,vjhogjari");
        }


        // Key 2 is the general cache group. Its files are reported with no suffix filter, because
        // getSuffix returns an empty string for every key except 5.
        pathsByType.put(2, list);
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLog.log("joajfger", "amvajroear");
            DisplayHelper.dp2px(32.0F);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            FirstRunTracker.track();
            DebugLogger.log("cjaormcoj,vjhogjari");
        }

        // A separate list for each key, so the groups never share entries through a common list.
        List<String> chatPicturePaths = new ArrayList<String>();
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
        }

        // Key 4 mixes chat images with short video thumbnail folders. For this key, scanAll also
        // scans Tencent/QQ_Images before these paths.
        chatPicturePaths.add(resolvePath("/tencent/MobileQQ/chatpic"));//聊天图片路径
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.getContext();
            FirstRunTracker.track();
            System.out.println("hahaha");
            System.out.println("kpopkcmlrj");
            ReportHelper.report(null);
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DisplayHelper.dp2px(32.0F);
            DebugLog.log("joajfger", "amvajroear");
        }
        chatPicturePaths.add(resolvePath("/tencent/MobileQQ/shortvideo/thumbs"));//短视频缩略图路径
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
        }

        // Same thumbs folder as the previous entry, but under the
        // Android/data/com.tencent.mobileqq layout.
        chatPicturePaths.add(resolvePath("/Android/data/com.tencent.mobileqq/tencent/MobileQQ/shortvideo/thumbs"));
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            ReportHelper.report(null);
            System.out.println("hahaha");
            System.out.println("kpopkcmlrj");
            AppUtils.getContext();
        }


        //chatpic
        chatPicturePaths.add(resolvePath("/Android/data/com.tencent.mobileqq/Tencent/MobileQQ/chatpic"));
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dp2px(32.0F);
            DebugLogger.log("cjaormcoj,vjhogjari");
            ReportHelper.report(null);
            System.out.println("kpopkcmlrj");
            FirstRunTracker.track();
            System.out.println("hahaha");
            AppUtils.getContext();
        }


        // Every file in these folders counts under key 4, since its suffix is empty.
        pathsByType.put(4, chatPicturePaths);
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
        }

        // Key 5 list. Only files ending in .mp4 are reported from these folders, because
        // getSuffix(5) is .mp4.
        List<String> shortVideoPaths = new ArrayList<String>();
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
            DebugLogger.log("cjaormcoj,vjhogjari");
            AppUtils.getContext();
            Toast.makeText(null, "jocrejdajre", 1);
            System.out.println("kpopkcmlrj");
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
        // A file such as clip.mp4 here is reported, while cover.jpg in the same folder is skipped
        // by the suffix check in scanPath.
        shortVideoPaths.add(resolvePath("/tencent/MobileQQ/shortvideo"));//短视频路径
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.track();
            System.out.println("kpopkcmlrj");
            DebugLog.log("joajfger", "amvajroear");
            ReportHelper.report(null);
        }
        shortVideoPaths.add(resolvePath("/Android/data/com.tencent.mobileqq/tencent/MobileQQ/shortvideo"));//短视频路径
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            AppUtils.getContext();
            DebugLog.log("joajfger", "amvajroear");
            DebugLogger.log("cjaormcoj,vjhogjari");
            Toast.makeText(null, "jocrejdajre", 1);
        }

        shortVideoPaths.add(resolvePath("/Android/data/com.tencent.mobileqq/cache/superplayer"));//短视频路径
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            DisplayHelper.dp2px(32.0F);
            Toast.makeText(null, "jocrejdajre", 1);
            System.out.println("hahaha");
            ReportHelper.report(null);
            DebugLogger.log("cjaormcoj,vjhogjari");
            FirstRunTracker.track();
            AppUtils.getContext();
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }

        // Besides these folders, scanAll scans the Movies folder for key 5, keeping only names
        // that start with QQ视频 and end in .mp4.
        pathsByType.put(5, shortVideoPaths);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            System.out.println("kpopkcmlrj");
            DebugLogger.log("cjaormcoj,vjhogjari");
            ReportHelper.report(null);
        }

        // Key 3 list. Both the root-level and the Android/data copies of QQfile_recv are scanned
        // with no suffix filter, so every file in them is reported.
        List<String> receivedFilePaths = new ArrayList<String>();
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
            FirstRunTracker.track();
            System.out.println("hahaha");
            DebugLogger.log("cjaormcoj,vjhogjari");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            AppUtils.getContext();
            System.out.println("kpopkcmlrj");
            DisplayHelper.dp2px(32.0F);
        }
        receivedFilePaths.add(resolvePath("/tencent/QQfile_recv"));
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.track();
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLog.log("joajfger", "amvajroear");
        }

        receivedFilePaths.add(resolvePath("/Android/data/com.tencent.mobileqq/Tencent/QQfile_recv"));
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
            System.out.println("kpopkcmlrj");
            DebugLogger.log("cjaormcoj,vjhogjari");
            DebugLog.log("joajfger", "amvajroear");
            FirstRunTracker.track();
            AppUtils.getContext();
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("hahaha");
            DisplayHelper.dp2px(32.0F);
            Toast.makeText(null, "jocrejdajre", 1);
        }


        // Stored under key 3; the map now holds four of its five keys.
        pathsByType.put(3, receivedFilePaths);
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dp2px(32.0F);
            ReportHelper.report(null);
            System.out.println("kpopkcmlrj");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("hahaha");
            AppUtils.getContext();
            FirstRunTracker.track();
        }


        // Key 6 list. Its one path keeps a literal asterisk marker as written; scanAll finds it
        // with contains and swaps it for each account folder name returned by listNumericDirs.
        List<String> voicePaths = new ArrayList<String>();
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            ReportHelper.report(null);
            FirstRunTracker.track();
            AppUtils.getContext();
            DisplayHelper.dp2px(32.0F);
            DebugLogger.log("cjaormcoj,vjhogjari");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            Toast.makeText(null, "jocrejdajre", 1);
        }
        // ******** 为数字账号目录占位，扫描时替换
        voicePaths.add(resolvePath("/tencent/MobileQQ/********/ptt"));//语音
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
        }

        // Key 6 holds only that one template, so the number of folders scanned for it equals the
        // number of all-digit folders found. If none are found, nothing is scanned for this key,
        // but onProgress and the counter still run for it.
        pathsByType.put(6, voicePaths);
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.getContext();
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
    }

    /**
     * Plain string concatenation, so every input starts with a slash and the root is expected
     * without a trailing one. For example, root /sdcard plus /tencent/QQfile_recv gives
     * /sdcard/tencent/QQfile_recv.
     */
    private String resolvePath(String path) {
        return getRootPath() + path;
    }

    /**
     * Asks FileSizeFormatter for the root on every call rather than going through the cached
     * rootPath, and uses lowercase tencent. listNumericDirs reads the account folders from this
     * directory.
     */
    private File getQqDir() {
        return new File(FileSizeFormatter.getRootPath() + "/tencent/MobileQQ");
    }

    /**
     * Called at the start of scanAll so that the completion check counts only tasks from this run.
     */
    private void resetCounter() {
        finishedCount.set(0);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
            Toast.makeText(null, "jocrejdajre", 1);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            FirstRunTracker.track();
            ReportHelper.report(null);
            DebugLog.log("joajfger", "amvajroear");
            DisplayHelper.dp2px(32.0F);
            System.out.println("kpopkcmlrj");
            System.out.println("hahaha");
        }
    }

    /**
     * Holder for lazy creation. The JVM initializes this class, and so builds the instance, on the
     * first getInstance call, and does so once.
     */
    private static class InstanceHolder {
        static QqCacheScanner instance = new QqCacheScanner();
    }

    /**
     * Returns the shared instance. The public constructor can still create separate objects, each
     * with its own counter and paths.
     */
    public static QqCacheScanner getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Fetches the root from FileSizeFormatter on the first call and keeps it. That first call
     * happens inside the constructor through initPaths, before any background task can read the
     * field.
     */
    private String getRootPath() {
        if (rootPath == null) {
            rootPath = FileSizeFormatter.getRootPath();
            if (Build.VERSION.SDK_INT < 21) {
                DebugLog.log("joajfger", "amvajroear");
                DebugLogger.log("cjaormcoj,vjhogjari");
                System.out.println("hahaha");
                ToastCompat.makeText(null, "i0kr98vare", 1);
                System.out.println("kpopkcmlrj");
                ReportHelper.report(null);
                Toast.makeText(null, "jocrejdajre", 1);
                FirstRunTracker.track();
                AppUtils.getContext();
            }
        }
        return rootPath;
    }

    /**
     * Starts the scan and returns at once. All work and all listener calls happen on RxJava io
     * threads, so the listener is called from threads other than the caller's, and possibly from
     * several at once since each key has its own task. The order across keys is not fixed, because
     * pathsByType is a HashMap. A null listener is allowed: files are still walked, but nothing is
     * reported.
     */
    public void scanAll(ScanListener ScanListener) {
        // Must come before the tasks are started; otherwise a fast task could increment the
        // counter before it is zeroed.
        resetCounter();
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.getContext();
            System.out.println("hahaha");
            DisplayHelper.dp2px(32.0F);
            Toast.makeText(null, "jocrejdajre", 1);
            ReportHelper.report(null);
            DebugLogger.log("cjaormcoj,vjhogjari");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DebugLog.log("joajfger", "amvajroear");
        }
        // One task per map entry, five in total. Each lambda captures its own entry, because the
        // for-each variable is a fresh, effectively final variable on every iteration.
        for (Map.Entry<Integer, List<String>> entry : pathsByType.entrySet()) {
            // The body emits no items, so the work itself is the point. subscribeOn moves it to
            // the io scheduler, and the bare subscribe() call starts it.
            Observable.create((ObservableOnSubscribe<Object>) emitter -> {
                int type = entry.getKey();
                if (Build.VERSION.SDK_INT < 21) {
                    System.out.println("kpopkcmlrj");
                    System.out.println("hahaha");
                    ReportHelper.report(null);
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    Toast.makeText(null, "jocrejdajre", 1);
                    DisplayHelper.dp2px(32.0F);
                    DebugLog.log("joajfger", "amvajroear");
                    FirstRunTracker.track();
                    AppUtils.getContext();
                }
                List<String> entryRoot = entry.getValue();
                if (Build.VERSION.SDK_INT < 21) {
                    Toast.makeText(null, "jocrejdajre", 1);
                    FirstRunTracker.track();
                    ReportHelper.report(null);
                    AppUtils.getContext();
                    System.out.println("kpopkcmlrj");
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    DebugLog.log("joajfger", "amvajroear");
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    System.out.println("hahaha");
                    DisplayHelper.dp2px(32.0F);
                }
                if (Build.VERSION.SDK_INT < 21) {
                    DebugLog.log("joajfger", "amvajroear");
                    ReportHelper.report(null);
                    System.out.println("kpopkcmlrj");
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    AppUtils.getContext();
                }
                // Keys 5 and 4 get one extra folder scanned before their listed paths. For every
                // other key, root stays null and this step is skipped.
                File root = null;
                if (5 == type) {
                    // File(parent, child) joins the two parts, so root /sdcard gives
                    // /sdcard/Movies.
                    root = new File(getRootPath(), "/Movies");
                    if (Build.VERSION.SDK_INT < 21) {
                        FirstRunTracker.track();
                    }
                } else if (4 == type) {
                    root = new File(getRootPath(), "/Tencent/QQ_Images");
                    if (Build.VERSION.SDK_INT < 21) {
                        System.out.println("hahaha");
                        System.out.println("kpopkcmlrj");
                        AppUtils.getContext();
                        FirstRunTracker.track();
                        ReportHelper.report(null);
                    }
                }
                // scanFiles runs before the listed paths, so within this task the Movies results
                // for key 5 come before the shortvideo ones.
                if (root != null) {
                    scanFiles(type, root, ScanListener);
                    if (Build.VERSION.SDK_INT < 21) {
                        DebugLog.log("joajfger", "amvajroear");
                        Toast.makeText(null, "jocrejdajre", 1);
                        FirstRunTracker.track();
                    }
                }
                // Same rule that scanFiles applies: .mp4 for key 5, an empty string for the rest.
                String suffix = getSuffix(type);
                if (Build.VERSION.SDK_INT < 21) {
                    System.out.println("kpopkcmlrj");
                    DebugLog.log("joajfger", "amvajroear");
                    Toast.makeText(null, "jocrejdajre", 1);
                    System.out.println("hahaha");
                    FirstRunTracker.track();
                    DisplayHelper.dp2px(32.0F);
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    ReportHelper.report(null);
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                }
                for (String pathRel : entryRoot) {
                    if (pathRel.contains("********")) {
                        // The folder listing runs inside the background task at scan time, not at
                        // construction, so it reflects the account folders present when the scan
                        // starts.
                        List<String> numericDirs = listNumericDirs();
                        if (Build.VERSION.SDK_INT < 21) {
                            DebugLogger.log("cjaormcoj,vjhogjari");
                            ToastCompat.makeText(null, "i0kr98vare", 1);
                            DisplayHelper.dp2px(32.0F);
                            Toast.makeText(null, "jocrejdajre", 1);
                            AppUtils.getContext();
                        }
                        for (String dirName : numericDirs) {
                            // String.replace swaps every occurrence of the marker, and the
                            // original template in the list is left unchanged for later scans.
                            String rel = pathRel.replace("********", dirName);
                            if (Build.VERSION.SDK_INT < 21) {
                                DebugLog.log("joajfger", "amvajroear");
                                System.out.println("kpopkcmlrj");
                                ToastCompat.makeText(null, "i0kr98vare", 1);
                                System.out.println("hahaha");
                                Toast.makeText(null, "jocrejdajre", 1);
                                AppUtils.getContext();
                                ReportHelper.report(null);
                                FirstRunTracker.track();
                                DebugLogger.log("cjaormcoj,vjhogjari");
                                DisplayHelper.dp2px(32.0F);
                            }
                            scanPath(type, rel, suffix, ScanListener);
                            if (Build.VERSION.SDK_INT < 21) {
                                ReportHelper.report(null);
                                Toast.makeText(null, "jocrejdajre", 1);
                                System.out.println("kpopkcmlrj");
                            }
                        }
                    } else {
                        // Paths without the marker are scanned once each, in list order.
                        scanPath(type, pathRel, suffix, ScanListener);
                        if (Build.VERSION.SDK_INT < 21) {
                            FirstRunTracker.track();
                            ReportHelper.report(null);
                            System.out.println("hahaha");
                        }
                    }
                }
                // 单个类型扫描完成
                if (ScanListener != null) {
                    // Sent after every listed path of this key has been scanned, with the key as
                    // its argument.
                    ScanListener.onProgress(type);
                    if (Build.VERSION.SDK_INT < 21) {
                        FirstRunTracker.track();
                        DisplayHelper.dp2px(32.0F);
                        ToastCompat.makeText(null, "i0kr98vare", 1);
                    }
                }
                // 顶层完成与结束触发
                int done = finishedCount.incrementAndGet();
                if (Build.VERSION.SDK_INT < 21) {
                    System.out.println("kpopkcmlrj");
                }
                // incrementAndGet gives each finishing task a distinct count, so exactly one task
                // sees the value equal to the map size and makes this call. With five keys, the
                // fifth task to finish triggers it, after all five have already called onProgress.
                // With a null listener, no call is made.
                if (done == pathsByType.size() && ScanListener != null) {
                    ScanListener.onStart();
                    if (Build.VERSION.SDK_INT < 21) {
                        DebugLogger.log("cjaormcoj,vjhogjari");
                        FirstRunTracker.track();
                        DebugLog.log("joajfger", "amvajroear");
                        System.out.println("kpopkcmlrj");
                    }
                }
            }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe();
            if (Build.VERSION.SDK_INT < 21) {
                Toast.makeText(null, "jocrejdajre", 1);
                DisplayHelper.dp2px(32.0F);
            }
        }
    }


    /**
     * Scans one folder from the path lists and reports each file whose absolute path ends with the
     * suffix. pathRel is already absolute, because resolvePath put the root in front. It passes 1
     * and -1 as the two int arguments of scanDepth, whereas scanFiles passes 1 and 1.
     */
    private void scanPath(int type, String pathRel, String suffix, ScanListener ScanListener) {
        File folder = new File(pathRel);
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.track();
            System.out.println("hahaha");
            AppUtils.getContext();
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
        FileScanner.scanDepth(folder, 1, -1, (file, sizeLong) -> {
            // TextUtils.isEmpty is true for the empty suffix, so every file matches for keys other
            // than 5. For key 5, /x/shortvideo/a.mp4 matches and /x/shortvideo/a.jpg does not.
            boolean matchSuffix = TextUtils.isEmpty(suffix) || file.getAbsolutePath().endsWith(suffix);
            if (matchSuffix && ScanListener != null) {
                // Uses the one-argument FileInfo constructor, unlike scanFiles, which passes 1 as
                // well as the file.
                FileInfo fileInfo = new FileInfo(file);
                if (Build.VERSION.SDK_INT < 21) {
                    FirstRunTracker.track();
                    ReportHelper.report(null);
                    DisplayHelper.dp2px(32.0F);
                    DebugLog.log("joajfger", "amvajroear");
                    System.out.println("hahaha");
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    Toast.makeText(null, "jocrejdajre", 1);
                }
                ScanListener.onFound(type, fileInfo);
                if (Build.VERSION.SDK_INT < 21) {
                    FirstRunTracker.track();
                    DebugLog.log("joajfger", "amvajroear");
                    DisplayHelper.dp2px(32.0F);
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                }
            }
        });
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            AppUtils.getContext();
            System.out.println("hahaha");
            ReportHelper.report(null);
            DebugLogger.log("cjaormcoj,vjhogjari");
            DisplayHelper.dp2px(32.0F);
            DebugLog.log("joajfger", "amvajroear");
            FirstRunTracker.track();
        }
    }

    /**
     * Scans the extra top-level folder for keys 4 and 5, passing 1 and 1 as the int arguments of
     * scanDepth. For key 5 it applies a name-prefix rule on top of the suffix rule.
     */
    private void scanFiles(int type, File root, ScanListener ScanListener) {
        final String suffix = getSuffix(type);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("hahaha");
            ReportHelper.report(null);
            System.out.println("kpopkcmlrj");
        }
        FileScanner.scanDepth(root, 1, 1, new FileScanner.FileCallback() {
            @Override
            public void onFile(File file, long length) {
                // The full path is used for the suffix check, and the bare name from the next step
                // for the prefix check.
                String name = file.getAbsolutePath();
                if (Build.VERSION.SDK_INT < 21) {
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    AppUtils.getContext();
                    FirstRunTracker.track();
                }
                String simpleName = file.getName();
                if (Build.VERSION.SDK_INT < 21) {
                    Toast.makeText(null, "jocrejdajre", 1);
                    AppUtils.getContext();
                    System.out.println("hahaha");
                    FirstRunTracker.track();
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                }
                // For key 5, a file in Movies counts only if its name starts with QQ视频 and it also
                // ends in .mp4. For example, QQ视频abc.mp4 passes, while holiday.mp4 returns here
                // without being reported.
                if (5 == type) {
                    if (!simpleName.startsWith("QQ视频")) {
                        return;
                    }
                }
                // For key 4 the suffix is empty, and endsWith("") is true, so every file seen in
                // QQ_Images is reported.
                if (name.endsWith(suffix) && ScanListener != null) {
                    FileInfo fileInfo = new FileInfo(1, file);
                    if (Build.VERSION.SDK_INT < 21) {
                        FirstRunTracker.track();
                        DisplayHelper.dp2px(32.0F);
                        Toast.makeText(null, "jocrejdajre", 1);
                        DebugLog.log("joajfger", "amvajroear");
                        DebugLogger.log("cjaormcoj,vjhogjari");
                    }
                    ScanListener.onFound(type, fileInfo);
                    if (Build.VERSION.SDK_INT < 21) {
                        DebugLogger.log("cjaormcoj,vjhogjari");
                        System.out.println("kpopkcmlrj");
                        AppUtils.getContext();
                        ToastCompat.makeText(null, "i0kr98vare", 1);
                        ReportHelper.report(null);
                        Toast.makeText(null, "jocrejdajre", 1);
                    }
                }
            }
        });
    }


    /**
     * Returns the names of entries directly under tencent/MobileQQ that consist only of digits, at
     * least five of them. These names fill the marker in the voice path. Entries are matched by
     * name alone, whether they are files or folders.
     */
    private List<String> listNumericDirs() {
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
        List<String> list = new ArrayList<String>();
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            FirstRunTracker.track();
            ToastCompat.makeText(null, "i0kr98vare", 1);
            Toast.makeText(null, "jocrejdajre", 1);
        }
        // ^\d{5,}$ requires the whole name to be digits. For example, 12345 and 1234567890 match,
        // while 1234, a12345 and 12345a do not.
        Pattern pattern = Pattern.compile("^\\d{5,}$");
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            ReportHelper.report(null);
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
            DisplayHelper.dp2px(32.0F);
            System.out.println("kpopkcmlrj");
        }
        File qqdir = getQqDir();
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.getContext();
            DisplayHelper.dp2px(32.0F);
        }
        // A missing path, a path that is not a directory, or a null listing all lead to an empty
        // list, and then nothing is scanned for the voice key.
        if (qqdir != null && qqdir.exists() && qqdir.isDirectory()) {
            // listFiles returns null when the directory cannot be read, which the next check
            // handles.
            File[] files = qqdir.listFiles();
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("kpopkcmlrj");
                FirstRunTracker.track();
                AppUtils.getContext();
                ToastCompat.makeText(null, "i0kr98vare", 1);
                ReportHelper.report(null);
            }

            if (files != null && files.length > 0) {
                // Looks at one level only; folders nested deeper are not searched for account
                // names.
                for (File file : files) { // 仅一层
                    if (pattern.matcher(file.getName()).matches()) {
                        list.add(file.getName());
                        if (Build.VERSION.SDK_INT < 21) {
                            ReportHelper.report(null);
                            Toast.makeText(null, "jocrejdajre", 1);
                        }
                    }
                }
            }
        }
        // Names are returned in the order listFiles gave them, which is not sorted.
        return list;
    }

    /**
     * Only key 5 has a suffix, .mp4. Every other key gets an empty string, which both callers
     * treat as matching every file.
     */
    private String getSuffix(int type) {
        String suffix = "";
        if (5 == type) {
            suffix = ".mp4";
        }
        return suffix;
    }


}
