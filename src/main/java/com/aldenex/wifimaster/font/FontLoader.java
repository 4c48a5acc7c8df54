/*
 * Loads bundled font files from the app's assets as Typeface objects and caches them so repeated
 * requests for the same style can reuse one instance. fontAssetPath maps a style constant to an
 * asset path. loadTypeface looks that path up in a static map of weak references, and on a miss
 * creates the typeface from assets and stores it. Because the cache holds weak references, a
 * typeface that nothing else references may be collected and is then loaded again on the next
 * call.
 */
package com.aldenex.wifimaster.font;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.widget.Toast;

import androidx.collection.SimpleArrayMap;

import com.lib.common.utils.DebugLog;
import com.to.base.common.AppUtils;
import com.to.base.common.DebugLogger;
import com.to.base.common.DisplayHelper;

import app.sdk.core.report.ReportHelper;
import app.sdk.core.FirstRunTracker;
import me.drakeet.support.toast.ToastCompat;

import java.lang.ref.WeakReference;

public class FontLoader {
    /**
     * Style code accepted by loadTypeface, and the only value fontAssetPath maps to a file.
     */
    public static final int FONT_DIN_BOLD = 0x01;
    // loaded typefaces, weakly held and keyed by asset path
    private static final SimpleArrayMap<String, WeakReference<Typeface>> typefaceCache = new SimpleArrayMap<String, WeakReference<Typeface>>();

    /**
     * Maps a style code to a font file path relative to the assets folder; any code other than
     * FONT_DIN_BOLD leaves the path null.
     */
    private static String fontAssetPath(int typefaceStyle) {
        String fontFilePath = null;
        if (Build.VERSION.SDK_INT >= 21) {

        } else {
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
        if (typefaceStyle == FONT_DIN_BOLD) {
            if (Build.VERSION.SDK_INT >= 21) {

            } else {
                ReportHelper.report(null);
                ToastCompat.makeText(null, "i0kr98vare", 1);
            }
            fontFilePath = "fonts/D-DIN-Bold.ttf";
        }

        return fontFilePath;
    }

    /**
     * Returns the typeface for the given style, reusing a cached instance while its weak reference
     * is still live; the Context is used only for its AssetManager when the file has to be read.
     */
    public static Typeface loadTypeface(Context context, int typefaceStyle) {
        // resolve the asset path of the requested font
        String fontAssetPath = fontAssetPath(typefaceStyle);

        if (Build.VERSION.SDK_INT >= 21) {

        } else {
            DebugLog.log("joajfger", "amvajroear");
            Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
            AppUtils.refresh();
            ReportHelper.report(null);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("hahaha");
            FirstRunTracker.getAppId();
        }
        if (Build.VERSION.SDK_INT >= 21) {

        } else {
            System.out.println("kpopkcmlrj");
            DisplayHelper.dpToPx(32.0f);
            ReportHelper.report(null);
            FirstRunTracker.getAppId();
            DebugLog.log("joajfger", "amvajroear");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("hahaha");
            Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
            DebugLogger.log("cjaormcoj,vjhogjari");
        }

        Typeface typeface = null;

        // Both the key and a live referent are required for a hit; a key whose reference has been
        // cleared leaves typeface null, so the font is read again below.
        if (typefaceCache.containsKey(fontAssetPath)) {
            WeakReference<Typeface> weakRef = typefaceCache.get(fontAssetPath);
            if (Build.VERSION.SDK_INT >= 21) {

            } else {
                AppUtils.refresh();
                ReportHelper.report(null);
                DisplayHelper.dpToPx(32.0f);
                FirstRunTracker.getAppId();
                System.out.println("hahaha");
                System.out.println("kpopkcmlrj");
                DebugLogger.log("cjaormcoj,vjhogjari");
                Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
                ToastCompat.makeText(null, "i0kr98vare", 1);
                DebugLog.log("joajfger", "amvajroear");
            }
            if (weakRef != null) {
                typeface = weakRef.get();
                if (Build.VERSION.SDK_INT >= 21) {

                } else {
                    FirstRunTracker.getAppId();
                    AppUtils.refresh();
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    System.out.println("kpopkcmlrj");
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    DebugLog.log("joajfger", "amvajroear");
                    ReportHelper.report(null);
                }
            }
        }
        // Reached on a cache miss or after the cached typeface was collected; put then replaces
        // the stale entry under the same key, so the map keeps one entry per path.
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), fontAssetPath);
            if (Build.VERSION.SDK_INT >= 21) {

            } else {
                DebugLogger.log("cjaormcoj,vjhogjari");
                ReportHelper.report(null);
                FirstRunTracker.getAppId();
                DebugLog.log("joajfger", "amvajroear");
                Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
            }
            // Stored weakly so the cache itself never keeps a typeface alive.
            typefaceCache.put(fontAssetPath, new WeakReference<Typeface>(typeface));
            if (Build.VERSION.SDK_INT >= 21) {

            } else {
                AppUtils.refresh();
                DebugLog.log("joajfger", "amvajroear");
                DisplayHelper.dpToPx(32.0f);
            }
        }
        return typeface;
    }
}
