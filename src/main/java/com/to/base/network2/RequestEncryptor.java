package com.to.base.network2;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts a request payload with AES/CBC/PKCS5 (key and iv as UTF-8 bytes) and Base64.
 * The SDK's keys are blank in this tree: without a key the payload is sent as it is.
 */
public class RequestEncryptor {

    public static String encrypt(String content, String key, String iv) throws Exception {
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(iv)) {
            return content;
        }
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
        return Base64.encodeToString(cipher.doFinal(content.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }
}
