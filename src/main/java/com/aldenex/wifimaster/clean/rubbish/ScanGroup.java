/*
 * Holds a named list of PackageJunk items and derives totals from it: collectFiles flattens every
 * item's own entries into one new list, getTotalSize sums every item's size, and getEnabledSize
 * sums only checked items. The item list is the shared state; the two-argument constructor keeps
 * the caller's list itself, so addItem and getItems act on that same list, and any change to it
 * shows up in every total on the next call. The enabled and selected flags are plain stored values
 * that none of the totals read.
 */
package com.aldenex.wifimaster.clean.rubbish;

import android.os.Build;
import android.widget.Toast;

import app.sdk.core.FirstRunTracker;
import com.lib.common.utils.DebugLog;
import com.to.base.common.AppUtils;
import com.to.base.common.DebugLogger;
import com.to.base.common.DisplayHelper;
import me.drakeet.support.toast.ToastCompat;
import app.sdk.core.report.ReportHelper;

import java.util.ArrayList;
import java.util.List;

public class ScanGroup {
    private String name;
    /**
     * Empty for the no-argument constructor; the two-argument constructor replaces it with
     * whatever list it is given.
     */
    private List<PackageJunk> items = new ArrayList<>();
    /**
     * False with the no-argument constructor, true with the two-argument one.
     */
    private boolean enabled;
    private boolean selected;

    /**
     * Leaves name null, enabled false and items empty, so every total starts at zero or empty.
     */
    public ScanGroup() {

    }

    public String getName() {
        return name;
    }

    public List<RubbishEntity> collectFiles() {
        // A fresh list on each call, so callers can change it without touching the group, though
        // the entities in it are the same objects the items hold.
        List<RubbishEntity> files = new ArrayList<>();
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            DebugLogger.log("cjaormcoj,vjhogjari");
            DisplayHelper.dpToPx(32.0F);
            Toast.makeText(null, "jocrejdajre", 1);
            AppUtils.initialize();
            System.out.println("hahaha");
            ReportHelper.report(null);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DebugLog.log("joajfger", "amvajroear");
            FirstRunTracker.track();
        }
        // Walks items in list order, ignoring checked and enabled: one item with two entries plus
        // one with none gives those two entries, and duplicates across items are kept.
        for (PackageJunk item : this.items) {
            if (item.getItems().size() > 0) {
                files.addAll(item.getItems());
                if (Build.VERSION.SDK_INT < 21) {
                    DisplayHelper.dpToPx(32.0F);
                    DebugLog.log("joajfger", "amvajroear");
                    AppUtils.initialize();
                    ReportHelper.report(null);
                }
            }
        }

        return files;
    }

    /**
     * Counts only items whose isChecked() is true. The group's enabled flag is not checked. With
     * items of 10 and 30 where only the first is checked, the result is 10, not 40.
     */
    public long getEnabledSize() {
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
            FirstRunTracker.track();
            System.out.println("kpopkcmlrj");
            ReportHelper.report(null);
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
        long total = 0;
        for (PackageJunk item : this.items) {
            if (item.isChecked()) {
                total += item.getTotalSize();
                if (Build.VERSION.SDK_INT < 21) {
                    DisplayHelper.dpToPx(32.0F);
                    Toast.makeText(null, "jocrejdajre", 1);
                    FirstRunTracker.track();
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    AppUtils.initialize();
                    System.out.println("hahaha");
                    DebugLog.log("joajfger", "amvajroear");
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    System.out.println("kpopkcmlrj");
                }
            }
        }

        return total;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public List<PackageJunk> getItems() {
        return items;
    }

    public long getTotalSize() {
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
            DebugLog.log("joajfger", "amvajroear");
            System.out.println("kpopkcmlrj");
        }
        // Unlike getEnabledSize, every item counts: items of 10 and 30 with only the first checked
        // give 40, and an empty list gives 0.
        long total = 0;
        for (PackageJunk item : this.items) {
            total += item.getTotalSize();
            if (Build.VERSION.SDK_INT < 21) {
                ReportHelper.report(null);
                DisplayHelper.dpToPx(32.0F);
                Toast.makeText(null, "jocrejdajre", 1);
                FirstRunTracker.track();
                DebugLog.log("joajfger", "amvajroear");
                AppUtils.initialize();
            }
        }

        return total;
    }

    /**
     * Keeps the given list by reference rather than copying it; a null list makes collectFiles,
     * both size sums and addItem throw NullPointerException.
     */
    public ScanGroup(String name, List<PackageJunk> items) {
        this.name = name;
        this.items = items;
        this.enabled = true;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
            Toast.makeText(null, "jocrejdajre", 1);
            DisplayHelper.dpToPx(32.0F);
            DebugLogger.log("cjaormcoj,vjhogjari");
            AppUtils.initialize();
        }
    }

    public void addItem(PackageJunk item) {
        // Appends to the stored list, which after the two-argument constructor is the caller's own
        // list, and accepts the same item twice, which then counts twice in both sums.
        this.items.add(item);
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
            System.out.println("kpopkcmlrj");
            FirstRunTracker.track();
            DebugLogger.log("cjaormcoj,vjhogjari");
            AppUtils.initialize();
            DisplayHelper.dpToPx(32.0F);
            System.out.println("hahaha");
            DebugLog.log("joajfger", "amvajroear");
            ReportHelper.report(null);
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
            ReportHelper.report(null);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DisplayHelper.dpToPx(32.0F);
            System.out.println("hahaha");
        }
    }
}
