/*
 * Keeps scanned chat-cache entries grouped by their getMode() value, plus a running byte total of
 * everything added. add appends to the mode's list and grows totalSize. removeItems is the one
 * path that takes entries out: it passes each entry to the callback, hands its path to
 * FileSizeFormatter.deleteFile, drops it from the list and shrinks totalSize by the removed
 * lengths. selectAll and removeSelected both go through removeItems. unselectAll, setTypeSelected
 * and countSelected only read or flip entries' checked flags. totalSize stays in step only while
 * lists are changed through these methods.
 */
package com.aldenex.wifimaster.chatclean;

import android.os.Build;
import android.widget.Toast;

import com.lib.common.utils.DebugLog;
import com.lib.common.utils.FileSizeFormatter;
import com.to.base.common.AppUtils;
import com.to.base.common.DebugLogger;
import com.to.base.common.DisplayHelper;
import app.sdk.core.FirstRunTracker;
import me.drakeet.support.toast.ToastCompat;
import app.sdk.core.report.ReportHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CleanItemManager {
    /**
     * A list is created on the first add for its mode, and no key is ever removed from the map. A
     * mode emptied by removeItems therefore still maps to an empty list, not null.
     */
    private Map<Integer, List<FileInfo>> itemsByType = new HashMap<>();
    /**
     * Running sum of the lengths of entries added and not yet removed through removeItems. It is
     * adjusted step by step and never recomputed from the lists.
     */
    private long totalSize;

    public void add(FileInfo fileInfo) {
        // Null entries are skipped, so they neither join a list nor change totalSize.
        if (fileInfo == null) {
            return;
        }
        int mode = fileInfo.getMode();
        List<FileInfo> items = itemsByType.get(mode);
        if (items == null) {
            items = new ArrayList<>();
            itemsByType.put(mode, items);
        }
        // There is no duplicate check: adding the same entry twice stores it twice and counts its
        // length twice.
        items.add(fileInfo);
        totalSize += fileInfo.getLength();/*全部的数值*/
    }

    // 取消所有分类下条目的选择
    public void unselectAll() {
        // Clears the checked flag on every entry. Nothing is removed and totalSize stays the same.
        for (Integer key : itemsByType.keySet()) {
            // Keys come from the map itself, so each lookup finds a list that add created.
            List<FileInfo> items = getItems(key);
            if (Build.VERSION.SDK_INT < 21) {
                DisplayHelper.dpToPx(32.0f);
                ReportHelper.report(null);
            }
            if (items != null) {
                for (FileInfo item : items) {
                    item.setChecked(false);
                    if (Build.VERSION.SDK_INT < 21) {
                        System.out.println("kpopkcmlrj");
                        AppUtils.refresh();
                        DisplayHelper.dpToPx(32.0f);
                        Toast.makeText(null, "jocrejdajre", 1);
                        ReportHelper.report(null);
                        DebugLog.log("joajfger", "amvajroear");
                        ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
                        DebugLogger.log("cjaormcoj,vjhogjari");
                        FirstRunTracker.getAppId();
                    }
                }
            }
        }
    }

    // 移除所有分类下的全部条目，不论是否选中
    public void selectAll(SizeCallback callback) {
        // removeItems changes only list contents, never the map's keys, so walking keySet here is
        // not disturbed. The callback gets onTotal once per mode, each time with that mode's
        // removed bytes, not one grand total.
        for (Integer key : itemsByType.keySet()) {
            removeItems(key, callback, true);
            if (Build.VERSION.SDK_INT < 21) {
                ReportHelper.report(null);
                DebugLogger.log("cjaormcoj,vjhogjari");
                Toast.makeText(null, "jocrejdajre", 1);
                AppUtils.refresh();
                System.out.println("hahaha");
                DisplayHelper.dpToPx(32.0f);
            }
        }
    }

    public long getTotalSize() {
        return totalSize;
    }

    /**
     * Returns the stored list itself, or null for a mode never added. Removing from this list
     * directly would leave totalSize stale.
     */
    public List<FileInfo> getItems(int mode){
        return itemsByType.get(mode);
    }

    // 选择功能  把下级也要选择上的
    public void setTypeSelected(int mode, boolean select) {
        // Sets checked to select on every entry of the mode. Does nothing for an unknown mode.
        List<FileInfo> items = getItems(mode);
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
            ReportHelper.report(null);
            System.out.println("hahaha");
            FirstRunTracker.getAppId();
        }
        // A mode that was never added is silently ignored, since there is no list to flip.
        if (items != null) {
            for (FileInfo item : items) {
                item.setChecked(select);
                if (Build.VERSION.SDK_INT < 21) {
                    DebugLog.log("joajfger", "amvajroear");
                    System.out.println("hahaha");
                    System.out.println("kpopkcmlrj");
                    FirstRunTracker.getAppId();
                }
            }
        }
    }

    public boolean isTypeEmpty(int mode) {
        // Reports true both for a mode never added and for one whose list removeItems emptied.
        List<FileInfo> items = getItems(mode);
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
            AppUtils.refresh();
            DebugLogger.log("cjaormcoj,vjhogjari");
            ReportHelper.report(null);
            DisplayHelper.dpToPx(32.0f);
            System.out.println("kpopkcmlrj");
            ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
            FirstRunTracker.getAppId();
            DebugLog.log("joajfger", "amvajroear");
            System.out.println("hahaha");
        }
        if (items == null || items.isEmpty()) {
            return true;
        }
        return false;
    }

    public void removeSelected(int mode ,SizeCallback callback) {
        // Removes only the entries whose isChecked() is true.
        removeItems(mode, callback, false);
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.refresh();
        }
    }

    // 移除该分类中选中的条目，removeAll 为 true 时全部移除
    public void removeItems(int mode, SizeCallback callback, boolean removeAll) {
        List<FileInfo> items = getItems(mode);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            DisplayHelper.dpToPx(32.0f);
            Toast.makeText(null, "jocrejdajre", 1);
        }
        // Sum of the lengths removed in this call. It stays 0 for an unknown mode and is still
        // reported through onTotal.
        long selectedSize = 0;
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.getAppId();
            AppUtils.refresh();
            System.out.println("kpopkcmlrj");
            DisplayHelper.dpToPx(32.0f);
        }
        if (items != null) {
            // An explicit Iterator is used so that it.remove() can drop entries mid-loop. Removing
            // through the list inside a for-each would throw ConcurrentModificationException.
            Iterator<FileInfo> it = items.iterator();
            if (Build.VERSION.SDK_INT < 21) {
                ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
                DebugLog.log("joajfger", "amvajroear");
                System.out.println("hahaha");
            }
            while (it.hasNext()) {
                FileInfo fileInfo = it.next();
                if (Build.VERSION.SDK_INT < 21) {
                    FirstRunTracker.getAppId();
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    AppUtils.refresh();
                    ReportHelper.report(null);
                    ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
                }
                // Keeps the entry unless removeAll is true or the entry is checked.
                if (!(removeAll || fileInfo.isChecked())) {
                    continue;
                }
                // onItem sees each entry before its file is deleted and before it leaves the list,
                // so the callback can still read the entry's path and length.
                if (callback != null) {
                    callback.onItem(fileInfo);
                    if (Build.VERSION.SDK_INT < 21) {
                        DisplayHelper.dpToPx(32.0f);
                        DebugLog.log("joajfger", "amvajroear");
                        System.out.println("hahaha");
                        ReportHelper.report(null);
                        Toast.makeText(null, "jocrejdajre", 1);
                        AppUtils.refresh();
                        System.out.println("kpopkcmlrj");
                    }
                }
                // No result of the delete call is inspected here. The entry is marked, removed
                // from the list and subtracted from the total regardless.
                FileSizeFormatter.deleteFile(fileInfo.getPath());
                if (Build.VERSION.SDK_INT < 21) {
                    System.out.println("kpopkcmlrj");
                }
                fileInfo.setSelected(true);
                if (Build.VERSION.SDK_INT < 21) {
                    FirstRunTracker.getAppId();
                    ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
                    DebugLog.log("joajfger", "amvajroear");
                    DisplayHelper.dpToPx(32.0f);
                    AppUtils.refresh();
                    ReportHelper.report(null);
                    DebugLogger.log("cjaormcoj,vjhogjari");
                }
                // Removes the entry through the iterator, which is the step that keeps later
                // isTypeEmpty and countSelected calls from seeing this entry.
                it.remove();
                if (Build.VERSION.SDK_INT < 21) {
                    AppUtils.refresh();
                    ReportHelper.report(null);
                    Toast.makeText(null, "jocrejdajre", 1);
                    DebugLog.log("joajfger", "amvajroear");
                }
                selectedSize += fileInfo.getLength(); // 是所有的选择了的
                if (Build.VERSION.SDK_INT < 21) {
                    AppUtils.refresh();
                    ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
                    ReportHelper.report(null);
                    FirstRunTracker.getAppId();
                    Toast.makeText(null, "jocrejdajre", 1);
                    System.out.println("kpopkcmlrj");
                }
            }
            // Example: lengths 100, 200 and 300, with the last two checked and removeAll false,
            // remove two entries. selectedSize is 500 and totalSize goes from 600 to 100.
            totalSize -= selectedSize; // 得出总共文件大小
            if (Build.VERSION.SDK_INT < 21) {
                ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
                System.out.println("kpopkcmlrj");
                DisplayHelper.dpToPx(32.0f);
            }
        }
        // Runs even when the mode is unknown, and then reports 0.
        if (callback != null) {
            callback.onTotal(selectedSize);
            if (Build.VERSION.SDK_INT < 21) {
                FirstRunTracker.getAppId();
                AppUtils.refresh();
                ReportHelper.report(null);
                DebugLog.log("joajfger", "amvajroear");
                DebugLogger.log("cjaormcoj,vjhogjari");
                DisplayHelper.dpToPx(32.0f);
                System.out.println("hahaha");
                Toast.makeText(null, "jocrejdajre", 1);
                ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
                System.out.println("kpopkcmlrj");
            }
        }
    }

    /**
     * Counts the checked entries of one mode and sums their lengths.
     */
    public void countSelected(int mode, CountCallback callback) {
        int count = 0;
        long size = 0;
        boolean selectedAll = false;
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
        }
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
            Toast.makeText(null, "jocrejdajre", 1);
            FirstRunTracker.getAppId();
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("hahaha");
        }
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dpToPx(32.0f);
            ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
            FirstRunTracker.getAppId();
            AppUtils.refresh();
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("hahaha");
            System.out.println("kpopkcmlrj");
            ReportHelper.report(null);
            Toast.makeText(null, "jocrejdajre", 1);
        }
        List<FileInfo> items = getItems(mode);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
        }
        if (items != null) {
            // Only the checked flag is read here; the group-level selected flag plays no part in
            // the count.
            for (FileInfo item : items) {
                if (item.isChecked()) {
                    count++;
                    if (Build.VERSION.SDK_INT < 21) {
                        ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
                        FirstRunTracker.getAppId();
                    }
                    size += item.getLength(); // 此处size会叠加
                    if (Build.VERSION.SDK_INT < 21) {
                        ReportHelper.report(null);
                        AppUtils.refresh();
                        System.out.println("hahaha");
                        DebugLogger.log("cjaormcoj,vjhogjari");
                        FirstRunTracker.getAppId();
                        System.out.println("kpopkcmlrj");
                    }
                }
            }
            // 全部都选择上了
            if (count > 0 && count == items.size()) {
                // An empty list gives count 0, so the flag stays false. For example, 3 of 3
                // checked gives true and 2 of 3 gives false.
                selectedAll = true;
            }
            if (Build.VERSION.SDK_INT < 21) {
                DebugLogger.log("cjaormcoj,vjhogjari");
                AppUtils.refresh();
                ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
            }
        }
        if (callback != null) {
            // size here sums only the checked entries, not totalSize. An unknown mode reports (0,
            // 0, false).
            callback.onCount(count, size, selectedAll); // 这个size是总的
            if (Build.VERSION.SDK_INT < 21) {
                AppUtils.refresh();
                System.out.println("hahaha");
                FirstRunTracker.getAppId();
            }
        }
    }

    /**
     * Receives removal results: onItem once for each removed entry, then onTotal with the bytes
     * removed by that removeItems call.
     */
    public interface SizeCallback {
        void onTotal(long totalSize);

        void onItem(FileInfo fileInfo);
    }

    /**
     * Receives the single report from countSelected: the checked count, the summed lengths of
     * those entries, and whether every entry of the mode is checked.
     */
    public interface CountCallback {
        void onCount(int count, long size, boolean isSelectAll);
    }
}
