/*
 * Pairs a list of scanned files with UI flags and computes byte totals over that list.
 * getTotalSize sums every entry's length, getSelectedSize sums only checked entries, and the
 * static anyChecked scans several groups for any checked entry. The group holds the list by
 * reference. Checked flags toggled elsewhere on its FileInfo entries therefore show up in the next
 * sum without any call on the group.
 */
package com.aldenex.wifimaster.chatclean;

import android.os.Build;
import android.widget.Toast;

import com.lib.common.utils.DebugLog;
import com.to.base.common.AppUtils;
import com.to.base.common.DebugLogger;
import com.to.base.common.DisplayHelper;
import app.sdk.core.FirstRunTracker;
import me.drakeet.support.toast.ToastCompat;
import app.sdk.core.report.ReportHelper;

import java.util.List;

/**
 * Holds a named list of entries plus selected and expanded flags. These flags are separate from
 * each entry's own checked flag.
 */
public class CleanGroup {
    private String name;
    /**
     * Holds whatever list the caller passed, and it may be null. Only getTotalSize tolerates null;
     * anyChecked and getSelectedSize throw NullPointerException when they iterate a null list.
     */
    private List<FileInfo> items;
    /**
     * Both flags start false and change only through their setters.
     */
    private boolean selected;
    private boolean expanded;

    public CleanGroup(String name, List<FileInfo> items) {
        this.name = name;
        this.items = items;
    }

    public boolean isExpanded() {
        return expanded;
    }

    /**
     * Stores the reference it is given, replacing the old list, so later sums read the new list.
     */
    public void setItems(List<FileInfo> items) {
        this.items = items;
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.refresh();
            ReportHelper.report(null);
            DebugLog.log("joajfger", "amvajroear");
            DebugLogger.log("cjaormcoj,vjhogjari");
            ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
            System.out.println("kpopkcmlrj");
            DisplayHelper.dpToPx(32.0f);
            Toast.makeText(null, "jocrejdajre", 1);
        }
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Sums the lengths of entries whose isChecked() is true. Requires items to be non-null, since
     * unlike getTotalSize there is no null check here.
     */
    public long getSelectedSize() {
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.refresh();
            Toast.makeText(null, "jocrejdajre", 1);
            FirstRunTracker.getAppId();
            System.out.println("kpopkcmlrj");
        }
        // Example: lengths 100, 250 and 40, with the first and last checked, give 100 + 40 = 140.
        long size = 0;
        for (FileInfo fileInfo : items) {
            if (fileInfo.isChecked()) {
                size = size + fileInfo.getLength();
                if (Build.VERSION.SDK_INT < 21) {
                    System.out.println("kpopkcmlrj");
                    System.out.println("hahaha");
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
                    FirstRunTracker.getAppId();
                    ReportHelper.report(null);
                    DisplayHelper.dpToPx(32.0f);
                    AppUtils.refresh();
                    Toast.makeText(null, "jocrejdajre", 1);
                    DebugLog.log("joajfger", "amvajroear");
                }
            }
        }
        return size;
    }

    /**
     * Whether any file of any of the groups is checked.
     */
    public static boolean anyChecked(List<CleanGroup> groups) {
        // Returns at the first checked entry it finds, so later groups are never read. An empty
        // groups list yields false. A null groups list, or a group with null items once it is
        // reached, throws NullPointerException from the for-each.
        for (CleanGroup group : groups) {
            for (FileInfo file : group.getItems()) {
                if (file.isChecked()) {
                    return true;
                }
            }
        }
        return false;
    }

    public List<FileInfo> getItems() {
        return items;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
            AppUtils.refresh();
            FirstRunTracker.getAppId();
            Toast.makeText(null, "jocrejdajre", 1);
            System.out.println("hahaha");
        }
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
    }

    public long getTotalSize() {
        // Null items count as an empty group, giving 0 instead of throwing.
        if (items == null) {
            return 0;
        }
        // Counts every entry whatever its checked flag. For example, lengths 100 and 40 give 140
        // even when neither is checked.
        long total = 0;
        for (FileInfo item : items) {
            total += item.getLength();
        }
        return total;
    }
}
