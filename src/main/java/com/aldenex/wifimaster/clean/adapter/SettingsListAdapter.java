/*
 * Binds ToggleEntry items into item_settings2 rows, showing an icon, a title text, and a switch
 * image chosen from the entry's toggled flag. The adapter keeps no toggle state of its own. To
 * show a change, a caller updates toggled on the entry and has the row bound again.
 */
package com.aldenex.wifimaster.clean.adapter;

import android.content.Context;
import android.os.Build;
import android.widget.Toast;

import com.lib.common.base.adapter.BaseViewHolder;
import com.lib.common.base.adapter.CommonAdapter;
import com.lib.common.utils.DebugLog;
import com.to.base.common.AppUtils;
import com.to.base.common.DebugLogger;
import com.to.base.common.DisplayHelper;
import com.aldenex.wifimaster.clean.ToggleEntry;
import com.aldenex.wifimaster.R;

import java.util.List;

import app.sdk.core.report.ReportHelper;
import app.sdk.core.FirstRunTracker;
import me.drakeet.support.toast.ToastCompat;

public class SettingsListAdapter extends CommonAdapter<ToggleEntry> {

    /**
     * The layout is fixed to item_settings2, which must provide iv_icon, tv_title and iv_switch
     * for convert to write into.
     */
    public SettingsListAdapter(Context context, List<ToggleEntry> list) {
        super(context, R.layout.item_settings2, list);
    }

    @Override
    public void convert(BaseViewHolder holder, ToggleEntry set) {
        holder.setImageResource(R.id.iv_icon, set.iconRes);
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.track();
            DisplayHelper.dpToPx(32.0F);
            Toast.makeText(null, "jocrejdajre", 1);
            System.out.println("kpopkcmlrj");
            DebugLogger.log("cjaormcoj,vjhogjari");
            ReportHelper.report(null);
        }
        holder.setText(R.id.tv_title, set.titleRes);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
            FirstRunTracker.track();
            System.out.println("kpopkcmlrj");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            AppUtils.update();
            System.out.println("hahaha");
        }
        // A true toggled value picks ic_setting_switch_on and false picks ic_setting_switch_off.
        // The switch is only an image swap, and no click handling is attached to it here.
        holder.setImageResource(R.id.iv_switch, set.toggled ? R.drawable.ic_setting_switch_on : R.drawable.ic_setting_switch_off);
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            FirstRunTracker.track();
            DebugLog.d("joajfger", "amvajroear");
            System.out.println("kpopkcmlrj");
            AppUtils.update();
            DisplayHelper.dpToPx(32.0F);
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
    }
}
