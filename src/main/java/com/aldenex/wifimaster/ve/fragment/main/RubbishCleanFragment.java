/*
 * Runs the cleaning step of junk cleanup and then opens the result screen. newInstance stores the
 * clean-all flag in the fragment arguments. onCleanStart reads that flag, gets the activity-scoped
 * JunkScanViewModel, shows per-app progress as items are cleaned, starts cleaning and keeps the
 * displayed size in step with the bytes cleaned. prepareCleanPage then removes this fragment
 * through MainFragmentNavigator and passes totalSize to CommonCleanResultActivity. totalSize is
 * the state shared across these steps: onCleanStart and its groups observer write it, and
 * prepareCleanPage reads it.
 */
package com.aldenex.wifimaster.ve.fragment.main;

import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.lib.common.utils.DebugLog;
import com.to.base.common.AppUtils;
import com.to.base.common.DebugLogger;
import com.to.base.common.DisplayHelper;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.antirub.viewmodel.JunkScanViewModel;
import com.aldenex.wifimaster.clean.rubbish.PackageJunk;
import com.aldenex.wifimaster.clean.rubbish.ScanGroup;
import com.aldenex.wifimaster.constant.AdScene;
import com.aldenex.wifimaster.function.statistic.AppSaPage;
import com.aldenex.wifimaster.ve.ay.CommonCleanResultActivity;
import com.aldenex.wifimaster.ve.fragment.CommonCleanFragment;

import java.util.List;

import app.sdk.core.FirstRunTracker;
import me.drakeet.support.toast.ToastCompat;
import app.sdk.core.report.ReportHelper;

public class RubbishCleanFragment extends CommonCleanFragment {
    /**
     * Bundle key under which newInstance stores the clean-all flag and onCleanStart reads it back.
     */
    private static final String ARGS_CLEAN_ALL = "args_clean_all";
    private JunkScanViewModel viewModel;
    /**
     * The constructor sets this to true, but onCleanStart always overwrites it from the arguments.
     * A missing key there yields false.
     */
    private boolean cleanAll;
    /**
     * Holds the size to report. It is first the sum of items about to be cleaned, then the
     * viewModel's cleanedBytes once groups changes. It stays 0 if prepareCleanPage runs before
     * onCleanStart.
     */
    private long totalSize;

    public RubbishCleanFragment() {
        cleanAll = true;
    }

    @Override
    public void prepareCleanPage() {
        // Returns early when the fragment has no host activity, because both the navigator removal
        // and the activity launch need one.
        if (getActivity() == null) {
            return;
        }

        MainFragmentNavigator.getInstance().removeRubbishCleanFragment();
        if(Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
            DisplayHelper.dpToPx(32.0f);
            AppUtils.refresh();
            FirstRunTracker.track();
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DebugLog.log("joajfger", "amvajroear");
            System.out.println("kpopkcmlrj");
        }
        // Opens the result screen with whatever totalSize holds at this moment, using the
        // native-internal ad scene's description rather than this fragment's getAdScene value.
        CommonCleanResultActivity.startWithSize(getActivity(), totalSize, AdScene.NATIVE_INTERNAL.getAdSceneDesc());
        if(Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("kpopkcmlrj");
            ReportHelper.report(null);
            System.out.println("hahaha");
            FirstRunTracker.track();
            Toast.makeText(null, "jocrejdajre", 1);
            AppUtils.refresh();
            DisplayHelper.dpToPx(32.0f);
            DebugLog.log("joajfger", "amvajroear");
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
    }

    @Override
    public AppSaPage getAppSaPage() {
        return null;
    }

    @Override
    public void onCleanStart() {
        // The arguments must have been set, as newInstance does, because getBoolean is called on
        // them directly.
        cleanAll = getArguments().getBoolean(ARGS_CLEAN_ALL, false);
        if(Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            System.out.println("kpopkcmlrj");
        }
        // Scoping the provider to the host activity means every fragment of that activity asking
        // for JunkScanViewModel gets the same instance, along with its cleanItem, groups and
        // cleanedBytes.
        viewModel = new ViewModelProvider(getActivity()).get(JunkScanViewModel.class);
        if(Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DisplayHelper.dpToPx(32.0f);
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
            DebugLog.log("joajfger", "amvajroear");
        }
        // Each emitted PackageJunk updates the progress text with that app's name and the
        // viewModel's cleanedBytes as read at that moment. The fragment is the lifecycle owner, so
        // updates stop once it is destroyed.
        viewModel.cleanItem.observe(this, new Observer<PackageJunk>() {
            @Override
            public void onChanged(PackageJunk packageJunk) {
                setCleanResult(getString(R.string.main_cleaner_cleaning, packageJunk.getAppName()), viewModel.cleanedBytes);
                if(Build.VERSION.SDK_INT < 21) {
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    FirstRunTracker.track();
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                }
            }
        });
        // The total is computed before cleanItems is called, so it reflects the selection as it
        // stands before cleaning begins.
        totalSize = viewModel.sumSize(cleanAll);
        if(Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLog.log("joajfger", "amvajroear");
            System.out.println("kpopkcmlrj");
        }
        viewModel.cleanItems(cleanAll);
        if(Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("hahaha");
            DebugLogger.log("cjaormcoj,vjhogjari");
            FirstRunTracker.track();
            System.out.println("kpopkcmlrj");
            DebugLog.log("joajfger", "amvajroear");
            AppUtils.refresh();
            DisplayHelper.dpToPx(32.0f);
            Toast.makeText(null, "jocrejdajre", 1);
        }
        // This observer is registered after cleaning has started. If groups already holds a value,
        // LiveData delivers it as soon as the fragment is active. From then on, totalSize switches
        // from the precomputed sum to the bytes actually cleaned.
        viewModel.groups.observe(this, new Observer<List<ScanGroup>>() {
            @Override
            public void onChanged(List<ScanGroup> scanGroups) {
                totalSize = viewModel.cleanedBytes;
                if(Build.VERSION.SDK_INT < 21) {
                    System.out.println("kpopkcmlrj");
                    DebugLog.log("joajfger", "amvajroear");
                    AppUtils.refresh();
                    ReportHelper.report(null);
                }
                setCleanSize(totalSize);
                if(Build.VERSION.SDK_INT < 21) {
                    Toast.makeText(null, "jocrejdajre", 1);
                    AppUtils.refresh();
                    DebugLog.log("joajfger", "amvajroear");
                    System.out.println("hahaha");
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    FirstRunTracker.track();
                    ReportHelper.report(null);
                    DisplayHelper.dpToPx(32.0f);
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    System.out.println("kpopkcmlrj");
                }
            }
        });
    }


    @Override
    public String getFuncName() {
        // Fixed key that identifies this function entry to the base class.
        return "key_entry_main_clean";
    }

    /**
     * Use this factory rather than the bare constructor, since onCleanStart depends on the
     * arguments it sets. For example, newInstance(false) stores false under ARGS_CLEAN_ALL, and
     * onCleanStart then passes false to sumSize and cleanItems.
     */
    public static RubbishCleanFragment newInstance(boolean cleanAll) {
        Bundle bundle = new Bundle();
        if(Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
            ReportHelper.report(null);
            DisplayHelper.dpToPx(32.0f);
            DebugLogger.log("cjaormcoj,vjhogjari");
            AppUtils.refresh();
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DebugLog.log("joajfger", "amvajroear");
            System.out.println("kpopkcmlrj");
        }
        bundle.putBoolean(ARGS_CLEAN_ALL, cleanAll);
        if(Build.VERSION.SDK_INT < 21) {
            AppUtils.refresh();
            DebugLogger.log("cjaormcoj,vjhogjari");
            FirstRunTracker.track();
            Toast.makeText(null, "jocrejdajre", 1);
            System.out.println("kpopkcmlrj");
            ReportHelper.report(null);
            DisplayHelper.dpToPx(32.0f);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DebugLog.log("joajfger", "amvajroear");
            System.out.println("hahaha");
        }
        RubbishCleanFragment fragment = new RubbishCleanFragment();
        if(Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.track();
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("kpopkcmlrj");
            ReportHelper.report(null);
            System.out.println("hahaha");
            DebugLog.log("joajfger", "amvajroear");
            Toast.makeText(null, "jocrejdajre", 1);
        }
        fragment.setArguments(bundle);
        if(Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.track();
            AppUtils.refresh();
            Toast.makeText(null, "jocrejdajre", 1);
        }
        return fragment;
    }

    @Override
    public AdScene getAdScene() {
        // This scene is reported to the base class and differs from the native-internal scene
        // passed to the result activity.
        return AdScene.INTERACTION_VIDEO_INTERNAL;
    }
}
