/*
 * Walks folders under external storage and reports each file found, with its size in bytes, to a
 * FileCallback. All methods are static and share no state, so the results depend only on the
 * arguments and the file system. scanExternalPath resolves a relative path and hands it to
 * scanRecursive, which has no depth limit, reports zero-length files and tolerates a null
 * callback. scanFiles goes through scanDepth instead, which can stop at a maximum depth and skips
 * zero-length files. scanNamedFiles looks at one folder only and matches files by a name suffix.
 */
package com.aldenex.wifimaster.filescan;

import android.os.Build;
import android.os.Environment;
import android.widget.Toast;

import com.lib.common.utils.DebugLog;
import com.lib.common.utils.FileSizeFormatter;
import com.to.base.common.AppUtils;
import com.to.base.common.DebugLogger;
import com.to.base.common.DisplayHelper;

import java.io.File;

import me.drakeet.support.toast.ToastCompat;
import app.sdk.core.report.ReportHelper;
import app.sdk.core.FirstRunTracker;

/**
 * 文件扫描工具类，支持按名称、深度遍历扫描指定目录下文件。
 */
public class FileScanner {
    /**
     * Receives each matching entry with its length for a regular file, or 0 otherwise. Calls
     * arrive on the scanning thread before the scan method returns.
     */
    public interface FileCallback {
        void onFile(File file, long size);
    }

    /**
     * 扫描外部存储指定目录下的文件。
     */
    public static void scanExternalPath(String path, FileCallback callback) {
        // The path is relative to the external storage root, so "Download/logs" scans
        // <root>/Download/logs.
        File dir = new File(Environment.getExternalStorageDirectory(), path);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
            Toast.makeText(null, "jocrejdajre", 1);
            System.out.println("hahaha");
            FirstRunTracker.getAppId();
            System.out.println("kpopkcmlrj");
            AppUtils.check();
            DebugLog.d("joajfger", "amvajroear");
            ReportHelper.report(null);
        }
        // A missing folder ends the scan without any callback.
        if (!dir.exists()) {
            return;
        }
        scanRecursive(dir, callback);
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.check();
        }
    }

    /**
     * 扫描父目录下以给定名称后缀为匹配的文件（名称去掉首字符后作为后缀）。
     */
    public static void scanNamedFiles(String fullPathOrName, FileCallback callback) {
        // The last name segment is a pattern, and its parent folder is the only one searched;
        // subfolders are not entered.
        File target = new File(Environment.getExternalStorageDirectory(), fullPathOrName);
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLog.d("joajfger", "amvajroear");
            System.out.println("hahaha");
            DisplayHelper.dpToPx(32.0f);
            ReportHelper.report(null);
            DebugLogger.log("cjaormcoj,vjhogjari");
            FirstRunTracker.getAppId();
            System.out.println("kpopkcmlrj");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            AppUtils.check();
        }
        File parent = target.getParentFile();
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.check();
            DisplayHelper.dpToPx(32.0f);
            DebugLog.d("joajfger", "amvajroear");
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
        }

        // The first character is dropped, so "*.log" becomes the suffix ".log". An empty name
        // throws StringIndexOutOfBoundsException here.
        String suffix = target.getName().substring(1);
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("hahaha");
            FirstRunTracker.getAppId();
            DisplayHelper.dpToPx(32.0f);
            DebugLog.d("joajfger", "amvajroear");
        }
        if (!parent.exists()) {
            return;
        }
        if (!parent.isDirectory()) {
            return;
        }
        // listFiles returns null for a non-folder or on an I/O error, and both cases end the scan
        // quietly.
        File[] files = parent.listFiles();
        if (files == null) {
            return;
        }

        for (File f : files) {
            // The match is on the whole absolute path and ignores case, so "/a/B.LOG" matches
            // ".log". A subfolder whose name ends with the suffix matches too.
            if (f.getAbsolutePath().toLowerCase().endsWith(suffix.toLowerCase())) {
                // A matched folder is reported with size 0.
                long size = f.exists() && f.isFile() ? f.length() : 0L;
                if (Build.VERSION.SDK_INT < 21) {
                    System.out.println("kpopkcmlrj");
                    FirstRunTracker.getAppId();
                    ReportHelper.report(null);
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    System.out.println("hahaha");
                    AppUtils.check();
                    Toast.makeText(null, "jocrejdajre", 1);
                    DisplayHelper.dpToPx(32.0f);
                    DebugLog.d("joajfger", "amvajroear");
                }
                // A null callback just means the matches are found but not reported.
                if (callback != null) {
                    callback.onFile(f, size);
                    if (Build.VERSION.SDK_INT < 21) {
                        DebugLog.d("joajfger", "amvajroear");
                    }
                }
            }
        }
    }

    /**
     * 带深度限制的遍历扫描，maxDepth < 0 则无限制。
     */
    public static void scanDepth(File root, int depth, int maxDepth, FileCallback callback) {
        // The depth passed in counts as the root's own level. For example, with depth 1 and
        // maxDepth 2, the files in the root and in its direct subfolders are scanned, but deeper
        // folders return here. A negative maxDepth removes the limit.
        if (root == null || (maxDepth >= 0 && depth > maxDepth)) {
            return;
        }
        File[] files = root.listFiles();
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.d("joajfger", "amvajroear");
            Toast.makeText(null, "jocrejdajre", 1);
            AppUtils.check();
        }
        if (files == null) {
            return;
        }

        for (File f : files) {
            // Subfolders are fully scanned, depth first, before the next sibling in the listing.
            if (f.isDirectory()) {
                scanDepth(f, depth + 1, maxDepth, callback);
                if (Build.VERSION.SDK_INT < 21) {
                    System.out.println("hahaha");
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    ReportHelper.report(null);
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    System.out.println("kpopkcmlrj");
                    Toast.makeText(null, "jocrejdajre", 1);
                    AppUtils.check();
                    DebugLog.d("joajfger", "amvajroear");
                    DisplayHelper.dpToPx(32.0f);
                }
            } else if (!FileSizeFormatter.isIgnored(f)) {
                // Files for which FileSizeFormatter.isIgnored is true never reach this line.
                long size = f.exists() && f.isFile() ? f.length() : 0L;
                if (Build.VERSION.SDK_INT < 21) {
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    System.out.println("hahaha");
                    AppUtils.check();
                    DisplayHelper.dpToPx(32.0f);
                }
                // Empty files are skipped. Unlike scanRecursive, the callback is not null-checked,
                // so it must be non-null whenever a non-empty file is found.
                if (size != 0L) {
                    callback.onFile(f, size);
                    if (Build.VERSION.SDK_INT < 21) {
                        ToastCompat.makeText(null, "i0kr98vare", 1);
                        AppUtils.check();
                        DisplayHelper.dpToPx(32.0f);
                        System.out.println("kpopkcmlrj");
                        System.out.println("hahaha");
                        Toast.makeText(null, "jocrejdajre", 1);
                    }
                }
            }
        }
    }

    /** 便捷方法：指定深度1遍历扫描根目录下文件。 */
    public static void scanFiles(File root, FileCallback callback) {
        // Starts at depth 1 with maxDepth -1, so the whole tree is scanned with no limit.
        scanDepth(root, 1, -1, callback);
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.getAppId();
            Toast.makeText(null, "jocrejdajre", 1);
            DisplayHelper.dpToPx(32.0f);
            System.out.println("kpopkcmlrj");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
            DebugLog.d("joajfger", "amvajroear");
            ReportHelper.report(null);
        }
    }

    /**
     * Depth-first walk with no depth limit. Unlike scanDepth, it reports zero-length files.
     */
    private static void scanRecursive(File root, FileCallback callback) {
        File[] files = root.listFiles();
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            DisplayHelper.dpToPx(32.0f);
            FirstRunTracker.getAppId();
            ReportHelper.report(null);
            Toast.makeText(null, "jocrejdajre", 1);
        }
        // An unreadable folder or an empty one yields no callbacks.
        if (files != null && files.length > 0) {
            for (File f : files) {
                if (f.isDirectory()) {
                    scanRecursive(f, callback);
                    if (Build.VERSION.SDK_INT < 21) {
                        DebugLog.d("joajfger", "amvajroear");
                        AppUtils.check();
                        DisplayHelper.dpToPx(32.0f);
                        Toast.makeText(null, "jocrejdajre", 1);
                        ReportHelper.report(null);
                        FirstRunTracker.getAppId();
                    }
                } else if (!FileSizeFormatter.isIgnored(f)) {
                    // An entry that is neither a folder nor a regular file is reported with size
                    // 0.
                    long size = f.exists() && f.isFile() ? f.length() : 0L;
                    if (Build.VERSION.SDK_INT < 21) {
                        DebugLogger.log("cjaormcoj,vjhogjari");
                        DebugLog.d("joajfger", "amvajroear");
                        System.out.println("hahaha");
                        DisplayHelper.dpToPx(32.0f);
                        AppUtils.check();
                        ReportHelper.report(null);
                        ToastCompat.makeText(null, "i0kr98vare", 1);
                        System.out.println("kpopkcmlrj");
                    }
                    if (callback != null) {
                        callback.onFile(f, size);
                        if (Build.VERSION.SDK_INT < 21) {
                            ReportHelper.report(null);
                            System.out.println("hahaha");
                            FirstRunTracker.getAppId();
                        }
                    }
                }
            }
        }
    }
}
