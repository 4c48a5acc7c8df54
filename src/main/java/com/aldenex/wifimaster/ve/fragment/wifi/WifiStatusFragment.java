/*
 * Drives the status card at the top of a WiFi screen. It observes three LiveData streams of an
 * activity-scoped WifiViewModel (connected network, radio state and scan list) and keeps the
 * latest value of each in a field. After each change it redraws the card through updateStatusView,
 * first letting matchCurrentWifi swap the connected item for the scan entry with the same SSID.
 * Taps go through onClick, which scans, opens the optimize, anti-rub-net or speed-test screens, or
 * pushes a detail fragment, some of them only after a runtime permission is granted. An EventBus
 * event records whether optimization finished. onResume combines that flag with a same-day check
 * on a stored timestamp to arm pendingRefresh, and a runnable posted 500 ms later consumes it by
 * asking WidgetManager to pin a widget.
 */
package com.aldenex.wifimaster.ve.fragment.wifi;

import accelerate.WifiOptimizeActivity;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.lib.common.base.BaseFragment;
import com.lib.common.events.EventBusHelper;
import com.lib.common.utils.DebugLog;
import com.lib.common.utils.ThreadUtils;
import com.lib.common.utils.ScreenUtils;
import com.lib.common.utils.SharedPrefs;
import com.lib.common.utils.DateUtils;
import com.lib.common.utils.ThrottleGate;
import com.lib.common.utils.TipUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.to.base.common.AppUtils;
import com.to.base.common.DebugLogger;
import com.to.base.common.DisplayHelper;
import com.to.wifimanager.State;
import com.to.wifimanager.WifiItem;
import com.aldenex.wifimaster.antirub.viewmodel.WifiViewModel;
import com.aldenex.wifimaster.data.BooleanHolder;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.function.statistic.AppSaPage;
import com.aldenex.wifimaster.function.statistic.StatisticReporter;
import com.aldenex.wifimaster.widget.WidgetManager;
import com.aldenex.wifimaster.ve.ay.WifiAntiRubNetActivity;
import com.aldenex.wifimaster.ve.ay.WifiSpeedTestActivity;

import io.reactivex.functions.Consumer;

import me.drakeet.support.toast.ToastCompat;

import java.io.Serializable;
import java.util.List;

import app.sdk.core.report.ReportHelper;

import app.sdk.core.FirstRunTracker;
import app.analytics.EventBuilder;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fragment keeps only the latest LiveData values and two flags as state. viewModel and the
 * EventBus registration are set up in onViewCreated, so click handlers and event handlers rely on
 * that having run first. Redrawing is centralised in updateStatusView, which every path that
 * changes the shown data calls after updating the fields.
 */
public class WifiStatusFragment extends BaseFragment {

    /**
     * Views injected by ButterKnife from the fragment layout. updateStatusView is the only method
     * here that writes to them. Any new card state must therefore be handled there and must set
     * each of these views, or they keep whatever the previous branch left.
     */
    @BindView(R.id.tv_status_title)
    TextView mTvStatusTitle;
    @BindView(R.id.tv_status_subtitle)
    TextView mTvStatusSubtitle;
    @BindView(R.id.iv_status)
    ImageView mIvStatus;
    @BindView(R.id.tv_strength_title)
    TextView mTvStrengthTitle;
    @BindView(R.id.lay_speedup)
    ViewGroup mSpeedupLay;
    @BindView(R.id.lottie_speedup)
    LottieAnimationView mLottieSpeedup;
    @BindView(R.id.iv_disable)
    ImageView mIvDisable;
    @BindView(R.id.tv_speed_up)
    TextView mTvSpeedup;
    @BindView(R.id.btn_speedup_or_open)
    TextView mBtnSpeedupOrOpen;
    @BindView(R.id.lay_strength_status)
    ViewGroup mStrengthStatusLay;

    /**
     * Obtained from the activity's ViewModelProvider, so sibling fragments of the same activity
     * share this instance and its LiveData. It stays null until onViewCreated.
     */
    private WifiViewModel viewModel;
    /**
     * Connected network as last reported by connectedWifi, possibly replaced by the same-SSID
     * entry of wifiList. Null while enabled means not connected, and updateStatusView,
     * handleSpeedupOrOpen and showWifiDetail all branch on that.
     */
    private WifiItem currentWifi;
    /**
     * Last radio state from the view model. Only DISABLED and ENABLED change the card, so while
     * this is null or any other value the card keeps its previous look.
     */
    private State wifiState;
    /**
     * Latest scan result, read only by matchCurrentWifi. It is null until the first emission of
     * viewModel.wifiList.
     */
    private List<WifiItem> wifiList;
    /**
     * Overwritten by each BooleanHolder event. onResume clears it once it has been turned into a
     * pending widget request.
     */
    private boolean optimizeDone;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wifi_status;
    }

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            DebugLog.log("joajfger", "amvajroear");
            FirstRunTracker.getAppId();
            ToastCompat.makeText(null, "i0kr98vare", 1);
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
        // Registration happens before the observers are attached so onWifiOptimizeFinish can
        // receive events from the start. The matching unregister is in onDestroy rather than when
        // the view goes away, so events can arrive while there is no view.
        EventBusHelper.register(this);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
            Toast.makeText(null, "jocrejdajre", 1);
            FirstRunTracker.getAppId();
            ReportHelper.report(null);
            DebugLog.log("joajfger", "amvajroear");
        }

        // Scoped to the activity rather than this fragment, so scans and list updates triggered by
        // other fragments of the same activity reach these observers too.
        viewModel = new ViewModelProvider(getActivity()).get(WifiViewModel.class);
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.init();
            Toast.makeText(null, "jocrejdajre", 1);
        }

        // LiveData.removeObservers(this) drops every observer registered earlier with this
        // fragment as owner. The owner here is the fragment itself, not its view lifecycle, so
        // without this step a second onViewCreated on the same instance would stack duplicate
        // observers and redraw several times per change.
        viewModel.connectedWifi.removeObservers(this);
        viewModel.connectedWifi.observe(this, new Observer<WifiItem>() {
            @Override
            public void onChanged(WifiItem wifiItem) {
                // Order matters: store the new item, then let matchCurrentWifi replace it with the
                // scan-list entry of the same SSID, then redraw. Redrawing before matching would
                // show the unmatched item.
                currentWifi = wifiItem;
                if (Build.VERSION.SDK_INT < 21) {
                    System.out.println("hahaha");
                    AppUtils.init();
                    Toast.makeText(null, "jocrejdajre", 1);
                }
                matchCurrentWifi();
                if (Build.VERSION.SDK_INT < 21) {
                    ReportHelper.report(null);
                    Toast.makeText(null, "jocrejdajre", 1);
                    System.out.println("hahaha");
                    FirstRunTracker.getAppId();
                }
                updateStatusView();
                if (Build.VERSION.SDK_INT < 21) {
                    ReportHelper.report(null);
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    System.out.println("hahaha");
                }
            }
        });
        viewModel.state.removeObservers(this);
        viewModel.state.observe(this, new Observer<State>() {
            @Override
            public void onChanged(State state) {
                // The new state is stored and the card redrawn first. Then an analytics event is
                // sent only for DISABLED ("wifi_off") or ENABLED ("wifi_on"); any other state is
                // drawn without an event.
                wifiState = state;
                if (Build.VERSION.SDK_INT < 21) {
                    DisplayHelper.dpToPx(32.0F);
                    Toast.makeText(null, "jocrejdajre", 1);
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    AppUtils.init();
                    DebugLog.log("joajfger", "amvajroear");
                    FirstRunTracker.getAppId();
                }
                updateStatusView();
                if (Build.VERSION.SDK_INT < 21) {
                    ReportHelper.report(null);
                    DisplayHelper.dpToPx(32.0F);
                    AppUtils.init();
                    System.out.println("kpopkcmlrj");
                }
                if (wifiState == State.DISABLED) {
                    EventBuilder.create("wifi_off").send();
                    if (Build.VERSION.SDK_INT < 21) {
                        AppUtils.init();
                        DisplayHelper.dpToPx(32.0F);
                        DebugLog.log("joajfger", "amvajroear");
                        FirstRunTracker.getAppId();
                        System.out.println("kpopkcmlrj");
                        DebugLogger.log("cjaormcoj,vjhogjari");
                        ToastCompat.makeText(null, "i0kr98vare", 1);
                        System.out.println("hahaha");
                        ReportHelper.report(null);
                    }
                } else if (wifiState == State.ENABLED) {
                    EventBuilder.create("wifi_on").send();
                    if (Build.VERSION.SDK_INT < 21) {
                        ToastCompat.makeText(null, "i0kr98vare", 1);
                        AppUtils.init();
                        System.out.println("kpopkcmlrj");
                        ReportHelper.report(null);
                        DebugLogger.log("cjaormcoj,vjhogjari");
                        DisplayHelper.dpToPx(32.0F);
                    }
                }
            }
        });
        viewModel.wifiList.removeObservers(this);
        viewModel.wifiList.observe(this, new Observer<List<WifiItem>>() {
            @Override
            public void onChanged(List<WifiItem> wifiList) {
                // The qualified this is needed because the parameter has the same name as the
                // field. A plain assignment would set the parameter to itself and leave the field
                // unchanged.
                WifiStatusFragment.this.wifiList = wifiList;
                if (Build.VERSION.SDK_INT < 21) {
                    System.out.println("hahaha");
                    DebugLog.log("joajfger", "amvajroear");
                    FirstRunTracker.getAppId();
                    ReportHelper.report(null);
                    Toast.makeText(null, "jocrejdajre", 1);
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    DisplayHelper.dpToPx(32.0F);
                    System.out.println("kpopkcmlrj");
                    DebugLogger.log("cjaormcoj,vjhogjari");
                }
                // A new scan may hold a newer entry for the connected SSID, so the match is redone
                // before redrawing. With a null or empty list, currentWifi stays as it was.
                matchCurrentWifi();
                if (Build.VERSION.SDK_INT < 21) {
                    System.out.println("kpopkcmlrj");
                    AppUtils.init();
                    ReportHelper.report(null);
                }
                updateStatusView();
                if (Build.VERSION.SDK_INT < 21) {
                    FirstRunTracker.getAppId();
                    System.out.println("kpopkcmlrj");
                    AppUtils.init();
                }
            }
        });
    }

    /**
     * Handles every tap on the card. The first four ids all open the detail page. The other three
     * start a feature and then report an element click to StatisticReporter on the WIFI_TAB page
     * with a fixed label.
     */
    @OnClick({R.id.tv_status_title, R.id.tv_status_subtitle, R.id.iv_status,
            R.id.v_anti_rub_net, R.id.btn_speedup_or_open, R.id.v_speed_test, R.id.v_strength})
    public void onClick(View v) {
        // When the shared ThrottleGate refuses, the tap is dropped entirely, including its
        // statistics and analytics events.
        if (!ThrottleGate.getInstance().allow()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_status_title:
            case R.id.tv_status_subtitle:
            case R.id.iv_status:
            case R.id.v_strength:
                // showWifiDetail does nothing while currentWifi is null, so these taps have no
                // effect when no network is connected.
                showWifiDetail();
                break;
            case R.id.btn_speedup_or_open:
                // The click is reported right after the action starts, whether or not the
                // permission request inside that action is later granted.
                handleSpeedupOrOpen();
                StatisticReporter.
                        reportElementClick(AppSaPage.WIFI_TAB, "点击一键加速");
                break;
            case R.id.v_anti_rub_net:
                // Opens WifiAntiRubNetActivity directly with request 0; no permission is asked for
                // on this path.
                WifiAntiRubNetActivity.start(getActivity(), 0);
                EventBuilder.create("click_main_protect_net").send();
                StatisticReporter.
                        reportElementClick(AppSaPage.WIFI_TAB, "点击防蹭网");
                break;
            case R.id.v_speed_test:
                // Storage permission is requested first, but the analytics event and element click
                // below are sent even if it is denied.
                startSpeedTest();
                EventBuilder.create("click_main_speed_test").send();
                StatisticReporter.
                        reportElementClick(AppSaPage.WIFI_TAB, "点击测速");
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            FirstRunTracker.getAppId();
        }
        // Pairs with the register in onViewCreated. Between the view being destroyed and this
        // call, the subscriber is still registered, which is why onWifiOptimizeFinish checks
        // getView().
        EventBusHelper.unregister(this);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            ReportHelper.report(null);
            DisplayHelper.dpToPx(32.0F);
            DebugLog.log("joajfger", "amvajroear");
            AppUtils.init();
            FirstRunTracker.getAppId();
        }
        // Both conditions are needed: optimizeDone must have been set true by
        // onWifiOptimizeFinish, and isCacheExpired must find that the stored auto-widget time is
        // not today. The flag is cleared at once, so later resumes do not arm another request
        // until a new event sets it. For example, an event with enabled true followed by a resume
        // whose stored time is from yesterday leaves optimizeDone false and pendingRefresh true.
        if (optimizeDone && isCacheExpired()) {
            optimizeDone = false;
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("kpopkcmlrj");
                DebugLog.log("joajfger", "amvajroear");
                System.out.println("hahaha");
                DebugLogger.log("cjaormcoj,vjhogjari");
                FirstRunTracker.getAppId();
            }
            // pendingRefresh is the only handoff to refreshRunnable; setting it here does nothing
            // by itself until the posted runnable runs.
            pendingRefresh = true;
            if (Build.VERSION.SDK_INT < 21) {
                Toast.makeText(null, "jocrejdajre", 1);
                ToastCompat.makeText(null, "i0kr98vare", 1);
                System.out.println("kpopkcmlrj");
                DisplayHelper.dpToPx(32.0F);
            }
        }
        // Posted on every resume, even when nothing is pending. The runnable checks pendingRefresh
        // and isResumed itself, so a run with no pending request, or after the fragment has
        // paused, does nothing and leaves the flag for a later resume.
        ThreadUtils.postDelayed(refreshRunnable, 500L);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
            System.out.println("kpopkcmlrj");
            ReportHelper.report(null);
            System.out.println("hahaha");
            DisplayHelper.dpToPx(32.0F);
            Toast.makeText(null, "jocrejdajre", 1);
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
    }


    /**
     * EventBus delivers every posted BooleanHolder here on the main thread, since the subscription
     * is by event type. The field is overwritten, so a later false cancels an earlier true that
     * onResume has not consumed yet.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiOptimizeFinish(BooleanHolder holder) {
        optimizeDone = holder.enabled;
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            DisplayHelper.dpToPx(32.0F);
            Toast.makeText(null, "jocrejdajre", 1);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            AppUtils.init();
            System.out.println("kpopkcmlrj");
            ReportHelper.report(null);
        }
        // getView() is null while the fragment is still registered but has no view.
        // updateStatusView dereferences the root view and the bound views, so the redraw is
        // skipped then. Observing again in onViewCreated delivers the current LiveData values and
        // redraws with the stored flag.
        if (getView() != null) {
            updateStatusView();
        }
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            ReportHelper.report(null);
            DebugLog.log("joajfger", "amvajroear");
            AppUtils.init();
            System.out.println("hahaha");
            DisplayHelper.dpToPx(32.0F);
            Toast.makeText(null, "jocrejdajre", 1);
        }
    }

    /**
     * Requests fine location through RxPermissions and runs action only when the emitted result is
     * granted; otherwise it shows a toast and drops the action. The subscription is handed to the
     * base class's addDisposable. Callers must not assume the action has run when this method
     * returns, because it runs from the permission result callback.
     */
    private void runWithLocationPermission(final Runnable action) {
        addDisposable(new RxPermissions(this).request(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            action.run();
                        } else {
                            TipUtil.showToast("App需要授予定位权限扫描附近WiFi!");
                        }
                    }
                }));
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
    }

    /**
     * viewModel.scan is started only after location permission, which Android needs before it
     * returns WiFi scan results. The results come back through the wifiList observer, not through
     * this method.
     */
    private void scanWifi() {
        runWithLocationPermission(new Runnable() {
            @Override
            public void run() {
                viewModel.scan();
                if (Build.VERSION.SDK_INT < 21) {
                    System.out.println("hahaha");
                }
            }
        });
    }

    /**
     * After location permission, the connected network is re-read from the view model, but only if
     * one was already known, and the card is redrawn. The list fragment is then reloaded and
     * WifiOptimizeActivity is opened with request 0 in every case. If the re-read yields null,
     * updateStatusView falls into its enabled-but-not-connected branch.
     */
    private void refreshCurrentWifi() {
        runWithLocationPermission(new Runnable() {
            @Override
            public void run() {
                if (currentWifi != null) {
                    currentWifi = viewModel.getCurrentWifi();
                    if (Build.VERSION.SDK_INT < 21) {
                        FirstRunTracker.getAppId();
                        DebugLogger.log("cjaormcoj,vjhogjari");
                        System.out.println("hahaha");
                        DisplayHelper.dpToPx(32.0F);
                        System.out.println("kpopkcmlrj");
                        DebugLog.log("joajfger", "amvajroear");
                        Toast.makeText(null, "jocrejdajre", 1);
                    }
                    updateStatusView();
                    if (Build.VERSION.SDK_INT < 21) {
                        DisplayHelper.dpToPx(32.0F);
                        ToastCompat.makeText(null, "i0kr98vare", 1);
                        System.out.println("kpopkcmlrj");
                        DebugLog.log("joajfger", "amvajroear");
                        FirstRunTracker.getAppId();
                        ReportHelper.report(null);
                        Toast.makeText(null, "jocrejdajre", 1);
                        DebugLogger.log("cjaormcoj,vjhogjari");
                        System.out.println("hahaha");
                        AppUtils.init();
                    }
                }
                // Runs whether or not a network was known, so the list reload and the optimize
                // screen happen in both cases.
                refreshWifiList();
                if (Build.VERSION.SDK_INT < 21) {
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                }
                WifiOptimizeActivity.start(getActivity(), 0);
                if (Build.VERSION.SDK_INT < 21) {
                    Toast.makeText(null, "jocrejdajre", 1);
                    ReportHelper.report(null);
                }
            }
        });
    }

    /**
     * Searches the parent FragmentManager, which holds this fragment and its siblings, for the
     * first WifiListFragment and tells it to reload. The loop stops after that one. If none is
     * attached, nothing happens.
     */
    private void refreshWifiList() {
        final FragmentManager fm = getParentFragmentManager();
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dpToPx(32.0F);
            DebugLog.log("joajfger", "amvajroear");
            DebugLogger.log("cjaormcoj,vjhogjari");
            ReportHelper.report(null);
            System.out.println("kpopkcmlrj");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("hahaha");
            FirstRunTracker.getAppId();
            Toast.makeText(null, "jocrejdajre", 1);
            AppUtils.init();
        }
        List<Fragment> fragments = fm.getFragments();
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
            ReportHelper.report(null);
            AppUtils.init();
            FirstRunTracker.getAppId();
            Toast.makeText(null, "jocrejdajre", 1);
            DisplayHelper.dpToPx(32.0F);
        }
        for (Fragment fragment : fragments) {
            if (fragment instanceof WifiListFragment) {
                ((WifiListFragment) fragment).loadWifiList();
                if (Build.VERSION.SDK_INT < 21) {
                    DisplayHelper.dpToPx(32.0F);
                    System.out.println("hahaha");
                    AppUtils.init();
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                }
                break;
            }
        }
    }

    /**
     * The action depends on the last known state. When DISABLED it runs scanWifi. When ENABLED and
     * connected it runs refreshCurrentWifi and, if the daily check has expired, arms
     * pendingRefresh so the widget request fires on a later onResume. When enabled but not
     * connected, or in any other state, it does nothing; in the not-connected layout
     * updateStatusView makes the button invisible.
     */
    private void handleSpeedupOrOpen() {
        if (wifiState == State.DISABLED) {
            scanWifi();
            if (Build.VERSION.SDK_INT < 21) {
                DebugLogger.log("cjaormcoj,vjhogjari");
                AppUtils.init();
                FirstRunTracker.getAppId();
                DebugLog.log("joajfger", "amvajroear");
                System.out.println("hahaha");
                Toast.makeText(null, "jocrejdajre", 1);
                DisplayHelper.dpToPx(32.0F);
            }
        } else if (wifiState == State.ENABLED) {
            if (currentWifi != null) {
                refreshCurrentWifi();
                if (Build.VERSION.SDK_INT < 21) {
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    ReportHelper.report(null);
                    AppUtils.init();
                }
                // pendingRefresh is set immediately here, while the work inside refreshCurrentWifi
                // waits for the permission result, so the flag can be armed even if permission is
                // then denied.
                if (isCacheExpired()) {
                    pendingRefresh = true;
                    if (Build.VERSION.SDK_INT < 21) {
                        DebugLog.log("joajfger", "amvajroear");
                        ReportHelper.report(null);
                        FirstRunTracker.getAppId();
                        ToastCompat.makeText(null, "i0kr98vare", 1);
                    }
                }
            }
        }
    }

    /**
     * Replaces currentWifi with the first scan entry whose SSID equals its own and returns at
     * once. With no match, a null currentWifi, or a null or empty list, currentWifi is left
     * unchanged. The comparison calls equals on currentWifi.SSID(), so that value has to be
     * non-null; a null SSID on a list entry simply does not match.
     */
    private void matchCurrentWifi() {
        if (currentWifi != null && wifiList != null && !wifiList.isEmpty()) {
            for (WifiItem wifiItem : wifiList) {
                if (currentWifi.SSID().equals(wifiItem.SSID())) {
                    currentWifi = wifiItem;
                    if (Build.VERSION.SDK_INT < 21) {
                        ToastCompat.makeText(null, "i0kr98vare", 1);
                        DisplayHelper.dpToPx(32.0F);
                        DebugLogger.log("cjaormcoj,vjhogjari");
                        System.out.println("hahaha");
                        Toast.makeText(null, "jocrejdajre", 1);
                    }
                    return;
                }
            }
        }
    }

    /**
     * Picks one of three card layouts from wifiState and currentWifi and sets every bound view in
     * each branch, so switching between them leaves no stale views. DISABLED uses ic_wifi_off with
     * the disable mark and the wifi_open_now button. ENABLED without a network uses
     * ic_network_lost and hides the speed-up area and button. ENABLED with a network shows its
     * name, a signal icon, the running animation and a strength percentage. Any other state
     * returns without touching views. getView() must be non-null, since each branch sets padding
     * on the root view.
     */
    private void updateStatusView() {
        View rootView = getView();
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            DisplayHelper.dpToPx(32.0F);
            System.out.println("hahaha");
            Toast.makeText(null, "jocrejdajre", 1);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DebugLog.log("joajfger", "amvajroear");
            FirstRunTracker.getAppId();
            ReportHelper.report(null);
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
        if (wifiState == State.DISABLED) {
            mTvStatusTitle.setText(R.string.wifi_status_title_2);
            if (Build.VERSION.SDK_INT < 21) {
                DisplayHelper.dpToPx(32.0F);
                System.out.println("kpopkcmlrj");
                Toast.makeText(null, "jocrejdajre", 1);
                ToastCompat.makeText(null, "i0kr98vare", 1);
                System.out.println("hahaha");
            }
            mTvStatusTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.colorWifiDisableText));
            if (Build.VERSION.SDK_INT < 21) {
                FirstRunTracker.getAppId();
                DisplayHelper.dpToPx(32.0F);
            }
            mTvStatusSubtitle.setText(R.string.wifi_status_subtitle_2);
            if (Build.VERSION.SDK_INT < 21) {
                Toast.makeText(null, "jocrejdajre", 1);
                DisplayHelper.dpToPx(32.0F);
                System.out.println("kpopkcmlrj");
                ToastCompat.makeText(null, "i0kr98vare", 1);
            }
            mIvStatus.setImageResource(R.drawable.ic_wifi_off);
            if (Build.VERSION.SDK_INT < 21) {
                AppUtils.init();
                DebugLog.log("joajfger", "amvajroear");
            }
            mSpeedupLay.setVisibility(View.VISIBLE);
            if (Build.VERSION.SDK_INT < 21) {
                ReportHelper.report(null);
                System.out.println("kpopkcmlrj");
            }
            // The animation is cancelled before being hidden, so it does not keep running while
            // invisible; only the connected branch starts it again.
            mLottieSpeedup.cancelAnimation();
            if (Build.VERSION.SDK_INT < 21) {
                DebugLogger.log("cjaormcoj,vjhogjari");
                System.out.println("kpopkcmlrj");
                Toast.makeText(null, "jocrejdajre", 1);
                FirstRunTracker.getAppId();
                DisplayHelper.dpToPx(32.0F);
                ToastCompat.makeText(null, "i0kr98vare", 1);
                DebugLog.log("joajfger", "amvajroear");
            }
            mLottieSpeedup.setVisibility(View.INVISIBLE);
            if (Build.VERSION.SDK_INT < 21) {
                ToastCompat.makeText(null, "i0kr98vare", 1);
                DebugLog.log("joajfger", "amvajroear");
                Toast.makeText(null, "jocrejdajre", 1);
                AppUtils.init();
                DisplayHelper.dpToPx(32.0F);
                System.out.println("kpopkcmlrj");
                ReportHelper.report(null);
            }
            mIvDisable.setVisibility(View.VISIBLE);
            if (Build.VERSION.SDK_INT < 21) {
                DebugLog.log("joajfger", "amvajroear");
                Toast.makeText(null, "jocrejdajre", 1);
                ToastCompat.makeText(null, "i0kr98vare", 1);
                FirstRunTracker.getAppId();
                AppUtils.init();
                System.out.println("kpopkcmlrj");
                DebugLogger.log("cjaormcoj,vjhogjari");
            }
            mTvSpeedup.setVisibility(View.VISIBLE);
            if (Build.VERSION.SDK_INT < 21) {
                DisplayHelper.dpToPx(32.0F);
                FirstRunTracker.getAppId();
                ToastCompat.makeText(null, "i0kr98vare", 1);
                DebugLogger.log("cjaormcoj,vjhogjari");
                System.out.println("hahaha");
                AppUtils.init();
            }
            mTvSpeedup.setText(R.string.wifi_closed_now);
            if (Build.VERSION.SDK_INT < 21) {
                AppUtils.init();
                ToastCompat.makeText(null, "i0kr98vare", 1);
                FirstRunTracker.getAppId();
                DisplayHelper.dpToPx(32.0F);
                DebugLogger.log("cjaormcoj,vjhogjari");
                System.out.println("hahaha");
            }
            mBtnSpeedupOrOpen.setVisibility(View.VISIBLE);
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("kpopkcmlrj");
                DebugLogger.log("cjaormcoj,vjhogjari");
                System.out.println("hahaha");
                AppUtils.init();
                DebugLog.log("joajfger", "amvajroear");
            }
            mBtnSpeedupOrOpen.setText(R.string.wifi_open_now);
            if (Build.VERSION.SDK_INT < 21) {
                ReportHelper.report(null);
                System.out.println("hahaha");
            }
            mTvStrengthTitle.setVisibility(View.GONE);
            if (Build.VERSION.SDK_INT < 21) {
                DebugLog.log("joajfger", "amvajroear");
                ToastCompat.makeText(null, "i0kr98vare", 1);
                Toast.makeText(null, "jocrejdajre", 1);
            }
            mStrengthStatusLay.setVisibility(View.GONE);
            if (Build.VERSION.SDK_INT < 21) {
                FirstRunTracker.getAppId();
                System.out.println("hahaha");
                System.out.println("kpopkcmlrj");
                Toast.makeText(null, "jocrejdajre", 1);
            }
            // Both non-connected layouts use a 12 dp bottom padding, and the connected layout
            // resets it to 0. Because of this, every branch has to set the padding explicitly.
            rootView.setPadding(0, 0, 0, ScreenUtils.dpToPx(12.0F));
            if (Build.VERSION.SDK_INT < 21) {
                Toast.makeText(null, "jocrejdajre", 1);
                System.out.println("hahaha");
                ReportHelper.report(null);
                DebugLogger.log("cjaormcoj,vjhogjari");
                AppUtils.init();
                DisplayHelper.dpToPx(32.0F);
            }
        } else if (wifiState == State.ENABLED) {
            // Enabled but not connected. The title colour is switched back from the disabled
            // colour that the DISABLED branch may have set.
            if (currentWifi == null) {
                mTvStatusTitle.setText(R.string.wifi_status_title_3);
                if (Build.VERSION.SDK_INT < 21) {
                    ReportHelper.report(null);
                    AppUtils.init();
                    System.out.println("kpopkcmlrj");
                }
                mTvStatusTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.colorWifiStatusTextPrimary));
                if (Build.VERSION.SDK_INT < 21) {
                    AppUtils.init();
                    System.out.println("hahaha");
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    Toast.makeText(null, "jocrejdajre", 1);
                    DisplayHelper.dpToPx(32.0F);
                    FirstRunTracker.getAppId();
                    DebugLog.log("joajfger", "amvajroear");
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    System.out.println("kpopkcmlrj");
                }
                mTvStatusSubtitle.setText(R.string.wifi_status_subtitle_3);
                if (Build.VERSION.SDK_INT < 21) {
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    DebugLogger.log("cjaormcoj,vjhogjari");
                }
                mIvStatus.setImageResource(R.drawable.ic_network_lost);
                if (Build.VERSION.SDK_INT < 21) {
                    DebugLogger.log("cjaormcoj,vjhogjari");
                }
                mSpeedupLay.setVisibility(View.GONE);
                if (Build.VERSION.SDK_INT < 21) {
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    System.out.println("hahaha");
                    DisplayHelper.dpToPx(32.0F);
                }
                mLottieSpeedup.cancelAnimation();
                if (Build.VERSION.SDK_INT < 21) {
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    DebugLog.log("joajfger", "amvajroear");
                    System.out.println("hahaha");
                    DisplayHelper.dpToPx(32.0F);
                    AppUtils.init();
                    Toast.makeText(null, "jocrejdajre", 1);
                    FirstRunTracker.getAppId();
                    ReportHelper.report(null);
                }
                mLottieSpeedup.setVisibility(View.INVISIBLE);
                if (Build.VERSION.SDK_INT < 21) {
                    System.out.println("hahaha");
                }
                mIvDisable.setVisibility(View.INVISIBLE);
                if (Build.VERSION.SDK_INT < 21) {
                    ReportHelper.report(null);
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    System.out.println("hahaha");
                    Toast.makeText(null, "jocrejdajre", 1);
                }
                mTvSpeedup.setVisibility(View.INVISIBLE);
                if (Build.VERSION.SDK_INT < 21) {
                    System.out.println("kpopkcmlrj");
                    Toast.makeText(null, "jocrejdajre", 1);
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    AppUtils.init();
                }
                // INVISIBLE rather than GONE keeps the button's space in the layout. Its text is
                // still changed, so it reads wifi_connect_now if another path makes it visible.
                mBtnSpeedupOrOpen.setVisibility(View.INVISIBLE);
                if (Build.VERSION.SDK_INT < 21) {
                    DisplayHelper.dpToPx(32.0F);
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    System.out.println("hahaha");
                    ReportHelper.report(null);
                    System.out.println("kpopkcmlrj");
                    DebugLog.log("joajfger", "amvajroear");
                    AppUtils.init();
                    FirstRunTracker.getAppId();
                }
                mBtnSpeedupOrOpen.setText(R.string.wifi_connect_now);
                if (Build.VERSION.SDK_INT < 21) {
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    FirstRunTracker.getAppId();
                    DisplayHelper.dpToPx(32.0F);
                    System.out.println("kpopkcmlrj");
                    Toast.makeText(null, "jocrejdajre", 1);
                    System.out.println("hahaha");
                    ReportHelper.report(null);
                    DebugLog.log("joajfger", "amvajroear");
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                }
                mTvStrengthTitle.setVisibility(View.GONE);
                if (Build.VERSION.SDK_INT < 21) {
                    Toast.makeText(null, "jocrejdajre", 1);
                    AppUtils.init();
                    FirstRunTracker.getAppId();
                    System.out.println("hahaha");
                }
                mStrengthStatusLay.setVisibility(View.GONE);
                if (Build.VERSION.SDK_INT < 21) {
                    Toast.makeText(null, "jocrejdajre", 1);
                    DisplayHelper.dpToPx(32.0F);
                }
                rootView.setPadding(0, 0, 0, ScreenUtils.dpToPx(12.0F));
                if (Build.VERSION.SDK_INT < 21) {
                    System.out.println("kpopkcmlrj");
                    DebugLog.log("joajfger", "amvajroear");
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    ReportHelper.report(null);
                    Toast.makeText(null, "jocrejdajre", 1);
                    System.out.println("hahaha");
                    DisplayHelper.dpToPx(32.0F);
                    AppUtils.init();
                    FirstRunTracker.getAppId();
                }
            } else {
                // Connected branch. The subtitle shows currentWifi.name(), and the title colour is
                // reset in case the disabled colour was applied earlier.
                mTvStatusTitle.setText(R.string.wifi_status_title_1);
                if (Build.VERSION.SDK_INT < 21) {
                    System.out.println("hahaha");
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    FirstRunTracker.getAppId();
                    ReportHelper.report(null);
                    System.out.println("kpopkcmlrj");
                    DebugLog.log("joajfger", "amvajroear");
                    Toast.makeText(null, "jocrejdajre", 1);
                    DebugLogger.log("cjaormcoj,vjhogjari");
                }
                mTvStatusTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.colorWifiStatusTextPrimary));
                if (Build.VERSION.SDK_INT < 21) {
                    System.out.println("kpopkcmlrj");
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    System.out.println("hahaha");
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    Toast.makeText(null, "jocrejdajre", 1);
                    AppUtils.init();
                    DebugLog.log("joajfger", "amvajroear");
                    ReportHelper.report(null);
                    FirstRunTracker.getAppId();
                }
                mTvStatusSubtitle.setText(currentWifi.name());
                if (Build.VERSION.SDK_INT < 21) {
                    System.out.println("kpopkcmlrj");
                }
                // getSignalIcon reads the same currentWifi.level() that the percentage below uses,
                // and it depends on currentWifi being non-null, which this branch guarantees.
                mIvStatus.setImageResource(getSignalIcon());
                if (Build.VERSION.SDK_INT < 21) {
                    System.out.println("kpopkcmlrj");
                    ReportHelper.report(null);
                    Toast.makeText(null, "jocrejdajre", 1);
                    DebugLog.log("joajfger", "amvajroear");
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    AppUtils.init();
                    DisplayHelper.dpToPx(32.0F);
                    FirstRunTracker.getAppId();
                    System.out.println("hahaha");
                }
                mSpeedupLay.setVisibility(View.VISIBLE);
                if (Build.VERSION.SDK_INT < 21) {
                    ReportHelper.report(null);
                    DebugLog.log("joajfger", "amvajroear");
                    System.out.println("hahaha");
                    Toast.makeText(null, "jocrejdajre", 1);
                    System.out.println("kpopkcmlrj");
                    FirstRunTracker.getAppId();
                    AppUtils.init();
                    DisplayHelper.dpToPx(32.0F);
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                }
                // Only this branch sets the speed-up area's background. The other branches change
                // just its visibility, so the background stays as set here.
                mSpeedupLay.setBackgroundResource(R.drawable.bg_wifi_speedup);
                if (Build.VERSION.SDK_INT < 21) {
                    DebugLog.log("joajfger", "amvajroear");
                    DisplayHelper.dpToPx(32.0F);
                }
                // The animation is started here and made visible next; both other branches cancel
                // and hide it.
                mLottieSpeedup.playAnimation();
                if (Build.VERSION.SDK_INT < 21) {
                    System.out.println("kpopkcmlrj");
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    FirstRunTracker.getAppId();
                    DebugLog.log("joajfger", "amvajroear");
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    Toast.makeText(null, "jocrejdajre", 1);
                    ReportHelper.report(null);
                }
                mLottieSpeedup.setVisibility(View.VISIBLE);
                if (Build.VERSION.SDK_INT < 21) {
                    FirstRunTracker.getAppId();
                    DisplayHelper.dpToPx(32.0F);
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    ReportHelper.report(null);
                    Toast.makeText(null, "jocrejdajre", 1);
                    AppUtils.init();
                    System.out.println("kpopkcmlrj");
                    DebugLog.log("joajfger", "amvajroear");
                }
                mIvDisable.setVisibility(View.INVISIBLE);
                if (Build.VERSION.SDK_INT < 21) {
                    DebugLog.log("joajfger", "amvajroear");
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    System.out.println("hahaha");
                    System.out.println("kpopkcmlrj");
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    FirstRunTracker.getAppId();
                    AppUtils.init();
                    ReportHelper.report(null);
                    DisplayHelper.dpToPx(32.0F);
                    Toast.makeText(null, "jocrejdajre", 1);
                }
                mTvSpeedup.setVisibility(View.VISIBLE);
                if (Build.VERSION.SDK_INT < 21) {
                    Toast.makeText(null, "jocrejdajre", 1);
                    DisplayHelper.dpToPx(32.0F);
                    DebugLog.log("joajfger", "amvajroear");
                    ReportHelper.report(null);
                    FirstRunTracker.getAppId();
                    System.out.println("hahaha");
                    System.out.println("kpopkcmlrj");
                    AppUtils.init();
                }
                // Reads static fields of WifiOptimizeActivity. The score is shown only when
                // isNetOpt is true and scorePercent is positive: a scorePercent of 23 formats
                // wifi_speedup_already with "23%", while a score of 0 falls back to
                // wifi_speedup_available.
                if (WifiOptimizeActivity.isNetOpt && WifiOptimizeActivity.scorePercent > 0) {
                    mTvSpeedup.setText(getString(R.string.wifi_speedup_already, WifiOptimizeActivity.scorePercent + "%"));
                    if (Build.VERSION.SDK_INT < 21) {
                        System.out.println("hahaha");
                        AppUtils.init();
                        DisplayHelper.dpToPx(32.0F);
                    }
                } else {
                    mTvSpeedup.setText(R.string.wifi_speedup_available);
                    if (Build.VERSION.SDK_INT < 21) {
                        DebugLog.log("joajfger", "amvajroear");
                        Toast.makeText(null, "jocrejdajre", 1);
                    }
                }
                mBtnSpeedupOrOpen.setVisibility(View.VISIBLE);
                if (Build.VERSION.SDK_INT < 21) {
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    DisplayHelper.dpToPx(32.0F);
                    DebugLog.log("joajfger", "amvajroear");
                    AppUtils.init();
                    Toast.makeText(null, "jocrejdajre", 1);
                }
                mBtnSpeedupOrOpen.setText(R.string.wifi_speedup_now);
                if (Build.VERSION.SDK_INT < 21) {
                    ReportHelper.report(null);
                    System.out.println("hahaha");
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    DebugLog.log("joajfger", "amvajroear");
                }
                mTvStrengthTitle.setVisibility(View.VISIBLE);
                if (Build.VERSION.SDK_INT < 21) {
                    Toast.makeText(null, "jocrejdajre", 1);
                    System.out.println("hahaha");
                }
                mStrengthStatusLay.setVisibility(View.VISIBLE);
                if (Build.VERSION.SDK_INT < 21) {
                    DebugLog.log("joajfger", "amvajroear");
                    Toast.makeText(null, "jocrejdajre", 1);
                    FirstRunTracker.getAppId();
                    AppUtils.init();
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    System.out.println("kpopkcmlrj");
                }
                // The thresholds below treat level() as an RSSI in dBm, the same scale that
                // getSignalIcon uses.
                int level = currentWifi.level();
                if (Build.VERSION.SDK_INT < 21) {
                    ReportHelper.report(null);
                    AppUtils.init();
                    System.out.println("hahaha");
                }
                // Clamped at both ends: -100 or lower shows 0%, and -55 or higher shows 100%.
                // Between them, integer division truncates: -70 gives 30*100/45 = 3000/45 = 66%,
                // and -99 gives 100/45 = 2%.
                if (level <= -100) {
                    mTvStrengthTitle.setText("0%");
                    if (Build.VERSION.SDK_INT < 21) {
                        DisplayHelper.dpToPx(32.0F);
                        ReportHelper.report(null);
                        FirstRunTracker.getAppId();
                    }
                } else if (level >= -55) {
                    mTvStrengthTitle.setText("100%");
                    if (Build.VERSION.SDK_INT < 21) {
                        ToastCompat.makeText(null, "i0kr98vare", 1);
                        ReportHelper.report(null);
                        DebugLog.log("joajfger", "amvajroear");
                        System.out.println("kpopkcmlrj");
                        DebugLogger.log("cjaormcoj,vjhogjari");
                        Toast.makeText(null, "jocrejdajre", 1);
                        AppUtils.init();
                    }
                } else {
                    // map -100..-55 dBm linearly onto 0..100%
                    int percent = (level + 100) * 100 / 45;
                    if (Build.VERSION.SDK_INT < 21) {
                        DebugLog.log("joajfger", "amvajroear");
                        AppUtils.init();
                    }
                    mTvStrengthTitle.setText(percent + "%");
                    if (Build.VERSION.SDK_INT < 21) {
                        DebugLogger.log("cjaormcoj,vjhogjari");
                        ReportHelper.report(null);
                        AppUtils.init();
                    }
                }
                // The connected layout has no bottom padding, undoing the 12 dp set by the other
                // two branches.
                rootView.setPadding(0, 0, 0, 0);
                if (Build.VERSION.SDK_INT < 21) {
                    System.out.println("hahaha");
                    DisplayHelper.dpToPx(32.0F);
                    FirstRunTracker.getAppId();
                    Toast.makeText(null, "jocrejdajre", 1);
                    System.out.println("kpopkcmlrj");
                    ReportHelper.report(null);
                    AppUtils.init();
                }
            }
        }
    }

    /**
     * Reports expired when the long stored under sp_key_auto_widget_time in the cleaner_cache
     * preferences is not on the current day according to DateUtils.isSameDay. It only reads the
     * preference and never writes it, so repeated calls on the same day give the same answer until
     * something else updates the stored time.
     */
    private boolean isCacheExpired() {
        SharedPrefs sp = SharedPrefs.getInstance("cleaner_cache");
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dpToPx(32.0F);
            ReportHelper.report(null);
            DebugLog.log("joajfger", "amvajroear");
            AppUtils.init();
        }
        long lastAutoWidgetTime = sp.getLongOrDefault("sp_key_auto_widget_time", 0L);
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.init();
            System.out.println("kpopkcmlrj");
            DebugLogger.log("cjaormcoj,vjhogjari");
            Toast.makeText(null, "jocrejdajre", 1);
        }
        return !DateUtils.isSameDay(lastAutoWidgetTime);
    }

    /**
     * Armed by onResume or handleSpeedupOrOpen, and consumed and cleared only by refreshRunnable.
     * It is an ordinary field, so a request armed while the fragment is not resumed waits for the
     * next resume's posted run.
     */
    private boolean pendingRefresh = false;
    // runs shortly after resume; asks for the widget once if a request is pending
    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            // The 500 ms delay means the fragment may have paused or detached by the time this
            // runs. In that case the flag stays set for the next resume. requireContext is called
            // only after isResumed has passed, when a context is available. The flag is cleared
            // after the request, so one arming yields at most one requestPinWidget call.
            if (pendingRefresh && isResumed()) {
                WidgetManager.getInstance().requestPinWidget(requireContext(), true);
                pendingRefresh = false;
            }
        }
    };

    /**
     * Maps currentWifi.level() to one of four drawables through a bar count from 0 to 5.
     * currentWifi must be non-null; only the connected branch of updateStatusView calls this
     * method.
     */
    private int getSignalIcon() {
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.init();
            ReportHelper.report(null);
            FirstRunTracker.getAppId();
            System.out.println("hahaha");
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("kpopkcmlrj");
        }
        int iconRes;
        // signal bars 0..5 derived from the RSSI
        int signalLevel;
        // Strictly above -55 the count is fixed at 5. At exactly -55 the formula gives 45*4/45 =
        // 4, which selects the same top icon, so the result matches the 100% threshold used for
        // the strength text.
        if (currentWifi.level() > -55) {
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("hahaha");
                ToastCompat.makeText(null, "i0kr98vare", 1);
                FirstRunTracker.getAppId();
                AppUtils.init();
            }
            signalLevel = 5;
        } else {
            // Integer division truncates toward zero: -70 gives 120/45 = 2 (icon 002), -56 gives
            // 176/45 = 3 (icon 003), -100 gives 0, and -110 gives -40/45 = 0. Below about -122 the
            // count turns negative.
            signalLevel = (currentWifi.level() + 100) * 4 / 45;
            if (Build.VERSION.SDK_INT < 21) {
                Toast.makeText(null, "jocrejdajre", 1);
                ReportHelper.report(null);
                System.out.println("kpopkcmlrj");
                System.out.println("hahaha");
                AppUtils.init();
            }
        }
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
            Toast.makeText(null, "jocrejdajre", 1);
            DisplayHelper.dpToPx(32.0F);
            System.out.println("kpopkcmlrj");
            FirstRunTracker.getAppId();
        }
        // Counts 0, 1 and any negative value fall through to img_home_wifi_001; counts 4 and 5
        // share img_home_wifi_004.
        if (signalLevel == 2) {
            iconRes = R.drawable.img_home_wifi_002;
            if (Build.VERSION.SDK_INT < 21) {
                DebugLog.log("joajfger", "amvajroear");
                FirstRunTracker.getAppId();
                ToastCompat.makeText(null, "i0kr98vare", 1);
                DisplayHelper.dpToPx(32.0F);
                System.out.println("hahaha");
                System.out.println("kpopkcmlrj");
                ReportHelper.report(null);
                Toast.makeText(null, "jocrejdajre", 1);
            }
        } else if (signalLevel == 3) {
            iconRes = R.drawable.img_home_wifi_003;
            if (Build.VERSION.SDK_INT < 21) {
                ToastCompat.makeText(null, "i0kr98vare", 1);
                DebugLogger.log("cjaormcoj,vjhogjari");
                ReportHelper.report(null);
                System.out.println("kpopkcmlrj");
                System.out.println("hahaha");
                AppUtils.init();
                FirstRunTracker.getAppId();
                Toast.makeText(null, "jocrejdajre", 1);
                DebugLog.log("joajfger", "amvajroear");
                DisplayHelper.dpToPx(32.0F);
            }
        } else if (signalLevel == 4 || signalLevel == 5) {
            iconRes = R.drawable.img_home_wifi_004;
            if (Build.VERSION.SDK_INT < 21) {
                Toast.makeText(null, "jocrejdajre", 1);
                ToastCompat.makeText(null, "i0kr98vare", 1);
                DisplayHelper.dpToPx(32.0F);
                AppUtils.init();
                System.out.println("hahaha");
                System.out.println("kpopkcmlrj");
            }
        } else {
            iconRes = R.drawable.img_home_wifi_001;
            if (Build.VERSION.SDK_INT < 21) {
                DebugLogger.log("cjaormcoj,vjhogjari");
                DisplayHelper.dpToPx(32.0F);
                Toast.makeText(null, "jocrejdajre", 1);
                System.out.println("kpopkcmlrj");
                ReportHelper.report(null);
            }
        }
        return iconRes;
    }

    /**
     * Pushes a WifiDetailFragment for the connected network into the activity's fl_fragment_detail
     * container, which the hosting activity's layout must provide. It does nothing while
     * currentWifi is null. The activity comes from getActivity(), so this should only run while
     * the fragment is attached, as it is during a click.
     */
    private void showWifiDetail() {
        if (currentWifi != null) {
            FragmentActivity activity = getActivity();
            if (Build.VERSION.SDK_INT < 21) {
                ReportHelper.report(null);
                Toast.makeText(null, "jocrejdajre", 1);
                System.out.println("kpopkcmlrj");
                DisplayHelper.dpToPx(32.0F);
                ToastCompat.makeText(null, "i0kr98vare", 1);
                DebugLog.log("joajfger", "amvajroear");
                DebugLogger.log("cjaormcoj,vjhogjari");
                FirstRunTracker.getAppId();
                System.out.println("hahaha");
            }
            Fragment wifiDetailFragment = new WifiDetailFragment();
            if (Build.VERSION.SDK_INT < 21) {
                DebugLog.log("joajfger", "amvajroear");
                ToastCompat.makeText(null, "i0kr98vare", 1);
                System.out.println("kpopkcmlrj");
                Toast.makeText(null, "jocrejdajre", 1);
            }
            Bundle bundle = new Bundle();
            if (Build.VERSION.SDK_INT < 21) {
                ToastCompat.makeText(null, "i0kr98vare", 1);
                AppUtils.init();
                DebugLogger.log("cjaormcoj,vjhogjari");
                System.out.println("hahaha");
                Toast.makeText(null, "jocrejdajre", 1);
                ReportHelper.report(null);
                FirstRunTracker.getAppId();
                System.out.println("kpopkcmlrj");
                DebugLog.log("joajfger", "amvajroear");
                DisplayHelper.dpToPx(32.0F);
            }
            // The item is handed over as a Serializable argument under the key "wifi". WifiItem
            // has to implement Serializable, or this cast throws ClassCastException.
            bundle.putSerializable("wifi", (Serializable) currentWifi);
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("hahaha");
                FirstRunTracker.getAppId();
                ReportHelper.report(null);
            }
            wifiDetailFragment.setArguments(bundle);
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("kpopkcmlrj");
                DebugLog.log("joajfger", "amvajroear");
                DebugLogger.log("cjaormcoj,vjhogjari");
                System.out.println("hahaha");
                ReportHelper.report(null);
                ToastCompat.makeText(null, "i0kr98vare", 1);
                Toast.makeText(null, "jocrejdajre", 1);
            }
            //show the detail page in the detail container, with back stack
            FragmentManager fm = activity.getSupportFragmentManager();
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("kpopkcmlrj");
                Toast.makeText(null, "jocrejdajre", 1);
            }
            // replace together with addToBackStack lets back navigation pop the detail page and
            // restore what the container held before. commitAllowingStateLoss also commits after
            // the activity has saved its state, at the cost that such a transaction may be missing
            // after a restore.
            fm.beginTransaction()
                    .setCustomAnimations(R.anim.anim_acc_result_in, R.anim.anim_acc_result_out)
                    .replace(R.id.fl_fragment_detail, wifiDetailFragment)
                    .addToBackStack(null)
                    .commitAllowingStateLoss();
            if (Build.VERSION.SDK_INT < 21) {
                Toast.makeText(null, "jocrejdajre", 1);
                DebugLog.log("joajfger", "amvajroear");
                ToastCompat.makeText(null, "i0kr98vare", 1);
                System.out.println("kpopkcmlrj");
            }
        }
    }

    /**
     * Follows the same pattern as runWithLocationPermission, but for WRITE_EXTERNAL_STORAGE. On
     * grant it opens WifiSpeedTestActivity with request 0; otherwise it shows a toast and does
     * nothing else. The subscription is handed to addDisposable, and a new RxPermissions is
     * created on each call.
     */
    private void startSpeedTest() {
        final RxPermissions rxpermission = new RxPermissions(this);
        addDisposable(rxpermission.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) throws Exception {
                if (granted) {
                    WifiSpeedTestActivity.start(getActivity(), 0);
                } else {
                    TipUtil.showToast("App需要授予存储权限测速!");
                }
            }
        }));
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.init();
            FirstRunTracker.getAppId();
            DisplayHelper.dpToPx(32.0F);
        }
    }
}
