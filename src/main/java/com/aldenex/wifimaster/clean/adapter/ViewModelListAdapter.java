/*
 * Connects a CheckableFileAdapter of FileInfo items to two view models scoped to the activity.
 * Every emission of SortOptionViewModel.isScanning redraws all rows, and every emission of
 * FileScanViewModel.totalSize removes the checked items. Selection changes are published into
 * hasSelection. The observers use the activity as their lifecycle owner, so they stop when it is
 * destroyed.
 */
package com.aldenex.wifimaster.clean.adapter;

import android.os.Build;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.lib.common.utils.DebugLog;
import com.to.base.common.DisplayHelper;
import com.aldenex.wifimaster.antirub.viewmodel.FileScanViewModel;
import com.aldenex.wifimaster.antirub.viewmodel.SortOptionViewModel;
import com.aldenex.wifimaster.chatclean.FileInfo;

import java.util.List;

import app.sdk.core.FirstRunTracker;
import me.drakeet.support.toast.ToastCompat;

public class ViewModelListAdapter extends CheckableFileAdapter {

    private SortOptionViewModel sortViewModel;
    private FileScanViewModel fileScanViewModel;

    /**
     * ViewModelProviders.of(context) scopes both view models to the activity, so other components
     * of the same activity that ask for these classes get the same instances and share their
     * state.
     */
    public ViewModelListAdapter(FragmentActivity context, List<FileInfo> list) {
        super(context, list);
        sortViewModel = ViewModelProviders.of(context).get(SortOptionViewModel.class);
        fileScanViewModel = ViewModelProviders.of(context).get(FileScanViewModel.class);

        // The emitted Boolean is ignored; any value, true or false, triggers a full redraw.
        sortViewModel.isScanning.observe(context, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                notifyDataSetChanged();
            }
        });
        // Any new totalSize value, whatever the amount, is taken as the signal to drop the checked
        // items.
        fileScanViewModel.totalSize.observe(context, new Observer<Long>() {
            @Override
            public void onChanged(Long aLong) {
                removeCheckedItems();
            }
        });
    }

    @Override
    public void onSelectionChanged(boolean hasSelected) {
        // postValue can be called from any thread. Several posts made before the main thread runs
        // may collapse so that observers see only the last value.
        sortViewModel.hasSelection.postValue(hasSelected);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            DebugLog.d("joajfger", "amvajroear");
            Toast.makeText(null, "jocrejdajre", 1);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            FirstRunTracker.track();
            DisplayHelper.dpToPx(32.0F);
        }
    }
}
