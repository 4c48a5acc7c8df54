/*
 * Registers one receiver for Wi-Fi radio, connection and scan broadcasts when built, and fans each
 * event out to two kinds of listeners: any number added through addListener, and one of each kind
 * set through the IWifiManager setters. Listeners get the current value posted to the main thread
 * when they come in, except the scan-list setter, then later changes as broadcasts arrive. scan,
 * connect and forget drive the platform WifiManager directly. destroy unregisters the receiver,
 * drops queued tasks and clears every listener.
 */
package com.to.wifimanager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Watches Android's WifiManager and ConnectivityManager broadcasts and hands them to its listeners
 * on the main thread. A listener gets the current state right after it is added.
 */
public class WifiController implements IWifiManager {

    protected final Context context;
    private final WifiManager wifiManager;
    private final ConnectivityManager connectivityManager;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final List<WifiEnabledListener> enabledListeners = new CopyOnWriteArrayList<>();
    private final List<WifiStateListener> stateListeners = new CopyOnWriteArrayList<>();
    private final List<NetworkStateListener> networkStateListeners = new CopyOnWriteArrayList<>();
    private final List<ScanResultListener> scanResultListeners = new CopyOnWriteArrayList<>();
    private final List<NetworkListListener> networkListListeners = new CopyOnWriteArrayList<>();
    private final List<DiscoveryListener> discoveryListeners = new CopyOnWriteArrayList<>();
    private OnWifiChangeListener wifiChangeListener;
    private OnWifiConnectListener wifiConnectListener;
    private OnWifiStateChangeListener wifiStateChangeListener;
    private OnDetailedStateChangeListener detailedStateChangeListener;

    /**
     * Null until a connected answer is known, so the first dispatchNetwork always reports; after
     * that the connect and discovery listeners hear only a change.
     */
    private Boolean lastConnected;
    /**
     * Set by destroy; every posted task checks it before running.
     */
    private boolean destroyed;
    /** scan() turned Wi-Fi on: it scans when the system reports Wi-Fi enabled. */
    private boolean scanWhenEnabled;

    /**
     * Registered without a handler, so onReceive runs on the main thread, the same thread the
     * posted listener tasks use.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {
            String action = intent.getAction();
            if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(action)) {
                dispatchState(State.of(intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN)));
            } else if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(action)) {
                NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                // A broadcast without NetworkInfo falls back to asking ConnectivityManager.
                dispatchNetwork(info != null ? info.getDetailedState() : currentDetailedState());
            } else if (WifiManager.SCAN_RESULTS_AVAILABLE_ACTION.equals(action)) {
                dispatchScanResults();
            }
        }
    };

    public WifiController(Context context) {
        // Keeps the application context, so the long-lived receiver registration does not hold an
        // activity.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        wifiManager = (WifiManager) this.context.getSystemService(Context.WIFI_SERVICE);
        connectivityManager = (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        this.context.registerReceiver(receiver, filter);
    }

    // ---- listeners ----

    public void addListener(WifiEnabledListener l) {
        enabledListeners.add(l);
        // The current value is posted, not called inline, so the listener hears it after the
        // caller returns, on the main thread.
        post(() -> l.onWifiEnabledChanged(wifiManager.isWifiEnabled()));
    }

    public void addListener(WifiStateListener l) {
        stateListeners.add(l);
        post(() -> l.onStateChanged(currentState()));
    }

    public void addListener(NetworkStateListener l) {
        networkStateListeners.add(l);
        post(() -> l.onDetailedStateChanged(currentDetailedState()));
    }

    public void addListener(ScanResultListener l) {
        scanResultListeners.add(l);
        post(() -> l.onScanResults(getScanList()));
    }

    public void addListener(NetworkListListener l) {
        networkListListeners.add(l);
        post(() -> l.onNetworkList(getScanList()));
    }

    public void addListener(DiscoveryListener l) {
        discoveryListeners.add(l);
        // Also records lastConnected, so a later broadcast with the same answer is not reported
        // again.
        post(() -> l.setDiscovering(lastConnected = isWifiConnected()));
    }

    @Override
    public void setOnWifiChangeListener(OnWifiChangeListener l) {
        // Unlike the other setters, nothing is posted: this listener waits for the next scan
        // broadcast or scan().
        wifiChangeListener = l;
    }

    @Override
    public void setOnWifiConnectListener(OnWifiConnectListener l) {
        wifiConnectListener = l;
        if (l != null) post(() -> l.onConnectChanged(lastConnected = isWifiConnected()));
    }

    @Override
    public void setOnWifiStateChangeListener(OnWifiStateChangeListener l) {
        wifiStateChangeListener = l;
        if (l != null) post(() -> l.onStateChanged(currentState()));
    }

    @Override
    public void setOnDetailedStateChangeListener(OnDetailedStateChangeListener l) {
        detailedStateChangeListener = l;
        if (l != null) post(() -> l.onDetailedStateChanged(currentDetailedState()));
    }

    private void post(Runnable r) {
        handler.post(() -> {
            // The check runs when the task runs, so a task queued before destroy does nothing.
            if (!destroyed) r.run();
        });
    }

    // ---- dispatch ----

    private void dispatchState(State state) {
        // Enabled listeners hear only the two settled states; ENABLING, DISABLING and UNKNOWN
        // leave them alone.
        if (state == State.ENABLED || state == State.DISABLED) {
            for (WifiEnabledListener l : enabledListeners) l.onWifiEnabledChanged(state == State.ENABLED);
        }
        if (wifiStateChangeListener != null) wifiStateChangeListener.onStateChanged(state);
        for (WifiStateListener l : stateListeners) l.onStateChanged(state);
        // Turning Wi-Fi off also reports DISCONNECTED, so connection listeners see the drop
        // without a separate network broadcast.
        if (state == State.DISABLED) dispatchNetwork(NetworkInfo.DetailedState.DISCONNECTED);
        // Finishes a scan() that first had to turn the radio on; the flag is cleared before scan()
        // so it fires once.
        if (state == State.ENABLED && scanWhenEnabled) {
            scanWhenEnabled = false;
            scan();
        }
    }

    private void dispatchNetwork(NetworkInfo.DetailedState detailedState) {
        if (detailedStateChangeListener != null) detailedStateChangeListener.onDetailedStateChanged(detailedState);
        for (NetworkStateListener l : networkStateListeners) l.onDetailedStateChanged(detailedState);
        boolean connected = detailedState == NetworkInfo.DetailedState.CONNECTED;
        // Only CONNECTED counts as connected, so the many intermediate states collapse to false,
        // and only a flip of that yes/no reaches the connect and discovery listeners.
        if (lastConnected == null || lastConnected != connected) {
            lastConnected = connected;
            if (wifiConnectListener != null) wifiConnectListener.onConnectChanged(connected);
            for (DiscoveryListener l : discoveryListeners) l.setDiscovering(connected);
        }
    }

    private void dispatchScanResults() {
        List<WifiItem> list = getScanList();
        if (wifiChangeListener != null) wifiChangeListener.onWifiChanged(list);
        // Each added listener gets its own copy, so one changing its list leaves the others'
        // intact; the single set listener gets the original.
        for (ScanResultListener l : scanResultListeners) l.onScanResults(new ArrayList<>(list));
        for (NetworkListListener l : networkListListeners) l.onNetworkList(new ArrayList<>(list));
    }

    // ---- state ----

    public State currentState() {
        return State.of(wifiManager.getWifiState());
    }

    @SuppressWarnings("deprecation")
    NetworkInfo.DetailedState currentDetailedState() {
        NetworkInfo info = connectivityManager == null ? null : connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // No manager, or no Wi-Fi NetworkInfo, reads as DISCONNECTED.
        return info != null ? info.getDetailedState() : NetworkInfo.DetailedState.DISCONNECTED;
    }

    public boolean isWifiConnected() {
        return wifiManager.isWifiEnabled() && currentDetailedState() == NetworkInfo.DetailedState.CONNECTED;
    }

    /** The connected network, or null when Wi-Fi is not connected. */
    public WifiItem getConnectionInfo() {
        if (!isWifiConnected()) return null;
        WifiInfo info = wifiManager.getConnectionInfo();
        if (info == null) return null;
        Wifi wifi = Wifi.of(info);
        // The connection carries no security flags, so they come from the first scan result with
        // the same SSID; without one the network reads as open.
        for (ScanResult result : scanResults()) {
            if (TextUtils.equals(result.SSID, wifi.ssid)) {
                wifi.capabilities = result.capabilities == null ? "" : result.capabilities;
                if (wifi.frequency <= 0) wifi.frequency = result.frequency;
                break;
            }
        }
        return wifi;
    }

    private List<ScanResult> scanResults() {
        try {
            List<ScanResult> results = wifiManager.getScanResults();
            // A SecurityException, like a null list, reads as no results.
            return results != null ? results : Collections.<ScanResult>emptyList();
        } catch (SecurityException e) {
            return Collections.emptyList();
        }
    }

    /** Scanned networks, one per name (the strongest), strongest first, the connected one marked. */
    public List<WifiItem> getScanList() {
        WifiItem current = getConnectionInfo();
        Map<String, Wifi> byName = new LinkedHashMap<>();
        for (ScanResult result : scanResults()) {
            // Results with no SSID are skipped, so nameless networks never appear.
            if (TextUtils.isEmpty(result.SSID)) continue;
            Wifi old = byName.get(result.SSID);
            // Access points sharing an SSID collapse to the strongest, e.g. -70 then -50 keeps
            // -50; the connected flag, link speed and IP go onto whichever entry wins.
            if (old == null || old.level < result.level) {
                Wifi wifi = Wifi.of(result);
                if (current != null && TextUtils.equals(current.SSID(), wifi.ssid)) {
                    wifi.connected = true;
                    Wifi c = (Wifi) current;
                    wifi.linkSpeed = c.linkSpeed;
                    wifi.ipAddress = c.ipAddress;
                }
                byName.put(result.SSID, wifi);
            }
        }
        List<WifiItem> list = new ArrayList<>(byName.values());
        // Descending level, e.g. -40 before -65; the sort is stable, so equal levels keep scan
        // order.
        Collections.sort(list, (a, b) -> Integer.compare(b.level(), a.level()));
        return list;
    }

    // ---- IWifiManager ----

    @Override
    @SuppressWarnings("deprecation")
    public void scan() {
        if (!wifiManager.isWifiEnabled()) {
            // A refused request returns false, leaving the flag off and nothing more to do; true
            // defers the scan to the ENABLED broadcast.
            scanWhenEnabled = wifiManager.setWifiEnabled(true);
            return;
        }
        // Cached results go out first, posted to the main thread, before a fresh scan is asked
        // for.
        post(this::dispatchScanResults);
        requestScan();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void requestScan() {
        if (wifiManager.isWifiEnabled()) wifiManager.startScan();
    }

    @Override
    public WifiItem getConnectedWifi() {
        return getConnectionInfo();
    }

    @SuppressWarnings("deprecation")
    private List<WifiConfiguration> savedNetworks() {
        try {
            List<WifiConfiguration> list = wifiManager.getConfiguredNetworks();
            return list != null ? list : Collections.<WifiConfiguration>emptyList();
        } catch (SecurityException e) {
            return Collections.emptyList();
        }
    }

    private static boolean sameNetwork(WifiConfiguration config, WifiItem wifi) {
        // Saved SSIDs are quoted, so they are unquoted before comparing with the item's plain
        // SSID.
        return wifi != null && TextUtils.equals(Wifi.unquote(config.SSID), wifi.SSID());
    }

    @Override
    @SuppressWarnings("deprecation")
    public boolean connect(WifiItem wifi, String password) {
        if (wifi == null) return false;
        int networkId = -1;
        // Only a missing password tries a saved configuration; with a password a new one is always
        // added.
        if (TextUtils.isEmpty(password)) {
            for (WifiConfiguration config : savedNetworks()) {
                if (sameNetwork(config, wifi)) {
                    networkId = config.networkId;
                    break;
                }
            }
        }
        if (networkId == -1) {
            // An encrypted network with neither a saved configuration nor a password cannot be
            // joined.
            if (wifi.isEncrypt() && TextUtils.isEmpty(password)) return false;
            WifiConfiguration config = new WifiConfiguration();
            config.SSID = "\"" + wifi.SSID() + "\"";
            if (!wifi.isEncrypt()) {
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            } else if (wifi instanceof Wifi && ((Wifi) wifi).isWep()) {
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                config.wepKeys[0] = "\"" + password + "\"";
                config.wepTxKeyIndex = 0;
            } else {
                config.preSharedKey = "\"" + password + "\"";
            }
            networkId = wifiManager.addNetwork(config);
            if (networkId == -1) return false;
        }
        // Passing true asks the platform to disable other networks so this one is tried; reconnect
        // then starts the attempt.
        boolean enabled = wifiManager.enableNetwork(networkId, true);
        if (enabled) wifiManager.reconnect();
        return enabled;
    }

    @Override
    @SuppressWarnings("deprecation")
    public boolean forget(WifiItem wifi) {
        boolean removed = false;
        for (WifiConfiguration config : savedNetworks()) {
            if (sameNetwork(config, wifi)) {
                // Every matching saved configuration is removed; the OR lets one success count as
                // removed.
                removed |= wifiManager.removeNetwork(config.networkId);
            }
        }
        if (removed) wifiManager.saveConfiguration();
        return removed;
    }

    @Override
    public boolean isSaved(WifiItem wifi) {
        for (WifiConfiguration config : savedNetworks()) {
            if (sameNetwork(config, wifi)) return true;
        }
        return false;
    }

    @Override
    public void disconnect() {
        wifiManager.disconnect();
    }

    @Override
    public void destroy() {
        if (destroyed) return;
        destroyed = true;
        try {
            // Unregistering a receiver that is not registered throws IllegalArgumentException,
            // which is ignored.
            context.unregisterReceiver(receiver);
        } catch (IllegalArgumentException ignored) {
        }
        // Drops tasks still waiting in the queue; the destroyed flag stops any that run anyway.
        handler.removeCallbacksAndMessages(null);
        enabledListeners.clear();
        stateListeners.clear();
        networkStateListeners.clear();
        scanResultListeners.clear();
        networkListListeners.clear();
        discoveryListeners.clear();
        wifiChangeListener = null;
        wifiConnectListener = null;
        wifiStateChangeListener = null;
        detailedStateChangeListener = null;
    }
}
