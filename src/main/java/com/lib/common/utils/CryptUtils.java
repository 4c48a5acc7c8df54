/*
 * Scrambles strings with XOR and turns the bytes into text with EncodeUtils. encrypt and decrypt
 * mirror each other: the UTF-8 bytes are XORed with the key and encoded, and decoding then XORing
 * with the same key restores them. Both methods log through DebugLog and return null when anything
 * throws.
 */
package com.lib.common.utils;

public class CryptUtils {

    private static final String TAG = "CrypUtils";

    public static byte[] xorBytes(byte[] a, byte b){
        // Writes into a new array and leaves the input untouched.
        byte[] out = new byte[a.length];
        for(int i = 0; i < a.length; i++){
            out[i] = (byte)(a[i] ^ b);
        }
        return out;
    }

    public static String encrypt(String value, String key) {
        String encryptString = null;
        try {
            byte[] bytes = xorWithKey(value.getBytes("utf-8"), key.getBytes("utf-8"));

            encryptString = EncodeUtils.encode(bytes);
        } catch (Exception e) {
            DebugLog.error(TAG, "加密错误", e.getMessage());
        }
        return encryptString;
    }


    /**
     * Each key byte is XORed over the whole array in turn. XOR is associative and undoes itself,
     * so the result equals a single pass with the XOR of all key bytes. A second run with the same
     * key gives back the original bytes, and an empty key returns a unchanged.
     */
    public  static byte[] xorWithKey(byte[] a, byte[] key) {
        for (int i = 0; i < key.length; i++ ) {
            a = xorBytes(a, key[i]);
        }

        return a;
    }

    public static String decrypt(String value, String key) {
        try {
            byte[] bytes = EncodeUtils.decodeBytes(value);
            byte[] result = xorWithKey(bytes, key.getBytes("utf-8"));

            return new String(result, "utf-8");
        } catch (Exception e) {
            DebugLog.error(TAG, "解密错误", e.getMessage());
        }

        return null;
    }

}
