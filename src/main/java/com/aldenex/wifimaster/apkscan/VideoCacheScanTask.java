/*
 * Gathers video cache entries from RubbishItemHelper, splits them by key with JunkGrouper and
 * turns each key into a PackageJunk. Each entry has its path prefixed and its size measured and
 * stored. Every package is reported through the callback, and those with a positive total are
 * checked and added to the group, which is reported once at the end. Unlike the residue scan, this
 * method uses the callback straight from the parameter, reads no installed-package list, and takes
 * each package's name from its stored entries instead of a lookup.
 */
package com.aldenex.wifimaster.apkscan;

import android.os.Build;
import android.widget.Toast;

import com.lib.common.utils.DebugLog;
import com.lib.common.utils.FileSizeFormatter;
import com.to.base.common.AppUtils;
import com.to.base.common.DebugLogger;
import com.to.base.common.DisplayHelper;
import com.aldenex.wifimaster.clean.rubbish.PackageJunk;
import com.aldenex.wifimaster.clean.rubbish.RubbishEntity;
import com.aldenex.wifimaster.clean.rubbish.ScanGroup;
import com.aldenex.wifimaster.db.RubbishItemHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.sdk.core.FirstRunTracker;
import me.drakeet.support.toast.ToastCompat;
import app.sdk.core.report.ReportHelper;

/**
 * Collects video cache entries, groups them per package and reports their sizes.
 */
public class VideoCacheScanTask implements JunkScanner {

    /**
     * Runs synchronously. The callback may be null; paths and sizes are then still written to the
     * entities, but nothing is reported.
     */
    @Override
    public void scan(JunkScanner.ScanCallback callback) {
        // Starts empty, and an empty group is still handed to onGroupFound when no package has a
        // positive total.
        ScanGroup group = new ScanGroup("视频缓存", new ArrayList<>());
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.init();
            DisplayHelper.dp2px(32.0F);
        }
        // No installed-package list is read or passed here, so this method applies no filter based
        // on whether an app is installed.
        List<RubbishEntity> items = RubbishItemHelper.getVideoItems();
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.track();
            DebugLog.log("joajfger", "amvajroear");
            System.out.println("kpopkcmlrj");
            System.out.println("hahaha");
            Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
            AppUtils.init();
            DisplayHelper.dp2px(32.0F);
            DebugLogger.log("cjaormcoj,vjhogjari");
            ReportHelper.report(null);
        }
        Map<String, List<RubbishEntity>> grouped = JunkGrouper.groupByKey(items);
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.track();
            System.out.println("hahaha");
            ReportHelper.report(null);
            AppUtils.init();
            System.out.println("kpopkcmlrj");
            Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
            ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
            DebugLogger.log("cjaormcoj,vjhogjari");
            DebugLog.log("joajfger", "amvajroear");
            DisplayHelper.dp2px(32.0F);
        }
        for (String channel : grouped.keySet()) {
            List<RubbishEntity> channelItems = grouped.get(channel);
            if (Build.VERSION.SDK_INT < 21) {
                DebugLog.log("joajfger", "amvajroear");
                System.out.println("hahaha");
                AppUtils.init();
                System.out.println("kpopkcmlrj");
                ReportHelper.report(null);
            }
            // Takes the label from the first entry, so every list from groupByKey must hold at
            // least one element or get(0) throws IndexOutOfBoundsException. With entries A and B,
            // A's appName names the package and B's is never read. No icon is passed, unlike the
            // residue packages.
            PackageJunk junk = new PackageJunk(channel, channelItems.get(0).appName);
            if (Build.VERSION.SDK_INT < 21) {
                ReportHelper.report(null);
                DisplayHelper.dp2px(32.0F);
                ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
            }
            for (RubbishEntity ri : channelItems) {
                // Rewrites the entity's path in place before the File is built, so the prefixed
                // path is both what gets measured and what the entity keeps afterwards.
                ri.filePath = JunkGrouper.addPrefix(ri.filePath);
                if (Build.VERSION.SDK_INT < 21) {
                    FirstRunTracker.track();
                }
                File file = new File(ri.filePath);
                if (Build.VERSION.SDK_INT < 21) {
                    DisplayHelper.dp2px(32.0F);
                    ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
                    AppUtils.init();
                }
                // The same size goes into ri.size and into addItem, keeping the entity and the
                // package consistent.
                long size = FileSizeFormatter.getFileSize(file);
                if (Build.VERSION.SDK_INT < 21) {
                    FirstRunTracker.track();
                    DebugLog.log("joajfger", "amvajroear");
                    System.out.println("kpopkcmlrj");
                    AppUtils.init();
                    Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
                    ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
                }
                ri.size = size;
                if (Build.VERSION.SDK_INT < 21) {
                    ReportHelper.report(null);
                    System.out.println("hahaha");
                    DisplayHelper.dp2px(32.0F);
                    System.out.println("kpopkcmlrj");
                    ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
                    DebugLog.log("joajfger", "amvajroear");
                    FirstRunTracker.track();
                    Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    AppUtils.init();
                }
                junk.addItem(ri, size);
                if (Build.VERSION.SDK_INT < 21) {
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
                    Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
                    System.out.println("hahaha");
                    DebugLog.log("joajfger", "amvajroear");
                    System.out.println("kpopkcmlrj");
                    ReportHelper.report(null);
                }
            }
            // Every package is reported here, including those that the size check below leaves out
            // of the group.
            if (callback != null) {
                callback.onItemFound(junk);
                if (Build.VERSION.SDK_INT < 21) {
                    ReportHelper.report(null);
                    System.out.println("kpopkcmlrj");
                }
            }
            // Only packages with a positive total are marked checked and kept in the group.
            if (junk.getTotalSize() > 0) {
                junk.setChecked(true);
                if (Build.VERSION.SDK_INT < 21) {
                    AppUtils.init();
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    DisplayHelper.dp2px(32.0F);
                    DebugLog.log("joajfger", "amvajroear");
                    ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
                    System.out.println("kpopkcmlrj");
                    Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
                }
                group.addItem(junk);
                if (Build.VERSION.SDK_INT < 21) {
                    ReportHelper.report(null);
                }
            }
        }
        // Called once after the loop, with only the packages that passed the size check.
        if (callback != null) {
            callback.onGroupFound(group);
            if (Build.VERSION.SDK_INT < 21) {
                DisplayHelper.dp2px(32.0F);
                DebugLogger.log("cjaormcoj,vjhogjari");
                ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
                ReportHelper.report(null);
                System.out.println("hahaha");
                System.out.println("kpopkcmlrj");
                FirstRunTracker.track();
                AppUtils.init();
                DebugLog.log("joajfger", "amvajroear");
            }
        }
    }
}
