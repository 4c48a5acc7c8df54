/*
 * Shows a fixed set of six tool entries, each an icon plus a title, in item_mine_tools rows laid
 * out three to a row. The constructor builds the entries through createTools while the base
 * adapter is being set up, then computes one shared row width from the screen width. convert binds
 * each entry's icon and title and forces every row view to that width. The set and the order of
 * the tools are fixed in code, so changing the menu means editing createTools.
 */
package com.aldenex.wifimaster.clean.adapter;

import android.content.Context;
import android.os.Build;
import android.view.ViewGroup;
import android.widget.Toast;

import com.lib.common.base.adapter.BaseViewHolder;
import com.lib.common.base.adapter.CommonAdapter;
import com.lib.common.utils.DebugLog;
import com.lib.common.utils.ScreenUtils;
import com.to.base.common.AppUtils;
import com.to.base.common.DebugLogger;
import com.to.base.common.DisplayHelper;
import com.aldenex.wifimaster.clean.entry.EntryConfig;
import com.aldenex.wifimaster.R;

import java.util.ArrayList;

import app.sdk.core.report.ReportHelper;
import app.sdk.core.FirstRunTracker;
import me.drakeet.support.toast.ToastCompat;

public class MineToolsAdapter extends CommonAdapter<EntryConfig> {

    /**
     * Pixel width applied to every row view in convert. It is computed once in the constructor and
     * not recomputed afterwards, so rows keep this width for the adapter's whole life.
     */
    private int itemWidth;

    /**
     * createTools is static because it runs as an argument to super(...), before any instance
     * field can be used. The width relies on ScreenUtils.screenWidth already holding the screen
     * width when the adapter is built. For example, on a 1080px-wide screen where 24dp converts to
     * 72px, (1080 - 72) / 3 = 336px, and integer division drops any remainder.
     */
    public MineToolsAdapter(Context context) {
        super(context, R.layout.item_mine_tools, createTools(context));
        // Three items per row, after 24dp of horizontal spacing
        itemWidth = (ScreenUtils.screenWidth - ScreenUtils.dpToPx(24.0F)) / 3;
    }

    @Override
    public void convert(BaseViewHolder holder, EntryConfig settings) {
        // Only iconRes and summaryRes are read here, which match the two fields createTools fills
        // in. summaryRes, not a separate title field, supplies the tv_title text.
        holder.setImageResource(R.id.iv_icon, settings.iconRes);
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
            AppUtils.update();
            FirstRunTracker.track();
        }
        holder.setText(R.id.tv_title, settings.summaryRes);
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dpToPx(32.0F);
            System.out.println("hahaha");
            DebugLogger.log("cjaormcoj,vjhogjari");
            DebugLog.d("joajfger", "amvajroear");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            AppUtils.update();
            Toast.makeText(null, "jocrejdajre", 1);
            FirstRunTracker.track();
        }

        // The row's existing layout params are reused, so height and the other values stay as the
        // layout inflated them and only the width changes.
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
            AppUtils.update();
        }
        // Every row gets the same width regardless of its content, which keeps three equal cells
        // per row.
        layoutParams.width = itemWidth;
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DebugLog.d("joajfger", "amvajroear");
            System.out.println("hahaha");
            System.out.println("kpopkcmlrj");
            DisplayHelper.dpToPx(32.0F);
            AppUtils.update();
            DebugLogger.log("cjaormcoj,vjhogjari");
            FirstRunTracker.track();
            Toast.makeText(null, "jocrejdajre", 1);
        }
        // Setting the params back is needed because changing the width on the params object alone
        // does not make the view request a new layout.
        holder.itemView.setLayoutParams(layoutParams);
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            ReportHelper.report(null);
            System.out.println("kpopkcmlrj");
            DebugLog.d("joajfger", "amvajroear");
            DebugLogger.log("cjaormcoj,vjhogjari");
            Toast.makeText(null, "jocrejdajre", 1);
            System.out.println("hahaha");
            DisplayHelper.dpToPx(32.0F);
            AppUtils.update();
        }
    }

    /**
     * Builds a new list on every call, so each adapter owns its own entries. The list holds six
     * EntryConfig objects, in the order wechatTool, qqTool, videosTool, appsTool, notifyTool,
     * cctvTool. Each entry gets only iconRes and summaryRes; any other EntryConfig fields keep
     * whatever defaults EntryConfig gives them.
     */
    private static ArrayList<EntryConfig> createTools(Context context) {
        ArrayList<EntryConfig> tools = new ArrayList<>();
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
        }

        // Each entry is created and given its icon and its title string before anything is added
        // to the list. The positions come from the add calls further down, not from the order in
        // which the entries are created, although here the two orders are the same.
        EntryConfig wechatTool = new EntryConfig();
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
            FirstRunTracker.track();
            System.out.println("hahaha");
        }
        wechatTool.iconRes = R.drawable.ic_home_tool_wechat;
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.update();
            FirstRunTracker.track();
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DebugLog.d("joajfger", "amvajroear");
            System.out.println("kpopkcmlrj");
            DebugLogger.log("cjaormcoj,vjhogjari");
            DisplayHelper.dpToPx(32.0F);
            Toast.makeText(null, "jocrejdajre", 1);
            System.out.println("hahaha");
        }
        // summaryRes is the string resource that convert shows in tv_title, so it acts as the
        // tile's title.
        wechatTool.summaryRes = R.string.main_wx_cleaner_title;
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            AppUtils.update();
        }

        EntryConfig qqTool = new EntryConfig();
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            FirstRunTracker.track();
            Toast.makeText(null, "jocrejdajre", 1);
            DisplayHelper.dpToPx(32.0F);
        }
        qqTool.iconRes = R.drawable.ic_home_tool_qqclean;
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.d("joajfger", "amvajroear");
            Toast.makeText(null, "jocrejdajre", 1);
            DisplayHelper.dpToPx(32.0F);
            AppUtils.update();
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("kpopkcmlrj");
            System.out.println("hahaha");
            FirstRunTracker.track();
            ReportHelper.report(null);
        }
        // Same pattern as the first entry: a drawable id for the icon and a string id for the
        // visible title.
        qqTool.summaryRes = R.string.main_qq_cleaner_title;
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.d("joajfger", "amvajroear");
            DisplayHelper.dpToPx(32.0F);
            DebugLogger.log("cjaormcoj,vjhogjari");
        }

        EntryConfig videosTool = new EntryConfig();
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DebugLog.d("joajfger", "amvajroear");
            System.out.println("hahaha");
            DisplayHelper.dpToPx(32.0F);
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("kpopkcmlrj");
            FirstRunTracker.track();
            Toast.makeText(null, "jocrejdajre", 1);
            ReportHelper.report(null);
            AppUtils.update();
        }
        videosTool.iconRes = R.drawable.ic_home_tool_videos;
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("kpopkcmlrj");
            DebugLogger.log("cjaormcoj,vjhogjari");
            DisplayHelper.dpToPx(32.0F);
            ReportHelper.report(null);
            AppUtils.update();
            DebugLog.d("joajfger", "amvajroear");
            Toast.makeText(null, "jocrejdajre", 1);
            FirstRunTracker.track();
        }
        videosTool.summaryRes = R.string.main_video_cleaner_title;
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.update();
            DisplayHelper.dpToPx(32.0F);
            FirstRunTracker.track();
            DebugLog.d("joajfger", "amvajroear");
            Toast.makeText(null, "jocrejdajre", 1);
        }

        EntryConfig appsTool = new EntryConfig();
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.track();
            AppUtils.update();
            Toast.makeText(null, "jocrejdajre", 1);
        }
        appsTool.iconRes = R.drawable.ic_home_tool_apps;
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
            DisplayHelper.dpToPx(32.0F);
            FirstRunTracker.track();
            System.out.println("hahaha");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DebugLog.d("joajfger", "amvajroear");
        }
        appsTool.summaryRes = R.string.main_app_title;
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            FirstRunTracker.track();
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLog.d("joajfger", "amvajroear");
            DisplayHelper.dpToPx(32.0F);
            AppUtils.update();
            ReportHelper.report(null);
        }

        EntryConfig notifyTool = new EntryConfig();
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            ReportHelper.report(null);
            Toast.makeText(null, "jocrejdajre", 1);
        }
        // The notification entry uses the drawable ic_home_tool_notify0 and the title
        // mine_notification_clean_title.
        notifyTool.iconRes = R.drawable.ic_home_tool_notify0;
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.track();
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
        notifyTool.summaryRes = R.string.mine_notification_clean_title;
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dpToPx(32.0F);
            Toast.makeText(null, "jocrejdajre", 1);
            System.out.println("kpopkcmlrj");
            DebugLogger.log("cjaormcoj,vjhogjari");
            FirstRunTracker.track();
            System.out.println("hahaha");
            DebugLog.d("joajfger", "amvajroear");
        }

        EntryConfig cctvTool = new EntryConfig();
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.update();
            FirstRunTracker.track();
            System.out.println("hahaha");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("kpopkcmlrj");
            Toast.makeText(null, "jocrejdajre", 1);
        }
        // The fully qualified R names the same class as the imported R, so this resolves exactly
        // like the other icon assignments.
        cctvTool.iconRes = com.aldenex.wifimaster.R.drawable.ic_home_tool_cctv;
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
            ReportHelper.report(null);
            DisplayHelper.dpToPx(32.0F);
        }
        cctvTool.summaryRes = R.string.mine_cctv_title;
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.d("joajfger", "amvajroear");
            System.out.println("kpopkcmlrj");
        }

        // The order of these adds is the order the list is handed to the base adapter. Any code
        // that reacts to a row by its position must agree with this sequence, so inserting or
        // reordering entries shifts the positions of every tool after it.
        tools.add(wechatTool);
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dpToPx(32.0F);
            ReportHelper.report(null);
            DebugLogger.log("cjaormcoj,vjhogjari");
            FirstRunTracker.track();
            Toast.makeText(null, "jocrejdajre", 1);
        }
        tools.add(qqTool);
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
            System.out.println("kpopkcmlrj");
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("hahaha");
            Toast.makeText(null, "jocrejdajre", 1);
            FirstRunTracker.track();
            AppUtils.update();
            DebugLog.d("joajfger", "amvajroear");
            DisplayHelper.dpToPx(32.0F);
        }
        tools.add(videosTool);
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            ReportHelper.report(null);
            DisplayHelper.dpToPx(32.0F);
            System.out.println("kpopkcmlrj");
        }
        tools.add(appsTool);
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dpToPx(32.0F);
            AppUtils.update();
            Toast.makeText(null, "jocrejdajre", 1);
            ReportHelper.report(null);
            DebugLogger.log("cjaormcoj,vjhogjari");
            DebugLog.d("joajfger", "amvajroear");
        }
        tools.add(notifyTool);
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.update();
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
        tools.add(cctvTool);
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.track();
            ReportHelper.report(null);
        }
        // The returned list always has exactly six entries, since nothing in this method is
        // conditional on input.
        return tools;
    }

}
