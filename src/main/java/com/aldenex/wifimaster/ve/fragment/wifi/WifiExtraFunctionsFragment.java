/*
 * Offers deep cleaning, phone acceleration and cooling as three tiles, and exposes
 * navigateToFunction so other screens can open the same destinations by numeric type. A tile tap
 * must pass a throttle check, and the tile is identified by the tapped view's tag string. The tap
 * then opens a screen and sends two analytics events. Deep cleaning takes the same path from both
 * entry points: a storage write permission request whose result either opens DeepCleanActivity or
 * shows a toast.
 */
package com.aldenex.wifimaster.ve.fragment.wifi;

import accelerate.AccelerateDetailActivity;
import accelerate.CoolingScanActivity;
import accelerate.WifiOptimizeActivity;

import android.Manifest;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import butterknife.OnClick;

import com.lib.common.base.BaseFragment;
import com.lib.common.base.CommonBaseActivity;
import com.lib.common.utils.ThrottleGate;
import com.lib.common.utils.TipUtil;
import com.lib.common.utils.DebugLog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.to.base.common.DebugLogger;
import com.to.base.common.DisplayHelper;
import com.to.base.common.RuntimeState;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.function.statistic.AppSaPage;
import com.aldenex.wifimaster.function.statistic.StatisticReporter;
import com.aldenex.wifimaster.ve.ay.DeepCleanActivity;
import com.aldenex.wifimaster.ve.fragment.main.MainFragment;
import com.aldenex.wifimaster.ve.fragment.main.MainFragmentNavigator;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import app.sdk.core.report.ReportHelper;
import app.sdk.core.FirstRunTracker;
import app.analytics.EventBuilder;
import me.drakeet.support.toast.ToastCompat;

/**
 * Holds no fields of its own; each tap or navigateToFunction call acts only on the activity it is
 * given.
 */
public class WifiExtraFunctionsFragment extends BaseFragment {

    // Opens the screen for the given function type; other types are ignored.
    public static void navigateToFunction(FragmentActivity activity, int funType) {
        // Type 1 shows the home cleaner page in MainActivity's detail pane. Type 4 goes through
        // the storage permission request first. Types 10, 2 and 5 are passed unchanged to their
        // screens, while taps on this fragment's own tiles pass 0 instead.
        switch (funType) {
            case 1:
                MainFragmentNavigator.getInstance().showMainDetailFragment(new MainFragment());
                break;
            // Type 4 does not open the clean screen itself; DeepCleanActivity starts only once the
            // permission request reports a grant.
            case 4:
                requestStoragePermissionAndClean(activity);
                if (Build.VERSION.SDK_INT < 21) {
                    RuntimeState.refresh();
                    Toast.makeText(null, "jocrejdajre", 1);
                    System.out.println("hahaha");
                    DisplayHelper.dpToPx(32.0F);
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    FirstRunTracker.record();
                    DebugLog.log("joajfger", "amvajroear");
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    ReportHelper.report(null);
                    System.out.println("kpopkcmlrj");
                }
                break;
            case 10:
                WifiOptimizeActivity.start(activity, 10);
                if (Build.VERSION.SDK_INT < 21) {
                    Toast.makeText(null, "jocrejdajre", 1);
                }
                break;
            case 2:
                AccelerateDetailActivity.start(activity, 2);
                if (Build.VERSION.SDK_INT < 21) {
                    System.out.println("kpopkcmlrj");
                }
                break;
            case 5:
                CoolingScanActivity.start(activity, 5);
                if (Build.VERSION.SDK_INT < 21) {
                    System.out.println("kpopkcmlrj");
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    FirstRunTracker.record();
                    ReportHelper.report(null);
                    Toast.makeText(null, "jocrejdajre", 1);
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    RuntimeState.refresh();
                    DebugLog.log("joajfger", "amvajroear");
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wifi_extra_functions;
    }

    /**
     * All three tiles share this handler, so the action is chosen by comparing each view's tag to
     * string resources, not by view id. For example, a tile tagged with the wifi_extra_cooling
     * text opens CoolingScanActivity with 0.
     */
    @OnClick({R.id.v_function_1, R.id.v_function_2, R.id.v_function_3})
    public void onClick(View v) {
        // A tap that the gate refuses returns before any screen opens or any event is sent.
        if(!ThrottleGate.getInstance().allow()){
            return;
        }
        // The tag must be a String or the cast throws. A null tag matches none of the three equals
        // checks, so that tap does nothing.
        String tag = (String) v.getTag();
        if (getString(R.string.wifi_extra_deep_clean).equals(tag)) {
            requestStoragePermissionAndClean(getActivity());
            // Both analytics events are sent at tap time, whether or not the permission is later
            // granted.
            EventBuilder.create("click_main_deep_clean").send();
            StatisticReporter.reportElementClick(AppSaPage.WIFI_TAB, "点击深度清理");
        } else if (getString(R.string.wifi_extra_acc).equals(tag)) {
            AccelerateDetailActivity.start(getActivity(), 0);
            EventBuilder.create("click_main_wifi_speed").send();
            StatisticReporter.reportElementClick(AppSaPage.WIFI_TAB, "点击手机加速");
        } else if (getString(R.string.wifi_extra_cooling).equals(tag)) {
            CoolingScanActivity.start(getActivity(), 0);
            EventBuilder.create("click_main_phone_cool").send();
            StatisticReporter.reportElementClick(AppSaPage.WIFI_TAB, "点击手机降温");
        }
    }

    /**
     * RxPermissions emits one Boolean for the requested permission: true starts DeepCleanActivity,
     * and false shows a toast asking for storage access. The subscription is handed to the
     * activity through addDisposable only when that activity is a CommonBaseActivity; other hosts
     * are given no reference to it.
     */
    private static void requestStoragePermissionAndClean(final FragmentActivity activity) {
        Disposable disposable = new RxPermissions(activity)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // aBoolean is unboxed here, so the branch relies on RxPermissions emitting
                        // a non-null value.
                        if (aBoolean) {
                            DeepCleanActivity.startSelf(activity);
                        } else {
                            TipUtil.showToast("App需要授予存储权限深度清理!");
                        }
                    }
                });
        if (activity instanceof CommonBaseActivity) {
            ((CommonBaseActivity) activity).addDisposable(disposable);
            if (Build.VERSION.SDK_INT < 21) {
                RuntimeState.refresh();
                FirstRunTracker.record();
            }
        }
    }

}
