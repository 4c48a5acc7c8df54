/*
 * Reads the install channel through ChannelReaderUtil and checks it against several known channel
 * names. The is-methods call getChannel again on every check.
 */
package com.lib.common.utils;

import android.text.TextUtils;

import com.leon.channel.helper.ChannelReaderUtil;
import com.lib.common.base.BaseApplication;

/**
 * 自定义渠道处理
 */
public class  ChannelUtils {

    private static final String DEFAULT_CHANNEL = "topone";
    private static final String YYB_CHANNEL = "yyb";
    private static final String QUTT_CHANNEL = "qutt";
    private static final String KSHOU_CHANNEL = "kshou";
    private static final String GDT_CHANNEL = "gdt";

    public static String getChannel() {
        String channel = ChannelReaderUtil.getChannel(BaseApplication.getInstance());
        // A null reading and an empty reading both become DEFAULT_CHANNEL, so callers never get
        // null or an empty string.
        return TextUtils.isEmpty(channel) ? DEFAULT_CHANNEL : channel;
    }

    private static boolean containsChannel(String channel) {
        String mChannel = getChannel();

        if (!TextUtils.isEmpty(channel)) {
            // This is a substring match, so a channel such as "yyb_01" also makes isYyb return
            // true. A null or empty name returns false.
            return mChannel.contains(channel);
        }
        return false;
    }

    public static boolean isYyb() {
        return containsChannel(YYB_CHANNEL);
    }

    public static boolean isQutt() {
        return containsChannel(QUTT_CHANNEL);
    }

    public static boolean isKshou() {
        return containsChannel(KSHOU_CHANNEL);
    }

    public static boolean isGdt() {
        return containsChannel(GDT_CHANNEL);
    }


}
