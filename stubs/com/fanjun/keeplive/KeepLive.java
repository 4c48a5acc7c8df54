// Stand-in for KeepLive (com.fanjun.keeplive), which no package registry serves. It keeps no process alive
// by device tricks; it offers the app's live wallpaper (LiveWallPaper) through the system's wallpaper page.
package com.fanjun.keeplive;

import android.app.Activity;
import android.app.Application;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.fanjun.keeplive.service.LiveWallPaper;

public final class KeepLive {

    private KeepLive() {
    }

    /** Keep-alive by device tricks is not done, so there is nothing to start. */
    public static void startWork(Application application) {
    }

    /**
     * Uses wallpaperResId as the live wallpaper's image and, unless it is already the current
     * wallpaper, opens the system page that sets it. The listener hears when the page is shown and
     * when the user is back in the app.
     */
    public static void startWork(final Application application, int wallpaperResId, final KeepLiveListener listener) {
        LiveWallPaper.setImage(application, wallpaperResId);
        ComponentName component = new ComponentName(application, LiveWallPaper.class);
        if (isCurrentWallpaper(application, component)) {
            if (listener != null) listener.onFinish();
            return;
        }
        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
                .putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, component)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            application.startActivity(intent);
        } catch (RuntimeException e) {
            if (listener != null) listener.onFinish();
            return;
        }
        if (listener == null) return;
        listener.onShow();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                application.unregisterActivityLifecycleCallbacks(this);
                listener.onFinish();
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    private static boolean isCurrentWallpaper(Context context, ComponentName component) {
        try {
            WallpaperInfo info = WallpaperManager.getInstance(context).getWallpaperInfo();
            return info != null && component.equals(info.getComponent());
        } catch (RuntimeException e) {
            return false;
        }
    }
}
