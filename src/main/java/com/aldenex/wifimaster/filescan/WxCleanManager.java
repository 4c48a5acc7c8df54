/*
 * Finds the WeChat storage folder on external storage and builds a map from numeric category to
 * the folder paths to clean, then scans those paths and reports each file found to a ScanListener.
 * The constructor fills categoryMap from WxDbHelper entries, then overlays the per-category
 * folders found by scanCategories. scanAll starts one background task per map entry, and each task
 * sends its category to scanPaths or scanCategory depending on ChannelTypes. Every found file is
 * wrapped in a FileInfo and passed to listener.onFound together with its category. The shared
 * finishedCount lets the last task to finish call listener.onStart.
 */
package com.aldenex.wifimaster.filescan;

import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.lib.common.base.BaseApplication;
import com.lib.common.utils.DebugLog;
import com.lib.common.utils.FileSizeFormatter;
import com.to.base.common.AppUtils;
import com.to.base.common.DebugLogger;
import com.to.base.common.DisplayHelper;
import com.aldenex.wifimaster.chatclean.FileInfo;
import com.aldenex.wifimaster.constant.ChannelTypes;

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
 * Shared through getInstance. Its state is the category map, built once in the constructor, and a
 * completion counter that scanAll resets on each run.
 */
public class WxCleanManager {

    /**
     * These four names are matched against the children of each directory directly below the
     * WeChat folder. Each match adds that child's absolute path to one category list.
     */
    public static final String VIDEO_DIR = "video";
    public static final String IMAGE_DIR = "image2";
    public static final String VOICE_DIR = "voice2";
    public static final String EMOJI_DIR = "emoji";
    /**
     * Joined directly onto the WeChat folder, not searched for below the account directories, so
     * it always gives exactly one download path.
     */
    public static final String DOWNLOAD_DIR = "Download";

    private static final String TAG = "WxCleanManager";
    private Map<Integer, List<String>> categoryMap = new HashMap<>();
    /**
     * Cached for the whole process by getWeChatDir, so the choice between the two capitalisations
     * is made once, on the first call.
     */
    private static File weChatDir = null;

    /**
     * Incremented once by each scanAll task after its category is scanned. It is compared with the
     * map size to detect the last task.
     */
    private AtomicInteger finishedCount = new AtomicInteger();

    /**
     * The holder class is initialised on the first call, so the constructor's database read and
     * folder walk run on whichever thread calls this first.
     */
    public static WxCleanManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Builds the category map at construction time, so any instance is ready for scanAll as soon
     * as it exists.
     */
    public WxCleanManager() {
        initCategories();
    }



    // Names of the 32-character account hash directories below the WeChat directory
    private List<String> listHashDirs() {
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);

            DebugLogger.log("cjaormcoj,vjhogjari");
            ReportHelper.report(null);
            FirstRunTracker.track();
        }
        List<String> hashDirs = new ArrayList<String>();
       
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dpToPx(32.0f);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("hahaha");
            AppUtils.refresh();
            DebugLogger.log("cjaormcoj,vjhogjari");
            DebugLog.log("joajfger", "amvajroear");
            ReportHelper.report(null);
        }
        // Exactly 32 letters or digits in total: a name of 31 or 33 characters, or one containing
        // "-" or "_", does not match. The check is on the name only, so a plain file with such a
        // name is also returned.
        Pattern hashDirPattern = Pattern.compile("[A-Za-z0-9]{32}");
        
        if(Build.VERSION.SDK_INT < 21){
            DisplayHelper.dpToPx(32.0f);
            FirstRunTracker.track();
            System.out.println("hahaha");
            ReportHelper.report(null);
            DebugLog.log("joajfger", "amvajroear");
            AppUtils.refresh();
            Toast.makeText(null, "jocrejdajre", 1);
            System.out.println("kpopkcmlrj");
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }   
 
        File wechat = getWeChatDir();

        if(Build.VERSION.SDK_INT < 21){
            DisplayHelper.dpToPx(32.0f);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            Toast.makeText(null, "jocrejdajre", 1);
            System.out.println("kpopkcmlrj");
            DebugLog.log("joajfger", "amvajroear");
            System.out.println("hahaha");
            ReportHelper.report(null);
            FirstRunTracker.track();
        }
        // If the WeChat folder is missing or not a directory, the empty list is returned.
        // scanPaths then skips every wildcard path.
        if (wechat != null && wechat.exists() && wechat.isDirectory()) {
            
            File[] files = wechat.listFiles();
            if(Build.VERSION.SDK_INT < 21){
                DebugLogger.log("cjaormcoj,vjhogjari");
                ToastCompat.makeText(null, "i0kr98vare", 1);
                System.out.println("kpopkcmlrj");
            }
            // listFiles returns null when the folder cannot be read. That case also leaves the
            // list empty.
            if (files != null && files.length > 0) {
                for (File f : files) {
                    if (hashDirPattern.matcher(f.getName()).matches()) {
                        hashDirs.add(f.getName());
                        if(Build.VERSION.SDK_INT < 21){
                            Toast.makeText(null, "jocrejdajre", 1);
                            FirstRunTracker.track();
                            ReportHelper.report(null);
                            DebugLogger.log("cjaormcoj,vjhogjari");
                            System.out.println("hahaha");
                        }
                    }
                }
            }
        }
        // Never null. It is rebuilt on every call, so each wildcard path re-lists the WeChat
        // folder.
        return hashDirs;
    }

    /**
     * Called at the start of scanAll so the completion check counts only tasks from the current
     * run.
     */
    private void resetFinishedCount() {
        finishedCount.set(0);
        if(Build.VERSION.SDK_INT < 21){
            System.out.println("hahaha");
            System.out.println("kpopkcmlrj");
        }
    }

    private void initCategories() {
        // Entries come from the helper first, so the folder scan below can replace them.
        Map<Integer, List<String>> l = loadCategoryMap();
        
        if(Build.VERSION.SDK_INT < 21){
            System.out.println("kpopkcmlrj");
            System.out.println("hahaha");
            DisplayHelper.dpToPx(32.0f);
        }
        categoryMap.putAll(l);
        if(Build.VERSION.SDK_INT < 21){
            DisplayHelper.dpToPx(32.0f);
            FirstRunTracker.track();
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
            Toast.makeText(null, "jocrejdajre", 1);
            ReportHelper.report(null);
            DebugLog.log("joajfger", "amvajroear");
        }
        Map<Integer, List<String>> scanResult = scanCategories();
        if(Build.VERSION.SDK_INT < 21){
            AppUtils.refresh();
            FirstRunTracker.track();
            Toast.makeText(null, "jocrejdajre", 1);
            ReportHelper.report(null);
            System.out.println("hahaha");
            System.out.println("kpopkcmlrj");
            DebugLog.log("joajfger", "amvajroear");
        }
        // putAll overwrites matching keys, so any of keys 3 to 7 found by the scan replace the
        // stored lists for those keys. If the WeChat folder is empty or unreadable, the scan
        // returns no keys and the stored entries are kept unchanged.
        categoryMap.putAll(scanResult);
        if(Build.VERSION.SDK_INT < 21){
            ReportHelper.report(null);
        }
        DebugLog.log(TAG, "CleanMap Size", categoryMap.size());
        if(Build.VERSION.SDK_INT < 21){
            System.out.println("hahaha");
            DisplayHelper.dpToPx(32.0f);
            DebugLogger.log("cjaormcoj,vjhogjari");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            AppUtils.refresh();
        }
    }

    /**
     * Walks two levels below the WeChat folder and groups the matching subfolders by category.
     * Keys are 5 for video, 4 for image, 6 for voice, 7 for emoji and 3 for download. Example:
     * MicroMsg/<account>/image2 adds its absolute path to the list under key 4.
     */
    public Map<Integer, List<String>> scanCategories() {
        Map<Integer, List<String>> types = new HashMap<>(5);
        File wx = getWeChatDir();
        File[] wxFiles = wx.listFiles();
        // Returns a map with no keys, not five empty lists. With this result initCategories keeps
        // the stored entries for keys 3 to 7.
        if ((wxFiles == null) || (wxFiles.length == 0)) {
            return types;
        }
        List<String> videoPaths = new ArrayList<>();
        List<String> imagePaths = new ArrayList<>();
        List<String> voicePaths = new ArrayList<>();
        List<String> emojiPaths = new ArrayList<>();
        List<String> downloadPaths = new ArrayList<>();
        
        // The lists are put into the map before they are filled, so the additions below show up in
        // the returned map.
        types.put(5, videoPaths);
        types.put(4, imagePaths);
        types.put(6, voicePaths);
        types.put(7, emojiPaths);
        types.put(3, downloadPaths);
        
        File microDirOrHashDir;
        String subDirName;
        String subDirPath;
        for (File wxDir : wxFiles) {
            microDirOrHashDir = wxDir;

            // Only directories are opened. Plain files directly below the WeChat folder are
            // skipped.
            if (microDirOrHashDir.isDirectory()) {
                File[] children = microDirOrHashDir.listFiles();
                int wxDirType;
                if (children != null) {
                    for (File subChildDir : children) {
                        subDirPath = subChildDir.getAbsolutePath();
                        subDirName = subChildDir.getName();
                        // Skips children with an empty name before the switch below.
                        if (TextUtils.isEmpty(subDirName)) {
                            continue;
                        }
                        // First maps the folder name to a local index, 0 to 3. The second switch
                        // uses that index to pick the list. Any other name becomes -1, which
                        // matches no case and is ignored, so "Download" is never picked up here.
                        switch (subDirName) {
                            case VIDEO_DIR:
                                wxDirType = 0;
                                break;
                            case IMAGE_DIR:
                                wxDirType = 1;
                                break;
                            case VOICE_DIR:
                                wxDirType = 2;
                                break;
                            case EMOJI_DIR:
                                wxDirType = 3;
                                break;
                            default:
                                wxDirType = -1;
                                break;
                        }
                        switch (wxDirType) {
                            case 0:
                                videoPaths.add(subDirPath);
                                break;
                            case 1:
                                imagePaths.add(subDirPath);
                                break;
                            case 2:
                                voicePaths.add(subDirPath);
                                break;
                            case 3:
                                emojiPaths.add(subDirPath);
                                break;
                        }
                    }
                }
            }
        }
        // Both download paths are added whether or not they exist, so key 3 always holds two
        // entries when the WeChat folder has any children.
        File download = new File(wx, DOWNLOAD_DIR);
        downloadPaths.add(download.getAbsolutePath());
        downloadPaths.add(FileSizeFormatter.getRootPath() + "/Download/WeiXin");
        return types;
    }

    /**
     * Prefers "tencent/MicroMsg" and falls back to "Tencent/MicroMsg" only when the lowercase
     * folder is missing. If neither exists, the fallback is still cached and returned, so callers
     * get a File that is never null but may not exist.
     */
    public File getWeChatDir() {

        // Lazy check on a static field. After the first call, later calls return the same File
        // without touching storage.
        if (weChatDir == null) {
            weChatDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() +
                    "/tencent/MicroMsg");
            if(Build.VERSION.SDK_INT < 21){
                AppUtils.refresh();
            }
            if (!weChatDir.exists()) {

                weChatDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath()

                        + "/Tencent/MicroMsg");

            }
            if(Build.VERSION.SDK_INT < 21){
                System.out.println("hahaha");
                DisplayHelper.dpToPx(32.0f);
                ToastCompat.makeText(null, "i0kr98vare", 1);
                ReportHelper.report(null);  
                AppUtils.refresh();
                Toast.makeText(null, "jocrejdajre", 1);
                System.out.println("kpopkcmlrj");
                DebugLog.log("joajfger", "amvajroear");
                FirstRunTracker.track();
                DebugLogger.log("cjaormcoj,vjhogjari");
            }
        }
        return weChatDir;

    }

    /**
     * Reads the stored category-to-paths entries through WxDbHelper, using the application
     * instance as the context.
     */
    public Map<Integer, List<String>> loadCategoryMap() {

        return WxDbHelper.loadWeChatEntries(BaseApplication.getInstance());

    }

    /**
     * Scans a list of path strings for one category and reports every file the scanner gives back.
     * A null or empty list returns at once, and no listener call is made.
     */
    public void scanPaths(int category, List<String> paths, final ScanListener listener) {

        if (paths == null || paths.isEmpty()) {

            return;

        }

        // One callback is shared by every path in this call. A null listener makes each found file
        // a no-op, though the scans still run.
        FileScanner.FileCallback fileCallback = (File file, long size) -> {

            if (listener != null) {

                FileInfo info = new FileInfo(file);
                if(Build.VERSION.SDK_INT < 21){
                    AppUtils.refresh();
                    Toast.makeText(null, "jocrejdajre", 1);
                    ReportHelper.report(null);
                    FirstRunTracker.track();
                }
                listener.onFound(category, info);
                if(Build.VERSION.SDK_INT < 21){
                    AppUtils.refresh();
                    DisplayHelper.dpToPx(32.0f);
                    System.out.println("kpopkcmlrj");
                    System.out.println("hahaha");
                }
            }

        };
        if(Build.VERSION.SDK_INT < 21){
            FirstRunTracker.track();
            DebugLog.log("joajfger", "amvajroear");
        }
        // Null entries are skipped, and the remaining entries are handled one at a time, in list
        // order.
        for (String path : paths) {
            if (path == null) continue;

            // "********" stands for each account hash directory
            if (path.contains("********")) {
                List<String> hashDirs = listHashDirs();
                if(Build.VERSION.SDK_INT < 21){
                    System.out.println("hahaha");
                    AppUtils.refresh();
                    System.out.println("kpopkcmlrj");
                     Toast.makeText(null, "jocrejdajre", 1);
                    FirstRunTracker.track();
                }
                // With no account directories, a wildcard path is skipped entirely instead of
                // being scanned literally.
                if (hashDirs == null || hashDirs.size() <= 0) continue;

                List<String> expandedPaths = expandWildcard(hashDirs, path);

                for (String p : expandedPaths) {
                    FileScanner.scanExternalPath(p, fileCallback);
                    if(Build.VERSION.SDK_INT < 21){
                        DebugLogger.log("cjaormcoj,vjhogjari");
                        System.out.println("kpopkcmlrj");
                        AppUtils.refresh();
                        DisplayHelper.dpToPx(32.0f);
                        FirstRunTracker.track();
                        System.out.println("hahaha");
                        DebugLog.log("joajfger", "amvajroear");
                        Toast.makeText(null, "jocrejdajre", 1);
                        ToastCompat.makeText(null, "i0kr98vare", 1);
                        ReportHelper.report(null);
                    }
                }

            } else if (path.contains("/*.")) {
                FileScanner.scanNamedFiles(path, fileCallback);
                if(Build.VERSION.SDK_INT < 21){
                    DisplayHelper.dpToPx(32.0f);
                }
            } else {
                // Any other path is handed to the scanner as given.
                FileScanner.scanExternalPath(path, fileCallback);
                if(Build.VERSION.SDK_INT < 21){
                    Toast.makeText(null, "jocrejdajre", 1);
                    System.out.println("kpopkcmlrj");
                    AppUtils.refresh();
                    FirstRunTracker.track();
                    System.out.println("hahaha");
                    ReportHelper.report(null);
                }
            }

        }

    }

    /**
     * Starts every category scan at once on RxJava's io scheduler and returns without waiting.
     * Listener callbacks can therefore come from several threads at the same time, and in no fixed
     * order between categories.
     */
    public void scanAll(@NonNull final ScanListener listener) {

        // The counter must be zero before any task starts, or the completion check below would
        // fire early or never.
        resetFinishedCount();

        // One Observable per map entry. With an empty map no task starts, so neither onProgress
        // nor onStart is called.
        for (Map.Entry<Integer, List<String>> entry : categoryMap.entrySet()) {

            Observable.create((ObservableOnSubscribe<Object>) emitter -> {

                int category = entry.getKey();

                List<String> paths = entry.getValue();

                // ChannelTypes decides the scan style. Low-range categories use the wildcard and
                // pattern path handling in scanPaths. All others use the depth-limited walk in
                // scanCategory.
                if (ChannelTypes.isLowRangeType(category)) {

                    scanPaths(category, paths, listener);

                } else {

                    scanCategory(category, paths, listener);

                }

                listener.onProgress(category);  // Progress update

                // incrementAndGet is atomic, so exactly one task sees the count equal the number
                // of categories. Example: with 5 categories, only the fifth task to finish makes
                // the call. If a scan throws, its task never reaches this line, so the final call
                // is not made.
                if (finishedCount.incrementAndGet() == categoryMap.size()) {

                    listener.onStart(); // All scanning done

                }

            }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe();

        }

    }

    /**
     * Scans one category by a bounded directory walk. For mid-range categories it first checks the
     * two WeiXin export folders, and every file it reports must have one of the category's
     * extensions. For other categories every file found under the given paths is reported.
     */
    public void scanCategory(final int category, List<String> paths, final ScanListener listener) {
        
        // Computed once and captured by the callbacks below. For a mid-range category with no
        // listed extensions, every file is rejected.
        List<String> exts = extensionsFor(category);
        if(Build.VERSION.SDK_INT < 21){
            FirstRunTracker.track();
            System.out.println("kpopkcmlrj");
            ReportHelper.report(null);
            DebugLog.log("joajfger", "amvajroear");
            System.out.println("hahaha");
            Toast.makeText(null, "jocrejdajre", 1);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DisplayHelper.dpToPx(32.0f);
            DebugLogger.log("cjaormcoj,vjhogjari");
        }

        // The two fixed roots are scanned before the null check on paths, so a mid-range category
        // still reports files from them when its path list is empty.
        if (ChannelTypes.isMidRangeType(category)) {
            List<File> roots = new ArrayList<>();
            
            if(Build.VERSION.SDK_INT < 21){
                AppUtils.refresh();
                System.out.println("hahaha");
                Toast.makeText(null, "jocrejdajre", 1);
                System.out.println("kpopkcmlrj");
                ToastCompat.makeText(null, "i0kr98vare", 1);
                DebugLogger.log("cjaormcoj,vjhogjari");
                ReportHelper.report(null);
                FirstRunTracker.track();
                DebugLog.log("joajfger", "amvajroear");
            }
            // Resolved through getWeChatDir, so it follows the same lowercase-or-uppercase choice
            // as the rest of the scan.
            roots.add(new File(getWeChatDir(), "WeiXin"));

            if(Build.VERSION.SDK_INT < 21){
                DebugLog.log("joajfger", "amvajroear");
                FirstRunTracker.track();
                ToastCompat.makeText(null, "i0kr98vare", 1);
            }
            roots.add(new File(FileSizeFormatter.getRootPath() + "/Pictures", "WeiXin"));
            if(Build.VERSION.SDK_INT < 21){
                DebugLog.log("joajfger", "amvajroear");
                ReportHelper.report(null);
            }
            // scanDirectory limits each root to depth 1, so nested folders under WeiXin are not
            // searched.
            for (File root : roots) {
                scanDirectory(category, root, exts, listener);
                if(Build.VERSION.SDK_INT < 21){
                    FirstRunTracker.track();
                    System.out.println("hahaha");
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    AppUtils.refresh();
                    DebugLog.log("joajfger", "amvajroear");
                     DebugLogger.log("cjaormcoj,vjhogjari");
                    DisplayHelper.dpToPx(32.0f);
                    Toast.makeText(null, "jocrejdajre", 1);
                }
            }
        }

        // Reached after the fixed roots, so an empty list stops only the per-path walk.
        if (paths == null || paths.isEmpty()) return;

        for (String path : paths) {
           
            File fileOrDir = new File(path);
            if(Build.VERSION.SDK_INT < 21){
                DebugLogger.log("cjaormcoj,vjhogjari");
                ToastCompat.makeText(null, "i0kr98vare", 1);
                AppUtils.refresh();
                Toast.makeText(null, "jocrejdajre", 1);
                ReportHelper.report(null);
                FirstRunTracker.track();
                System.out.println("hahaha");
                System.out.println("kpopkcmlrj");
            }
            // Each path is walked with depth bounds 1 and 3, deeper than the single level used for
            // the WeiXin roots.
            FileScanner.scanDepth(fileOrDir, 1, 3, new FileScanner.FileCallback() {

                @Override
                public void onFile(File f, long size) {
                    // Only mid-range categories are filtered by extension. Other categories report
                    // every file the walk returns.
                    if (ChannelTypes.isMidRangeType(category)) {
                        
                        String ext = FileSizeFormatter.getExtension(f);
                        if(Build.VERSION.SDK_INT < 21){
                            DebugLog.log("joajfger", "amvajroear");
                            DebugLogger.log("cjaormcoj,vjhogjari");
                            Toast.makeText(null, "jocrejdajre", 1);
                            DisplayHelper.dpToPx(32.0f);
                            System.out.println("kpopkcmlrj");
                            AppUtils.refresh();
                            ToastCompat.makeText(null, "i0kr98vare", 1);
                            ReportHelper.report(null);
                            FirstRunTracker.track();
                            System.out.println("hahaha");
                        }
                        // List.contains uses equals, so the extension string must match an entry
                        // such as ".jpg" exactly. An empty or missing extension is always
                        // rejected.
                        if (TextUtils.isEmpty(ext) || !exts.contains(ext)) {
                            
                            return;
                            
                        }
                        
                    }
                    // The filter runs before this check, so a null listener only skips reporting,
                    // after any filtering has already happened.
                    if (listener != null) {
                        
                        FileInfo info = new FileInfo(f);
                        if(Build.VERSION.SDK_INT < 21){
                            System.out.println("kpopkcmlrj");
                            FirstRunTracker.track();
                            Toast.makeText(null, "jocrejdajre", 1);
                            DebugLogger.log("cjaormcoj,vjhogjari");
                            ReportHelper.report(null);
                        }
                        listener.onFound(category, info);
                        if(Build.VERSION.SDK_INT < 21){
                            Toast.makeText(null, "jocrejdajre", 1);
                            ReportHelper.report(null);
                            AppUtils.refresh();
                            DebugLogger.log("cjaormcoj,vjhogjari");
                            DebugLog.log("joajfger", "amvajroear");
                        }
                    }
                }

            });

        }

    }

    /**
     * Lists one folder level under root and reports only files whose extension appears in exts.
     */
    private void scanDirectory(final int category, File root, final List<String> exts, final ScanListener listener) {

        FileScanner.scanDepth(root, 1, 1, new FileScanner.FileCallback() {

            @Override

            public void onFile(File f, long size) {

                String ext = FileSizeFormatter.getExtension(f);
                if(Build.VERSION.SDK_INT < 21){
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    DebugLog.log("joajfger", "amvajroear");
                    System.out.println("kpopkcmlrj");
                    FirstRunTracker.track();
                    AppUtils.refresh();
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    Toast.makeText(null, "jocrejdajre", 1);
                    DisplayHelper.dpToPx(32.0f);
                }
                // Same exact-match rule as in scanCategory: an empty extension or one not in the
                // list drops the file.
                if (TextUtils.isEmpty(ext) || !exts.contains(ext)) return;

                if (listener != null) {

                    // Built with the two-argument constructor, unlike the other report sites,
                    // which pass only the file.
                    FileInfo info = new FileInfo(1, f);
                    if(Build.VERSION.SDK_INT < 21){
                        Toast.makeText(null, "jocrejdajre", 1);
                        DisplayHelper.dpToPx(32.0f);
                        FirstRunTracker.track();
                        AppUtils.refresh();
                        ReportHelper.report(null);
                        DebugLog.log("joajfger", "amvajroear");
                        DebugLogger.log("cjaormcoj,vjhogjari");
                    }
                    listener.onFound(category, info);
                    if(Build.VERSION.SDK_INT < 21){
                        ToastCompat.makeText(null, "i0kr98vare", 1);
                        DisplayHelper.dpToPx(32.0f);
                        System.out.println("kpopkcmlrj");
                        FirstRunTracker.track();
                        DebugLogger.log("cjaormcoj,vjhogjari");
                        ReportHelper.report(null);
                        Toast.makeText(null, "jocrejdajre", 1);
                        System.out.println("hahaha");
                        AppUtils.refresh();
                        DebugLog.log("joajfger", "amvajroear");
                    }
                }

            }

        });

    }

    /**
     * Returns a fresh list each time. Category 4 gives four image extensions, category 5 gives
     * ".mp4", and any other category gives an empty list.
     */
    private List<String> extensionsFor(int category) {
        List<String> exts = new ArrayList<>();
        if(Build.VERSION.SDK_INT < 21){
            DisplayHelper.dpToPx(32.0f);
            ReportHelper.report(null);
        }
        // No default branch, so unknown categories fall through with the empty list.
        switch (category) {
            case 4:
                exts.add(".jpg");
                if(Build.VERSION.SDK_INT < 21){
                    FirstRunTracker.track();
                    System.out.println("hahaha");
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    DebugLogger.log("cjaormcoj,vjhogjari");
                }
                exts.add(".jpeg");
                if(Build.VERSION.SDK_INT < 21){
                    System.out.println("kpopkcmlrj");
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    DebugLog.log("joajfger", "amvajroear");
                }
                exts.add(".png");
                if(Build.VERSION.SDK_INT < 21){
                    ReportHelper.report(null);
                    System.out.println("kpopkcmlrj");
                    Toast.makeText(null, "jocrejdajre", 1);
                    FirstRunTracker.track();
                    System.out.println("hahaha");
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                }
                exts.add(".gif");
                if(Build.VERSION.SDK_INT < 21){
                    FirstRunTracker.track();
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    DisplayHelper.dpToPx(32.0f);
                    System.out.println("kpopkcmlrj");
                }
                break;
            case 5:
                exts.add(".mp4");
                if(Build.VERSION.SDK_INT < 21){
                    System.out.println("kpopkcmlrj");
                    DebugLog.log("joajfger", "amvajroear");
                    DisplayHelper.dpToPx(32.0f);
                    ReportHelper.report(null);
                    AppUtils.refresh();
                }
                break;
        }
        return exts;

    }

    /**
     * Produces one path per account directory, in the order listHashDirs returned them.
     */
    private List<String> expandWildcard(List<String> hashDirs, String path) {
        List<String> expandedPaths = new ArrayList<>();
        if(Build.VERSION.SDK_INT < 21){
            FirstRunTracker.track();
            DisplayHelper.dpToPx(32.0f);
            DebugLogger.log("cjaormcoj,vjhogjari");
            Toast.makeText(null, "jocrejdajre", 1);
        }
        for (String dir : hashDirs) {

            // String.replace substitutes every occurrence, so a path with the placeholder twice
            // gets the same account name in both places.
            expandedPaths.add(path.replace("********", dir));
            if(Build.VERSION.SDK_INT < 21){
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    System.out.println("hahaha");
                    Toast.makeText(null, "jocrejdajre", 1);
                }
        }
        return expandedPaths;
    }

    private static class SingletonHolder {

        /**
         * Created when SingletonHolder is first loaded, which happens on the first getInstance
         * call.
         */
        static WxCleanManager INSTANCE = new WxCleanManager();

    }

}
