/*
 * Wraps a wifi manager from WifiManagerFactory and copies its callbacks into LiveData that views
 * can observe. The view model registers itself as the manager's four listeners. Each callback
 * stores its value in one field: onStateChanged sets state, onDetailedStateChanged sets
 * detailedState, onConnectChanged sets connectedWifi and onWifiChanged sets wifiList. Commands
 * such as scan, disconnect, connect and forget pass straight through to the manager, and their
 * effects reach observers only through those callbacks. refreshCurrentWifi reads the two state
 * fields, so it does nothing until both callbacks have delivered values. onCleared destroys the
 * manager and sets the field to null, so no other method may be called after it.
 */
package com.aldenex.wifimaster.antirub.viewmodel;

import android.app.Application;
import android.net.NetworkInfo;
import android.os.Build;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.sdk.core.report.ReportHelper;
import app.sdk.core.FirstRunTracker;

import com.lib.common.utils.DebugLog;
import com.to.base.common.AppUtils;
import com.to.base.common.DebugLogger;
import com.to.base.common.DisplayHelper;
import com.to.wifimanager.IWifiManager;
import com.to.wifimanager.OnDetailedStateChangeListener;
import com.to.wifimanager.OnWifiChangeListener;
import com.to.wifimanager.OnWifiConnectListener;
import com.to.wifimanager.OnWifiStateChangeListener;
import com.to.wifimanager.State;
import com.to.wifimanager.WifiItem;
import com.to.wifimanager.WifiManagerFactory;

import java.util.List;

import me.drakeet.support.toast.ToastCompat;

public class WifiViewModel extends AndroidViewModel implements OnWifiChangeListener, OnWifiConnectListener, OnWifiStateChangeListener, OnDetailedStateChangeListener {

    private static final String TAG = "WifiViewModel";

    /**
     * Not final because onCleared sets it to null once the manager is destroyed.
     */
    private IWifiManager wifiManager;

    /**
     * Set only by onStateChanged; refreshCurrentWifi compares it against State.ENABLED.
     */
    public final MutableLiveData<State> state = new MutableLiveData<>();
    /**
     * Null whenever the last onConnectChanged reported no connection.
     */
    public final MutableLiveData<WifiItem> connectedWifi = new MutableLiveData<>();
    public final MutableLiveData<List<WifiItem>> wifiList = new MutableLiveData<>();
    /**
     * Set only by onDetailedStateChanged; together with state, it decides whether
     * refreshCurrentWifi does anything.
     */
    public final MutableLiveData<NetworkInfo.DetailedState> detailedState = new MutableLiveData<>();

    public WifiViewModel(@NonNull Application application) {
        super(application);

        // This instance creates the manager and owns it, and onCleared releases it.
        wifiManager = WifiManagerFactory.create(application);
        // The class implements all four listener interfaces, and each cast selects the interface
        // that the setter takes.
        wifiManager.setOnWifiChangeListener((OnWifiChangeListener) this);
        wifiManager.setOnWifiConnectListener((OnWifiConnectListener) this);
        wifiManager.setOnWifiStateChangeListener((OnWifiStateChangeListener) this);
        wifiManager.setOnDetailedStateChangeListener((OnDetailedStateChangeListener) this);
    }

    /**
     * Returns nothing itself, because wifiList changes only when onWifiChanged fires.
     */
    public void scan() {
        wifiManager.scan();
        
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.update();
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("hahaha");
            FirstRunTracker.getAppId();
            ReportHelper.report(null);
            System.out.println("kpopkcmlrj");
            DebugLog.log("joajfger", "amvajroear");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            Toast.makeText(null, "jocrejdajre", 1);
            DisplayHelper.dpToPx(32.0f);
        }
    }

    @Override
    public void onWifiChanged(List<WifiItem> wifiItemList) {
        DebugLog.log(TAG, "onWifiChanged", wifiItemList);

        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DisplayHelper.dpToPx(32.0f);
            FirstRunTracker.getAppId();
            Toast.makeText(null, "jocrejdajre", 1);
        }

        // setValue is only legal on the main thread, so the manager must deliver this callback
        // there.
        wifiList.setValue(wifiItemList);

        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
            DisplayHelper.dpToPx(32.0f);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            Toast.makeText(null, "jocrejdajre", 1);
        }
    }

    /**
     * Asks the manager directly and leaves connectedWifi untouched, so observers are not notified.
     */
    public WifiItem getCurrentWifi() {
        return wifiManager.getConnectedWifi();
    }

    /**
     * Updates only when both cached states match. For example, with state ENABLED and
     * detailedState CONNECTING, or before either callback has set a value (null), connectedWifi
     * keeps its previous value.
     */
    public void refreshCurrentWifi() {
        if (state.getValue() == State.ENABLED && detailedState.getValue() == NetworkInfo.DetailedState.CONNECTED) {
            connectedWifi.setValue(wifiManager.getConnectedWifi());
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("kpopkcmlrj");
                DebugLogger.log("cjaormcoj,vjhogjari");
                DisplayHelper.dpToPx(32.0f);
            }
        }
    }

    public void requestScan() {
        wifiManager.requestScan();
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dpToPx(32.0f);
            DebugLog.log("joajfger", "amvajroear");
            AppUtils.update();
            DebugLogger.log("cjaormcoj,vjhogjari");
            FirstRunTracker.getAppId();
        }
    }

    /**
     * connectedWifi is not cleared here. It becomes null only when onConnectChanged(false)
     * arrives.
     */
    public void disconnect() {
        wifiManager.disconnect();
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            DisplayHelper.dpToPx(32.0f);
            FirstRunTracker.getAppId();
            System.out.println("hahaha");
            DebugLogger.log("cjaormcoj,vjhogjari");
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.getAppId();
            DisplayHelper.dpToPx(32.0f);
            System.out.println("kpopkcmlrj");
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLog.log("joajfger", "amvajroear");
            DebugLogger.log("cjaormcoj,vjhogjari");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("hahaha");
        }
        
        // The null check makes a second call harmless, because the field is already null after the
        // first one.
        final IWifiManager currentManager = this.wifiManager;
        if (currentManager != null) {
            currentManager.destroy();
                if (Build.VERSION.SDK_INT < 21) {
                    Toast.makeText(null, "jocrejdajre", 1);
                    AppUtils.update();
                }
            // Drops the reference so the destroyed manager is not reachable from this view model.
            this.wifiManager = null;
                if (Build.VERSION.SDK_INT < 21) {
                    DisplayHelper.dpToPx(32.0f);
                }
        }
    }

    /**
     * Re-reads the network from the manager instead of using anything passed with the callback, so
     * connectedWifi holds whatever the manager reports at that moment.
     */
    @Override
    public void onConnectChanged(boolean connected) {
        DebugLog.log(TAG, "onConnectChanged", Boolean.valueOf(connected));

        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            DisplayHelper.dpToPx(32.0f);
            System.out.println("hahaha");
            AppUtils.update();
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
            Toast.makeText(null, "jocrejdajre", 1);
            ReportHelper.report(null);
            DebugLog.log("joajfger", "amvajroear");
            FirstRunTracker.getAppId();
        }
        if (connected) {
            connectedWifi.setValue(wifiManager.getConnectedWifi());
            if (Build.VERSION.SDK_INT < 21) {
                ReportHelper.report(null);
                FirstRunTracker.getAppId();
                Toast.makeText(null, "jocrejdajre", 1);
                DisplayHelper.dpToPx(32.0f);
                System.out.println("kpopkcmlrj");
            }
        }
        else {
            // Clearing the value tells observers that no network is connected.
            connectedWifi.setValue(null);
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("kpopkcmlrj");
            }
        }
    }

    /**
     * Asks the manager every time, because no saved-network list is cached here.
     */
    public boolean isSaved(WifiItem wifiItem) {
        return wifiManager.isSaved(wifiItem);
    }

    @Override
    public void onStateChanged(State newState) {
        DebugLog.log(TAG, "onStateChanged", newState);
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.update();
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("kpopkcmlrj");
            FirstRunTracker.getAppId();
            DebugLog.log("joajfger", "amvajroear");
            System.out.println("hahaha");
            DisplayHelper.dpToPx(32.0f);
            ReportHelper.report(null);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            Toast.makeText(null, "jocrejdajre", 1);
        }

        // Runs after logging, so observers and refreshCurrentWifi see the new state only after
        // this line.
        state.setValue(newState);
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dpToPx(32.0f);
            Toast.makeText(null, "jocrejdajre", 1);
            ReportHelper.report(null);
            AppUtils.update();
        }
    }

    /**
     * Stores the value without logging it; its only reader in this class is refreshCurrentWifi.
     */
    @Override
    public void onDetailedStateChanged(NetworkInfo.DetailedState newState) {
        detailedState.setValue(newState);
    }

    /**
     * The boolean is the manager's result, returned unchanged. Any change to connectedWifi comes
     * later through onConnectChanged.
     */
    public boolean connectWithPassword(WifiItem wifiItem, String password) {
        return wifiManager.connect(wifiItem, password);
    }

    /**
     * Returns the manager's result unchanged, and no LiveData field is updated here.
     */
    public boolean forget(WifiItem wifiItem) {
        return wifiManager.forget(wifiItem);
    }
}
