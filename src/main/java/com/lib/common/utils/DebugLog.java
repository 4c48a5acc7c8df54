package com.lib.common.utils;

import android.util.Log;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Logcat log print  日志
 */
public class DebugLog {

    private static final int LEVEL_ERROR = 1;
    private static final int LEVEL_WARN_UNUSED = 2;
    private static final int LEVEL_INFO = 3;
    private static final int LEVEL_WARN = 4;
    private static final int LEVEL_VERBOSE = 5;

    /**
     * Set the print log level.
     * LEVEL_VERBOSE
     */
    private static int logLevel = LEVEL_VERBOSE;

    public static boolean enabled;

    /**
     * separator of string.
     */
    private static final String SEPARATOR = " # ";

    /**
     * Maximum output length of one Log call
     */
    private static final int MAX_LENGTH = 3200;

    public DebugLog() {
    }


    public static void setEnabled(boolean show) {
        enabled = show;
    }

    /**
     * Send a {@link #LEVEL_VERBOSE} log message.
     *
     * @param tag The tag of the log.
     * @param msg The message you would like logged.
     */
    public static void verbose(@Loggable final String tag, final Object... msg) {
        if (enabled && logLevel >= LEVEL_VERBOSE) {
            log(LEVEL_VERBOSE, tag, msg);
        }
    }

    /**
     * Send a {@link #LEVEL_ERROR} log message
     *
     * @param tag The tag of the log.
     * @param msg The message you would like logged.
     */
    public static void error(@Loggable final String tag, final Object... msg) {
        if (enabled && logLevel >= LEVEL_ERROR) {
            log(LEVEL_ERROR, tag, msg);
        }
    }

    /**
     * Send a {@link #LEVEL_WARN_UNUSED} log message
     *
     * @param tag The tag of the log.
     * @param msg The message you would like logged.
     */
    public static void warn(@Loggable final String tag, final Object... msg) {
        if (enabled && logLevel >= LEVEL_WARN_UNUSED) {
            log(LEVEL_WARN_UNUSED, tag, msg);
        }
    }

    /**
     * Send a {@link #LEVEL_INFO} log message
     *
     * @param tag The tag of the log.
     * @param msg The message you would like logged.
     */
    public static void info(@Loggable final String tag, final Object... msg) {
        if (enabled && logLevel >= LEVEL_INFO) {
            log(LEVEL_INFO, tag, msg);
        }
    }

    /**
     * Send a {@link #LEVEL_WARN} log message
     *
     * @param tag The tag of the log.
     * @param msg The message you would like logged.
     */
    public static void debug(@Loggable final String tag, final Object... msg) {
        if (enabled && logLevel >= LEVEL_WARN) {
            log(LEVEL_WARN, tag, msg);
        }
    }

    /** Same as {@link #debug}. */
    public static void d(@Loggable final String tag, final Object... msg) {
        debug(tag, msg);
    }

    /** Same as {@link #debug}, for name/value pairs. */
    public static void dValues(@Loggable final String tag, final Object... msg) {
        debug(tag, msg);
    }

    /** Same as {@link #verbose}. */
    public static void log(@Loggable final String tag, final Object... msg) {
        verbose(tag, msg);
    }

    /** Same as {@link #verbose}. */
    public static void print(@Loggable final String tag, final Object... msg) {
        verbose(tag, msg);
    }

    /** Same as {@link #verbose}, for a list of fields. */
    public static void logAll(@Loggable final String tag, final Object... msg) {
        verbose(tag, msg);
    }

    /** Same as {@link #info}, for an app event. */
    public static void logEvent(@Loggable final String tag, final Object... msg) {
        info(tag, msg);
    }

    /**
     * Get the log information of The stack, generate standardized log output format,
     * automatically truncate the long log lines.
     *
     * @param level log level : {@link DebugLog#LEVEL_VERBOSE}, {@link DebugLog#LEVEL_WARN}
     * @param tag   log label, usually the log file name.
     * @param msg   log message.
     * @see DebugLog#verbose DebugLog#info DebugLog#warn DebugLog#error
     */
    private static void log(int level, String tag, Object... msg) {
        String content = joinArgs(msg);

        StackTraceElement[] trace = Thread.currentThread().getStackTrace();
        int index = 4;
        while (index < trace.length - 1 && DebugLog.class.getName().equals(trace[index].getClassName())) {
            index++;
        }
        StackTraceElement host = trace[index];
        String className = host.getFileName();
        String methodName = host.getMethodName();
        methodName = methodName.substring(0, 1).toUpperCase() + methodName.substring(1);
        int lineNumber = host.getLineNumber();
        if (tag == null) {
            tag = className;
        }

        StringBuilder sb = new StringBuilder();
        sb.append("[ ")
            .append("(").append(className).append(":").append(lineNumber).append(")")
            .append("#").append(methodName)
            .append(" ] ")
            .append(content);

        int maxLength = sb.length();
        // Truncate long lines of content
        if (maxLength > MAX_LENGTH) {
            int lines = maxLength / MAX_LENGTH;
            for (int i = 0; i <= lines; i++) {
                if ((i + 1) * MAX_LENGTH >= maxLength) {
                    printLog(level, tag, sb.substring(i * MAX_LENGTH));
                } else {
                    printLog(level, tag, sb.substring(i * MAX_LENGTH, (i + 1) * MAX_LENGTH));
                }
            }
        } else {
            printLog(level, tag, sb.toString());
        }
    }

    /**
     * Concatenate all parameters
     *
     * @param msg The message you would like logged.
     * @return the String of all the parameters.
     * @see DebugLog#SEPARATOR
     */
    private static String joinArgs(Object... msg) {
        StringBuilder sb = new StringBuilder();
        int len = msg.length;
        if (len > 0) {
            sb.append(msg[0]);
            for (int i = 1; i < len; i++) {
                sb.append(SEPARATOR).append(msg[i]);
            }
        }
        return sb.toString();
    }

    /**
     * log print.
     *
     * @param level log level : {@link DebugLog#LEVEL_VERBOSE}, {@link DebugLog#LEVEL_WARN}
     * @param tag   log label, usually the log file name.
     * @param msg   log message.
     * @see DebugLog#verbose DebugLog#info DebugLog#warn DebugLog#error
     */
    private static void printLog(int level, String tag, String msg) {
        switch (level) {
            case LEVEL_VERBOSE:
                Log.v(tag, msg);
                break;

            case LEVEL_WARN:
                Log.d(tag, msg);
                break;

            case LEVEL_INFO:
                Log.i(tag, msg);
                break;

            case LEVEL_WARN_UNUSED:
                Log.w(tag, msg);
                break;

            case LEVEL_ERROR:
                Log.e(tag, msg);
                break;

            default:
                break;
        }
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Loggable {

    }

}
