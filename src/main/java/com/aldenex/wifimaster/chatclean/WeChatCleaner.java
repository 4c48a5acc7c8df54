/*
 * Plugs WeChat cache cleaning into ChatCleanModel. It reports mode 1 and a fixed entry key and
 * resolves its title from a string resource. Scanning starts by handing the caller's listener to
 * the instance returned by WxCleanManager.getInstance().
 */
package com.aldenex.wifimaster.chatclean;

import android.content.Context;
import android.os.Build;
import android.widget.Toast;

import com.lib.common.utils.DebugLog;
import com.to.base.common.AppUtils;
import com.to.base.common.DisplayHelper;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.filescan.ScanListener;
import com.aldenex.wifimaster.filescan.WxCleanManager;
import me.drakeet.support.toast.ToastCompat;
import app.sdk.core.report.ReportHelper;

public class WeChatCleaner extends ChatCleanModel {
    @Override
    public int getMode() {
        // A constant value, distinct from the 2 that QqCleaner returns.
        return 1;
    }

    @Override
    public String getTitle(Context context) {
        // Resolved through the passed Context on each call, so the text follows that context's
        // resources; a null context throws NullPointerException.
        return context.getString(R.string.cleaner_wx_title);
    }

    /**
     * 绑定监听，开始扫描
     */
    @Override
    public void bindListener(ScanListener listener) {
        // 开始扫描，把 action 回调出去
        WxCleanManager.getInstance().scanAll(listener);
        // Scan results reach the caller only through the listener given to scanAll; this method
        // returns nothing.
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLog.log("joajfger", "amvajroear");
            ReportHelper.report(null);
            DisplayHelper.dpToPx(32.0f);
            System.out.println("hahaha");
            ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
            System.out.println("kpopkcmlrj");
            AppUtils.refresh();
        }
    }

    /**
     * 微信入口
     */
    @Override
    public String getEntryKey() {
        return "微信";
    }
}
