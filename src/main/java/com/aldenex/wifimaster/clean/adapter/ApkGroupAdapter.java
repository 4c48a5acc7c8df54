/*
 * Shows APK cleanup candidates as a two-level list: one header row per CleanGroup and, while that
 * group is expanded, one child row per FileInfo. Tapping a header toggles expansion, and its check
 * icon toggles the whole group's selection. Tapping a child toggles one file, recounts the group
 * flag and posts a value to SortOptionViewModel.hasSelection. Each child parses its APK with
 * PackageManager to show the app's label and icon, with a fixed label and a generic icon as
 * fallback. Whenever FileScanViewModel.totalSize emits, files whose isSelected is true are removed
 * from the shared list, groups left empty are dropped, and every row rebinds.
 */
package com.aldenex.wifimaster.clean.adapter;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.lib.common.utils.DebugLog;
import com.lib.common.utils.FileSizeFormatter;
import com.to.base.common.AppUtils;
import com.to.base.common.DebugLogger;
import com.to.base.common.DisplayHelper;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.antirub.viewmodel.FileScanViewModel;
import com.aldenex.wifimaster.antirub.viewmodel.SortOptionViewModel;
import com.aldenex.wifimaster.chatclean.CleanGroup;
import com.aldenex.wifimaster.chatclean.FileInfo;
import me.drakeet.support.toast.ToastCompat;
import app.sdk.core.report.ReportHelper;
import app.sdk.core.FirstRunTracker;

import java.util.Iterator;
import java.util.List;

/**
 * Grouped list of APK files offered for cleaning. A file's checked flag drives its check mark, a
 * group's selected flag drives the group check mark, and the expanded flag decides whether
 * children are shown. The list passed in is kept by reference, so removals made here are seen by
 * the caller, and changes made by the caller are seen here.
 */
public class ApkGroupAdapter extends GroupedRecyclerViewAdapter {

    /**
     * Backing data shared with the caller. Group positions index this list, and each group's
     * getItems() list gives the child positions. refreshGroups removes entries in place, so any
     * position captured by a click listener is valid only until the next rebind.
     */
    private List<CleanGroup> groups;

    /**
     * Activity-scoped view model that receives the selection value posted after each group or file
     * toggle. Fragments of the same activity get the same instance.
     */
    private SortOptionViewModel selectViewModel;

    /**
     * Both view models come from ViewModelProvider(activity), so they are scoped to the activity
     * and shared with anything else that asks it for them. The list is stored as given; an empty
     * list gives an empty adapter, while a null list fails only at the first getGroupCount.
     */
    public ApkGroupAdapter(FragmentActivity activity, List<CleanGroup> groups) {
        super(activity);
        this.groups = groups;
        // Used only here, to observe totalSize. The adapter keeps no reference to it.
        FileScanViewModel viewModel = new ViewModelProvider(activity).get(FileScanViewModel.class);
        selectViewModel = new ViewModelProvider(activity).get(SortOptionViewModel.class);
        // The emitted value is ignored; any emission triggers a prune and rebind. The observer is
        // tied to the activity's lifecycle, so it runs only while the activity is at least started
        // and is removed when the activity is destroyed. LiveData also delivers the latest value
        // when the observer first becomes active, so a value already set causes one refresh at
        // start.
        viewModel.totalSize.observe(activity, aLong -> {
            refreshGroups();
        });
    }

    @Override
    public int getGroupCount() {
        // One header row per group, so an empty list shows nothing.
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The lookup comes before the expanded check, so an out-of-range position throws even for
        // a collapsed group.
        CleanGroup group = groups.get(groupPosition);
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            FirstRunTracker.track();
            ReportHelper.report(null);
            DebugLogger.log("cjaormcoj,vjhogjari");
            DisplayHelper.dp2px(32.0F);
        }
        // A collapsed group reports 0 children, so its files are not laid out at all. Expanding
        // changes this count, which is why checkGroup and uncheckGroup call notifyDataSetChanged
        // instead of a per-item notify.
        return group.isExpanded() ? group.getItems().size() : 0;
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        // Every group has a header; it is the only place the group title, selected size, arrow and
        // group check icon appear.
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        // No group has a footer, so getFooterLayout and onBindFooterViewHolder are not expected to
        // be used.
        return false;
    }

    @Override
    public int getHeaderLayout(int groupPosition) {
        // This layout must contain tv_group_title, iv_group_check, tv_group_size and
        // iv_group_arrow, because the header binding looks up each of these ids.
        return R.layout.item_group_apk;
    }

    @Override
    public int getChildLayout(int groupPosition) {
        // This layout must contain tv_size, tv_name, iv_icon and iv_check_status, all of which the
        // child binding sets.
        return R.layout.item_clean_apk;
    }

    @Override
    public int getFooterLayout(int groupPosition) {
        // 0 is not a valid layout resource; it is returned only because hasFooter is always false.
        return 0;
    }

    /**
     * Empty because no footers are created.
     */
    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {}

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        // Kept final so the check-icon listener below works on this group object instead of
        // looking it up again by position.
        final CleanGroup group = groups.get(groupPosition);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
        }
        // Rebinding sets the title every time, because a recycled header view may still show
        // another group's title.
        holder.setText(R.id.tv_group_title, group.getName());
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            FirstRunTracker.track();
            Toast.makeText(null, "jocrejdajre", 1);
            AppUtils.init();
            DebugLog.log("joajfger", "amvajroear");
            DisplayHelper.dp2px(32.0F);
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
        // A tap on the header row flips the expanded flag. isGroupChecked, checkGroup and
        // uncheckGroup read and write isExpanded, not the selection flag. The listener captures
        // groupPosition as it was at bind time; after a removal, the full rebind that follows
        // installs listeners with updated positions.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: a collapsed group (expanded false) goes through checkGroup and becomes
                // expanded with its children shown; a second tap collapses it again.
                if (isGroupChecked(groupPosition)) {
                    uncheckGroup(groupPosition);
                    if (Build.VERSION.SDK_INT < 21) {
                        System.out.println("hahaha");
                        DebugLog.log("joajfger", "amvajroear");
                        Toast.makeText(null, "jocrejdajre", 1);
                        FirstRunTracker.track();
                        ReportHelper.report(null);
                        AppUtils.init();
                        DisplayHelper.dp2px(32.0F);
                    }
                } else {
                    checkGroup(groupPosition);
                    if (Build.VERSION.SDK_INT < 21) {
                        System.out.println("kpopkcmlrj");
                        ToastCompat.makeText(null, "i0kr98vare", 1);
                        DebugLog.log("joajfger", "amvajroear");
                        DebugLogger.log("cjaormcoj,vjhogjari");
                        System.out.println("hahaha");
                        DisplayHelper.dp2px(32.0F);
                        ReportHelper.report(null);
                        FirstRunTracker.track();
                    }
                }
            }
        });
        // The group's check icon has its own click listener, so a tap on it is handled there and
        // not by the row listener above; it changes selection without changing expansion.
        ImageView checkIcon = holder.get(R.id.iv_group_check);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
            System.out.println("kpopkcmlrj");
            AppUtils.init();
            DisplayHelper.dp2px(32.0F);
            FirstRunTracker.track();
            DebugLogger.log("cjaormcoj,vjhogjari");
            Toast.makeText(null, "jocrejdajre", 1);
            System.out.println("hahaha");
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
        // Reads the flag from the captured group object when tapped, not from the state at bind
        // time, so repeated taps keep alternating.
        checkIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new value is the opposite of the group's current selected flag, whatever mix
                // of checked and unchecked files the group holds.
                boolean selected = !group.isSelected();
                if (Build.VERSION.SDK_INT < 21) {
                    DebugLog.log("joajfger", "amvajroear");
                    FirstRunTracker.track();
                    DebugLogger.log("cjaormcoj,vjhogjari");
                }
                // Updates the group and every file in it, notifies the group's rows and posts the
                // value. The group notify may rebind this header as well.
                setGroupChecked(selected, groupPosition);
                if (Build.VERSION.SDK_INT < 21) {
                    DisplayHelper.dp2px(32.0F);
                    DebugLogger.log("cjaormcoj,vjhogjari");
                }
                // The icon is changed at once so feedback does not wait for the rebind; the rebind
                // then sets the same drawable from group.isSelected().
                updateCheckIcon(checkIcon,selected);
                if (Build.VERSION.SDK_INT < 21) {
                    DebugLog.log("joajfger", "amvajroear");
                    DisplayHelper.dp2px(32.0F);
                    Toast.makeText(null, "jocrejdajre", 1);
                    System.out.println("hahaha");
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    System.out.println("kpopkcmlrj");
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    FirstRunTracker.track();
                }
            }
        });
        // Recycled headers must have their icon reset from the model here; without it a view
        // reused from a selected group would keep the selected drawable.
        updateCheckIcon(checkIcon, group.isSelected());
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            System.out.println("kpopkcmlrj");
        }
        // getSelectedSize is defined by CleanGroup; the header shows it only when it is positive.
        long selectedSize = group.getSelectedSize();
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
            DisplayHelper.dp2px(32.0F);
            ReportHelper.report(null);
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
        // INVISIBLE, not GONE, so the header keeps its width and the title does not shift as the
        // size appears and disappears. When the size is 0 the old text is not cleared, only
        // hidden.
        holder.get(R.id.tv_group_size).setVisibility(group.getSelectedSize() > 0 ? View.VISIBLE : View.INVISIBLE);
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            AppUtils.init();
            DisplayHelper.dp2px(32.0F);
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("hahaha");
            Toast.makeText(null, "jocrejdajre", 1);
            FirstRunTracker.track();
        }

        // Example: a selected size of 2,097,152 bytes is passed to FileSizeFormatter.format and
        // the result shown; a size of 0 leaves the view hidden by the line above.
        if (selectedSize > 0) {
            holder.setText(R.id.tv_group_size, FileSizeFormatter.format(selectedSize));
            if (Build.VERSION.SDK_INT < 21) {
                Toast.makeText(null, "jocrejdajre", 1);
                ReportHelper.report(null);
                DebugLogger.log("cjaormcoj,vjhogjari");
                AppUtils.init();
                ToastCompat.makeText(null, "i0kr98vare", 1);
            }
        }

        // The arrow drawable is rotated instead of swapped: 90 degrees while expanded and 270
        // while collapsed, reset on each bind so recycled headers are correct.
        if (group.isExpanded()) {
            holder.get(R.id.iv_group_arrow).setRotation(90);
            if (Build.VERSION.SDK_INT < 21) {
                DebugLog.log("joajfger", "amvajroear");
                Toast.makeText(null, "jocrejdajre", 1);
                System.out.println("hahaha");
                ToastCompat.makeText(null, "i0kr98vare", 1);
                FirstRunTracker.track();
                DebugLogger.log("cjaormcoj,vjhogjari");
                AppUtils.init();
                ReportHelper.report(null);
            }
        } else {
            holder.get(R.id.iv_group_arrow).setRotation(270);
            if (Build.VERSION.SDK_INT < 21) {
                FirstRunTracker.track();
                DebugLogger.log("cjaormcoj,vjhogjari");
                System.out.println("kpopkcmlrj");
                DebugLog.log("joajfger", "amvajroear");
                Toast.makeText(null, "jocrejdajre", 1);
                ReportHelper.report(null);
                System.out.println("hahaha");
            }
        }
    }

    /**
     * Shared by header binding and the group icon click, so the selected and unselected drawables
     * stay the same in both places. Child rows use the same two drawables but set them directly.
     */
    private void updateCheckIcon(ImageView checkIcon, boolean isSelected) {
        checkIcon.setImageResource(isSelected ? R.drawable.ic_fast_items_select : R.drawable.ic_fast_items_unselect);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
        }
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        // The child position indexes the group's current items list; the row exists only while the
        // group is expanded, so the group has at least childPosition + 1 items at bind time.
        FileInfo fileInfo = groups.get(groupPosition).getItems().get(childPosition);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
        }
        // Shows the file length from FileInfo, formatted by FileSizeFormatter, without reading the
        // file.
        holder.setText(R.id.tv_size, FileSizeFormatter.format(fileInfo.getLength()));
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
            ReportHelper.report(null);
        }
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            ReportHelper.report(null);
            FirstRunTracker.track();
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("kpopkcmlrj");
            DisplayHelper.dp2px(32.0F);
        }

        // The path is both parsed as an APK and written into the parsed ApplicationInfo below.
        String sourceDir = fileInfo.getPath();
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.init();
            DebugLogger.log("cjaormcoj,vjhogjari");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("kpopkcmlrj");
            FirstRunTracker.track();
            DebugLog.log("joajfger", "amvajroear");
            Toast.makeText(null, "jocrejdajre", 1);
            ReportHelper.report(null);
            System.out.println("hahaha");
            DisplayHelper.dp2px(32.0F);
        }
        // mContext comes from the grouped adapter base class, set from the activity passed to the
        // constructor.
        PackageManager packageManager = mContext.getPackageManager();
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
            AppUtils.init();
            System.out.println("kpopkcmlrj");
            FirstRunTracker.track();
            DisplayHelper.dp2px(32.0F);
        }
        // Parses the archive file directly, on the main thread during binding. For a path that is
        // missing or not a valid APK this returns null, and the fallbacks below apply.
        PackageInfo packageInfo = packageManager.getPackageArchiveInfo(sourceDir, PackageManager.GET_ACTIVITIES);
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.init();
            FirstRunTracker.track();
            DisplayHelper.dp2px(32.0F);
            System.out.println("hahaha");
            DebugLog.log("joajfger", "amvajroear");
            System.out.println("kpopkcmlrj");
            ReportHelper.report(null);
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
            AppUtils.init();
            System.out.println("kpopkcmlrj");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DisplayHelper.dp2px(32.0F);
            FirstRunTracker.track();
            DebugLog.log("joajfger", "amvajroear");
            Toast.makeText(null, "jocrejdajre", 1);
        }

        // Both start as null so the fallbacks below apply whenever parsing fails.
        Drawable icon = null;
        String label = null;
        // Null means the file could not be read as a package; the label and icon stay null.
        if (packageInfo != null) {
            ApplicationInfo appInfo = packageInfo.applicationInfo;
            if (Build.VERSION.SDK_INT < 21) {
                AppUtils.init();
                Toast.makeText(null, "jocrejdajre", 1);
            }
            // An ApplicationInfo parsed from an archive does not point at that archive. Setting
            // both sourceDir and publicSourceDir to the file path lets loadLabel and loadIcon read
            // the APK's own resources instead of falling back to the package name and a default
            // icon.
            appInfo.sourceDir = sourceDir;
            if (Build.VERSION.SDK_INT < 21) {
                DebugLog.log("joajfger", "amvajroear");
                System.out.println("hahaha");
                ToastCompat.makeText(null, "i0kr98vare", 1);
                Toast.makeText(null, "jocrejdajre", 1);
                DisplayHelper.dp2px(32.0F);
                FirstRunTracker.track();
                DebugLogger.log("cjaormcoj,vjhogjari");
            }
            appInfo.publicSourceDir = sourceDir;
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("hahaha");
                System.out.println("kpopkcmlrj");
                AppUtils.init();
                DebugLog.log("joajfger", "amvajroear");
                Toast.makeText(null, "jocrejdajre", 1);
                DebugLogger.log("cjaormcoj,vjhogjari");
                ToastCompat.makeText(null, "i0kr98vare", 1);
                DisplayHelper.dp2px(32.0F);
                FirstRunTracker.track();
            }

            // loadLabel resolves the label from the APK's resources, falling back to the package
            // name, so it gives non-null text once parsing succeeded.
            label = appInfo.loadLabel(packageManager).toString();
            if (Build.VERSION.SDK_INT < 21) {
                AppUtils.init();
                System.out.println("kpopkcmlrj");
                DisplayHelper.dp2px(32.0F);
                ReportHelper.report(null);
                DebugLogger.log("cjaormcoj,vjhogjari");
                ToastCompat.makeText(null, "i0kr98vare", 1);
                Toast.makeText(null, "jocrejdajre", 1);
                System.out.println("hahaha");
                DebugLog.log("joajfger", "amvajroear");
                FirstRunTracker.track();
            }
            // loadIcon gives the APK's own icon when it can be read, otherwise the system default
            // application icon.
            icon = appInfo.loadIcon(packageManager);
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("kpopkcmlrj");
                DebugLog.log("joajfger", "amvajroear");
                Toast.makeText(null, "jocrejdajre", 1);
                DebugLogger.log("cjaormcoj,vjhogjari");
                DisplayHelper.dp2px(32.0F);
                FirstRunTracker.track();
                System.out.println("hahaha");
            }
        }

        // A fixed fallback label is shown when the archive could not be parsed, so a recycled row
        // never keeps another file's name.
        holder.setText(R.id.tv_name, label == null ? "残留安装包" : label);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            DisplayHelper.dp2px(32.0F);
            AppUtils.init();
        }
        // With no parsed icon the row shows the generic APK file drawable; either branch resets
        // the view so recycling cannot leave an old icon.
        if (icon != null) {
            holder.setImageDrawable(R.id.iv_icon, icon);
            if (Build.VERSION.SDK_INT < 21) {
                DebugLogger.log("cjaormcoj,vjhogjari");
                ReportHelper.report(null);
                System.out.println("hahaha");
                Toast.makeText(null, "jocrejdajre", 1);
                AppUtils.init();
                FirstRunTracker.track();
                DisplayHelper.dp2px(32.0F);
            }
        } else {
            holder.setImageResource(R.id.iv_icon, R.drawable.ic_wechat_filetype_apk);
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("kpopkcmlrj");
                FirstRunTracker.track();
                System.out.println("hahaha");
                ToastCompat.makeText(null, "i0kr98vare", 1);
            }
        }

        // Effectively final so the click listener below can change this same view.
        ImageView checkStatus = holder.get(R.id.iv_check_status);
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
            AppUtils.init();
            System.out.println("kpopkcmlrj");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DebugLog.log("joajfger", "amvajroear");
            DisplayHelper.dp2px(32.0F);
        }
        // The child check mark follows the file's checked flag, not isSelected.
        checkStatus.setImageResource(fileInfo.isChecked() ? R.drawable.ic_fast_items_select : R.drawable.ic_fast_items_unselect);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("kpopkcmlrj");
            DebugLog.log("joajfger", "amvajroear");
            DisplayHelper.dp2px(32.0F);
            FirstRunTracker.track();
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }

        // The listener captures fileInfo, groupPosition and childPosition from this bind. fileInfo
        // drives the toggle, while the positions are used to find the file again in
        // setChildChecked.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new state is the opposite of the file's checked flag when the tap happens.
                // isSelected is not read here; that flag decides removal in refreshGroups.
                final boolean selected = !fileInfo.isChecked();
                if (Build.VERSION.SDK_INT < 21) {
                    FirstRunTracker.track();
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    DebugLog.log("joajfger", "amvajroear");
                    System.out.println("hahaha");
                    DisplayHelper.dp2px(32.0F);
                    AppUtils.init();
                    System.out.println("kpopkcmlrj");
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    Toast.makeText(null, "jocrejdajre", 1);
                }
                // The icon is changed before the model, so the tap shows at once; setChildChecked
                // then notifies the group, which rebinds this row from the model.
                checkStatus.setImageResource(selected ? R.drawable.ic_fast_items_select : R.drawable.ic_fast_items_unselect);
                if (Build.VERSION.SDK_INT < 21) {
                    FirstRunTracker.track();
                    DebugLog.log("joajfger", "amvajroear");
                    System.out.println("kpopkcmlrj");
                    ReportHelper.report(null);
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    DisplayHelper.dp2px(32.0F);
                    AppUtils.init();
                    Toast.makeText(null, "jocrejdajre", 1);
                    DebugLogger.log("cjaormcoj,vjhogjari");
                }
                // Example: in a group of 3 files with 2 checked, tapping the third marks it
                // checked, sets the group selected and posts true.
                setChildChecked(selected, groupPosition, childPosition);
                if (Build.VERSION.SDK_INT < 21) {
                    ReportHelper.report(null);
                    System.out.println("hahaha");
                    Toast.makeText(null, "jocrejdajre", 1);
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    System.out.println("kpopkcmlrj");
                    AppUtils.init();
                    DisplayHelper.dp2px(32.0F);
                    DebugLog.log("joajfger", "amvajroear");
                }
            }
        });
    }

    /**
     * Despite the name, this only expands the group; selection flags are untouched. A full
     * data-set notify is needed because the group's child count goes from 0 to its item count.
     */
    private void checkGroup(int groupPosition) {
        groups.get(groupPosition).setExpanded(true);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("kpopkcmlrj");
            Toast.makeText(null, "jocrejdajre", 1);
            DisplayHelper.dp2px(32.0F);
        }
        // Notifies the whole adapter, not just this group, so every header and child is rebound
        // and every position-capturing listener is reinstalled.
        notifyDataSetChanged();
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.track();
            ToastCompat.makeText(null, "i0kr98vare", 1);
            Toast.makeText(null, "jocrejdajre", 1);
            System.out.println("hahaha");
            System.out.println("kpopkcmlrj");
        }
    }

    /**
     * Collapses the group so getChildrenCount returns 0 for it; selection and checked flags are
     * kept, so expanding again shows the same check marks.
     */
    private void uncheckGroup(int groupPosition) {
        groups.get(groupPosition).setExpanded(false);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            ReportHelper.report(null);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            FirstRunTracker.track();
            AppUtils.init();
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("hahaha");
            DebugLog.log("joajfger", "amvajroear");
            DisplayHelper.dp2px(32.0F);
        }
        // A full notify, as in checkGroup, because the number of rows changes.
        notifyDataSetChanged();
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("kpopkcmlrj");
            Toast.makeText(null, "jocrejdajre", 1);
            FirstRunTracker.track();
            System.out.println("hahaha");
        }
    }

    /**
     * Prunes the shared list after a totalSize emission: files whose isSelected is true are
     * removed, then any group left with no items, including one that was already empty, is
     * removed. Example: a group with files A (selected) and B (not selected) keeps only B; a group
     * whose files are all selected disappears.
     */
    private void refreshGroups() {
        // Explicit iterators are used so removal can happen while walking the lists; removing
        // through the lists themselves inside a for-each loop would throw
        // ConcurrentModificationException.
        Iterator<CleanGroup> groupIterator = groups.iterator();
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
        while (groupIterator.hasNext()) {
            CleanGroup group = groupIterator.next();
            if (Build.VERSION.SDK_INT < 21) {
                ToastCompat.makeText(null, "i0kr98vare", 1);
                System.out.println("kpopkcmlrj");
                Toast.makeText(null, "jocrejdajre", 1);
                FirstRunTracker.track();
                DebugLog.log("joajfger", "amvajroear");
                DisplayHelper.dp2px(32.0F);
                DebugLogger.log("cjaormcoj,vjhogjari");
            }
            List<FileInfo> items = group.getItems();
            if (Build.VERSION.SDK_INT < 21) {
                DebugLogger.log("cjaormcoj,vjhogjari");
                FirstRunTracker.track();
            }
            // Removing through this iterator changes the group's own items list, which is the list
            // that getChildrenCount and child binding read.
            Iterator<FileInfo> fileIterator = items.iterator();
            if (Build.VERSION.SDK_INT < 21) {
                ToastCompat.makeText(null, "i0kr98vare", 1);
                DebugLog.log("joajfger", "amvajroear");
            }
            while (fileIterator.hasNext()) {
                FileInfo mediaFile = fileIterator.next();
                if (Build.VERSION.SDK_INT < 21) {
                    System.out.println("kpopkcmlrj");
                    DisplayHelper.dp2px(32.0F);
                    AppUtils.init();
                    System.out.println("hahaha");
                    ReportHelper.report(null);
                }
                // Only isSelected decides removal here; the checked flag shown as the check mark is
                // not consulted.
                if (mediaFile.isSelected()) {
                    // Removal acts on the list returned by getItems, so the caller's CleanGroup
                    // loses the file too.
                    fileIterator.remove();
                    if (Build.VERSION.SDK_INT < 21) {
                        AppUtils.init();
                        ReportHelper.report(null);
                        FirstRunTracker.track();
                        Toast.makeText(null, "jocrejdajre", 1);
                        DebugLog.log("joajfger", "amvajroear");
                        DisplayHelper.dp2px(32.0F);
                        ToastCompat.makeText(null, "i0kr98vare", 1);
                        DebugLogger.log("cjaormcoj,vjhogjari");
                        System.out.println("hahaha");
                        System.out.println("kpopkcmlrj");
                    }
                }
            }
            // Checked after the inner loop, so a group is dropped only once all of its files have
            // been considered.
            if (items.isEmpty()) {
                groupIterator.remove();
                if (Build.VERSION.SDK_INT < 21) {
                    DisplayHelper.dp2px(32.0F);
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    ReportHelper.report(null);
                    Toast.makeText(null, "jocrejdajre", 1);
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                }
            }
        }
        // One full notify after all removals, because positions of every later group and child may
        // have shifted.
        notifyDataSetChanged();
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            ReportHelper.report(null);
            DisplayHelper.dp2px(32.0F);
            FirstRunTracker.track();
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
            AppUtils.init();
            DebugLog.log("joajfger", "amvajroear");
            System.out.println("kpopkcmlrj");
        }
    }

    /**
     * Publishes a selection value to the shared view model, which any observer of hasSelection
     * receives.
     */
    private void postSelectAll(boolean selected) {
        // postValue hands the value to the main thread later instead of setting it now; if several
        // posts happen before that runs, observers get only the last one.
        selectViewModel.hasSelection.postValue(selected);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
    }

    /**
     * Sets the group flag and every file's checked flag to the same value. For an empty group only
     * the group's own flag changes.
     */
    private void setGroupChecked(boolean checked, int groupPosition) {
        // The group is looked up by the position captured at bind time, so this must run before
        // any removal changes the list.
        CleanGroup group = groups.get(groupPosition);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
            FirstRunTracker.track();
            System.out.println("kpopkcmlrj");
            ReportHelper.report(null);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DebugLog.log("joajfger", "amvajroear");
            AppUtils.init();
            Toast.makeText(null, "jocrejdajre", 1);
            DisplayHelper.dp2px(32.0F);
            System.out.println("hahaha");
        }
        // The group flag is set directly to the requested value, not recounted from its files.
        group.setSelected(checked);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("hahaha");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            Toast.makeText(null, "jocrejdajre", 1);
        }
        // Only the checked flag of each file is written; isSelected, which refreshGroups uses for
        // removal, is not changed here.
        for (FileInfo file : group.getItems()) {
            file.setChecked(checked);
            if (Build.VERSION.SDK_INT < 21) {
                DebugLogger.log("cjaormcoj,vjhogjari");
                AppUtils.init();
                Toast.makeText(null, "jocrejdajre", 1);
                DisplayHelper.dp2px(32.0F);
                System.out.println("kpopkcmlrj");
                ToastCompat.makeText(null, "i0kr98vare", 1);
                DebugLog.log("joajfger", "amvajroear");
                FirstRunTracker.track();
                ReportHelper.report(null);
                System.out.println("hahaha");
            }
        }
        // refresh this group's views through the base adapter
        notifyGroupChanged(groupPosition);
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            ReportHelper.report(null);
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("kpopkcmlrj");
            Toast.makeText(null, "jocrejdajre", 1);
            AppUtils.init();
            FirstRunTracker.track();
        }
        // Posts the value just applied to this group, without looking at other groups. Example:
        // selecting group 0 posts true even if every other group is unselected.
        postSelectAll(checked);
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.init();
            System.out.println("kpopkcmlrj");
            ReportHelper.report(null);
            DisplayHelper.dp2px(32.0F);
            FirstRunTracker.track();
            DebugLog.log("joajfger", "amvajroear");
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
    }

    /**
     * Marks one file, then recomputes the group flag as true only when every file in the group is
     * checked. Example: with 3 files of which 2 are checked, checking the third sets the group
     * selected; unchecking any one clears it.
     */
    private void setChildChecked(boolean checked, int groupPosition, int childPosition) {
        // Position-based lookups rely on the list not having changed since this row was bound.
        CleanGroup group = groups.get(groupPosition);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
        }
        // Throws IndexOutOfBoundsException if the group has fewer items than childPosition + 1.
        FileInfo file = group.getItems().get(childPosition);
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
            Toast.makeText(null, "jocrejdajre", 1);
            FirstRunTracker.track();
            DebugLogger.log("cjaormcoj,vjhogjari");
            DisplayHelper.dp2px(32.0F);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            AppUtils.init();
        }
        file.setChecked(checked);
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DisplayHelper.dp2px(32.0F);
            FirstRunTracker.track();
            ReportHelper.report(null);
            DebugLogger.log("cjaormcoj,vjhogjari");
            DebugLog.log("joajfger", "amvajroear");
            System.out.println("hahaha");
        }
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dp2px(32.0F);
            ReportHelper.report(null);
        }

        // Stops at the first unchecked file; a single unchecked file is enough to clear the group
        // flag.
        boolean allChecked = true;
        for (FileInfo info : group.getItems()) {
            if (!info.isChecked()) {
                if (Build.VERSION.SDK_INT < 21) {
                    DebugLog.log("joajfger", "amvajroear");
                    ReportHelper.report(null);
                    Toast.makeText(null, "jocrejdajre", 1);
                    DebugLogger.log("cjaormcoj,vjhogjari");
                }
                allChecked = false;
                break;
            }
        }
        // This recount keeps the group check icon in step with its files after each file tap,
        // unlike selectAll, which sets group flags only.
        group.setSelected(allChecked);
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dp2px(32.0F);
            System.out.println("kpopkcmlrj");
            System.out.println("hahaha");
            DebugLog.log("joajfger", "amvajroear");
        }
        // Rebinds this group's header and children, so the header's check icon and selected-size
        // text reflect the change.
        notifyGroupChanged(groupPosition);
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.track();
            DisplayHelper.dp2px(32.0F);
            DebugLog.log("joajfger", "amvajroear");
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
            ReportHelper.report(null);
            System.out.println("hahaha");
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
        // Posts the file's new checked value, not allChecked. Example: unchecking one of three
        // checked files clears the group flag and posts false; checking one file in a group of
        // five posts true while the group stays unselected.
        postSelectAll(checked);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            AppUtils.init();
            System.out.println("hahaha");
            DisplayHelper.dp2px(32.0F);
            DebugLogger.log("cjaormcoj,vjhogjari");
            FirstRunTracker.track();
            DebugLog.log("joajfger", "amvajroear");
        }
    }

    /**
     * Reports the expanded flag, not the selection flag; the header row listener uses it to choose
     * between checkGroup and uncheckGroup.
     */
    private boolean isGroupChecked(int groupPosition) {
        return groups.get(groupPosition).isExpanded();
    }

    /**
     * Only the group flags change. The files' checked flags, which drive the child check icons and
     * setChildChecked's recount, are left as they are; a full rebind follows.
     */
    public void selectAll(boolean selected) {
        // An empty list leaves nothing to change, but the notify below still runs.
        for (CleanGroup group : groups) {
            group.setSelected(selected);
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("hahaha");
                AppUtils.init();
                ToastCompat.makeText(null, "i0kr98vare", 1);
                System.out.println("kpopkcmlrj");
            }
        }
        // A full rebind updates every group check icon. Nothing is posted to hasSelection here,
        // unlike the per-group and per-file toggles.
        notifyDataSetChanged();
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
    }
}
