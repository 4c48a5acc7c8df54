/*
 * Holds ad request settings in an object that is put together through its nested Builder, which
 * gathers values through chained setters and copies them into a fresh AdConfig in build(). After
 * build, values are read through getters, and ext is the one field that also has a public setter
 * on the built object. The timeout is stored as given and clamped only when it is read, and
 * enabled is set as a side effect of supplying content. Nested interfaces group string code
 * constants for callers to compare against.
 */
package com.to.tosdk;

public class AdConfig {
    private String appKey;
    private String userId;
    private String packageName;
    private String source;
    private String tag;
    private String slotId;
    private String appName;
    private String adId;
    private int category;
    private String title;
    private String scene;
    private String imageUrl;
    private int count;
    private String ext;
    /**
     * Kept exactly as set; the 0 to 60000 bound is applied by getTimeoutMillis, so a raw value
     * outside that range survives in this field.
     */
    private long timeoutMillis;
    private String sdkVersion;
    private String secret;
    private String content;
    private String channel;
    private String price;
    /**
     * Has no setter of its own: it is true only when Builder.setContent was called before build,
     * and otherwise it stays at the default false.
     */
    private boolean enabled;
    private String placementId;

    /**
     * Setters return this builder for chaining and may be called in any order; a repeated setter
     * overwrites the earlier value, and unset fields keep Java defaults (null, 0 or false).
     */
    public static class Builder {
        private String appKey;
        private String userId;
        private String packageName;
        private String title;
        private String tag;
        private String slotId;
        private String content;
        private String appName;
        private String price;
        private boolean enabled;
        private String scene;
        private String adId;
        private String source;
        private int count;
        private int category;
        private String channel;
        private String ext;
        private String sdkVersion;
        private String secret;
        private long timeoutMillis;
        private String imageUrl;
        private String placementId;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setAppKey(String appKey) {

            this.appKey = appKey;
            return this;
        }

        public Builder setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public Builder setScene(String scene) {

            this.scene = scene;
            return this;
        }

        public Builder setAdId(String adId) {
            this.adId = adId;
            return this;
        }

        public Builder setContent(String content) {

            this.content = content;
            // Calling setContent marks the config enabled whatever the content is, even null, and
            // nothing on the builder resets enabled to false afterwards.
            this.enabled = true;
            return this;
        }

        public Builder setSecret(String secret) {
            this.secret = secret;
            return this;
        }

        public Builder setUserId(String userId) {

            this.userId = userId;
            return this;
        }

        public Builder setSdkVersion(String sdkVersion) {
            this.sdkVersion = sdkVersion;
            return this;
        }

        public Builder setSlotId(String slotId) {
            this.slotId = slotId;
            return this;
        }

        public Builder setCount(int count) {
            this.count = count;
            return this;
        }

        public Builder setAppName(String appName) {

            this.appName = appName;
            return this;
        }

        public Builder setPlacementId(String placementId) {
            this.placementId = placementId;
            return this;
        }

        public Builder setSource(String source) {
            this.source = source;
            return this;
        }

        public Builder setTag(String tag) {

            this.tag = tag;
            return this;
        }

        public Builder setCategory(int category) {

            this.category = category;
            return this;
        }

        public Builder setPrice(String price) {
            this.price = price;
            return this;
        }

        public Builder setPackageName(String packageName) {

            this.packageName = packageName;
            return this;
        }

        public Builder setExt(String ext) {

            this.ext = ext;
            return this;
        }

        /**
         * Any long is accepted here, including zero or negatives; for example, 120000 reaches the
         * built config unchanged and is reduced only by getTimeoutMillis.
         */
        public Builder setTimeoutMillis(long timeoutMillis) {
            this.timeoutMillis = timeoutMillis;
            return this;
        }

        public Builder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        /**
         * Each call creates a new AdConfig from the builder's current values, so one builder can
         * produce several configs, and later setter calls do not change configs already built.
         */
        public AdConfig build() {
            AdConfig adConfig = new AdConfig();

            adConfig.title = title;
            adConfig.appName = appName;
            adConfig.placementId = placementId;
            adConfig.content = content;
            adConfig.enabled = enabled;
            adConfig.scene = scene;
            adConfig.price = price;
            adConfig.appKey = appKey;
            adConfig.userId = userId;
            adConfig.adId = adId;
            adConfig.sdkVersion = sdkVersion;
            adConfig.ext = ext;
            adConfig.packageName = packageName;
            adConfig.secret = secret;
            adConfig.source = source;
            adConfig.timeoutMillis = timeoutMillis;
            adConfig.count = count;
            adConfig.category = category;
            adConfig.channel = channel;
            adConfig.tag = tag;
            adConfig.slotId = slotId;
            adConfig.imageUrl = imageUrl;
            return adConfig;
        }
    }

    /**
     * Codes are Strings, so compare them with equals; values such as "10" also appear in
     * ResultCodes, so a raw value alone does not tell which group it belongs to.
     */
    public interface EventCodes {
        String CODE_14 = "14";
        String CODE_10 = "10";
        String CODE_13 = "13";
        String CODE_15 = "15";
        String CODE_12 = "12";
        String CODE_11 = "11";
    }

    public interface StatusCodes {
        String CODE_2 = "2";
        String CODE_5 = "5";
    }

    /**
     * Each name carries its own value as the suffix, for example CODE_23 is "23"; the declaration
     * order is not numeric.
     */
    public interface ResultCodes {
        String CODE_28 = "28";
        String CODE_29 = "29";
        String CODE_26 = "26";
        String CODE_6 = "6";
        String CODE_23 = "23";
        String CODE_35 = "35";
        String CODE_17 = "17";
        String CODE_36 = "36";
        String CODE_10 = "10";
        String CODE_19 = "19";
        String CODE_14 = "14";
        String CODE_24 = "24";
        String CODE_21 = "21";
        String CODE_9 = "9";
        String CODE_1 = "1";
        String CODE_22 = "22";
        String CODE_3 = "3";
        String CODE_8 = "8";
        String CODE_13 = "13";
        String CODE_100275 = "100275";
        String CODE_15 = "15";
        String CODE_7 = "7";
        String CODE_16 = "16";
        String CODE_4 = "4";
        String CODE_5 = "5";
        String CODE_2 = "2";
        String CODE_12 = "12";
        String CODE_11 = "11";
        String CODE_25 = "25";
    }

    /**
     * Unlike the other groups, the ERROR_n suffixes are sequence numbers, not the values: ERROR_1
     * is "9000000042" while ERROR_3 is "9000000038", so do not infer one from the other.
     */
    public interface ErrorCodes {
        String ERROR_1 = "9000000042";
        String ERROR_2 = "9000000045";
        String ERROR_3 = "9000000038";
        String ERROR_4 = "9000000046";
        String ERROR_5 = "9000000041";
        String ERROR_6 = "9000000097";
        String ERROR_7 = "9000000044";
        String ERROR_8 = "9000000043";
        String ERROR_9 = "9000000075";
        String ERROR_10 = "9000000040";
        String ERROR_11 = "9000000039";
    }

    public String getTitle() {
        return title;
    }

    public String getAppKey() {
        return appKey;
    }

    /**
     * Reflects whether setContent was called on the builder, not whether the content is non-empty.
     */
    public boolean isEnabled() {
        return enabled;
    }

    public String getScene() {
        return scene;
    }

    public int getCount() {
        return count;
    }

    /**
     * Clamps the stored timeout into 0 to 60000 on every read: -5 or 0 gives 0, 3000 gives 3000,
     * and 90000 gives 60000.
     */
    public long getTimeoutMillis() {
        long timeoutMillis = this.timeoutMillis;
        if (timeoutMillis <= 0) {
            return 0;
        } else {
            long min = 60000;
            if (timeoutMillis > min) {
                return min;
            } else {
                return timeoutMillis;
            }
        }
    }

    public String getContent() {
        return content;
    }

    public String getSlotId() {
        return slotId;
    }

    public String getPrice() {
        return price;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getAdId() {
        return adId;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getTag() {
        return tag;
    }

    public String getSecret() {
        return secret;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public String getSource() {
        return source;
    }

    public int getCategory() {
        return category;
    }

    public String getUserId() {
        return userId;
    }

    public String getExt() {
        return ext;
    }

    public String getChannel() {
        return channel;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getAppName() {
        return appName;
    }

    /**
     * The only setter on a built config, so ext can be replaced after build while every other
     * value stays as the builder left it.
     */
    public void setExt(String ext) {
        this.ext = ext;
    }
}
