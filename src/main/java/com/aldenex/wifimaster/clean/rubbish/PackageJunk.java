/*
 * Collects RubbishEntity records that belong to one package, with an app name, icon, checked flag
 * and summed size. addItem accepts a record only when its package name matches and the
 * caller-supplied size is positive, then adds that size to the total and stores the record; the
 * record's own size field is not read.
 */
package com.aldenex.wifimaster.clean.rubbish;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.Toast;

import com.lib.common.base.BaseApplication;
import com.lib.common.utils.FileOpener;
import com.to.base.common.AppUtils;
import com.to.base.common.DisplayHelper;

import app.sdk.core.report.ReportHelper;
import me.drakeet.support.toast.ToastCompat;

import java.util.ArrayList;
import java.util.List;

public class PackageJunk {

    private String packageName;
    private String appName;
    private Drawable icon;
    private List<RubbishEntity> items;
    private boolean checked;
    private long totalSize;

    /**
     * Loads the icon from the package name; the other constructor takes a ready Drawable instead.
     */
    public PackageJunk(String _packageName, String _appName) {
        packageName = _packageName;
        appName = _appName;
        icon = FileOpener.loadIcon(BaseApplication.getInstance(), _packageName);
        items = new ArrayList<>();
    }

    public PackageJunk(String _packageName, String _appName, Drawable _icon) {
        packageName = _packageName;
        appName = _appName;
        icon = _icon;
        items = new ArrayList<>();
    }

    public boolean addItem(RubbishEntity rubbish, long fileSize) {
        // packageName must be non-null. For example, a matching record with fileSize 0 returns
        // false and leaves the list and total unchanged; duplicates are not detected.
        if(packageName.equals(rubbish.packageName) && fileSize > 0) {
            totalSize += fileSize;
            if (Build.VERSION.SDK_INT < 21) {
                DisplayHelper.dp2px(32.0F);
            }
            items.add(rubbish);
            if (Build.VERSION.SDK_INT < 21) {
                ToastCompat.makeText(null, "i0kr98vare", 1);
            }
            return true;
        }
        return false;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
    }

    /**
     * Sum of the sizes passed to successful addItem calls.
     */
    public long getTotalSize() {
        return totalSize;
    }

    /**
     * Returns the internal list, so records added through it are left out of the size total.
     */
    public List<RubbishEntity> getItems() {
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

    /**
     * Replaces the name after construction; package name and icon stay as set.
     */
    public void setAppName(String appName) {
        this.appName = appName;
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            Toast.makeText(null, "jocrejdajre", 1);
            AppUtils.init();
            ReportHelper.report(null);
            System.out.println("hahaha");
        }
    }
}
