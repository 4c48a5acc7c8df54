/*
 * Drives Wi-Fi state through WIFI_STATE_CHANGED_ACTION broadcasts and the shadow WifiManager, then
 * reads back the notification posted under id 13691. Its RemoteViews are inflated the way the
 * status bar would inflate them, and title, subtitle and button texts are checked for the off and
 * connected states. Clicking the card's root must start MainActivity. The helpers all read app, so
 * the test assigns it first.
 */
package com.aldenex.wifimaster.app.common;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.ve.ay.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** WiFiApp's WifiStateManager keeps the Wi-Fi notification card in step with the system's Wi-Fi. */
@RunWith(RobolectricTestRunner.class)
public class WifiStateNotificationTest {

    /**
     * Assigned inside the test rather than at construction; wifiState and card read it, so they
     * fail if called before it is set.
     */
    private Context app;

    /**
     * Sends the state change, then drains the main looper so receivers handle it before the card
     * is read.
     */
    private void wifiState(int state) {
        Intent i = new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION);
        i.putExtra(WifiManager.EXTRA_WIFI_STATE, state);
        app.sendBroadcast(i);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View card() {
        // contentView is the notification's RemoteViews, and apply inflates it into a real view
        // tree that findViewById can search.
        Notification n = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(13691);
        return n.contentView.apply(app, null);
    }

    private String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    @Test
    public void notificationFollowsWifiState() {
        app = RuntimeEnvironment.getApplication(); // WiFiApp, which starts WifiStateManager
        // Lets start-up work the application posted to the main looper run before the test changes
        // Wi-Fi state.
        shadowOf(Looper.getMainLooper()).idle();
        WifiManager wm = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);

        // The manager's state and the broadcast both say disabled, so anything that reads either
        // one sees the same state.
        wm.setWifiEnabled(false);
        wifiState(WifiManager.WIFI_STATE_DISABLED);
        View off = card();
        assertEquals("WiFi未开启", text(off, R.id.tv_title));
        assertEquals("立即开启", text(off, R.id.btn_operate));

        WifiConfiguration home = new WifiConfiguration();
        // The SSID is stored in quotes, as the platform keeps it, yet the subtitle is expected
        // without them.
        home.SSID = "\"Home\"";
        wm.setWifiEnabled(true);
        // addNetwork returns the new network id; enabling it and reconnecting makes Home the
        // network the shadow reports as connected.
        wm.enableNetwork(wm.addNetwork(home), true);
        wm.reconnect();
        wifiState(WifiManager.WIFI_STATE_ENABLED);
        View on = card();
        assertEquals("WiFi已连接", text(on, R.id.tv_title));
        assertEquals("Home", text(on, R.id.tv_subtitle));

        // The click runs the card's click intent; the started activity is recorded on the
        // application's shadow.
        on.findViewById(R.id.lay_root).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
    }
}
