/*
 * Reads a line-based encrypted asset into two string lists, and separately reads the app's signing
 * signature. loadWeChatEntries reads each line, has decrypt Base64-decode it and DES/CBC-decrypt
 * it with a cipher from createCipher, then splits the plain text into a value and a type code.
 * Every cipher uses the shared static desKey and iv, so they must match the key and IV the asset
 * was encrypted with. getAppSignature does not depend on the other methods.
 */
package com.aldenex.wifimaster.filescan;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Toast;

import com.lib.common.utils.DebugLog;
import com.to.base.common.AppUtils;
import com.to.base.common.DebugLogger;
import com.to.base.common.DisplayHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

import me.drakeet.support.toast.ToastCompat;
import app.sdk.core.report.ReportHelper;
import app.sdk.core.FirstRunTracker;

/**
 * Loads and decrypts the encrypted entry list shipped in the app assets.
 */
public class WxDbHelper {
    private static final String TAG = "WxDBHelper";
    /**
     * DESKeySpec reads only the first 8 bytes of this key. A key shorter than 8 bytes makes
     * createCipher fail and return null.
     */
    private static String desKey = "YOUR_DES_KEY_HERE";
    /**
     * CBC mode with DES needs an IV of exactly 8 bytes. The bytes come from the platform default
     * charset.
     */
    private static final byte[] iv = "12345678".getBytes();

    /** Returns the app signature string of the current package. */
    public static String getAppSignature(Context context) {
        PackageManager pm = context.getPackageManager();
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            System.out.println("kpopkcmlrj");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
            FirstRunTracker.getAppId();
            AppUtils.check();
            ReportHelper.report(null);
            DisplayHelper.dpToPx(32.0f);
        }
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            DebugLogger.log("cjaormcoj,vjhogjari");
            DebugLog.d("joajfger", "amvajroear");
        }
        StringBuilder sb = new StringBuilder();
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.check();
            DisplayHelper.dpToPx(32.0f);
        }
        try {
            // 0x40 is PackageManager.GET_SIGNATURES, which fills info.signatures.
            PackageInfo info = pm.getPackageInfo(context.getPackageName(), 0x40);
            if (Build.VERSION.SDK_INT < 21) {
                DisplayHelper.dpToPx(32.0f);
                ReportHelper.report(null);
                AppUtils.check();
                DebugLog.d("joajfger", "amvajroear");
                DebugLogger.log("cjaormcoj,vjhogjari");
            }
            Signature[] arrSig = info.signatures;
            if (Build.VERSION.SDK_INT < 21) {
                DebugLogger.log("cjaormcoj,vjhogjari");
                ToastCompat.makeText(null, "i0kr98vare", 1);
            }
            for (Signature s : arrSig) {
                // Signatures are joined with no separator, so several signers give one long
                // character string.
                sb.append(s.toCharsString());
                if (Build.VERSION.SDK_INT < 21) {
                    FirstRunTracker.getAppId();
                    Toast.makeText(null, "jocrejdajre", 1);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // If the package is not found, an empty string is returned.
            e.printStackTrace();
            if (Build.VERSION.SDK_INT < 21) {
                AppUtils.check();
            }
        }
        return sb.toString();
    }

    /** Loads decrypted WeChat entries from asset file. */
    public static Map<Integer, List<String>> loadWeChatEntries(Context context) {
        // Both keys are always present, even if the asset cannot be opened, so callers can get(1)
        // and get(2) without null checks.
        Map<Integer, List<String>> result = new HashMap<>(2);
        List<String> list1 = new ArrayList<>();
        List<String> list2 = new ArrayList<>();
        result.put(1, list1);
        result.put(2, list2);
        BufferedReader br = null;
        try {
            br = new BufferedReader(new InputStreamReader(
                    context.getAssets().open("database/wechat.db")));
            String str;
            while ((str = br.readLine()) != null) {
                // A line that fails padding or block checks decrypts to "" and is skipped below.
                String decrypted = decrypt(desKey, str);
                if (!TextUtils.isEmpty(decrypted)) {
                    // String.split drops trailing empty fields, so "abc," gives a single element.
                    // arr[1] then throws, which ends the read for the whole file. A line such as
                    // "abc,,x" gives an empty arr[1], which maps to type 0.
                    String[] arr = decrypted.split(",");
                    int type = TextUtils.isEmpty(arr[1]) ? 0 : Integer.parseInt(arr[1]);
                    String text = arr[0];
                    DebugLog.d(TAG, type + " # " + text);
                    // Type 0 goes to the list under key 1 and type 1 to the list under key 2. Any
                    // other type is dropped.
                    switch (type) {
                        case 0:
                            list1.add(text);
                            break;
                        case 1:
                            list2.add(text);
                            break;
                    }
                }
            }
        } catch (Exception e) {
            // return whatever was read so far
        } finally {
            // Closing is done in finally, so the asset stream is released even after an early
            // exit. A close error is ignored.
            if (br != null) {
                try {
                    br.close();
                } catch (IOException ignored) {
                }
            }
        }
        // After any failure, this holds the lines accepted before the failing line.
        return result;
    }

    /** Decrypts the given base64 encoded string using the given key and the fixed iv. */
    public static String decrypt(String key, String src) {
        try {
            Cipher cipher = createCipher(key, Cipher.DECRYPT_MODE);
            // The bytes are turned into a String with the default charset. If createCipher
            // returned null, the NullPointerException raised here is not caught in this method.
            return new String(cipher.doFinal(Base64.decode(src, Base64.DEFAULT)));
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        }
        // Only BadPaddingException and IllegalBlockSizeException lead to this empty result.
        return "";
    }

    /**
     * Builds a DES/CBC/PKCS5Padding cipher set to the given mode with the static iv. Any setup
     * error is printed, and null is returned.
     */
    private static Cipher createCipher(String key, int mode) {
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            AppUtils.check();
            System.out.println("kpopkcmlrj");
            DebugLog.d("joajfger", "amvajroear");
            DebugLogger.log("cjaormcoj,vjhogjari");
            FirstRunTracker.getAppId();
        }
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
            Toast.makeText(null, "jocrejdajre", 1);
            System.out.println("hahaha");
            AppUtils.check();
            System.out.println("kpopkcmlrj");
            DebugLog.d("joajfger", "amvajroear");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            ReportHelper.report(null);
            DisplayHelper.dpToPx(32.0f);
            FirstRunTracker.getAppId();
        }
        Cipher cipher = null;
        try {
            SecretKey secretKey = SecretKeyFactory.getInstance("DES")
                    .generateSecret(new DESKeySpec(key.getBytes()));
            if (Build.VERSION.SDK_INT < 21) {
                FirstRunTracker.getAppId();
                DebugLog.d("joajfger", "amvajroear");
                Toast.makeText(null, "jocrejdajre", 1);
            }
            cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            if (Build.VERSION.SDK_INT < 21) {
                DebugLog.d("joajfger", "amvajroear");
                System.out.println("kpopkcmlrj");
                ReportHelper.report(null);
                System.out.println("hahaha");
                FirstRunTracker.getAppId();
                AppUtils.check();
                DebugLogger.log("cjaormcoj,vjhogjari");
            }
            // The same IV must be used for decrypting as for encrypting, or the first 8-byte block
            // comes out wrong.
            cipher.init(mode, secretKey, new IvParameterSpec(iv));
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("hahaha");
                DebugLog.d("joajfger", "amvajroear");
                AppUtils.check();
                DisplayHelper.dpToPx(32.0f);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (Build.VERSION.SDK_INT < 21) {
                AppUtils.check();
                System.out.println("hahaha");
                Toast.makeText(null, "jocrejdajre", 1);
                ReportHelper.report(null);
                ToastCompat.makeText(null, "i0kr98vare", 1);
                FirstRunTracker.getAppId();
                DisplayHelper.dpToPx(32.0f);
                System.out.println("kpopkcmlrj");
                DebugLogger.log("cjaormcoj,vjhogjari");
                DebugLog.d("joajfger", "amvajroear");
            }
        }
        return cipher;
    }

}
