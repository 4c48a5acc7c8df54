/*
 * Checks that WifiAntiRubViewModel.updateIpRange writes the scan range to the default preferences
 * from the device address and a custom /30 prefix, keeps it while the address stays the same, and
 * recomputes it when the address changes.
 */
package com.aldenex.wifimaster.antirub.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.InetAddress;

/**
 * The scan range is worked out from the device's address and the prefix, and again only when the
 * network changes (NetworkHelper's hash): the same network keeps the range it had.
 */
@RunWith(RobolectricTestRunner.class)
public class WifiAntiRubRangeTest {

    @Test
    public void rangeFollowsPrefixAndIsRecomputedOnlyOnNetworkChange() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        prefs.edit().putBoolean("cidr_custom", true).putString("cidr", "30").commit();
        WifiManager wifiManager = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setInetAddress(InetAddress.getByName("127.0.0.5"));
        shadowOf(wifiManager).setConnectionInfo(info);
        WifiAntiRubViewModel viewModel = new WifiAntiRubViewModel(app);

        viewModel.updateIpRange();
        assertEquals("127.0.0.5", prefs.getString("ip_start", null));
        assertEquals("127.0.0.6", prefs.getString("ip_end", null));

        // Overwriting the start value shows whether the next call writes again; it stays "kept"
        // because the network is unchanged.
        prefs.edit().putString("ip_start", "kept").commit();
        viewModel.updateIpRange();
        assertEquals("kept", prefs.getString("ip_start", null));

        // The new address moves to the block .8 to .11, so the hosts are .9 and .10.
        shadowOf(info).setInetAddress(InetAddress.getByName("127.0.0.9"));
        viewModel.updateIpRange();
        assertEquals("127.0.0.9", prefs.getString("ip_start", null));
        assertEquals("127.0.0.10", prefs.getString("ip_end", null));
    }
}
