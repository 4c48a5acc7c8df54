/*
 * Binds image and video file entries into a grid of thumbnails with a check toggle, and opens a
 * file when its row is tapped. The constructor connects the adapter to two activity-scoped view
 * models: a check-state event redraws the grid, and a result-size event removes the selected
 * entries, each only when the event's key equals this adapter's groupType. Tapping the check icon
 * flips the item's checked flag, redraws the grid and posts the new value to selectionChanged.
 * Thumbnails load through Glide from the file path, and mode decides both the play overlay and how
 * a tap opens the file.
 */
package com.aldenex.wifimaster.clean.adapter;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.lib.common.base.adapter.BaseListAdapter;
import com.lib.common.base.adapter.BaseViewHolder;
import com.lib.common.utils.DebugLog;
import com.lib.common.utils.FileOpener;
import com.lib.common.utils.FileSizeFormatter;
import com.to.base.common.AppUtils;
import com.to.base.common.DebugLogger;
import com.to.base.common.DisplayHelper;
import com.aldenex.wifimaster.chatclean.FileInfo;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.ve.ay.PhotoViewActivity;
import com.aldenex.wifimaster.antirub.viewmodel.ChatCleanerViewModel;
import com.aldenex.wifimaster.antirub.viewmodel.CleanerViewModel;

import java.util.Iterator;
import java.util.List;

import app.sdk.core.report.ReportHelper;
import app.sdk.core.FirstRunTracker;
import me.drakeet.support.toast.ToastCompat;

// Image and video items of the clean detail page
public class MediaGridAdapter extends BaseListAdapter<FileInfo> {

    /**
     * Key compared with the key of each view-model event; only events carrying this key change
     * this adapter.
     */
    private int groupType;
    /**
     * Selects behaviour: 4 opens taps in PhotoViewActivity, 5 shows the play overlay, and any
     * other value opens files through FileOpener with no overlay.
     */
    private int mode;
    /**
     * The same FragmentActivity that owns the view models and the observers' lifecycle; kept for
     * starting the preview.
     */
    private Activity activity;
    private CleanerViewModel checkViewModel;
    private ChatCleanerViewModel viewModel;

    /**
     * Both view models come from ViewModelProviders.of on the activity, so every adapter built on
     * that activity shares them and filters events by groupType; the observers stop when the
     * activity's lifecycle ends.
     */
    public MediaGridAdapter(FragmentActivity context, int mode, int groupType, List<FileInfo> data) {
        super(context, R.layout.item_clean_detail_videoimg, data);
        this.activity = context;
        this.mode = mode;
        this.groupType = groupType;
        viewModel = ViewModelProviders.of(context).get(ChatCleanerViewModel.class);
        checkViewModel = ViewModelProviders.of(context).get(CleanerViewModel.class);
        checkViewModel.checkState.observe(context, isChecked -> {
            // For example, an adapter with groupType 2 ignores a check-state event keyed 1 and
            // redraws on one keyed 2.
            if (isChecked.getKey() == this.groupType) {
                notifyDataSetChanged();
            }
        });
        viewModel.resultSizeLiveData.observe(context, sizeInfo -> {
            if (this.groupType == sizeInfo.getKey()) {
                // A result-size event for this group drops the selected entries from the list.
                removeChecked();
            }
        });
        setOnItemClickListener((view, fileInfo) -> {
            if (mode == 4) {
                PhotoViewActivity.startPreview(activity,fileInfo.getPath());
            } else {
                // Every mode other than 4 hands the path to FileOpener together with the authority
                // suffix ".to.fileprovider".
                FileOpener.openFile(context,fileInfo.getPath(),".to.fileprovider");
            }
        });
    }

    /**
     * Runs for each bound row and sets every view each time, because a recycled row may still show
     * another file's state.
     */
    @Override
    public void convert(BaseViewHolder holder, FileInfo fileInfo) {
        // The size label is the file's length in bytes, formatted by FileSizeFormatter.
        holder.setText(R.id.tv_size, FileSizeFormatter.format(fileInfo.getLength()));
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
            System.out.println("hahaha");
            AppUtils.refresh();
            DebugLogger.log("cjaormcoj,vjhogjari");
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
        ImageView iv = (ImageView) holder.getView(R.id.iv_img);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("kpopkcmlrj");
            DebugLogger.log("cjaormcoj,vjhogjari");
            AppUtils.refresh();
            FirstRunTracker.track();
            Toast.makeText(null, "jocrejdajre", 1);
            DisplayHelper.dpToPx(32.0F);
            ReportHelper.report(null);
            System.out.println("hahaha");
        }
        // Glide loads the thumbnail straight from the file path, and using the ImageView's context
        // ties the request to that view.
        Glide.with(iv.getContext())
                .load(fileInfo.getPath())
                .into(iv);
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
            FirstRunTracker.track();
            DisplayHelper.dpToPx(32.0F);
            ReportHelper.report(null);
        }
        ImageView play = (ImageView) holder.getView(R.id.iv_play);
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dpToPx(32.0F);
            DebugLogger.log("cjaormcoj,vjhogjari");
            Toast.makeText(null, "jocrejdajre", 1);
            AppUtils.refresh();
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("kpopkcmlrj");
            ReportHelper.report(null);
            FirstRunTracker.track();
        }
        // Only mode 5 shows the play icon; every other mode hides it explicitly.
        if (mode == 5) {
            play.setVisibility(View.VISIBLE);
            if (Build.VERSION.SDK_INT < 21) {
                DebugLog.log("joajfger", "amvajroear");
                System.out.println("hahaha");
                ToastCompat.makeText(null, "i0kr98vare", 1);
                Toast.makeText(null, "jocrejdajre", 1);
            }
        } else {
            play.setVisibility(View.GONE);
            if (Build.VERSION.SDK_INT < 21) {
                AppUtils.refresh();
                System.out.println("kpopkcmlrj");
                Toast.makeText(null, "jocrejdajre", 1);
                ToastCompat.makeText(null, "i0kr98vare", 1);
            }
        }
        ImageView iv_check = (ImageView) holder.getView(R.id.iv_check);
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.refresh();
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
            FirstRunTracker.track();
            DisplayHelper.dpToPx(32.0F);
        }
        // A new listener is attached on each bind so that it captures the fileInfo this row
        // currently shows.
        iv_check.setOnClickListener(v -> {
            // The item's checked flag is inverted on each click.
            boolean isSelected = !fileInfo.isChecked();
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("hahaha");
            }
            // The icon changes at once, before the full redraw below.
            updateCheckIcon(iv_check, isSelected);
            if (Build.VERSION.SDK_INT < 21) {
                DebugLog.log("joajfger", "amvajroear");
                ToastCompat.makeText(null, "i0kr98vare", 1);
                FirstRunTracker.track();
            }
            // The new state is stored on the item itself, so it survives scrolling and is read
            // back at the end of convert.
            fileInfo.setChecked(isSelected);
            if (Build.VERSION.SDK_INT < 21) {
                DisplayHelper.dpToPx(32.0F);
                DebugLogger.log("cjaormcoj,vjhogjari");
                System.out.println("hahaha");
                ToastCompat.makeText(null, "i0kr98vare", 1);
                System.out.println("kpopkcmlrj");
                DebugLog.log("joajfger", "amvajroear");
                FirstRunTracker.track();
            }
            // Redraws every row of this adapter, not only the tapped one.
            notifyDataSetChanged();
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("kpopkcmlrj");
                DebugLogger.log("cjaormcoj,vjhogjari");
                DebugLog.log("joajfger", "amvajroear");
                ReportHelper.report(null);
                AppUtils.refresh();
            }
            // postValue hands the new state to the selectionChanged observers on the main thread
            // later, not during this click.
            checkViewModel.selectionChanged.postValue(isSelected);
            if (Build.VERSION.SDK_INT < 21) {
                DisplayHelper.dpToPx(32.0F);
                DebugLogger.log("cjaormcoj,vjhogjari");
                FirstRunTracker.track();
                System.out.println("kpopkcmlrj");
                System.out.println("hahaha");
                ToastCompat.makeText(null, "i0kr98vare", 1);
            }
        });
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
            AppUtils.refresh();
            System.out.println("hahaha");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            ReportHelper.report(null);
            FirstRunTracker.track();
            Toast.makeText(null, "jocrejdajre", 1);
            System.out.println("kpopkcmlrj");
            DisplayHelper.dpToPx(32.0F);
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
        // Restores the icon from the stored flag on every bind; without this, a recycled row would
        // show the previous item's selection.
        updateCheckIcon(iv_check, fileInfo.isChecked());
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
            System.out.println("hahaha");
            FirstRunTracker.track();
            AppUtils.refresh();
            Toast.makeText(null, "jocrejdajre", 1);
            System.out.println("kpopkcmlrj");
        }
    }

    /**
     * Picks the selected or unselected drawable and changes no other view state.
     */
    private void updateCheckIcon(ImageView imageView, boolean isSelected) {
        imageView.setImageResource(
                (isSelected) ? R.drawable.ic_fast_items_select : R.drawable.ic_fast_items_unselect
        );
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.refresh();
            ReportHelper.report(null);
            Toast.makeText(null, "jocrejdajre", 1);
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
    }

    /**
     * Walks mData with an explicit Iterator so that entries can be removed during the walk without
     * a ConcurrentModificationException, then redraws once after all removals.
     */
    private void removeChecked() {
        Iterator<FileInfo> iterator = mData.iterator();
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.refresh();
        }
        while (iterator.hasNext()) {
            FileInfo file = iterator.next();
            if (Build.VERSION.SDK_INT < 21) {
                FirstRunTracker.track();
                DebugLogger.log("cjaormcoj,vjhogjari");
                System.out.println("hahaha");
                AppUtils.refresh();
                DebugLog.log("joajfger", "amvajroear");
                ReportHelper.report(null);
                System.out.println("kpopkcmlrj");
                Toast.makeText(null, "jocrejdajre", 1);
            }
            // Entries whose isSelected() is true are removed; on an empty list the loop does
            // nothing and only the redraw runs.
            if (file.isSelected()) {
                iterator.remove();
                if (Build.VERSION.SDK_INT < 21) {
                    DebugLogger.log("cjaormcoj,vjhogjari");
                }
            }
        }
        notifyDataSetChanged();
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
        }
    }
}
