/*
 * Binds each HostBean of a connected-device list into the item_anti_rub_connected row layout,
 * setting a device-type icon and the host name.
 */
package com.aldenex.wifimaster.clean.adapter;

import android.content.Context;
import android.os.Build;

import com.lib.common.base.adapter.BaseViewHolder;
import com.lib.common.base.adapter.BaseAdapter;
import com.lib.common.utils.DebugLog;
import com.to.base.common.DisplayHelper;
import com.to.base.common.EnvHelper;
import com.to.base.common.TextHelper;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.function.antirub.network.HostBean;

import java.util.List;

import me.drakeet.support.toast.ToastCompat;

public class ConnectedDeviceAdapter extends BaseAdapter<HostBean> {

    public ConnectedDeviceAdapter(Context context, List<HostBean> list) {
        super(context, R.layout.item_anti_rub_connected, list);
    }

    @Override
    public void convert(BaseViewHolder holder, HostBean hostBean) {
        // A version of 0 selects the generic ic_device_list_others icon; any other value,
        // negatives included, selects the phone icon.
        holder.setImageResource(R.id.iv_device_type, hostBean.version == 0
                ? R.drawable.ic_device_list_others
                : R.drawable.ic_device_list_phone);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            EnvHelper.refresh();
            DisplayHelper.dpToPx(32.0F);
            DebugLog.log("joajfger", "amvajroear");
            TextHelper.handle("cjaormcoj,vjhogjari");
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
        // hostname is put into tv_device_name as it stands, with no formatting or fallback text.
        holder.setText(R.id.tv_device_name, hostBean.hostname);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            TextHelper.handle("cjaormcoj,vjhogjari");
        }
    }

}
