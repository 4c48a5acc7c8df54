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
    public static final int NO_CONTENT = 1040001;

    private final CPUAdListener listener;
    private CPUAdRequest request;
    private CpuLpFontSize lpFontSize = CpuLpFontSize.REGULAR;
    private boolean lpDarkMode;
    private int timeoutMillis;
    private int pageSize;

    public NativeCPUManager(Context context, String appId, CPUAdListener listener) {
        this.listener = listener;
    }

    public void setLpFontSize(CpuLpFontSize size) { lpFontSize = size; }

    public void setLpDarkMode(boolean darkMode) { lpDarkMode = darkMode; }

    public void setRequestParameter(CPUAdRequest request) { this.request = request; }

    public void setRequestTimeoutMillis(int millis) { timeoutMillis = millis; }

    public void setPageSize(int size) { pageSize = size; }

    public void loadAd(int page, int channelId, boolean showAd) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdError("no content", NO_CONTENT);
            }
        });
    }
}
