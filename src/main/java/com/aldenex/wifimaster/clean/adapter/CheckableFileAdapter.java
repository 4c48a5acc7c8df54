/*
 * Shows a list of FileInfo rows, each with a type icon, a name, a formatted size and a check icon,
 * and leaves the reaction to a check change to subclasses. convert binds a row and stores its
 * FileInfo as the tag of the check icon. The click listener attached in bindListeners reads that
 * tag, flips the item's checked flag, asks the list to redraw and then calls onSelectionChanged.
 * Subclasses can also call removeCheckedItems to drop entries from the backing list and refresh it
 * once. Every row uses the item_clean_detail layout passed to the base adapter.
 */
package com.aldenex.wifimaster.clean.adapter;

import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.lib.common.base.adapter.BaseViewHolder;
import com.lib.common.base.adapter.BaseAdapter;
import com.lib.common.utils.DebugLog;
import com.lib.common.utils.FileOpener;
import com.lib.common.utils.FileSizeFormatter;
import com.lib.common.utils.MediaTypes;
import com.to.base.common.DisplayHelper;
import com.to.base.common.EnvHelper;
import com.to.base.common.TextHelper;
import com.aldenex.wifimaster.chatclean.FileInfo;
import com.aldenex.wifimaster.R;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import me.drakeet.support.toast.ToastCompat;
import app.sdk.core.report.ReportHelper;
import report.sdk.core.util.ReportUtils;

/**
 * Abstract because onSelectionChanged has no body here; a subclass must supply it to learn when a
 * row's check state changes.
 */
public abstract class CheckableFileAdapter extends BaseAdapter<FileInfo> {

    public CheckableFileAdapter(FragmentActivity context, List<FileInfo> dataList) {
        super(context, R.layout.item_clean_detail, dataList);
        // Gives the base adapter a way to turn each item into a URI: the item's path is wrapped in
        // a File and passed to FileOpener with the context and the ".to.fileprovider" authority
        // suffix; the id argument is not used.
        setUriProvider((id, item) -> FileOpener.getUri(context, new File(item.getPath()), ".to.fileprovider"));
    }

    @Override
    public void bindListeners(BaseViewHolder holder) {
        // The listener goes on the holder's check icon rather than on an item; the item it acts on
        // is read from the view tag at click time.
        ImageView ckStatus = holder.getView(R.id.iv_check_status);
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dpToPx(32.0F);
            Toast.makeText(null, "jocrejdajre", 1);
            ReportUtils.flush();
            System.out.println("hahaha");
            EnvHelper.refresh();
            ReportHelper.report(null);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            TextHelper.handle("cjaormcoj,vjhogjari");
        }

        ckStatus.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Reads the FileInfo that convert last stored on this view, so on a recycled row
                // the click acts on the item currently shown, not the one bound first.
                FileInfo bean = (FileInfo) v.getTag();
                if (Build.VERSION.SDK_INT < 21) {
                    TextHelper.handle("cjaormcoj,vjhogjari");
                }
                // The checked flag is flipped; updateCheckStatus shows true as checked.
                boolean checked = !bean.isChecked();
                if (Build.VERSION.SDK_INT < 21) {
                    EnvHelper.refresh();
                    System.out.println("hahaha");
                    ReportUtils.flush();
                    System.out.println("kpopkcmlrj");
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    Toast.makeText(null, "jocrejdajre", 1);
                    TextHelper.handle("cjaormcoj,vjhogjari");
                }
                // The flag lives on the FileInfo itself, so the new state survives rebinding and
                // scrolling.
                bean.setChecked(checked);
                if (Build.VERSION.SDK_INT < 21) {
                    System.out.println("hahaha");
                    ReportHelper.report(null);
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    System.out.println("kpopkcmlrj");
                    Toast.makeText(null, "jocrejdajre", 1);
                    EnvHelper.refresh();
                }
                // Rebinds the visible rows so convert redraws this row's check icon from the new
                // flag; without it the icon would stay stale until the row was next bound.
                notifyDataSetChanged();
                if (Build.VERSION.SDK_INT < 21) {
                    ReportUtils.flush();
                    DisplayHelper.dpToPx(32.0F);
                    System.out.println("kpopkcmlrj");
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    System.out.println("hahaha");
                }
                // Receives the new checked value, so true means the row has just become checked.
                onSelectionChanged(checked);
                if (Build.VERSION.SDK_INT < 21) {
                    DebugLog.log("joajfger", "amvajroear");
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    DisplayHelper.dpToPx(32.0F);
                }
            }
        });
    }

    /**
     * Called on each row bind. Fetches the four views, tags the check icon with the item so the
     * click listener can find it, then fills the icon, name, size and check state.
     */
    @Override
    public void convert(BaseViewHolder holder, FileInfo fileInfo) {
        ImageView ivIcon = holder.getView(R.id.iv_icon);
        if (Build.VERSION.SDK_INT < 21) {
            EnvHelper.refresh();
            TextHelper.handle("cjaormcoj,vjhogjari");
        }
        TextView tvName = holder.getView(R.id.tv_name);
        if (Build.VERSION.SDK_INT < 21) {
            ReportUtils.flush();
            DisplayHelper.dpToPx(32.0F);
            TextHelper.handle("cjaormcoj,vjhogjari");
        }
        TextView tvSize = holder.getView(R.id.tv_size);
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dpToPx(32.0F);
            EnvHelper.refresh();
            DebugLog.log("joajfger", "amvajroear");
            ReportUtils.flush();
        }
        ImageView ivCkStatus = holder.getView(R.id.iv_check_status);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            DisplayHelper.dpToPx(32.0F);
            DebugLog.log("joajfger", "amvajroear");
            ReportUtils.flush();
            TextHelper.handle("cjaormcoj,vjhogjari");
        }

        // Must be reset on every bind because holders are reused; a stale tag would make a click
        // toggle a different item than the one on screen.
        ivCkStatus.setTag(fileInfo);
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dpToPx(32.0F);
            TextHelper.handle("cjaormcoj,vjhogjari");
        }

        ivIcon.setImageResource(getFileTypeIcon(fileInfo.getPath()));
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
            ReportUtils.flush();
            ReportHelper.report(null);
            DisplayHelper.dpToPx(32.0F);
            DebugLog.log("joajfger", "amvajroear");
            EnvHelper.refresh();
        }
        tvName.setText(fileInfo.getFileName());
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dpToPx(32.0F);
            Toast.makeText(null, "jocrejdajre", 1);
            TextHelper.handle("cjaormcoj,vjhogjari");
            ReportHelper.report(null);
            ReportUtils.flush();
            DebugLog.log("joajfger", "amvajroear");
            System.out.println("hahaha");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            EnvHelper.refresh();
        }
        tvSize.setText(FileSizeFormatter.format(fileInfo.getLength()));
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dpToPx(32.0F);
            TextHelper.handle("cjaormcoj,vjhogjari");
            System.out.println("kpopkcmlrj");
            ReportHelper.report(null);
            System.out.println("hahaha");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            EnvHelper.refresh();
            DebugLog.log("joajfger", "amvajroear");
            Toast.makeText(null, "jocrejdajre", 1);
        }
        // The check icon follows isChecked(), the same flag the click listener flips.
        updateCheckStatus(ivCkStatus, fileInfo.isChecked());
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            Toast.makeText(null, "jocrejdajre", 1);
            System.out.println("hahaha");
            DebugLog.log("joajfger", "amvajroear");
        }
    }

    /**
     * Picks the selected or unselected drawable. It is called from convert on every bind, so the
     * icon reflects the flag as it stood at bind time.
     */
    private void updateCheckStatus(ImageView ivCheckStatus, boolean checked) {
        int res = checked ? R.drawable.ic_fast_items_select : R.drawable.ic_fast_items_unselect;
        ivCheckStatus.setImageResource(res);
        if (Build.VERSION.SDK_INT < 21) {
            EnvHelper.refresh();
            ReportUtils.flush();
            System.out.println("hahaha");
            System.out.println("kpopkcmlrj");
            DisplayHelper.dpToPx(32.0F);
        }
    }

    /**
     * Called synchronously from the click listener, after the flag change and the refresh request.
     */
    public abstract void onSelectionChanged(boolean isSelect);

    /**
     * Checks image, then video, then audio with MediaTypes on the path, and the first match wins;
     * a path that none of the three checks accept gets the unknown-type icon.
     */
    private int getFileTypeIcon(String filePath) {
        int fileType;
        if (MediaTypes.isImageFile(filePath)) {
            fileType = R.drawable.ic_wechat_filetype_img;
        } else if (MediaTypes.isVideoFile(filePath)) {
            fileType = R.drawable.ic_wechat_filetype_video;
        } else if (MediaTypes.isAudioFile(filePath)) {
            fileType = R.drawable.ic_wechat_filetype_audio;
        } else {
            fileType = R.drawable.ic_wechat_filetype_unknow;
        }
        return fileType;
    }

    /**
     * Walks the backing list with an explicit Iterator, dropping every item whose isSelected()
     * returns true. Removing through the iterator lets entries go mid-walk without the list's
     * fail-fast iterator throwing ConcurrentModificationException.
     */
    protected void removeCheckedItems() {
        Iterator<FileInfo> iterator = data.iterator();
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
            ReportHelper.report(null);
        }
        while (iterator.hasNext()) {
            FileInfo bean = iterator.next();
            if (Build.VERSION.SDK_INT < 21) {
                Toast.makeText(null, "jocrejdajre", 1);
                DebugLog.log("joajfger", "amvajroear");
                System.out.println("hahaha");
                System.out.println("kpopkcmlrj");
                ReportHelper.report(null);
            }
            if (bean.isSelected()) {
                iterator.remove();
                if (Build.VERSION.SDK_INT < 21) {
                    DebugLog.log("joajfger", "amvajroear");
                    EnvHelper.refresh();
                    TextHelper.handle("cjaormcoj,vjhogjari");
                    ReportHelper.report(null);
                }
            }
        }
        // One refresh after the loop rather than one per removal; an empty list, or one with
        // nothing selected, still triggers it.
        notifyDataSetChanged();
        if (Build.VERSION.SDK_INT < 21) {
            EnvHelper.refresh();
        }
    }
}
