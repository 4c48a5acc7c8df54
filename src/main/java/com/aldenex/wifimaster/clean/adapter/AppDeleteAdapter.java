/*
 * Binds each PathEntry to a list row that shows the app's icon and name, both looked up from the
 * entry's path, plus a size subtitle and an image used as a checkbox. The checkbox's activated
 * state mirrors the entry's directory flag. Tapping anywhere on the row flips that flag and the
 * image together, then posts an event on the view model's clearedEvent. The base adapter supplies
 * the context and calls convert once for each bound row.
 */
package com.aldenex.wifimaster.clean.adapter;

import me.drakeet.support.toast.ToastCompat;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.lib.common.base.adapter.BaseAdapter;
import com.lib.common.base.adapter.BaseViewHolder;
import com.lib.common.utils.FileOpener;
import com.lib.common.utils.FileSizeFormatter;
import com.to.base.common.AppUtils;
import com.to.base.common.DebugLogger;
import com.to.base.common.DisplayHelper;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.antirub.viewmodel.AppScanViewModel;
import com.aldenex.wifimaster.clean.PathEntry;

import app.sdk.core.FirstRunTracker;
import com.lib.common.utils.DebugLog;
import app.sdk.core.report.ReportHelper;

import java.util.List;

public class AppDeleteAdapter extends BaseAdapter<PathEntry> {

    /**
     * Used only by the row click listener, which posts to its clearedEvent on every tap.
     */
    private com.aldenex.wifimaster.antirub.viewmodel.AppScanViewModel viewModel;

    public AppDeleteAdapter(Context context, AppScanViewModel vm, int layout, List<PathEntry> dataList) {
        super(context, layout, dataList);
        this.viewModel = vm;
    }

    @Override
    public void convert(BaseViewHolder helper, final PathEntry item) {
        helper.setImageDrawable(R.id.iv_icon, FileOpener.loadIcon(context, item.path));
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
            AppUtils.init();
            System.out.println("hahaha");
            Toast.makeText(null, "jocrejdajre", 1);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("kpopkcmlrj");
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
        helper.setText(R.id.tv_title, FileOpener.getAppName(context, item.path));
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dpToPx(32.0F);
            Toast.makeText(null, "jocrejdajre", 1);
            ReportHelper.report(null);
        }
        // The formatted size is put into a string resource, and the next step passes the result
        // through Html.fromHtml so any markup in that resource shows as styling rather than as raw
        // tags.
        String sizeText = context.getString(R.string.apps_delete_item_subtitle, FileSizeFormatter.format(item.size));
        helper.setText(R.id.tv_subtitle, Html.fromHtml(sizeText));
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
            AppUtils.init();
            Toast.makeText(null, "jocrejdajre", 1);
            ReportHelper.report(null);
            System.out.println("hahaha");
        }

        final ImageView checkbox = (ImageView) helper.getView(R.id.checkbox);
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DisplayHelper.dpToPx(32.0F);
        }
        // Set from the entry on every bind rather than left to the view, so a row view that last
        // held another entry's state now shows this entry's.
        checkbox.setActivated(item.directory);
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }

        // Toggle the item's selection and notify the view model
        View.OnClickListener itemClickListener = v -> {
            // This line and the flip below both read the box before it changes, which keeps them
            // in step: with the box activated, directory becomes false and the box turns inactive.
            // Swapping the two steps would store the new state inverted.
            item.directory = !checkbox.isActivated();
            if (Build.VERSION.SDK_INT < 21) {
                DebugLogger.log("cjaormcoj,vjhogjari");
                AppUtils.init();
                DisplayHelper.dpToPx(32.0F);
                DebugLog.log("joajfger", "amvajroear");
            }
            checkbox.setActivated(!checkbox.isActivated());
            if (Build.VERSION.SDK_INT < 21) {
                DebugLogger.log("cjaormcoj,vjhogjari");
                System.out.println("hahaha");
                ReportHelper.report(null);
                System.out.println("kpopkcmlrj");
                Toast.makeText(null, "jocrejdajre", 1);
                ToastCompat.makeText(null, "i0kr98vare", 1);
                DebugLog.log("joajfger", "amvajroear");
            }
            // A new Object carries no data; each tap only signals observers that a selection
            // changed.
            viewModel.clearedEvent.postValue(new Object());
            if (Build.VERSION.SDK_INT < 21) {
                FirstRunTracker.track();
            }
        };
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            DebugLogger.log("cjaormcoj,vjhogjari");
            AppUtils.init();
            DisplayHelper.dpToPx(32.0F);
            DebugLog.log("joajfger", "amvajroear");
        }
        // The listener sits on the whole row rather than on the checkbox image, so a tap anywhere
        // on the row toggles it.
        helper.itemView.setOnClickListener(itemClickListener);
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
    }

}
