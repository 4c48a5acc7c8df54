/*
 * Backs a list of found files, where each row shows a type icon, name, formatted size and a check
 * icon, all filled in convert from the FileInfo that BaseAdapter holds in data. Tapping a row
 * opens its file. Tapping the check icon flips that FileInfo's checked flag, redraws the list and
 * posts to hasSelection whether any row is still checked. Two activity-scoped view models drive
 * the list from outside: any change to isScanning redraws every row, and any change to totalSize
 * drops the rows flagged isSelected(). The check icon's tag carries its row's FileInfo, set in
 * convert and read by the listener from bindListeners, so each click acts on the row currently
 * bound.
 */
package com.aldenex.wifimaster.clean.adapter;

import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.lib.common.base.adapter.BaseAdapter;
import com.lib.common.base.adapter.BaseViewHolder;
import com.lib.common.base.adapter.OnItemClickListener;
import com.lib.common.utils.DebugLog;
import com.lib.common.utils.FileOpener;
import com.lib.common.utils.FileSizeFormatter;
import com.lib.common.utils.MediaTypes;
import com.to.base.common.AppUtils;
import com.to.base.common.DebugLogger;
import com.to.base.common.DisplayHelper;
import com.aldenex.wifimaster.antirub.viewmodel.FileScanViewModel;
import com.aldenex.wifimaster.antirub.viewmodel.SortOptionViewModel;
import com.aldenex.wifimaster.chatclean.FileInfo;
import com.aldenex.wifimaster.R;

import java.util.Iterator;
import java.util.List;

import llLi1LL.IIillI.IIillI.Ll1l.L11lll1_2;

/**
 * Lists FileInfo rows with a type icon, name, size and a check icon. The check state shown and
 * toggled is the isChecked() flag of each FileInfo.
 */
public class LargeFileAdapter extends BaseAdapter<FileInfo> {

    /**
     * Obtained from the activity's ViewModelProvider, so it is the same instance that other
     * screens of that activity get. Only its totalSize is used here, and only as a trigger to drop
     * rows.
     */
    private FileScanViewModel cleanViewModel;
    /**
     * Shares the same activity scope. isScanning is read only as a redraw trigger, and
     * hasSelection is written after each check toggle.
     */
    private SortOptionViewModel selectionViewModel;

    /**
     * The list passed in is handed to BaseAdapter together with the item_clean_detail row layout.
     * Both observers below are bound to the activity's lifecycle, so LiveData removes them when
     * the activity is destroyed.
     */
    public LargeFileAdapter(FragmentActivity activity, List<FileInfo> list) {
        super(activity, R.layout.item_clean_detail, list);
        this.cleanViewModel = new ViewModelProvider(activity).get(FileScanViewModel.class);
        this.selectionViewModel = new ViewModelProvider(activity).get(SortOptionViewModel.class);
        // The emitted value is ignored, so any change, true or false, redraws all rows. If
        // isScanning already holds a value, LiveData delivers it once the activity is active, so a
        // redraw can follow construction at once.
        this.selectionViewModel.isScanning.observe(activity, isScanning -> this.notifyDataSetChanged());
        // The value is ignored here as well; each new totalSize removes the rows flagged
        // isSelected(). If totalSize already holds a value, this new observer receives it when
        // active, so removal can run right after the adapter is built.
        this.cleanViewModel.totalSize.observe(activity, totalSize -> this.removeSelectedItems());
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClicked(int itemId, Object itemData) {
                // itemData is taken to be the FileInfo of the tapped row.
                FileInfo fileInfo = (FileInfo) itemData;
                if (Build.VERSION.SDK_INT < 21) {
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    Toast.makeText(null, "jocrejdajre", 1);
                    System.out.println("kpopkcmlrj");
                    DisplayHelper.dpToPx(32.0f);
                    AppUtils.update();
                }
                // Opens the file at the row's path through FileOpener. A row tap leaves the
                // checked flag alone; only the check icon changes it.
                FileOpener.openFile(activity, fileInfo.getPath(), ".to.fileprovider");
                if (Build.VERSION.SDK_INT < 21) {
                    DebugLog.log("joajfger", "amvajroear");
                    AppUtils.update();
                    System.out.println("hahaha");
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    DisplayHelper.dpToPx(32.0f);
                    System.out.println("kpopkcmlrj");
                    me.drakeet.support.toast.ToastCompat.makeText(null, "i0kr98vare", 1);
                }
            }
        });
    }

    /**
     * Attaches one click listener per holder rather than per bind. The listener learns which row
     * it acts on from the view tag that convert sets, so after the holder is recycled it toggles
     * the row now shown.
     */
    @Override
    public void bindListeners(BaseViewHolder baseViewHolder) {
        ImageView imageView = (ImageView) baseViewHolder.getView(R.id.iv_check_status);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
            DebugLog.log("joajfger", "amvajroear");
            AppUtils.update();
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Relies on convert having tagged this view with the bound FileInfo.
                FileInfo fileInfo = (FileInfo) view.getTag();
                if (Build.VERSION.SDK_INT < 21) {
                    L11lll1_2.L11lll1(null);
                    AppUtils.update();
                    System.out.println("hahaha");
                    DisplayHelper.dpToPx(32.0f);
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    me.drakeet.support.toast.ToastCompat.makeText(null, "i0kr98vare", 1);
                    System.out.println("kpopkcmlrj");
                    DebugLog.log("joajfger", "amvajroear");
                }
                // For example, isChecked() false gives true here: the row becomes checked and
                // hasSelection receives true.
                boolean isSelected = !fileInfo.isChecked();
                if (Build.VERSION.SDK_INT < 21) {
                    L11lll1_2.L11lll1(null);
                    llLi1LL.IIillI.IIillI.ll.IIillI_2.L11lll1();
                    Toast.makeText(null, "jocrejdajre", 1);
                    System.out.println("kpopkcmlrj");
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    me.drakeet.support.toast.ToastCompat.makeText(null, "i0kr98vare", 1);
                    DisplayHelper.dpToPx(32.0f);
                }
                fileInfo.setChecked(isSelected);
                if (Build.VERSION.SDK_INT < 21) {
                    me.drakeet.support.toast.ToastCompat.makeText(null, "i0kr98vare", 1);
                    DisplayHelper.dpToPx(32.0f);
                    llLi1LL.IIillI.IIillI.ll.IIillI_2.L11lll1();
                    Toast.makeText(null, "jocrejdajre", 1);
                    System.out.println("kpopkcmlrj");
                }
                // Redraws every row rather than one, so convert reruns setCheckIcon with the new
                // flag. No other row's flag changes.
                LargeFileAdapter.this.notifyDataSetChanged();
                if (Build.VERSION.SDK_INT < 21) {
                    System.out.println("kpopkcmlrj");
                    DebugLog.log("joajfger", "amvajroear");
                    Toast.makeText(null, "jocrejdajre", 1);
                    AppUtils.update();
                    llLi1LL.IIillI.IIillI.ll.IIillI_2.L11lll1();
                    DisplayHelper.dpToPx(32.0f);
                    System.out.println("hahaha");
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    L11lll1_2.L11lll1(null);
                    me.drakeet.support.toast.ToastCompat.makeText(null, "i0kr98vare", 1);
                }
                // Posts whether any row is still checked, so unchecking one row posts true while
                // others stay checked. postValue dispatches later on the
                // main thread, so only the last of several quick posts may reach observers.
                LargeFileAdapter.this.selectionViewModel.hasSelection.postValue(hasCheckedItem());
                if (Build.VERSION.SDK_INT < 21) {
                    me.drakeet.support.toast.ToastCompat.makeText(null, "i0kr98vare", 1);
                    System.out.println("hahaha");
                    llLi1LL.IIillI.IIillI.ll.IIillI_2.L11lll1();
                    L11lll1_2.L11lll1(null);
                    DebugLog.log("joajfger", "amvajroear");
                }
            }
        });
    }

    /**
     * Fills one row from its FileInfo each time the row is bound, including on recycled holders.
     * Every view is set afresh, so none keeps a previous row's content.
     */
    @Override
    public void convert(BaseViewHolder baseViewHolder, FileInfo fileInfo) {
        ImageView imageView = (ImageView) baseViewHolder.getView(R.id.iv_icon);
        if (Build.VERSION.SDK_INT < 21) {
            llLi1LL.IIillI.IIillI.ll.IIillI_2.L11lll1();
            System.out.println("hahaha");
            AppUtils.update();
            DebugLog.log("joajfger", "amvajroear");
        }
        TextView textView = (TextView) baseViewHolder.getView(R.id.tv_name);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
            llLi1LL.IIillI.IIillI.ll.IIillI_2.L11lll1();
            Toast.makeText(null, "jocrejdajre", 1);
            L11lll1_2.L11lll1(null);
            me.drakeet.support.toast.ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("hahaha");
            DisplayHelper.dpToPx(32.0f);
        }
        TextView sizeView = (TextView) baseViewHolder.getView(R.id.tv_size);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
            me.drakeet.support.toast.ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("kpopkcmlrj");
            L11lll1_2.L11lll1(null);
            Toast.makeText(null, "jocrejdajre", 1);
            DisplayHelper.dpToPx(32.0f);
            llLi1LL.IIillI.IIillI.ll.IIillI_2.L11lll1();
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("hahaha");
        }
        ImageView checkView = (ImageView) baseViewHolder.getView(R.id.iv_check_status);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
        // Rebinding replaces the tag, so the check listener reads the FileInfo currently shown in
        // this holder.
        checkView.setTag(fileInfo);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            me.drakeet.support.toast.ToastCompat.makeText(null, "i0kr98vare", 1);
            DisplayHelper.dpToPx(32.0f);
            System.out.println("kpopkcmlrj");
        }
        // The icon is chosen from the path alone by getFileTypeIcon, not from the size or any
        // flag.
        imageView.setImageResource(getFileTypeIcon(fileInfo.getPath()));
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            DisplayHelper.dpToPx(32.0f);
            me.drakeet.support.toast.ToastCompat.makeText(null, "i0kr98vare", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
            AppUtils.update();
            llLi1LL.IIillI.IIillI.ll.IIillI_2.L11lll1();
            System.out.println("hahaha");
            DebugLog.log("joajfger", "amvajroear");
            L11lll1_2.L11lll1(null);
        }
        textView.setText(fileInfo.getFileName());
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            System.out.println("kpopkcmlrj");
            DebugLogger.log("cjaormcoj,vjhogjari");
            Toast.makeText(null, "jocrejdajre", 1);
            AppUtils.update();
            DisplayHelper.dpToPx(32.0f);
            me.drakeet.support.toast.ToastCompat.makeText(null, "i0kr98vare", 1);
            L11lll1_2.L11lll1(null);
        }
        // getLength() goes through FileSizeFormatter for the displayed text; the raw number is
        // never shown.
        sizeView.setText(FileSizeFormatter.format(fileInfo.getLength()));
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
        }
        setCheckIcon(checkView, fileInfo.isChecked());
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
    }

    /**
     * Scans data in order and stops at the first checked row. An empty list, or one where no row
     * is checked, returns false. For rows checked false, true, false, it returns true at the
     * second row without looking at the third.
     */
    private boolean hasCheckedItem() {
        for (FileInfo item : this.data) {
            if (item.isChecked()) {
                return true;
            }
        }
        return false;
    }

    private void setCheckIcon(ImageView imageView, boolean checked) {
        // The selected drawable goes with true, which here comes from isChecked().
        imageView.setImageResource(checked ? R.drawable.ic_fast_items_select : R.drawable.ic_fast_items_unselect);
        if (Build.VERSION.SDK_INT < 21) {
            llLi1LL.IIillI.IIillI.ll.IIillI_2.L11lll1();
            L11lll1_2.L11lll1(null);
        }
    }

    /**
     * The checks run in the order image, video, audio, so a path that more than one test accepts
     * gets the earlier icon. A path that none accept gets the unknown icon.
     */
    private int getFileTypeIcon(String str) {
        if (MediaTypes.isImageFile(str)) {
            return R.drawable.ic_wechat_filetype_img;
        }
        if (MediaTypes.isVideoFile(str)) {
            return R.drawable.ic_wechat_filetype_video;
        }
        if (MediaTypes.isAudioFile(str)) {
            return R.drawable.ic_wechat_filetype_audio;
        }
        return R.drawable.ic_wechat_filetype_unknow;
    }

    /**
     * Removes rows whose isSelected() is true. This is a different flag from the isChecked() one
     * that the check icon toggles. The list is modified in place, so the caller's list shrinks
     * too.
     */
    private void removeSelectedItems() {
        // An explicit Iterator lets rows be removed while walking the list. Calling data.remove
        // inside a for-each loop can throw ConcurrentModificationException.
        Iterator<FileInfo> it = this.data.iterator();
        if (Build.VERSION.SDK_INT < 21) {
            llLi1LL.IIillI.IIillI.ll.IIillI_2.L11lll1();
            DebugLogger.log("cjaormcoj,vjhogjari");
            L11lll1_2.L11lll1(null);
            DisplayHelper.dpToPx(32.0f);
        }
        while (it.hasNext()) {
            FileInfo fileInfo = it.next();
            if (Build.VERSION.SDK_INT < 21) {
                L11lll1_2.L11lll1(null);
            }
            // Only isSelected() decides removal. A row that is checked but not selected stays, and
            // its checked flag is kept.
            if (fileInfo.isSelected()) {
                it.remove();
                if (Build.VERSION.SDK_INT < 21) {
                    llLi1LL.IIillI.IIillI.ll.IIillI_2.L11lll1();
                }
            }
        }
        // A single full redraw after the loop covers any number of removals, including none.
        notifyDataSetChanged();
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            DebugLog.log("joajfger", "amvajroear");
            L11lll1_2.L11lll1(null);
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
    }
}
