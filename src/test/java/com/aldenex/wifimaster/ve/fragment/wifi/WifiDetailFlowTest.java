/*
 * Drives the Wi-Fi detail page through MainActivity under Robolectric. setUp seeds the shadow
 * WifiManager with an open network "Cafe" and a WPA2 network "Home", then broadcasts a scan so the
 * Wi-Fi tab's list fills. Each test opens a page from a list row (open) or from the status card
 * (openConnected), taps the page's operate button through click, and feeds join progress back
 * through report. Each tap and each broadcast is followed by a main-looper idle, so every
 * assertion sees the finished result of the step before it. The checks read the button text, the
 * latest toast, whether the detail fragment is still there, and the networks the app saved in the
 * shadow manager.
 */
package com.aldenex.wifimaster.ve.fragment.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.ve.ay.MainActivity;
import com.lib.common.utils.ThrottleGate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The network detail: its parameters, connecting (open and with a password) and forgetting. */
@RunWith(RobolectricTestRunner.class)
public class WifiDetailFlowTest {

    /**
     * Its shadow holds the scan results the app reads and the configurations the app adds or
     * removes, which the tests inspect.
     */
    private WifiManager wifiManager;
    private MainActivity activity;

    /**
     * Level -50 and frequency 2437 (a 2.4 GHz channel) are fixed, and the BSSID's last digit is
     * the SSID's length, so "Home" (4 letters) gets 02:00:00:00:00:04, as the parameters test
     * expects.
     */
    private static ScanResult scan(String ssid, String caps) {
        ScanResult r = new ScanResult();
        r.SSID = ssid;
        r.BSSID = "02:00:00:00:00:0" + ssid.length();
        r.capabilities = caps;
        r.level = -50;
        r.frequency = 2437;
        return r;
    }

    @Before
    public void setUp() {
        // Process-wide singletons keep the first test's Application: start from this test's one.
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
        // Scan results and location permission are in place before the activity is built, so the
        // list's first load can read them.
        wifiManager = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifiManager).setScanResults(Arrays.asList(scan("Cafe", "[ESS]"), scan("Home", "[WPA2-PSK-CCMP][ESS]")));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The scan-results broadcast makes the list reload, and the idle runs that work so the
        // rows exist before any test looks for them.
        activity.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        idle();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(View v) {
        // Zeroing the gate's lastTimeMillis before every tap keeps a test's quick successive taps
        // from being refused as repeats of the previous one.
        ReflectionHelpers.setField(ThrottleGate.getInstance(), "lastTimeMillis", 0L);
        v.performClick();
        idle();
    }

    /**
     * Returns null once the page has closed, which the tests use as their "page dismissed" check.
     */
    private Fragment detail() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fl_fragment_detail);
    }

    /** Taps the network's row in the Wi-Fi tab's list; returns the detail page. */
    private View open(String ssid) {
        // Only rows attached as children are searched. If no row matches, nothing is clicked,
        // detail() stays null and the return line throws a NullPointerException.
        RecyclerView list = activity.findViewById(R.id.fragment_wifi_list).findViewById(R.id.recycler_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView name = row.findViewById(R.id.tv_wifi_name);
            if (name != null && ssid.equals(name.getText().toString())) click(row);
        }
        return detail().getView();
    }

    /** What the system broadcasts while it joins a network. */
    private void report(NetworkInfo.DetailedState s) {
        Intent i = new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        // Network type 1 is Wi-Fi, and the info is available. It reports as connected only for
        // CONNECTED, so CONNECTING and AUTHENTICATING read as still in progress.
        i.putExtra(WifiManager.EXTRA_NETWORK_INFO, ShadowNetworkInfo.newInstance(s, 1, 0, true, s == NetworkInfo.DetailedState.CONNECTED));
        activity.sendBroadcast(i);
        idle();
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void detailListsTheNetworksParameters() {
        View root = open("Home");
        RecyclerView rv = root.findViewById(R.id.recycler_view);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView name = rv.getChildAt(i).findViewById(R.id.tv_args_name);
            if (name != null) rows.add(name.getText() + "=" + text(rv.getChildAt(i), R.id.tv_args_value));
        }
        assertEquals(Arrays.asList("网络名称=Home", "信号强度=-50 dBm", "加密方式=WPA2 PSK", "频段=2.4GHz",
                "MAC地址=02:00:00:00:00:04"), rows);
        assertEquals("立即连接", text(root, R.id.btn_operate));
        click(root.findViewById(R.id.iv_left)); // the header's back arrow
        assertNull(detail());
    }

    @Test
    public void openNetworkConnectsAtOnce() {
        View root = open("Cafe");
        click(root.findViewById(R.id.btn_operate));
        assertEquals("连接中...", text(root, R.id.btn_operate));
        assertEquals("\"Cafe\"", wifiManager.getConfiguredNetworks().get(0).SSID);
        report(NetworkInfo.DetailedState.CONNECTING);
        report(NetworkInfo.DetailedState.CONNECTED);
        assertEquals("连接成功", ShadowToast.getTextOfLatestToast());
        assertNull(detail());
    }

    @Test
    public void attemptWithoutAnswerTimesOutAfter15Seconds() {
        View root = open("Cafe");
        click(root.findViewById(R.id.btn_operate));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(14));
        assertNotNull(detail());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("当前路由器有误，连接失败", ShadowToast.getTextOfLatestToast());
        assertNull(detail());
    }

    @Test
    public void encryptedNetworkAsksForThePassword() {
        View root = open("Home");
        click(root.findViewById(R.id.btn_operate));
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("WifiConnectDialog");
        // The dialog's root view is reached through one of its known buttons, so later lookups can
        // find any of its views.
        View d = dialog.getDialog().findViewById(R.id.btn_wifi_yes).getRootView();
        assertEquals("Home", text(d, R.id.tv_wifi_name));

        click(d.findViewById(R.id.btn_wifi_yes));
        assertEquals("请输入WiFi密码", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.getDialog().isShowing());
        assertTrue(wifiManager.getConfiguredNetworks().isEmpty());

        ((EditText) d.findViewById(R.id.et_wifi_pw)).setText("secret123");
        click(d.findViewById(R.id.btn_wifi_yes));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("WifiConnectDialog"));
        WifiConfiguration saved = wifiManager.getConfiguredNetworks().get(0);
        assertEquals("\"secret123\"", saved.preSharedKey);
        assertEquals("连接中...", text(root, R.id.btn_operate));

        // The router turns the password down.
        report(NetworkInfo.DetailedState.AUTHENTICATING);
        report(NetworkInfo.DetailedState.DISCONNECTED);
        assertEquals("连接失败，请检查密码后重试", ShadowToast.getTextOfLatestToast());
        assertEquals("立即连接", text(root, R.id.btn_operate));
        assertTrue(root.findViewById(R.id.btn_operate).isEnabled());
    }

    /** The system joins a saved network, reports it and rescans. */
    private void joinSaved(String ssid) {
        // The configuration is added, enabled and reconnected on the shadow manager so it reports
        // that network as current. The CONNECTED broadcast and the rescan then update the status
        // card.
        WifiConfiguration c = new WifiConfiguration();
        c.SSID = "\"" + ssid + "\"";
        wifiManager.enableNetwork(wifiManager.addNetwork(c), true);
        wifiManager.reconnect();
        report(NetworkInfo.DetailedState.CONNECTED);
        activity.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        idle();
    }

    /** Taps the status card, which shows the connected network. */
    private View openConnected() {
        click(activity.findViewById(R.id.tv_status_title));
        return detail().getView();
    }

    @Test
    public void forgetRemovesTheSavedNetwork() {
        joinSaved("Home");
        View root = openConnected();
        assertEquals("取消保存", text(root, R.id.btn_operate));
        click(root.findViewById(R.id.btn_operate));
        assertTrue(wifiManager.getConfiguredNetworks().isEmpty());
        assertNull(detail());
    }

    @Test
    public void forgetFailureOffersTheSystemPicker() {
        joinSaved("Home");
        // With the configuration already removed, the app's own removal fails. This leads to the
        // alert whose confirm button opens the system network picker and closes the page.
        wifiManager.removeNetwork(0); // saved by another app: this app cannot remove it
        View root = openConnected();
        click(root.findViewById(R.id.btn_operate));
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("AlertDialogFragment");
        View d = dialog.getView();
        assertEquals("无法忘记网络", text(d, R.id.tv_title));
        click(d.findViewById(R.id.tv_yes));
        assertEquals("android.net.wifi.PICK_WIFI_NETWORK", shadowOf(activity).getNextStartedActivity().getAction());
        assertNull(detail());
    }
}
