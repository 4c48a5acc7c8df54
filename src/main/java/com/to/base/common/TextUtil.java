/*
 * Reports true when the text is neither null nor of zero length.
 */
package com.to.base.common;

import android.text.TextUtils;

public class TextUtil {
    public static boolean isNotEmpty(String text) {
        return !TextUtils.isEmpty(text);
    }
}
