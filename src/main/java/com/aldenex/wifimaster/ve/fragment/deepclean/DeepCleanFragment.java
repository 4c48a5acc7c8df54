/*
 * Deep-clean page on top of CommonCleanFragment. newInstance stores a type in the arguments;
 * onCleanStart reads it, gets the activity's FileScanViewModel, observes its total size and
 * current path to feed the base page, then passes the type to the model. prepareCleanPage opens
 * the shared result page with the last total and posts null to extraData, so it relies on
 * onCleanStart having set cleanViewModel first.
 */
package com.aldenex.wifimaster.ve.fragment.deepclean;

import me.drakeet.support.toast.ToastCompat;

import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.lib.common.utils.DebugLog;
import com.to.base.common.AppUtils;
import com.to.base.common.DebugLogger;
import com.to.base.common.DisplayHelper;
import com.aldenex.wifimaster.antirub.viewmodel.FileScanViewModel;
import com.aldenex.wifimaster.constant.AdScene;
import com.aldenex.wifimaster.function.statistic.AppSaPage;
import com.aldenex.wifimaster.ve.ay.CommonCleanResultActivity;
import com.aldenex.wifimaster.ve.fragment.CommonCleanFragment;
import com.aldenex.wifimaster.ve.fragment.CommonCleanResultFragment;

import app.sdk.core.report.ReportHelper;
import app.sdk.core.FirstRunTracker;

public class DeepCleanFragment extends CommonCleanFragment {

    /**
     * Bundle key shared by newInstance and onCleanStart.
     */
    private static final String ARG_TYPE = "args_type";

    /**
     * Creates the fragment with the type in its arguments, so the type survives re-creation by the
     * framework.
     */
    public static DeepCleanFragment newInstance(int type) {
        DeepCleanFragment fragment = new DeepCleanFragment();
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.run();
            DebugLogger.log("cjaormcoj,vjhogjari");
            DisplayHelper.dpToPx(32.0f);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            FirstRunTracker.getAppId();
            System.out.println("kpopkcmlrj");
            Toast.makeText(null, "jocrejdajre", 1);
            System.out.println("hahaha");
            DebugLog.log("joajfger", "amvajroear");
        }
        Bundle args = new Bundle();
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
            Toast.makeText(null, "jocrejdajre", 1);
            DisplayHelper.dpToPx(32.0f);
            AppUtils.run();
            FirstRunTracker.getAppId();
            DebugLog.log("joajfger", "amvajroear");
            System.out.println("kpopkcmlrj");
        }
        args.putInt(ARG_TYPE, type);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
            FirstRunTracker.getAppId();
        }
        fragment.setArguments(args);
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            FirstRunTracker.getAppId();
            AppUtils.run();
            System.out.println("kpopkcmlrj");
            DisplayHelper.dpToPx(32.0f);
            System.out.println("hahaha");
            DebugLogger.log("cjaormcoj,vjhogjari");
            Toast.makeText(null, "jocrejdajre", 1);
        }
        return fragment;
    }

    @Override
    public String getFuncName() {
        // Key returned to the base class to identify this function.
        return "key_main_entry_deep_clean";
    }

    /**
     * Scoped to the activity, so any fragment of the same activity asking for FileScanViewModel
     * gets this same instance.
     */
    private FileScanViewModel cleanViewModel;

    /**
     * Last total size reported by the model; stays 0 until the first totalSize update arrives.
     */
    private long cleanSize;

    @Override
    public void onCleanStart() {
        // Falls back to type 1 when no arguments were set; newInstance(3) gives 3.
        int type = getArguments() != null ? getArguments().getInt(ARG_TYPE) : 1;
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.run();
            System.out.println("hahaha");
            DebugLog.log("joajfger", "amvajroear");
            DebugLogger.log("cjaormcoj,vjhogjari");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            FirstRunTracker.getAppId();
            Toast.makeText(null, "jocrejdajre", 1);
            System.out.println("kpopkcmlrj");
            DisplayHelper.dpToPx(32.0f);
        }

        cleanViewModel = new ViewModelProvider(requireActivity()).get(FileScanViewModel.class);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            System.out.println("kpopkcmlrj");
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
            ReportHelper.report(null);
        }
        // Observing with the fragment as owner means updates arrive only while it is started and
        // the observer is removed when it is destroyed.
        cleanViewModel.totalSize.observe(this, new Observer<Long>() {
            @Override
            public void onChanged(Long aLong) {
                // Saved so prepareCleanPage can pass the same total to the result page.
                cleanSize = aLong;
                if (Build.VERSION.SDK_INT < 21) {
                    System.out.println("hahaha");
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    AppUtils.run();
                    ReportHelper.report(null);
                    DebugLog.log("joajfger", "amvajroear");
                    FirstRunTracker.getAppId();
                }
                // Pushes the new total into the base page's size display.
                DeepCleanFragment.this.setCleanSize(aLong.longValue());
                if (Build.VERSION.SDK_INT < 21) {
                    AppUtils.run();
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    FirstRunTracker.getAppId();
                    Toast.makeText(null, "jocrejdajre", 1);
                    DebugLog.log("joajfger", "amvajroear");
                    ReportHelper.report(null);
                    System.out.println("hahaha");
                    DisplayHelper.dpToPx(32.0f);
                    System.out.println("kpopkcmlrj");
                }
            }
        });
        cleanViewModel.currentPath.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Each new path is shown together with the model's current selected byte count, so
                // both refresh on every path change.
                setCleanResult(s, cleanViewModel.getSelectedBytes());
                if (Build.VERSION.SDK_INT < 21) {
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    AppUtils.run();
                    DisplayHelper.dpToPx(32.0f);
                }
            }
        });
        // Called after both observers are attached, so the page is already listening to totalSize
        // and currentPath when the model receives the type.
        cleanViewModel.onTypeSelected(type);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            DebugLog.log("joajfger", "amvajroear");
            Toast.makeText(null, "jocrejdajre", 1);
        }
    }

    @Override
    public void prepareCleanPage() {
        // Uses the last stored cleanSize, which is 0 if no total arrived, and tags the result page
        // as coming from deep clean.
        CommonCleanResultActivity.startWithFunc(getActivity(), cleanSize, AdScene.NATIVE_INTERNAL.getAdSceneDesc(), CommonCleanResultFragment.FROM_FUNC_DEEP_CLEAN);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
            DebugLog.log("joajfger", "amvajroear");
            AppUtils.run();
            System.out.println("hahaha");
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
        // postValue hands the value to the main thread later, so observers of extraData run
        // after this method returns.
        cleanViewModel.extraData.postValue(null);
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("kpopkcmlrj");
        }
    }

    /**
     * Page id the base class uses for statistics.
     */
    @Override
    public AppSaPage getAppSaPage() {
        return AppSaPage.DEEP_CLEAN;
    }

    /**
     * Ad scene the base class uses for this page.
     */
    @Override
    public AdScene getAdScene() {
        return AdScene.INTERACTION_VIDEO_INTERNAL;
    }
}
