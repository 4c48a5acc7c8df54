/*
 * Shows media files in a RecyclerView, grouped under date headers that collapse, with a check mark
 * on each file and on each group. Selection and expansion state live on the CleanGroup and
 * FileInfo objects of the list passed in, and every bind reads them back. Two view models scoped
 * to the activity connect the adapter to the rest of the screen. A checkState event for this
 * groupKey sets every group's selection, a resultSizeLiveData event for it removes selected files,
 * and each check tap posts to selectionChanged.
 */
package com.aldenex.wifimaster.clean.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.lib.common.utils.FileOpener;
import com.lib.common.utils.FileSizeFormatter;
import com.aldenex.wifimaster.antirub.viewmodel.ChatCleanerViewModel;
import com.aldenex.wifimaster.antirub.viewmodel.CleanerViewModel;
import com.aldenex.wifimaster.chatclean.CleanGroup;
import com.aldenex.wifimaster.chatclean.FileInfo;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.ve.ay.PhotoViewActivity;

import java.util.Iterator;
import java.util.List;

public class MediaDateGroupAdapter extends GroupedRecyclerViewAdapter {
    private Activity activity;
    private List<CleanGroup> groups;
    /**
     * Only the values 5 and 4 are tested: 5 shows the play overlay on each file, and 4 opens a
     * tapped file in PhotoViewActivity.
     */
    private int mediaType;
    /**
     * Events from the shared view models carry a key, and this adapter acts only on those whose
     * key equals groupKey, so several adapters can share the same view models.
     */
    private int groupKey;
    private ChatCleanerViewModel cleanViewModel;
    private CleanerViewModel checkViewModel;

    public MediaDateGroupAdapter(FragmentActivity activity, int mediaType, int groupKey, List<CleanGroup> groups) {
        super(activity);
        this.activity = activity;
        this.mediaType = mediaType;
        this.groupKey = groupKey;
        // The list is kept by reference, so the removals in pruneEmptyGroups also change the
        // caller's list.
        this.groups = groups;
        // Scoping to the activity gives every fragment and adapter of that activity the same view
        // model instances.
        cleanViewModel = ViewModelProviders.of(activity).get(ChatCleanerViewModel.class);
        checkViewModel = ViewModelProviders.of(activity).get(CleanerViewModel.class);

        // Both observers are bound to the activity's lifecycle, so they stop receiving events once
        // it is destroyed.
        checkViewModel.checkState.observe(activity, entry -> {
            if (entry.getKey() == groupKey) {
                Boolean value = entry.getValue();
                setAllChecked(value);
            }
        });

        cleanViewModel.resultSizeLiveData.observe(activity, entry -> {
            if (groupKey == entry.getKey()) {
                pruneEmptyGroups();
            }
        });
    }

    private void collapseGroup(int groupPosition) {
        groups.get(groupPosition).setExpanded(false);
        notifyDataSetChanged();
    }

    private void expandGroup(final int groupPosition) {
        groups.get(groupPosition).setExpanded(true);
        notifyDataSetChanged();
    }

    private boolean isGroupExpanded(int groupPosition) {
        return groups.get(groupPosition).isExpanded();
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        CleanGroup group = groups.get(groupPosition);
        // A collapsed group reports no children, so only its header row is laid out.
        return group.isExpanded() ? group.getItems().size() : 0;
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public int getFooterLayout(int groupPosition) {
        return 0;
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        // Positions are read at bind time, and each notify call rebinds the rows, so the click
        // handlers below use current positions.
        final FileInfo fileInfo = groups.get(groupPosition).getItems().get(childPosition);

        holder.setText(R.id.tv_size, FileSizeFormatter.format(fileInfo.getLength()));
        ImageView ivImg = (ImageView) holder.get(R.id.iv_img);
        Glide.with(ivImg.getContext()).load(fileInfo.getPath()).into(ivImg);

        if (mediaType == 5) {
            holder.get(R.id.iv_play).setVisibility(View.VISIBLE);
        } else {
            holder.get(R.id.iv_play).setVisibility(View.GONE);
        }

        ImageView ivCheck = (ImageView) holder.get(R.id.iv_check);
        ivCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon is flipped here directly because no rebind follows the click.
                boolean checked = !fileInfo.isChecked();
                ivCheck.setImageResource(checked ? R.drawable.ic_fast_items_select : R.drawable.ic_fast_items_unselect);

                setChildChecked(checked, groupPosition, childPosition);
            }
        });
        // The icon is reset on every bind because holders are recycled and may still show a
        // previous file's state.
        ivCheck.setImageResource(fileInfo.isChecked() ? R.drawable.ic_fast_items_select : R.drawable.ic_fast_items_unselect);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaType == 4) {
                    PhotoViewActivity.startPreview(activity, fileInfo.getPath());
                } else {
                    // Any mediaType other than 4 goes through FileOpener, which is given the path
                    // and the ".to.fileprovider" suffix.
                    FileOpener.openFile(activity, fileInfo.getPath(), ".to.fileprovider");
                }
            }
        });
    }

    @Override
    public int getChildLayout(int groupPosition) {
        return R.layout.item_clean_detail_videoimg;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.item_group_clean_date;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        final CleanGroup group = groups.get(groupPosition);
        holder.setText(R.id.tv_group_title, group.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both branches call notifyDataSetChanged, which rebinds this header, so the arrow
                // rotation below follows the new state.
                if (isGroupExpanded(groupPosition)) {
                    collapseGroup(groupPosition);
                } else {
                    expandGroup(groupPosition);
                }
            }
        });

        final ImageView groupCheck = (ImageView) holder.get(R.id.iv_group_check);
        groupCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean checked = !group.isSelected();
                groupCheck.setImageResource(checked ? R.drawable.ic_fast_items_select : R.drawable.ic_fast_items_unselect);

                setGroupChecked(checked, groupPosition);
            }
        });
        groupCheck.setImageResource(group.isSelected() ? R.drawable.ic_fast_items_select : R.drawable.ic_fast_items_unselect);

        long selectedSize = group.getSelectedSize();
        // INVISIBLE rather than GONE keeps the header layout the same size when nothing in the
        // group is selected.
        holder.get(R.id.tv_group_size).setVisibility(group.getSelectedSize() > 0 ? View.VISIBLE : View.INVISIBLE);
        if (selectedSize > 0) {
            holder.setText(R.id.tv_group_size, FileSizeFormatter.format(selectedSize));
        }

        if (group.isExpanded()) {
            // The arrow turns 90 degrees when the group is expanded and 270 when it is collapsed.
            holder.get(R.id.iv_group_arrow).setRotation(90);
        } else {
            holder.get(R.id.iv_group_arrow).setRotation(270);
        }
    }

    /**
     * Checks or unchecks the group flag and every file in it, then refreshes the group so each
     * child icon matches.
     */
    private void setGroupChecked(boolean checked, int groupPosition) {
        CleanGroup group = groups.get(groupPosition);
        group.setSelected(checked);
        List<FileInfo> fileInfos = group.getItems();

        for (FileInfo file : fileInfos) {
            file.setChecked(checked);
        }
        // Rebinds this group's header and children, which updates the selected-size text as well
        // as the icons.
        notifyGroupChanged(groupPosition);

        // The posted value is the state just chosen, not whether the whole list is now selected.
        updateSelectAll(checked);
    }

    /**
     * Sets only the group flags, not each file's flag, then rebinds every row.
     */
    private void setAllChecked(boolean checked) {
        for (CleanGroup group : groups) {
            group.setSelected(checked);
        }
        notifyDataSetChanged();
    }

    /**
     * Example: in a group of three files with two checked, checking the third makes every file
     * checked, so the group becomes selected. Unchecking any one file later clears the group flag
     * again.
     */
    private void setChildChecked(boolean checked, int groupPosition, int childPosition) {
        CleanGroup group = groups.get(groupPosition);
        FileInfo file = group.getItems().get(childPosition);
        file.setChecked(checked);

        // The group counts as checked only when every file in it is checked
        boolean sub = true;
        for (FileInfo fileInfo : group.getItems()) {
            if (!fileInfo.isChecked()) {
                sub = false;
                break;
            }
        }
        group.setSelected(sub);

        notifyGroupChanged(groupPosition);

        updateSelectAll(checked);
    }

    /**
     * postValue delivers the value to observers on the main thread later, and a newer value posted
     * before delivery replaces an older one.
     */
    private void updateSelectAll(boolean checked) {
        checkViewModel.selectionChanged.postValue(checked);
    }

    // Drops selected files and any group left without files
    private void pruneEmptyGroups() {
        // Removal goes through the iterators, because removing from a list while a for-each loop
        // walks it would throw ConcurrentModificationException.
        Iterator<CleanGroup> groupIterator = groups.iterator();
        while (groupIterator.hasNext()) {
            CleanGroup group = groupIterator.next();
            List<FileInfo> fileInfos = group.getItems();
            Iterator<FileInfo> fileInfoIterator = fileInfos.iterator();
            while (fileInfoIterator.hasNext()) {
                FileInfo file = fileInfoIterator.next();
                // The test is isSelected, not the isChecked flag that the check icons set.
                if (file.isSelected()) {
                    fileInfoIterator.remove();
                }
            }
            // A group is dropped only after its own files have been filtered, so a group whose
            // files were all selected disappears in the same pass.
            if (fileInfos.isEmpty()) {
                groupIterator.remove();
            }
        }
        // A full refresh is needed because removed groups shift the positions of every group after
        // them.
        notifyDataSetChanged();
    }

}
