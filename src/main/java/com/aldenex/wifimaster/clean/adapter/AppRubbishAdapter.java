/*
 * Shows scan groups as expandable headers, each with its package-junk rows beneath, in a grouped
 * RecyclerView. A group's enabled flag doubles as its expanded state: tapping a header flips it
 * and refreshes the whole list, and getChildrenCount hides the rows of groups that are not
 * enabled. Check state lives on the groups and items. A header checkbox pushes its value to every
 * item in the group. A child checkbox updates its item and then recomputes the group's selected
 * flag. Each check change redraws only that group.
 */
package com.aldenex.wifimaster.clean.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.lib.common.utils.FileSizeFormatter;
import com.aldenex.wifimaster.clean.rubbish.PackageJunk;
import com.aldenex.wifimaster.clean.rubbish.ScanGroup;
import com.aldenex.wifimaster.R;

import java.util.List;

public class AppRubbishAdapter extends GroupedRecyclerViewAdapter {

    /**
     * Stored by reference, so the flag changes made here land on the caller's ScanGroup and
     * PackageJunk objects.
     */
    private List<ScanGroup> groups;

    public AppRubbishAdapter(Context context, List<ScanGroup> groups) {
        super(context);
        this.groups = groups;
    }

    private boolean isItemChecked(int position) {
        return groups.get(position).isEnabled();
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    // True when the flat position is the last row of a group, counting the children of expanded groups.
    public boolean isLastChild(int groupPosition) {
        // Running count of flat rows: one for each header plus the items of expanded groups. With
        // group A expanded with 2 items and group B collapsed, A spans rows 0 to 2 and B is row 3,
        // so positions 2 and 3 return true.
        int count = 0;
        for (int i = 0; i < groups.size(); i++) {
            ScanGroup group = groups.get(i);
            count++;
            if (group.isEnabled()) {
                for (int i1 = 0; i1 < group.getItems().size(); i1++) {
                    count++;
                }
            }
            if (groupPosition == count - 1) {
                return true;
            }
        }
        return false;
    }


    @Override
    public int getChildrenCount(int groupPosition) {
        ScanGroup group = groups.get(groupPosition);
        // Collapsed groups report zero children, so their items are not laid out at all.
        return group.isEnabled() ? group.getItems().size() : 0;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    public int getChildLayout(int groupPosition) {
        return R.layout.item_child_app_rubbish;
    }

    @Override
    public int getHeaderLayout(int groupPosition) {
        return R.layout.item_group_app_rubbish;
    }


    @Override
    public int getFooterLayout(int groupPosition) {
        return 0;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        final ScanGroup group = groups.get(groupPosition);
        holder.setText(R.id.tv_rubbish_name, groups.get(groupPosition).getName());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                group.setEnabled(!group.isEnabled());
                // Refreshes the whole list rather than one group, because the number of child rows
                // changes.
                notifyDataChanged();
            }
        });
        final CheckBox box = (CheckBox) holder.get(R.id.checkbox);
        box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setGroupChecked(box.isChecked(), groupPosition);
            }

        });
        // Set after the listener is attached; setChecked does not fire an OnClickListener, so
        // binding never writes back into the group.
        box.setChecked(group.isSelected());
        holder.setText(R.id.tv_rubbish_size, FileSizeFormatter.format(group.getEnabledSize()));
        // INVISIBLE rather than GONE keeps the space for the label when the enabled size is zero.
        holder.get(R.id.tv_rubbish_size).setVisibility(group.getEnabledSize() > 0 ? View.VISIBLE : View.INVISIBLE);
        // The arrow is turned 90 degrees while the group is expanded.
        holder.get(R.id.iv_more).setRotation(group.isEnabled() ? 90 : 0);
    }

    @Override
    public void onBindChildViewHolder(final BaseViewHolder holder, final int groupPosition, final int childPosition) {
        final PackageJunk junk = groups.get(groupPosition).getItems().get(childPosition);
        final CheckBox checkBox = (CheckBox) holder.get(R.id.checkbox);
        holder.setText(R.id.tv_app_name, junk.getAppName());
        holder.setImageDrawable(R.id.iv_app_icon, junk.getIcon());
        holder.setText(R.id.tv_rubbish_size, FileSizeFormatter.format(junk.getTotalSize()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Forwards a row tap to the checkbox; performClick toggles it and then runs its
                // listener, so both taps follow one path.
                checkBox.performClick();
            }
        });
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The box has already toggled when onClick runs, so isChecked gives the new value.
                setChildChecked(checkBox.isChecked(), groupPosition, childPosition);

            }
        });

        checkBox.setChecked(junk.isChecked());
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    private void setGroupChecked(boolean checked, int groupPosition) {
        // Positions at or past the end of the list are ignored.
        if (groupPosition >= groups.size()) {
            return;
        }

        ScanGroup group = groups.get(groupPosition);

        // The header value overwrites every item, so unchecking the header clears all items even
        // if only some were checked.
        group.setSelected(checked);
        for (PackageJunk item : group.getItems()) {
            item.setChecked(checked);
        }
        notifyGroupChanged(groupPosition);
    }


    private void setChildChecked(boolean checked, int groupPosition, int childPosition) {
        if (groupPosition >= groups.size() || childPosition >= groups.get(groupPosition).getItems().size()) {
            return;
        }

        ScanGroup group = groups.get(groupPosition);
        group.getItems().get(childPosition).setChecked(checked);

        // For example, with 3 items of which 2 are checked, checking the third leaves this true.
        boolean groupChecked = true;
        for (PackageJunk item : group.getItems()) {
            if (!item.isChecked()) {
                groupChecked = false;
                break;
            }
        }

        // The group counts as selected only when every item is checked.
        group.setSelected(groupChecked);
        // Redraws the group so its header checkbox shows the recomputed selected flag.
        notifyGroupChanged(groupPosition);
    }
}
