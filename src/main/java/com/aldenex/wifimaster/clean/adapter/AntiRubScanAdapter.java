/*
 * Shows each scanned network host as one row of the item_anti_rub_scanning layout, binding only
 * the host's hostname; the base adapter creates the holder and calls convert for each item in the
 * list.
 */
package com.aldenex.wifimaster.clean.adapter;

import me.drakeet.support.toast.ToastCompat;

import android.content.Context;
import android.os.Build;

import com.lib.common.base.adapter.BaseListAdapter;
import com.lib.common.base.adapter.BaseViewHolder;
import com.to.base.common.DebugLogger;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.function.antirub.network.HostBean;

import java.util.List;

public class AntiRubScanAdapter extends BaseListAdapter<HostBean> {
    public AntiRubScanAdapter(Context context, List<HostBean> data) {
        super(context, R.layout.item_anti_rub_scanning, data);
    }

    @Override
    public void convert(BaseViewHolder holder, HostBean hostBean) {
        // The hostname field is used exactly as given, with no fallback text when it is null or
        // empty.
        holder.setText(R.id.tv_device_name, hostBean.hostname);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("kpopkcmlrj");
            System.out.println("hahaha");
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
    }
}
