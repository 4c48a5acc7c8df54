/*
 * Collects string parameters for one named analytics event and reports it through MobclickAgent.
 * Callers get an instance from create and chain the setters, each of which writes into one shared
 * map and returns the same builder. They then call send, which reports only after UmengSdk.init
 * has succeeded.
 */
package app.analytics;

import android.os.Build;
import android.text.TextUtils;

import com.to.base.common.Logger;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import app.sdk.impl.SdkCore;

/**
 * 事件构建器
 */
public class EventBuilder {
    public static final String UMENG_TAG = "UMAgent";

    /**
     * 表明事件来源的参数的key
     */
    public static final String KEY_FROM = "from";

    /**
     * 花费的时间
     */
    public static final String KEY_SPEND = "spend";
    public static final String KEY_IS_LOCAL_SERVICE_ALIVE = "isLocalServiceAlive";
    public static final String KEY_IS_WALLPAPER_SERVICE_ALIVE = "isWallPaperServiceAlive";
    public static final String KEY_MODEL = "model";
    public static final String KEY_SYSTEM_VERSION = "systemVersion";
    public static final String KEY_DURATION = "duration";
    private String eventId;
    /**
     * Keyed by parameter name. A later put with the same key replaces the earlier value, so
     * calling setSystemInfo after setModel leaves Build.MODEL under "model".
     */
    private Map<String, String> params = new HashMap<>();;

    private EventBuilder(String eventId) {
        this.eventId = eventId;
    }

    public static EventBuilder create(String eventId) {
        return new EventBuilder(eventId);
    }

    public EventBuilder addParam(String key, String value) {
        // Skips the pair when the key or the value is null or empty, so callers can pass optional
        // values without checking them first.
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            this.params.put(key, value);
        }

        return this;
    }

    public EventBuilder setModel(String value) {
        // Unlike addParam, stores the value without an empty check.
        params.put(KEY_MODEL, value);
        return this;
    }

    /**
     * 发送事件到友盟上
     */
    public void send() {
        // Events sent before init completes, or after it failed because the Umeng classes were
        // missing, are dropped with a warning rather than queued.
        if (!UmengSdk.initialized) {
            Logger.warn("ToSdk", UMENG_TAG, "初始化未初始化或失败");
            return;
        }
        // An empty map selects the onEvent overload that takes no attributes.
        if (params.size() > 0) {
            MobclickAgent.onEvent(SdkCore.getApplication(), eventId, params);
        } else {
            MobclickAgent.onEvent(SdkCore.getApplication(), eventId);
        }
        Logger.debug(UMENG_TAG, "上传统计：", eventId, params);
    }

    /**
     * 设置事件来源
     */
    public EventBuilder setFrom(String value) {
        params.put(KEY_FROM, value);
        return this;
    }

    /**
     * 设置持续时间
     */
    public EventBuilder setDuration(int durationInSec) {
        // Stored as decimal text, so 90 seconds becomes "90".
        params.put(KEY_DURATION, String.valueOf(durationInSec));
        return this;
    }

    public EventBuilder setSystemInfo() {
        params.put(KEY_MODEL, Build.MODEL);
        params.put(KEY_SYSTEM_VERSION, Build.VERSION.RELEASE);
        return this;
    }
}
