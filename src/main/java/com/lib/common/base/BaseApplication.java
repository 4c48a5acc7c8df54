package com.lib.common.base;

import android.app.Application;
import android.content.Context;

/**
 * Application base. getInstance() hands out the running application, so code without a Context
 * (helpers, receivers, view models) can still reach resources, prefs and system services.
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;

    /**
     * The running application; null only before the process has attached it.
     */
    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Set this early so that content providers and attach-time code can already use it.
        instance = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
