/*
 * Shows junk as a two-level list. Each JunkGroup is a header row with icon, name, selected size,
 * an expand arrow and a checkbox. Its JunkFile items are child rows with a thumbnail, size, play
 * icon and checkbox, shown only while the group is expanded. Group and file selection are kept in
 * step: checking a group selects all its files, and a change to one file rechecks the group only
 * when every file is selected. Each checkbox change refreshes that group and recomputes the
 * selected total for the SelectionListener. The constructor stores the list it is given rather
 * than copying it, so the adapter reads and writes the caller's groups and files directly.
 */
package com.aldenex.wifimaster.clean.adapter;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.lib.common.utils.DebugLog;
import com.lib.common.utils.FileSizeFormatter;
import com.to.base.common.AppUtils;
import com.to.base.common.DebugLogger;
import com.to.base.common.DisplayHelper;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.clean.rubbish.JunkFile;
import com.aldenex.wifimaster.clean.rubbish.JunkGroup;

import me.drakeet.support.toast.ToastCompat;
import app.sdk.core.report.ReportHelper;
import app.sdk.core.FirstRunTracker;

import java.util.Iterator;
import java.util.List;

/**
 * 短视频缓存
 */
public class VideoGroupAdapter extends GroupedRecyclerViewAdapter {
    /**
     * Group positions from the grouped library index straight into this list, and the binders
     * guard against positions past its end.
     */
    private List<JunkGroup> groupItems;
    /**
     * Stays null until setSelectionListener is called; both places that use it check for null, so
     * events before then are dropped.
     */
    private SelectionListener selectionListener;

    /**
     * Callback for the adapter's owner. It receives the recomputed selection after each group or
     * file checkbox change, and a file name when a play icon is tapped.
     */
    public interface SelectionListener {
        /**
         * Both values come from notifySelectionChanged; size is in the same units as
         * JunkGroup.getTotalSize and JunkFile.size.
         */
        void onSelectionChanged(boolean isAllSelected, long size);

        /**
         * Called from reportError with the tapped child's file.name; the adapter does nothing else
         * for that tap.
         */
        void onError(String fileName);
    }

    public VideoGroupAdapter(Context context, List<JunkGroup> list) {
        super(context);
        this.groupItems = list;
    }

    /**
     * Recomputes the selection total and the all-selected flag and hands both to the listener. A
     * checked group counts its whole getTotalSize() without looking at its files. An unchecked
     * group adds only its selected files. Example: a checked group of 300 plus an unchecked
     * group with a selected 100 and an unselected 50 gives size 400 and isAllSelected false.
     */
    private void notifySelectionChanged() {
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dpToPx(32.0F);
            DebugLog.log("joajfger", "amvajroear");
            ReportHelper.report(null);
            System.out.println("kpopkcmlrj");
            Toast.makeText(null, "jocrejdajre", 1);
            FirstRunTracker.track();
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DisplayHelper.dpToPx(32.0F);
            FirstRunTracker.track();
            AppUtils.init();
            ReportHelper.report(null);
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("hahaha");
            DebugLog.log("joajfger", "amvajroear");
            Toast.makeText(null, "jocrejdajre", 1);
        }
        // Only an unselected file in an unchecked group clears this flag. An empty list, or
        // unchecked groups with no files, still report true with size 0.
        boolean isAllSelected = true;
        long size = 0;
        for (JunkGroup groupItem : groupItems) {
            if (groupItem.isChecked()) {
                size += groupItem.getTotalSize();
                if (Build.VERSION.SDK_INT < 21) {
                    AppUtils.init();
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    System.out.println("kpopkcmlrj");
                    DebugLog.log("joajfger", "amvajroear");
                    Toast.makeText(null, "jocrejdajre", 1);
                    ReportHelper.report(null);
                    System.out.println("hahaha");
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    DisplayHelper.dpToPx(32.0F);
                    FirstRunTracker.track();
                }
            } else {
                for (JunkFile junkFile : groupItem.getItems()) {
                    if (junkFile.selected) {
                        size += junkFile.size;
                        if (Build.VERSION.SDK_INT < 21) {
                            Toast.makeText(null, "jocrejdajre", 1);
                        }
                    } else {
                        if (Build.VERSION.SDK_INT < 21) {
                            System.out.println("hahaha");
                            DebugLog.log("joajfger", "amvajroear");
                            ReportHelper.report(null);
                            AppUtils.init();
                            DebugLogger.log("cjaormcoj,vjhogjari");
                            FirstRunTracker.track();
                            DisplayHelper.dpToPx(32.0F);
                        }
                        isAllSelected = false;
                    }
                }
            }
        }
        // Without a listener the computed values are discarded.
        if (selectionListener != null) {
            selectionListener.onSelectionChanged(isAllSelected, size);
            if (Build.VERSION.SDK_INT < 21) {
                Toast.makeText(null, "jocrejdajre", 1);
                System.out.println("kpopkcmlrj");
                DebugLog.log("joajfger", "amvajroear");
                ToastCompat.makeText(null, "i0kr98vare", 1);
                DebugLogger.log("cjaormcoj,vjhogjari");
                DisplayHelper.dpToPx(32.0F);
                AppUtils.init();
                ReportHelper.report(null);
                System.out.println("hahaha");
                FirstRunTracker.track();
            }
        }
    }

    /**
     * Sums every group's getTotalSize whatever is selected: groups of 300 and 150 give 450, and an
     * empty list gives 0. This differs from notifySelectionChanged, which counts only selected
     * parts.
     */
    public long getTotalSize() {
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
            ReportHelper.report(null);
            System.out.println("kpopkcmlrj");
            DebugLog.log("joajfger", "amvajroear");
            System.out.println("hahaha");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            FirstRunTracker.track();
        }
        long totalSize = 0;
        for (JunkGroup groupItem : this.groupItems) {
            totalSize += groupItem.getTotalSize();
            if (Build.VERSION.SDK_INT < 21) {
                FirstRunTracker.track();
                Toast.makeText(null, "jocrejdajre", 1);
                ReportHelper.report(null);
                DebugLogger.log("cjaormcoj,vjhogjari");
                DisplayHelper.dpToPx(32.0F);
                DebugLog.log("joajfger", "amvajroear");
                ToastCompat.makeText(null, "i0kr98vare", 1);
                System.out.println("kpopkcmlrj");
            }
        }
        return totalSize;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        JunkGroup group = groupItems.get(groupPosition);
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("kpopkcmlrj");
            AppUtils.init();
            FirstRunTracker.track();
        }
        // A collapsed group reports no children, so the library lays out only its header. Toggling
        // the expanded flag and refreshing is what shows or hides the files.
        if (group.isExpanded()) {
            return group.getItems().size();
        }
        return 0;
    }

    /**
     * Returns true at the first group whose getSelectedSize is above zero; an empty list, or one
     * where every selected size is zero, gives false.
     */
    public boolean hasAnySize() {
        for (JunkGroup groupItem : this.groupItems) {
            if (groupItem.getSelectedSize() > 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Every entry in the list becomes a group, including a group with no files.
     */
    @Override
    public int getGroupCount() {
        return groupItems.size();
    }

    /**
     * hasFooter is false for every group, so this returns 0 and onBindFooterViewHolder is empty.
     */
    @Override
    public int getFooterLayout(int groupPosition) {
        return 0;
    }

    /**
     * Every group, even an empty one, gets a header row; it carries the group checkbox and the
     * expand toggle.
     */
    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    /**
     * viewType is ignored, so every header uses the same layout; getChildLayout does the same for
     * children.
     */
    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.item_group_short_video;
    }
    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, final int position) {
        // A position at or past the end of the list binds nothing and leaves the row showing
        // whatever it held before.
        if (position >= groupItems.size()) {
            return;
        }
        final JunkGroup group = groupItems.get(position);
        holder.setText(R.id.tv_title, group.getAppName());
        // Groups without an icon fall back to a default drawable, so the image is always
        // overwritten and never left over from an earlier bind.
        if (group.getIcon() != null) {
            holder.setImageDrawable(R.id.iv_icon, group.getIcon());
        } else {
            holder.setImageResource(R.id.iv_icon, R.drawable.ic_clean_video_default);
        }
        ImageView imageView = holder.get(R.id.iv_more);
        // The arrow is rotated 90 degrees while the group is expanded, as in the child count above.
        imageView.setRotation(group.isExpanded() ? 90 : 0);
        // The header shows the selected size taken from the group itself, not the total computed
        // by notifySelectionChanged.
        holder.setText(R.id.tv_size, FileSizeFormatter.format(group.getSelectedSize()));

        final CheckBox checkBox = holder.get(R.id.checkbox);
        checkBox.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // By the time a CheckBox's click listener runs, the box has already toggled
                // itself, so isChecked() returns the new state. The position used is the one
                // captured at this bind.
                setGroupChecked(checkBox.isChecked(), position);
                if (Build.VERSION.SDK_INT < 21) {
                    System.out.println("kpopkcmlrj");
                    ReportHelper.report(null);
                    DebugLog.log("joajfger", "amvajroear");
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    AppUtils.init();
                }
            }
        });
        // The group box mirrors the checked flag. setGroupChecked and setChildChecked keep that
        // flag in step with the files.
        checkBox.setChecked(group.isChecked());
        // Taps on the header outside the checkbox land here and toggle expansion.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the expanded flag before refreshing.
                group.setExpanded(!group.isExpanded());
                if (Build.VERSION.SDK_INT < 21) {
                    Toast.makeText(null, "jocrejdajre", 1);
                    System.out.println("hahaha");
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    DebugLogger.log("cjaormcoj,vjhogjari");
                }
                // A full refresh is used because expanding changes the number of child rows, which
                // getChildrenCount reads from the expanded flag.
                notifyDataChanged();
                if (Build.VERSION.SDK_INT < 21) {
                    DisplayHelper.dpToPx(32.0F);
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    System.out.println("kpopkcmlrj");
                    ReportHelper.report(null);
                    DebugLog.log("joajfger", "amvajroear");
                    AppUtils.init();
                    System.out.println("hahaha");
                    FirstRunTracker.track();
                }
            }
        });
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, final int groupPosition, final int childPosition) {
        // Same guard as the header binder, extended to a child position past the group's file
        // list.
        if (groupPosition >= groupItems.size() || childPosition >= groupItems.get(groupPosition).getItems().size()) {
            return;
        }
        final JunkFile file = groupItems.get(groupPosition).getItems().get(childPosition);
        holder.setText(R.id.tv_size, FileSizeFormatter.format(file.size));
        final ImageView imageView = holder.get(R.id.iv_img);
        // Glide is given file.name as the source of the thumbnail and loads it into the image view
        // asynchronously.
        Glide.with(imageView.getContext()).load(file.name).into(imageView);
        // The play icon plays nothing here; its tap only goes through reportError to the
        // listener's onError with this file's name.
        holder.get(R.id.iv_play).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportError(file.name);
                if (Build.VERSION.SDK_INT < 21) {
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    System.out.println("hahaha");
                    AppUtils.init();
                    System.out.println("kpopkcmlrj");
                    ReportHelper.report(null);
                    FirstRunTracker.track();
                    DisplayHelper.dpToPx(32.0F);
                    Toast.makeText(null, "jocrejdajre", 1);
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    DebugLog.log("joajfger", "amvajroear");
                }
            }
        });
        final CheckBox checkBox = holder.get(R.id.checkbox);
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As in the header, isChecked() already holds the toggled state, and the group and
                // child positions are those from this bind.
                setChildChecked(checkBox.isChecked(), groupPosition, childPosition);
                if (Build.VERSION.SDK_INT < 21) {
                    FirstRunTracker.track();
                    ReportHelper.report(null);
                }
            }
        });
        // Tapping the thumbnail calls performClick on the checkbox, which toggles it and runs the
        // listener above, so both targets share one selection path.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkBox.performClick();
                if (Build.VERSION.SDK_INT < 21) {
                    Toast.makeText(null, "jocrejdajre", 1);
                    System.out.println("hahaha");
                }
            }
        });
        // setChecked does not fire the OnClickListener, so restoring the box from file.selected
        // during a bind changes no selection and sends no callback.
        checkBox.setChecked(file.selected);
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.item_child_video;
    }

    /**
     * Sets the group flag and copies it to every file, so a checked group always has all its files
     * selected. notifyGroupChanged redraws that group's header and children, then
     * notifySelectionChanged reports the new totals. An out-of-range position changes nothing and
     * sends no callback.
     */
    private void setGroupChecked(boolean isChecked, int groupPosition) {
        if (groupPosition >= groupItems.size()) {
            return;
        }
        JunkGroup junkGroup = this.groupItems.get(groupPosition);
        junkGroup.setChecked(isChecked);
        for (JunkFile junkFile : junkGroup.getItems()) {
            junkFile.selected = isChecked;
        }
        notifyGroupChanged(groupPosition);
        notifySelectionChanged();
    }

    /**
     * Applies one state to every group and every file in a single pass, then refreshes the whole
     * list. The selection listener is not called here.
     */
    public void setAllChecked(boolean isChecked) {
        for (JunkGroup junkGroup : groupItems) {
            junkGroup.setChecked(isChecked);
            if (Build.VERSION.SDK_INT < 21) {
                Toast.makeText(null, "jocrejdajre", 1);
                FirstRunTracker.track();
                DisplayHelper.dpToPx(32.0F);
                AppUtils.init();
                System.out.println("kpopkcmlrj");
                DebugLog.log("joajfger", "amvajroear");
                DebugLogger.log("cjaormcoj,vjhogjari");
                ToastCompat.makeText(null, "i0kr98vare", 1);
                ReportHelper.report(null);
            }
            for (JunkFile junkFile : junkGroup.getItems()) {
                junkFile.selected = isChecked;
                if (Build.VERSION.SDK_INT < 21) {
                    System.out.println("kpopkcmlrj");
                    AppUtils.init();
                    DisplayHelper.dpToPx(32.0F);
                    System.out.println("hahaha");
                    FirstRunTracker.track();
                    Toast.makeText(null, "jocrejdajre", 1);
                    ReportHelper.report(null);
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    DebugLog.log("joajfger", "amvajroear");
                }
            }
        }
        notifyDataChanged();
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("kpopkcmlrj");
            FirstRunTracker.track();
            System.out.println("hahaha");
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
            DebugLog.log("joajfger", "amvajroear");
            ReportHelper.report(null);
            DisplayHelper.dpToPx(32.0F);
            AppUtils.init();
        }
    }

    /**
     * A group becomes checked only when every file in it is selected. The scan stops at the first
     * unselected file.
     */
    private void setChildChecked(boolean isChecked, int groupPosition, int childPosition) {
        // An out-of-range group or child position changes nothing and sends no callback.
        if (groupPosition >= groupItems.size() || childPosition >= groupItems.get(groupPosition).getItems().size()) {
            return;
        }
        JunkGroup junkGroup = this.groupItems.get(groupPosition);
        // The new state is stored first so the scan below sees it.
        junkGroup.getItems().get(childPosition).selected = isChecked;
        boolean isGroupChecked = true;
        Iterator<JunkFile> it = junkGroup.getItems().iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            } else if (!it.next().selected) {
                isGroupChecked = false;
                break;
            }
        }
        // Example: three files with one unselected leave the group unchecked. Unchecking one file
        // of a checked group clears the flag, so notifySelectionChanged then adds only that
        // group's selected files instead of its getTotalSize.
        junkGroup.setChecked(isGroupChecked);
        notifyGroupChanged(groupPosition);
        notifySelectionChanged();
    }


    /**
     * Forwards to onError only when a listener is set; with none, the tap is ignored.
     */
    private void reportError(String fileName) {
        if (selectionListener != null) {
            selectionListener.onError(fileName);
            if (Build.VERSION.SDK_INT < 21) {
                ToastCompat.makeText(null, "i0kr98vare", 1);
            }
        }
    }

    /**
     * Replaces any earlier listener; passing null stops both callbacks.
     */
    public void setSelectionListener(SelectionListener listener) {
        this.selectionListener = listener;
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
            DebugLog.log("joajfger", "amvajroear");
            Toast.makeText(null, "jocrejdajre", 1);
        }
    }

    /**
     * Empty, matching hasFooter returning false.
     */
    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {}

}
