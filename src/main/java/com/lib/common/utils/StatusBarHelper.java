package com.lib.common.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fits a header under a transparent status bar, and switches the status bar to dark icons.
 */
public class StatusBarHelper {

    /**
     * Adds the status-bar height to the view's top padding, and to its height when that is fixed,
     * so its content sits below the status bar.
     */
    public static void fitStatusBar(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        int height = getStatusBarHeight(context);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null && params.height > 0) {
            params.height += height;
            view.setLayoutParams(params);
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height, view.getPaddingRight(), view.getPaddingBottom());
    }

    /** Dark status-bar icons, for a light header. */
    public static void enable(Activity activity) {
        setLightStatusBar(activity, true);
    }

    /** Undoes {@link #enable}. */
    public static void restore(Activity activity) {
        setLightStatusBar(activity, false);
    }

    public static int getStatusBarHeight(Context context) {
        int height = ScreenUtils.getStatusBarHeight(context);
        if (height > 0) {
            return height;
        }
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    private static void setLightStatusBar(Activity activity, boolean light) {
        if (activity == null || activity.getWindow() == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        flags = light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }
}
