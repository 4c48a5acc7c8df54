/*
 * Works out an IPv4 address range to scan from the current network and the user's preferences,
 * runs a host discovery task over it, and publishes the hosts it finds and the network details as
 * LiveData. The view model registers itself as a listener on the Wi-Fi scanner.
 * setDiscovering(true) recomputes the range through an Rx chain and then publishes the scanner's
 * network info. startDiscovering reads the range fields, so updateIpRange must run first, or the
 * task gets zeros. The discovery task reports back through addHost and finishDiscovering, and
 * onCleared unregisters everything.
 */
package com.aldenex.wifimaster.antirub.viewmodel;

import android.app.Application;
import android.content.SharedPreferences;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.lib.common.rx.SchedulerTransformer;
import com.lib.common.utils.TipUtil;
import com.lib.common.utils.DebugLog;
import com.to.wifimanager.NetworkStateListener;
import com.to.wifimanager.DiscoveryListener;
import com.to.wifimanager.NetworkScanner;
import com.to.wifimanager.State;
import com.to.wifimanager.NetworkListListener;
import com.to.wifimanager.WifiStateListener;
import com.to.wifimanager.WifiItem;
import com.to.wifimanager.WifiManagerHelper;
import com.aldenex.wifimaster.antirub.discovery.DiscoveryTask;
import com.aldenex.wifimaster.antirub.discovery.HostDiscoveryTask;
import com.aldenex.wifimaster.function.antirub.network.HostBean;
import com.aldenex.wifimaster.function.antirub.network.NetworkHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class WifiAntiRubViewModel extends AndroidViewModel implements
        NetworkStateListener, WifiStateListener, NetworkListListener, DiscoveryListener {

    public final static long updateIntervalMs = 250L;
    private static final String logTag = "WifiAntiRubVM";
    public SharedPreferences preferences;
    public NetworkHelper networkHelper;
    public final MutableLiveData<WifiItem> networkInfo;
    public final MutableLiveData<Boolean> discoveryFinished;
    private NetworkScanner scanner;
    private Disposable disposable;
    private DiscoveryTask discoveryTask;
    /**
     * Hash of networkHelper when the range was last computed. Starting at 0 means the first
     * updateIpRange recomputes unless the helper's hash is itself 0.
     */
    private int networkHash;
    /**
     * Addresses are kept as longs from NetworkHelper.ipToLong, so range bounds can be built with
     * shifts and masks.
     */
    private long networkAddress;
    private long rangeStart;
    private long rangeEnd;
    public final MutableLiveData<List<HostBean>> hosts;
    private long startTimeMs;

    public WifiAntiRubViewModel(@NonNull Application application) {
        super(application);
        networkHash = 0;
        networkAddress = 0L;
        rangeStart = 0L;
        rangeEnd = 0L;
        hosts = new MutableLiveData<>();
        networkInfo = new MutableLiveData<>();
        discoveryFinished = new MutableLiveData<>();
        preferences = PreferenceManager.getDefaultSharedPreferences(application);
        networkHelper = new NetworkHelper(application);
        // Starts with an empty list so addHost can append without a null check.
        hosts.setValue(new ArrayList<HostBean>());
        scanner = WifiManagerHelper.getScanner(application);
        // Each cast picks the addListener overload for one interface. The scanner keeps this
        // reference until onCleared destroys it.
        scanner.addListener((NetworkStateListener) this);
        scanner.addListener((WifiStateListener) this);
        scanner.addListener((NetworkListListener) this);
        scanner.addListener((DiscoveryListener) this);
    }

    public void startDiscovering() {
        startTimeMs = System.currentTimeMillis();
        DebugLog.log(logTag, "startDiscovering()");
        discoveryTask = new HostDiscoveryTask(this);
        discoveryTask.setRange(networkAddress, rangeStart, rangeEnd);
        discoveryTask.execute();
    }

    public void updateIpRange() {
        networkHelper.refresh();
        if (networkHelper.scanTask != null) {
            networkHelper.cancel();
        }
        // The helper's hash acts as a fingerprint of the network. If it matches, the range and the
        // saved preferences are left as they are.
        int hashCode = networkHelper.hashCode();
        if (networkHash != hashCode) {
            Log.i(logTag, "Network info has changed");
            // A running task would still be scanning the old network's range.
            stopDiscovering();
            this.networkAddress = NetworkHelper.ipToLong(networkHelper.ip);
            // A custom start and end address takes priority over any prefix setting.
            if (preferences.getBoolean("ip_custom", false)) {
                String ipStart = preferences.getString("ip_start", "0.0.0.0");
                String ipEnd = preferences.getString("ip_end", "0.0.0.0");
                this.rangeStart = NetworkHelper.ipToLong(ipStart);
                this.rangeEnd = NetworkHelper.ipToLong(ipEnd);
            } else {
                if (preferences.getBoolean("cidr_custom", false)) {
                    // A non-numeric "cidr" preference throws here. When called from
                    // setDiscovering, that exception goes to the error consumer and networkHash
                    // stays unchanged, so the next call tries again.
                    int cidr = Integer.parseInt(preferences.getString("cidr", "24"));
                    this.networkHelper.cidr = cidr;
                }
                int prefix = this.networkHelper.cidr;
                int h = 32 - prefix;
                // Below /31 the network and broadcast addresses are left out of the range
                if (prefix < 31) {
                    this.rangeStart = ((this.networkAddress >> h) << h) + 1;
                    this.rangeEnd = ((this.rangeStart | ((1 << h) - 1))) - 1L;
                } else {
                    // For /31, h is 1, so the range is the even address and the next one. For /32,
                    // h is 0 and start equals end equals the address.
                    this.rangeStart = (networkAddress >> h) << h;
                    this.rangeEnd = this.rangeStart | ((1 << h) - 1);
                }
                // The computed bounds are saved back, so the ip_start and ip_end preferences show
                // the automatic range.
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("ip_start", NetworkHelper.longToIp(this.rangeStart));
                editor.putString("ip_end", NetworkHelper.longToIp(this.rangeEnd));
                editor.apply();
            }
            networkHash = hashCode;
        }
    }

    public void stopDiscovering() {
        DebugLog.log(logTag, "stopDiscovering()");
        if (discoveryTask != null) {
            // Clearing the reference makes a second call do nothing.
            discoveryTask.cancel(true);
            discoveryTask = null;
        }
    }

    public void finishDiscovering() {
        DebugLog.log(logTag, "finishDiscovering()", "cost time = " + (System.currentTimeMillis() - startTimeMs));
        // Clearing the reference keeps a later stopDiscovering from cancelling a task that has
        // already finished.
        discoveryTask = null;
        discoveryFinished.setValue(true);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (scanner != null) {
            scanner.destroy();
            // With scanner null, a late result from setDiscovering skips publishing network info.
            scanner = null;
        }
        if (disposable != null) {
            // Stops a pending updateIpRange result from being delivered after the view model is
            // cleared.
            disposable.dispose();
        }
        stopDiscovering();
    }

    public void addHost(HostBean hostBean) {
        // The same list object is updated and set again so observers are notified. Every
        // notification hands them that one mutable list.
        List<HostBean> value = hosts.getValue();
        value.add(hostBean);
        hosts.setValue(value);
        DebugLog.log(logTag, "hostBean = " + hostBean, value.size());
    }

    public void onFoundCount(int foundCount) {
        // The count is shown to the user only as a toast.
        TipUtil.showToast(String.valueOf(foundCount));
    }

    public void onProgress(int progress) {
        DebugLog.log(logTag, "progress = " + progress);
    }

    @Override
    public void setDiscovering(boolean discovering) {
        // True recomputes the range and publishes network details. False publishes null so
        // observers see no network.
        if (discovering) {
            // Any exception from updateIpRange reaches the error consumer and is logged. In
            // that case networkInfo keeps its old value.
            disposable = Observable.create(new ObservableOnSubscribe<Boolean>() {
                @Override
                public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                    updateIpRange();
                    emitter.onNext(true);
                    emitter.onComplete();
                }
            }).compose(new SchedulerTransformer())
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            if (scanner != null) {
                                // Runs only after updateIpRange completed without an exception.
                                networkInfo.setValue(scanner.getNetworkInfo());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable ignore) throws Exception {
                            Log.e(logTag, "updateIpRange failed", ignore);
                        }
                    });
        } else {
            networkInfo.setValue(null);
        }
    }

    /**
     * The state callbacks are required by the listener interfaces, and their events are ignored
     * here.
     */
    @Override
    public void onDetailedStateChanged(NetworkInfo.DetailedState state) {
    }

    @Override
    public void onStateChanged(State state) {
    }

    /**
     * Scan result lists from the scanner are not used by this view model.
     */
    @Override
    public void onNetworkList(List<WifiItem> list) {
    }
}
