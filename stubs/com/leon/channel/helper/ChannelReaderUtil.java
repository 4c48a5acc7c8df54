// Stand-in for ChannelReaderUtil of VasDolly (com.leon.channel), which no package registry serves. Reads the
// channel name written as the installed APK's zip comment; with none there it returns null.
package com.leon.channel.helper;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.util.zip.ZipFile;

public class ChannelReaderUtil {

    public static String getChannel(Context context) {
        if (context == null || context.getApplicationInfo() == null) return null;
        String apk = context.getApplicationInfo().sourceDir;
        if (TextUtils.isEmpty(apk)) return null;
        try (ZipFile zip = new ZipFile(apk)) {
            String comment = zip.getComment() == null ? null : zip.getComment().trim();
            return TextUtils.isEmpty(comment) ? null : comment;
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
