/*
 * Shows a service-suspension dialog on the top activity whenever the loaded app config enables it,
 * both right after a config load and each time an activity starts. registerLifecycle installs an
 * Application callback whose onActivityStarted calls tryShowFragmentDialog. That method checks
 * AppConfigManager.appConfig through isConfigEnabled, then posts the dialog to the UI thread of
 * the activity the SdkCore tracker reports as top. The static field keeps repeated registrations
 * with the same application from adding the callback twice.
 */
package app.sdk.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import app.sdk.impl.SdkCore;

import com.to.base.network2.AppConfig;
import com.to.tosdk.statement.ServiceSuspensionDialog;

public class ActivityLifecycleHelper {
    /** The application that already has the callback: each config load calls registerLifecycle. */
    private static Application registered;

    /**
     * Synchronized so two config loads can't both pass the identity check and register two
     * callbacks; a call with a different application replaces the stored one and registers again.
     */
    public static synchronized void registerLifecycle(Application application) {
        if (application == registered) {
            return;
        }
        registered = application;
        // Only onActivityStarted does any work; the other overrides are empty because the
        // interface requires them.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

            @Override
            public void onActivityStarted(final Activity activity) {
                tryShowFragmentDialog();
            }

            @Override
            public void onActivityResumed(Activity activity) {}

            @Override
            public void onActivityPaused(Activity activity) {}

            @Override
            public void onActivityStopped(Activity activity) {}

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

            @Override
            public void onActivityDestroyed(Activity activity) {}
        });
    }

    /**
     * Returns false while no config has been parsed yet, so nothing is shown before the first
     * cached or fetched config.
     */
    public static boolean isConfigEnabled() {
        AppConfig helper = AppConfigManager.appConfig;
        return helper != null && helper.isDialogEnabled();
    }

    /**
     * Returns true once the show is posted, not once the dialog appears; a top activity that is
     * null or not a FragmentActivity fails the instanceof check and gives false. Posting through
     * runOnUiThread lets any thread call this.
     */
    public static boolean tryShowFragmentDialog() {
        if (isConfigEnabled()) {
            final Activity activity = SdkCore.getActivityTracker().getTopActivity();
            if (activity instanceof FragmentActivity) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ServiceSuspensionDialog.show(((FragmentActivity)activity).getSupportFragmentManager());
                    }
                });
                return true;
            }
        }
        return false;
    }
}
