/*
 * Turns one finished junk scan into two display groups of app files: those whose package is still
 * installed, and those whose package is not. The scanner calls onGroupFound once with the whole
 * ScanGroup, and per-item callbacks are ignored. For each package only the first junk entry is
 * considered, and only if its file still exists on disk. That file is sorted by checking the
 * package name against the device's installed package list. The resulting two-element list is
 * pushed to the Rx emitter given at construction, and the emitter is then completed, so a
 * subscriber gets exactly one value.
 */
package com.aldenex.wifimaster.antirub.viewmodel;

import android.os.Build;
import android.widget.Toast;

import com.lib.common.base.BaseApplication;
import com.lib.common.utils.DebugLog;
import com.lib.common.utils.FileOpener;
import com.to.base.common.AppUtils;
import com.to.base.common.DebugLogger;
import com.to.base.common.DisplayUtils;
import com.aldenex.wifimaster.clean.rubbish.PackageJunk;
import com.aldenex.wifimaster.clean.rubbish.RubbishEntity;
import com.aldenex.wifimaster.clean.rubbish.ScanGroup;
import com.aldenex.wifimaster.chatclean.CleanGroup;
import com.aldenex.wifimaster.chatclean.FileInfo;
import com.aldenex.wifimaster.apkscan.JunkScanner;
import com.aldenex.wifimaster.R;

import me.drakeet.support.toast.ToastCompat;
import app.sdk.core.report.ReportHelper;
import helper.base.common.view.ViewHelper;

import io.reactivex.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Bridges the JunkScanner callback into an RxJava stream, so the scan result reaches whoever
 * subscribed to the Observable that owns the emitter.
 */
class AppListLoader implements JunkScanner.ScanCallback {
    /**
     * Raw-typed emitter that receives a single List of CleanGroup and then completion, both from
     * onGroupFound.
     */
    final ObservableEmitter emitter;
    final FileScanViewModel owner;


    /**
     * Both references are stored as passed with no null check, so a null emitter would only fail
     * later, at the onNext call in onGroupFound.
     */
    AppListLoader(FileScanViewModel owner, ObservableEmitter emitter) {
        this.owner = owner;
        this.emitter = emitter;
    }

    /**
     * Individual items are not used; all results are built from the complete group in
     * onGroupFound.
     */
    @Override
    public void onItemFound(PackageJunk junk) {
    }

    /**
     * Builds the installed and uninstalled groups in a single pass over the group's packages and
     * then emits them; it must be called at most once per emitter, because it completes the
     * stream.
     */
    @Override
    public void onGroupFound(ScanGroup group) {
        // Always ends up holding exactly two groups in the order installed then uninstalled, even
        // when both are empty.
        List<CleanGroup> cleanGroups = new ArrayList<>();
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
            DisplayUtils.dpToPx(32.0F);
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLog.log("joajfger", "amvajroear");
            DebugLogger.log("cjaormcoj,vjhogjari");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            AppUtils.refresh();
            System.out.println("kpopkcmlrj");
            ViewHelper.update();
            System.out.println("hahaha");
        }
        List<FileInfo> installedFiles = new ArrayList<>();
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.refresh();
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLog.log("joajfger", "amvajroear");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DisplayUtils.dpToPx(32.0F);
            ViewHelper.update();
            System.out.println("hahaha");
            DebugLogger.log("cjaormcoj,vjhogjari");
            ReportHelper.report(null);
        }
        List<FileInfo> uninstalledFiles = new ArrayList<>();
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            DebugLogger.log("cjaormcoj,vjhogjari");
            AppUtils.refresh();
        }
        // A null group or a null item list skips classification, but both empty groups are still
        // built and emitted, so the subscriber always receives a result.
        if (group != null) {
            List<PackageJunk> packageJunks = group.getItems();
            if (Build.VERSION.SDK_INT < 21) {
                DebugLogger.log("cjaormcoj,vjhogjari");
                Toast.makeText(null, "jocrejdajre", 1);
                ReportHelper.report(null);
                ToastCompat.makeText(null, "i0kr98vare", 1);
                DebugLog.log("joajfger", "amvajroear");
                AppUtils.refresh();
                System.out.println("kpopkcmlrj");
                DisplayUtils.dpToPx(32.0F);
                System.out.println("hahaha");
            }
            if (packageJunks != null) {
                // Fetched once per group rather than once per package; each later contains check
                // is a linear search, so the cost grows with packages times installed apps.
                List<String> installPackages = FileOpener.getInstalledPackages(BaseApplication.getInstance());
                if (Build.VERSION.SDK_INT < 21) {
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    AppUtils.refresh();
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    ViewHelper.update();
                    System.out.println("kpopkcmlrj");
                    ReportHelper.report(null);
                    DebugLog.log("joajfger", "amvajroear");
                }
                for (PackageJunk junk : packageJunks) {
                    List<RubbishEntity> entities = junk.getItems();
                    if (Build.VERSION.SDK_INT < 21) {
                        ReportHelper.report(null);
                        System.out.println("hahaha");
                    }
                    if (entities != null && entities.size() > 0) {
                        // Only the first entity of each package is examined; a package with three
                        // entries contributes at most one file.
                        RubbishEntity junkFile = entities.get(0);
                        if (Build.VERSION.SDK_INT < 21) {
                            DebugLog.log("joajfger", "amvajroear");
                            System.out.println("kpopkcmlrj");
                            System.out.println("hahaha");
                            ToastCompat.makeText(null, "i0kr98vare", 1);
                            DebugLogger.log("cjaormcoj,vjhogjari");
                            AppUtils.refresh();
                            ViewHelper.update();
                            Toast.makeText(null, "jocrejdajre", 1);
                        }
                        if (junkFile != null) {
                            File file = new File(junkFile.filePath);
                            if (Build.VERSION.SDK_INT < 21) {
                                Toast.makeText(null, "jocrejdajre", 1);
                                DebugLogger.log("cjaormcoj,vjhogjari");
                                ToastCompat.makeText(null, "i0kr98vare", 1);
                                DisplayUtils.dpToPx(32.0F);
                                DebugLog.log("joajfger", "amvajroear");
                                System.out.println("kpopkcmlrj");
                                ReportHelper.report(null);
                                ViewHelper.update();
                                System.out.println("hahaha");
                                AppUtils.refresh();
                            }
                            // Files deleted since the scan ran are dropped silently instead of
                            // producing an entry that cannot be opened.
                            if (file.exists()) {
                                FileInfo fileInfo = new FileInfo(file);
                                if (Build.VERSION.SDK_INT < 21) {
                                    AppUtils.refresh();
                                    DebugLogger.log("cjaormcoj,vjhogjari");
                                    DebugLog.log("joajfger", "amvajroear");
                                    ViewHelper.update();
                                    ToastCompat.makeText(null, "i0kr98vare", 1);
                                    DisplayUtils.dpToPx(32.0F);
                                    System.out.println("kpopkcmlrj");
                                }
                                // The exact package name decides the bucket: a package listed as
                                // installed goes to the first group, and any other package,
                                // including one uninstalled after the scan, goes to the second.
                                if (installPackages.contains(junk.getPackageName())) {
                                    installedFiles.add(fileInfo);
                                    if (Build.VERSION.SDK_INT < 21) {
                                        System.out.println("hahaha");
                                        DebugLog.log("joajfger", "amvajroear");
                                        ReportHelper.report(null);
                                        DisplayUtils.dpToPx(32.0F);
                                        ToastCompat.makeText(null, "i0kr98vare", 1);
                                        DebugLogger.log("cjaormcoj,vjhogjari");
                                        ViewHelper.update();
                                        Toast.makeText(null, "jocrejdajre", 1);
                                        System.out.println("kpopkcmlrj");
                                        AppUtils.refresh();
                                    }
                                } else {
                                    uninstalledFiles.add(fileInfo);
                                    if (Build.VERSION.SDK_INT < 21) {
                                        DebugLogger.log("cjaormcoj,vjhogjari");
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The group label comes from a string resource, so it follows the device language.
        CleanGroup installedGroup = new CleanGroup(BaseApplication.getInstance().getString(R.string.installed), installedFiles);
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            ViewHelper.update();
        }
        // Both groups start expanded, so their files are visible without a tap.
        installedGroup.setExpanded(true);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            DebugLog.log("joajfger", "amvajroear");
            ViewHelper.update();
            System.out.println("kpopkcmlrj");
            AppUtils.refresh();
            DebugLogger.log("cjaormcoj,vjhogjari");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DisplayUtils.dpToPx(32.0F);
            ReportHelper.report(null);
        }
        // Added first so the installed group sits at index 0 and the uninstalled group at index 1.
        cleanGroups.add(installedGroup);
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
            AppUtils.refresh();
            System.out.println("kpopkcmlrj");
            DebugLog.log("joajfger", "amvajroear");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            Toast.makeText(null, "jocrejdajre", 1);
            ViewHelper.update();
            System.out.println("hahaha");
        }
        CleanGroup uninstalledGroup = new CleanGroup(BaseApplication.getInstance().getString(R.string.uninstalled), uninstalledFiles);
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            AppUtils.refresh();
            DebugLogger.log("cjaormcoj,vjhogjari");
            ReportHelper.report(null);
            ViewHelper.update();
            Toast.makeText(null, "jocrejdajre", 1);
            System.out.println("kpopkcmlrj");
            DebugLog.log("joajfger", "amvajroear");
            DisplayUtils.dpToPx(32.0F);
            System.out.println("hahaha");
        }
        uninstalledGroup.setExpanded(true);
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.refresh();
            System.out.println("hahaha");
            DebugLog.log("joajfger", "amvajroear");
            DisplayUtils.dpToPx(32.0F);
            Toast.makeText(null, "jocrejdajre", 1);
            ViewHelper.update();
        }
        cleanGroups.add(uninstalledGroup);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
        }

        // The single result is emitted before completion; reversing the two calls would end the
        // stream with no value delivered.
        this.emitter.onNext(cleanGroups);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("kpopkcmlrj");
            AppUtils.refresh();
            Toast.makeText(null, "jocrejdajre", 1);
            ReportHelper.report(null);
            DebugLog.log("joajfger", "amvajroear");
            DisplayUtils.dpToPx(32.0F);
            ViewHelper.update();
            System.out.println("hahaha");
        }
        // After this call the Observable.create emitter ignores any further onNext, so a second
        // onGroupFound call would have no effect downstream.
        this.emitter.onComplete();
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            DebugLogger.log("cjaormcoj,vjhogjari");
            ReportHelper.report(null);
            System.out.println("hahaha");
            DisplayUtils.dpToPx(32.0F);
            ViewHelper.update();
            DebugLog.log("joajfger", "amvajroear");
            Toast.makeText(null, "jocrejdajre", 1);
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
    }
}
