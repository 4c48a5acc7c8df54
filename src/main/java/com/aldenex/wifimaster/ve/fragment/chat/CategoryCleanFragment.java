/*
 * Runs a clean of the chat file categories chosen by the caller, then opens the result screen.
 * newInstance stores the category list in the arguments. onCleanStart reads the list, binds to
 * ChatCleanerViewModel, observes its running total and latest file, and only then calls
 * cleanSelected. prepareCleanPage opens CommonCleanResultActivity with the last total seen and
 * posts to doneLiveData. The ad scene, function key and statistics page are also read from that
 * view model, so they need onCleanStart to have run first.
 */
package com.aldenex.wifimaster.ve.fragment.chat;

import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.lib.common.utils.DebugLog;
import com.to.base.common.AppUtils;
import com.to.base.common.DebugLogger;
import com.to.base.common.DisplayHelper;
import com.aldenex.wifimaster.antirub.viewmodel.ChatCleanerViewModel;
import com.aldenex.wifimaster.chatclean.FileInfo;
import com.aldenex.wifimaster.constant.AdScene;
import com.aldenex.wifimaster.function.statistic.AppSaPage;
import com.aldenex.wifimaster.ve.ay.CommonCleanResultActivity;
import com.aldenex.wifimaster.ve.fragment.CommonCleanFragment;
import com.aldenex.wifimaster.ve.fragment.CommonCleanResultFragment;

import java.util.ArrayList;

import app.sdk.core.FirstRunTracker;
import app.sdk.core.report.ReportHelper;
import me.drakeet.support.toast.ToastCompat;

/**
 * Cleans the category types passed to newInstance. It shares the activity-scoped
 * ChatCleanerViewModel with other fragments of that activity.
 */
public class CategoryCleanFragment extends CommonCleanFragment {

    /**
     * Bundle key shared by newInstance, which writes the category list, and onCleanStart, which
     * reads it back.
     */
    private static final String CATEGORY_TYPES_KEY = "CATEGORY_TYPES";

    /**
     * Assigned only in onCleanStart. getAdScene, prepareCleanPage, getFuncName and getAppSaPage
     * all dereference it, so calling any of them earlier throws NullPointerException.
     */
    private ChatCleanerViewModel categoryViewModel;

    /**
     * A field rather than a local, because the observer callback writes it and prepareCleanPage
     * reads it later.
     */
    private long cleanedSize;

    /**
     * A fragment built any other way has no arguments, and onCleanStart would throw when it reads
     * them. The list is passed on to cleanSelected as given.
     */
    public static CategoryCleanFragment newInstance(ArrayList<Integer> selectedTypeList) {

        CategoryCleanFragment card002Fragment = new CategoryCleanFragment();
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
            System.out.println("kpopkcmlrj");
            ReportHelper.report(null);
            FirstRunTracker.track();
            System.out.println("hahaha");
        }

        Bundle args = new Bundle();
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dpToPx(32.0F);
            System.out.println("hahaha");
        }
        args.putIntegerArrayList(CATEGORY_TYPES_KEY, selectedTypeList);
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
            AppUtils.init();
            DisplayHelper.dpToPx(32.0F);
        }
        card002Fragment.setArguments(args);
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
            DisplayHelper.dpToPx(32.0F);
            System.out.println("hahaha");
            AppUtils.init();
            DebugLog.log("joajfger", "amvajroear");
            System.out.println("kpopkcmlrj");
            DebugLogger.log("cjaormcoj,vjhogjari");
        }

        return card002Fragment;

    }

    /**
     * Uses the view model's interaction video ad scene, where ChatCleanFragment uses the plain
     * interaction scene.
     */
    @Override
    public AdScene getAdScene() {

        return categoryViewModel.getInteractionVideoAdScene();
    }

    /**
     * Completion is posted with postValue, which delivers on the main thread after this method
     * returns. If several posts happen before delivery, observers get only the last one.
     */
    @Override
    public void prepareCleanPage() {

        // A clean type of 1 gives the WeChat result. Any other value gives the QQ result.
        int from = categoryViewModel.getCleanType() == 1 ? CommonCleanResultFragment.FROM_FUNC_WX_CLEAN : CommonCleanResultFragment.FROM_FUNC_QQ_CLEAN;
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.track();
            DebugLog.log("joajfger", "amvajroear");
            DisplayHelper.dpToPx(32.0F);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("hahaha");
            AppUtils.init();
            System.out.println("kpopkcmlrj");
        }
        // cleanedSize holds the latest total from cleanedSizeLiveData. It fills the slot where
        // ChatCleanFragment passes its cleaned size, and is 0 if no value arrived.
        // This page does not remove itself: its completion goes to doneLiveData, on which
        // ChatCleanActivity removes it from fragment_clean.
        CommonCleanResultActivity.startWithFunc(
                getActivity(),
                cleanedSize,
                categoryViewModel.getNativeAdScene().getAdSceneDesc(),
                from);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            ReportHelper.report(null);
        }
        //发送清理完成消息
        categoryViewModel.doneLiveData.postValue(null);
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.init();
            System.out.println("kpopkcmlrj");
            DebugLogger.log("cjaormcoj,vjhogjari");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            FirstRunTracker.track();
            Toast.makeText(null, "jocrejdajre", 1);
        }

    }

    /**
     * The view model must be fetched before the observers are attached, and both observers must be
     * attached before cleanSelected. LiveData gives a new observer only its latest value, so
     * updates posted earlier would be lost.
     */
    @Override
    public void onCleanStart() {

        Bundle args = getArguments();
        ArrayList<Integer> selectedTypeList = args.getIntegerArrayList(CATEGORY_TYPES_KEY);
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dpToPx(32.0F);
            FirstRunTracker.track();
            DebugLog.log("joajfger", "amvajroear");
        }

        // requireActivity throws IllegalStateException if the fragment is not attached when the
        // clean starts.
        categoryViewModel = new ViewModelProvider(requireActivity()).get(ChatCleanerViewModel.class);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
            Toast.makeText(null, "jocrejdajre", 1);
            ReportHelper.report(null);
            DisplayHelper.dpToPx(32.0F);
            AppUtils.init();
            FirstRunTracker.track();
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("hahaha");
        }
        // The observer's lifetime follows this fragment, not its view. Each total both updates the
        // on-screen size and is kept for the result page. For example, totals of 1024 and then
        // 4096 leave cleanedSize at 4096.
        categoryViewModel.cleanedSizeLiveData.observe(this, new Observer<Long>() {
            @Override
            public void onChanged(Long totalSize) {
                cleanedSize = totalSize;
                if (Build.VERSION.SDK_INT < 21) {
                    FirstRunTracker.track();
                    System.out.println("hahaha");
                    AppUtils.init();
                    System.out.println("kpopkcmlrj");
                    DebugLog.log("joajfger", "amvajroear");
                    ReportHelper.report(null);
                }
                setCleanSize(totalSize);
                if (Build.VERSION.SDK_INT < 21) {
                    ReportHelper.report(null);
                    FirstRunTracker.track();
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    System.out.println("kpopkcmlrj");
                    DisplayHelper.dpToPx(32.0F);
                    AppUtils.init();
                }
            }
        });
        categoryViewModel.itemLiveData.observe(this, new Observer<FileInfo>() {
            @Override
            public void onChanged(FileInfo FileInfo) {
                // The size shown here is read from getCleanedSize at callback time, not from the
                // cleanedSize field.
                setCleanResult(FileInfo.getPath(), categoryViewModel.getCleanedSize());
                if (Build.VERSION.SDK_INT < 21) {
                    DebugLogger.log("cjaormcoj,vjhogjari");
                }
            }
        });
        // Starts the clean; progress and results arrive only through the two observers above.
        categoryViewModel.cleanSelected(selectedTypeList);
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dpToPx(32.0F);
            Toast.makeText(null, "jocrejdajre", 1);
            System.out.println("kpopkcmlrj");
            System.out.println("hahaha");
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
    }

    /**
     * The same type-1 test as in prepareCleanPage: type 1 gives the first key and any other value
     * gives the second.
     */
    @Override
    public String getFuncName() {

        return categoryViewModel.getCleanType() == 1 ?
                "key_main_entry_we_chat" : "key_main_entry_qq";
    }

    /**
     * Uses the same test as getFuncName, so the key, the statistics page and the result source all
     * follow one clean type.
     */
    @Override
    public AppSaPage getAppSaPage() {

        return categoryViewModel.getCleanType() == 1 ?
                AppSaPage.WX_CLEAN_DETAIL :
                AppSaPage.QQ_CLEAN_DETAIL;

    }
}
