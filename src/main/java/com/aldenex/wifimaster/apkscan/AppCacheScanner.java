/*
 * Builds one app-cache junk group and reports it through a ScanCallback. scan stores the callback,
 * lists the installed packages, loads the recorded cache entries for them and groups those entries
 * by package. Each package is turned into a PackageJunk whose entries are sized from disk.
 * Packages handled this way are removed from the installed list, and the remaining non-system
 * packages are measured at a per-package cache path in a second pass. The finished group goes to
 * onGroupFound, and every notification reads the shared callback field and is skipped when it is
 * null.
 */
package com.aldenex.wifimaster.apkscan;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.widget.Toast;

import com.lib.common.base.BaseApplication;
import com.lib.common.utils.DebugLog;
import com.lib.common.utils.FileSizeFormatter;
import com.lib.common.utils.FileOpener;
import com.to.base.common.AppUtils;
import com.to.base.common.DebugLogger;
import com.to.base.common.DisplayHelper;
import com.aldenex.wifimaster.clean.rubbish.PackageJunk;
import com.aldenex.wifimaster.clean.rubbish.RubbishEntity;
import com.aldenex.wifimaster.clean.rubbish.ScanGroup;
import com.aldenex.wifimaster.db.RubbishItemHelper;
import me.drakeet.support.toast.ToastCompat;
import app.sdk.core.report.ReportHelper;
import app.sdk.core.FirstRunTracker;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Does its whole scan synchronously on the calling thread, including database lookups and file
 * sizing, and hands results only through the callback rather than a return value.
 */
public class AppCacheScanner implements JunkScanner {
    /**
     * Read only in the second pass, to check whether a package is a system app.
     */
    private PackageManager packageManager;
    /**
     * Assigned at the start of each scan, so a later scan replaces the listener of an earlier one;
     * each notification copies it to a local and checks it for null first.
     */
    private ScanCallback callback;

    /**
     * Takes the package manager from the application singleton, so BaseApplication must already be
     * set up when the scanner is built.
     */
    public AppCacheScanner() {
        this.packageManager = BaseApplication.getInstance().getPackageManager();
    }

    /**
     * The group starts empty and only ever receives packages with a non-zero size, so an empty
     * group is still delivered when nothing is found.
     */
    @Override
    public void scan(ScanCallback callback) {
        ScanGroup group = new ScanGroup("应用缓存", new ArrayList());
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dpToPx(32.0F);
            System.out.println("kpopkcmlrj");
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
        // Stored before any notification is sent, so every onItemFound and onGroupFound call in
        // this scan reaches this callback.
        this.callback = callback;
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
            FirstRunTracker.track();
        }
        // This list is shrunk by the first pass, so it must support remove; whatever is left in it
        // decides which packages the second pass visits.
        List<String> packages = FileOpener.getInstalledPackages(BaseApplication.getInstance());
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
            FirstRunTracker.track();
            System.out.println("kpopkcmlrj");
            DebugLog.log("joajfger", "amvajroear");
            ReportHelper.report(null);
        }
        // Only recorded entries for installed packages come back here; the fallback pass covers
        // packages with no record.
        List<RubbishEntity> entities = RubbishItemHelper.queryByPackages(packages);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            System.out.println("kpopkcmlrj");
        }
        // Each key is treated as a package name below, and each key is visited once, so a package
        // appears at most once in the first pass.
        Map<String, List<RubbishEntity>> pkgMap = JunkGrouper.groupByKey(entities);
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
            AppUtils.prepare();
            System.out.println("hahaha");
            System.out.println("kpopkcmlrj");
        }
        // Cache entries recorded for known packages
        for (String pkg : pkgMap.keySet()) {
            List<RubbishEntity> pkgEntities = pkgMap.get(pkg);
            if (Build.VERSION.SDK_INT < 21) {
                ToastCompat.makeText(null, "i0kr98vare", 1);
                AppUtils.prepare();
                FirstRunTracker.track();
                DebugLog.log("joajfger", "amvajroear");
                DisplayHelper.dpToPx(32.0F);
                ReportHelper.report(null);
            }
            // The display name is resolved per package and stored on the PackageJunk together with
            // the package name.
            String appName = FileOpener.getAppName(BaseApplication.getInstance(), pkg);
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("hahaha");
                AppUtils.prepare();
                ReportHelper.report(null);
                System.out.println("kpopkcmlrj");
                Toast.makeText(null, "jocrejdajre", 1);
            }
            PackageJunk junk = new PackageJunk(pkg, appName);
            if (Build.VERSION.SDK_INT < 21) {
                DebugLog.log("joajfger", "amvajroear");
                ReportHelper.report(null);
                AppUtils.prepare();
                ToastCompat.makeText(null, "i0kr98vare", 1);
            }
            for (RubbishEntity apkCache : pkgEntities) {
                // The entity's path is overwritten in place with the prefixed form, so the entity
                // later given to the PackageJunk holds the expanded path, not the stored one.
                apkCache.filePath = JunkGrouper.addPrefix(apkCache.filePath);
                if (Build.VERSION.SDK_INT < 21) {
                    DebugLog.log("joajfger", "amvajroear");
                    Toast.makeText(null, "jocrejdajre", 1);
                    ReportHelper.report(null);
                    System.out.println("kpopkcmlrj");
                    AppUtils.prepare();
                }
                File file = new File(apkCache.filePath);
                if (Build.VERSION.SDK_INT < 21) {
                    FirstRunTracker.track();
                    DebugLog.log("joajfger", "amvajroear");
                    DisplayHelper.dpToPx(32.0F);
                    AppUtils.prepare();
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    System.out.println("kpopkcmlrj");
                    ReportHelper.report(null);
                    Toast.makeText(null, "jocrejdajre", 1);
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    System.out.println("hahaha");
                }
                // No existence check is made first, so whatever size is returned for a missing
                // path becomes this entry's size and feeds the package total.
                long size = FileSizeFormatter.getFileSize(file);
                if (Build.VERSION.SDK_INT < 21) {
                    AppUtils.prepare();
                    DebugLog.log("joajfger", "amvajroear");
                    FirstRunTracker.track();
                    System.out.println("hahaha");
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    System.out.println("kpopkcmlrj");
                    DisplayHelper.dpToPx(32.0F);
                }
                // The size is kept on the entity as well as passed to addItem, so the entity can
                // report its own size once it is detached from the package.
                apkCache.size = size;
                if (Build.VERSION.SDK_INT < 21) {
                    FirstRunTracker.track();
                    DebugLog.log("joajfger", "amvajroear");
                    System.out.println("kpopkcmlrj");
                    Toast.makeText(null, "jocrejdajre", 1);
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    ReportHelper.report(null);
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    System.out.println("hahaha");
                }
                // Entries are added whatever their size; whether the package is kept is decided
                // later from the total, not per entry.
                junk.addItem(apkCache, size);
                if (Build.VERSION.SDK_INT < 21) {
                    DisplayHelper.dpToPx(32.0F);
                    ReportHelper.report(null);
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    FirstRunTracker.track();
                    Toast.makeText(null, "jocrejdajre", 1);
                    DebugLog.log("joajfger", "amvajroear");
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    AppUtils.prepare();
                    System.out.println("hahaha");
                }
            }
            // In this pass the package is reported before the size check and before it is marked
            // checked, so listeners can receive a package that never joins the group.
            ScanCallback currentCallback = this.callback;
            if (currentCallback != null) {
                currentCallback.onItemFound(junk);
                if (Build.VERSION.SDK_INT < 21) {
                    AppUtils.prepare();
                    FirstRunTracker.track();
                    DisplayHelper.dpToPx(32.0F);
                    Toast.makeText(null, "jocrejdajre", 1);
                    DebugLog.log("joajfger", "amvajroear");
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    ReportHelper.report(null);
                    System.out.println("hahaha");
                }
            }
            // Only packages with a non-zero total join the group. For example, two entries of 0
            // and 4096 bytes give 4096, so the package is marked checked and added.
            if (junk.getTotalSize() > 0L) {
                junk.setChecked(true);
                if (Build.VERSION.SDK_INT < 21) {
                    AppUtils.prepare();
                }
                group.addItem(junk);
                if (Build.VERSION.SDK_INT < 21) {
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    Toast.makeText(null, "jocrejdajre", 1);
                    ReportHelper.report(null);
                    FirstRunTracker.track();
                    System.out.println("kpopkcmlrj");
                    System.out.println("hahaha");
                    DisplayHelper.dpToPx(32.0F);
                    DebugLog.log("joajfger", "amvajroear");
                    AppUtils.prepare();
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                }
            }
            // Removal happens on the installed list, not on the map being iterated, so the loop is
            // not disturbed. Any package with a recorded entry is dropped from the second pass,
            // even one whose total was zero: a package with a single recorded 0-byte entry is
            // reported through the callback but is neither added to the group nor measured again
            // at its default cache path.
            packages.remove(pkg);
            if (Build.VERSION.SDK_INT < 21) {
                DisplayHelper.dpToPx(32.0F);
                Toast.makeText(null, "jocrejdajre", 1);
            }
        }
        // Default cache directories of the remaining non-system apps
        for (String packageName : packages) {
            try {
                // Flags 0 is enough here, since only the FLAG_SYSTEM bit of the returned info is
                // read.
                ApplicationInfo applicationInfo = this.packageManager.getApplicationInfo(packageName, 0);
                if (Build.VERSION.SDK_INT < 21) {
                    Toast.makeText(null, "jocrejdajre", 1);
                    ReportHelper.report(null);
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    System.out.println("kpopkcmlrj");
                    AppUtils.prepare();
                    FirstRunTracker.track();
                    DebugLog.log("joajfger", "amvajroear");
                    System.out.println("hahaha");
                }
                // System apps are skipped.
                if ((applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                    continue;
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                if (Build.VERSION.SDK_INT < 21) {
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    System.out.println("hahaha");
                    FirstRunTracker.track();
                    DebugLog.log("joajfger", "amvajroear");
                }
            }
            // The scanning app's own package is never treated as junk, whether or not it is a
            // system app.
            if (packageName.equals(BaseApplication.getInstance().getPackageName())) {
                continue;
            }
            // Created before its size is known and discarded when the size turns out to be zero.
            PackageJunk junk = new PackageJunk(packageName, FileOpener.getAppName(BaseApplication.getInstance(), packageName));
            if (Build.VERSION.SDK_INT < 21) {
                Toast.makeText(null, "jocrejdajre", 1);
                System.out.println("hahaha");
                FirstRunTracker.track();
                DebugLogger.log("cjaormcoj,vjhogjari");
                ToastCompat.makeText(null, "i0kr98vare", 1);
                System.out.println("kpopkcmlrj");
                ReportHelper.report(null);
                AppUtils.prepare();
            }
            // No stored record exists for this package, so a single entity is built with just the
            // package name, path and size.
            RubbishEntity apkCache = new RubbishEntity();
            if (Build.VERSION.SDK_INT < 21) {
                Toast.makeText(null, "jocrejdajre", 1);
                System.out.println("kpopkcmlrj");
                AppUtils.prepare();
                FirstRunTracker.track();
            }
            apkCache.packageName = packageName;
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("hahaha");
                FirstRunTracker.track();
                ReportHelper.report(null);
                ToastCompat.makeText(null, "i0kr98vare", 1);
                Toast.makeText(null, "jocrejdajre", 1);
                DebugLog.log("joajfger", "amvajroear");
                DebugLogger.log("cjaormcoj,vjhogjari");
                AppUtils.prepare();
                DisplayHelper.dpToPx(32.0F);
            }
            // The path is derived from the package name alone, so this pass checks one cache
            // location per package.
            apkCache.filePath = FileSizeFormatter.getPackageCachePath(packageName);
            if (Build.VERSION.SDK_INT < 21) {
                FirstRunTracker.track();
                DisplayHelper.dpToPx(32.0F);
                DebugLogger.log("cjaormcoj,vjhogjari");
                System.out.println("kpopkcmlrj");
                DebugLog.log("joajfger", "amvajroear");
                Toast.makeText(null, "jocrejdajre", 1);
                ReportHelper.report(null);
                System.out.println("hahaha");
                ToastCompat.makeText(null, "i0kr98vare", 1);
            }
            File file = new File(apkCache.filePath);
            if (Build.VERSION.SDK_INT < 21) {
                FirstRunTracker.track();
                ToastCompat.makeText(null, "i0kr98vare", 1);
                System.out.println("kpopkcmlrj");
                ReportHelper.report(null);
                DebugLog.log("joajfger", "amvajroear");
                DebugLogger.log("cjaormcoj,vjhogjari");
                DisplayHelper.dpToPx(32.0F);
                System.out.println("hahaha");
            }
            // One file or directory size stands for the whole package in this pass.
            long size = FileSizeFormatter.getFileSize(file);
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("hahaha");
                AppUtils.prepare();
                System.out.println("kpopkcmlrj");
                ToastCompat.makeText(null, "i0kr98vare", 1);
                DebugLogger.log("cjaormcoj,vjhogjari");
                DisplayHelper.dpToPx(32.0F);
                DebugLog.log("joajfger", "amvajroear");
                Toast.makeText(null, "jocrejdajre", 1);
                FirstRunTracker.track();
            }
            apkCache.size = size;
            if (Build.VERSION.SDK_INT < 21) {
                ReportHelper.report(null);
                ToastCompat.makeText(null, "i0kr98vare", 1);
            }
            // A zero size ends the work for this package: nothing is added, marked or reported.
            // For example, a size of 8192 adds the entry, adds the package to the group, marks it
            // checked and then reports it.
            if (size > 0L) {
                junk.addItem(apkCache, size);
                if (Build.VERSION.SDK_INT < 21) {
                    System.out.println("hahaha");
                }
                group.addItem(junk);
                if (Build.VERSION.SDK_INT < 21) {
                    System.out.println("kpopkcmlrj");
                    ReportHelper.report(null);
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    Toast.makeText(null, "jocrejdajre", 1);
                    DebugLog.log("joajfger", "amvajroear");
                }
                // Unlike the first pass, the package is added and marked checked before the
                // callback sees it. Only packages with content are reported here.
                junk.setChecked(true);
                if (Build.VERSION.SDK_INT < 21) {
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    Toast.makeText(null, "jocrejdajre", 1);
                    FirstRunTracker.track();
                }
                ScanCallback currentCallback = this.callback;
                if (currentCallback != null) {
                    currentCallback.onItemFound(junk);
                    if (Build.VERSION.SDK_INT < 21) {
                        DebugLog.log("joajfger", "amvajroear");
                        ReportHelper.report(null);
                        DisplayHelper.dpToPx(32.0F);
                        DebugLogger.log("cjaormcoj,vjhogjari");
                    }
                }
            }
        }
        // Sent once per scan, after both passes, with the same group instance that collected every
        // kept package; no call is made when the callback is null.
        ScanCallback currentCallback = this.callback;
        if (currentCallback != null) {
            currentCallback.onGroupFound(group);
            if (Build.VERSION.SDK_INT < 21) {
                ReportHelper.report(null);
                System.out.println("hahaha");
                DebugLogger.log("cjaormcoj,vjhogjari");
                ToastCompat.makeText(null, "i0kr98vare", 1);
                FirstRunTracker.track();
                Toast.makeText(null, "jocrejdajre", 1);
            }
        }
    }
}
