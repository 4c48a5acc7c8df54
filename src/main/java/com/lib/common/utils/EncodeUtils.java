package com.lib.common.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Base64 text for bytes and back.
 */
public class EncodeUtils {

    public static String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    /** The decoded bytes as UTF-8 text. */
    public static String decode(String text) {
        return new String(decodeBytes(text), StandardCharsets.UTF_8);
    }

    public static byte[] decodeBytes(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }
}
