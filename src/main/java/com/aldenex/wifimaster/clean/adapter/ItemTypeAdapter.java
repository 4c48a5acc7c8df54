/*
 * Keeps a checkable file list for one item type in step with two view models shared across the
 * activity. Check-state events tagged with this adapter's type redraw the whole list, and result
 * events tagged with the same type drop the checked files. Every selection change is posted back
 * to the shared view model.
 */
package com.aldenex.wifimaster.clean.adapter;

import android.os.Build;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.to.base.common.AppUtils;
import com.to.base.common.DebugLogger;
import com.to.base.common.DisplayHelper;
import com.aldenex.wifimaster.antirub.viewmodel.ChatCleanerViewModel;
import com.aldenex.wifimaster.antirub.viewmodel.CleanerViewModel;
import com.aldenex.wifimaster.chatclean.FileInfo;

import java.util.List;

import me.drakeet.support.toast.ToastCompat;
import app.sdk.core.report.ReportHelper;
import app.sdk.core.FirstRunTracker;

public class ItemTypeAdapter extends CheckableFileAdapter {

    /**
     * Key matched against each event from both observers; events for other types are ignored, so
     * several adapters can share these view models.
     */
    private int itemType;
    private ChatCleanerViewModel stateViewModel;
    private CleanerViewModel dataViewModel;

    public ItemTypeAdapter(FragmentActivity fragmentActivity, int itemType, List<FileInfo> list) {
        super(fragmentActivity, list);
        this.itemType = itemType;

        // Both view models come from the activity's provider, so every adapter built on the same
        // activity gets the same instances and sees the same events.
        stateViewModel = ViewModelProviders.of(fragmentActivity).get(ChatCleanerViewModel.class);
        dataViewModel = ViewModelProviders.of(fragmentActivity).get(CleanerViewModel.class);


        dataViewModel.checkState.observe(fragmentActivity, state -> {
            if (itemType == state.getKey())
                notifyDataSetChanged();
        });

        stateViewModel.resultSizeLiveData.observe(fragmentActivity,state -> {
            if (itemType == state.getKey()) {
                removeCheckedItems();
            }
        });
    }

    @Override
    public void onSelectionChanged(boolean isSelected) {
        dataViewModel.selectionChanged.postValue(isSelected);
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.refresh();
            ReportHelper.report(null);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("kpopkcmlrj");
            DebugLogger.log("cjaormcoj,vjhogjari");
            FirstRunTracker.track();
            DisplayHelper.dpToPx(32.0F);
        }
    }
}
