/*
 * Gives Baidu CPU ad listeners empty defaults for status changes, errors and video download
 * results, so subclasses override only the callbacks they need.
 */
package com.aldenex.wifimaster.newsfeed;

import com.baidu.mobads.sdk.api.NativeCPUManager;

public abstract class BaseCpuAdListener implements NativeCPUManager.CPUAdListener {

    @Override
    public void onAdStatusChanged(String time) {

    }

    @Override
    public void onAdError(String msg, int code) {

    }

    @Override
    public void onVideoDownloadSuccess() {
    }

    @Override
    public void onVideoDownloadFailed() {
    }

}
