/*
 * Shows a list of PackageJunk rows with name, icon, formatted total size and a check icon, and
 * tracks which rows the user has selected. The constructor gets the activity-scoped
 * SortOptionViewModel, redraws every row whenever isScanning changes, and installs a click
 * listener. That listener flips one item's checked flag, redraws that row and posts to
 * hasSelection whether any item in the list is checked. convert reads the checked flag through
 * setCheckIcon, so a flag change only shows after its row is redrawn. The view model is the only
 * state shared with code outside this adapter.
 */
package com.aldenex.wifimaster.clean.adapter;

import android.os.Build;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.lib.common.base.adapter.BaseRecyclerAdapter;
import com.lib.common.base.adapter.BaseViewHolder;
import com.lib.common.base.adapter.OnItemClickListener;
import com.lib.common.utils.DebugLog;
import com.lib.common.utils.FileSizeFormatter;
import com.to.base.common.AppUtils;
import com.to.base.common.DebugLogger;
import com.to.base.common.DisplayHelper;
import com.aldenex.wifimaster.antirub.viewmodel.SortOptionViewModel;
import com.aldenex.wifimaster.clean.rubbish.PackageJunk;
import com.aldenex.wifimaster.R;
import me.drakeet.support.toast.ToastCompat;
import app.sdk.core.report.ReportHelper;
import app.sdk.core.FirstRunTracker;

import java.util.List;

/**
 * Binds one PackageJunk per row and lets a click toggle its checked flag, which decides the check
 * icon shown for that row.
 */
public class DeepCleanResidueAdapter extends BaseRecyclerAdapter<PackageJunk> {

    /**
     * ViewModelProvider(activity) returns the same instance to every caller using this activity,
     * so isScanning and hasSelection are shared with them.
     */
    private SortOptionViewModel viewModel;

    public DeepCleanResidueAdapter(FragmentActivity activity, List<PackageJunk> data) {
        // The row layout must contain tv_name, iv_icon, tv_size and iv_check_status, since convert
        // looks each of them up.
        super(activity, R.layout.item_deep_clean_residue, data);

        // get shared view model of the activity
        viewModel = new ViewModelProvider(activity).get(SortOptionViewModel.class);
        // The activity is the lifecycle owner, so LiveData stops delivering to this observer once
        // the activity is destroyed. The new scanning value is ignored: any change redraws all
        // rows. A value already set is also delivered when the observer first becomes active,
        // causing one extra full redraw.
        viewModel.isScanning.observe(activity, scanning -> {
            // refresh the items in adapter whenever the scanning state changes
            notifyDataSetChanged();
        });

        setOnItemClickListener(new OnItemClickListener<PackageJunk>() {
            @Override
            public void onItemClicked(int position, PackageJunk itemData) {
                // Derived from the current flag, so each click inverts it: a checked item becomes
                // unchecked and an unchecked one becomes checked.
                boolean checked = !itemData.isChecked();
                if (Build.VERSION.SDK_INT < 21) {
                    System.out.println("hahaha");
                    DebugLog.log("joajfger", "amvajroear");
                    AppUtils.getContext();
                    DisplayHelper.dpToPx(32.0F);
                    ReportHelper.report(null);
                    System.out.println("kpopkcmlrj");
                    Toast.makeText(null, "jocrejdajre", 1);
                    FirstRunTracker.track();
                    DebugLogger.log("cjaormcoj,vjhogjari");
                }
                // This must happen before notifyItemChanged, because convert reads isChecked to
                // pick the icon.
                itemData.setChecked(checked);
                if (Build.VERSION.SDK_INT < 21) {
                    DisplayHelper.dpToPx(32.0F);
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    System.out.println("hahaha");
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    ReportHelper.report(null);
                    System.out.println("kpopkcmlrj");
                    DebugLog.log("joajfger", "amvajroear");
                    AppUtils.getContext();
                }
                // Redraws only the clicked row; convert runs again for it and picks the icon from
                // the new flag.
                notifyItemChanged(position);
                if (Build.VERSION.SDK_INT < 21) {
                    DisplayHelper.dpToPx(32.0F);
                    FirstRunTracker.track();
                }

                // publish whether any item in the list is still selected
                boolean anySelected = false;
                // Checks the whole list, not just the clicked item, so the result stays right
                // after any mix of clicks. With three items where only the clicked one was checked
                // and it has just been unchecked, all three read false and false is posted.
                for (PackageJunk junk : data) {
                    // With |=, anySelected stays true once any item is checked; the loop always
                    // visits every item.
                    anySelected |= junk.isChecked();
                }
                viewModel.hasSelection.postValue(anySelected);
                // postValue delivers on the main thread later. Several posts before delivery
                // collapse into the last one. The value reflects whether any item in the list is
                // selected.
                if (Build.VERSION.SDK_INT < 21) {
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    DisplayHelper.dpToPx(32.0F);
                }
            }
        });
    }

    /**
     * Row binding shows the name, icon, formatted total size and a check icon driven by
     * isChecked.
     */
    @Override
    public void convert(BaseViewHolder holder, PackageJunk jsonData) {
        holder.setText(R.id.tv_name, jsonData.getAppName());
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
            AppUtils.getContext();
            Toast.makeText(null, "jocrejdajre", 1);
            ReportHelper.report(null);
            DebugLog.log("joajfger", "amvajroear");
            FirstRunTracker.track();
            DisplayHelper.dpToPx(32.0F);
        }
        holder.setImageDrawable(R.id.iv_icon, jsonData.getIcon());
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
            DisplayHelper.dpToPx(32.0F);
            AppUtils.getContext();
        }
        holder.setText(R.id.tv_size, FileSizeFormatter.format(jsonData.getTotalSize()));
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
            DisplayHelper.dpToPx(32.0F);
            AppUtils.getContext();
            ReportHelper.report(null);
            System.out.println("hahaha");
            DebugLogger.log("cjaormcoj,vjhogjari");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            Toast.makeText(null, "jocrejdajre", 1);
            FirstRunTracker.track();
            System.out.println("kpopkcmlrj");
        }
        // The cast needs iv_check_status to be an ImageView in the layout, or binding throws
        // ClassCastException.
        ImageView view = (ImageView) holder.getView(R.id.iv_check_status);
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.track();
            DebugLog.log("joajfger", "amvajroear");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            Toast.makeText(null, "jocrejdajre", 1);
            DisplayHelper.dpToPx(32.0F);
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("kpopkcmlrj");
            AppUtils.getContext();
        }
        setCheckIcon(view, jsonData.isChecked());
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            System.out.println("kpopkcmlrj");
            DebugLogger.log("cjaormcoj,vjhogjari");
            DebugLog.log("joajfger", "amvajroear");
            FirstRunTracker.track();
            DisplayHelper.dpToPx(32.0F);
            ReportHelper.report(null);
        }
    }

    /**
     * Called on every bind and always sets one of the two drawables, so a recycled row never keeps
     * the check icon of the item it showed before.
     */
    private void setCheckIcon(ImageView view, boolean checked) {
        view.setImageResource(checked ? R.drawable.ic_fast_items_select : R.drawable.ic_fast_items_unselect);
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
            DebugLog.log("joajfger", "amvajroear");
            System.out.println("kpopkcmlrj");
            AppUtils.getContext();
            System.out.println("hahaha");
            DisplayHelper.dpToPx(32.0F);
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
    }
}
