// Stand-in for the Baidu ad/content (CPU) SDK, which no registry serves: called members only.
package com.baidu.mobads.sdk.api;

import android.view.View;
import org.json.JSONArray;
import org.json.JSONObject;
import java.util.List;

/** One item of the content (news) feed. */
public interface IBasicCPUData {
    /** Download-status callback of an app item. */
    interface CpuNativeStatusCB {
    }

    String getTitle();
    String getDesc();
    String getIconUrl();
    String getImage();
    List<String> getImageUrls();
    List<String> getSmallImageUrls();
    String getContentClickUrl();
    String getBaiduLogoUrl();
    String getAdLogoUrl();
    String getType();
    long getHotId();
    String getHotWord();
    void clickHotItem(View view);
    double getScore();
    long getCtime();
    String getLabel();
    String getBrandName();
    String getAuthor();
    String getChannelName();
    String getChannelId();
    int getThumbWidth();
    int getThumbHeight();
    int getCommentCounts();
    String getAppPublisher();
    String getAppPermissionUrl();
    String getAppPrivacyUrl();
    int getPlayCounts();
    int getDuration();
    String getUpdateTime();
    int getAdWidth();
    int getAdHeight();
    boolean isCanGoLp();
    void handleClick(View view);
    boolean isAutoplay();
    String getVUrl();
    String getThumbUrl();
    int getPresentationType();
    JSONArray getDislikeReasons();
    int getStyleTypeCpu();
    boolean isNeedDownloadApp();
    void onImpression(View view);
    void markDislike(String[] reasons);
    String getAppVersion();
    String getAppPackageName();
    boolean isTop();
    int getAttribute();
    int getDownloadStatus();
    int getActionType();
    void handleDislikeClick(View view, int position);
    JSONObject getExtra();
    void setStatusListener(CpuNativeStatusCB listener);
}
