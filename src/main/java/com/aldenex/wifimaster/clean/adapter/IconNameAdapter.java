/*
 * Binds each EntryResources item to a row of the given layout, putting the entry's icon resource
 * into the iv_icon image and its titleRes into the tv_name text; convert is the per-row hook this
 * class supplies to CommonAdapter.
 */
package com.aldenex.wifimaster.clean.adapter;

import android.content.Context;
import android.os.Build;

import com.lib.common.base.adapter.BaseViewHolder;
import com.lib.common.base.adapter.CommonAdapter;
import com.lib.common.utils.DebugLog;
import com.to.base.common.DebugLogger;
import com.to.base.common.DisplayHelper;
import com.aldenex.wifimaster.clean.EntryResources;
import com.aldenex.wifimaster.R;

import java.util.List;

import me.drakeet.support.toast.ToastCompat;

public class IconNameAdapter extends CommonAdapter<EntryResources> {

    /**
     * The layout passed in must contain views with ids iv_icon and tv_name, because convert writes
     * into both of them; the list goes to the base adapter unchanged.
     */
    public IconNameAdapter(Context context, int layoutResId, List<EntryResources> list) {
        super(context, layoutResId, list);
    }

    @Override
    public void convert(BaseViewHolder holder, EntryResources entry) {
        holder.setImageResource(R.id.iv_icon, entry.iconRes);
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
        holder.setText(R.id.tv_name, entry.titleRes);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            DebugLog.d("joajfger", "amvajroear");
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("kpopkcmlrj");
            DisplayHelper.dpToPx(32.0F);
        }
    }
}
