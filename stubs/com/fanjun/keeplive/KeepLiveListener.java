// Stand-in for the live-wallpaper listener of KeepLive (com.fanjun.keeplive), which no package registry
// serves.
package com.fanjun.keeplive;

public interface KeepLiveListener {

    /** The system's live-wallpaper page was opened for the user. */
    void onShow();

    /** The wallpaper step is over, whether the wallpaper was set or declined. */
    void onFinish();
}
