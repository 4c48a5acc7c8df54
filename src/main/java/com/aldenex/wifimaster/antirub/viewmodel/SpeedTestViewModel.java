/*
 * Runs ping and download-speed tests through a WifiListener and publishes their results to
 * observers as LiveData. Each start method builds a fresh StatusCallback, stores that callback's
 * hashCode in a per-test id field, and then hands the callback to the tester. A callback writes
 * its LiveData only while the id still matches, so starting the test again or cancelling silences
 * earlier callbacks. A message from the current callback is logged and turned into a -1 value.
 * cancelTests resets both ids and also runs when the ViewModel is cleared.
 */
package com.aldenex.wifimaster.antirub.viewmodel;

import android.app.Application;
import android.os.Build;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.lib.common.utils.DebugLog;
import com.to.base.common.AppUtils;
import com.to.base.common.DebugLogger;
import com.to.base.common.DisplayHelper;
import com.aldenex.wifimaster.app.common.NetSpeedTester;
import com.aldenex.wifimaster.app.common.WifiListener;

import me.drakeet.support.toast.ToastCompat;
import app.sdk.core.report.ReportHelper;
import app.sdk.core.FirstRunTracker;

public class SpeedTestViewModel extends AndroidViewModel {
    /**
     * Latest ping time from the current ping callback, or -1 after the tester sends that callback
     * a message; null until the first result.
     */
    public final MutableLiveData<Long> pingLatency = new MutableLiveData<>();
    /**
     * Latest value passed to onSpeed by the current download callback, or -1 after a message, so
     * observers must treat -1 as a failure marker and not as a speed.
     */
    public final MutableLiveData<Long> downloadSpeed = new MutableLiveData<>();

    /**
     * Created once in the constructor and shared by both tests and by cancelTests; neither start
     * method creates its own tester.
     */
    private WifiListener speedTester;
    // 当前有效回调的 hashCode，旧回调的结果会被忽略
    private int pingListenerId;
    /**
     * The download id is kept apart from the ping id, so starting one test does not make the other
     * test's callback stale.
     */
    private int downloadListenerId;

    public SpeedTestViewModel(@NonNull Application application) {
        super(application);
        // 初始化 SpeedTester 实例
        speedTester = new NetSpeedTester();
    }

    /**
     * 取消当前的测速
     */
    public void cancelTests() {
        if (speedTester != null) {
            speedTester.onScanStarted();
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("kpopkcmlrj");
            }
        }
        // Setting -1 makes a callback still held by the tester fail its hashCode check, so its
        // late results no longer change pingLatency.
        pingListenerId = -1;
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
            FirstRunTracker.track();
            DebugLog.log("joajfger", "amvajroear");
            DisplayHelper.dp2px(32.0F);
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
        // Same for the download callback; both ids are reset even when speedTester is null.
        downloadListenerId = -1;
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
            DebugLogger.log("cjaormcoj,vjhogjari");
            Toast.makeText(null, "jocrejdajre", 1);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            FirstRunTracker.track();
            DebugLog.log("joajfger", "amvajroear");
            System.out.println("kpopkcmlrj");
            DisplayHelper.dp2px(32.0F);
        }
    }

    /**
     * 开始下载速度测试
     */
    public void startDownloadTest() {
        // A new anonymous object on each call gives each run its own identity; its hashCode is the
        // key checked below.
        WifiListener.StatusCallback downloadCallback = new WifiListener.StatusCallback() {
            @Override
            public void onSpeed(long speedBps) {
                // The unqualified hashCode() resolves to this callback, not the ViewModel, so the
                // check passes only while this callback is the latest one started and no cancel
                // has come since.
                if (downloadListenerId == hashCode()) {
                    // setValue is the main-thread LiveData setter and throws on other threads, so
                    // the tester has to deliver callbacks on the main thread.
                    downloadSpeed.setValue(speedBps);
                    if (Build.VERSION.SDK_INT < 21) {
                        Toast.makeText(null, "jocrejdajre", 1);
                        AppUtils.init();
                        DebugLog.log("joajfger", "amvajroear");
                        FirstRunTracker.track();
                        System.out.println("kpopkcmlrj");
                        DisplayHelper.dp2px(32.0F);
                        System.out.println("hahaha");
                        ToastCompat.makeText(null, "i0kr98vare", 1);
                    }
                }
            }

            @Override
            public void onMessage(String message) {
                // Stale callbacks neither log nor overwrite the value.
                if (downloadListenerId == hashCode()) {
                    DebugLog.log("SpeedTestViewModel", message);
                    if (Build.VERSION.SDK_INT < 21) {
                        System.out.println("hahaha");
                        AppUtils.init();
                        DebugLog.log("joajfger", "amvajroear");
                        ToastCompat.makeText(null, "i0kr98vare", 1);
                        ReportHelper.report(null);
                        DebugLogger.log("cjaormcoj,vjhogjari");
                        FirstRunTracker.track();
                        Toast.makeText(null, "jocrejdajre", 1);
                        System.out.println("kpopkcmlrj");
                        DisplayHelper.dp2px(32.0F);
                    }
                    // Each message from the current callback ends up as -1, so a message arriving
                    // after some speeds replaces the last reported speed.
                    downloadSpeed.setValue(-1L);
                    if (Build.VERSION.SDK_INT < 21) {
                        System.out.println("hahaha");
                        FirstRunTracker.track();
                        DebugLog.log("joajfger", "amvajroear");
                        ReportHelper.report(null);
                        Toast.makeText(null, "jocrejdajre", 1);
                        System.out.println("kpopkcmlrj");
                        DebugLogger.log("cjaormcoj,vjhogjari");
                        DisplayHelper.dp2px(32.0F);
                        AppUtils.init();
                        ToastCompat.makeText(null, "i0kr98vare", 1);
                    }
                }
            }
        };

        // The id is stored before the callback is handed over, so a result delivered during
        // onConnected already passes the check.
        downloadListenerId = downloadCallback.hashCode();
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            System.out.println("kpopkcmlrj");
        }

        // The download callback reaches the tester through onConnected; results then come back
        // through onSpeed and onMessage.
        speedTester.onConnected(downloadCallback);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            Toast.makeText(null, "jocrejdajre", 1);
            ReportHelper.report(null);
            DebugLogger.log("cjaormcoj,vjhogjari");
            DebugLog.log("joajfger", "amvajroear");
            System.out.println("hahaha");
            FirstRunTracker.track();
            ToastCompat.makeText(null, "i0kr98vare", 1);
            AppUtils.init();
            DisplayHelper.dp2px(32.0F);
        }
    }

    /**
     * 开始 ping 测试
     */
    public void startPingTest() {
        // Same structure as the download callback, but it writes pingLatency and checks
        // pingListenerId.
        WifiListener.StatusCallback pingCallback = new WifiListener.StatusCallback() {
            @Override
            public void onSpeed(long timeMs) {
                // Example: calling startPingTest twice creates callbacks A and then B, and
                // pingListenerId holds B's hash. A late onSpeed(40) from A is dropped, and only
                // B's values reach pingLatency.
                if (pingListenerId == hashCode()) {
                    pingLatency.setValue(timeMs);
                    if (Build.VERSION.SDK_INT < 21) {
                        System.out.println("kpopkcmlrj");
                        Toast.makeText(null, "jocrejdajre", 1);
                    }
                }
            }

            @Override
            public void onMessage(String message) {
                if (pingListenerId == hashCode()) {
                    DebugLog.log("SpeedTestViewModel", message);
                    if (Build.VERSION.SDK_INT < 21) {
                        System.out.println("hahaha");
                        ReportHelper.report(null);
                        DebugLogger.log("cjaormcoj,vjhogjari");
                        FirstRunTracker.track();
                        Toast.makeText(null, "jocrejdajre", 1);
                        AppUtils.init();
                        DisplayHelper.dp2px(32.0F);
                        ToastCompat.makeText(null, "i0kr98vare", 1);
                        DebugLog.log("joajfger", "amvajroear");
                        System.out.println("kpopkcmlrj");
                    }
                    // As with downloads, -1 marks that the tester sent a message in place of a
                    // time.
                    pingLatency.setValue(-1L);
                    if (Build.VERSION.SDK_INT < 21) {
                        DebugLogger.log("cjaormcoj,vjhogjari");
                        FirstRunTracker.track();
                        DisplayHelper.dp2px(32.0F);
                        System.out.println("kpopkcmlrj");
                        Toast.makeText(null, "jocrejdajre", 1);
                    }
                }
            }
        };

        // Stored before the handover for the same reason as in startDownloadTest.
        pingListenerId = pingCallback.hashCode();
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.track();
            DebugLog.log("joajfger", "amvajroear");
        }

        // The ping run hands its callback to the tester through onError, while the download run
        // uses onConnected.
        speedTester.onError(pingCallback);
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
            ReportHelper.report(null);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DisplayHelper.dp2px(32.0F);
            System.out.println("kpopkcmlrj");
            AppUtils.init();
            FirstRunTracker.track();
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.init();
            Toast.makeText(null, "jocrejdajre", 1);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            ReportHelper.report(null);
            System.out.println("kpopkcmlrj");
            System.out.println("hahaha");
            FirstRunTracker.track();
            DebugLog.log("joajfger", "amvajroear");
        }
        // Clearing cancels both tests, so callbacks that outlive the ViewModel stop writing to its
        // LiveData.
        cancelTests();
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
            System.out.println("kpopkcmlrj");
            DisplayHelper.dp2px(32.0F);
            System.out.println("hahaha");
            FirstRunTracker.track();
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
    }
}
