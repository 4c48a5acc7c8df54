package com.aldenex.wifimaster.data;

import com.aldenex.wifimaster.constant.AdScene;

/** EventBus event: a page with this ad scene has finished (MainActivity preloads its native ad). */
public class AdSceneHolder {
    public final AdScene scene;

    public AdSceneHolder(AdScene scene) {
        this.scene = scene;
    }
}
