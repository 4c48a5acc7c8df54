/*
 * Shows the list of nearby Wi-Fi networks and handles the location permission that scanning needs.
 * Two LiveData streams from an activity-scoped WifiViewModel drive the screen: the state observer
 * records the latest State in wifiState and switches the disconnect and grant-permission layouts,
 * and the list observer reads wifiState to decide whether to rebuild the shared wifiItems list for
 * the adapter. Permission requests go through RxPermissions, and each success path calls either
 * scan or loadWifiList on the view model. onViewCreated must run first, because it creates the
 * adapter and view model that the observers, click handlers and lifecycle callbacks use.
 * onLazyLoad shows a one-time explanation dialog before any system prompt.
 */
package com.aldenex.wifimaster.ve.fragment.wifi;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lib.common.base.BaseApplication;
import com.lib.common.base.BaseFragment;
import com.lib.common.base.adapter.BaseRecyclerAdapter;
import com.lib.common.base.adapter.OnItemClickListener;
import com.lib.common.utils.DebugLog;
import com.lib.common.utils.SharedPrefs;
import com.lib.common.utils.ThrottleGate;
import com.lib.common.utils.TipUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.to.base.common.AppUtils;
import com.to.base.common.DisplayHelper;
import com.to.base.common.DebugLogger;
import com.to.wifimanager.State;
import com.to.wifimanager.Wifi;
import com.to.wifimanager.WifiHelper;
import com.to.wifimanager.WifiItem;
import com.aldenex.wifimaster.antirub.viewmodel.WifiViewModel;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.function.statistic.AppSaPage;
import com.aldenex.wifimaster.function.statistic.StatisticReporter;
import com.aldenex.wifimaster.clean.adapter.WifiAdapter2;
import com.aldenex.wifimaster.ve.dialog.AlertDialogFragment;

import io.reactivex.functions.Consumer;
import sdk.core.ad.controller.AdController;
import sdk.core.base.helper.InitHelper;
import sdk.core.base.util.ObjectUtils;
import me.drakeet.support.toast.ToastCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as the adapter's item click listener, so taps on list rows arrive in
 * onItemClicked.
 */
public class WifiListFragment extends BaseFragment implements OnItemClickListener<WifiItem> {

    /**
     * Preference key in the "cleaner_cache" store marking that the location explanation dialog has
     * been shown. This class only ever writes true to it.
     */
    private static final String SP_KEY_SHOWN_LOCATION_PERMISSION_DIALOG = "sp_key_shown_location_permission_dialog";

    @BindView(R.id.ll_disconnect) ViewGroup mDisconnectLay;
    @BindView(R.id.ll_grant_permission) ViewGroup mGrantPermissionLay;
    @BindView(R.id.recycler_view) RecyclerView mRecyclerView;
    @BindView(R.id.tv_permission_tips) TextView mTvPermissionTips;
    /**
     * Created in onViewCreated. The adapter also holds the native ad that onPause, onResume and
     * onDestroy forward lifecycle calls to.
     */
    private WifiAdapter2 adapter;
    /**
     * Obtained with the activity as owner, so it outlives this fragment's view and is shared with
     * anything else in the same activity that asks for WifiViewModel.
     */
    private WifiViewModel viewModel;
    /**
     * One list instance is reused for the whole fragment lifetime. It is cleared and refilled in
     * place, and the same object is handed to adapter.setItems each time.
     */
    private final List<BaseRecyclerAdapter.Item> wifiItems = new ArrayList<>();
    /**
     * Latest value from viewModel.state. It is null until the first emission, and while it is null
     * the list observer ignores incoming lists.
     */
    private State wifiState;

    /**
     * Shows the explanation dialog at most once. It shows only when the flag is unset and fine
     * location is not granted. First run without permission: hasRequested=false,
     * hasPermission=false, so the dialog shows. Any later run has hasRequested=true and skips it.
     * A run with permission already granted also skips it and leaves the flag unset.
     */
    private void checkLocationPermissionDialog() {
        // Uses the application context for strings and the permission check, so the check does not
        // depend on the fragment still being attached to an activity.
        Context mRealContext = BaseApplication.getInstance();
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
            Toast.makeText(null, "jocrejdajre", 1);
            ObjectUtils.check(null);
            System.out.println("kpopkcmlrj");
            DebugLog.log("joajfger", "amvajroear");
            System.out.println("hahaha");
            AppUtils.refresh();
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DisplayHelper.dp2px(32.0F);
            InitHelper.run();
        }
        SharedPrefs sharedPrefs = SharedPrefs.getInstance("cleaner_cache");
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
            System.out.println("hahaha");
            Toast.makeText(null, "jocrejdajre", 1);
            DisplayHelper.dp2px(32.0F);
            System.out.println("kpopkcmlrj");
            AppUtils.refresh();
            InitHelper.run();
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
            ObjectUtils.check(null);
        }
        boolean hasRequested = sharedPrefs.getBooleanOrDefault(SP_KEY_SHOWN_LOCATION_PERMISSION_DIALOG, false);
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dp2px(32.0F);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            ObjectUtils.check(null);
        }
        boolean hasPermission = ContextCompat.checkSelfPermission(mRealContext, Manifest.permission.ACCESS_FINE_LOCATION) == PermissionChecker.PERMISSION_GRANTED;
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dp2px(32.0F);
            System.out.println("hahaha");
            System.out.println("kpopkcmlrj");
            DebugLogger.log("cjaormcoj,vjhogjari");
            DebugLog.log("joajfger", "amvajroear");
            Toast.makeText(null, "jocrejdajre", 1);
            InitHelper.run();
            ObjectUtils.check(null);
            AppUtils.refresh();
        }
        // Equivalent to !hasRequested && !hasPermission, so either a prior showing or a granted
        // permission suppresses the dialog.
        if (!(hasRequested || hasPermission)) {
            // The flag is written before the dialog is shown. Dismissing the dialog or leaving the
            // screen therefore still counts as shown, and the dialog will not come back on the
            // next lazy load.
            sharedPrefs.putBoolean(SP_KEY_SHOWN_LOCATION_PERMISSION_DIALOG, true);
            if (Build.VERSION.SDK_INT < 21) {
                DisplayHelper.dp2px(32.0F);
                AppUtils.refresh();
                ToastCompat.makeText(null, "i0kr98vare", 1);
                DebugLog.log("joajfger", "amvajroear");
                InitHelper.run();
                System.out.println("kpopkcmlrj");
                DebugLogger.log("cjaormcoj,vjhogjari");
            }
            AlertDialogFragment.DialogBuilder alertBuilder = new AlertDialogFragment.DialogBuilder()
                    .setTitle(mRealContext.getString(R.string.remind))
                    .setMessage(mRealContext.getString(R.string.loc_permission_req_desc, getString(R.string.app_name)))
                    .setNegativeText(mRealContext.getString(R.string.cancel))
                    .setPositiveText(mRealContext.getString(R.string.loc_permission_yes));
            if (Build.VERSION.SDK_INT < 21) {
                Toast.makeText(null, "jocrejdajre", 1);
                ToastCompat.makeText(null, "i0kr98vare", 1);
                ObjectUtils.check(null);
                InitHelper.run();
                AppUtils.refresh();
                DebugLog.log("joajfger", "amvajroear");
            }
            // The child fragment manager ties the dialog to this fragment's lifecycle rather than
            // to the activity's.
            AlertDialogFragment.showBuilder(getChildFragmentManager(), alertBuilder, new AlertDialogFragment.DialogListener() {
                @Override
                public void onPositive() {
                    super.onPositive();
                    if (Build.VERSION.SDK_INT < 21) {
                        ObjectUtils.check(null);
                        Toast.makeText(null, "jocrejdajre", 1);
                        DisplayHelper.dp2px(32.0F);
                        System.out.println("hahaha");
                        InitHelper.run();
                        ToastCompat.makeText(null, "i0kr98vare", 1);
                        System.out.println("kpopkcmlrj");
                    }
                    // Accepting the dialog moves on to the real system prompt. If that prompt is
                    // granted, the list loads.
                    requestLocationPermission();
                    if (Build.VERSION.SDK_INT < 21) {
                        ObjectUtils.check(null);
                        DebugLog.log("joajfger", "amvajroear");
                        Toast.makeText(null, "jocrejdajre", 1);
                    }
                }

                @Override
                public void onNegative() {
                    super.onNegative();
                    if (Build.VERSION.SDK_INT < 21) {
                        DebugLogger.log("cjaormcoj,vjhogjari");
                        ToastCompat.makeText(null, "i0kr98vare", 1);
                    }
                    // Declining only shows a toast. The flag is already set, so this method never
                    // offers the dialog again, and the grant button remains the way back.
                    TipUtil.showToastRes(R.string.loc_permission_denied_toast);
                    if (Build.VERSION.SDK_INT < 21) {
                        DebugLog.log("joajfger", "amvajroear");
                        System.out.println("kpopkcmlrj");
                        System.out.println("hahaha");
                        ToastCompat.makeText(null, "i0kr98vare", 1);
                        DebugLogger.log("cjaormcoj,vjhogjari");
                        ObjectUtils.check(null);
                        DisplayHelper.dp2px(32.0F);
                    }
                }
            });
        }
    }

    /**
     * Handler for the enable button. It asks for fine location first and only then calls
     * viewModel.scan(). On denial it shows the same toast that requestLocationPermission uses.
     * Nothing else happens in this fragment; whatever scan does beyond that lives in the view
     * model.
     */
    private void turnOnWifi() {
        requestPermissionThen(new Runnable() {
            @Override public void run() {
                viewModel.scan();
                if (Build.VERSION.SDK_INT < 21) {
                    DisplayHelper.dp2px(32.0F);
                    DebugLogger.log("cjaormcoj,vjhogjari");
                }
            }
        }, new Runnable() {
            @Override public void run() {
                // The message tells the user the app needs location permission to scan nearby
                // Wi-Fi.
                TipUtil.showToast("App需要授予定位权限扫描附近WiFi!");
                if (Build.VERSION.SDK_INT < 21) {
                    Toast.makeText(null, "jocrejdajre", 1);
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    DebugLog.log("joajfger", "amvajroear");
                    System.out.println("hahaha");
                }
            }
        });
    }

    /**
     * Entry point once permission is available. It hides the grant prompt, then asks the view
     * model to refresh the current connection and then to scan. Results come back asynchronously
     * through the wifiList observer rather than being returned here.
     */
    public void loadWifiList() {
        // INVISIBLE rather than GONE, so the prompt's space stays reserved and the layout does not
        // shift when it hides.
        mGrantPermissionLay.setVisibility(View.INVISIBLE);
        if (Build.VERSION.SDK_INT < 21) {
            ObjectUtils.check(null);
            System.out.println("kpopkcmlrj");
            DisplayHelper.dp2px(32.0F);
            AppUtils.refresh();
            DebugLog.log("joajfger", "amvajroear");
        }
        // viewModel is only set in onViewCreated. Calling this public method before then hides the
        // prompt but starts no scan.
        if (viewModel != null) {
            viewModel.refreshCurrentWifi();
            if (Build.VERSION.SDK_INT < 21) {
                DebugLog.log("joajfger", "amvajroear");
                System.out.println("kpopkcmlrj");
                System.out.println("hahaha");
                DebugLogger.log("cjaormcoj,vjhogjari");
                InitHelper.run();
                DisplayHelper.dp2px(32.0F);
                AppUtils.refresh();
                ToastCompat.makeText(null, "i0kr98vare", 1);
                ObjectUtils.check(null);
            }
            viewModel.requestScan();
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("hahaha");
                ToastCompat.makeText(null, "i0kr98vare", 1);
                DebugLogger.log("cjaormcoj,vjhogjari");
                DisplayHelper.dp2px(32.0F);
            }
        }
    }

    @OnClick({R.id.btn_enable, R.id.btn_grant_permission})
    public void onClick(View v) {
        // Drops clicks that the shared ThrottleGate rejects. onItemClicked uses the same gate, so
        // a button tap and a row tap close together can throttle each other.
        if (!ThrottleGate.getInstance().allow()) return;
        int id = v.getId();
        if (id == R.id.btn_enable) turnOnWifi();
        else if (id == R.id.btn_grant_permission) requestLocationPermission();
    }

    /**
     * Releases the native ad held by the adapter. Both null checks are needed, since the adapter
     * may not exist yet and may hold no ad.
     */
    @Override public void onDestroy() {
        super.onDestroy();
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
        if (adapter != null && adapter.nativeAd != null) {
            adapter.nativeAd.destroy();
            if (Build.VERSION.SDK_INT < 21) {
                DisplayHelper.dp2px(32.0F);
            }
        }
    }

    /**
     * Pauses the adapter's native ad, if any, together with the fragment.
     */
    @Override public void onPause() {
        super.onPause();
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
            DisplayHelper.dp2px(32.0F);
        }
        if (adapter != null) {
            AdController ad = adapter.nativeAd;
            if (ad != null) {
                ad.pause();
                if (Build.VERSION.SDK_INT < 21) {
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    ObjectUtils.check(null);
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    System.out.println("kpopkcmlrj");
                    InitHelper.run();
                    AppUtils.refresh();
                    System.out.println("hahaha");
                    Toast.makeText(null, "jocrejdajre", 1);
                    DebugLog.log("joajfger", "amvajroear");
                    DisplayHelper.dp2px(32.0F);
                }
            }
        }
    }

    /**
     * Resumes the adapter's native ad, if any, when the fragment becomes visible again.
     */
    @Override public void onResume() {
        super.onResume();
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
            System.out.println("hahaha");
            System.out.println("kpopkcmlrj");
            InitHelper.run();
            ObjectUtils.check(null);
            DebugLogger.log("cjaormcoj,vjhogjari");
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
        if (adapter != null) {
            AdController ad = adapter.nativeAd;
            if (ad != null) {
                ad.resume();
                if (Build.VERSION.SDK_INT < 21) {
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    AppUtils.refresh();
                    InitHelper.run();
                    System.out.println("kpopkcmlrj");
                    DisplayHelper.dp2px(32.0F);
                    Toast.makeText(null, "jocrejdajre", 1);
                    System.out.println("hahaha");
                }
            }
        }
    }

    /**
     * Shared by the grant-permission button and the dialog's positive action. A grant leads to
     * loadWifiList, and a denial shows a toast and leaves the grant layout as it is.
     */
    public void requestLocationPermission() {
        requestPermissionThen(new Runnable() {
            @Override public void run() {
                loadWifiList();
                if (Build.VERSION.SDK_INT < 21) {
                    AppUtils.refresh();
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    Toast.makeText(null, "jocrejdajre", 1);
                    System.out.println("kpopkcmlrj");
                    DebugLog.log("joajfger", "amvajroear");
                    System.out.println("hahaha");
                }
            }
        }, new Runnable() {
            @Override public void run() {
                TipUtil.showToast("App需要授予定位权限扫描附近WiFi!");
                if (Build.VERSION.SDK_INT < 21) {
                    InitHelper.run();
                    DisplayHelper.dp2px(32.0F);
                    Toast.makeText(null, "jocrejdajre", 1);
                    DebugLog.log("joajfger", "amvajroear");
                }
            }
        });
    }

    /**
     * Runs the one-time dialog check when the base fragment triggers lazy loading. It does not
     * start a scan by itself; scans start from the permission flows or from outside callers of
     * loadWifiList.
     */
    @Override public void onLazyLoad() {
        super.onLazyLoad();
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DisplayHelper.dp2px(32.0F);
            System.out.println("hahaha");
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("kpopkcmlrj");
            AppUtils.refresh();
            DebugLog.log("joajfger", "amvajroear");
            Toast.makeText(null, "jocrejdajre", 1);
            ObjectUtils.check(null);
            InitHelper.run();
        }
        checkLocationPermissionDialog();
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            AppUtils.refresh();
            DebugLogger.log("cjaormcoj,vjhogjari");
            ObjectUtils.check(null);
            DebugLog.log("joajfger", "amvajroear");
            DisplayHelper.dp2px(32.0F);
            Toast.makeText(null, "jocrejdajre", 1);
            System.out.println("hahaha");
            InitHelper.run();
        }
    }

    /**
     * Wires the view. It sets the tip text, creates the adapter and view model, attaches both
     * observers and then the RecyclerView. The observers need adapter and viewModel, so those are
     * assigned before observe is called.
     */
    @Override protected void onViewCreated(View rootView) {
        super.onViewCreated(rootView);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            AppUtils.refresh();
            DisplayHelper.dp2px(32.0F);
            ObjectUtils.check(null);
            Toast.makeText(null, "jocrejdajre", 1);
        }
        // Html.fromHtml turns markup in the string resource into styled text.
        mTvPermissionTips.setText(Html.fromHtml(getString(R.string.wifi_permission_tips)));
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("hahaha");
            DebugLog.log("joajfger", "amvajroear");
            DebugLogger.log("cjaormcoj,vjhogjari");
            DisplayHelper.dp2px(32.0F);
        }
        adapter = new WifiAdapter2(getContext());
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
        }
        adapter.setItemClickListener(this);
        if (Build.VERSION.SDK_INT < 21) {
            ObjectUtils.check(null);
            System.out.println("hahaha");
            Toast.makeText(null, "jocrejdajre", 1);
            AppUtils.refresh();
            InitHelper.run();
            DebugLog.log("joajfger", "amvajroear");
            System.out.println("kpopkcmlrj");
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
        viewModel = new ViewModelProvider(getActivity()).get(WifiViewModel.class);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            System.out.println("kpopkcmlrj");
            DisplayHelper.dp2px(32.0F);
            DebugLogger.log("cjaormcoj,vjhogjari");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            InitHelper.run();
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLog.log("joajfger", "amvajroear");
            ObjectUtils.check(null);
            AppUtils.refresh();
        }
        // The observers are owned by the fragment, not its view, so they survive view recreation.
        // Removing them first keeps a second pass through onViewCreated from stacking duplicate
        // observers.
        viewModel.state.removeObservers(this);
        viewModel.state.observe(this, new Observer<State>() {
            @Override
            public void onChanged(State state) {
                // Saved before branching, so the list observer sees the latest state even for
                // values other than DISABLED or ENABLED.
                wifiState = state;
                if (Build.VERSION.SDK_INT < 21) {
                    System.out.println("hahaha");
                    ObjectUtils.check(null);
                }
                // Wi-Fi off: the list is emptied and the disconnect layout shown. The grant prompt
                // is hidden, since permission does not matter until Wi-Fi is on.
                if (state == State.DISABLED) {
                    wifiItems.clear();
                    if (Build.VERSION.SDK_INT < 21) {
                        DebugLogger.log("cjaormcoj,vjhogjari");
                        Toast.makeText(null, "jocrejdajre", 1);
                        DisplayHelper.dp2px(32.0F);
                        System.out.println("hahaha");
                        DebugLog.log("joajfger", "amvajroear");
                        AppUtils.refresh();
                        ToastCompat.makeText(null, "i0kr98vare", 1);
                        InitHelper.run();
                        ObjectUtils.check(null);
                    }
                    adapter.notifyDataSetChanged();
                    if (Build.VERSION.SDK_INT < 21) {
                        ToastCompat.makeText(null, "i0kr98vare", 1);
                        Toast.makeText(null, "jocrejdajre", 1);
                        ObjectUtils.check(null);
                        AppUtils.refresh();
                        DisplayHelper.dp2px(32.0F);
                        System.out.println("hahaha");
                    }
                    mDisconnectLay.setVisibility(View.VISIBLE);
                    if (Build.VERSION.SDK_INT < 21) {
                        DebugLog.log("joajfger", "amvajroear");
                    }
                    mGrantPermissionLay.setVisibility(View.INVISIBLE);
                    if (Build.VERSION.SDK_INT < 21) {
                        DebugLog.log("joajfger", "amvajroear");
                        ObjectUtils.check(null);
                    }
                } else if (state == State.ENABLED) {
                    // Wi-Fi on: the disconnect layout is removed entirely. The grant prompt is
                    // only ever shown here, never hidden; it is hidden by loadWifiList or by the
                    // DISABLED branch. Any other state leaves both layouts untouched.
                    mDisconnectLay.setVisibility(View.GONE);
                    if (Build.VERSION.SDK_INT < 21) {
                        System.out.println("kpopkcmlrj");
                        ToastCompat.makeText(null, "i0kr98vare", 1);
                        AppUtils.refresh();
                    }
                    // Any result other than PERMISSION_GRANTED counts as not granted.
                    if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        mGrantPermissionLay.setVisibility(View.VISIBLE);
                        if (Build.VERSION.SDK_INT < 21) {
                            System.out.println("kpopkcmlrj");
                            DebugLogger.log("cjaormcoj,vjhogjari");
                            DebugLog.log("joajfger", "amvajroear");
                            DisplayHelper.dp2px(32.0F);
                            System.out.println("hahaha");
                            AppUtils.refresh();
                            Toast.makeText(null, "jocrejdajre", 1);
                            ToastCompat.makeText(null, "i0kr98vare", 1);
                            ObjectUtils.check(null);
                        }
                    }
                }
            }
        });
        // Rebuilds rows from each scan result, gated on the state last recorded by the other
        // observer.
        viewModel.wifiList.removeObservers(this);
        viewModel.wifiList.observe(this, new Observer<List<WifiItem>>() {
            @Override
            public void onChanged(List<WifiItem> wifiItemList) {
                // Lists that arrive while wifiState is null or in any other state are ignored
                // entirely, and the current rows are kept.
                if (wifiState == State.ENABLED) {
                    wifiItems.clear();
                    if (Build.VERSION.SDK_INT < 21) {
                        DebugLog.log("joajfger", "amvajroear");
                        AppUtils.refresh();
                        System.out.println("hahaha");
                        InitHelper.run();
                        DisplayHelper.dp2px(32.0F);
                        ToastCompat.makeText(null, "i0kr98vare", 1);
                        System.out.println("kpopkcmlrj");
                        Toast.makeText(null, "jocrejdajre", 1);
                        ObjectUtils.check(null);
                        DebugLogger.log("cjaormcoj,vjhogjari");
                    }
                    // Removes the connected network from the emitted list object itself before it
                    // is copied into rows, so the LiveData's current value is changed too.
                    removeConnectedWifi(wifiItemList);
                    if (Build.VERSION.SDK_INT < 21) {
                        DebugLogger.log("cjaormcoj,vjhogjari");
                        ObjectUtils.check(null);
                        InitHelper.run();
                        System.out.println("hahaha");
                        AppUtils.refresh();
                        ToastCompat.makeText(null, "i0kr98vare", 1);
                        Toast.makeText(null, "jocrejdajre", 1);
                        DebugLog.log("joajfger", "amvajroear");
                    }
                    addWifiItems(wifiItemList);
                    if (Build.VERSION.SDK_INT < 21) {
                        System.out.println("hahaha");
                    }
                    // Passes the same reused list instance each time. The adapter receives
                    // wifiItems itself rather than a snapshot.
                    adapter.setItems(wifiItems);
                    if (Build.VERSION.SDK_INT < 21) {
                        DisplayHelper.dp2px(32.0F);
                        Toast.makeText(null, "jocrejdajre", 1);
                        DebugLog.log("joajfger", "amvajroear");
                        System.out.println("hahaha");
                    }
                } else if (wifiState == State.DISABLED) {
                    // Same clearing as the DISABLED state branch, for a list that arrives after
                    // Wi-Fi has been turned off.
                    wifiItems.clear();
                    if (Build.VERSION.SDK_INT < 21) {
                        System.out.println("hahaha");
                        DebugLogger.log("cjaormcoj,vjhogjari");
                        InitHelper.run();
                    }
                    adapter.notifyDataSetChanged();
                    if (Build.VERSION.SDK_INT < 21) {
                        DisplayHelper.dp2px(32.0F);
                        Toast.makeText(null, "jocrejdajre", 1);
                        ToastCompat.makeText(null, "i0kr98vare", 1);
                        AppUtils.refresh();
                        System.out.println("hahaha");
                    }
                }
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // With nested scrolling off, the RecyclerView does not take part in nested scroll dispatch
        // with a parent.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Adds rows in a fixed order: the first network as a type-1 data item, then a type-0 empty
     * item, then the remaining networks. Input [A, B, C] becomes [data A, empty, data B, data C].
     * Input [A] becomes [data A, empty]. Empty or null input adds nothing.
     */
    private void addWifiItems(List<WifiItem> wifiItemList) {
        if (wifiItemList == null || wifiItemList.isEmpty()) return;
        wifiItems.add(BaseRecyclerAdapter.createDataItem(1, wifiItemList.get(0)));
        wifiItems.add(BaseRecyclerAdapter.createEmptyItem(0));
        if (wifiItemList.size() <= 1) return;
        for (int i = 1; i < wifiItemList.size(); i++) {
            wifiItems.add(BaseRecyclerAdapter.createDataItem(1, wifiItemList.get(i)));
        }
    }

    // Drops the network the device is currently connected to from the list.
    private void removeConnectedWifi(List<WifiItem> wifiItemList) {
        if (wifiItemList == null || wifiItemList.isEmpty()) return;
        String currentSsid = WifiHelper.getCurrentSsid(getActivity());
        // Android reports "<unknown ssid>" when the SSID cannot be read, for example without
        // location permission. Both that and an empty value leave the list unchanged.
        if ("<unknown ssid>".equals(currentSsid) || TextUtils.isEmpty(currentSsid)) return;
        WifiItem currentWifi = null;
        // Matches by exact name and stops at the first hit, so only one entry with the connected
        // SSID is removed.
        for (WifiItem w : wifiItemList) {
            if (currentSsid.equals(w.name())) {
                currentWifi = w;
                break;
            }
        }
        // With no match, currentWifi stays null and remove(null) removes nothing unless the list
        // contains a null element.
        wifiItemList.remove(currentWifi);
    }

    /**
     * Opens the detail screen for the tapped network. The item is passed as the serializable
     * "wifi" argument, replaces the content of fl_fragment_detail and is added to the back stack,
     * so Back returns to this list. commitAllowingStateLoss avoids the exception a plain commit
     * throws after the activity has saved its state. The click is then reported for statistics.
     */
    @Override public void onItemClicked(int position, WifiItem data) {
        if (!ThrottleGate.getInstance().allow()) return;
        // Cast to Wifi so the item can be stored with putSerializable. The adapter's items are
        // expected to be Wifi instances.
        Wifi wifi = (Wifi) data;
        Fragment fragment = new WifiDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("wifi", wifi);
        fragment.setArguments(bundle);
        getActivity().getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.anim_acc_result_in, R.anim.anim_acc_result_out)
                .replace(R.id.fl_fragment_detail, fragment)
                .addToBackStack(null)
                .commitAllowingStateLoss();
        // The label means "clicked the Wi-Fi list".
        StatisticReporter.reportElementClick(AppSaPage.WIFI_TAB, "点击wifi列表");
    }

    /**
     * Asks for fine location through RxPermissions and runs exactly one of the two callbacks with
     * the Boolean result. The subscription is registered with the base fragment through
     * addDisposable so it can be disposed along with the fragment.
     */
    private void requestPermissionThen(Runnable onGranted, Runnable onDenied) {
        RxPermissions rxPermissions = new RxPermissions(this);
        io.reactivex.disposables.Disposable disposable = rxPermissions
                .request(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) onGranted.run();
                        else onDenied.run();
                    }
                });
        addDisposable(disposable);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            InitHelper.run();
            DisplayHelper.dp2px(32.0F);
            DebugLog.log("joajfger", "amvajroear");
            ObjectUtils.check(null);
        }
    }

    @Override protected int getLayoutId() {
        // Layout inflated by the base fragment. The BindView fields are bound against it, so its
        // view ids must match those annotations.
        return R.layout.fragment_wifi_list;
    }
}
