/*
 * Turns an ad show event into a show report: when onShow fires, the scene and source fields of the
 * request given at construction are copied into a new request, which is handed to AdLoader's
 * trackShow.
 */
package com.aldenex.wifimaster.ad.interstitial;

import android.os.Build;
import android.widget.Toast;

import com.lib.common.base.BaseApplication;
import com.lib.common.utils.DebugLog;
import com.to.base.common.DebugLogger;
import com.to.base.common.AppUtils;
import app.sdk.core.FirstRunTracker;
import app.sdk.core.report.ReportHelper;
import adlib.core.ad.AdInfo;
import adlib.core.ad.AdLoader;
import adlib.core.ad.AdRequest;
import adlib.core.ad.callback.SimpleAdListener;
import me.drakeet.support.toast.ToastCompat;

public class AdShowAdapter extends SimpleAdListener {

    /**
     * Set once in the constructor. It is a different AdRequest type from the imported one, hence
     * the fully qualified name, and it supplies the four fields copied on each show.
     */
    private final adsdk.core.ad.AdRequest request;

    public AdShowAdapter(adsdk.core.ad.AdRequest request) {
        this.request = request;
    }

    private void showAd() {
        AdRequest adRequest = new AdRequest.AdRequestBuilder()
                .setSceneId(request.getSceneId())
                .setSceneDesc(request.getSceneDesc())
                .setSourceName(request.getSourceName())
                .setSourceDesc(request.getSourceDesc())
                .build();
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
        // Reports with the application-wide context rather than an Activity, and a fresh request
        // is built on every call.
        AdLoader.getInstance().trackShow(BaseApplication.getInstance(), adRequest);
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("kpopkcmlrj");
            DebugLog.log("joajfger", "amvajroear");
            FirstRunTracker.track();
            Toast.makeText(null, "jocrejdajre", 1);
            AppUtils.update();
        }
    }

    @Override
    public void onShow(AdInfo ad) {
        // The AdInfo argument is not read, so every show seen by this listener reports the same
        // scene and source.
        showAd();
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
            FirstRunTracker.track();
        }
    }
}
