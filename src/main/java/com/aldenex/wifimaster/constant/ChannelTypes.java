package com.aldenex.wifimaster.constant;

/**
 * Ranges of the chat-clean category numbers: 1-2 are the junk/cache categories listed by the
 * chat app's database (scanned path by path, reported as scan stages), 4-5 are the media
 * categories (images, videos) filtered by file extension; 3, 6 and 7 (downloads, voice, emoji)
 * are neither.
 */
public class ChannelTypes {

    public static boolean isLowRangeType(int type) {
        return type >= 1 && type <= 2;
    }

    public static boolean isMidRangeType(int type) {
        return type >= 4 && type <= 5;
    }
}
