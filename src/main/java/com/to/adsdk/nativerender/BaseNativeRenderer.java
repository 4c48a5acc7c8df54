/*
 * Shows or hides a renderer's dislike view by combining the subclass's shouldHideView() answer
 * with the visible flag in the AdConfigManager config.
 */
package com.to.adsdk.nativerender;

import android.view.View;

import app.sdk.ad.config.AdConfig;
import app.sdk.ad.config.AdConfigManager;

public abstract class BaseNativeRenderer implements NativeRenderer {

    protected int layoutId;

    public BaseNativeRenderer(int layoutId){
        this.layoutId = layoutId;
    }

    /**
     * Does nothing while getDislikeView() returns null, so it only acts once a subclass has bound
     * its views.
     */
    public void applyVisibility(){
        View dislikeView = getDislikeView();
        if(dislikeView != null){
            //根据配置，显示或隐藏dislike
            boolean dislikeVisible = false;
            AdConfig adConfig = AdConfigManager.getConfig();
            if(adConfig != null){
                dislikeVisible = adConfig.visible;
            }
            //shouldHideView()为true且配置不显示时，隐藏；否则，显示
            if(shouldHideView() && !dislikeVisible){
                dislikeView.setVisibility(View.INVISIBLE);
            }else{
                dislikeView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 默认返回true
     */
    protected boolean shouldHideView(){
        return true;
    }
}
