// Stand-in for the Baidu ad/content (CPU) SDK, which no registry serves: called members only.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.List;

/** Loads content-feed pages: the service has nothing to serve, so each load ends in onAdError. */
public class NativeCPUManager {
    public interface CPUAdListener {
        void onAdLoaded(List<IBasicCPUData> items);

        void onAdError(String message, int code);

        void onDisLikeAdClick(int position, String reason);

        void onAdStatusChanged(String status);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();
    }

    /** The service's "no content" code. */
    private static final int NO_CONTENT = 1040001;

    private final CPUAdListener listener;

    public NativeCPUManager(Context context, String appId, CPUAdListener listener) {
        this.listener = listener;
    }

    /** Request settings are accepted and not used, since no content is served. */
    public void setLpFontSize(CpuLpFontSize size) { }

    public void setLpDarkMode(boolean darkMode) { }

    public void setRequestParameter(CPUAdRequest request) { }

    public void setRequestTimeoutMillis(int millis) { }

    public void setPageSize(int size) { }

    public void loadAd(int page, int channelId, boolean showAd) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdError("no content", NO_CONTENT);
            }
        });
    }
}
