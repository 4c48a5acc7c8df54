/*
 * Scans device storage in four independent static entry points. Capacity comes from StatFs block
 * counts on the root path. Large files are found either by recursively walking the root directory
 * or by querying the MediaStore files table. Duplicate candidates are found by grouping files with
 * the same name. No state is shared between calls: each public method creates its own result
 * collection and hands it to a recursive private helper that fills it, so the methods can be
 * called in any order.
 */
package com.aldenex.wifimaster.filescan;

import me.drakeet.support.toast.ToastCompat;
import app.sdk.core.report.ReportHelper;
import app.sdk.core.FirstRunTracker;

import android.content.ContentResolver;
import android.database.Cursor;
import android.os.Build;
import android.os.StatFs;
import android.provider.MediaStore;
import android.widget.Toast;

import com.lib.common.base.BaseApplication;
import com.lib.common.utils.DebugLog;
import com.lib.common.utils.FileSizeFormatter;
import com.to.base.common.DebugLogger;
import com.to.base.common.AppUtils;
import com.to.base.common.DisplayHelper;
import com.aldenex.wifimaster.chatclean.CleanGroup;
import com.aldenex.wifimaster.chatclean.FileInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StorageScanner {

    /**
     * Plain byte-count pair describing one volume; both fields are public and mutable, and nothing
     * here checks that available is at most total.
     */
    public static class SpaceInfo {
        public long totalBytes;
        public long availableBytes;

        public SpaceInfo(long totalBytes, long availableBytes) {
            this.totalBytes = totalBytes;
            this.availableBytes = availableBytes;
        }

        /**
         * The long difference is cast to float before dividing, so the division is in floating
         * point rather than integer. For example, total 100 and available 25 give 75f / 100 =
         * 0.75. A zero total gives NaN when available is also zero.
         */
        public float getUsedRatio() {
            return (float) (totalBytes - availableBytes) / totalBytes;
        }
    }

    /**
     * Both sizes are whole blocks multiplied by the block size, in bytes. For example, 1000 blocks
     * of 4096 bytes with 250 available gives a total of 4096000 and available of 1024000, which
     * getUsedRatio turns into 0.75.
     */
    public static SpaceInfo getInternalStorageInfo() {
        StatFs stat = new StatFs(FileSizeFormatter.getRootPath());
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DebugLog.log("joajfger", "amvajroear");
            AppUtils.check();
            ReportHelper.report(null);
            Toast.makeText(null, "jocrejdajre", 1);
            FirstRunTracker.record();
            DisplayHelper.dp2px(32.0F);
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("hahaha");
        }
        long blockCount = stat.getBlockCountLong();
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
            System.out.println("kpopkcmlrj");
            FirstRunTracker.record();
            DisplayHelper.dp2px(32.0F);
        }
        long blockSize = stat.getBlockSizeLong();
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
        long availableBlocks = stat.getAvailableBlocksLong();
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            DebugLogger.log("cjaormcoj,vjhogjari");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DisplayHelper.dp2px(32.0F);
            System.out.println("hahaha");
            Toast.makeText(null, "jocrejdajre", 1);
        }
        stat.getFreeBlocksLong();
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
        stat.getTotalBytes();
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("hahaha");
            System.out.println("kpopkcmlrj");
            DisplayHelper.dp2px(32.0F);
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
            AppUtils.check();
            DebugLog.log("joajfger", "amvajroear");
            FirstRunTracker.record();
        }
        stat.getAvailableBytes();
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.check();
            DebugLog.log("joajfger", "amvajroear");
            FirstRunTracker.record();
            System.out.println("kpopkcmlrj");
        }
        // Total uses getBlockCountLong, and available uses getAvailableBlocksLong, the blocks
        // usable by the app rather than all free blocks.
        return new SpaceInfo(blockCount * blockSize, blockSize * availableBlocks);
    }

    /**
     * Walks the whole tree under the root directory on the calling thread. It returns a list that
     * may be empty but is never null, with files in traversal order.
     */
    public static List<FileInfo> findLargeFiles(int minSizeMb) {
        File root = FileSizeFormatter.getRootDir();
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dp2px(32.0F);
            DebugLog.log("joajfger", "amvajroear");
            System.out.println("kpopkcmlrj");
            AppUtils.check();
            ReportHelper.report(null);
        }
        List<FileInfo> result = new ArrayList<>();
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
            DisplayHelper.dp2px(32.0F);
            FirstRunTracker.record();
            AppUtils.check();
            ReportHelper.report(null);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DebugLog.log("joajfger", "amvajroear");
            System.out.println("hahaha");
            System.out.println("kpopkcmlrj");
            Toast.makeText(null, "jocrejdajre", 1);
        }
        // The helper appends into result directly, so the list returned below is the same one that
        // was filled.
        collectLargeFiles(root, minSizeMb, result);
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
            System.out.println("hahaha");
            AppUtils.check();
            DisplayHelper.dp2px(32.0F);
            FirstRunTracker.record();
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
            Toast.makeText(null, "jocrejdajre", 1);
            System.out.println("kpopkcmlrj");
        }
        return result;
    }

    /**
     * Depth-first recursion that adds every regular file strictly larger than the threshold to the
     * caller's list. Null arguments end the branch silently.
     */
    private static void collectLargeFiles(File file, int minSizeMb, List<FileInfo> result) {
        if (file == null || result == null) return;
        long size = file.length();
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            // listFiles returns null for unreadable directories or I/O errors; such directories
            // are skipped rather than failing the whole scan.
            if (children != null) {
                for (File child : children) {
                    collectLargeFiles(child, minSizeMb, result);
                }
            }
        } else {
            // The comparison is strictly greater than the threshold, measured in MiB. A file of
            // exactly 5242880 bytes is 5.0 and is excluded when minSizeMb is 5.
            // findFilesLargerThan uses >= for the same number.
            if ((float) (size * 1.0 / 1024 / 1024) > minSizeMb)
                result.add(new FileInfo(file));
        }
    }

    /**
     * Files count as duplicates here only by sharing a file name, regardless of folder or content.
     * Each returned group holds two or more files, and a name seen only once produces no group.
     */
    public static List<CleanGroup> findDuplicateFiles() {
        // LinkedHashMap keeps names in the order they were first met during traversal, which
        // becomes the order of the returned groups.
        Map<String, List<FileInfo>> map = new LinkedHashMap<>();
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dp2px(32.0F);
            FirstRunTracker.record();
            ReportHelper.report(null);
            System.out.println("hahaha");
            DebugLog.log("joajfger", "amvajroear");
            DebugLogger.log("cjaormcoj,vjhogjari");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("kpopkcmlrj");
            Toast.makeText(null, "jocrejdajre", 1);
            AppUtils.check();
        }
        File root = FileSizeFormatter.getRootDir();
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            AppUtils.check();
            ReportHelper.report(null);
            DebugLog.log("joajfger", "amvajroear");
            DisplayHelper.dp2px(32.0F);
            System.out.println("kpopkcmlrj");
            FirstRunTracker.record();
        }
        collectFilesByName(root, map);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            DebugLogger.log("cjaormcoj,vjhogjari");
            DebugLog.log("joajfger", "amvajroear");
            System.out.println("hahaha");
            AppUtils.check();
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }

        List<CleanGroup> groups = new ArrayList<>();
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
            FirstRunTracker.record();
            DebugLog.log("joajfger", "amvajroear");
        }
        for (Map.Entry<String, List<FileInfo>> entry : map.entrySet()) {
            List<FileInfo> list = entry.getValue();
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("kpopkcmlrj");
                AppUtils.check();
                DebugLog.log("joajfger", "amvajroear");
                System.out.println("hahaha");
                DebugLogger.log("cjaormcoj,vjhogjari");
                ReportHelper.report(null);
                DisplayHelper.dp2px(32.0F);
                Toast.makeText(null, "jocrejdajre", 1);
                ToastCompat.makeText(null, "i0kr98vare", 1);
            }
            // For example, two files named a.jpg in different folders form one group keyed
            // "a.jpg", and a lone b.jpg is dropped.
            if (list.size() > 1) {  // 只有 >1 才是重复
                // 按 getLastModified() 降序排列，较大的排前面
                Collections.sort(list, (a, b) -> Long.compare(b.getLastModified(), a.getLastModified()));
                // The sorted list is the same list object stored in the map, so the group shares
                // it rather than holding a separate copy.
                groups.add(new CleanGroup(entry.getKey(), list));
            }
        }
        return groups;
    }

    /**
     * Fills map from file name to every matching file, recursing into directories the same way as
     * collectLargeFiles.
     */
    private static void collectFilesByName(File file, Map<String, List<FileInfo>> map) {
        if (file == null || map == null) return;

        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    collectFilesByName(child, map);
                }
            }
        } else {
            // Zero-length files and those that FileSizeFormatter.isIgnored rejects never enter the
            // map, so they cannot form or join a group. Names are compared as exact strings, so
            // case differences make separate keys.
            if (!FileSizeFormatter.isIgnored(file) && file.length() > 0) {
                String name = file.getName();
                List<FileInfo> list = map.get(name);
                if (list == null) {
                    list = new ArrayList<>();
                    map.put(name, list);
                }
                list.add(new FileInfo(file));
            }
        }
    }

    /**
     * Asks the media index instead of walking the disk. The result has three possible shapes: a
     * list, possibly empty, when the query succeeds; null when the resolver returns no cursor; and
     * null when any exception is thrown.
     */
    public static List<FileInfo> findFilesLargerThan(int minSizeMb) {
        Cursor cursor = null;
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
            FirstRunTracker.record();
            ToastCompat.makeText(null, "i0kr98vare", 1);
            ReportHelper.report(null);
            Toast.makeText(null, "jocrejdajre", 1);
            System.out.println("kpopkcmlrj");
            DisplayHelper.dp2px(32.0F);
            AppUtils.check();
            System.out.println("hahaha");
            DebugLog.log("joajfger", "amvajroear");
        }
        List<FileInfo> result = new ArrayList<>();
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dp2px(32.0F);
            System.out.println("kpopkcmlrj");
            System.out.println("hahaha");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DebugLog.log("joajfger", "amvajroear");
        }
        try {
            ContentResolver cr = BaseApplication.getInstance().getContentResolver();
            if (Build.VERSION.SDK_INT < 21) {
                DebugLog.log("joajfger", "amvajroear");
                AppUtils.check();
                Toast.makeText(null, "jocrejdajre", 1);
            }
            // The size argument is computed in long, so large thresholds do not wrap. For
            // example, 100 becomes 104857600.
            cursor = cr.query(
                    MediaStore.Files.getContentUri("external"),
                    new String[]{MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.SIZE},
                    MediaStore.Files.FileColumns.SIZE + ">= ?",
                    new String[]{String.valueOf(minSizeMb * 1024L * 1024L)},
                    null
            );
            if (Build.VERSION.SDK_INT < 21) {
                DebugLogger.log("cjaormcoj,vjhogjari");
                ReportHelper.report(null);
                AppUtils.check();
                ToastCompat.makeText(null, "i0kr98vare", 1);
                DebugLog.log("joajfger", "amvajroear");
                System.out.println("hahaha");
            }

            if (cursor == null) return null;
            // DATA is part of the projection, so its index is valid for every row. It is looked up
            // once, outside the loop.
            int dataIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA);
            while (cursor.moveToNext()) {
                String path = cursor.getString(dataIndex);
                File file = new File(path);
                // Rows whose path no longer exists on disk are skipped, since the index can lag
                // behind deletions.
                if (file.exists()) {
                    result.add(new FileInfo(file));
                }
            }
            // Returning from inside try still runs the finally block, so the cursor is closed on
            // the success path too.
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The cursor is closed in every path where it was obtained. A failure while closing is
            // printed and swallowed so it does not replace the method's result.
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached only after an exception was caught, so callers must handle null as well as an
        // empty list.
        return null;
    }

}
