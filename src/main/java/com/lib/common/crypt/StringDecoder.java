package com.lib.common.crypt;

/**
 * Decoder of the hidden string constants. The encoding is not part of this project, so no decoding
 * is done: the text is returned as given.
 */
public class StringDecoder {

    public static String decode(String text) {
        return text;
    }
}
