package com.aldenex.wifimaster.ve.ay;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.ve.ay.ad.NativeAdWithFullScreenActivity;
import com.aldenex.wifimaster.ve.fragment.wifi.WifiAntiRubDeviceListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.InetAddress;
import java.time.Duration;

/**
 * The LAN scan probes the custom range from the prefs (loopback only: 127.0.0.1 and this device's
 * own 127.0.0.2), lists the hosts it reaches, shows "2 devices" with the network's name, and the
 * link at the end of the subtitle opens the device list; closing opens the full-screen ad page.
 */
@RunWith(RobolectricTestRunner.class)
public class WifiAntiRubNetFlowTest {

    @Test
    public void scanLoopbackRangeThenResultAndDeviceList() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // commit() writes at once, so the range is in place before the activity reads it.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("ip_custom", true)
                .putString("ip_start", "127.0.0.1").putString("ip_end", "127.0.0.2").commit();
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("HomeNet");
        // The device's own address sits inside the probed range and is one of the two hosts found.
        shadowOf(info).setInetAddress(InetAddress.getByName("127.0.0.2"));
        WifiManager wifiManager = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        wifiManager.setWifiEnabled(true);
        shadowOf(wifiManager).setConnectionInfo(info);
        // Wi-Fi is both enabled and reported as a connected TYPE_WIFI network.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setNetworkInfo(
                ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));

        // The static starter builds the launch intent; it is popped from the queue so the activity
        // gets the same extras.
        WifiAntiRubNetActivity.start(app, 0);
        Intent intent = shadowOf(app).getNextStartedActivity();
        WifiAntiRubNetActivity activity = Robolectric.buildActivity(WifiAntiRubNetActivity.class, intent).setup().get();
        Fragment result = null;
        // Up to 300 rounds of 100 ms virtual looper time plus 30 ms of real sleep, which gives the
        // probing threads about 9 real seconds; if the fragment never appears, result stays null
        // and the reads below throw.
        for (int i = 0; i < 300 && result == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
            result = activity.getSupportFragmentManager().findFragmentById(R.id.fl_result);
        }
        // Runs whatever the result's arrival posted, so the text views are filled in before they
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        // Both loopback addresses answer, which gives the count 2.
        assertEquals("已扫描到 2 台设备", ((TextView) activity.findViewById(R.id.tv_scanned_devices)).getText().toString());
        assertEquals("发现 2 台设备", ((TextView) result.getView().findViewById(R.id.tv_title)).getText().toString());
        TextView subtitle = result.getView().findViewById(R.id.tv_subtitle);
        assertEquals("HomeNet，查看设备列表", subtitle.getText().toString());

        // The link is a ClickableSpan in the subtitle text; the first span found is the one at the
        // end.
        ClickableSpan[] links = ((Spanned) subtitle.getText()).getSpans(0, subtitle.length(), ClickableSpan.class);
        // Robolectric does not turn a view click into span clicks, so the span's onClick is called
        // directly.
        links[0].onClick(subtitle);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment list = activity.getSupportFragmentManager().findFragmentById(R.id.fl_device_list);
        RecyclerView devices = list.getView().findViewById(R.id.recycler_view);
        assertEquals(WifiAntiRubDeviceListFragment.class, list.getClass());
        // One list row for each of the two hosts found.
        assertEquals(2, devices.getAdapter().getItemCount());

        activity.findViewById(R.id.iv_left).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NativeAdWithFullScreenActivity.class.getName(), next.getComponent().getClassName());
        // From this screen, the ad page is opened with from_func 5.
        assertEquals(5, next.getIntExtra("from_func", -1));
        // MainActivity is started right after the ad page.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
