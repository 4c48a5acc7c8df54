/*
 * Enum whose constants each pair a scene id string with a description string, both fixed at
 * construction. createAdScene maps a description back to its constant by searching the constants
 * in declaration order.
 */
package com.aldenex.wifimaster.constant;

/**
 * 广告场景：每个场景有一个场景 id（随广告请求上报）和一个描述（也用作页面间传递场景的键）。
 */
public enum AdScene {
    NATIVE_INTERNAL("native_internal", "内部原生"),
    NATIVE_RESULT_BACK("native_result_back", "结果页返回原生"),
    NATIVE_OUTSIDE("native_outside", "外部原生"),
    NATIVE_INTERNAL_FEEDS("native_internal_feeds", "内部信息流原生"),
    NATIVE_EXTERNAL_FEEDS("native_external_feeds", "外部信息流原生"),
    NATIVE_EXIT_APP("native_exit_app", "退出应用原生"),
    NATIVE_NON_STANDARD("native_non_standard", "非标原生"),
    INTERACTION_VIDEO_INTERNAL("interaction_video_internal", "内部插屏视频"),
    INTERACTION_VIDEO_OUTSIDE("interaction_video_outside", "外部插屏视频"),
    INTERACTION_PICTURE_INTERNAL("interaction_picture_internal", "内部插屏图片"),
    REWARD_VIDEO_INTERNAL("reward_video_internal", "内部激励视频"),
    DRAW_VIDEO_SHORT_VIDEO("draw_video_short_video", "短视频Draw视频");

    /**
     * Both fields are final and set once per constant by the constructor.
     */
    private final String adSceneId;
    private final String adSceneDesc;

    AdScene(String adSceneId, String adSceneDesc) {
        this.adSceneId = adSceneId;
        this.adSceneDesc = adSceneDesc;
    }

    public String getAdSceneId() {
        return adSceneId;
    }

    public String getAdSceneDesc() {
        return adSceneDesc;
    }

    /**
     * Rebuilds a scene from its description (as passed between pages). An unknown or absent
     * description gives NATIVE_INTERNAL, the scene the result pages use by default.
     */
    public static AdScene createAdScene(String adSceneDesc) {
        // values() returns a fresh array on each call, and the first constant whose description
        // matches wins.
        for (AdScene scene : values()) {
            // equals is called on the constant's own field, so a null argument compares false
            // instead of throwing and falls through to the default.
            if (scene.adSceneDesc.equals(adSceneDesc)) {
                return scene;
            }
        }
        return NATIVE_INTERNAL;
    }
}
