/*
 * Encrypts and decrypts text with DES in CBC mode and PKCS5 padding, carrying the cipher bytes as
 * Base64 through EncodeUtils; each call builds a fresh Cipher from the key text and the shared IV.
 */
package com.lib.common.utils;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * DES/CBC/PKCS5 text cipher with Base64 output, the scheme WxDbHelper uses for its asset. The key
 * text's first 8 bytes are the DES key.
 */
public class CipherUtils {

    /**
     * The one IV for both directions; decrypt only recovers text encrypted with this same IV and
     * the same key.
     */
    private static final byte[] IV = "12345678".getBytes(StandardCharsets.UTF_8);

    public static String encrypt(String key, String data) throws GeneralSecurityException {
        byte[] out = cipher(key, Cipher.ENCRYPT_MODE).doFinal(data.getBytes(StandardCharsets.UTF_8));
        return EncodeUtils.encode(out);
    }

    public static String decrypt(String key, String data) throws GeneralSecurityException {
        // Malformed Base64 throws IllegalArgumentException from the decoder; a wrong key usually
        // fails the padding check with BadPaddingException.
        byte[] out = cipher(key, Cipher.DECRYPT_MODE).doFinal(EncodeUtils.decodeBytes(data));
        return new String(out, StandardCharsets.UTF_8);
    }

    /**
     * DESKeySpec takes the first 8 bytes of the UTF-8 key and throws InvalidKeyException when
     * there are fewer; bytes past 8 are ignored, so keys sharing their first 8 bytes act alike.
     */
    private static Cipher cipher(String key, int mode) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        cipher.init(mode, SecretKeyFactory.getInstance("DES")
                .generateSecret(new DESKeySpec(key.getBytes(StandardCharsets.UTF_8))), new IvParameterSpec(IV));
        return cipher;
    }
}
