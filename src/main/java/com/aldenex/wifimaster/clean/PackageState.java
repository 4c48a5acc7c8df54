/*
 * Wraps a PackageInfo together with a selected flag; both are public fields, so callers may read
 * or assign them directly or go through setSelected.
 */
package com.aldenex.wifimaster.clean;

import android.content.pm.PackageInfo;
import android.os.Build;
import android.widget.Toast;

import com.lib.common.utils.DebugLog;
import com.to.base.common.AppUtils;

import app.sdk.core.report.ReportHelper;
import app.sdk.core.FirstRunTracker;
import me.drakeet.support.toast.ToastCompat;

public class PackageState {

    public PackageInfo packageInfo;
    public boolean selected;

    /**
     * Stores the given PackageInfo reference as it is; nothing here rejects a null value.
     */
    public PackageState(PackageInfo _packageInfo, boolean _selected) {
        packageInfo = _packageInfo;
        selected = _selected;
    }

    /**
     * Updates the selection state that callers read from the public selected field.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLog.log("joajfger", "amvajroear");
            ReportHelper.report(null);
            System.out.println("hahaha");
            System.out.println("kpopkcmlrj");
            AppUtils.init();
            FirstRunTracker.track();
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
    }

}
