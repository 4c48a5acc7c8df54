/*
 * Turns a JSON string of ad settings into a tree of plain objects: a global on/off flag, one
 * PlatformConfig per ad network key, per-ad-format lists of ReflectClassInfo entries, and inside
 * those, lists of ReflectMethod records holding class, method and field names. Parsing flows
 * top-down through the static parse methods, each reading only its own JSON object and handing
 * child objects down. Lookups go the other way: findClassByType maps a numeric type string to one
 * of the per-format finders, which match entries by sdkVersion, and findExMethod then picks a
 * method record by class name.
 */
package app.adconfig;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdConfig {
    public boolean isSwitchOn;

    public BaiduConfig baiduConfig;
    public PlatformConfig gdtConfig;  // 广点通
    public PlatformConfig atConfig;
    public PlatformConfig jrttConfig;  // 今日头条
    public PlatformConfig ksConfig;  // 快手

    /**
     * Returns null for a null or empty string or for text that is not a JSON object. Otherwise
     * each network key that is absent or not an object leaves its field null, so callers must
     * null-check every platform.
     */
    public static AdConfig parse(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JSONObject object = new JSONObject(json);

            AdConfig config = new AdConfig();
            // Only the integer 1 turns the switch on; a missing key reads as 0, so the switch is
            // off.
            config.isSwitchOn = object.optInt("is_switch_on") == 1;

            // BaiduConfig.parse keeps no data from the object, so this field only records whether
            // a "baidu" object was present.
            config.baiduConfig = BaiduConfig.parse(object.optJSONObject("baidu"));
            config.jrttConfig = PlatformConfig.parse(object.optJSONObject("jrtt"));
            config.gdtConfig = PlatformConfig.parse(object.optJSONObject("gdt"));
            config.ksConfig = PlatformConfig.parse(object.optJSONObject("ks"));
            config.atConfig = PlatformConfig.parse(object.optJSONObject("at"));

            return config;
        } catch (JSONException e) {
            return null;
        }
    }

    public static class PlatformConfig {
        public List<ReflectClassInfo> interstitialClassList;
        public List<ReflectClassInfo> videoClassList;
        public List<ReflectClassInfo> rewardVideoClassList;
        public List<ReflectClassInfo> nativeClassList;
        public List<ReflectClassInfo> splashClassList;

        /**
         * Each list stays null when its key is missing or is not an array, and becomes an empty
         * list for an empty array; the find methods treat both cases the same. Elements that are
         * not objects still add an entry, because ReflectClassInfo.parse substitutes an empty
         * object for them.
         */
        public static PlatformConfig parse(JSONObject object) {
            if (null == object) {
                return null;
            }
            PlatformConfig config = new PlatformConfig();
            JSONArray array = object.optJSONArray("video_class_info_list");
            if (array != null) {
                config.videoClassList = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    config.videoClassList.add(ReflectClassInfo.parse(array.optJSONObject(i)));
                }
            }

            JSONArray clist = object.optJSONArray("splash_class_info_list");
            if (clist != null) {
                config.splashClassList = new ArrayList<>();
                for (int i = 0; i < clist.length(); i++) {
                    config.splashClassList.add(ReflectClassInfo.parse(clist.optJSONObject(i)));
                }
            }

            JSONArray nArray = object.optJSONArray("native_class_info_list");
            if (nArray != null) {
                config.nativeClassList = new ArrayList<>();
                for (int i = 0; i < nArray.length(); i++) {
                    config.nativeClassList.add(ReflectClassInfo.parse(nArray.optJSONObject(i)));
                }
            }

            JSONArray vArray = object.optJSONArray("reward_video_class_info_list");
            if (vArray != null) {
                config.rewardVideoClassList = new ArrayList<>();
                for (int i = 0; i < vArray.length(); i++) {
                    config.rewardVideoClassList.add(ReflectClassInfo.parse(vArray.optJSONObject(i)));
                }
            }

            JSONArray random = object.optJSONArray("interstitial_class_info_list");
            if (random != null) {
                config.interstitialClassList = new ArrayList<>();
                for (int i = 0; i < random.length(); i++) {
                    config.interstitialClassList.add(ReflectClassInfo.parse(random.optJSONObject(i)));
                }
            }

            return config;
        }

        /**
         * Each finder compares the argument with the entries' sdkVersion, not with a class name,
         * and returns the first match in list order, so a later duplicate version is never
         * reached. An empty argument returns null at once.
         */
        public ReflectClassInfo findInterstitialClass(String className) {
            if (TextUtils.isEmpty(className) || null == interstitialClassList || interstitialClassList.isEmpty()) {
                return null;
            }
            for (ReflectClassInfo info : interstitialClassList) {
                if (className.equals(info.sdkVersion)) {
                    return info;
                }
            }

            return null;
        }

        public ReflectClassInfo findSplashClass(String className) {
            if (TextUtils.isEmpty(className) || null == splashClassList || splashClassList.isEmpty()) {
                return null;
            }
            for (ReflectClassInfo info : splashClassList) {
                if (className.equals(info.sdkVersion)) {
                    return info;
                }
            }

            return null;
        }

        public ReflectClassInfo findRewardVideoClass(String className) {
            if (TextUtils.isEmpty(className) || null == rewardVideoClassList || rewardVideoClassList.isEmpty()) {
                return null;
            }
            for (ReflectClassInfo info : rewardVideoClassList) {
                if (className.equals(info.sdkVersion)) {
                    return info;
                }
            }

            return null;
        }

        public ReflectClassInfo findNativeClass(String className) {
            if (TextUtils.isEmpty(className) || null == nativeClassList || nativeClassList.isEmpty()) {
                return null;
            }
            for (ReflectClassInfo info : nativeClassList) {
                if (className.equals(info.sdkVersion)) {
                    return info;
                }
            }

            return null;
        }

        public ReflectClassInfo findVideoClass(String className) {
            if (TextUtils.isEmpty(className) || null == interstitialClassList || interstitialClassList.isEmpty()) {
                return null;
            }
            for (ReflectClassInfo info : interstitialClassList) {
                if (className.equals(info.sdkVersion)) {
                    return info;
                }
            }

            return null;
        }

        /**
         * Maps type codes to finders: "10" to splash, "11" to native, "14" to reward video and
         * "13" to findVideoClass. Any other code, null included, gives null. Example:
         * findClassByType("x", "14") scans rewardVideoClassList for an entry whose sdkVersion is
         * "x".
         */
        public ReflectClassInfo findClassByType(String sdkVersion, String type) {
            if ("10".equals(type)) {  // 开屏
                return findSplashClass(sdkVersion);
            } else if ("11".equals(type)) {  // 原生
                return findNativeClass(sdkVersion);
            } else if ("14".equals(type)) {  // 激励视频
                return findRewardVideoClass(sdkVersion);
            } else if ("13".equals(type)) {  // 插屏
                return findVideoClass(sdkVersion);
            }

            return null;
        }
    }

    public static class ReflectClassInfo {
        public String sdkVersion;

        public List<ReflectMethod> reflectList;
        public List<ReflectMethod> exReflectList;
        public List<ReflectMethod> extraReflectList;

        public static ReflectClassInfo parse(JSONObject object) {
            if (null == object) {
                // A null element is parsed as an empty object, so the caller's list keeps one
                // entry per array slot. Such an entry gets an empty sdkVersion and null lists, and
                // it never matches a non-empty lookup.
                object = new JSONObject();
            }
            ReflectClassInfo info = new ReflectClassInfo();
            info.sdkVersion = object.optString("sdk_version");

            // Each of the three lists stays null when its key is absent. Array elements that are
            // not objects become null entries, because ReflectMethod.parse returns null for them.
            JSONArray array = object.optJSONArray("reflect_list");
            if (array != null) {
                info.reflectList = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    info.reflectList.add(ReflectMethod.parse(array.optJSONObject(i)));
                }
            }

            JSONArray exArray = object.optJSONArray("reflect_ex_list");
            if (exArray != null) {
                info.exReflectList = new ArrayList<>();
                for (int i = 0; i < exArray.length(); i++) {
                    info.exReflectList.add(ReflectMethod.parse(exArray.optJSONObject(i)));
                }
            }

            JSONArray extraArray = object.optJSONArray("reflect_exx_list");
            if (extraArray != null) {
                info.extraReflectList = new ArrayList<>();
                for (int i = 0; i < extraArray.length(); i++) {
                    info.extraReflectList.add(ReflectMethod.parse(extraArray.optJSONObject(i)));
                }
            }

            return info;
        }

        /**
         * Returns the first non-null record whose className equals clsName. Null entries left by
         * non-object array elements are skipped, and a null or empty list or argument returns
         * null.
         */
        public ReflectMethod findExMethod(String clsName) {
            if (null == exReflectList || exReflectList.isEmpty() || TextUtils.isEmpty(clsName)) {
                return null;
            }
            for (ReflectMethod reflectMethod : exReflectList) {
                if (reflectMethod != null && clsName.equals(reflectMethod.className)) {
                    return reflectMethod;
                }
            }
            return null;
        }
    }

    public static class ReflectMethod {
        public String className;
        public String methodName;
        public String fieldName;

        /**
         * Returns null for a missing element, and callers store that null in their lists as is.
         * Absent keys become empty strings, because optString defaults to "".
         */
        public static ReflectMethod parse(JSONObject object) {
            if (null == object) {
                return null;
            }
            ReflectMethod method = new ReflectMethod();
            method.className = object.optString("c_name");
            method.methodName = object.optString("m_name");
            method.fieldName = object.optString("f_name");
            return method;
        }
    }

    public static class BaiduConfig {
        /**
         * Keeps no fields from the object: it returns null when the object is absent and a fresh
         * empty instance otherwise.
         */
        private static BaiduConfig parse(JSONObject object) {
            if (null == object) {
                return null;
            }
            return new BaiduConfig();
        }
    }
}
