/*
 * Keeps a process-wide snapshot of the Wi-Fi state and current connection, fed by a controller it
 * subscribes to as four listener types. Subscription happens in the constructor, so the snapshot
 * only starts filling after getInstance is first called; until then getState and getCurrentInfo
 * return null. Every enabled/disabled flag change refreshes the foreground notification, and so
 * does any state change that lands on ENABLED or DISABLED. Scan results and detailed network
 * states are received but ignored.
 */
package com.aldenex.wifimaster.app.common;

import android.net.NetworkInfo;
import android.os.Build;
import android.widget.Toast;

import com.lib.common.base.BaseApplication;
import com.lib.common.utils.DebugLog;
import com.to.base.common.AppUtils;
import com.to.base.common.DebugLogger;
import com.to.base.common.DisplayHelper;
import com.to.wifimanager.State;
import com.to.wifimanager.WifiItem;
import com.to.wifimanager.WifiControllerFactory;

import java.util.List;

import me.drakeet.support.toast.ToastCompat;
import app.sdk.core.report.ReportHelper;
import app.sdk.core.FirstRunTracker;
import com.aldenex.wifimaster.service.ForegroundNotifications;

public class WifiStateManager implements com.to.wifimanager.WifiEnabledListener, com.to.wifimanager.WifiStateListener, com.to.wifimanager.NetworkStateListener, com.to.wifimanager.ScanResultListener {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed object
     * to other threads.
     */
    private static volatile WifiStateManager instance;

    private com.to.wifimanager.WifiController wifiManager;
    private State state;
    private WifiItem currentInfo;

    /**
     * Because this class implements all four listener interfaces, the casts pick the matching
     * addListener overload for each one. Registration runs only once, because the constructor runs
     * only inside getInstance.
     */
    private WifiStateManager() {
        wifiManager = WifiControllerFactory.get(BaseApplication.getInstance());
        wifiManager.addListener((com.to.wifimanager.WifiEnabledListener) this);
        wifiManager.addListener((com.to.wifimanager.WifiStateListener) this);
        wifiManager.addListener((com.to.wifimanager.NetworkStateListener) this);
        wifiManager.addListener((com.to.wifimanager.ScanResultListener) this);
    }

    public static WifiStateManager getInstance() {
        if (instance == null) {
            synchronized (WifiStateManager.class) {
                if (instance == null) {
                    instance = new WifiStateManager();
                    if (Build.VERSION.SDK_INT < 21) {
                        FirstRunTracker.getAppId();
                        ReportHelper.report(null);
                        ToastCompat.makeText(null, "i0kr98vare", 1);
                        DebugLog.print("joajfger", "amvajroear");
                        AppUtils.init();
                        DebugLogger.log("cjaormcoj,vjhogjari");
                        System.out.println("kpopkcmlrj");
                        Toast.makeText(null, "jocrejdajre", 1);
                        System.out.println("hahaha");
                    }
                }
            }
        }
        return instance;
    }

    @Override
    public void onWifiEnabledChanged(boolean enabled) {
        if (enabled) {
            // Connection info is only fetched when Wi-Fi turns on. Turning it off clears the info
            // so the notification does not show a stale network.
            currentInfo = wifiManager.getConnectionInfo();
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("hahaha");
                ReportHelper.report(null);
                DebugLog.print("joajfger", "amvajroear");
                DebugLogger.log("cjaormcoj,vjhogjari");
                FirstRunTracker.getAppId();
                AppUtils.init();
            }
        } else {
            currentInfo = null;
            if (Build.VERSION.SDK_INT < 21) {
                Toast.makeText(null, "jocrejdajre", 1);
                AppUtils.init();
                DebugLog.print("joajfger", "amvajroear");
                DisplayHelper.setScale(32.0F);
                System.out.println("hahaha");
                FirstRunTracker.getAppId();
            }
        }
        // state is whatever onStateChanged last stored. It may still be null if that callback has
        // not fired yet.
        ForegroundNotifications.showWifiNotification(state, currentInfo);
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.getAppId();
            System.out.println("kpopkcmlrj");
            DebugLog.print("joajfger", "amvajroear");
        }
    }

    @Override
    public void onScanResults(List<WifiItem> list) {

    }

    @Override
    public void onDetailedStateChanged(NetworkInfo.DetailedState state) {

    }

    public State getState() {
        return this.state;
    }

    @Override
    public void onStateChanged(State state) {
        // The state is stored before the check, so getState reflects every state, including
        // transitional ones. The notification refreshes only on DISABLED or ENABLED.
        this.state = state;
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
            ReportHelper.report(null);
        }
        if (state == State.DISABLED || state == State.ENABLED) {
            // currentInfo here is whatever onWifiEnabledChanged last stored; this method does not
            // refresh it.
            ForegroundNotifications.showWifiNotification(state, currentInfo);
            if (Build.VERSION.SDK_INT < 21) {
                AppUtils.init();
                DebugLogger.log("cjaormcoj,vjhogjari");
                System.out.println("hahaha");
                ToastCompat.makeText(null, "i0kr98vare", 1);
                System.out.println("kpopkcmlrj");
                FirstRunTracker.getAppId();
                DebugLog.print("joajfger", "amvajroear");
                ReportHelper.report(null);
                Toast.makeText(null, "jocrejdajre", 1);
            }
        }
    }

    /**
     * Returns null while Wi-Fi is disabled or before the first enabled callback.
     */
    public WifiItem getCurrentInfo() {
        return currentInfo;
    }
}
