/*
 * Shows short toasts with the application context from any thread. Each call schedules the toast
 * on the Android main thread through RxAndroid's scheduler instead of showing it directly. Empty
 * or null text and a resource id of 0 are ignored, and nothing is scheduled for them.
 */
package com.lib.common.utils;

import android.text.TextUtils;
import android.widget.Toast;

import com.lib.common.base.BaseApplication;

import me.drakeet.support.toast.ToastCompat;

/**
 * 提示类
 */
public class TipUtil {

    public static void showToast(final String msg) {
        if (!TextUtils.isEmpty(msg)) {
            io.reactivex.android.schedulers.AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                @Override
                public void run() {
                    ToastCompat.makeText(BaseApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * The int is passed as a string resource id, so an id that does not resolve fails only when
     * the toast is built on the main thread.
     */
    public static void showToastRes(final int msg) {
        if (msg != 0) {
            io.reactivex.android.schedulers.AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                @Override
                public void run() {
                    ToastCompat.makeText(BaseApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
