/*
 * Sends SDK messages to the shared debug log under one tag and shows short toasts from the
 * application context; a toast is skipped when that context is not yet available.
 */
package com.to.base.common;

import android.content.Context;
import android.widget.Toast;

import com.lib.common.base.BaseApplication;
import com.lib.common.utils.DebugLog;

import me.drakeet.support.toast.ToastCompat;

/**
 * Log lines and short toasts of the SDK.
 */
public class DebugLogger {

    private static final String TAG = "ToSdk";

    public static void log(String msg) {
        DebugLog.log(TAG, msg);
    }

    public static void print(String msg) {
        DebugLog.log(TAG, msg);
    }

    public static void showToast(int resId) {
        // Resolving the resource needs a context, so a missing application skips the toast
        // entirely.
        Context context = BaseApplication.getInstance();
        if (context != null) {
            showToast(context.getString(resId));
        }
    }

    public static void showToast(String msg) {
        Context context = BaseApplication.getInstance();
        if (context != null && msg != null) {
            ToastCompat.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
