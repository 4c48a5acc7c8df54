/*
 * Finds ad junk belonging to installed apps. It reads the installed package names, asks
 * RubbishItemHelper for matching ad entries and groups them by package with JunkGrouper. For each
 * package it then looks up the app name, makes each entry's path absolute and measures the file,
 * adding the sizes into one PackageJunk. Every package goes out through onItemFound. Packages
 * whose total is above zero are also marked checked and collected into one ScanGroup. That group
 * is sent once through onGroupFound after the loop. The callback is kept in a field for the length
 * of the scan.
 */
package com.aldenex.wifimaster.apkscan;

import android.os.Build;
import android.widget.Toast;

import app.sdk.core.FirstRunTracker;
import com.lib.common.base.BaseApplication;
import com.lib.common.utils.DebugLog;
import com.lib.common.utils.FileOpener;
import com.lib.common.utils.FileSizeFormatter;
import com.to.base.common.AppUtils;
import com.to.base.common.DebugLogger;
import com.to.base.common.DisplayHelper;
import com.aldenex.wifimaster.clean.rubbish.PackageJunk;
import com.aldenex.wifimaster.clean.rubbish.RubbishEntity;
import com.aldenex.wifimaster.clean.rubbish.ScanGroup;
import com.aldenex.wifimaster.db.RubbishItemHelper;
import app.sdk.core.report.ReportHelper;
import me.drakeet.support.toast.ToastCompat;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class JunkScannerImpl implements JunkScanner {

    /**
     * Set from scan()'s argument before any work starts. It may be null, in which case both
     * reports are skipped but the scan still runs and mutates the entities.
     */
    private ScanCallback callback;

    @Override
    public void scan(ScanCallback scanCallback) {
        // The label means ad junk. The group starts empty and only gains packages whose summed
        // size is above zero.
        ScanGroup group = new ScanGroup("广告垃圾", new ArrayList<>());
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            FirstRunTracker.getAppId();
            DisplayHelper.dp2px(32.0F);
            System.out.println("kpopkcmlrj");
            AppUtils.check();
        }
        this.callback = scanCallback;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            DebugLogger.log("cjaormcoj,vjhogjari");
            ReportHelper.report(null);
            DebugLog.log("joajfger", "amvajroear");
            DisplayHelper.dp2px(32.0F);
            FirstRunTracker.getAppId();
            AppUtils.check();
            ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
            System.out.println("hahaha");
            System.out.println("kpopkcmlrj");

        }
        // These names are the only input to the database match below.
        List<String> apkNames = FileOpener.getInstalledPackages(BaseApplication.getInstance());
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            System.out.println("hahaha");
            AppUtils.check();

            ReportHelper.report(null);
            DebugLog.log("joajfger", "amvajroear");
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("kpopkcmlrj");
            DisplayHelper.dp2px(32.0F);

            Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
            ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
        }

        // Each returned entity carries a packageName, used as the grouping key, and a
        // root-relative filePath, which is made absolute further down.
        List<RubbishEntity> rubbishItemList = RubbishItemHelper.getAdMatching(apkNames);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            FirstRunTracker.getAppId();
            DisplayHelper.dp2px(32.0F);
            ReportHelper.report(null);
            Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
            System.out.println("hahaha");

            System.out.println("kpopkcmlrj");

            DebugLog.log("joajfger", "amvajroear");
            AppUtils.check();

        }

        // One PackageJunk is built per map key. Because this is a HashMap, the order of the
        // onItemFound calls follows hash order, not the order the database returned.
        Map<String, List<RubbishEntity>> filesGroupMap = JunkGrouper.groupByKey(rubbishItemList);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
            ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
            DebugLog.log("joajfger", "amvajroear");
            AppUtils.check();

            DebugLogger.log("cjaormcoj,vjhogjari");
        }
        for (final String key : filesGroupMap.keySet()) {

            // Never null here, because every key in the map was inserted together with the
            // non-empty list that groupByKey created for it.
            List<RubbishEntity> filesGroup = filesGroupMap.get(key);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                ReportHelper.report(null);
                FirstRunTracker.getAppId();
                AppUtils.check();
                DisplayHelper.dp2px(32.0F);

                System.out.println("kpopkcmlrj");

                Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
                ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
                System.out.println("hahaha");
                DebugLogger.log("cjaormcoj,vjhogjari");
                DebugLog.log("joajfger", "amvajroear");
            }
            // 根据包名获取应用名
            String packageName = FileOpener.getAppName(BaseApplication.getInstance(), key);

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                ReportHelper.report(null);
                AppUtils.check();
                DebugLog.log("joajfger", "amvajroear");
                DebugLogger.log("cjaormcoj,vjhogjari");
            }

            PackageJunk packageJunk = new PackageJunk(key, packageName);

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {

                DebugLog.log("joajfger", "amvajroear");
            }
            for (RubbishEntity rubbishEntity : filesGroup) {

                // Mutates the shared entity in place by plain concatenation with no separator
                // added. A root of "R/" and a path of "x/y" give "R/x/y", so running the scan
                // twice over the same entity objects would prefix the path twice.
                rubbishEntity.filePath = JunkGrouper.addPrefix(rubbishEntity.filePath);
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
                    System.out.println("hahaha");
                    AppUtils.check();

                    Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);

                    DebugLogger.log("cjaormcoj,vjhogjari");
                    ReportHelper.report(null);
                    DebugLog.log("joajfger", "amvajroear");

                }
                File file = new File(rubbishEntity.filePath);

                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
                    System.out.println("hahaha");
                    DebugLog.log("joajfger", "amvajroear");
                    AppUtils.check();
                }
                // The same value is stored on the entity and passed to addItem, so the per-file
                // size and the package total are built from one measurement.
                long size = FileSizeFormatter.getFileSize(file);

                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    DebugLog.log("joajfger", "amvajroear");
                    DebugLogger.log("cjaormcoj,vjhogjari");

                    Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);

                    FirstRunTracker.getAppId();
                    ReportHelper.report(null);
                    ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
                }
                rubbishEntity.size = size;
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    FirstRunTracker.getAppId();
                }

                // Accumulates into the package total that the check below reads. For example,
                // entries of 0 and 4096 bytes leave getTotalSize() at 4096.
                packageJunk.addItem(rubbishEntity, size);
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    System.out.println("kpopkcmlrj");
                    ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
                    DebugLog.log("joajfger", "amvajroear");
                }
            }

            // Reported before the checked flag and group membership are set. The receiver
            // therefore sees every package, including those totalling 0 bytes.
            if (callback != null) {
                callback.onItemFound(packageJunk);
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    System.out.println("hahaha");
                    Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
                    DisplayHelper.dp2px(32.0F);

                    FirstRunTracker.getAppId();
                    System.out.println("kpopkcmlrj");

                    DebugLogger.log("cjaormcoj,vjhogjari");
                    DebugLog.log("joajfger", "amvajroear");
                }
            }
            // Packages totalling 0 bytes are still reported above but are neither preselected nor
            // added to the group. With the 0 and 4096 byte example the package is checked and
            // joins the group.
            if (packageJunk.getTotalSize() > 0) {
                packageJunk.setChecked(true);
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);

                    AppUtils.check();
                    DebugLog.log("joajfger", "amvajroear");
                    System.out.println("kpopkcmlrj");
                    ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
                    System.out.println("hahaha");
                    DebugLogger.log("cjaormcoj,vjhogjari");
                }
                group.addItem(packageJunk);
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    System.out.println("kpopkcmlrj");
                    System.out.println("hahaha");
                    DebugLog.log("joajfger", "amvajroear");
                    ReportHelper.report(null);
                    DisplayHelper.dp2px(32.0F);

                    AppUtils.check();
                    Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
                    ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
                }
            }
        }

        // Fires once after every package has been handled, even when no package had a nonzero size
        // and the group is empty.
        if (callback != null) {
            callback.onGroupFound(group);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                FirstRunTracker.getAppId();
            }
        }
    }

}
