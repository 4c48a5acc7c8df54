/*
 * Binds groups of files to a grouped RecyclerView. Each group gets a header with its name, a check
 * icon and the formatted selected size, up to four file rows while collapsed, and a footer with an
 * expand or collapse label when it holds more than four files. Header and footer clicks flip the
 * group's expanded flag and rebind the whole list. The check icons write CleanGroup.isSelected or
 * FileInfo.isChecked, rebind only that group, and post a boolean to the activity-scoped
 * SortOptionViewModel.hasSelection. Each value emitted by its isScanning LiveData is written into
 * every group's selected flag.
 */
package com.aldenex.wifimaster.clean.adapter;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.sdk.core.report.ReportHelper;
import app.sdk.core.FirstRunTracker;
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
import com.aldenex.wifimaster.antirub.viewmodel.SortOptionViewModel;
import com.aldenex.wifimaster.chatclean.CleanGroup;
import com.aldenex.wifimaster.chatclean.FileInfo;
import me.drakeet.support.toast.ToastCompat;

import java.util.Iterator;
import java.util.List;

/**
 * Grouped adapter over a list of CleanGroup objects, where each group is laid out as header, child
 * rows and an optional footer. The group and child positions passed to the overrides below index
 * straight into groups and into the group's item list.
 */
public class RepeatGroupAdapter extends GroupedRecyclerViewAdapter {

    /**
     * Used only when a child row is clicked, as the context for opening that file.
     */
    private Activity activity;
    /**
     * Holds the same list object the constructor received, with no copy made, so removals made by
     * removeSelectedItems change the caller's list as well.
     */
    private List<CleanGroup> groups;
    /**
     * Obtained from a ViewModelProvider keyed on the activity, so this adapter shares one
     * SortOptionViewModel instance with anything else in the same activity that asks for that
     * class.
     */
    private SortOptionViewModel viewModel;


    /**
     * Returns 0 for a null list, so an adapter built without data reports no groups instead of
     * failing here.
     */
    @Override
    public int getGroupCount() {
        return groups != null ? groups.size() : 0;
    }

    /**
     * Every group has a header, so each one shows its title and group check icon whatever its
     * number of files.
     */
    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    /**
     * Caps the visible rows at MAX_COLLAPSED_COUNT while the group is collapsed. A group of 7
     * files shows 4 rows when collapsed and 7 when expanded, while a group of 3 shows 3 either
     * way.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        CleanGroup group = groups.get(groupPosition);
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
            FirstRunTracker.track();
            DisplayHelper.dpToPx(32.0F);
            System.out.println("kpopkcmlrj");
            DebugLog.log("joajfger", "amvajroear");
            System.out.println("hahaha");
        }
        int count = group.getItems().size();
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
            System.out.println("hahaha");
            DisplayHelper.dpToPx(32.0F);
            ReportHelper.report(null);
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("kpopkcmlrj");
            AppUtils.init();
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
        // Because the test is >=, a group of exactly 4 also gets 4, which equals its real size, so
        // in practice the cap only changes counts above 4.
        if (count >= MAX_COLLAPSED_COUNT && !group.isExpanded()) {
            count = MAX_COLLAPSED_COUNT;
        }

        return count;
    }

    /**
     * A footer appears only when a group holds more files than the collapsed cap, and this does
     * not depend on the expanded flag. A group of 4 shows all its rows with no footer. A group of
     * 5 keeps its footer while expanded, where the footer serves as the collapse control.
     */
    @Override
    public boolean hasFooter(int groupPosition) {
        CleanGroup group = groups.get(groupPosition);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            System.out.println("hahaha");
            DebugLogger.log("cjaormcoj,vjhogjari");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DebugLog.log("joajfger", "amvajroear");
        }
        return group.getItems().size() > MAX_COLLAPSED_COUNT;
    }

    /**
     * The group index is ignored by all three layout methods, so every group uses the same header,
     * child and footer layouts.
     */
    @Override
    public int getHeaderLayout(int i) {
        return R.layout.item_group_clean_date;
    }

    @Override
    public int getChildLayout(int i) {
        return R.layout.item_deep_clean_detail_repeat;
    }

    @Override
    public int getFooterLayout(int i) {
        return R.layout.item_group_repeat_footer;
    }

    /**
     * Runs again for this group after notifyGroupChanged and for every group after
     * notifyDataSetChanged, which is how the check icon and size text catch up after a selection
     * change elsewhere in the adapter.
     */
    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        CleanGroup group = groups.get(groupPosition);
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
            FirstRunTracker.track();
            AppUtils.init();
            DebugLogger.log("cjaormcoj,vjhogjari");
            ReportHelper.report(null);
            System.out.println("kpopkcmlrj");
            System.out.println("hahaha");
            DisplayHelper.dpToPx(32.0F);
            ((ToastCompat) null).makeText(null, "i0kr98vare", 1);
        }
        holder.setText(R.id.tv_group_title, group.getName());
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
            DebugLogger.log("cjaormcoj,vjhogjari");
        }

        // Clicking the header body toggles the expanded flag through isGroupSelected, selectGroup
        // and deselectGroup, the same as a footer click. The check icon carries its own click
        // listener below, so taps on the icon are handled there and do not reach this one.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isGroupSelected(groupPosition)){
                    deselectGroup(groupPosition);
                    if (Build.VERSION.SDK_INT < 21) {
                        DebugLogger.log("cjaormcoj,vjhogjari");
                        ReportHelper.report(null);
                    }
                } else {
                    selectGroup(groupPosition);
                    if (Build.VERSION.SDK_INT < 21) {
                        FirstRunTracker.track();
                        System.out.println("kpopkcmlrj");
                        ((ToastCompat) null).makeText(null, "i0kr98vare", 1);
                        DisplayHelper.dpToPx(32.0F);
                    }
                }
            }
        });

        // The group check icon flips CleanGroup.isSelected, not the expanded flag, so selecting a
        // group and expanding it are independent.
        ImageView iv_group_check = (ImageView) holder.get(R.id.iv_group_check);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("hahaha");
            DisplayHelper.dpToPx(32.0F);
            System.out.println("kpopkcmlrj");
            Toast.makeText(null, "jocrejdajre", 1);
            FirstRunTracker.track();
            DebugLog.log("joajfger", "amvajroear");
            ReportHelper.report(null);
            ((ToastCompat) null).makeText(null, "i0kr98vare", 1);
            AppUtils.init();
        }
        iv_group_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is read at click time from the captured group object, not from a value
                // saved during binding, so repeated taps alternate correctly between selected and
                // unselected.
                boolean select = !group.isSelected();
                if (Build.VERSION.SDK_INT < 21) {
                    DebugLog.log("joajfger", "amvajroear");
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    ((ToastCompat) null).makeText(null, "i0kr98vare", 1);
                    Toast.makeText(null, "jocrejdajre", 1);
                    AppUtils.init();
                    ReportHelper.report(null);
                    System.out.println("kpopkcmlrj");
                    System.out.println("hahaha");
                    FirstRunTracker.track();
                }
                // The image is updated at once. setGroupSelected then rebinds the group, which
                // draws the same image again from the stored flag.
                iv_group_check.setImageResource(select ? R.drawable.ic_fast_items_select : R.drawable.ic_fast_items_unselect);
                if (Build.VERSION.SDK_INT < 21) {
                    AppUtils.init();
                    FirstRunTracker.track();
                    Toast.makeText(null, "jocrejdajre", 1);
                    DisplayHelper.dpToPx(32.0F);
                    DebugLog.log("joajfger", "amvajroear");
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    ReportHelper.report(null);
                    System.out.println("kpopkcmlrj");
                }
                setGroupSelected(select,groupPosition);
                if (Build.VERSION.SDK_INT < 21) {
                    System.out.println("kpopkcmlrj");
                    FirstRunTracker.track();
                    ((ToastCompat) null).makeText(null, "i0kr98vare", 1);
                }
            }
        });
        // The initial image comes from the stored flag. This also resets a recycled holder that
        // last showed another group's state.
        iv_group_check.setImageResource(group.isSelected() ? R.drawable.ic_fast_items_select : R.drawable.ic_fast_items_unselect);
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
            DisplayHelper.dpToPx(32.0F);
        }

        // Show the size of the selected files.
        long size = group.getSelectedSize();
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
            DisplayHelper.dpToPx(32.0F);
            System.out.println("kpopkcmlrj");
            ReportHelper.report(null);
            FirstRunTracker.track();
            ((ToastCompat) null).makeText(null, "i0kr98vare", 1);
            Toast.makeText(null, "jocrejdajre", 1);
            System.out.println("hahaha");
            AppUtils.init();
            DebugLog.log("joajfger", "amvajroear");
        }
        // INVISIBLE rather than GONE keeps the size view's space in the layout when nothing is
        // selected. The text is only rewritten below when the size is positive, so a recycled
        // holder may still carry an older size string, hidden while this group's size is 0.
        holder.get(R.id.tv_group_size).setVisibility(
                group.getSelectedSize() > 0 ? View.VISIBLE : View.INVISIBLE
        );
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dpToPx(32.0F);
            ReportHelper.report(null);
            ((ToastCompat) null).makeText(null, "i0kr98vare", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
            DebugLog.log("joajfger", "amvajroear");
            System.out.println("kpopkcmlrj");
            AppUtils.init();
            System.out.println("hahaha");
            FirstRunTracker.track();
            Toast.makeText(null, "jocrejdajre", 1);
        }
        if (size > 0) {
            holder.setText(R.id.tv_group_size, FileSizeFormatter.format(size));
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("kpopkcmlrj");
                DebugLog.log("joajfger", "amvajroear");
                AppUtils.init();
                DisplayHelper.dpToPx(32.0F);
                ReportHelper.report(null);
                DebugLogger.log("cjaormcoj,vjhogjari");
                FirstRunTracker.track();
                Toast.makeText(null, "jocrejdajre", 1);
                ((ToastCompat) null).makeText(null, "i0kr98vare", 1);
                System.out.println("hahaha");
            }
        }

        // The header arrow is always hidden. The expanded state is shown only by the footer's
        // label and its rotated arrow.
        holder.get(R.id.iv_group_arrow).setVisibility(View.GONE);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
            AppUtils.init();
            DisplayHelper.dpToPx(32.0F);
        }
    }

    /**
     * Bound only for groups that hasFooter accepts, meaning more than four files. The label and
     * arrow here follow the expanded flag that the footer's own click toggles.
     */
    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {
        CleanGroup group = groups.get(groupPosition);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            ReportHelper.report(null);
            System.out.println("kpopkcmlrj");
            DebugLog.log("joajfger", "amvajroear");
            DisplayHelper.dpToPx(32.0F);
        }
        // Same toggle as the header click. A collapsed group of 6 grows from 4 rows to 6, an
        // expanded one shrinks back to 4, and a full rebind follows in either case.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isGroupSelected(groupPosition)){
                    deselectGroup(groupPosition);
                    if (Build.VERSION.SDK_INT < 21) {
                        ToastCompat.makeText(null, "i0kr98vare", 1);
                        DebugLog.log("joajfger", "amvajroear");
                        FirstRunTracker.track();
                        Toast.makeText(null, "jocrejdajre", 1);
                        DebugLogger.log("cjaormcoj,vjhogjari");
                    }
                } else {
                    selectGroup(groupPosition);
                    if (Build.VERSION.SDK_INT < 21) {
                        DisplayHelper.dpToPx(32.0F);
                        System.out.println("hahaha");
                        AppUtils.init();
                        ToastCompat.makeText(null, "i0kr98vare", 1);
                        ReportHelper.report(null);
                        System.out.println("kpopkcmlrj");
                        DebugLog.log("joajfger", "amvajroear");
                        DebugLogger.log("cjaormcoj,vjhogjari");
                        Toast.makeText(null, "jocrejdajre", 1);
                        FirstRunTracker.track();
                    }
                }
            }
        });

        TextView tv_expend = (TextView) holder.get(R.id.tv_expend);
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.track();
            ReportHelper.report(null);
            Toast.makeText(null, "jocrejdajre", 1);
            AppUtils.init();
            DisplayHelper.dpToPx(32.0F);
            System.out.println("kpopkcmlrj");
            DebugLogger.log("cjaormcoj,vjhogjari");
            DebugLog.log("joajfger", "amvajroear");
        }
        // The label names the action a tap will perform: the collapse string while expanded and
        // the expand string while collapsed.
        tv_expend.setText(group.isExpanded() ? R.string.collapse_more : R.string.expend_more);
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.init();
            System.out.println("kpopkcmlrj");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            FirstRunTracker.track();
            DebugLogger.log("cjaormcoj,vjhogjari");
            ReportHelper.report(null);
            DisplayHelper.dpToPx(32.0F);
        }

        View ivArrow = holder.get(R.id.iv_group_arrow);
        // The rotations are 270 when expanded and 90 when collapsed, half a turn apart, so the
        // arrow points the opposite way in each state.
        ivArrow.setRotation(group.isExpanded() ? 270 : 90);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            DebugLogger.log("cjaormcoj,vjhogjari");
            FirstRunTracker.track();
            AppUtils.init();
        }
    }

    /**
     * childPosition is always below the count getChildrenCount returned, so it is a valid index
     * into the group's items. While collapsed, only indices 0 to 3 are ever bound.
     */
    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        CleanGroup group = groups.get(groupPosition);

        FileInfo file = group.getItems().get(childPosition);
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dpToPx(32.0F);
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("hahaha");
            ReportHelper.report(null);
            FirstRunTracker.track();
            ((ToastCompat) null).makeText(null, "i0kr98vare", 1);
            AppUtils.init();
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLog.log("joajfger", "amvajroear");
        }

        // Shows this file's own length, while the header shows the group's selected size.
        holder.setText(R.id.tv_size, FileSizeFormatter.format(file.getLength()));
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
            System.out.println("kpopkcmlrj");
            System.out.println("hahaha");
            ReportHelper.report(null);
            FirstRunTracker.track();
            ((ToastCompat) null).makeText(null, "i0kr98vare", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
            DisplayHelper.dpToPx(32.0F);
            AppUtils.init();
        }

        // Glide loads the file path into this view asynchronously, tied to the view's context.
        // Binding a recycled row starts a new request on the same view, which replaces the older
        // one.
        ImageView iv_img = (ImageView) holder.get(R.id.iv_img);
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
            DisplayHelper.dpToPx(32.0F);
        }
        // 加载图片
        Glide.with(iv_img.getContext()).load(file.getPath()).into(iv_img);
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
            FirstRunTracker.track();
            DebugLog.log("joajfger", "amvajroear");
            DisplayHelper.dpToPx(32.0F);
            ((ToastCompat) null).makeText(null, "i0kr98vare", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("hahaha");
            AppUtils.init();
            System.out.println("kpopkcmlrj");
        }

        // Tapping the check icon flips only this file's isChecked and updates the icon at once.
        // setChildSelected then recomputes the group flag, rebinds the group so the header icon
        // and size follow, and posts the overall selection state.
        ImageView iv_check = (ImageView) holder.get(R.id.iv_check);
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.track();
            AppUtils.init();
            System.out.println("kpopkcmlrj");
            DisplayHelper.dpToPx(32.0F);
            Toast.makeText(null, "jocrejdajre", 1);
            ReportHelper.report(null);
            DebugLog.log("joajfger", "amvajroear");
            ((ToastCompat) null).makeText(null, "i0kr98vare", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("hahaha");
        }
        iv_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For a file row, the isChecked flag is the check state: the icon, setChildSelected
                // and setGroupSelected all read or write it, not isSelected.
                boolean select = !file.isChecked();
                if (Build.VERSION.SDK_INT < 21) {
                    AppUtils.init();
                    DisplayHelper.dpToPx(32.0F);
                    System.out.println("hahaha");
                    DebugLog.log("joajfger", "amvajroear");
                }
                iv_check.setImageResource(select ? R.drawable.ic_fast_items_select : R.drawable.ic_fast_items_unselect);
                if (Build.VERSION.SDK_INT < 21) {
                    System.out.println("hahaha");
                    DisplayHelper.dpToPx(32.0F);
                    Toast.makeText(null, "jocrejdajre", 1);
                    DebugLog.log("joajfger", "amvajroear");
                    ((ToastCompat) null).makeText(null, "i0kr98vare", 1);
                    FirstRunTracker.track();
                    System.out.println("kpopkcmlrj");
                }
                setChildSelected(select,groupPosition, childPosition);
                if (Build.VERSION.SDK_INT < 21) {
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    ((ToastCompat) null).makeText(null, "i0kr98vare", 1);
                    DebugLog.log("joajfger", "amvajroear");
                    AppUtils.init();
                    System.out.println("kpopkcmlrj");
                }
            }
        });

        // The initial icon comes from the stored isChecked flag, which also resets recycled rows
        // that showed another file.
        iv_check.setImageResource(file.isChecked() ? R.drawable.ic_fast_items_select : R.drawable.ic_fast_items_unselect);
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
            FirstRunTracker.track();
            DisplayHelper.dpToPx(32.0F);
            AppUtils.init();
        }

        // Tapping the rest of the row opens the file through FileOpener, passing the activity, the
        // path and a provider authority suffix. Taps on the check icon go to the icon's own
        // listener instead.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FileOpener.openFile(activity, file.getPath(), ".to.fileprovider");
                if (Build.VERSION.SDK_INT < 21) {
                    System.out.println("kpopkcmlrj");
                }
            }
        });
    }


    /**
     * Number of file rows a collapsed group shows, read by getChildrenCount and hasFooter. With 6
     * files: 4 rows plus a footer when collapsed, 6 rows plus the footer when expanded.
     */
    public static final int MAX_COLLAPSED_COUNT = 4;


    /**
     * Takes a FragmentActivity because it must act both as the ViewModelStoreOwner for the
     * provider and as the LifecycleOwner for the observer.
     */
    public RepeatGroupAdapter(FragmentActivity activity, List<CleanGroup> listData) {
        super(activity);
        this.activity = activity;
        this.groups = listData;
        this.viewModel = new ViewModelProvider(activity).get(SortOptionViewModel.class);
        // The observer stays attached for the activity's lifecycle and passes each emitted value
        // to setAllSelected. A true value marks every group selected, and a false value clears
        // them all. LiveData also delivers its current value, if one is set, once the activity
        // becomes active.
        this.viewModel.isScanning.observe(activity, b -> {
            setAllSelected(b);
        });
    }


    /**
     * postValue hands the value to hasSelection observers later on the main thread, not during
     * this call. If several posts happen before delivery, observers see only the last one.
     */
    private void postSelectAllState(boolean select){
        viewModel.hasSelection.postValue(select);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
            AppUtils.init();
        }
    }


    /**
     * Only the group flags change here. The per-file isChecked flags keep their values, so file
     * icons can disagree with the group icon after this runs.
     */
    private void setAllSelected(boolean select) {
        // Writes only the group flag, so a group's files keep whatever isChecked values they had.
        for (CleanGroup g : groups) {
            g.setSelected(select);
            if (Build.VERSION.SDK_INT < 21) {
                DebugLog.log("joajfger", "amvajroear");
                Toast.makeText(null, "jocrejdajre", 1);
                System.out.println("hahaha");
                System.out.println("kpopkcmlrj");
                DebugLogger.log("cjaormcoj,vjhogjari");
                ToastCompat.makeText(null, "i0kr98vare", 1);
                AppUtils.init();
                DisplayHelper.dpToPx(32.0F);
                FirstRunTracker.track();
                ReportHelper.report(null);
            }
        }
        // A full rebind is needed because every header's icon reads isSelected. Nothing is posted
        // to hasSelection from this path.
        notifyDataSetChanged();
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
            FirstRunTracker.track();
            DebugLogger.log("cjaormcoj,vjhogjari");
            DebugLog.log("joajfger", "amvajroear");
            System.out.println("hahaha");
        }
    }

    /**
     * Writes the group flag, copies it to the files from index 1 onward, rebinds the group, and
     * posts the same value as the selection state.
     */
    private void setGroupSelected(boolean select, int position) {
        CleanGroup g = groups.get(position);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
            AppUtils.init();
            DebugLog.log("joajfger", "amvajroear");
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
        g.setSelected(select);
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dpToPx(32.0F);
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("kpopkcmlrj");
            ReportHelper.report(null);
            AppUtils.init();
            System.out.println("hahaha");
            DebugLog.log("joajfger", "amvajroear");
            Toast.makeText(null, "jocrejdajre", 1);
        }
        // Starts at index 1, so the first file is never changed here. In a group of 3, selecting
        // the group checks files 1 and 2 and leaves file 0 as it was.
        for (int i = 1; i < g.getItems().size(); i++) {
            FileInfo item = g.getItems().get(i);
            if (Build.VERSION.SDK_INT < 21) {
                DisplayHelper.dpToPx(32.0F);
                System.out.println("hahaha");
            }
            item.setChecked(select);
            if (Build.VERSION.SDK_INT < 21) {
                FirstRunTracker.track();
                AppUtils.init();
                ReportHelper.report(null);
                DebugLogger.log("cjaormcoj,vjhogjari");
                ToastCompat.makeText(null, "i0kr98vare", 1);
                System.out.println("hahaha");
                Toast.makeText(null, "jocrejdajre", 1);
                DebugLog.log("joajfger", "amvajroear");
                System.out.println("kpopkcmlrj");
                DisplayHelper.dpToPx(32.0F);
            }
        }
        // Rebinding only this group refreshes its header and visible rows, while other groups keep
        // their bound state.
        notifyGroupChanged(position);
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dpToPx(32.0F);
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("kpopkcmlrj");
            FirstRunTracker.track();
        }
        // Posts the toggled value itself rather than a scan of all groups. After one group is
        // deselected, the posted value is false whatever the other groups hold, unlike
        // setChildSelected, which posts the result of anyChecked.
        postSelectAllState(select);
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DebugLog.log("joajfger", "amvajroear");
            AppUtils.init();
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("kpopkcmlrj");
            System.out.println("hahaha");
            FirstRunTracker.track();
            DisplayHelper.dpToPx(32.0F);
        }
    }

    /**
     * Sets one file's isChecked, then derives the group flag from files at index 1 onward. The
     * group counts as selected only when every one of those files is checked.
     */
    private void setChildSelected(boolean select, int groupPosition, int childPosition) {
        CleanGroup g = groups.get(groupPosition);
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
            DisplayHelper.dpToPx(32.0F);
        }
        FileInfo item = g.getItems().get(childPosition);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            System.out.println("hahaha");
            FirstRunTracker.track();
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
        item.setChecked(select);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
        }

        // Starts true and drops to false at the first unchecked file. With 3 files where file 1 is
        // checked and file 2 is not, the loop stops at index 2 and the group becomes unselected.
        // File 0 is never read, and a group of one file always ends up selected because the loop
        // body never runs.
        boolean isAllSelected = true;
        for (int i = 1; i < g.getItems().size(); i++) {
            FileInfo sibling = g.getItems().get(i);
            if (Build.VERSION.SDK_INT < 21) {
                DebugLogger.log("cjaormcoj,vjhogjari");
                ToastCompat.makeText(null, "i0kr98vare", 1);
                DebugLog.log("joajfger", "amvajroear");
            }
            if (!sibling.isChecked()) {
                if (Build.VERSION.SDK_INT < 21) {
                    DebugLog.log("joajfger", "amvajroear");
                    FirstRunTracker.track();
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    AppUtils.init();
                    Toast.makeText(null, "jocrejdajre", 1);
                    ReportHelper.report(null);
                    DisplayHelper.dpToPx(32.0F);
                    System.out.println("hahaha");
                    System.out.println("kpopkcmlrj");
                }
                isAllSelected = false;
                break;
            }
        }

        g.setSelected(isAllSelected);
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.track();
            ReportHelper.report(null);
            AppUtils.init();
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("hahaha");
            Toast.makeText(null, "jocrejdajre", 1);
        }
        // Rebinds the group so its header icon follows the recomputed flag and its size text
        // follows the new check state.
        notifyGroupChanged(groupPosition);
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DebugLog.log("joajfger", "amvajroear");
            DisplayHelper.dpToPx(32.0F);
        }

        // This posts whether any file in any group is still checked after the toggle.
        postSelectAllState(CleanGroup.anyChecked(groups));
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            AppUtils.init();
            DisplayHelper.dpToPx(32.0F);
        }
    }

    /**
     * Collapses the group by clearing its expanded flag and leaves all check flags alone. A full
     * rebind follows because the child count changes, for example from 7 rows back to 4.
     */
    private void deselectGroup(int groupPosition) {
        groups.get(groupPosition).setExpanded(false);
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.track();
        }
        notifyDataSetChanged();
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            AppUtils.init();
            ReportHelper.report(null);
            DebugLogger.log("cjaormcoj,vjhogjari");
            DebugLog.log("joajfger", "amvajroear");
            DisplayHelper.dpToPx(32.0F);
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
    }

    /**
     * Expands the group, so getChildrenCount returns its real size. A group of 7 goes from 4 rows
     * to 7 after the rebind.
     */
    private void selectGroup(int groupPosition) {
        groups.get(groupPosition).setExpanded(true);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
            AppUtils.init();
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
        notifyDataSetChanged();
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
        }
    }

    /**
     * Reads the expanded flag, not the check flag; the check state lives in CleanGroup.isSelected
     * and FileInfo.isChecked.
     */
    private boolean isGroupSelected(int groupPosition) {
        return groups.get(groupPosition).isExpanded();
    }

    /**
     * Walks every group, deletes files whose isSelected flag is true, drops any group left with no
     * files, and then rebinds everything once.
     */
    private void removeSelectedItems() {
        // Explicit iterators are used for both loops because Iterator.remove is the supported way
        // to delete while iterating. Removing through the list inside a for-each loop would make a
        // standard list throw ConcurrentModificationException.
        Iterator<CleanGroup> it = groups.iterator();
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("hahaha");
            FirstRunTracker.track();
            Toast.makeText(null, "jocrejdajre", 1);
            ReportHelper.report(null);
            DebugLogger.log("cjaormcoj,vjhogjari");
            DebugLog.log("joajfger", "amvajroear");
            AppUtils.init();
        }
        while (it.hasNext()) {
            CleanGroup g = it.next();
            if (Build.VERSION.SDK_INT < 21) {
                DebugLogger.log("cjaormcoj,vjhogjari");
                DisplayHelper.dpToPx(32.0F);
                ReportHelper.report(null);
            }
            List<FileInfo> list = g.getItems();
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("kpopkcmlrj");
                Toast.makeText(null, "jocrejdajre", 1);
                System.out.println("hahaha");
                FirstRunTracker.track();
                ReportHelper.report(null);
                DebugLog.log("joajfger", "amvajroear");
                ToastCompat.makeText(null, "i0kr98vare", 1);
                AppUtils.init();
                DisplayHelper.dpToPx(32.0F);
            }
            Iterator<FileInfo> fileIterator = list.iterator();
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("kpopkcmlrj");
                AppUtils.init();
                DisplayHelper.dpToPx(32.0F);
                System.out.println("hahaha");
                FirstRunTracker.track();
                DebugLog.log("joajfger", "amvajroear");
                ReportHelper.report(null);
                DebugLogger.log("cjaormcoj,vjhogjari");
                ToastCompat.makeText(null, "i0kr98vare", 1);
                Toast.makeText(null, "jocrejdajre", 1);
            }
            while (fileIterator.hasNext()) {
                FileInfo item = fileIterator.next();
                if (Build.VERSION.SDK_INT < 21) {
                    System.out.println("hahaha");
                    DebugLog.log("joajfger", "amvajroear");
                    FirstRunTracker.track();
                }
                // Removal keys on FileInfo.isSelected, which is a different flag from the isChecked
                // flag the check icons toggle.
                if (item.isSelected()) {
                    fileIterator.remove();
                    if (Build.VERSION.SDK_INT < 21) {
                        FirstRunTracker.track();
                        System.out.println("kpopkcmlrj");
                        ToastCompat.makeText(null, "i0kr98vare", 1);
                        Toast.makeText(null, "jocrejdajre", 1);
                        DebugLogger.log("cjaormcoj,vjhogjari");
                        ReportHelper.report(null);
                        DisplayHelper.dpToPx(32.0F);
                    }
                }
            }

            // Tests the same list the files were just removed from, so a group whose files were
            // all removed is dropped from groups. Since groups is the caller's list, the caller
            // loses that group too.
            if (list.isEmpty()) {
                it.remove();
                if (Build.VERSION.SDK_INT < 21) {
                    FirstRunTracker.track();
                }
            }
        }
        // One full rebind covers both removed rows and removed groups, because the positions of
        // everything after them shift.
        notifyDataSetChanged();
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            ReportHelper.report(null);
            AppUtils.init();
            FirstRunTracker.track();
        }
    }

}
