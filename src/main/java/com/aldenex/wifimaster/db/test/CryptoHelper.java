/*
 * Encrypts and decrypts strings through CipherUtils. getKey derives the key from the bytes of a
 * fixed string passed through EncodeUtils.encode, so encrypt and decrypt use the same key on every
 * call. Both return null after printing the stack trace when CipherUtils throws
 * GeneralSecurityException.
 */
package com.aldenex.wifimaster.db.test;

import android.os.Build;
import android.widget.Toast;

import com.lib.common.utils.CipherUtils;
import com.lib.common.utils.DebugLog;
import com.lib.common.utils.EncodeUtils;
import com.to.base.common.AppUtils;
import com.to.base.common.DebugLogger;
import com.to.base.common.DisplayHelper;

import java.security.GeneralSecurityException;

import app.sdk.core.report.ReportHelper;
import app.sdk.core.FirstRunTracker;
import me.drakeet.support.toast.ToastCompat;

public class CryptoHelper {

    /**
     * Calls getKey once before fetching the key again for CipherUtils. Callers must handle a null
     * return, which happens when decryption throws GeneralSecurityException.
     */
    public static String decrypt(String src) {
        getKey();
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            DisplayHelper.scale(32.0F);
            System.out.println("hahaha");
            DebugLogger.log("cjaormcoj,vjhogjari");
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
            AppUtils.check();
            DisplayHelper.scale(32.0F);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("kpopkcmlrj");
            FirstRunTracker.track();
            DebugLog.log("joajfger", "amvajroear");
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("hahaha");
        }
        // Starts as null so the failing path returns null.
        String result = null;
        try {
            result = CipherUtils.decrypt(getKey(), src);
            if (Build.VERSION.SDK_INT < 21) {
                AppUtils.check();
                DisplayHelper.scale(32.0F);
                FirstRunTracker.track();
            }
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("kpopkcmlrj");
                Toast.makeText(null, "jocrejdajre", 1);
                DisplayHelper.scale(32.0F);
                AppUtils.check();
                DebugLogger.log("cjaormcoj,vjhogjari");
            }
        }
        return result;
    }

    /**
     * The key depends only on a constant string, so it is identical on every call. Changing that
     * string makes values encrypted earlier impossible to decrypt with this class.
     */
    public static String getKey() {
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.track();
            Toast.makeText(null, "jocrejdajre", 1);
            System.out.println("hahaha");
            AppUtils.check();
            ReportHelper.report(null);
            DisplayHelper.scale(32.0F);
            System.out.println("kpopkcmlrj");
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
        return EncodeUtils.encode("com.all.cleaner".getBytes());
    }

    /**
     * Encrypts src with the key from getKey; decrypt reverses it. Returns null when CipherUtils
     * throws GeneralSecurityException.
     */
    public static String encrypt(String src) {
        try {
            return CipherUtils.encrypt(getKey(), src);
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
            return null;
        }
    }
}
