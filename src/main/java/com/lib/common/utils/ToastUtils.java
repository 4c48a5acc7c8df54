package com.lib.common.utils;

/**
 * The toast call under the name the SDK_INT &lt; 21 blocks use; it shows the text through
 * {@link TipUtil#showToast(String)}.
 */
public class ToastUtils {

    public static void show(String msg) {
        TipUtil.showToast(msg);
    }
}
