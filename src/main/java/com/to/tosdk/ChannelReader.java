package com.to.tosdk;

import android.content.Context;
import android.text.TextUtils;

import com.leon.channel.helper.ChannelReaderUtil;
import com.to.base.common.SpHelper;

/**
 * Reads the install channel: the one written into the APK (VasDolly) and the ad channel the
 * server matched (kept by ChannelManager.saveChannelInfo).
 */
public class ChannelReader {

    public static String readSavedChannel(Context context) {
        return ChannelReaderUtil.getChannel(context);
    }

    /**
     * Without a channel in the APK, another source has to be asked.
     */
    public static boolean needsFallback(String channel) {
        return TextUtils.isEmpty(channel);
    }

    public static String readAdChannel(Context context) {
        return SpHelper.getPrefs("sp_name_sdk").getString("sp_key_to_ad_channel");
    }
}
