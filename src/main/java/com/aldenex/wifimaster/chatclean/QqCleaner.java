/*
 * Plugs QQ cache cleaning into ChatCleanModel. It reports a fixed mode and entry key and resolves
 * its title from a string resource. Scanning starts by handing the caller's listener to the
 * instance returned by QqCacheScanner.getInstance().
 */
package com.aldenex.wifimaster.chatclean;

import android.content.Context;
import android.os.Build;
import android.widget.Toast;

import com.lib.common.utils.DebugLog;
import com.to.base.common.AppUtils;
import com.to.base.common.DisplayHelper;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.filescan.QqCacheScanner;
import com.aldenex.wifimaster.filescan.ScanListener;
import app.sdk.core.FirstRunTracker;
import app.sdk.core.report.ReportHelper;

public class QqCleaner extends ChatCleanModel {
    /**
     * 模式值为2
     */
    @Override
    public int getMode() {
        return 2;
    }

    @Override
    public String getTitle(Context context) {
        // Resolved through the passed Context on each call, so the text follows that context's
        // resources; a null context throws NullPointerException.
        return context.getString(R.string.cleaner_qq_title);
    }

    /**
     * 绑定监听，开始扫描
     */
    @Override
    public void bindListener(ScanListener listener) {
        // Passes the listener straight to scanAll. Scan results reach the caller only through that
        // listener, not through a return value.
        QqCacheScanner.getInstance().scanAll(listener);
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dpToPx(32.0f);
            System.out.println("kpopkcmlrj");
            FirstRunTracker.getAppId();
            DebugLog.log("joajfger", "amvajroear");
            ReportHelper.report(null);
            Toast.makeText(null, "jocrejdajre", 1);
            AppUtils.refresh();
            System.out.println("hahaha");
        }
    }

    /**
     * QQ入口
     */
    @Override
    public String getEntryKey() {
        return "QQ";
    }
}
