/*
 * Caches display metrics in static fields so the rest of the app can read them without a Context.
 * init must run first: it reads density, the app's usable screen size, the full physical size
 * through reflection, and touch slop, then calls initNavAndOrientation and, if not yet known,
 * initStatusBarHeight. Navigation bar size and orientation are derived from the gap between the
 * physical and usable sizes, so they are only correct after the real size has been read.
 * getRealWidth and getRealHeight fetch real dimensions on demand and fall back to the cached
 * usable size.
 */
package com.lib.common.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ScreenUtils {

    // ====================== Screen Dimensions ======================

    public static int screenWidth;
    public static int screenHeight;

    public static final int ORIENTATION_PORTRAIT = 2;
    public static final int ORIENTATION_LANDSCAPE = 1;

    public static int orientation;

    /**
     * -1 means not yet computed; init only fills it while it is still negative, so the first
     * successful calculation stays for the life of the process.
     */
    public static int statusBarHeight = -1;

    public static int densityDpi;
    /**
     * Starts at 1.0, so dp/px conversions before init return the input unchanged.
     */
    public static float density = 1.0f;

    public static float scaledDensity;

    public static int windowInsetTop;

    /**
     * Kept at 15 if ViewConfiguration throws or returns null.
     */
    public static int touchSlop = 15;

    private static int realWidth;
    private static int realHeight;

    private static int navBarWidth;
    private static int navBarHeight;

    private static final int DEFAULT_STATUS_BAR_DP = 25;

    /**
     * Reused by every init call as the out-parameter of getSize.
     */
    private static Point screenSize = new Point();

    /**
     * Cached on first use by getRealWidth and getRealHeight so the reflective lookups happen once.
     */
    private static Class displayClass = null;
    private static Method getRealWidthMethod = null;
    private static Method getRealHeightMethod = null;

    @SuppressLint("NewApi")
    public static void init(Context context) {

        // An early return here leaves every field at its default, including statusBarHeight at -1.
        if (context == null || context.getResources() == null) {
            return;
        }

        // ---------------- Density ----------------
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        density = dm.density;
        scaledDensity = dm.scaledDensity;
        densityDpi = dm.densityDpi;

        // ---------------- Screen Size ----------------
        WindowManager wm =
                (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();

        if (MachineUtils.supportsDisplayGetSize) {
            display.getSize(screenSize);
            screenWidth = screenSize.x;
            screenHeight = screenSize.y;
        } else {
            screenWidth = display.getWidth();
            screenHeight = display.getHeight();
        }

        // ---------------- Real Size (Nav Bar Aware) ----------------
        try {
            // If getRealSize is missing or fails, the real size is set equal to the usable size,
            // which makes the derived navigation bar size zero and the orientation portrait.
            Class<?> cls = Class.forName("android.view.Display");
            Method m = cls.getMethod("getRealSize", Point.class);
            Point p = new Point();
            m.invoke(display, p);
            realWidth = p.x;
            realHeight = p.y;
        } catch (Throwable ignored) {
            realWidth = screenWidth;
            realHeight = screenHeight;
        }

        // ---------------- Touch Slop ----------------
        try {
            ViewConfiguration conf = ViewConfiguration.get(context);
            if (conf != null) {
                touchSlop = conf.getScaledTouchSlop();
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }

        // Must come after the real size is set above, because it subtracts usable from real
        // dimensions.
        initNavAndOrientation(context);

        // ---------------- Status Bar ----------------
        if (statusBarHeight < 0) {
            initStatusBarHeight(context);
        }
    }

    public static void initNavAndOrientation(Context context) {

        // Example: real 1080x2340 and usable 1080x2210 give navBarWidth 0 and navBarHeight 130.
        navBarWidth = realWidth - screenWidth;
        navBarHeight = realHeight - screenHeight;

        orientation = getOrientation();
    }

    // ========================= Utilities =========================

    public static int dpToPx(float dpValue) {
        // Adds 0.5 before the cast to round, e.g. 10dp at density 2.75 is 27.5, giving 28; the
        // cast truncates toward zero, so negative inputs are not rounded the same way.
        return (int) (dpValue * density + 0.5f);
    }

    public static int dpToPxTruncated(float dpValue) {
        return (int) (dpValue * density);
    }

    public static int pxToDp(float pxValue) {
        // Truncates, e.g. 35px at density 2.75 is 12.73, giving 12, where pxToDpRounded gives 13.
        return (int) (pxValue / density);
    }

    public static int pxToDpRounded(float pxValue) {
        return (int) (pxValue / density + 0.5f);
    }

    public static boolean isPortrait() {
        return realHeight > realWidth;
    }

    public static int getDisplayHeight() {
        return MachineUtils.supportsRealSize ? realHeight : screenHeight;
    }

    public static int getDisplayWidth() {
        return MachineUtils.supportsRealSize ? realWidth : screenWidth;
    }

    public static boolean hasNavigationBar() {
        // True when either dimension differs, so a side-mounted bar in landscape also counts.
        return (realHeight > screenHeight) || (realWidth > screenWidth);
    }

    public static int getNavBarHeight() {
        return (MachineUtils.supportsRealSize && hasNavigationBar())
                ? navBarHeight : 0;
    }

    public static int getNavBarWidth() {
        return (MachineUtils.supportsRealSize && hasNavigationBar())
                ? navBarWidth : 0;
    }

    public static int getOrientation() {
        // Only the width gap decides: real 2340 against usable 2210 gives landscape, while equal
        // widths give portrait whatever the shape of the screen.
        return realWidth > screenWidth
                ? ORIENTATION_LANDSCAPE
                : ORIENTATION_PORTRAIT;
    }

    /**
     * The context is ignored; the value is -1 until init has computed it.
     */
    public static int getStatusBarHeight(Context context) {
        return statusBarHeight;
    }

    // ======================================================
    // INTERNAL LOGIC
    // ======================================================

    private static void initStatusBarHeight(Context context) {

        Field field = null;
        Object ins = null;

        try {
            // Reads the platform's internal dimen resource IDs by reflection; any failure leaves
            // field or ins null and skips straight to the fallback below.
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            ins = clazz.newInstance();

            if (MachineUtils.useLargeStatusBar()) {
                try {
                    field = clazz.getField("status_bar_height_large");
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }

            if (field == null) {
                field = clazz.getField("status_bar_height");
            }

        } catch (Throwable t) {
            t.printStackTrace();
        }

        if (field != null && ins != null) {
            try {
                // The field holds a resource ID, which is then resolved to pixels for this
                // device's density.
                int id = Integer.parseInt(field.get(ins).toString());
                statusBarHeight = context.getResources()
                        .getDimensionPixelSize(id);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }

        // Example at density 3: dp(25) is 75 and dp(50) is 150, so a read of 84 becomes 0 when
        // MachineUtils.shouldHideStatusBar is true, while a failed read (still -1) or 200 becomes
        // 75; the result after this step is never negative.
        if (MachineUtils.shouldHideStatusBar(context)
                && statusBarHeight > dpToPx(DEFAULT_STATUS_BAR_DP)) {
            statusBarHeight = 0;
        } else if (statusBarHeight <= 0 || statusBarHeight > dpToPx(50)) {
            statusBarHeight = dpToPx(DEFAULT_STATUS_BAR_DP);
        }
    }



    public static int getRealWidth(Context context) {
        int wid = 0;
        if (context != null) {
            try {
                Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
                // Cached in static fields so later calls skip Class.forName and getMethod.
                if (displayClass == null) {
                    displayClass = Class.forName("android.view.Display");
                }
                if (getRealWidthMethod == null) {
                    getRealWidthMethod = displayClass.getMethod("getRealWidth");
                }
                wid = (Integer) getRealWidthMethod.invoke(display);
            } catch (Exception e) {
            }
        }
        // A reflection failure or a zero result both fall back to the usable width from init.
        if (wid == 0)
            wid = screenWidth;
        return wid;
    }


    public static int getRealHeight(Context context) {
        int hei = 0;
        if (context != null) {
            // Unlike in getRealWidth, this lookup sits outside the try, so only reflection
            // failures are caught.
            Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            try {
                if (displayClass == null) {
                    displayClass = Class.forName("android.view.Display");
                }
                if (getRealHeightMethod == null) {
                    getRealHeightMethod = displayClass.getMethod("getRealHeight");
                }
                hei = (Integer) getRealHeightMethod.invoke(display);
            } catch (Exception e) {
            }
        }
        if (hei == 0)
            hei = screenHeight;
        return hei;
    }
}
