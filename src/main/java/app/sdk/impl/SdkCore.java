/*
 * Keeps one Application and one ActivityTracker for the process. init registers the tracker for
 * the application's lifecycle callbacks. The tracker then records the most recent activity from
 * its create, start and resume callbacks, counts started activities, and tells each listener of
 * every start and stop.
 */
package app.sdk.impl;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds the application of the SDK and tracks its activities: the top one, whether any is
 * started (foreground), and listeners told of each start and stop.
 */
public class SdkCore {
    private static Application application;
    private static final ActivityTracker activityTracker = new ActivityTracker();

    public interface ActivityStateListener {
        void onActivityStarted(Activity activity);

        void onActivityStopped(Activity activity);
    }

    /**
     * Keeps the application and starts tracking its activities; a repeated call with the same
     * application changes nothing.
     */
    public static synchronized void init(Application app) {
        // A null application, or the one already stored, returns early, so the same callbacks are
        // not registered twice.
        if (app == null || app == application) {
            return;
        }
        application = app;
        app.registerActivityLifecycleCallbacks(activityTracker);
    }

    public static Application getApplication() {
        return application;
    }

    public static ActivityTracker getActivityTracker() {
        return activityTracker;
    }

    public static class ActivityTracker implements Application.ActivityLifecycleCallbacks {
        /**
         * A weak reference, so tracking does not keep a finished activity alive.
         */
        private WeakReference<Activity> topActivity = new WeakReference<>(null);
        /**
         * Starts add one and stops subtract one. For example, A starts (1), B starts (2) and A
         * stops (1), so the app is still foreground.
         */
        private int startedCount;
        /**
         * A copy-on-write list lets a listener add listeners while a start or stop is being
         * dispatched.
         */
        private final List<ActivityStateListener> listeners = new CopyOnWriteArrayList<>();

        public Activity getTopActivity() {
            return topActivity.get();
        }

        public boolean isForeground() {
            return startedCount > 0;
        }

        public void addListener(ActivityStateListener listener) {
            // Null and equal duplicates are ignored, so each listener is told once per event.
            if (listener != null && !listeners.contains(listener)) {
                listeners.add(listener);
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            topActivity = new WeakReference<>(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            startedCount++;
            topActivity = new WeakReference<>(activity);
            for (ActivityStateListener listener : listeners) {
                listener.onActivityStarted(activity);
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            topActivity = new WeakReference<>(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // Kept from going below zero if a stop arrives without a counted start.
            if (startedCount > 0) {
                startedCount--;
            }
            for (ActivityStateListener listener : listeners) {
                listener.onActivityStopped(activity);
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Cleared only when the destroyed activity is still the recorded one; a newer top is
            // left alone.
            if (topActivity.get() == activity) {
                topActivity = new WeakReference<>(null);
            }
        }
    }
}
