/*
 * Serves per-scene ad configuration lists from two caches: an in-memory LRU of parsed lists,
 * backed by JSON arrays in the "sp_name_tosdk_ad_config" preferences that refreshAdConfig fills
 * from the server. getAdConfigList parses a scene's array and, when the first entry's "b5" field
 * names another scene with data, uses that scene's list instead, recording the choice in
 * switchCache. The typed getters and isAdSwitchOn all go through getAdConfigList. A failed refresh
 * sets a flag so that later lookups that find nothing retry the request, at most once a minute.
 */
package app.sdk.core;

import android.text.TextUtils;
import android.util.LruCache;

import com.to.base.common.Logger;
import com.to.base.common.SpHelper;
import com.to.base.network2.AdConfig;
import com.to.base.network2.ResponseCallback;
import com.to.base.network2.SdkApiClient;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdConfigHelper {
    public static final String logTag = "AdConfigHelper";
    /**
     * Set after any accepted server response is stored, forced or not, even if its body failed to
     * parse.
     */
    private boolean isLoadedFlag;
    /**
     * Set only by a successful forced refresh; once true, responses to non-forced refreshes are
     * dropped.
     */
    private boolean sceneLoaded;
    /**
     * Stamped when a request is sent rather than when it answers; refreshIfStale measures its
     * one-minute gap from here.
     */
    private long lastRefreshTime;
    private boolean needsRefresh;

    /**
     * The default LruCache sizeOf counts each entry as 1, so this holds up to 20 scenes. Only
     * non-empty lists are put here, so a scene with no data re-reads the preferences on every
     * call.
     */
    private LruCache<String, LinkedList<AdConfig>> configCache = new LruCache<>(20);
    /**
     * True when the scene uses another scene's list, false when it uses its own; scenes with no
     * stored array get no entry.
     */
    private Map<String, Boolean> switchCache = new HashMap<>();
    /** Scenes whose shared-scene lookup is in progress. */
    private final Set<String> lookingUp = new HashSet<>();

    public static AdConfigHelper getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public boolean isLoaded() {
        return isLoadedFlag;
    }

    /**
     * Returns null for an empty scenePos, no stored text, an empty array or a JSON error before a
     * list is built. It can return an empty list when every entry fails AdConfig.fromJson.
     */
    public LinkedList<AdConfig> getAdConfigList(String scenePos) {
        LinkedList<AdConfig> configList = null;
        if (!TextUtils.isEmpty(scenePos)) {
            configList = configCache.get(scenePos);
            if (configList == null) {
                // 从Sp缓存中获取
                String content = SpHelper.getPrefs("sp_name_tosdk_ad_config").getString(scenePos);
                if (!TextUtils.isEmpty(content)) {
                    try {
                        JSONArray jsonArray = new JSONArray(content);
                        int length = jsonArray.length();
                        if (length > 0) {
                            // 共用广告的场景逻辑
                            String sharedScene = jsonArray.getJSONObject(0).optString("b5");
                            // A scene already being looked up in this chain (itself, or a
                            // cycle back to it) is not followed again.
                            if (!TextUtils.isEmpty(sharedScene) && !"null".equals(sharedScene)
                                    && !sharedScene.equals(scenePos) && !lookingUp.contains(sharedScene)) {
                                // Example: scene A's first entry has "b5" "B", and B's first entry
                                // has "b5" "A". A is added to lookingUp and B is looked up. B's
                                // reference back to A is skipped because A is in the set, so B
                                // parses its own entries. If that list is non-empty, A takes B's
                                // list and is marked true.
                                lookingUp.add(scenePos);
                                configList = getAdConfigList(sharedScene);
                                lookingUp.remove(scenePos);
                            }
                            // Reached with null or empty when there is no shared scene or the
                            // shared scene has nothing; the scene then falls back to parsing its
                            // own entries.
                            if (configList == null || configList.isEmpty()) {
                                switchCache.put(scenePos, false); // 不是共用广告
                                configList = new LinkedList<>();
                                for (int i = 0; i < length; i++) {
                                    JSONObject jsonObj = jsonArray.getJSONObject(i);
                                    if (jsonObj != null) {
                                        AdConfig adConfig = AdConfig.fromJson(jsonObj);
                                        if (adConfig != null) {
                                            configList.add(adConfig);
                                        }
                                    }
                                }
                            } else {
                                switchCache.put(scenePos, true); // 共用广告
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                // A scene that took a shared list is cached pointing at the same list object as
                // the scene it came from.
                if (configList != null && !configList.isEmpty()) {
                    configCache.put(scenePos, configList);
                }
            }
        }

        // Only a null result can trigger a retry; an empty list does not.
        if (configList == null) {
            refreshIfStale();
        }

        if (Logger.isEnabled()) {
            if (configList == null) {
                Logger.log("ToSdk", logTag, "getAdConfigList", scenePos, "no matching AdConfigList");
            } else {
                Logger.log("ToSdk", logTag, "getAdConfigList", scenePos, configList.toString());
            }
        }
        return configList;
    }

    /**
     * With forceUpdate true, a successful response always replaces the stored data. With false, it
     * replaces the data only until a forced refresh has succeeded. An empty body is ignored, and a
     * dropped response leaves needsRefresh as it was.
     */
    public void refreshAdConfig(boolean forceUpdate) {
        lastRefreshTime = System.currentTimeMillis();
        SdkApiClient.getPayPlanScene(new ResponseCallback<String>() {
            @Override
            public void onSuccess(int statusCode, String response) {
                if (!TextUtils.isEmpty(response)) {
                    Logger.log(logTag, "getPayPlanScene", forceUpdate, sceneLoaded);
                    if (forceUpdate || !sceneLoaded) {
                        needsRefresh = false; // 请求成功，清空标记
                    } else {
                        return;
                    }

                    // Clearing the preferences and both caches first keeps scenes missing from the
                    // new response from serving old lists. If the body is not a JSON object, the
                    // old data is gone and nothing new is written.
                    SpHelper helper = SpHelper.getPrefs("sp_name_tosdk_ad_config");
                    helper.clear();
                    configCache.evictAll();
                    switchCache.clear();
                    try {
                        JSONObject jsonObj = new JSONObject(response);
                        Iterator<String> iterator = jsonObj.keys();
                        while (iterator.hasNext()) {
                            String key = iterator.next();
                            // Each top-level key is stored as a scene; optString turns an array
                            // value into the JSON text that getAdConfigList later parses.
                            helper.putString(key, jsonObj.optString(key));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    isLoadedFlag = true;
                    if (forceUpdate) {
                        sceneLoaded = true; // 只记录强制刷新触发的
                    }
                }

            }

            @Override
            public void onFailure(int statusCode, String ex) {
                // No retry is scheduled here; the next lookup that finds nothing calls
                // refreshIfStale.
                needsRefresh = true; // 请求失败，标记需要重新请求
            }
        });
    }

    /**
     * 是否使用了其他场景共用的广告配置
     */
    public boolean isAdSwitchOn(String scenePos) {
        // For a scene with no stored array, getAdConfigList adds no entry, so this falls through
        // to false and re-reads the preferences on each call.
        if (!switchCache.containsKey(scenePos)) {
            getAdConfigList(scenePos); // 触发缓存更新
        }
        Boolean state = switchCache.get(scenePos);
        if (state != null) {
            return state;
        }
        return false;
    }

    /**
     * Returns the value of the first entry whose type matches, or "" when none does. For example,
     * entries typed "2", "1", "1" give the second entry's value for type "1".
     */
    private String findAdConfigValue(String scenePos, String type) {
        LinkedList<AdConfig> configList = getAdConfigList(scenePos);
        if (configList != null) {
            for (AdConfig item: configList) {
                if (item != null) {
                    if (type.equals(item.getType())) {
                        return item.getValue();
                    }
                }
            }
        }
        return "";
    }

    /**
     * The three typed getters differ only in the type string they pass.
     */
    public String getAdConfigType1(String scenePos) {
        return findAdConfigValue(scenePos, "1");
    }

    public String getAdConfigType2(String scenePos) {
        return findAdConfigValue(scenePos, "2");
    }

    public String getAdConfigType3(String scenePos) {
        return findAdConfigValue(scenePos, "3");
    }

    /**
     * 请求失败后，距上次请求超过一分钟才重新请求
     */
    private void refreshIfStale() {
        // Example: a request sent at time T fails. A lookup that finds nothing at T+30 s sends
        // nothing, while one at T+61 s sends a non-forced refresh, which also restamps
        // lastRefreshTime.
        if (needsRefresh) {
            long now = System.currentTimeMillis();
            if (now - lastRefreshTime > 60 * 1000) { // 至少间隔1分钟刷新
                refreshAdConfig(false);
            }
        }
    }

    /**
     * The nested holder class creates the instance the first time getInstance runs, and class
     * loading makes that creation happen once.
     */
    static class InstanceHolder {
        private static final AdConfigHelper INSTANCE = new AdConfigHelper();
    }
}
