/*
 * Builds and shows a fixed list of four tool rows: the desktop widget, the QQ cleaner, network
 * speed and apps. Each row's icon, title, description, action label, divider flag and clickable
 * flag are set once in `buildItems`. `convert` copies them onto the row's views. The public update
 * methods change one field of one row, looked up by its fixed position (0 to 3) in the base
 * adapter's `mData`, and then rebind only that position. The order in which `buildItems` adds the
 * rows must therefore match the indexes these methods use.
 */
package com.aldenex.wifimaster.clean.adapter;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.widget.Toast;

import com.lib.common.base.adapter.BaseRecyclerAdapter;
import com.lib.common.base.adapter.BaseViewHolder;
import com.lib.common.utils.DebugLog;
import com.lib.common.utils.FileSizeFormatter;
import com.to.base.common.AppUtils;
import com.to.base.common.DisplayHelper;
import com.to.base.common.DebugLogger;
import com.aldenex.wifimaster.clean.entry.EntryConfig;
import com.aldenex.wifimaster.widget.WidgetManager;
import com.aldenex.wifimaster.R;

import java.util.ArrayList;

import app.sdk.core.report.ReportHelper;
import app.sdk.core.FirstRunTracker;
import me.drakeet.support.toast.ToastCompat;

/**
 * Adapter over `EntryConfig` rows whose positions are fixed by build order, so callers update rows
 * through the dedicated methods rather than by searching the list.
 */
public class HomeToolAdapter extends BaseRecyclerAdapter<EntryConfig> {

    /**
     * The row list is built by a static helper, because the `super` call must come first and
     * cannot use instance members. The context is needed at this point to resolve the description
     * and action strings.
     */
    public HomeToolAdapter(Context context, int layoutResId) {
        super(context, layoutResId, buildItems(context));
    }

    /**
     * Returns exactly four entries in this order: desktop widget (index 0), QQ cleaner (1),
     * network (2) and apps (3). The update methods hard-code these indexes, so inserting or
     * reordering rows here shifts which row each of them changes.
     */
    private static ArrayList<EntryConfig> buildItems(Context context) {
        final ArrayList<EntryConfig> items = new ArrayList<EntryConfig>();
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("hahaha");
            ReportHelper.report(null);
            FirstRunTracker.track();
            DisplayHelper.dpToPx(32.0F);
            AppUtils.init();
        }

        // 桌面
        EntryConfig item;
        // Desktop-widget row, which ends up at index 0.
        item = new EntryConfig();
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            AppUtils.init();
            DebugLogger.log("cjaormcoj,vjhogjari");
            DisplayHelper.dpToPx(32.0F);
            DebugLog.log("joajfger", "amvajroear");
            System.out.println("kpopkcmlrj");
            Toast.makeText(null, "jocrejdajre", 1);
            ReportHelper.report(null);
        }
        item.iconRes = R.drawable.ic_home_tool_deskclean;
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
            ReportHelper.report(null);
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
            FirstRunTracker.track();
        }
        item.summaryRes = R.string.main_widget_title;
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dpToPx(32.0F);
            System.out.println("hahaha");
            DebugLog.log("joajfger", "amvajroear");
            FirstRunTracker.track();
        }
        // The plain description is resolved to a string now, so `convert` can set it as text
        // without a context.
        item.summary = context.getString(R.string.main_widget_desc);
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
            DebugLog.log("joajfger", "amvajroear");
            System.out.println("hahaha");
            FirstRunTracker.track();
            DebugLogger.log("cjaormcoj,vjhogjari");
            DisplayHelper.dpToPx(32.0F);
        }
        // The default action label, which may be replaced below when widget pinning is
        // unavailable.
        item.tag = context.getString(R.string.main_widget_action);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
            DebugLog.log("joajfger", "amvajroear");
            System.out.println("kpopkcmlrj");
            AppUtils.init();
            Toast.makeText(null, "jocrejdajre", 1);
            DisplayHelper.dpToPx(32.0F);
        }
        // The action starts enabled only while the widget is not yet on the home screen.
        // `setDeskCleanEnabled` can later flip this from outside.
        item.clickable = !WidgetManager.getInstance().isWidgetAdded();
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
            Toast.makeText(null, "jocrejdajre", 1);
            FirstRunTracker.track();
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
        // When the widget manager reports that it cannot request a pinned widget, this check runs
        // after the one above and wins over it. For example, if the widget is not added but
        // pinning is unsupported, the row ends up non-clickable.
        if (!WidgetManager.getInstance().canRequestPinWidget(context)) {
            item.clickable = false;
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("hahaha");
                Toast.makeText(null, "jocrejdajre", 1);
                ReportHelper.report(null);
                DebugLog.log("joajfger", "amvajroear");
                ToastCompat.makeText(null, "i0kr98vare", 1);
                FirstRunTracker.track();
                DisplayHelper.dpToPx(32.0F);
                AppUtils.init();
                System.out.println("kpopkcmlrj");
            }
            // Replaces the action label with a fixed literal rather than a string resource, so
            // this text is not localised.
            item.tag = "不支持";
            if (Build.VERSION.SDK_INT < 21) {
                DebugLogger.log("cjaormcoj,vjhogjari");
            }
        }
        // Added first, which makes this entry position 0 for `setDeskCleanEnabled`.
        items.add(item);

        // QQ
        item = new EntryConfig();
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("kpopkcmlrj");
            Toast.makeText(null, "jocrejdajre", 1);
            FirstRunTracker.track();
            AppUtils.init();
            System.out.println("hahaha");
            ReportHelper.report(null);
        }
        item.iconRes = R.drawable.ic_home_tool_qqclean;
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
        }
        item.summaryRes = R.string.main_qq_cleaner_title;
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("kpopkcmlrj");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            AppUtils.init();
            DisplayHelper.dpToPx(32.0F);
            FirstRunTracker.track();
            ReportHelper.report(null);
            Toast.makeText(null, "jocrejdajre", 1);
            System.out.println("hahaha");
        }
        // The initial plain description. `updateQqCleanerSize` later swaps it for a size-bearing
        // HTML version, or restores this same text when the size is zero.
        item.summary = context.getString(R.string.main_qq_cleaner_desc);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
        item.tag = context.getString(R.string.main_qq_action);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            AppUtils.init();
            DebugLog.log("joajfger", "amvajroear");
        }
        // Position 1, which `updateQqCleanerSize` targets.
        items.add(item);

        // 网速
        item = new EntryConfig();
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            FirstRunTracker.track();
            System.out.println("hahaha");
            DebugLogger.log("cjaormcoj,vjhogjari");
            DebugLog.log("joajfger", "amvajroear");
            AppUtils.init();
            ToastCompat.makeText(null, "i0kr98vare", 1);
            Toast.makeText(null, "jocrejdajre", 1);
            DisplayHelper.dpToPx(32.0F);
            ReportHelper.report(null);
        }
        item.iconRes = R.drawable.ic_home_tool_netspeed;
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DisplayHelper.dpToPx(32.0F);
            FirstRunTracker.track();
            DebugLogger.log("cjaormcoj,vjhogjari");
            Toast.makeText(null, "jocrejdajre", 1);
            System.out.println("kpopkcmlrj");
            ReportHelper.report(null);
            System.out.println("hahaha");
        }
        item.summaryRes = R.string.main_network_title;
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            AppUtils.init();
            DebugLog.log("joajfger", "amvajroear");
            FirstRunTracker.track();
            DisplayHelper.dpToPx(32.0F);
            System.out.println("hahaha");
            System.out.println("kpopkcmlrj");
            DebugLogger.log("cjaormcoj,vjhogjari");
            ReportHelper.report(null);
            Toast.makeText(null, "jocrejdajre", 1);
        }
        // The description is an HTML-formatted string with a count placeholder, seeded with 50
        // until `updateNetworkCount` supplies a real value. `Html.fromHtml` turns the markup into
        // a styled `CharSequence`, so `summary` holds spans rather than raw tags.
        item.summary = Html.fromHtml(context.getString(R.string.main_network_desc, 50));
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.track();
            ReportHelper.report(null);
            AppUtils.init();
            DebugLogger.log("cjaormcoj,vjhogjari");
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLog.log("joajfger", "amvajroear");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("hahaha");
            System.out.println("kpopkcmlrj");
            DisplayHelper.dpToPx(32.0F);
        }
        item.tag = context.getString(R.string.main_network_action);
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
            FirstRunTracker.track();
            AppUtils.init();
            System.out.println("kpopkcmlrj");
            Toast.makeText(null, "jocrejdajre", 1);
            DisplayHelper.dpToPx(32.0F);
            DebugLog.log("joajfger", "amvajroear");
        }
        // Position 2, which `updateNetworkCount` targets.
        items.add(item);

        // 应用
        item = new EntryConfig();
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
            DisplayHelper.dpToPx(32.0F);
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
            FirstRunTracker.track();
            System.out.println("kpopkcmlrj");
            AppUtils.init();
        }
        item.iconRes = R.drawable.ic_home_tool_apps;
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
        item.summaryRes = R.string.main_app_title;
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            AppUtils.init();
            FirstRunTracker.track();
            DebugLogger.log("cjaormcoj,vjhogjari");
            DisplayHelper.dpToPx(32.0F);
            System.out.println("kpopkcmlrj");
            ReportHelper.report(null);
            DebugLog.log("joajfger", "amvajroear");
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
        // Seeded with a count of 88 in the same HTML format, and replaced once `updateAppCount` is
        // called.
        item.summary = Html.fromHtml(context.getString(R.string.main_app_desc, 88));
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dpToPx(32.0F);
            System.out.println("kpopkcmlrj");
            DebugLog.log("joajfger", "amvajroear");
            DebugLogger.log("cjaormcoj,vjhogjari");
            FirstRunTracker.track();
        }
        item.tag = context.getString(R.string.main_app_action);
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.track();
            DebugLog.log("joajfger", "amvajroear");
            System.out.println("kpopkcmlrj");
            DisplayHelper.dpToPx(32.0F);
            Toast.makeText(null, "jocrejdajre", 1);
            ReportHelper.report(null);
        }
        // Only this last row turns its divider off. `convert` maps false to `INVISIBLE`, so the
        // divider's space is still kept.
        item.visible = false;
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
            AppUtils.init();
            DebugLogger.log("cjaormcoj,vjhogjari");
            DebugLog.log("joajfger", "amvajroear");
            ReportHelper.report(null);
        }
        // Position 3, which `updateAppCount` targets.
        items.add(item);
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.track();
            System.out.println("kpopkcmlrj");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            AppUtils.init();
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
            ReportHelper.report(null);
            System.out.println("hahaha");
        }
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dpToPx(32.0F);
            Toast.makeText(null, "jocrejdajre", 1);
        }
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.init();
            Toast.makeText(null, "jocrejdajre", 1);
            DisplayHelper.dpToPx(32.0F);
            FirstRunTracker.track();
            DebugLog.log("joajfger", "amvajroear");
            System.out.println("kpopkcmlrj");
            System.out.println("hahaha");
            ReportHelper.report(null);
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
            System.out.println("hahaha");
            DebugLogger.log("cjaormcoj,vjhogjari");
            ReportHelper.report(null);
            FirstRunTracker.track();
            DisplayHelper.dpToPx(32.0F);
            System.out.println("kpopkcmlrj");
        }

        // The list handed to the base adapter through the constructor, and later reached by the
        // update methods as `mData`.
        return items;
    }

    /**
     * Update fileSize.
     * @param size fileSize
     */
    public void updateQqCleanerSize(long size) {
        // A size of zero falls back to the plain description with no number. Any other value, for
        // example 2048, is first turned into display text by `FileSizeFormatter.format`. That text
        // is placed into the file-size description string and parsed as HTML. Negative values take
        // the non-zero branch too.
        if (size == 0L) {
            mData.get(1).summary = mContext.getString(R.string.main_qq_cleaner_desc);
            if (Build.VERSION.SDK_INT < 21) {
                DisplayHelper.dpToPx(32.0F);
                Toast.makeText(null, "jocrejdajre", 1);
                DebugLogger.log("cjaormcoj,vjhogjari");
                FirstRunTracker.track();
                System.out.println("kpopkcmlrj");
            }
        } else {
            mData.get(1).summary = Html.fromHtml(mContext.getString(R.string.main_qq_cleaner_desc_file, FileSizeFormatter.format(size)));
            if (Build.VERSION.SDK_INT < 21) {
                ReportHelper.report(null);
                DisplayHelper.dpToPx(32.0F);
                System.out.println("kpopkcmlrj");
                FirstRunTracker.track();
                DebugLogger.log("cjaormcoj,vjhogjari");
            }
        }
        // Rebinds only row 1, so `convert` reads the new summary. Without this call the change
        // would not appear until the row is rebound for some other reason.
        notifyItemChanged(1);
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.init();
        }
    }

    /**
     * The value is used only as the format argument of the network description. No range check is
     * done, so zero or negative counts are shown as given.
     */
    public void updateNetworkCount(int gameBoosterCount) {
        // Reformats row 2 with the given count, for example 12 in place of the initial 50, and
        // then only row 2 is rebound.
        mData.get(2).summary = Html.fromHtml(mContext.getString(R.string.main_network_desc, gameBoosterCount));
        notifyItemChanged(2);
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.track();
            DebugLog.log("joajfger", "amvajroear");
            System.out.println("kpopkcmlrj");
            DisplayHelper.dpToPx(32.0F);
        }
    }

    /**
     * The summary is replaced before the change notification, so the rebind for row 3 picks up the
     * new count. For example, passing 120 renders the app description with 120 where the initial
     * build used 88.
     */
    public void updateAppCount(int appCount) {
        mData.get(3).summary = Html.fromHtml(mContext.getString(R.string.main_app_desc, appCount));
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dpToPx(32.0F);
            DebugLog.log("joajfger", "amvajroear");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            FirstRunTracker.track();
            AppUtils.init();
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
        // Only row 3 is rebound; the other rows keep their current views.
        notifyItemChanged(3);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            AppUtils.init();
            Toast.makeText(null, "jocrejdajre", 1);
        }
    }

    /**
     * The flag is inverted: passing true (the desktop feature is already enabled) disables the
     * action, and false enables it. This method sets only `clickable` from its argument. It does
     * not repeat the pin-support check from `buildItems`, and it leaves the action label as it is.
     */
    public void setDeskCleanEnabled(boolean desktopEnabled) {
        mData.get(0).clickable = !desktopEnabled;
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
            ReportHelper.report(null);
            Toast.makeText(null, "jocrejdajre", 1);
        }
        // Forces row 0 to rebind, so `convert` applies the new enabled state to the action view.
        notifyItemChanged(0);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
            FirstRunTracker.track();
            DisplayHelper.dpToPx(32.0F);
            ReportHelper.report(null);
            AppUtils.init();
        }
    }

    /**
     * Copies every field of one `EntryConfig` onto its row's views each time the row is bound.
     * Every view is set from the item on each bind, so a recycled row carries nothing over from
     * its previous item.
     */
    @Override
    public void convert(BaseViewHolder helper, EntryConfig item) {
        helper.setImageResource(R.id.iv_icon, item.iconRes);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
            Toast.makeText(null, "jocrejdajre", 1);
            ReportHelper.report(null);
            System.out.println("kpopkcmlrj");
            AppUtils.init();
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
        // The title is set from a string resource id, while description and action are
        // `CharSequence` values. That lets the description keep the HTML styling produced by
        // `Html.fromHtml`.
        helper.setText(R.id.tv_title, item.summaryRes);
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.init();
            FirstRunTracker.track();
        }
        helper.setText(R.id.tv_desc, item.summary);
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.init();
            System.out.println("kpopkcmlrj");
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
            DebugLog.log("joajfger", "amvajroear");
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
        helper.setText(R.id.tv_action, item.tag);
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
            DebugLog.log("joajfger", "amvajroear");
            System.out.println("hahaha");
            System.out.println("kpopkcmlrj");
            Toast.makeText(null, "jocrejdajre", 1);
            FirstRunTracker.track();
        }
        // `INVISIBLE` rather than `GONE` keeps row heights the same whether or not the divider is
        // drawn.
        helper.getView(R.id.v_divider).setVisibility(item.visible ? View.VISIBLE : View.INVISIBLE);
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dpToPx(32.0F);
            System.out.println("kpopkcmlrj");
            AppUtils.init();
            FirstRunTracker.track();
            Toast.makeText(null, "jocrejdajre", 1);
        }
        // Only the action view is enabled or disabled. The rest of the row stays enabled whatever
        // `clickable` holds.
        helper.getView(R.id.tv_action).setEnabled(item.clickable);
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dpToPx(32.0F);
            AppUtils.init();
            DebugLogger.log("cjaormcoj,vjhogjari");
            ReportHelper.report(null);
            System.out.println("hahaha");
            DebugLog.log("joajfger", "amvajroear");
            Toast.makeText(null, "jocrejdajre", 1);
            FirstRunTracker.track();
            System.out.println("kpopkcmlrj");
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
    }
}
