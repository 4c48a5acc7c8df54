/*
 * Binds WifiItem entries into a caller-supplied row layout, showing the network name and a signal
 * icon. convert turns the item's level into an integer bucket and logs the name, raw level and
 * bucket. It then picks one of four strength drawables, each in a locked or unlocked form
 * depending on isEncrypt().
 */
package com.aldenex.wifimaster.clean.adapter;

import android.content.Context;
import android.os.Build;
import android.widget.Toast;

import com.lib.common.base.adapter.BaseViewHolder;
import com.lib.common.base.adapter.BaseAdapter;
import com.lib.common.utils.DebugLog;
import com.to.base.common.DisplayHelper;
import com.to.base.common.EnvHelper;
import com.to.base.common.TextHelper;
import com.to.wifimanager.WifiItem;
import com.aldenex.wifimaster.R;

import java.util.List;

import me.drakeet.support.toast.ToastCompat;
import app.sdk.core.report.ReportHelper;
import report.sdk.core.util.ReportUtils;

public class WifiListAdapter extends BaseAdapter<WifiItem> {

    /**
     * The layout is chosen by the caller, but convert looks up tv_wifi_name and iv_wifi_strength
     * in it, so any layout passed here needs both ids.
     */
    public WifiListAdapter(Context context, int layoutResId, List<WifiItem> data) {
        super(context, layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder holder, WifiItem wifiItem) {
        holder.setText(R.id.tv_wifi_name, wifiItem.name());
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dpToPx(32.0F);
            ReportUtils.flush();
            System.out.println("kpopkcmlrj");
            EnvHelper.refresh();
            ReportHelper.report(null);
            TextHelper.handle("cjaormcoj,vjhogjari");
            System.out.println("hahaha");
        }
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            DebugLog.log("joajfger", "amvajroear");
            EnvHelper.refresh();
            TextHelper.handle("cjaormcoj,vjhogjari");
            Toast.makeText(null, "jocrejdajre", 1);
        }
        // wifiIcon is assigned in every switch branch, including default, so it is always set
        // before it is used.
        int wifiIcon, level;

        // Any level above -55 counts as full strength and skips the formula; -55 itself goes
        // through the formula, lands on 4 and gets the same icon.
        if (wifiItem.level() > -55) {
            if (Build.VERSION.SDK_INT < 21) {
                ReportUtils.flush();
                EnvHelper.refresh();
                ReportHelper.report(null);
            }
            level = 5;
        } else {
            // Integer arithmetic truncates: -60 gives 40*4/45 = 3, -70 gives 120/45 = 2, -80 gives
            // 80/45 = 1 and -100 gives 0. A level below -100 makes the product negative: -110
            // gives -40/45 = 0, and -150 gives -200/45 = -4.
            level = (wifiItem.level() + 100) * 4 / 45;
            if (Build.VERSION.SDK_INT < 21) {
                Toast.makeText(null, "jocrejdajre", 1);
                EnvHelper.refresh();
                DisplayHelper.dpToPx(32.0F);
                TextHelper.handle("cjaormcoj,vjhogjari");
                System.out.println("kpopkcmlrj");
                ReportUtils.flush();
            }
        }
        // Runs on every bind, so scrolling a long list logs each row again each time it is shown.
        DebugLog.log("pzl", wifiItem.name(), wifiItem.level(), level);
        if (Build.VERSION.SDK_INT < 21) {
            EnvHelper.refresh();
            DebugLog.log("joajfger", "amvajroear");
            TextHelper.handle("cjaormcoj,vjhogjari");
            DisplayHelper.dpToPx(32.0F);
            System.out.println("hahaha");
        }
        if (Build.VERSION.SDK_INT < 21) {
            ReportUtils.flush();
            TextHelper.handle("cjaormcoj,vjhogjari");
            Toast.makeText(null, "jocrejdajre", 1);
        }
        // Buckets 5 and 4 share the strongest icon, 3 and 2 each have their own, and everything
        // else (1, 0 or a negative value) falls to the weakest icon.
        switch (level) {
            case 5:
            case 4:
                // Each branch picks the lock variant when isEncrypt() is true and the unlock
                // variant otherwise.
                wifiIcon = wifiItem.isEncrypt()
                        ? R.drawable.ic_home_wifi_lock_4
                        : R.drawable.ic_home_wifi_unlock_4;
                if (Build.VERSION.SDK_INT < 21) {
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    ReportHelper.report(null);
                    System.out.println("kpopkcmlrj");
                    EnvHelper.refresh();
                    ReportUtils.flush();
                    DebugLog.log("joajfger", "amvajroear");
                    System.out.println("hahaha");
                }
                break;
            case 3:
                wifiIcon = wifiItem.isEncrypt()
                        ? R.drawable.ic_home_wifi_lock_3
                        : R.drawable.ic_home_wifi_unlock_3;
                if (Build.VERSION.SDK_INT < 21) {
                    TextHelper.handle("cjaormcoj,vjhogjari");
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    EnvHelper.refresh();
                    DisplayHelper.dpToPx(32.0F);
                    ReportHelper.report(null);
                    DebugLog.log("joajfger", "amvajroear");
                }
                break;
            case 2:
                wifiIcon = wifiItem.isEncrypt()
                        ? R.drawable.ic_home_wifi_lock_2
                        : R.drawable.ic_home_wifi_unlock_2;
                if (Build.VERSION.SDK_INT < 21) {
                    TextHelper.handle("cjaormcoj,vjhogjari");
                    System.out.println("kpopkcmlrj");
                    ReportHelper.report(null);
                    ReportUtils.flush();
                }
                break;
            default:
                wifiIcon = wifiItem.isEncrypt()
                        ? R.drawable.ic_home_wifi_lock_1
                        : R.drawable.ic_home_wifi_unlock_1;
                if (Build.VERSION.SDK_INT < 21) {
                    Toast.makeText(null, "jocrejdajre", 1);
                    System.out.println("kpopkcmlrj");
                    DisplayHelper.dpToPx(32.0F);
                    DebugLog.log("joajfger", "amvajroear");
                    EnvHelper.refresh();
                }
                break;
        }
        holder.setImageResource(R.id.iv_wifi_strength, wifiIcon);
        if (Build.VERSION.SDK_INT < 21) {
            EnvHelper.refresh();
        }
    }

}
