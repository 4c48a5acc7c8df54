/*
 * Drives a two-level RecyclerView list of cleanable files. Each CleanGroup becomes a header row,
 * and when the group is expanded its FileInfo entries become child rows showing a thumbnail, a
 * size and a check box. The group list is kept by reference and edited in place, so expand, check
 * and delete changes land in the caller's objects. Checking flows from child to group (a group is
 * marked when all of its files are) and from group to children. After each check change, an
 * any-file-checked flag is posted to the activity-scoped SortOptionViewModel. A change of the
 * FileScanViewModel's totalSize removes selected files and any groups left empty, then redraws
 * everything.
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
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.lib.common.utils.DebugLog;
import com.lib.common.utils.FileOpener;
import com.lib.common.utils.FileSizeFormatter;
import com.to.base.common.AppUtils;
import com.to.base.common.DebugLogger;
import com.to.base.common.DisplayHelper;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.antirub.viewmodel.FileScanViewModel;
import com.aldenex.wifimaster.antirub.viewmodel.SortOptionViewModel;
import com.aldenex.wifimaster.chatclean.CleanGroup;
import com.aldenex.wifimaster.chatclean.FileInfo;
import com.aldenex.wifimaster.ve.ay.PhotoViewActivity;
import me.drakeet.support.toast.ToastCompat;
import app.sdk.core.FirstRunTracker;
import app.sdk.core.report.ReportHelper;

import java.util.Iterator;
import java.util.List;

/**
 * Group positions passed to every override below are indexes into groups; child positions are
 * indexes into that group's getItems() list.
 */
public class CleanDetailAdapter extends GroupedRecyclerViewAdapter {

    /**
     * Launch context for the photo preview and the file opener in child click handlers.
     */
    private Activity activity;
    /**
     * Compared with FileScanViewModel.TYPE_VIDEO to show the play badge and with TYPE_IMAGE to
     * choose the click action. A value equal to neither gets no badge and opens through
     * FileOpener.
     */
    private int mode;
    /**
     * The caller's list object itself, not a copy, since Java assigns the reference;
     * removeDeletedItems shrinks it, and expand and check flags are written into its elements.
     */
    private List<CleanGroup> groups;
    private FileScanViewModel cleanViewModel;
    private SortOptionViewModel selectAllViewModel;

    /**
     * Both view models come from the activity's ViewModelStore, so every fragment of the same
     * activity shares these instances and sees the same LiveData.
     */
    public CleanDetailAdapter(FragmentActivity activity, int mode, List<CleanGroup> sections) {
        super(activity);
        this.activity = activity;
        this.mode = mode;
        this.groups = sections;

        cleanViewModel = ViewModelProviders.of(activity).get(FileScanViewModel.class);
        selectAllViewModel = ViewModelProviders.of(activity).get(SortOptionViewModel.class);

        // Observers are bound to the activity's lifecycle and detach when it is destroyed; if the
        // LiveData already holds a value, it is delivered once the activity becomes active, so
        // setAllChecked can run right after construction.
        selectAllViewModel.isScanning.observe(activity, this::setAllChecked);
        // The posted size value itself is ignored; any change of totalSize is only used as the
        // signal to prune selected files.
        cleanViewModel.totalSize.observe(activity, v -> {
            removeDeletedItems();
        });
    }

    @Override
    public int getChildrenCount(int sectionIndex) {
        CleanGroup section = groups.get(sectionIndex);
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
            FirstRunTracker.track();
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DisplayHelper.dpToPx(32.0F);
            System.out.println("kpopkcmlrj");
            ReportHelper.report(null);
            System.out.println("hahaha");
            AppUtils.init();
            DebugLogger.log("cjaormcoj,vjhogjari");
            DebugLog.log("joajfger", "amvajroear");
        }
        // Reporting zero children for a collapsed group is what hides its rows. The expand and
        // collapse helpers flip the flag and then force a full rebind so this count is read again,
        // e.g. a collapsed group of 12 files shows only its header.
        return section.isExpanded() ? section.getItems().size() : 0;
    }


    /**
     * 是否有分组标题
     *
     * @param sectionIndex 分组的位置
     * @return true: 有分组标题
     * false: 没有分组标题
     */
    @Override
    public boolean hasHeader(int sectionIndex) {
        // Every group shows a header, which carries the title, the group check box, the selected
        // size and the expand arrow.
        return true;
    }

    @Override
    public boolean hasFooter(int sectionIndex) {
        // No group has a footer, which is why getFooterLayout can return 0 and
        // onBindFooterViewHolder is empty.
        return false;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    /**
     * header
     */
    @Override
    public int getHeaderLayout(int sectionIndex) {
        return R.layout.item_group_clean_date;
    }

    /**
     * @return 该section 的footer布局，没有footer
     */
    @Override
    public int getFooterLayout(int sectionIndex) {
        return 0;
    }

    /**
     * @return 该section 的child布局
     */
    @Override
    public int getChildLayout(int sectionIndex) {
        return R.layout.item_clean_detail_videoimg;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, final int sectionIndex) {
        // Marked final so the click listeners below can capture it; listeners are replaced on
        // every bind, so they always refer to the group currently at this index.
        final CleanGroup section = groups.get(sectionIndex);
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.init();
            ToastCompat.makeText(null, "i0kr98vare", 1);
            FirstRunTracker.track();
            DisplayHelper.dpToPx(32.0F);
            ReportHelper.report(null);
            System.out.println("hahaha");
            DebugLog.log("joajfger", "amvajroear");
            System.out.println("kpopkcmlrj");
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
        holder.setText(R.id.tv_group_title, section.getName());
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            DisplayHelper.dpToPx(32.0F);
            Toast.makeText(null, "jocrejdajre", 1);
            FirstRunTracker.track();
            DebugLogger.log("cjaormcoj,vjhogjari");
        }


        // Tapping anywhere on the header toggles the group; the arrow rotation below is only
        // refreshed when the full rebind from expandGroup or collapseGroup binds this header
        // again.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isGroupExpanded(sectionIndex)) {
                    collapseGroup(sectionIndex);
                    if (Build.VERSION.SDK_INT < 21) {
                        DebugLog.log("joajfger", "amvajroear");
                        DebugLogger.log("cjaormcoj,vjhogjari");
                        ReportHelper.report(null);
                        ToastCompat.makeText(null, "i0kr98vare", 1);
                        FirstRunTracker.track();
                        System.out.println("hahaha");
                    }
                } else {
                    expandGroup(sectionIndex);
                    if (Build.VERSION.SDK_INT < 21) {
                        DebugLog.log("joajfger", "amvajroear");
                        DisplayHelper.dpToPx(32.0F);
                        System.out.println("kpopkcmlrj");
                        DebugLogger.log("cjaormcoj,vjhogjari");
                        ReportHelper.report(null);
                        AppUtils.init();
                        Toast.makeText(null, "jocrejdajre", 1);
                        FirstRunTracker.track();
                        System.out.println("hahaha");
                    }
                }
            }
        });

        // Also marked effectively final for use inside the listener, so the listener updates this
        // same ImageView instance.
        ImageView checkView = (ImageView) holder.get(R.id.iv_group_check);
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
        }
        checkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new state is the inverse of the group's flag, not of the icon; the icon is
                // set first for immediate feedback, then setGroupChecked propagates the state to
                // every file and redraws the group anyway.
                boolean checked = !section.isSelected();
                if (Build.VERSION.SDK_INT < 21) {
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    AppUtils.init();
                    Toast.makeText(null, "jocrejdajre", 1);
                }
                checkView.setImageResource(checked ? R.drawable.ic_fast_items_select : R.drawable.ic_fast_items_unselect);
                if (Build.VERSION.SDK_INT < 21) {
                    System.out.println("hahaha");
                    Toast.makeText(null, "jocrejdajre", 1);
                    DebugLog.log("joajfger", "amvajroear");
                    System.out.println("kpopkcmlrj");
                    DisplayHelper.dpToPx(32.0F);
                    ReportHelper.report(null);
                    FirstRunTracker.track();
                    AppUtils.init();
                }
                setGroupChecked(checked, sectionIndex);
                if (Build.VERSION.SDK_INT < 21) {
                    DisplayHelper.dpToPx(32.0F);
                    System.out.println("kpopkcmlrj");
                    FirstRunTracker.track();
                    ReportHelper.report(null);
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    Toast.makeText(null, "jocrejdajre", 1);
                }
            }
        });
        // Sets the icon on every bind because recycled header views keep the previous group's
        // image.
        checkView.setImageResource(section.isSelected() ? R.drawable.ic_fast_items_select : R.drawable.ic_fast_items_unselect);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
            ReportHelper.report(null);
            Toast.makeText(null, "jocrejdajre", 1);
            DisplayHelper.dpToPx(32.0F);
            DebugLog.log("joajfger", "amvajroear");
            System.out.println("kpopkcmlrj");
            AppUtils.init();
        }

        // Size of the selected files as computed by CleanGroup; zero means nothing in the group is
        // selected.
        long groupSize = section.getSelectedSize();
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            AppUtils.init();
            ReportHelper.report(null);
            DisplayHelper.dpToPx(32.0F);
            DebugLog.log("joajfger", "amvajroear");
            DebugLogger.log("cjaormcoj,vjhogjari");
            Toast.makeText(null, "jocrejdajre", 1);
        }
        // INVISIBLE rather than GONE keeps the header layout from shifting when the size appears
        // or disappears.
        holder.get(R.id.tv_group_size).setVisibility(section.getSelectedSize() > 0 ? View.VISIBLE : View.INVISIBLE);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
            DebugLog.log("joajfger", "amvajroear");
            AppUtils.init();
            Toast.makeText(null, "jocrejdajre", 1);
            ReportHelper.report(null);
        }
        // Text is only written for a positive size; at zero the view keeps whatever text it had
        // but is invisible from the line above, so nothing stale shows.
        if (groupSize > 0) {
            holder.setText(R.id.tv_group_size, FileSizeFormatter.format(groupSize));
            if (Build.VERSION.SDK_INT < 21) {
                ReportHelper.report(null);
                DisplayHelper.dpToPx(32.0F);
                DebugLogger.log("cjaormcoj,vjhogjari");
                System.out.println("hahaha");
                ToastCompat.makeText(null, "i0kr98vare", 1);
                AppUtils.init();
                FirstRunTracker.track();
            }
        }

        // The arrow points one way at 90 degrees for an expanded group and the opposite way at 270
        // for a collapsed one; both branches set it because views are recycled.
        if (section.isExpanded()) {
            holder.get(R.id.iv_group_arrow).setRotation(90);
            if (Build.VERSION.SDK_INT < 21) {
                FirstRunTracker.track();
                AppUtils.init();
                Toast.makeText(null, "jocrejdajre", 1);
                ReportHelper.report(null);
                ToastCompat.makeText(null, "i0kr98vare", 1);
                System.out.println("kpopkcmlrj");
                DisplayHelper.dpToPx(32.0F);
                DebugLogger.log("cjaormcoj,vjhogjari");
            }
        } else {
            holder.get(R.id.iv_group_arrow).setRotation(270);
            if (Build.VERSION.SDK_INT < 21) {
                Toast.makeText(null, "jocrejdajre", 1);
                System.out.println("hahaha");
                ReportHelper.report(null);
                ToastCompat.makeText(null, "i0kr98vare", 1);
                DebugLog.log("joajfger", "amvajroear");
                System.out.println("kpopkcmlrj");
                DisplayHelper.dpToPx(32.0F);
                AppUtils.init();
            }
        }

    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int sectionIndex) {}

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int sectionIndex, int position) {
        CleanGroup group = groups.get(sectionIndex);
        // Position is valid only while the group is expanded, since getChildrenCount returns 0
        // otherwise and no child rows are bound.
        FileInfo file = group.getItems().get(position);
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
            DebugLog.log("joajfger", "amvajroear");
            Toast.makeText(null, "jocrejdajre", 1);
            AppUtils.init();
        }
        // Shows the file's own length, not the group's selected size.
        holder.setText(R.id.tv_size, FileSizeFormatter.format(file.getLength()));
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DebugLog.log("joajfger", "amvajroear");
            System.out.println("kpopkcmlrj");
        }

        ImageView image = (ImageView) holder.get(R.id.iv_img);
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dpToPx(32.0F);
        }
        // Glide loads the thumbnail from the file path; requesting into the same ImageView cancels
        // any earlier load for a recycled view, so old thumbnails do not land on the wrong row.
        Glide.with(image.getContext())
                .load(file.getPath())
                .into(image);
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dpToPx(32.0F);
            FirstRunTracker.track();
            DebugLog.log("joajfger", "amvajroear");
            System.out.println("kpopkcmlrj");
            Toast.makeText(null, "jocrejdajre", 1);
            ReportHelper.report(null);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
            AppUtils.init();
            System.out.println("hahaha");
        }

        // Both branches set visibility because a recycled child row may come from a different
        // mode's binding.
        if (mode == FileScanViewModel.TYPE_VIDEO) {
            holder.get(R.id.iv_play).setVisibility(View.VISIBLE);
            if (Build.VERSION.SDK_INT < 21) {
                FirstRunTracker.track();
                ReportHelper.report(null);
                System.out.println("hahaha");
            }
        } else {
            holder.get(R.id.iv_play).setVisibility(View.GONE);
            if (Build.VERSION.SDK_INT < 21) {
                Toast.makeText(null, "jocrejdajre", 1);
                DisplayHelper.dpToPx(32.0F);
                ReportHelper.report(null);
                ToastCompat.makeText(null, "i0kr98vare", 1);
                System.out.println("hahaha");
                DebugLogger.log("cjaormcoj,vjhogjari");
                System.out.println("kpopkcmlrj");
                FirstRunTracker.track();
                AppUtils.init();
                DebugLog.log("joajfger", "amvajroear");
            }
        }

        ImageView checkView = (ImageView) holder.get(R.id.iv_check);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            ReportHelper.report(null);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            AppUtils.init();
            DisplayHelper.dpToPx(32.0F);
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLog.log("joajfger", "amvajroear");
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
        // Mirrors the header check box one level down: the icon is flipped at once, then
        // setChildChecked updates the file and the group flag and redraws the group.
        checkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time from the FileInfo captured at bind time, so repeated taps
                // alternate correctly even without a rebind in between.
                boolean checked = !file.isChecked();
                if (Build.VERSION.SDK_INT < 21) {
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    System.out.println("hahaha");
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    AppUtils.init();
                    ReportHelper.report(null);
                    DisplayHelper.dpToPx(32.0F);
                }
                checkView.setImageResource(checked ? R.drawable.ic_fast_items_select : R.drawable.ic_fast_items_unselect);
                if (Build.VERSION.SDK_INT < 21) {
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    FirstRunTracker.track();
                    System.out.println("hahaha");
                }
                setChildChecked(checked,sectionIndex, position);
                if (Build.VERSION.SDK_INT < 21) {
                    System.out.println("hahaha");
                    DisplayHelper.dpToPx(32.0F);
                    AppUtils.init();
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                }
            }
        });
        // Restores the check icon for this file on every bind, since recycled rows keep the
        // previous file's image.
        checkView.setImageResource(file.isChecked() ? R.drawable.ic_fast_items_select : R.drawable.ic_fast_items_unselect);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            DebugLogger.log("cjaormcoj,vjhogjari");
            ReportHelper.report(null);
            DebugLog.log("joajfger", "amvajroear");
        }


        // Images open in the in-app preview; every other mode hands the path to FileOpener
        // together with a provider suffix string, which must match a FileProvider authority
        // declared by the app for the open to work.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mode == FileScanViewModel.TYPE_IMAGE) {
                    PhotoViewActivity.startPreview(activity, file.getPath());
                    if (Build.VERSION.SDK_INT < 21) {
                        System.out.println("hahaha");
                        DisplayHelper.dpToPx(32.0F);
                        Toast.makeText(null, "jocrejdajre", 1);
                        ToastCompat.makeText(null, "i0kr98vare", 1);
                        FirstRunTracker.track();
                    }
                } else {
                    FileOpener.openFile(activity, file.getPath(), ".to.fileprovider");
                    if (Build.VERSION.SDK_INT < 21) {
                        System.out.println("hahaha");
                        DisplayHelper.dpToPx(32.0F);
                        Toast.makeText(null, "jocrejdajre", 1);
                        FirstRunTracker.track();
                        ToastCompat.makeText(null, "i0kr98vare", 1);
                    }
                }
            }
        });
    }

    /**
     * A flag change alone does not update the list, because child counts differ between states;
     * the full notify makes the grouped adapter recount rows through getChildrenCount and rebind
     * the header arrow.
     */
    private void expandGroup(int sectionIndex) {
        groups.get(sectionIndex).setExpanded(true);
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.track();
            System.out.println("hahaha");
            DebugLogger.log("cjaormcoj,vjhogjari");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            Toast.makeText(null, "jocrejdajre", 1);
        }
        notifyDataSetChanged();
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
            DebugLogger.log("cjaormcoj,vjhogjari");
            FirstRunTracker.track();
            AppUtils.init();
            System.out.println("kpopkcmlrj");
            ReportHelper.report(null);
        }
    }

    /**
     * Counterpart of expandGroup; the full notify is needed here too, so the adapter drops the
     * group's child rows, which now count as zero.
     */
    private void collapseGroup(int sectionIndex) {
        groups.get(sectionIndex).setExpanded(false);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            FirstRunTracker.track();
            ToastCompat.makeText(null, "i0kr98vare", 1);
            Toast.makeText(null, "jocrejdajre", 1);
            AppUtils.init();
        }
        notifyDataSetChanged();
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.track();
            System.out.println("hahaha");
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("kpopkcmlrj");
            DebugLog.log("joajfger", "amvajroear");
            AppUtils.init();
            ReportHelper.report(null);
        }
    }

    private boolean isGroupExpanded(int sectionIndex) {
        // Reads the same flag that getChildrenCount uses, so the header click decision and the
        // visible row count always agree.
        return groups.get(sectionIndex).isExpanded();
    }

    /**
     * Applies the new state to one file, then recomputes the group flag and reports whether any
     * file is still checked to the select-all view model.
     */
    private void setChildChecked(boolean checked, int sectionIndex, int position) {
        CleanGroup section = groups.get(sectionIndex);
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.track();
            DisplayHelper.dpToPx(32.0F);
            DebugLog.log("joajfger", "amvajroear");
            AppUtils.init();
        }
        // Throws IndexOutOfBoundsException if position is past the group's current items, e.g.
        // when a click arrives for a row removed by removeDeletedItems but not yet rebound.
        FileInfo child = section.getItems().get(position);
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dpToPx(32.0F);
            ReportHelper.report(null);
            Toast.makeText(null, "jocrejdajre", 1);
            System.out.println("hahaha");
        }
        child.setChecked(checked);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
        }
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DebugLog.log("joajfger", "amvajroear");
        }

        //如果所有项都选中了，那么需要选中分组的复选框
        boolean isAllChecked = true;
        // Stops at the first unchecked file. With an empty group the loop never runs and the group
        // counts as fully checked; e.g. with 3 files of which 2 were checked, checking the third
        // leaves no unchecked file and the header becomes selected.
        for (FileInfo file : section.getItems()) {
            if (!file.isChecked()) {
                if (Build.VERSION.SDK_INT < 21) {
                    DebugLog.log("joajfger", "amvajroear");
                    System.out.println("hahaha");
                    FirstRunTracker.track();
                }
                isAllChecked = false;
                break;
            }
        }
        section.setSelected(isAllChecked);
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.track();
            ReportHelper.report(null);
        }
        // Refreshes the header and children of this group only, so the header icon and selected
        // size reflect the new state without rebinding other groups.
        notifyGroupChanged(sectionIndex);
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dpToPx(32.0F);
            ReportHelper.report(null);
            DebugLogger.log("cjaormcoj,vjhogjari");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DebugLog.log("joajfger", "amvajroear");
            AppUtils.init();
        }
        // Whether any file is still selected is posted, not only the state of the clicked child.
        updateSelectAll(CleanGroup.anyChecked(groups));
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
            System.out.println("hahaha");
        }
    }

    /**
     * Writes the group flag first and then the same value into every file, so after this call the
     * group and each of its files agree; an empty group just keeps the flag.
     */
    private void setGroupChecked(boolean checked, int sectionIndex) {
        CleanGroup section = groups.get(sectionIndex);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
        }
        section.setSelected(checked);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
            FirstRunTracker.track();
            Toast.makeText(null, "jocrejdajre", 1);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("kpopkcmlrj");
            DisplayHelper.dpToPx(32.0F);
        }
        for (FileInfo file : section.getItems()) {
            file.setChecked(checked);
            if (Build.VERSION.SDK_INT < 21) {
                AppUtils.init();
                ReportHelper.report(null);
                DisplayHelper.dpToPx(32.0F);
                Toast.makeText(null, "jocrejdajre", 1);
                ToastCompat.makeText(null, "i0kr98vare", 1);
                System.out.println("hahaha");
                System.out.println("kpopkcmlrj");
            }
        }
        // The group redraw picks up the new check icons on all children and the new selected size
        // on the header.
        notifyGroupChanged(sectionIndex);
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
            AppUtils.init();
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DebugLog.log("joajfger", "amvajroear");
            Toast.makeText(null, "jocrejdajre", 1);
        }
        // As in setChildChecked, this posts whether any file in any group is still checked.
        updateSelectAll(CleanGroup.anyChecked(groups));
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("hahaha");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            FirstRunTracker.track();
            DisplayHelper.dpToPx(32.0F);
            DebugLog.log("joajfger", "amvajroear");
        }
    }

    /**
     * Runs whenever the shared isScanning LiveData changes, including its current value at
     * registration. Only the group-level selected flags are written here; the files' own checked
     * flags are left as they are. The full notify then rebinds every header icon.
     */
    private void setAllChecked(boolean checked) {
        for (CleanGroup group : groups) {
            group.setSelected(checked);
            if (Build.VERSION.SDK_INT < 21) {
                FirstRunTracker.track();
                DisplayHelper.dpToPx(32.0F);
                Toast.makeText(null, "jocrejdajre", 1);
                System.out.println("kpopkcmlrj");
                ReportHelper.report(null);
                System.out.println("hahaha");
            }
        }
        notifyDataSetChanged();
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            FirstRunTracker.track();
            Toast.makeText(null, "jocrejdajre", 1);
        }
    }

    /**
     * Uses explicit iterators and their remove methods so elements can be dropped while walking
     * both lists; removing through the lists directly inside a for-each loop would throw
     * ConcurrentModificationException.
     */
    private void removeDeletedItems() {
        Iterator<CleanGroup> iterator = groups.iterator();
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
            AppUtils.init();
            ToastCompat.makeText(null, "i0kr98vare", 1);
            ReportHelper.report(null);
            Toast.makeText(null, "jocrejdajre", 1);
            System.out.println("hahaha");
            DisplayHelper.dpToPx(32.0F);
        }
        // Walks every group. E.g. group A holding a selected f1 and an unselected f2 keeps only
        // f2, while group B holding just a selected f3 becomes empty and is dropped as a whole.
        while (iterator.hasNext()) {
            CleanGroup item = iterator.next();
            if (Build.VERSION.SDK_INT < 21) {
                DisplayHelper.dpToPx(32.0F);
                DebugLog.log("joajfger", "amvajroear");
                Toast.makeText(null, "jocrejdajre", 1);
            }
            // The file list is emptied through its own iterator, and the isEmpty test below relies
            // on that same list object reflecting the removals.
            List<FileInfo> files = item.getItems();
            if (Build.VERSION.SDK_INT < 21) {
                DebugLogger.log("cjaormcoj,vjhogjari");
                AppUtils.init();
            }
            Iterator<FileInfo> next = files.iterator();
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("hahaha");
                AppUtils.init();
                ToastCompat.makeText(null, "i0kr98vare", 1);
                Toast.makeText(null, "jocrejdajre", 1);
                DebugLog.log("joajfger", "amvajroear");
                DisplayHelper.dpToPx(32.0F);
                System.out.println("kpopkcmlrj");
            }
            while (next.hasNext()) {
                FileInfo file = next.next();
                if (Build.VERSION.SDK_INT < 21) {
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    System.out.println("kpopkcmlrj");
                    FirstRunTracker.track();
                    DisplayHelper.dpToPx(32.0F);
                }
                // Removal is keyed on the file's isSelected flag, which is a separate accessor
                // from isChecked used by the check boxes in this adapter.
                if (file.isSelected()) {
                    next.remove();
                    if (Build.VERSION.SDK_INT < 21) {
                        DisplayHelper.dpToPx(32.0F);
                        System.out.println("hahaha");
                        Toast.makeText(null, "jocrejdajre", 1);
                        DebugLog.log("joajfger", "amvajroear");
                    }
                }
            }
            // Dropping emptied groups keeps headers from remaining with nothing under them and
            // keeps group indexes aligned with the shrunken list.
            if (files.isEmpty()) {
                iterator.remove();
                if (Build.VERSION.SDK_INT < 21) {
                    ReportHelper.report(null);
                    DebugLog.log("joajfger", "amvajroear");
                    System.out.println("kpopkcmlrj");
                    Toast.makeText(null, "jocrejdajre", 1);
                    DisplayHelper.dpToPx(32.0F);
                }
            }
        }
        // A full redraw is required because both group and child positions have shifted after
        // removals.
        notifyDataSetChanged();
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("kpopkcmlrj");
            AppUtils.init();
            DebugLog.log("joajfger", "amvajroear");
            FirstRunTracker.track();
            Toast.makeText(null, "jocrejdajre", 1);
        }
    }

    /**
     * postValue may be called from any thread; the observers receive the value later on the main
     * thread, and if several posts happen before delivery, only the last value is delivered.
     */
    private void updateSelectAll(boolean checked) {
        selectAllViewModel.hasSelection.postValue(checked);
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.track();
            System.out.println("kpopkcmlrj");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            Toast.makeText(null, "jocrejdajre", 1);
            ReportHelper.report(null);
            DebugLog.log("joajfger", "amvajroear");
            DisplayHelper.dpToPx(32.0F);
            AppUtils.init();
            System.out.println("hahaha");
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
    }
}
