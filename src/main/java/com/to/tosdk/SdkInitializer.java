package com.to.tosdk;

import android.app.Application;

import com.to.base.network2.SdkApiClient;
import com.to.tosdk.config.ServerSettings;

import app.sdk.core.AppConfigManager;
import app.sdk.core.FirstRunTracker;
import app.sdk.core.HeartBeatReporter;
import app.sdk.core.LocationTracker;
import app.sdk.impl.SdkCore;

/**
 * Start-up steps of the SDK around the privacy consent. preInit runs at ToSdk.init: it keeps the
 * application, records the first run, reads the channel, points the server client at the app
 * and loads the app config (the consent dialog waits for it). initAfterAgreed runs once consent
 * is given: it fetches the user info (trace id) and remote parameters, starts the heartbeat and
 * location, and starts the ad module.
 */
public class SdkInitializer {
    private static final int HEART_BEAT_SECONDS = 30;
    private static boolean started;

    public static void preInit(Application application, AdSlot config) {
        SdkCore.init(application);
        FirstRunTracker.init(config);
        ChannelManager.loadFromPrefs();
        SdkApiClient.init(config.name, 0, ChannelManager.getChannel(application));
        AppConfigManager.loadAppConfig(application, null);
    }

    public static synchronized void initAfterAgreed(Application application, AdSlot config) {
        if (started) {
            return;
        }
        started = true;
        SdkApiClient.initCommonUserInfo(null);
        AppConfigManager.fetchAppConfig();
        HeartBeatReporter.getInstance().start(HEART_BEAT_SECONDS);
        LocationTracker.getInstance().startLocating();
        AdEvents.AdEventListener adListener = ServerSettings.getAdListener();
        if (adListener != null && adListener.isSupported()) {
            adListener.onInit(application, config);
        }
    }
}
