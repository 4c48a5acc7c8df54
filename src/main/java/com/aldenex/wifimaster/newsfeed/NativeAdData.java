/*
 * Implements the Baidu SDK's IBasicCPUData as a placeholder feed item that carries an ad scene and
 * a view instead of real content. Apart from getScene and getType, every getter returns null, zero
 * or false, and the click, impression, dislike and listener methods do nothing. getType returns
 * the NATIVE_AD constant, so type checks can tell these entries apart from SDK-supplied items. The
 * scene is fixed at construction, while the public view field is left for other code to set.
 */
package com.aldenex.wifimaster.newsfeed;

import android.view.View;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.aldenex.wifimaster.constant.AdScene;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class NativeAdData implements IBasicCPUData {

    /**
     * Tag returned by getType. NewsFeedUtils.isAdData matches only the type "ad", ignoring case,
     * so it returns false for these items.
     */
    public static final String NATIVE_AD = "native_ad";

    /**
     * Set once by the constructor and never changed, since there is no setter; a null scene is
     * stored as given.
     */
    private AdScene scene;

    /**
     * Public, mutable field with no accessor. Nothing in this class assigns it, so it stays null
     * until other code sets it.
     */
    public View view;

    public NativeAdData(AdScene scene) {
        this.scene = scene;
    }

    public AdScene getScene() {
        return scene;
    }

    /**
     * This getter and the other content getters return null, so code that renders an instance has
     * to cope with a missing title, description and images.
     */
    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public String getDesc() {
        return null;
    }

    @Override
    public String getIconUrl() {
        return null;
    }

    @Override
    public String getImage() {
        return null;
    }

    @Override
    public List<String> getImageUrls() {
        return null;
    }

    @Override
    public List<String> getSmallImageUrls() {
        return null;
    }

    @Override
    public String getContentClickUrl() {
        return null;
    }

    @Override
    public String getBaiduLogoUrl() {
        return null;
    }

    @Override
    public String getAdLogoUrl() {
        return null;
    }

    /**
     * The only interface getter here with a fixed non-empty value, which is what lets type checks
     * separate this item from SDK entries.
     */
    @Override
    public String getType() {
        return NATIVE_AD;
    }

    @Override
    public long getHotId() {
        return 0;
    }

    @Override
    public String getHotWord() {
        return null;
    }

    /**
     * Empty, like handleClick, onImpression and the dislike handlers, so a click or impression
     * routed to this object causes no action.
     */
    @Override
    public void clickHotItem(View view) {

    }

    @Override
    public double getScore() {
        return 0;
    }

    @Override
    public long getCtime() {
        return 0;
    }

    @Override
    public String getLabel() {
        return null;
    }

    @Override
    public String getBrandName() {
        return null;
    }

    @Override
    public String getAuthor() {
        return null;
    }

    @Override
    public String getChannelName() {
        return null;
    }

    @Override
    public String getChannelId() {
        return null;
    }

    @Override
    public int getThumbWidth() {
        return 0;
    }

    @Override
    public int getThumbHeight() {
        return 0;
    }

    @Override
    public int getCommentCounts() {
        return 0;
    }

    @Override
    public String getAppPublisher() {
        return null;
    }

    @Override
    public String getAppPermissionUrl() {
        return null;
    }

    @Override
    public String getAppPrivacyUrl() {
        return null;
    }

    @Override
    public int getPlayCounts() {
        return 0;
    }

    @Override
    public int getDuration() {
        return 0;
    }

    @Override
    public String getUpdateTime() {
        return null;
    }

    @Override
    public int getAdWidth() {
        return 0;
    }

    @Override
    public int getAdHeight() {
        return 0;
    }

    @Override
    public boolean isCanGoLp() {
        return false;
    }

    @Override
    public void handleClick(View view) {

    }

    @Override
    public boolean isAutoplay() {
        return false;
    }

    @Override
    public String getVUrl() {
        return null;
    }

    @Override
    public String getThumbUrl() {
        return null;
    }

    @Override
    public int getPresentationType() {
        return 0;
    }

    @Override
    public JSONArray getDislikeReasons() {
        return null;
    }

    @Override
    public int getStyleTypeCpu() {
        return 0;
    }

    @Override
    public boolean isNeedDownloadApp() {
        return false;
    }

    @Override
    public void onImpression(View view) {

    }

    @Override
    public void markDislike(String[] strings) {

    }

    @Override
    public String getAppVersion() {
        return null;
    }

    @Override
    public String getAppPackageName() {
        return null;
    }

    @Override
    public boolean isTop() {
        return false;
    }

    @Override
    public int getAttribute() {
        return 0;
    }

    @Override
    public int getDownloadStatus() {
        return 0;
    }

    @Override
    public int getActionType() {
        return 0;
    }

    @Override
    public void handleDislikeClick(View view, int i) {

    }

    @Override
    public JSONObject getExtra() {
        return null;
    }

    /**
     * The callback is dropped, so no status updates reach it through this object.
     */
    @Override
    public void setStatusListener(CpuNativeStatusCB cpuNativeStatusCB) {

    }
}
