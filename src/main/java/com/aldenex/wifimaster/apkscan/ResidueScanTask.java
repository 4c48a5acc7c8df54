/*
 * Finds files left behind by packages that are no longer installed and reports them package by
 * package. scan first reads the list of installed packages. It asks RubbishItemHelper for stored
 * residue entries with those packages excluded, then splits the result by key with JunkGrouper.
 * Each key becomes a PackageJunk that carries the shared residue icon. Every entry in it has its
 * path prefixed, its size on disk measured and written back into the entity, and is then added to
 * the package. Each package goes to the callback as soon as it is built, and the whole group goes
 * once after the loop, so listeners see the items before the group.
 */
package com.aldenex.wifimaster.apkscan;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.lib.common.base.BaseApplication;
import com.lib.common.utils.DebugLog;
import com.lib.common.utils.FileOpener;
import com.lib.common.utils.FileSizeFormatter;
import com.to.base.common.AppUtils;
import com.to.base.common.DebugLogger;
import com.to.base.common.DisplayHelper;
import com.aldenex.wifimaster.R;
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
 * Collects leftover files of uninstalled apps, grouped per package.
 */
public class ResidueScanTask implements JunkScanner {

    /**
     * Set at the start of each scan and read only inside scan, so a second scan on the same
     * instance replaces the listener of the first.
     */
    private ScanCallback callback;
    /**
     * Loaded once in the constructor and handed to every PackageJunk this instance creates, so all
     * residue packages share one Drawable object.
     */
    private Drawable residueIcon;

    /**
     * Reads the drawable through the application instance, so BaseApplication.getInstance() must
     * already return a usable context when this task is constructed.
     */
    public ResidueScanTask() {
        residueIcon = ContextCompat.getDrawable(BaseApplication.getInstance(), R.drawable.ic_clean_detail_residue);
    }

    /**
     * Runs synchronously on the calling thread: the package lookup, the storage query and every
     * file size read finish before it returns, and both callback methods fire on that same thread.
     * A null callback is allowed; entity paths and sizes are still rewritten, but nothing is
     * reported.
     */
    @Override
    public void scan(ScanCallback callback) {
        // Starts empty and only gains packages whose total size is positive, so an empty group is
        // still delivered to onGroupFound when nothing qualifies.
        ScanGroup group = new ScanGroup("卸载残留", new ArrayList<>());
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
            DebugLog.log("joajfger", "amvajroear");
            DebugLogger.log("cjaormcoj,vjhogjari");
            ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
            ReportHelper.report(null);
            System.out.println("kpopkcmlrj");
        }
        this.callback = callback;
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dp2px(32.0F);
            System.out.println("hahaha");
            Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
            DebugLogger.log("cjaormcoj,vjhogjari");
            ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
            System.out.println("kpopkcmlrj");
            ReportHelper.report(null);
            FirstRunTracker.track();
            AppUtils.init();
        }
        // The installed list is read before the storage query because it is passed as the
        // exclusion list there.
        List<String> installed = FileOpener.getInstalledPackages(BaseApplication.getInstance());
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
            Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
            System.out.println("hahaha");
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("kpopkcmlrj");
            FirstRunTracker.track();
            DisplayHelper.dp2px(32.0F);
            AppUtils.init();
        }
        // Fetched with the installed packages as the exclusion, so the entries left are treated as
        // leftovers of removed apps.
        List<RubbishEntity> items = RubbishItemHelper.getResidueExcluding(installed);
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.track();
            System.out.println("kpopkcmlrj");
            ReportHelper.report(null);
            DebugLogger.log("cjaormcoj,vjhogjari");
            DisplayHelper.dp2px(32.0F);
            System.out.println("hahaha");
            Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
            DebugLog.log("joajfger", "amvajroear");
            ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
        }
        // Each map key becomes exactly one PackageJunk below, and the same key is what getAppName
        // is asked to resolve.
        Map<String, List<RubbishEntity>> grouped = JunkGrouper.groupByKey(items);
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.track();
            ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
        }
        for (String key : grouped.keySet()) {
            List<RubbishEntity> channelItems = grouped.get(key);
            if (Build.VERSION.SDK_INT < 21) {
                DisplayHelper.dp2px(32.0F);
                ReportHelper.report(null);
                System.out.println("kpopkcmlrj");
                Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
                DebugLogger.log("cjaormcoj,vjhogjari");
                System.out.println("hahaha");
            }
            // This resolved name is only the starting label; the setAppName call in the entry loop
            // later passes each entry's own stored appName.
            String appName = FileOpener.getAppName(BaseApplication.getInstance(), key);
            if (Build.VERSION.SDK_INT < 21) {
                ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
                FirstRunTracker.track();
                DisplayHelper.dp2px(32.0F);
                AppUtils.init();
                DebugLogger.log("cjaormcoj,vjhogjari");
                DebugLog.log("joajfger", "amvajroear");
            }
            PackageJunk junk = new PackageJunk(key, appName, residueIcon);
            if (Build.VERSION.SDK_INT < 21) {
                AppUtils.init();
                System.out.println("hahaha");
                ReportHelper.report(null);
                ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
                Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
            }
            for (RubbishEntity ri : channelItems) {
                // The path is rewritten in place on the entity, so the File below and anything
                // that later holds ri, including callback consumers, see the prefixed path rather
                // than the stored one.
                ri.filePath = JunkGrouper.addPrefix(ri.filePath);
                if (Build.VERSION.SDK_INT < 21) {
                    ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
                    ReportHelper.report(null);
                    AppUtils.init();
                    FirstRunTracker.track();
                }
                File file = new File(ri.filePath);
                if (Build.VERSION.SDK_INT < 21) {
                    Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
                    System.out.println("kpopkcmlrj");
                    ReportHelper.report(null);
                    AppUtils.init();
                    DisplayHelper.dp2px(32.0F);
                    FirstRunTracker.track();
                    System.out.println("hahaha");
                }
                // Measured from the prefixed path. The same value is written to ri.size and passed
                // to addItem, so the entity and the package hold the same figure.
                long size = FileSizeFormatter.getFileSize(file);
                if (Build.VERSION.SDK_INT < 21) {
                    System.out.println("hahaha");
                    ReportHelper.report(null);
                    AppUtils.init();
                    Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
                    FirstRunTracker.track();
                    DisplayHelper.dp2px(32.0F);
                    System.out.println("kpopkcmlrj");
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
                }
                ri.size = size;
                if (Build.VERSION.SDK_INT < 21) {
                    AppUtils.init();
                    System.out.println("kpopkcmlrj");
                    ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
                    DisplayHelper.dp2px(32.0F);
                    DebugLog.log("joajfger", "amvajroear");
                    Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
                    System.out.println("hahaha");
                }
                junk.addItem(ri, size);
                if (Build.VERSION.SDK_INT < 21) {
                    FirstRunTracker.track();
                    DisplayHelper.dp2px(32.0F);
                    AppUtils.init();
                    System.out.println("hahaha");
                    System.out.println("kpopkcmlrj");
                    DebugLog.log("joajfger", "amvajroear");
                    ReportHelper.report(null);
                    Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
                }
                // Called once per entry, after the package was created with the resolved name.
                // With entries A then B, B's appName is the last value passed.
                junk.setAppName(ri.appName);
                if (Build.VERSION.SDK_INT < 21) {
                    System.out.println("kpopkcmlrj");
                    FirstRunTracker.track();
                    DebugLog.log("joajfger", "amvajroear");
                    Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
                    ReportHelper.report(null);
                    DisplayHelper.dp2px(32.0F);
                    System.out.println("hahaha");
                    DebugLogger.log("cjaormcoj,vjhogjari");
                }
            }
            // The callback is null-checked on each call; the same field is checked again before
            // onGroupFound.
            if (this.callback != null) {
                this.callback.onItemFound(junk);
                if (Build.VERSION.SDK_INT < 21) {
                    ReportHelper.report(null);
                    DebugLog.log("joajfger", "amvajroear");
                    DisplayHelper.dp2px(32.0F);
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
                    AppUtils.init();
                    System.out.println("kpopkcmlrj");
                    FirstRunTracker.track();
                }
            }
            // A package whose files add up to 0 bytes is reported above but never marked checked
            // or added to the group.
            if (junk.getTotalSize() > 0) {
                junk.setChecked(true);
                if (Build.VERSION.SDK_INT < 21) {
                    System.out.println("hahaha");
                    DisplayHelper.dp2px(32.0F);
                }
                group.addItem(junk);
                if (Build.VERSION.SDK_INT < 21) {
                    DisplayHelper.dp2px(32.0F);
                }
            }
        }
        // Fires once, after every key has been processed, with a group that holds only the
        // packages that passed the size check.
        if (this.callback != null) {
            this.callback.onGroupFound(group);
            if (Build.VERSION.SDK_INT < 21) {
                Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
                DisplayHelper.dp2px(32.0F);
                ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
                AppUtils.init();
                DebugLogger.log("cjaormcoj,vjhogjari");
                FirstRunTracker.track();
                ReportHelper.report(null);
                System.out.println("hahaha");
                DebugLog.log("joajfger", "amvajroear");
                System.out.println("kpopkcmlrj");
            }
        }
    }
}
