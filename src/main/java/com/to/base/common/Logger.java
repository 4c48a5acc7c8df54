/*
 * Every public method forwards to write with a fixed priority. WARN and ERROR lines always reach
 * logcat, while DEBUG and INFO lines print only when isEnabled is true.
 */
package com.to.base.common;

import android.util.Log;

/**
 * SDK log: every argument is joined with spaces and written under the tag "ToSdk".
 * Logging is on when the tag is loggable at DEBUG level ("adb shell setprop log.tag.ToSdk DEBUG").
 */
public class Logger {
    private static final String TAG = "ToSdk";

    public static boolean isEnabled() {
        return Log.isLoggable(TAG, Log.DEBUG);
    }

    /**
     * Joins the arguments with single spaces. A Throwable becomes its full stack trace, a null
     * argument becomes the text null, and a null array gives an empty line. For example,
     * ("HttpClient", "request", null) gives "HttpClient request null".
     */
    private static String join(Object... args) {
        StringBuilder sb = new StringBuilder();
        if (args != null) {
            for (Object arg : args) {
                if (sb.length() > 0) {
                    sb.append(' ');
                }
                sb.append(arg instanceof Throwable ? Log.getStackTraceString((Throwable) arg) : String.valueOf(arg));
            }
        }
        return sb.toString();
    }

    private static void write(int priority, Object... args) {
        // The loggable check applies only below WARN, so warnings and errors print even when the
        // tag is switched off.
        if (priority >= Log.WARN || isEnabled()) {
            Log.println(priority, TAG, join(args));
        }
    }

    public static void d(Object... args) {
        write(Log.DEBUG, args);
    }

    public static void e(Object... args) {
        write(Log.ERROR, args);
    }

    public static void w(Object... args) {
        write(Log.WARN, args);
    }

    public static void debug(Object... args) {
        write(Log.DEBUG, args);
    }

    public static void info(Object... args) {
        write(Log.INFO, args);
    }

    public static void warn(Object... args) {
        write(Log.WARN, args);
    }

    public static void error(Object... args) {
        write(Log.ERROR, args);
    }

    public static void log(Object... args) {
        write(Log.DEBUG, args);
    }

    public static void logEvent(Object... args) {
        write(Log.INFO, args);
    }
}
