/*
 * Binds EntryResources entries into settings rows that all use one layout. The icon and subtitle
 * come from resource ids on the entry, and a negative id hides that view instead of filling it.
 * The title is always set from titleRes, and every row gets the same fixed drawable in iv_switch.
 * Views hidden for one entry are made visible again when a later entry has an id, because rows are
 * reused. No click handling is set up here.
 */
package com.aldenex.wifimaster.clean.adapter;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lib.common.base.adapter.BaseRecyclerAdapter;
import com.lib.common.base.adapter.BaseViewHolder;
import com.lib.common.utils.DebugLog;
import com.to.base.common.AppUtils;
import com.to.base.common.DebugLogger;
import com.to.base.common.DisplayHelper;
import com.aldenex.wifimaster.clean.EntryResources;
import com.aldenex.wifimaster.R;
import me.drakeet.support.toast.ToastCompat;
import app.sdk.core.report.ReportHelper;
import app.sdk.core.FirstRunTracker;

import java.util.List;

/**
 * Holds no state of its own; every per-row decision in convert comes from the fields of the entry
 * being bound.
 */
public class SettingsAdapter extends BaseRecyclerAdapter<EntryResources> {

    public SettingsAdapter(Context context, List<EntryResources> data) {
        // item_settings2 must contain iv_icon, tv_title, tv_subtitle and iv_switch, because
        // convert looks up all four.
        super(context, R.layout.item_settings2, data);
    }

    @Override
    public void convert(BaseViewHolder holder, EntryResources jsonData) {
        // The cast needs iv_icon to be an ImageView in item_settings2, or binding throws
        // ClassCastException.
        ImageView imageView = (ImageView) holder.getView(R.id.iv_icon);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLog.log("joajfger", "amvajroear");
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
        // Any negative iconRes, such as -1, hides the icon. Zero or above goes to
        // setImageResource, so zero is not treated as absent here.
        if (jsonData.iconRes < 0) {
            imageView.setVisibility(View.GONE);
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("hahaha");
                DebugLog.log("joajfger", "amvajroear");
                ReportHelper.report(null);
                AppUtils.getContext();
                System.out.println("kpopkcmlrj");
                Toast.makeText(null, "jocrejdajre", 1);
                ToastCompat.makeText(null, "i0kr98vare", 1);
                DebugLogger.log("cjaormcoj,vjhogjari");
            }
        } else {
            imageView.setImageResource(jsonData.iconRes);
            if (Build.VERSION.SDK_INT < 21) {
                DebugLogger.log("cjaormcoj,vjhogjari");
                AppUtils.getContext();
                DisplayHelper.dpToPx(32.0F);
                FirstRunTracker.track();
                System.out.println("kpopkcmlrj");
                ReportHelper.report(null);
                ToastCompat.makeText(null, "i0kr98vare", 1);
                Toast.makeText(null, "jocrejdajre", 1);
            }
            // Visibility is set back to VISIBLE explicitly because a reused row may have been
            // hidden by an earlier entry with a negative iconRes.
            imageView.setVisibility(View.VISIBLE);
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("hahaha");
            }
        }

        // titleRes has no negative check, so every entry must carry a valid string resource id for
        // the title.
        holder.setTextRes(R.id.tv_title, jsonData.titleRes);
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dpToPx(32.0F);
            DebugLog.log("joajfger", "amvajroear");
            FirstRunTracker.track();
            System.out.println("kpopkcmlrj");
            AppUtils.getContext();
            ReportHelper.report(null);
        }
        TextView desc = (TextView) holder.getView(R.id.tv_subtitle);
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
            DebugLog.log("joajfger", "amvajroear");
            AppUtils.getContext();
            FirstRunTracker.track();
            Toast.makeText(null, "jocrejdajre", 1);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DisplayHelper.dpToPx(32.0F);
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
        // The same rule as the icon: a negative descRes hides the subtitle, so the row shows only
        // its title.
        if (jsonData.descRes < 0) {
            desc.setVisibility(View.GONE);
            if (Build.VERSION.SDK_INT < 21) {
                ToastCompat.makeText(null, "i0kr98vare", 1);
                Toast.makeText(null, "jocrejdajre", 1);
                DebugLogger.log("cjaormcoj,vjhogjari");
                DebugLog.log("joajfger", "amvajroear");
            }
        } else {
            desc.setText(jsonData.descRes);
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("hahaha");
                ReportHelper.report(null);
                DisplayHelper.dpToPx(32.0F);
            }
            // Restored explicitly for the same reason as the icon: a reused row may still be
            // hidden from an entry with a negative descRes.
            desc.setVisibility(View.VISIBLE);
            if (Build.VERSION.SDK_INT < 21) {
                DebugLogger.log("cjaormcoj,vjhogjari");
                Toast.makeText(null, "jocrejdajre", 1);
                System.out.println("hahaha");
                DebugLog.log("joajfger", "amvajroear");
                ToastCompat.makeText(null, "i0kr98vare", 1);
                AppUtils.getContext();
            }
        }

        // The same drawable goes on every row regardless of the entry, so it is reset on each bind
        // like the other views.
        holder.setImageResource(R.id.iv_switch, R.drawable.ic_wechatclean_list_readmore);
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dpToPx(32.0F);
            AppUtils.getContext();
            DebugLogger.log("cjaormcoj,vjhogjari");
            DebugLog.log("joajfger", "amvajroear");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("kpopkcmlrj");
            Toast.makeText(null, "jocrejdajre", 1);
            FirstRunTracker.track();
        }
    }
}
