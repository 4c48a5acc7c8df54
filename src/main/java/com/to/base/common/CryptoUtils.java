package com.to.base.common;

/**
 * Decoder of the SDK's hidden strings. The payloads are blank in this tree and no decoder is
 * written: the input is returned as it is.
 */
public class CryptoUtils {
    public static String format(String value) {
        return value;
    }
}
