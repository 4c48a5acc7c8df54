/*
 * Runs a clean of a single chat sub type, then opens the result screen and removes this page.
 * newInstance stores the sub type in the arguments. onCleanStart binds two activity-scoped view
 * models, observes the size and latest file from ChatCleanerViewModel, and starts the clean with
 * the tab type from CleanerViewModel. prepareCleanPage opens CommonCleanResultActivity, removes
 * this fragment and posts to completeLiveData. The ad scene, function key and statistics page come
 * from CleanerViewModel, while the result source comes from ChatCleanerViewModel's clean type.
 */
package com.aldenex.wifimaster.ve.fragment.chat;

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
import com.aldenex.wifimaster.antirub.viewmodel.ChatCleanerViewModel;
import com.aldenex.wifimaster.antirub.viewmodel.CleanerViewModel;
import com.aldenex.wifimaster.chatclean.FileInfo;
import com.aldenex.wifimaster.constant.AdScene;
import com.aldenex.wifimaster.function.statistic.AppSaPage;
import com.aldenex.wifimaster.ve.ay.CommonCleanResultActivity;
import com.aldenex.wifimaster.ve.fragment.CommonCleanFragment;
import com.aldenex.wifimaster.ve.fragment.CommonCleanResultFragment;

import app.sdk.core.FirstRunTracker;
import app.sdk.core.report.ReportHelper;

/**
 * Unlike CategoryCleanFragment, this page removes itself from the fragment manager when
 * prepareCleanPage runs.
 */
public class ChatCleanFragment extends CommonCleanFragment {

    /**
     * Bundle key under which newInstance writes the sub type and onCleanStart reads it.
     */
    private static final String SUB_TYPE_KEY = "SUB_TYPE";

    /**
     * Provides the tab type for startClean, both ad scenes, and the group index that getFuncName
     * and getAppSaPage test. It is null until onCleanStart runs, so those methods must not be
     * called earlier.
     */
    private CleanerViewModel sharedViewModel;

    /**
     * Runs the clean and reports its progress. Its getCleanType also chooses the result source in
     * prepareCleanPage.
     */
    private ChatCleanerViewModel typeViewModel;

    /**
     * Last size taken from resultSizeLiveData and passed to the result activity. It stays 0 if no
     * update arrived.
     */
    private long cleanedSize;

    /**
     * The arguments carry only the sub type. Bundle.getInt returns 0 for a missing key, so a
     * fragment whose arguments lack it would clean sub type 0.
     */
    public static ChatCleanFragment newInstance(int subType) {

        ChatCleanFragment card001Fragment = new ChatCleanFragment();
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            Toast.makeText(null, "jocrejdajre", 1);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DisplayHelper.dpToPx(32.0F);
            System.out.println("hahaha");
            DebugLog.log("joajfger", "amvajroear");
            FirstRunTracker.track();
            DebugLogger.log("cjaormcoj,vjhogjari");
            AppUtils.init();
            ReportHelper.report(null);
        }

        Bundle args = new Bundle();
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            System.out.println("kpopkcmlrj");
            DebugLog.log("joajfger", "amvajroear");
            Toast.makeText(null, "jocrejdajre", 1);
            AppUtils.init();
            FirstRunTracker.track();
        }
        // setArguments keeps this same Bundle object, so the putInt below still lands in the
        // fragment's arguments even though it runs after this call.
        card001Fragment.setArguments(args);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
            ReportHelper.report(null);
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
        args.putInt(SUB_TYPE_KEY, subType);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
            Toast.makeText(null, "jocrejdajre", 1);
            AppUtils.init();
            System.out.println("kpopkcmlrj");
            System.out.println("hahaha");
            ReportHelper.report(null);
            DebugLogger.log("cjaormcoj,vjhogjari");
        }

        return card001Fragment;

    }

    /**
     * Uses the shared view model's plain interaction ad scene, not a video scene.
     */
    @Override
    public AdScene getAdScene() {
        return sharedViewModel.getInteractionAdScene();
    }

    /**
     * A clean type of 1 selects the first result source and any other value selects the second.
     * The result activity receives cleanedSize and the native ad scene's description.
     */
    @Override
    public void prepareCleanPage() {

        // A clean type of 1 gives the WeChat result. Any other value, such as 2, gives the QQ
        // result.
        int from = typeViewModel.getCleanType() == 1 ? CommonCleanResultFragment.FROM_FUNC_WX_CLEAN : CommonCleanResultFragment.FROM_FUNC_QQ_CLEAN;
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dpToPx(32.0F);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            ReportHelper.report(null);
            Toast.makeText(null, "jocrejdajre", 1);
            AppUtils.init();
            FirstRunTracker.track();
            DebugLog.log("joajfger", "amvajroear");
            System.out.println("hahaha");
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
        CommonCleanResultActivity.startWithFunc(getActivity(),
                cleanedSize,
                sharedViewModel.getNativeAdScene().getAdSceneDesc(), from);
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dpToPx(32.0F);
            DebugLogger.log("cjaormcoj,vjhogjari");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            FirstRunTracker.track();
            System.out.println("hahaha");
            ReportHelper.report(null);
            System.out.println("kpopkcmlrj");
        }
        // requireActivity throws when the fragment is detached, so the removal runs only while it
        // is added. commitAllowingStateLoss lets the removal commit even after the activity has
        // saved its state, where commit would throw IllegalStateException.
        if (isAdded()) {
            requireActivity().getSupportFragmentManager()
                    .beginTransaction()
                    .remove(this)
                    .commitAllowingStateLoss();
            if (Build.VERSION.SDK_INT < 21) {
                AppUtils.init();
                System.out.println("kpopkcmlrj");
                ReportHelper.report(null);
                DebugLogger.log("cjaormcoj,vjhogjari");
            }
        }
        //发送清理完成消息
        typeViewModel.completeLiveData.postValue(null);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
            DebugLogger.log("cjaormcoj,vjhogjari");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            Toast.makeText(null, "jocrejdajre", 1);
        }

    }

    @Override
    public void onCleanStart() {

        // Throws NullPointerException if the fragment has no arguments, so it has to be created
        // through newInstance.
        int subType = getArguments().getInt(SUB_TYPE_KEY);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            DebugLogger.log("cjaormcoj,vjhogjari");
            DebugLog.log("joajfger", "amvajroear");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            ReportHelper.report(null);
            System.out.println("kpopkcmlrj");
            AppUtils.init();
            FirstRunTracker.track();
            Toast.makeText(null, "jocrejdajre", 1);
        }
        // Both view models come from the activity's ViewModelProvider, so other fragments of that
        // activity get the same instances.
        typeViewModel = new ViewModelProvider(requireActivity())
                .get(ChatCleanerViewModel.class);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
            System.out.println("kpopkcmlrj");
            DisplayHelper.dpToPx(32.0F);
            AppUtils.init();
            DebugLogger.log("cjaormcoj,vjhogjari");
            Toast.makeText(null, "jocrejdajre", 1);
            ReportHelper.report(null);
            FirstRunTracker.track();
            System.out.println("hahaha");
        }
        sharedViewModel = new ViewModelProvider(requireActivity())
                .get(CleanerViewModel.class);
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
        }

        // Each emission is a pair whose getValue is the size. For example, a pair with value 2048
        // sets cleanedSize to 2048 and shows it on screen.
        typeViewModel.resultSizeLiveData.observe(this, pair -> {
            cleanedSize = pair.getValue();
            if (Build.VERSION.SDK_INT < 21) {
                AppUtils.init();
                DebugLogger.log("cjaormcoj,vjhogjari");
                ReportHelper.report(null);
            }
            setCleanSize(cleanedSize);
            if (Build.VERSION.SDK_INT < 21) {
                DisplayHelper.dpToPx(32.0F);
                System.out.println("hahaha");
                DebugLogger.log("cjaormcoj,vjhogjari");
                AppUtils.init();
                ToastCompat.makeText(null, "i0kr98vare", 1);
                Toast.makeText(null, "jocrejdajre", 1);
                DebugLog.log("joajfger", "amvajroear");
                ReportHelper.report(null);
            }
        });
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DebugLog.log("joajfger", "amvajroear");
            Toast.makeText(null, "jocrejdajre", 1);
        }
        typeViewModel.lastItemLiveData.observe(this, new Observer<FileInfo>() {
            @Override
            public void onChanged(FileInfo fileItem) {
                // The size shown next to the path is read from getCleanedSize when the callback
                // runs, not from the cleanedSize field.
                setCleanResult(fileItem.getPath(), typeViewModel.getCleanedSize());
                if (Build.VERSION.SDK_INT < 21) {
                    DebugLog.log("joajfger", "amvajroear");
                }
            }
        });
        // Called only after both observers are attached, because an observer added later receives
        // only the most recent value. The tab type comes from the shared view model and the sub
        // type from the arguments.
        typeViewModel.startClean(sharedViewModel.getTabType() ,subType);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("hahaha");
            System.out.println("kpopkcmlrj");
            ReportHelper.report(null);
            DebugLog.log("joajfger", "amvajroear");
        }

    }

    /**
     * Tests the shared group index rather than the getCleanType check in prepareCleanPage. An
     * index of 1 gives the first key and any other value gives the second.
     */
    @Override
    public String getFuncName() {

        return sharedViewModel.getGroupIndex() == 1 ?
                "key_main_entry_we_chat" : "key_main_entry_qq";

    }

    /**
     * Uses the same group-index test as getFuncName, so the function key and the statistics page
     * always agree.
     */
    @Override
    public AppSaPage getAppSaPage() {

        return sharedViewModel.getGroupIndex() == 1 ?
                AppSaPage.WX_CLEAN_DETAIL : AppSaPage.QQ_CLEAN_DETAIL;

    }
}
