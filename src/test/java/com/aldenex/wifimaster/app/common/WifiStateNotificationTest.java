package com.aldenex.wifimaster.app.common;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.ve.ay.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class WifiStateNotificationTest {

    private Context app;

    @Before
    @After
    public void resetSingletons() {
        // The singletons outlive a test's Application: drop them so WiFiApp's start registers anew.
        ReflectionHelpers.setStaticField(WifiStateManager.class, "instance", null);
        ReflectionHelpers.setStaticField(com.to.wifimanager.WifiSdk.class, "controller", null);
    }

    private void wifiState(int state) {
        Intent i = new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION);
        i.putExtra(WifiManager.EXTRA_WIFI_STATE, state);
        app.sendBroadcast(i);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View card() {
        Notification n = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(13691);
        return n.contentView.apply(app, null);
    }

    @Test
    public void notificationFollowsWifiState() throws Exception {
        app = RuntimeEnvironment.getApplication();
        WifiStateManager.getInstance();
        shadowOf(Looper.getMainLooper()).idle();
        WifiManager wm = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);

        wm.setWifiEnabled(false);
        wifiState(WifiManager.WIFI_STATE_DISABLED);
        View off = card();
        System.out.println("OFF " + ((TextView) off.findViewById(R.id.tv_title)).getText() + " / " + ((TextView) off.findViewById(R.id.tv_subtitle)).getText());

        wm.setWifiEnabled(true);
        android.net.wifi.WifiConfiguration c = new android.net.wifi.WifiConfiguration();
        c.SSID = "\"Home\"";
        wm.enableNetwork(wm.addNetwork(c), true);
        wm.reconnect();
        wifiState(WifiManager.WIFI_STATE_ENABLED);
        View on = card();
        System.out.println("ON " + ((TextView) on.findViewById(R.id.tv_title)).getText() + " / " + ((TextView) on.findViewById(R.id.tv_subtitle)).getText());
        on.findViewById(R.id.lay_root).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        System.out.println("STARTED " + started);
    }
}
