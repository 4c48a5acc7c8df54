/*
 * Describes an ad slot as a plain object with public, mutable fields, normally produced by its
 * nested Builder. The builder holds its own defaults, which build() copies field by field into a
 * new AdSlot. So a slot made with new AdSlot() differs from one built with no setters called:
 * ratio is 0 instead of 10000 and autoPlay is false instead of true. Paired setters fill two
 * related fields in one call.
 */
package com.to.tosdk;

import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AdSlot{

    /**
     * SOURCE retention means the compiler discards this annotation, so it cannot be seen through
     * reflection at runtime and only marks code for readers and tools.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SourceOnlyMarker {
    }

    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;

    /**
     * -1 is the unset default, kept until setIconRes is called.
     */
    @DrawableRes
    public int iconRes = -1;
    /**
     * Left at 0 unless set; the builder's default is 10000.
     */
    public float ratio;
    public String paramKey, paramValue;
    public String adKey, adValue;
    public String slotKey;
    public String packageName;

    public String name = "";
    public String sceneId;
    public String groupId;
    public String logoUrl, iconUrl;
    public String subtitle, description;
    public String privacyUrl;
    public int width;
    public String appName;
    /**
     * Defaults to true both here and in the builder, so slots are visible unless setVisible(false)
     * is called.
     */
    public boolean visible = true;

    public String tagKey;
    public String tagValue;

    public int maxRetries;

    public String orientation;
    public boolean fullScreen;
    public boolean autoPlay;
    public boolean muted;
    public boolean cached;
    public boolean lazyLoad;
    public int count;
    public String extra;

    /**
     * Some builder fields are public (logoUrl, iconUrl, subtitle, appName, tagKey, tagValue,
     * fullScreen) and can be assigned directly instead of through setters; build() picks them up
     * the same way.
     */
    public static class Builder{
        private String name = "";
        private String sceneId;
        private String groupId;
        @DrawableRes
        private int iconRes = -1;
        public String logoUrl, iconUrl;
        public String subtitle;
        private String privacyUrl;
        private String description;
        private int width;
        public String appName;
        private boolean visible = true;
        public String tagKey;
        public String tagValue;
        private int maxRetries;
        private String orientation;
        public boolean fullScreen;
        /**
         * autoPlay starts true here but false on a bare AdSlot, so built slots autoplay unless
         * setAutoPlay(false) is called.
         */
        private boolean autoPlay = true;
        private boolean muted;
        private boolean cached;
        private boolean lazyLoad;
        private int count;
        private String extra;

        /**
         * 10000 is the top of the range declared on setRatio.
         */
        private float ratio = 10000f;

        private String paramKey, paramValue;

        private String adKey, adValue;

        private String slotKey;

        private String packageName;

        public Builder setSceneId(String sceneId) {
            this.sceneId = sceneId;
            return this;
        }

        public Builder setIconRes(@DrawableRes int iconRes) {
            this.iconRes = iconRes;
            return this;
        }

        public Builder setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
            return this;
        }

        public Builder setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
            return this;
        }

        public Builder setSubtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public Builder setPrivacyUrl(String privacyUrl) {
            this.privacyUrl = privacyUrl;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder setVisible(boolean visible) {
            this.visible = visible;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        /**
         * Sets both halves of the tag together; passing null for one clears that half.
         */
        public Builder setTag(String key, String value) {
            tagKey = key;
            tagValue = value;
            return this;
        }

        public Builder setAutoPlay(boolean autoPlay) {
            this.autoPlay = autoPlay;
            return this;
        }

        public Builder setMuted(boolean muted) {
            this.muted = muted;
            return this;
        }

        public Builder setRatio(@FloatRange(from = 1f,to = 10000f) float ratio) {
            this.ratio = ratio;
            return this;
        }

        public Builder setMaxRetries(int maxRetries) {
            this.maxRetries = maxRetries;
            return this;
        }

        public Builder setGroupId(String groupId) {
            this.groupId = groupId;
            return this;
        }

        public Builder setCount(int count) {
            this.count = count;
            return this;
        }

        public Builder setOrientation(String orientation) {
            this.orientation = orientation;
            return this;
        }

        public Builder setFullScreen(boolean fullScreen) {
            this.fullScreen = fullScreen;
            return this;
        }

        public Builder setLazyLoad(boolean lazyLoad) {
            this.lazyLoad = lazyLoad;
            return this;
        }

        public Builder setCached(boolean cached) {
            this.cached = cached;
            return this;
        }

        public Builder setExtra(String extra) {
            this.extra = extra;
            return this;
        }

        /**
         * Like setTag, writes key and value together and overwrites any earlier pair.
         */
        public Builder setParam(String key, String value) {
            paramKey = key;
            paramValue = value;
            return this;
        }

        public Builder setAdKey(String adKey) {
            this.adKey = adKey;
            return this;
        }

        public Builder setAdValue(String adValue) {
            this.adValue = adValue;
            return this;
        }

        /**
         * Same effect as setAdKey then setAdValue; whichever of these is called last decides each
         * field.
         */
        public Builder setAdKeyAndValue(String adKey, String adValue) {

            this.adKey = adKey;
            this.adValue = adValue;
            return this;
        }

        public Builder setSlotKey(String slotKey) {
            this.slotKey = slotKey;
            return this;
        }

        public Builder setPackageName(String packageName) {
            this.packageName = packageName;
            return this;
        }

        /**
         * Same as setSlotKey plus setPackageName in one call; later calls to either one overwrite
         * this pair.
         */
        public Builder setSlotKeyAndPackage(String slotKey, String packageName) {

            this.slotKey = slotKey;
            this.packageName = packageName;
            return this;
        }

        /**
         * Returns a new AdSlot on each call and copies every builder field, so the builder can be
         * reused and changes after build do not reach slots already built; the built slot's fields
         * stay public, so callers can still change them directly.
         */
        public AdSlot build() {
            AdSlot slot = new AdSlot();
            slot.name = name;
            slot.lazyLoad = lazyLoad;
            slot.cached = cached;
            slot.sceneId = sceneId;
            slot.iconRes = iconRes;
            slot.groupId = groupId;
            slot.visible = visible;
            slot.width = width;
            slot.extra = extra;
            slot.adKey = adKey;
            slot.adValue = adValue;
            slot.slotKey = slotKey;
            slot.packageName = packageName;
            slot.paramKey = paramKey;
            slot.paramValue = paramValue;
            slot.logoUrl = logoUrl;
            slot.subtitle = subtitle;
            slot.privacyUrl = privacyUrl;
            slot.iconUrl = iconUrl;
            slot.ratio = ratio;
            slot.tagKey = tagKey;
            slot.tagValue = tagValue;
            slot.appName = appName;
            slot.description = description;
            slot.orientation = orientation;
            slot.autoPlay = autoPlay;
            slot.count = count;
            slot.maxRetries = maxRetries;
            slot.muted = muted;
            slot.fullScreen = fullScreen;
            return slot;
        }
    }
}
