/*
 * At process start it installs the crash handler, sets up screen utilities, and starts analytics
 * with the channel. It then starts the ad SDK with the app's key, name and icon. After that it
 * starts the heartbeat, creates the WiFi state singleton, and registers the notification and feeds
 * popup receivers.
 */
package com.aldenex.wifimaster;

import com.aldenex.wifimaster.app.channel.ChannelUtils;
import com.aldenex.wifimaster.app.common.WifiStateManager;
import com.aldenex.wifimaster.font.HeartBeatScheduler;
import com.aldenex.wifimaster.function.node.feeds.FeedsPopupReceiver;
import com.aldenex.wifimaster.function.node.feeds2.FeedsPopupManager;
import com.aldenex.wifimaster.service.ResidentNotificationHelper;
import com.lib.common.base.BaseApplication;
import com.lib.common.utils.ScreenUtils;
import com.to.tosdk.AdSlot;
import com.to.tosdk.ToSdk;
import com.to.tosdk.statement.StatementListener;

import app.analytics.UmengSdk;
import app.sdk.keys.ConfigKeys;

/**
 * The application: starts at launch what the rest of the code expects to be running.
 */
public class WiFiApp extends BaseApplication {

    /** Set once the user agrees to the privacy statement (ShortCutActivity reads it). */
    public static boolean privacyAgreed;

    @Override
    public void onCreate() {
        super.onCreate();
        // Installed first, before any other setup runs.
        new CrashHandler(this).install();
        ScreenUtils.init(this);
        // Read once and passed to the analytics SDK.
        String channel = ChannelUtils.getChannel(this);
        UmengSdk.init(this, ConfigKeys.APP_KEY_01, channel);
        AdSlot adSlot = new AdSlot.Builder()
                .setName(ConfigKeys.APP_KEY_01)
                .setAppName(getString(R.string.app_name))
                .setIconRes(R.drawable.ic_launcher)
                .build();
        ToSdk.init(this, adSlot, new StatementListener() {
            @Override
            public void onAgreed(boolean showStatement) {
                // Only this callback changes the flag; it starts false in each process and is
                // never reset.
                privacyAgreed = true;
            }

            @Override
            public void onDisagreed() {
            }

            @Override
            public void onDisagreedAgain() {
            }

            @Override
            public void onStatementShown() {
            }

            @Override
            public void onStatementClosed() {
            }
        });
        HeartBeatScheduler.getInstance().start();
        // The return value is unused; the call only makes sure the singleton exists.
        WifiStateManager.getInstance();
        ResidentNotificationHelper.registerNotificationReceiver(this);
        FeedsPopupManager.getInstance().registerReceivers(this);
        FeedsPopupReceiver.getInstance().register(this);
    }
}
