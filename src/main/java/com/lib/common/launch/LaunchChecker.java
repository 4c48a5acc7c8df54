package com.lib.common.launch;

import android.app.Activity;
import android.content.Intent;

/**
 * Spots a second launcher start of the entry activity while the app's task is already running
 * (some launchers and installers start it again on top of the task).
 */
public class LaunchChecker {

    public static boolean shouldIntercept(Activity activity) {
        Intent intent = activity.getIntent();
        return !activity.isTaskRoot() && intent != null
                && Intent.ACTION_MAIN.equals(intent.getAction())
                && intent.hasCategory(Intent.CATEGORY_LAUNCHER);
    }
}
