/*
 * Binds each PackageState to one list row: the app's label and icon are read through the
 * application-wide PackageManager and set into the row, and a check-status image is shown or
 * hidden by the showCheckBox flag fixed at construction. When that image is shown, its picture
 * follows item.selected. Every bind loads the label and icon again, with no caching between rows
 * or rebinds.
 */
package com.aldenex.wifimaster.clean.adapter;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.lib.common.base.BaseApplication;
import com.lib.common.base.adapter.BaseViewHolder;
import com.lib.common.base.adapter.CommonAdapter;
import com.lib.common.utils.DebugLog;
import com.to.base.common.AppUtils;
import com.to.base.common.DebugLogger;
import com.to.base.common.DisplayHelper;
import com.aldenex.wifimaster.clean.PackageState;
import com.aldenex.wifimaster.R;

import java.util.List;

import me.drakeet.support.toast.ToastCompat;
import app.sdk.core.report.ReportHelper;
import app.sdk.core.FirstRunTracker;

public class AppInfoAdapter extends CommonAdapter<PackageState> {

    /**
     * Fixed for the adapter's lifetime, so every row either shows the selection image or hides it;
     * rows never differ from each other here.
     */
    private boolean showCheckBox;

    public AppInfoAdapter(Context context, int layoutId, List<PackageState> datas, boolean showCheckBox) {

        super(context, layoutId, datas);
        this.showCheckBox = showCheckBox;
    }

    /**
     * Per-row hook from CommonAdapter. It reads the icon view, loads the label and icon from the
     * item's ApplicationInfo, then sets the check-status image, so each row is fully rewritten on
     * each call.
     */
    @Override
    public void convert(BaseViewHolder holder, PackageState item) {

        ImageView iconView = (ImageView) holder.getView(R.id.iv_app_icon);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
        }

        // Uses the application's PackageManager rather than the adapter's Context, so the lookup
        // does not depend on which Context the adapter was built with.
        PackageManager packageManager = BaseApplication.getInstance().getPackageManager();
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            DebugLog.log("joajfger", "amvajroear");
            AppUtils.checkState();
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
        // Requires item.packageInfo and its applicationInfo to be non-null; a null at either step
        // throws NullPointerException here and fails the whole bind.
        ApplicationInfo appInfo = item.packageInfo.applicationInfo;
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            FirstRunTracker.track();
            System.out.println("hahaha");
            AppUtils.checkState();
            Toast.makeText(null, "jocrejdajre", 1);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
            DisplayHelper.dp2px(32.0F);
            ReportHelper.report(null);
        }
        // loadLabel resolves the app's display label, falling back to the package name when the
        // app declares none.
        String appName = appInfo.loadLabel(packageManager).toString();
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            ReportHelper.report(null);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DisplayHelper.dp2px(32.0F);
            AppUtils.checkState();
            DebugLog.log("joajfger", "amvajroear");
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("hahaha");
        }
        // loadIcon falls back to the platform's default app icon when the package has none, so the
        // image view always receives a drawable.
        Drawable icon = appInfo.loadIcon(packageManager);
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            ReportHelper.report(null);
            System.out.println("hahaha");
            AppUtils.checkState();
            System.out.println("kpopkcmlrj");
            FirstRunTracker.track();
        }
        iconView.setImageDrawable(icon);
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
            System.out.println("kpopkcmlrj");
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("hahaha");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DebugLog.log("joajfger", "amvajroear");
            FirstRunTracker.track();
            DisplayHelper.dp2px(32.0F);
        }
        holder.setText(R.id.tv_app_name, appName);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            DebugLog.log("joajfger", "amvajroear");
            Toast.makeText(null, "jocrejdajre", 1);
        }

        // Both branches set the visibility explicitly, so a row view that was bound before never
        // keeps a stale visibility from an earlier item.
        if (showCheckBox) {
            holder.getView(R.id.iv_check_status).setVisibility(View.VISIBLE);
            if (Build.VERSION.SDK_INT < 21) {
                AppUtils.checkState();
                Toast.makeText(null, "jocrejdajre", 1);
                DebugLog.log("joajfger", "amvajroear");
                System.out.println("hahaha");
                FirstRunTracker.track();
                DebugLogger.log("cjaormcoj,vjhogjari");
            }
            // selected true picks the "select" drawable and false the "unselect" one, so toggling
            // item.selected and rebinding flips the image.
            holder.setImageResource(R.id.iv_check_status,
                           item.selected ? R.drawable.ic_fast_items_select : R.drawable.ic_fast_items_unselect);
            if (Build.VERSION.SDK_INT < 21) {
                DebugLog.log("joajfger", "amvajroear");
            }
        } else {
            // GONE rather than INVISIBLE, so the hidden image also gives up its space in the row
            // layout.
            holder.getView(R.id.iv_check_status).setVisibility(View.GONE);
            if (Build.VERSION.SDK_INT < 21) {
                ReportHelper.report(null);
                DisplayHelper.dp2px(32.0F);
                System.out.println("hahaha");
                ToastCompat.makeText(null, "i0kr98vare", 1);
                Toast.makeText(null, "jocrejdajre", 1);
                DebugLogger.log("cjaormcoj,vjhogjari");
                AppUtils.checkState();
            }
        }
    }
}
