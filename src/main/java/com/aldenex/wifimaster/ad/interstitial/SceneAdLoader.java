/*
 * A click listener that reports a click for an ad scene. Each onClick builds a request from the
 * scene's id and description plus the source name and description given at construction. It then
 * passes that request to AdLoader's trackClick with the application context. The class is
 * abstract, so callers attach a subclass.
 */
package com.aldenex.wifimaster.ad.interstitial;

import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.lib.common.base.BaseApplication;
import com.to.base.common.AppUtils;
import com.to.base.common.DebugLogger;
import com.to.base.common.DisplayHelper;
import com.aldenex.wifimaster.constant.AdScene;
import app.sdk.core.FirstRunTracker;
import app.sdk.core.report.ReportHelper;
import adlib.core.ad.AdLoader;
import adlib.core.ad.AdRequest;
import adlib.core.ad.listener.BaseClickListener;
import me.drakeet.support.toast.ToastCompat;

public abstract class SceneAdLoader extends BaseClickListener {

    /**
     * These three fields are set only in the constructor and are read on every click. The scene
     * decides whether a report is made at all.
     */
    private AdScene scene;
    private String sourceName;
    private String sourceDesc;

    public SceneAdLoader(AdScene scene,String sourceName,String sourceDesc) {
        this.scene = scene;
        this.sourceName = sourceName;
        this.sourceDesc = sourceDesc;
    }

    @Override
    public void onClick(View view) {
        // Each click produces at most one report, and the View argument is not used.
        requestAd();
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dpToPx(32.0F);
            System.out.println("kpopkcmlrj");
            DebugLogger.log("cjaormcoj,vjhogjari");
            Toast.makeText(null, "jocrejdajre", 1);
            FirstRunTracker.track();
            ReportHelper.report(null);
        }
    }

    private void requestAd() {
        // With a null scene the click is ignored without any error or report, since the scene
        // supplies the id and description the request needs.
        if (scene != null){
            AdRequest adRequest = new AdRequest.AdRequestBuilder()
                    .setSceneId(scene.getAdSceneId())
                    .setSceneDesc(scene.getAdSceneDesc())
                    .setSourceName(sourceName)
                    .setSourceDesc(sourceDesc)
                    .build();
            if (Build.VERSION.SDK_INT < 21) {
                DebugLogger.log("cjaormcoj,vjhogjari");
                ReportHelper.report(null);
                System.out.println("hahaha");
                ToastCompat.makeText(null, "i0kr98vare", 1);
            }
            // A new request is built per click, so the source name and description passed at
            // construction go out unchanged with each report.
            AdLoader.getInstance().trackClick(BaseApplication.getInstance(), adRequest);
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("kpopkcmlrj");
                ToastCompat.makeText(null, "i0kr98vare", 1);
                DisplayHelper.dpToPx(32.0F);
                AppUtils.update();
            }
        }
    }
}
