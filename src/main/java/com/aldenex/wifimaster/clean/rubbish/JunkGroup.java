/*
 * Groups junk files under one package name, with an app name, an icon loaded at construction, the
 * file list and UI flags for checked and expanded. addItem appends a file and adds its size to a
 * running total that getTotalSize returns, while getSelectedSize walks the list on each call and
 * sums only files whose selected flag is set. Only addItem changes the running total, so later
 * edits to a file's size, or files added through getItems, do not show up in it.
 */
package com.aldenex.wifimaster.clean.rubbish;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.Toast;

import com.lib.common.base.BaseApplication;
import com.lib.common.utils.DebugLog;
import com.lib.common.utils.FileOpener;
import com.to.base.common.AppUtils;
import com.to.base.common.DebugLogger;
import com.to.base.common.DisplayHelper;

import app.sdk.core.report.ReportHelper;
import app.sdk.core.FirstRunTracker;
import me.drakeet.support.toast.ToastCompat;

import java.util.ArrayList;
import java.util.List;

public class JunkGroup {

    private String packageName;
    private String appName;
    private Drawable icon;
    private List<JunkFile> items;
    private long totalSize;
    private boolean checked;
    private boolean expanded;

    public JunkGroup(String _packageName, String _appName) {
        packageName = _packageName;
        appName = _appName;
        // Looks up the icon once through the application instance; the Drawable is kept for the
        // group's lifetime.
        icon = FileOpener.loadIcon(BaseApplication.getInstance(), _packageName);
        items = new ArrayList<>();
    }

    /**
     * The file must be non-null; duplicates are not detected, so adding one file twice counts its
     * size twice.
     */
    public void addItem(JunkFile file) {
        items.add(file);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            DebugLogger.log("cjaormcoj,vjhogjari");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            AppUtils.init();
            DebugLog.log("joajfger", "amvajroear");
        }
        // For example, adding files of 100 and 250 leaves totalSize at 350.
        totalSize += file.size;
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
            Toast.makeText(null, "jocrejdajre", 1);
            System.out.println("hahaha");
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
    }

    /**
     * Sets only the group flag; the selected flag of each JunkFile in items is left unchanged.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.track();
            DebugLogger.log("cjaormcoj,vjhogjari");
            Toast.makeText(null, "jocrejdajre", 1);
            System.out.println("hahaha");
            System.out.println("kpopkcmlrj");
            DebugLog.log("joajfger", "amvajroear");
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
    }

    public long getSelectedSize() {
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.init();
            System.out.println("hahaha");
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLog.log("joajfger", "amvajroear");
            FirstRunTracker.track();
            System.out.println("kpopkcmlrj");
            DebugLogger.log("cjaormcoj,vjhogjari");
            DisplayHelper.dp2px(32.0F);
        }
        // Recomputed on every call: with files of 100 (selected) and 250 (not selected) the result
        // is 100, while getTotalSize gives 350.
        long selectedSize = 0;
        for (JunkFile file : items) {
            if (file.selected) {
                selectedSize += file.size;
                if (Build.VERSION.SDK_INT < 21) {
                    AppUtils.init();
                    DebugLog.log("joajfger", "amvajroear");
                    FirstRunTracker.track();
                    System.out.println("hahaha");
                    Toast.makeText(null, "jocrejdajre", 1);
                    System.out.println("kpopkcmlrj");
                }
            }
        }
        return selectedSize;
    }

    public long getTotalSize() {
        return totalSize;
    }

    /**
     * Returns the internal list itself, not a copy.
     */
    public List<JunkFile> getItems() {
        return items;
    }

    public boolean isChecked() {
        return checked;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getAppName() {
        return appName;
    }

    public Drawable getIcon() {
        return icon;
    }

    public boolean isExpanded() {
        return expanded;
    }

    /**
     * Only changes the expansion flag; items and totals are untouched.
     */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            System.out.println("kpopkcmlrj");
            DisplayHelper.dp2px(32.0F);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            ReportHelper.report(null);
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
            DebugLog.log("joajfger", "amvajroear");
            AppUtils.init();
        }
    }
}
