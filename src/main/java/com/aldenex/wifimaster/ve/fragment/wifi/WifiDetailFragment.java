/*
 * Shows the details of one Wi-Fi network passed in the fragment arguments and lets the user
 * connect to it or forget it, closing the screen once the outcome is known. onViewCreated reads
 * the WifiItem, registers with the event bus, gets an activity-scoped WifiViewModel and observes
 * its detailedState and connectedWifi. The operate button leads to forget, a password dialog or a
 * direct connect. An attempt starts in onConnectWifiEvent, which disables the button and posts
 * connectTimeoutTask. The detailedState observer then settles the attempt through the connecting
 * and awaitingConnect flags, and whichever of success, failure, timeout or onDestroy comes first
 * cancels the pending timeout.
 */
package com.aldenex.wifimaster.ve.fragment.wifi;

import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.os.Build;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lib.common.base.BaseApplication;
import com.lib.common.base.BaseFragment;
import com.lib.common.events.EventBusHelper;
import com.lib.common.utils.ThreadUtils;
import com.lib.common.utils.LogUtils;
import com.lib.common.utils.TipUtil;
import com.to.base.common.AppUtils;
import com.to.base.common.DebugLogger;
import com.to.base.common.DisplayHelper;
import com.lib.common.utils.StatusBarHelper;
import com.to.wifimanager.Wifi;
import com.to.wifimanager.WifiItem;
import com.aldenex.wifimaster.antirub.event.ConnectWifiEvent;
import com.aldenex.wifimaster.antirub.viewmodel.WifiViewModel;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.function.statistic.AppSaPage;
import com.aldenex.wifimaster.function.statistic.StatisticReporter;
import com.aldenex.wifimaster.clean.adapter.WifiDetailAdapter;
import com.aldenex.wifimaster.ve.dialog.AlertDialogFragment;
import com.aldenex.wifimaster.ve.dialog.WifiConnectDialog;
import com.aldenex.wifimaster.ve.widget.CommonHeaderView;

import app.analytics.EventBuilder;
import app.sdk.core.report.ReportHelper;
import app.sdk.core.FirstRunTracker;
import me.drakeet.support.toast.ToastCompat;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Needs a WifiItem stored under ARG_WIFI before the view is created, because onViewCreated,
 * onClick and both observers call methods on wifi without a null check.
 */
public class WifiDetailFragment extends BaseFragment {

    /**
     * Key under which the caller puts the Serializable WifiItem into the fragment arguments; it is
     * read once, in onViewCreated.
     */
    public static final String ARG_WIFI = "wifi";

    @BindView(R.id.tool_bar)
    CommonHeaderView mHeaderView;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_operate)
    TextView mBtnOperate;

    /**
     * Network shown on this screen; its SSID is compared with the view model's current network
     * when CONNECTED arrives, and its connected and encrypted flags pick the button action.
     */
    private WifiItem wifi;
    /**
     * Obtained from a provider scoped to getActivity(), so this fragment shares the instance, its
     * LiveData and its connect and forget calls with anything else in the same activity using
     * WifiViewModel.
     */
    private WifiViewModel viewModel;

    /**
     * Null until onViewCreated builds it, which is why pause, resume and destroy check it before
     * touching adLoader.
     */
    private WifiDetailAdapter adapter;

    /**
     * Set only after the system reports SCANNING, CONNECTING or AUTHENTICATING during an attempt;
     * until then a DISCONNECTED or CONNECTED state is treated as left over from before the attempt
     * and ignored.
     */
    private boolean awaitingConnect;
    /**
     * True from onConnectWifiEvent until the attempt ends by failure, success or timeout; the
     * detailedState observer does nothing while it is false.
     */
    private boolean connecting;

    /**
     * Posted 15000 ms (15 * 1000) after an attempt starts. The detailedState observer cancels it
     * on a failed or matching successful connection, and onDestroy cancels it as well. If it
     * fires, it clears both flags, shows a failure toast and closes the screen.
     */
    private Runnable connectTimeoutTask = new Runnable() {
        @Override
        public void run() {
            awaitingConnect = false;
            if (Build.VERSION.SDK_INT < 21) {
                DisplayHelper.dpToPx(32.0F);
                System.out.println("hahaha");
                AppUtils.init();
                System.out.println("kpopkcmlrj");
                Toast.makeText(null, "jocrejdajre", 1);
                ReportHelper.report(null);
                LogUtils.d("joajfger", "amvajroear");
                DebugLogger.log("cjaormcoj,vjhogjari");
                FirstRunTracker.mark();
            }
            TipUtil.showToast("当前路由器有误，连接失败");
            if (Build.VERSION.SDK_INT < 21) {
                DisplayHelper.dpToPx(32.0F);
                System.out.println("kpopkcmlrj");
                AppUtils.init();
            }
            dismiss();
            if (Build.VERSION.SDK_INT < 21) {
                AppUtils.init();
                System.out.println("kpopkcmlrj");
                DebugLogger.log("cjaormcoj,vjhogjari");
                ReportHelper.report(null);
                System.out.println("hahaha");
                Toast.makeText(null, "jocrejdajre", 1);
                FirstRunTracker.mark();
            }
            connecting = false;
            if (Build.VERSION.SDK_INT < 21) {
                ToastCompat.makeText(null, "i0kr98vare", 1);
                DebugLogger.log("cjaormcoj,vjhogjari");
                DisplayHelper.dpToPx(32.0F);
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wifi_detail;
    }

    /**
     * Closes the screen by sending a back press to the host activity. It does nothing when
     * getActivity() is null or the fragment is not added, so a late timeout or observer callback
     * cannot reach a detached fragment's activity.
     */
    private void dismiss() {
        if (getActivity() != null && isAdded()) {
            getActivity().onBackPressed();
            if (Build.VERSION.SDK_INT < 21) {
                ToastCompat.makeText(null, "i0kr98vare", 1);
            }
        }
    }

    /**
     * Chooses one of three actions. A connected network is forgotten. An unconnected encrypted one
     * opens the password dialog. An unconnected open one is connected directly with no password.
     * For example, an open café network that is not connected goes straight to connectWifi.
     */
    @OnClick(R.id.btn_operate)
    public void onClick() {
        if (wifi.isConnected()) {
            forgetWifi();
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("kpopkcmlrj");
                Toast.makeText(null, "jocrejdajre", 1);
                DisplayHelper.dpToPx(32.0F);
                FirstRunTracker.mark();
                LogUtils.d("joajfger", "amvajroear");
                ToastCompat.makeText(null, "i0kr98vare", 1);
                AppUtils.init();
                DebugLogger.log("cjaormcoj,vjhogjari");
            }
        } else if (wifi.isEncrypt()) {
            showPasswordDialog();
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("kpopkcmlrj");
                DisplayHelper.dpToPx(32.0F);
                FirstRunTracker.mark();
                DebugLogger.log("cjaormcoj,vjhogjari");
                Toast.makeText(null, "jocrejdajre", 1);
                AppUtils.init();
                LogUtils.d("joajfger", "amvajroear");
                ToastCompat.makeText(null, "i0kr98vare", 1);
            }
        } else {
            connectWifi();
            if (Build.VERSION.SDK_INT < 21) {
                DebugLogger.log("cjaormcoj,vjhogjari");
                DisplayHelper.dpToPx(32.0F);
                System.out.println("kpopkcmlrj");
            }
        }
    }

    /**
     * Start of connection tracking, called directly by connectWifi and delivered on the main
     * thread for events posted on the bus. Nothing here checks whether an attempt is already
     * running, so each call posts the timeout again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConnectWifiEvent(ConnectWifiEvent event) {
        connecting = true;
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
            AppUtils.init();
            System.out.println("hahaha");
            System.out.println("kpopkcmlrj");
        }

        // The button stays disabled for the whole attempt; only the DISCONNECTED failure branch of
        // the observer enables it again, while success and timeout close the screen instead.
        mBtnOperate.setEnabled(false);
        if (Build.VERSION.SDK_INT < 21) {
            LogUtils.d("joajfger", "amvajroear");
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("hahaha");
            DisplayHelper.dpToPx(32.0F);
            ReportHelper.report(null);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            FirstRunTracker.mark();
            AppUtils.init();
            System.out.println("kpopkcmlrj");
        }
        mBtnOperate.setText("连接中...");
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.mark();
            Toast.makeText(null, "jocrejdajre", 1);
            System.out.println("kpopkcmlrj");
            System.out.println("hahaha");
            DebugLogger.log("cjaormcoj,vjhogjari");
            ReportHelper.report(null);
        }

        // 15 秒没连上，就 dismiss
        ThreadUtils.postDelayed(connectTimeoutTask, 15 * 1000);
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
            Toast.makeText(null, "jocrejdajre", 1);
        }
    }

    /**
     * Undoes what onViewCreated set up: it restores the status bar changed by enable, unregisters
     * from the event bus and removes the pending timeout so it cannot fire after the fragment is
     * gone.
     */
    @Override
    public void onDestroy() {
        StatusBarHelper.restore(getActivity());
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.mark();
            DebugLogger.log("cjaormcoj,vjhogjari");
            AppUtils.init();
            System.out.println("kpopkcmlrj");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DisplayHelper.dpToPx(32.0F);
        }
        super.onDestroy();
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            DebugLogger.log("cjaormcoj,vjhogjari");
            ReportHelper.report(null);
            AppUtils.init();
            LogUtils.d("joajfger", "amvajroear");
            DisplayHelper.dpToPx(32.0F);
            FirstRunTracker.mark();
            Toast.makeText(null, "jocrejdajre", 1);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("kpopkcmlrj");
        }

        EventBusHelper.unregister(this);
        ThreadUtils.removeCallbacks(connectTimeoutTask);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            Toast.makeText(null, "jocrejdajre", 1);
            ReportHelper.report(null);
            DisplayHelper.dpToPx(32.0F);
            System.out.println("hahaha");
            LogUtils.d("joajfger", "amvajroear");
            AppUtils.init();
            FirstRunTracker.mark();
        }
        // adapter is null if the view was never created, and adLoader may be null inside it, so
        // both are checked before destroy.
        if (adapter != null && adapter.adLoader != null) {
            adapter.adLoader.destroy();
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("kpopkcmlrj");
                ReportHelper.report(null);
                LogUtils.d("joajfger", "amvajroear");
                Toast.makeText(null, "jocrejdajre", 1);
                DebugLogger.log("cjaormcoj,vjhogjari");
                DisplayHelper.dpToPx(32.0F);
                AppUtils.init();
            }
        }
    }

    /**
     * Passes the pause on to the adapter's adLoader, when both exist, after the base class has
     * paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            ReportHelper.report(null);
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }

        if (adapter != null && adapter.adLoader != null) {
            adapter.adLoader.pause();
            if (Build.VERSION.SDK_INT < 21) {
                DisplayHelper.dpToPx(32.0F);
                DebugLogger.log("cjaormcoj,vjhogjari");
            }
        }
    }

    /**
     * Mirrors onPause: once the base class resumes, the adapter's adLoader is resumed if both
     * exist.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("hahaha");
            System.out.println("kpopkcmlrj");
            DebugLogger.log("cjaormcoj,vjhogjari");
            ReportHelper.report(null);
            AppUtils.init();
            DisplayHelper.dpToPx(32.0F);
            FirstRunTracker.mark();
            Toast.makeText(null, "jocrejdajre", 1);
        }

        if (adapter != null && adapter.adLoader != null) {
            adapter.adLoader.resume();
            if (Build.VERSION.SDK_INT < 21) {
                ToastCompat.makeText(null, "i0kr98vare", 1);
                DebugLogger.log("cjaormcoj,vjhogjari");
                FirstRunTracker.mark();
                System.out.println("hahaha");
                System.out.println("kpopkcmlrj");
            }
        }
    }

    /**
     * The order matters: wifi must be read before the observers, button text and adapter below,
     * which all use it, and registration on the bus needs the view bound so mBtnOperate exists
     * when an event arrives.
     */
    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
            FirstRunTracker.mark();
            System.out.println("kpopkcmlrj");
            Toast.makeText(null, "jocrejdajre", 1);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            LogUtils.d("joajfger", "amvajroear");
            System.out.println("hahaha");
            DisplayHelper.dpToPx(32.0F);
        }

        // Without arguments wifi stays null, and the button label set further down calls a method
        // on it.
        if (getArguments() != null) {
            wifi = (WifiItem) getArguments().getSerializable(ARG_WIFI);
            if (Build.VERSION.SDK_INT < 21) {
                ToastCompat.makeText(null, "i0kr98vare", 1);
                System.out.println("kpopkcmlrj");
            }
        }

        // Pads the header view for the status bar; enable below is paired with restore in
        // onDestroy.
        StatusBarHelper.fitStatusBar(getContext(), mHeaderView);
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.init();
        }
        StatusBarHelper.enable(getActivity());
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            Toast.makeText(null, "jocrejdajre", 1);
            System.out.println("hahaha");
            ReportHelper.report(null);
            AppUtils.init();
            System.out.println("kpopkcmlrj");
            LogUtils.d("joajfger", "amvajroear");
            FirstRunTracker.mark();
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
        // Starts receiving ConnectWifiEvent; paired with unregister in onDestroy.
        EventBusHelper.register(this);
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.init();
            Toast.makeText(null, "jocrejdajre", 1);
            System.out.println("hahaha");
            DebugLogger.log("cjaormcoj,vjhogjari");
            DisplayHelper.dpToPx(32.0F);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            LogUtils.d("joajfger", "amvajroear");
        }

        viewModel = new ViewModelProvider(getActivity()).get(WifiViewModel.class);
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
            ReportHelper.report(null);
            System.out.println("kpopkcmlrj");
            DisplayHelper.dpToPx(32.0F);
            FirstRunTracker.mark();
            LogUtils.d("joajfger", "amvajroear");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("hahaha");
        }
        // Decides each attempt's outcome. Trace for an attempt on network "Home": CONNECTING sets
        // awaitingConnect; CONNECTED with current SSID "Home" cancels the timeout, shows a success
        // toast and closes the screen. A DISCONNECTED that arrives before any CONNECTING is
        // ignored and the timeout keeps running.
        viewModel.detailedState.observe(this, new Observer<NetworkInfo.DetailedState>() {
            @Override
            public void onChanged(NetworkInfo.DetailedState state) {
                // States that arrive outside an attempt, such as those caused by other networks or
                // by the device itself, must not change the button or close the screen.
                if (!connecting) {
                    return;
                }

                // Any of these three states shows the attempt is really under way, which arms the
                // failure and success branches below.
                if (state == NetworkInfo.DetailedState.SCANNING
                        || state == NetworkInfo.DetailedState.CONNECTING
                        || state == NetworkInfo.DetailedState.AUTHENTICATING) {
                    awaitingConnect = true;
                } else if (state == NetworkInfo.DetailedState.DISCONNECTED) {
                    if (awaitingConnect) {
                        ThreadUtils.removeCallbacks(connectTimeoutTask);
                        awaitingConnect = false;
                        TipUtil.showToast("连接失败，请检查密码后重试");
                        mBtnOperate.setText(R.string.wifi_connect_now);
                        mBtnOperate.setEnabled(true);
                        connecting = false;
                    }
                } else if (state == NetworkInfo.DetailedState.CONNECTED) {
                    // getCurrentWifi's result has SSID() called on it without a null check, so
                    // this branch expects a current network whenever CONNECTED is reported.
                    WifiItem w = viewModel.getCurrentWifi();

                    // A CONNECTED for a different SSID, such as the device joining another saved
                    // network, does not end the attempt; the timeout then decides it.
                    if (awaitingConnect && wifi.SSID().equals(w.SSID())) {
                        ThreadUtils.removeCallbacks(connectTimeoutTask);
                        awaitingConnect = false;
                        TipUtil.showToast("连接成功");
                        dismiss();
                        connecting = false;
                    }
                }
            }
        });

        // When the shown item reports itself connected and the view model's connected network
        // becomes null, the connection has gone, so the screen closes rather than show a connected
        // state that no longer holds.
        viewModel.connectedWifi.observe(this, new Observer<WifiItem>() {
            @Override
            public void onChanged(WifiItem w) {
                if (wifi.isConnected() && w == null) {
                    dismiss();
                    if (Build.VERSION.SDK_INT < 21) {
                        ToastCompat.makeText(null, "i0kr98vare", 1);
                        ReportHelper.report(null);
                        LogUtils.d("joajfger", "amvajroear");
                        DisplayHelper.dpToPx(32.0F);
                        System.out.println("hahaha");
                        DebugLogger.log("cjaormcoj,vjhogjari");
                    }
                }
            }
        });

        // The header's left icon closes the screen the same way as a back press.
        mHeaderView.setOnIconClickListener(new CommonHeaderView.OnIconClickListener() {
            @Override
            public void onLeftIconClick(View view) {
                WifiDetailFragment.this.dismiss();
                if (Build.VERSION.SDK_INT < 21) {
                    FirstRunTracker.mark();
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    ReportHelper.report(null);
                    System.out.println("kpopkcmlrj");
                    AppUtils.init();
                    Toast.makeText(null, "jocrejdajre", 1);
                    DisplayHelper.dpToPx(32.0F);
                    LogUtils.d("joajfger", "amvajroear");
                }
            }
        });

        // The label follows the same test as the first branch of onClick: connected networks get
        // the forget-save text, all others the connect text.
        mBtnOperate.setText(wifi.isConnected() ? R.string.wifi_cancel_save_now :
                R.string.wifi_connect_now);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Rows come from wifi.createArgsList; the adapter also owns the adLoader that the
        // lifecycle methods forward to.
        adapter = new WifiDetailAdapter(getActivity(), wifi.createArgsList(getActivity()));
        mRecyclerView.setAdapter(adapter);

        // Both analytics reports are sent once each time the view is created, not on every resume.
        EventBuilder.create("show_wifi_detail").send();
        StatisticReporter.reportPageExposure(AppSaPage.WIFI_DETAIL);
    }

    /**
     * Launches the system activity for the PICK_WIFI_NETWORK action so the user can manage the
     * network in system settings; startActivity throws ActivityNotFoundException if no activity on
     * the device handles that action.
     */
    private void openWifiPicker() {
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            AppUtils.init();
        }
        intent.setAction("android.net.wifi.PICK_WIFI_NETWORK");
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.init();
            System.out.println("kpopkcmlrj");
        }

        startActivity(intent);
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            AppUtils.init();
            FirstRunTracker.mark();
            System.out.println("hahaha");
        }
    }

    /**
     * Used for open networks, so the password passed is null. A true result starts the same
     * tracking as the event path; false shows a retry toast and leaves the button enabled, because
     * tracking never began.
     */
    private void connectWifi() {
        boolean b = viewModel.connectWithPassword(wifi, null);
        if (Build.VERSION.SDK_INT < 21) {
            LogUtils.d("joajfger", "amvajroear");
            System.out.println("kpopkcmlrj");
            DisplayHelper.dpToPx(32.0F);
            FirstRunTracker.mark();
            Toast.makeText(null, "jocrejdajre", 1);
            ReportHelper.report(null);
            AppUtils.init();
            System.out.println("hahaha");
        }

        if (b) {
            onConnectWifiEvent(new ConnectWifiEvent());
            if (Build.VERSION.SDK_INT < 21) {
                DisplayHelper.dpToPx(32.0F);
                ReportHelper.report(null);
                ToastCompat.makeText(null, "i0kr98vare", 1);
                System.out.println("hahaha");
                DebugLogger.log("cjaormcoj,vjhogjari");
                Toast.makeText(null, "jocrejdajre", 1);
                LogUtils.d("joajfger", "amvajroear");
                FirstRunTracker.mark();
                System.out.println("kpopkcmlrj");
                AppUtils.init();
            }
        } else {
            TipUtil.showToast("连接失败，请重试");
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("kpopkcmlrj");
                DisplayHelper.dpToPx(32.0F);
            }
        }
    }

    /**
     * Casts wifi to Wifi, so the WifiItem taken from the arguments must be a Wifi instance or this
     * throws ClassCastException.
     */
    private void showPasswordDialog() {
        WifiConnectDialog.show(getParentFragmentManager(), (Wifi) wifi);
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
            System.out.println("kpopkcmlrj");
        }
    }

    /**
     * On success the screen closes. On failure the user is offered the system Wi-Fi screen
     * instead, because the network could not be forgotten from here.
     */
    private void forgetWifi() {
        boolean b = viewModel.forget(wifi);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            AppUtils.init();
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("kpopkcmlrj");
            DisplayHelper.dpToPx(32.0F);
        }
        if (b) {
            dismiss();
            if (Build.VERSION.SDK_INT < 21) {
                DebugLogger.log("cjaormcoj,vjhogjari");
                DisplayHelper.dpToPx(32.0F);
                System.out.println("kpopkcmlrj");
                ToastCompat.makeText(null, "i0kr98vare", 1);
                AppUtils.init();
            }
        } else {
            // The strings are loaded through the application instance rather than the fragment, so
            // building the dialog does not depend on getContext().
            Context context = BaseApplication.getInstance();
            if (Build.VERSION.SDK_INT < 21) {
                ToastCompat.makeText(null, "i0kr98vare", 1);
                System.out.println("kpopkcmlrj");
                ReportHelper.report(null);
                DebugLogger.log("cjaormcoj,vjhogjari");
                DisplayHelper.dpToPx(32.0F);
                FirstRunTracker.mark();
                AppUtils.init();
                LogUtils.d("joajfger", "amvajroear");
                Toast.makeText(null, "jocrejdajre", 1);
                System.out.println("hahaha");
            }
            AlertDialogFragment.DialogBuilder builder = new AlertDialogFragment.DialogBuilder()
                    .setTitle(context.getString(R.string.wifi_forget_failed_title))
                    .setMessage(context.getString(R.string.wifi_forget_failed_subtitle))
                    .setNegativeText(context.getString(R.string.cancel))
                    .setPositiveText(context.getString(R.string.wifi_go_now));
            if (Build.VERSION.SDK_INT < 21) {
                ToastCompat.makeText(null, "i0kr98vare", 1);
                System.out.println("kpopkcmlrj");
            }

            // The dialog is shown in the parent fragment manager, so it belongs to the same
            // manager that hosts this fragment rather than to this fragment's child manager.
            AlertDialogFragment.showBuilder(getParentFragmentManager(), builder,
                    new AlertDialogFragment.DialogListener() {
                        @Override
                        public void onPositive() {
                            super.onPositive();
                            if (Build.VERSION.SDK_INT < 21) {
                                AppUtils.init();
                                System.out.println("kpopkcmlrj");
                                ReportHelper.report(null);
                                FirstRunTracker.mark();
                            }

                            // The system picker is started first and this screen closed
                            // afterwards, so when the user comes back from settings the detail
                            // screen, whose data may no longer hold, is not shown again.
                            WifiDetailFragment.this.openWifiPicker();
                            if (Build.VERSION.SDK_INT < 21) {
                                AppUtils.init();
                            }
                            WifiDetailFragment.this.dismiss();
                            if (Build.VERSION.SDK_INT < 21) {
                                ToastCompat.makeText(null, "i0kr98vare", 1);
                                System.out.println("hahaha");
                                LogUtils.d("joajfger", "amvajroear");
                                System.out.println("kpopkcmlrj");
                                AppUtils.init();
                                DisplayHelper.dpToPx(32.0F);
                                FirstRunTracker.mark();
                            }
                        }
                    });
        }
    }
}
